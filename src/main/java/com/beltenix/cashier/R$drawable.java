/*
 * Holds a flat table of 512 named int constants that other code reads by name, with no logic, no
 * mutable state and no required call order. Every value shares the high 16 bits 0x7f08 and differs
 * only in the low 16 bits, and each value appears once. Down the file the names rise in text order
 * and the values rise with them, but the values skip in places, so neighbouring names need not
 * hold neighbouring numbers. Each field is a static final int with a constant initializer, so Java
 * treats it as a compile-time constant and copies the number into every class that reads it.
 */
package com.beltenix.cashier;

/**
 * Being final, the class cannot be subclassed, so no other type can add or shadow names under this
 * one. The dollar sign is an ordinary identifier character here, and callers name the class
 * exactly as written.
 */
public final class R$drawable {
    /**
     * The private constructor is never called from inside the class, so no instance ever exists.
     * Every use goes through the static fields, for example R$drawable.checkbox, and needs no
     * object.
     */
    private R$drawable() {
    }

    /**
     * This is the lowest value in the table. Worked: 0x7f080000 is 127 × 16777216 + 8 × 65536 =
     * 2131230720, and adding 0x0a (10) gives 2131230730. The top byte 0x7f is below 0x80, so this
     * value and every other one here stays positive as a Java int. A reader comparing or sorting
     * these ids never meets a negative number.
     */
    public static final int a3ds2_ic_arrow_down_24 = 0x7f08000a;

    public static final int a3ds2_ic_error_outline_24 = 0x7f08000b;

    public static final int a3ds2_toolbar_background = 0x7f08000c;

    /**
     * From the first constant through abc_vector_test, the low halves run from 0x0a to 0x62 with
     * no gap. That makes 89 consecutive values, one per declaration in this stretch. Even so, code
     * should look up each name directly rather than add an offset to a neighbour, because the run
     * breaks right after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;

    public static final int abc_action_bar_item_background_material = 0x7f08000e;

    public static final int abc_btn_borderless_material = 0x7f08000f;

    public static final int abc_btn_check_material = 0x7f080010;

    public static final int abc_btn_check_material_anim = 0x7f080011;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;

    public static final int abc_btn_colored_material = 0x7f080014;

    public static final int abc_btn_default_mtrl_shape = 0x7f080015;

    public static final int abc_btn_radio_material = 0x7f080016;

    public static final int abc_btn_radio_material_anim = 0x7f080017;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;

    public static final int abc_cab_background_internal_bg = 0x7f08001c;

    public static final int abc_cab_background_top_material = 0x7f08001d;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;

    public static final int abc_control_background_material = 0x7f08001f;

    public static final int abc_dialog_material_background = 0x7f080020;

    public static final int abc_edit_text_material = 0x7f080021;

    public static final int abc_ic_ab_back_material = 0x7f080022;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;

    public static final int abc_ic_clear_material = 0x7f080024;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;

    public static final int abc_ic_go_search_api_material = 0x7f080026;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;

    public static final int abc_ic_menu_overflow_material = 0x7f080029;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;

    public static final int abc_ic_search_api_material = 0x7f08002d;

    public static final int abc_ic_star_black_16dp = 0x7f08002e;

    public static final int abc_ic_star_black_36dp = 0x7f08002f;

    public static final int abc_ic_star_black_48dp = 0x7f080030;

    public static final int abc_ic_star_half_black_16dp = 0x7f080031;

    public static final int abc_ic_star_half_black_36dp = 0x7f080032;

    public static final int abc_ic_star_half_black_48dp = 0x7f080033;

    public static final int abc_ic_voice_search_api_material = 0x7f080034;

    public static final int abc_item_background_holo_dark = 0x7f080035;

    public static final int abc_item_background_holo_light = 0x7f080036;

    public static final int abc_list_divider_material = 0x7f080037;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080038;

    public static final int abc_list_focused_holo = 0x7f080039;

    public static final int abc_list_longpressed_holo = 0x7f08003a;

    public static final int abc_list_pressed_holo_dark = 0x7f08003b;

    public static final int abc_list_pressed_holo_light = 0x7f08003c;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080040;

    public static final int abc_list_selector_holo_dark = 0x7f080041;

    public static final int abc_list_selector_holo_light = 0x7f080042;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;

    public static final int abc_popup_background_mtrl_mult = 0x7f080044;

    public static final int abc_ratingbar_indicator_material = 0x7f080045;

    public static final int abc_ratingbar_material = 0x7f080046;

    public static final int abc_ratingbar_small_material = 0x7f080047;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;

    public static final int abc_seekbar_thumb_material = 0x7f08004d;

    public static final int abc_seekbar_tick_mark_material = 0x7f08004e;

    public static final int abc_seekbar_track_material = 0x7f08004f;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;

    public static final int abc_spinner_textfield_background_material = 0x7f080051;

    public static final int abc_switch_thumb_material = 0x7f080052;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080053;

    public static final int abc_tab_indicator_material = 0x7f080054;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080055;

    public static final int abc_text_cursor_material = 0x7f080056;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080057;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080058;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080059;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005a;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005b;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f08005c;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005d;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08005e;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005f;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080060;

    public static final int abc_textfield_search_material = 0x7f080061;

    public static final int abc_vector_test = 0x7f080062;

    /**
     * The value jumps from 0x62 to 0x64 here, so 0x63 is held by no name in this table. This is
     * the first proof that stepping by one from a known constant can land on a number that matches
     * nothing below.
     */
    public static final int avd_hide_password = 0x7f080064;

    public static final int avd_show_password = 0x7f080065;

    /**
     * The next gap is larger: after 0x65 the sequence resumes at 0x68, leaving 0x66 and 0x67
     * unused here. The pair that follows, 0x68 and 0x69, is consecutive again.
     */
    public static final int bg_bottom_sheet_dialog_fragment = 0x7f080068;

    public static final int bg_button_base_press = 0x7f080069;

    /**
     * The value leaps from 0x69 to 0x9d, so 51 numbers in between (0x6a through 0x9c) belong to no
     * name in this table. Any range check written as "between the first and last constant" would
     * accept all of them, even though none matches a declared field.
     */
    public static final int bottom_sheet_indicator = 0x7f08009d;

    /**
     * The following eight constants run from 0xa0 to 0xa7 without a gap. They pair a plain name
     * with a matching ..._animation name, and in each pair the animation name sorts and numbers
     * after the plain name.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800a0;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a1;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a2;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a3;

    public static final int btn_radio_off_mtrl = 0x7f0800a4;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a5;

    public static final int btn_radio_on_mtrl = 0x7f0800a6;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a7;

    /**
     * Three consecutive values, 0xac to 0xae, start here after 0xa8 through 0xab are skipped. The
     * bare name checkbox comes first because a shorter name that is a prefix of a longer one sorts
     * before it, so checkbox takes 0xac and checkbox_checked takes 0xad.
     */
    public static final int checkbox = 0x7f0800ac;

    public static final int checkbox_checked = 0x7f0800ad;

    public static final int checkbox_disable = 0x7f0800ae;

    /**
     * After 0xae the numbering resumes at 0xce, skipping 31 values. From here through the
     * ...text_light_normal_background name the values are consecutive from 0xce to 0xe0, which
     * makes 19 names.
     */
    public static final int common_full_open_on_phone = 0x7f0800ce;

    public static final int common_google_signin_btn_icon_dark = 0x7f0800cf;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800d0;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800d1;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800d2;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0800d3;

    public static final int common_google_signin_btn_icon_light = 0x7f0800d4;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800d5;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800d6;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800d7;

    public static final int common_google_signin_btn_text_dark = 0x7f0800d8;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800d9;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800da;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800db;

    public static final int common_google_signin_btn_text_disabled = 0x7f0800dc;

    public static final int common_google_signin_btn_text_light = 0x7f0800dd;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0800de;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0800df;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800e0;

    /**
     * The nine common_state_no_ names take the consecutive values 0xe1 to 0xe9 in text order. For
     * example, ..._no_address is 0xe1 and ..._no_shop is 0xe9, because "a" sorts first and "s"
     * last among their suffixes.
     */
    public static final int common_state_no_address = 0x7f0800e1;

    public static final int common_state_no_cart = 0x7f0800e2;

    public static final int common_state_no_collect = 0x7f0800e3;

    public static final int common_state_no_coupon = 0x7f0800e4;

    public static final int common_state_no_data = 0x7f0800e5;

    public static final int common_state_no_delivery_fee = 0x7f0800e6;

    public static final int common_state_no_goods = 0x7f0800e7;

    public static final int common_state_no_net = 0x7f0800e8;

    public static final int common_state_no_shop = 0x7f0800e9;

    /**
     * The value 0xea is skipped between 0xe9 and this constant's 0xeb. From here the numbering is
     * consecutive again through 0x182, a long run that covers all the design_ names below.
     */
    public static final int cursor_shape = 0x7f0800eb;

    public static final int design_bottom_navigation_item_background = 0x7f0800ec;

    public static final int design_fab_background = 0x7f0800ed;

    public static final int design_ic_visibility = 0x7f0800ee;

    public static final int design_ic_visibility_off = 0x7f0800ef;

    /**
     * The arrow names that start here fill 0xf0 to 0x167 without a gap, which makes 120 constants.
     * That count equals four directions × two colours × three weights × five size suffixes. Within
     * each group the sizes follow text order, not numeric order: "8dp" compares after "24dp"
     * because '8' is greater than '2'. So ..._big_24dp gets 0xf3 and ..._big_8dp gets 0xf4.
     */
    public static final int design_icon_arrow_down_black_big_12dp = 0x7f0800f0;

    public static final int design_icon_arrow_down_black_big_16dp = 0x7f0800f1;

    public static final int design_icon_arrow_down_black_big_20dp = 0x7f0800f2;

    public static final int design_icon_arrow_down_black_big_24dp = 0x7f0800f3;

    public static final int design_icon_arrow_down_black_big_8dp = 0x7f0800f4;

    /**
     * The mid weight follows big in text order, so this group starts at 0xf5, five values after
     * big's 0xf0. Each weight group holds exactly five sizes, so a weight group always begins five
     * values past the previous one inside a colour.
     */
    public static final int design_icon_arrow_down_black_mid_12dp = 0x7f0800f5;

    public static final int design_icon_arrow_down_black_mid_16dp = 0x7f0800f6;

    public static final int design_icon_arrow_down_black_mid_20dp = 0x7f0800f7;

    public static final int design_icon_arrow_down_black_mid_24dp = 0x7f0800f8;

    public static final int design_icon_arrow_down_black_mid_8dp = 0x7f0800f9;

    public static final int design_icon_arrow_down_black_small_12dp = 0x7f0800fa;

    public static final int design_icon_arrow_down_black_small_16dp = 0x7f0800fb;

    public static final int design_icon_arrow_down_black_small_20dp = 0x7f0800fc;

    public static final int design_icon_arrow_down_black_small_24dp = 0x7f0800fd;

    public static final int design_icon_arrow_down_black_small_8dp = 0x7f0800fe;

    /**
     * The white colour of the down arrow starts at 0xff, which is 0xf0 + 15. That is because black
     * holds 3 weights × 5 sizes = 15 values before it. The same 15-value stride separates black
     * and white in every direction below.
     */
    public static final int design_icon_arrow_down_white_big_12dp = 0x7f0800ff;

    public static final int design_icon_arrow_down_white_big_16dp = 0x7f080100;

    public static final int design_icon_arrow_down_white_big_20dp = 0x7f080101;

    public static final int design_icon_arrow_down_white_big_24dp = 0x7f080102;

    public static final int design_icon_arrow_down_white_big_8dp = 0x7f080103;

    public static final int design_icon_arrow_down_white_mid_12dp = 0x7f080104;

    public static final int design_icon_arrow_down_white_mid_16dp = 0x7f080105;

    public static final int design_icon_arrow_down_white_mid_20dp = 0x7f080106;

    public static final int design_icon_arrow_down_white_mid_24dp = 0x7f080107;

    public static final int design_icon_arrow_down_white_mid_8dp = 0x7f080108;

    public static final int design_icon_arrow_down_white_small_12dp = 0x7f080109;

    public static final int design_icon_arrow_down_white_small_16dp = 0x7f08010a;

    public static final int design_icon_arrow_down_white_small_20dp = 0x7f08010b;

    public static final int design_icon_arrow_down_white_small_24dp = 0x7f08010c;

    public static final int design_icon_arrow_down_white_small_8dp = 0x7f08010d;

    /**
     * The left arrows begin at 0x10e, which is exactly 0xf0 + 0x1e (30). Each direction spans 2
     * colours × 15 = 30 values, and directions appear in the text order down, left, right, up.
     */
    public static final int design_icon_arrow_left_black_big_12dp = 0x7f08010e;

    public static final int design_icon_arrow_left_black_big_16dp = 0x7f08010f;

    public static final int design_icon_arrow_left_black_big_20dp = 0x7f080110;

    public static final int design_icon_arrow_left_black_big_24dp = 0x7f080111;

    public static final int design_icon_arrow_left_black_big_8dp = 0x7f080112;

    public static final int design_icon_arrow_left_black_mid_12dp = 0x7f080113;

    public static final int design_icon_arrow_left_black_mid_16dp = 0x7f080114;

    public static final int design_icon_arrow_left_black_mid_20dp = 0x7f080115;

    public static final int design_icon_arrow_left_black_mid_24dp = 0x7f080116;

    public static final int design_icon_arrow_left_black_mid_8dp = 0x7f080117;

    public static final int design_icon_arrow_left_black_small_12dp = 0x7f080118;

    public static final int design_icon_arrow_left_black_small_16dp = 0x7f080119;

    public static final int design_icon_arrow_left_black_small_20dp = 0x7f08011a;

    public static final int design_icon_arrow_left_black_small_24dp = 0x7f08011b;

    public static final int design_icon_arrow_left_black_small_8dp = 0x7f08011c;

    public static final int design_icon_arrow_left_white_big_12dp = 0x7f08011d;

    public static final int design_icon_arrow_left_white_big_16dp = 0x7f08011e;

    public static final int design_icon_arrow_left_white_big_20dp = 0x7f08011f;

    public static final int design_icon_arrow_left_white_big_24dp = 0x7f080120;

    public static final int design_icon_arrow_left_white_big_8dp = 0x7f080121;

    public static final int design_icon_arrow_left_white_mid_12dp = 0x7f080122;

    public static final int design_icon_arrow_left_white_mid_16dp = 0x7f080123;

    public static final int design_icon_arrow_left_white_mid_20dp = 0x7f080124;

    public static final int design_icon_arrow_left_white_mid_24dp = 0x7f080125;

    public static final int design_icon_arrow_left_white_mid_8dp = 0x7f080126;

    public static final int design_icon_arrow_left_white_small_12dp = 0x7f080127;

    public static final int design_icon_arrow_left_white_small_16dp = 0x7f080128;

    public static final int design_icon_arrow_left_white_small_20dp = 0x7f080129;

    public static final int design_icon_arrow_left_white_small_24dp = 0x7f08012a;

    public static final int design_icon_arrow_left_white_small_8dp = 0x7f08012b;

    /**
     * The right arrows start at 0x12c, which is 0x10e + 30, keeping the same 30-value stride as
     * the step from down to left.
     */
    public static final int design_icon_arrow_right_black_big_12dp = 0x7f08012c;

    public static final int design_icon_arrow_right_black_big_16dp = 0x7f08012d;

    public static final int design_icon_arrow_right_black_big_20dp = 0x7f08012e;

    public static final int design_icon_arrow_right_black_big_24dp = 0x7f08012f;

    public static final int design_icon_arrow_right_black_big_8dp = 0x7f080130;

    public static final int design_icon_arrow_right_black_mid_12dp = 0x7f080131;

    public static final int design_icon_arrow_right_black_mid_16dp = 0x7f080132;

    public static final int design_icon_arrow_right_black_mid_20dp = 0x7f080133;

    public static final int design_icon_arrow_right_black_mid_24dp = 0x7f080134;

    public static final int design_icon_arrow_right_black_mid_8dp = 0x7f080135;

    public static final int design_icon_arrow_right_black_small_12dp = 0x7f080136;

    public static final int design_icon_arrow_right_black_small_16dp = 0x7f080137;

    public static final int design_icon_arrow_right_black_small_20dp = 0x7f080138;

    public static final int design_icon_arrow_right_black_small_24dp = 0x7f080139;

    public static final int design_icon_arrow_right_black_small_8dp = 0x7f08013a;

    public static final int design_icon_arrow_right_white_big_12dp = 0x7f08013b;

    public static final int design_icon_arrow_right_white_big_16dp = 0x7f08013c;

    public static final int design_icon_arrow_right_white_big_20dp = 0x7f08013d;

    public static final int design_icon_arrow_right_white_big_24dp = 0x7f08013e;

    public static final int design_icon_arrow_right_white_big_8dp = 0x7f08013f;

    public static final int design_icon_arrow_right_white_mid_12dp = 0x7f080140;

    public static final int design_icon_arrow_right_white_mid_16dp = 0x7f080141;

    public static final int design_icon_arrow_right_white_mid_20dp = 0x7f080142;

    public static final int design_icon_arrow_right_white_mid_24dp = 0x7f080143;

    public static final int design_icon_arrow_right_white_mid_8dp = 0x7f080144;

    public static final int design_icon_arrow_right_white_small_12dp = 0x7f080145;

    public static final int design_icon_arrow_right_white_small_16dp = 0x7f080146;

    public static final int design_icon_arrow_right_white_small_20dp = 0x7f080147;

    public static final int design_icon_arrow_right_white_small_24dp = 0x7f080148;

    public static final int design_icon_arrow_right_white_small_8dp = 0x7f080149;

    /**
     * The up arrows start at 0x14a, which is 0x12c + 30. The last of them, ..._white_small_8dp,
     * takes 0x167, closing the 120-value arrow run.
     */
    public static final int design_icon_arrow_up_black_big_12dp = 0x7f08014a;

    public static final int design_icon_arrow_up_black_big_16dp = 0x7f08014b;

    public static final int design_icon_arrow_up_black_big_20dp = 0x7f08014c;

    public static final int design_icon_arrow_up_black_big_24dp = 0x7f08014d;

    public static final int design_icon_arrow_up_black_big_8dp = 0x7f08014e;

    public static final int design_icon_arrow_up_black_mid_12dp = 0x7f08014f;

    public static final int design_icon_arrow_up_black_mid_16dp = 0x7f080150;

    public static final int design_icon_arrow_up_black_mid_20dp = 0x7f080151;

    public static final int design_icon_arrow_up_black_mid_24dp = 0x7f080152;

    public static final int design_icon_arrow_up_black_mid_8dp = 0x7f080153;

    public static final int design_icon_arrow_up_black_small_12dp = 0x7f080154;

    public static final int design_icon_arrow_up_black_small_16dp = 0x7f080155;

    public static final int design_icon_arrow_up_black_small_20dp = 0x7f080156;

    public static final int design_icon_arrow_up_black_small_24dp = 0x7f080157;

    public static final int design_icon_arrow_up_black_small_8dp = 0x7f080158;

    public static final int design_icon_arrow_up_white_big_12dp = 0x7f080159;

    public static final int design_icon_arrow_up_white_big_16dp = 0x7f08015a;

    public static final int design_icon_arrow_up_white_big_20dp = 0x7f08015b;

    public static final int design_icon_arrow_up_white_big_24dp = 0x7f08015c;

    public static final int design_icon_arrow_up_white_big_8dp = 0x7f08015d;

    public static final int design_icon_arrow_up_white_mid_12dp = 0x7f08015e;

    public static final int design_icon_arrow_up_white_mid_16dp = 0x7f08015f;

    public static final int design_icon_arrow_up_white_mid_20dp = 0x7f080160;

    public static final int design_icon_arrow_up_white_mid_24dp = 0x7f080161;

    public static final int design_icon_arrow_up_white_mid_8dp = 0x7f080162;

    public static final int design_icon_arrow_up_white_small_12dp = 0x7f080163;

    public static final int design_icon_arrow_up_white_small_16dp = 0x7f080164;

    public static final int design_icon_arrow_up_white_small_20dp = 0x7f080165;

    public static final int design_icon_arrow_up_white_small_24dp = 0x7f080166;

    public static final int design_icon_arrow_up_white_small_8dp = 0x7f080167;

    /**
     * The two cancel names take 0x168 and 0x169 with no gap after the arrows. Here black sorts
     * before white, the same colour order used throughout the arrow block.
     */
    public static final int design_icon_cancel_black_24dp = 0x7f080168;

    public static final int design_icon_cancel_white_24dp = 0x7f080169;

    /**
     * The five msg sizes take 0x16a to 0x16e. As in the arrow groups, the 8dp name comes last
     * (0x16e) because text comparison puts "8" after "24".
     */
    public static final int design_icon_msg_black_12dp = 0x7f08016a;

    public static final int design_icon_msg_black_16dp = 0x7f08016b;

    public static final int design_icon_msg_black_20dp = 0x7f08016c;

    public static final int design_icon_msg_black_24dp = 0x7f08016d;

    public static final int design_icon_msg_black_8dp = 0x7f08016e;

    public static final int design_icon_nav_close_black_big_24dp = 0x7f08016f;

    public static final int design_icon_nav_close_black_mid_24dp = 0x7f080170;

    public static final int design_icon_nav_close_white_big_24dp = 0x7f080171;

    public static final int design_icon_nav_close_white_mid_24dp = 0x7f080172;

    public static final int design_icon_nav_like_black_24dp = 0x7f080173;

    public static final int design_icon_nav_like_white_24dp = 0x7f080174;

    /**
     * This search group again holds five sizes in text order, 0x175 to 0x179. Only one white
     * search name follows, at 0x17a. Unlike the arrow groups, colours here are not always paired,
     * so no fixed stride can be assumed.
     */
    public static final int design_icon_nav_search_black_12dp = 0x7f080175;

    public static final int design_icon_nav_search_black_16dp = 0x7f080176;

    public static final int design_icon_nav_search_black_20dp = 0x7f080177;

    public static final int design_icon_nav_search_black_24dp = 0x7f080178;

    public static final int design_icon_nav_search_black_8dp = 0x7f080179;

    public static final int design_icon_nav_search_white_24dp = 0x7f08017a;

    public static final int design_icon_nav_service_black_24dp = 0x7f08017b;

    public static final int design_icon_nav_service_white_24dp = 0x7f08017c;

    public static final int design_icon_share_black_24dp = 0x7f08017d;

    public static final int design_icon_share_white_24dp = 0x7f08017e;

    public static final int design_password_eye = 0x7f08017f;

    public static final int design_snackbar_background = 0x7f080180;

    public static final int empty_location = 0x7f080181;

    public static final int empty_search = 0x7f080182;

    /**
     * After empty_search at 0x182 the numbering resumes at 0x18e, skipping 0x183 to 0x18d. The two
     * names here are consecutive, 0x18e and 0x18f.
     */
    public static final int googleg_disabled_color_18 = 0x7f08018e;

    public static final int googleg_standard_color_18 = 0x7f08018f;

    /**
     * From here the ic_ names are spread thinly. For example, 0x193 is followed by 0x198, then
     * 0x199 to 0x1a2 run consecutively, and then the next value is 0x1ad. Values in this section
     * must be taken one by one from their fields.
     */
    public static final int ic_amex = 0x7f080193;

    public static final int ic_arrow = 0x7f080198;

    public static final int ic_arrow_down_14dp = 0x7f080199;

    public static final int ic_arrow_down_black_24dp = 0x7f08019a;

    public static final int ic_arrow_left_12dp = 0x7f08019d;

    public static final int ic_arrow_left_black_24dp = 0x7f08019e;

    public static final int ic_arrow_right_12dp = 0x7f08019f;

    public static final int ic_arrow_right_black_24dp = 0x7f0801a0;

    public static final int ic_arrow_up_14dp = 0x7f0801a1;

    public static final int ic_arrow_up_black_24dp = 0x7f0801a2;

    /**
     * The four values 0x1ad to 0x1b0 are consecutive. The next name jumps to 0x1bb, so the eleven
     * values 0x1b1 to 0x1ba are unused in this table.
     */
    public static final int ic_card = 0x7f0801ad;

    public static final int ic_cashier_close = 0x7f0801ae;

    public static final int ic_cashier_default_back = 0x7f0801af;

    public static final int ic_cashier_warning = 0x7f0801b0;

    public static final int ic_clock_black_24dp = 0x7f0801bb;

    public static final int ic_close_black_24dp = 0x7f0801bc;

    /**
     * 0x1c4 stands alone between 0x1bc and 0x1cc, and the four names that follow it take 0x1cc to
     * 0x1cf in a row.
     */
    public static final int ic_common_top = 0x7f0801c4;

    public static final int ic_def_back_black = 0x7f0801cc;

    public static final int ic_def_back_white = 0x7f0801cd;

    public static final int ic_def_search_grey = 0x7f0801ce;

    public static final int ic_default_back = 0x7f0801cf;

    public static final int ic_discover = 0x7f0801d8;

    public static final int ic_indicator = 0x7f0801f4;

    public static final int ic_keyboard_black_24dp = 0x7f0801f9;

    public static final int ic_mastercard = 0x7f080200;

    /**
     * The four ic_mtrl_ names take the consecutive values 0x204 to 0x207. Here checked_black
     * (0x205) sorts before checked_circle (0x206) because "b" precedes "c".
     */
    public static final int ic_mtrl_checked_circle = 0x7f080204;

    public static final int ic_mtrl_chip_checked_black = 0x7f080205;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080206;

    public static final int ic_mtrl_chip_close_circle = 0x7f080207;

    public static final int ic_order_info_dialog_close = 0x7f080210;

    public static final int ic_payment_info = 0x7f080214;

    public static final int ic_placeholder_image = 0x7f080217;

    /**
     * These two take 0x236 and 0x237, a jump of 31 values after 0x217. The 6dp name comes first
     * here: "6" and "8" are single characters, so text order and numeric order happen to agree.
     */
    public static final int ic_right_goto_6dp = 0x7f080236;

    public static final int ic_right_goto_8dp = 0x7f080237;

    /**
     * ic_visa at 0x279 is the last ic_ name. The icon_ names begin at 0x27e, because "icon" sorts
     * after every "ic_" name: the character 'o' compares greater than '_'.
     */
    public static final int ic_visa = 0x7f080279;

    /**
     * In the icon_ section, runs are short. Only 0x280 to 0x282, 0x2a4 to 0x2a5, 0x2f3 to 0x2f4,
     * 0x30d to 0x30e and 0x311 to 0x312 are consecutive pairs or triples. The largest jump, from
     * 0x2a5 to 0x2db, skips 53 values.
     */
    public static final int icon_alipay = 0x7f08027e;

    public static final int icon_bankcard = 0x7f080280;

    public static final int icon_boost = 0x7f080281;

    public static final int icon_braintree = 0x7f080282;

    public static final int icon_easipay = 0x7f08029c;

    public static final int icon_google_pay = 0x7f0802a4;

    public static final int icon_grab = 0x7f0802a5;

    public static final int icon_paypal = 0x7f0802db;

    public static final int icon_poli = 0x7f0802de;

    /**
     * The three radio names are 0x2f3, 0x2f4 and 0x2f6. The value 0x2f5 between the second and
     * third is held by no name here.
     */
    public static final int icon_radio = 0x7f0802f3;

    public static final int icon_radio_active = 0x7f0802f4;

    public static final int icon_radio_disable_cashier = 0x7f0802f6;

    public static final int icon_stripe = 0x7f0802ff;

    public static final int icon_tng = 0x7f08030d;

    public static final int icon_unionpay = 0x7f08030e;

    public static final int icon_warning_wallet_tip = 0x7f080311;

    public static final int icon_weixin = 0x7f080312;

    /**
     * The material_ names take 0x31e to 0x327 with no gap, ten values in text order. Inside them,
     * keyboard_arrow_left, next, previous and right appear as 0x322 to 0x325, which is
     * alphabetical order of the suffixes.
     */
    public static final int material_cursor_drawable = 0x7f08031e;

    public static final int material_ic_calendar_black_24dp = 0x7f08031f;

    public static final int material_ic_clear_black_24dp = 0x7f080320;

    public static final int material_ic_edit_black_24dp = 0x7f080321;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080322;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080323;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080324;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080325;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080326;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080327;

    /**
     * Starting at 0x329, one past an unused 0x328, the values run without a gap to 0x332 at
     * navigation_empty_icon. The two popupmenu names are adjacent, 0x32f and 0x330, with the _dark
     * name second because it is the longer string sharing the prefix.
     */
    public static final int mtrl_dialog_background = 0x7f080329;

    public static final int mtrl_dropdown_arrow = 0x7f08032a;

    public static final int mtrl_ic_arrow_drop_down = 0x7f08032b;

    public static final int mtrl_ic_arrow_drop_up = 0x7f08032c;

    public static final int mtrl_ic_cancel = 0x7f08032d;

    public static final int mtrl_ic_error = 0x7f08032e;

    public static final int mtrl_popupmenu_background = 0x7f08032f;

    public static final int mtrl_popupmenu_background_dark = 0x7f080330;

    public static final int mtrl_tabs_default_indicator = 0x7f080331;

    public static final int navigation_empty_icon = 0x7f080332;

    /**
     * The twelve values 0x334 to 0x33f are consecutive here, ending at
     * notify_panel_notification_icon_bg, which sorts after every notification_ name.
     */
    public static final int notification_action_background = 0x7f080334;

    public static final int notification_bg = 0x7f080335;

    public static final int notification_bg_low = 0x7f080336;

    public static final int notification_bg_low_normal = 0x7f080337;

    public static final int notification_bg_low_pressed = 0x7f080338;

    public static final int notification_bg_normal = 0x7f080339;

    public static final int notification_bg_normal_pressed = 0x7f08033a;

    public static final int notification_icon_background = 0x7f08033b;

    public static final int notification_template_icon_bg = 0x7f08033c;

    public static final int notification_template_icon_low_bg = 0x7f08033d;

    public static final int notification_tile_bg = 0x7f08033e;

    public static final int notify_panel_notification_icon_bg = 0x7f08033f;

    /**
     * The nine placeholder_ names take 0x341 to 0x349 in text order, not by size. For example,
     * "70x56" (0x348) and "75x75" (0x349) come after "690x453" (0x347) because the first character
     * '7' is greater than '6'.
     */
    public static final int placeholder_100x80 = 0x7f080341;

    public static final int placeholder_140x110 = 0x7f080342;

    public static final int placeholder_320x220 = 0x7f080343;

    public static final int placeholder_351x176 = 0x7f080344;

    public static final int placeholder_375x150 = 0x7f080345;

    public static final int placeholder_375x280 = 0x7f080346;

    public static final int placeholder_690x453 = 0x7f080347;

    public static final int placeholder_70x56 = 0x7f080348;

    public static final int placeholder_75x75 = 0x7f080349;

    public static final int progress_web = 0x7f08035c;

    /**
     * The ripple names run 0x367 to 0x36b for 20, 24, 30, 40 and 48. The 60 name then takes 0x36d,
     * leaving 0x36c unused between them.
     */
    public static final int ripple_control_foreground_20dp_material = 0x7f080367;

    public static final int ripple_control_foreground_24dp_material = 0x7f080368;

    public static final int ripple_control_foreground_30dp_material = 0x7f080369;

    public static final int ripple_control_foreground_40dp_material = 0x7f08036a;

    public static final int ripple_control_foreground_48dp_material = 0x7f08036b;

    public static final int ripple_control_foreground_60dp_material = 0x7f08036d;

    /**
     * The next three values, 0x36f to 0x371, are consecutive. After them the select_ names are
     * widely spaced: 0x37a, 0x37e, 0x383, 0x392, 0x3aa and 0x3ad.
     */
    public static final int rm_background_colour = 0x7f08036f;

    public static final int sample_footer_loading = 0x7f080370;

    public static final int sample_footer_loading_progress = 0x7f080371;

    public static final int select_back_m_bt = 0x7f08037a;

    public static final int select_button_base_press = 0x7f08037e;

    public static final int select_checkbox = 0x7f080383;

    public static final int select_default_color_text = 0x7f080392;

    public static final int select_pay_bt = 0x7f0803aa;

    public static final int select_radiobutton = 0x7f0803ad;

    /**
     * The shape_ names start at 0x3e1 and run with gaps up to 0x4ee. The consecutive stretches
     * inside, such as 0x402 to 0x409 and 0x40b to 0x40d, are separated by unused values like
     * 0x40a.
     */
    public static final int shape_back_m_bt_normal = 0x7f0803e1;

    public static final int shape_back_m_bt_press = 0x7f0803e2;

    public static final int shape_back_m_bt_unable = 0x7f0803e3;

    public static final int shape_capsule_line_in_primary_white_out_grey_5_bg = 0x7f0803f0;

    public static final int shape_cashier_payment_discount_bg = 0x7f0803f2;

    public static final int shape_cashier_transfer_info_bg = 0x7f0803f3;

    public static final int shape_circle_outline_grey_1_bg = 0x7f0803f8;

    public static final int shape_circle_solid_grey_6_bg = 0x7f0803f9;

    public static final int shape_circle_solid_primary_red_bg = 0x7f0803fa;

    public static final int shape_common_bottom_dialog_bg = 0x7f0803fb;

    public static final int shape_def_divider_h = 0x7f080402;

    public static final int shape_def_divider_h_p16 = 0x7f080403;

    public static final int shape_def_divider_v = 0x7f080404;

    public static final int shape_def_edit_cursor_bg = 0x7f080405;

    public static final int shape_def_edit_error_bg = 0x7f080406;

    public static final int shape_def_edit_normal_bg = 0x7f080407;

    public static final int shape_def_edit_select_bg = 0x7f080408;

    public static final int shape_def_fill_bg = 0x7f080409;

    public static final int shape_def_fill_fg = 0x7f08040b;

    public static final int shape_def_outline_bg = 0x7f08040c;

    public static final int shape_def_solid_primary_white_bg = 0x7f08040d;

    public static final int shape_default_5dp_round_sdk = 0x7f080414;

    public static final int shape_default_6dp_round_sdk = 0x7f080415;

    public static final int shape_default_bottom_dialog_bg = 0x7f080416;

    /**
     * The three names here take 0x42c to 0x42e. The unsuffixed name comes first and the _2 and _3
     * names follow, since a string sorts before any longer string it is a prefix of.
     */
    public static final int shape_default_decotation = 0x7f08042c;

    public static final int shape_default_decotation_2 = 0x7f08042d;

    public static final int shape_default_decotation_3 = 0x7f08042e;

    public static final int shape_default_round_5dp = 0x7f080436;

    public static final int shape_dialog_default_bg = 0x7f08043f;

    /**
     * The divider values 0x44f, 0x450 and 0x451 follow text order 12dp, 6dp, 8dp. The next name
     * jumps to 0x458, skipping six values.
     */
    public static final int shape_divider_h_12dp = 0x7f08044f;

    public static final int shape_divider_h_6dp = 0x7f080450;

    public static final int shape_divider_h_8dp = 0x7f080451;

    public static final int shape_divider_v_12dp = 0x7f080458;

    public static final int shape_easi_cashier_card_list_bg = 0x7f080459;

    public static final int shape_large_solid_primary_white_bg = 0x7f080472;

    public static final int shape_middle_outline_grey_5_bg = 0x7f080481;

    /**
     * The three pay_bt names take 0x494 to 0x496. The value 0x497 is unused before the two
     * payment_item names at 0x498 and 0x499.
     */
    public static final int shape_pay_bt_normal = 0x7f080494;

    public static final int shape_pay_bt_press = 0x7f080495;

    public static final int shape_pay_bt_unable = 0x7f080496;

    public static final int shape_payment_item_decotation = 0x7f080498;

    public static final int shape_payment_item_decotation_v2 = 0x7f080499;

    public static final int shape_select_card_item_bg = 0x7f0804b6;

    public static final int shape_small_outline_primary_red_bg = 0x7f0804cc;

    public static final int shape_small_solid_primary_red_bg = 0x7f0804cd;

    public static final int shape_white_fill_bg = 0x7f0804ee;

    /**
     * This constant and every following one through the name holding 0x52c form an unbroken run of
     * 57 values, from 0x4f4 to 0x52c. The run is the longest stretch here after the 120 arrow
     * constants and the first 89 values.
     */
    public static final int stripe_card_progress_background = 0x7f0804f4;

    public static final int stripe_google_pay_mark = 0x7f0804f5;

    public static final int stripe_ic_add_black_32dp = 0x7f0804f6;

    public static final int stripe_ic_add_circle = 0x7f0804f7;

    public static final int stripe_ic_amex = 0x7f0804f8;

    public static final int stripe_ic_amex_template_32 = 0x7f0804f9;

    public static final int stripe_ic_bank = 0x7f0804fa;

    /**
     * Seventeen names from here to the one at 0x50d share a common prefix and number consecutively
     * from 0x4fb. The bare ..._bank name before them takes 0x4fa, since a prefix sorts first.
     */
    public static final int stripe_ic_bank_affin = 0x7f0804fb;

    public static final int stripe_ic_bank_alliance = 0x7f0804fc;

    public static final int stripe_ic_bank_ambank = 0x7f0804fd;

    public static final int stripe_ic_bank_bsn = 0x7f0804fe;

    public static final int stripe_ic_bank_cimb = 0x7f0804ff;

    public static final int stripe_ic_bank_error = 0x7f080500;

    public static final int stripe_ic_bank_generic = 0x7f080501;

    public static final int stripe_ic_bank_hong_leong = 0x7f080502;

    public static final int stripe_ic_bank_hsbc = 0x7f080503;

    public static final int stripe_ic_bank_islam = 0x7f080504;

    public static final int stripe_ic_bank_kfh = 0x7f080505;

    public static final int stripe_ic_bank_maybank = 0x7f080506;

    public static final int stripe_ic_bank_muamalat = 0x7f080507;

    public static final int stripe_ic_bank_ocbc = 0x7f080508;

    public static final int stripe_ic_bank_public = 0x7f080509;

    public static final int stripe_ic_bank_raykat = 0x7f08050a;

    public static final int stripe_ic_bank_rhb = 0x7f08050b;

    public static final int stripe_ic_bank_standard_chartered = 0x7f08050c;

    public static final int stripe_ic_bank_uob = 0x7f08050d;

    public static final int stripe_ic_check_circle = 0x7f08050e;

    public static final int stripe_ic_checkmark = 0x7f08050f;

    public static final int stripe_ic_checkmark_tinted = 0x7f080510;

    public static final int stripe_ic_cvc = 0x7f080511;

    public static final int stripe_ic_cvc_amex = 0x7f080512;

    public static final int stripe_ic_diners = 0x7f080513;

    public static final int stripe_ic_diners_template_32 = 0x7f080514;

    public static final int stripe_ic_discover = 0x7f080515;

    public static final int stripe_ic_discover_template_32 = 0x7f080516;

    public static final int stripe_ic_error = 0x7f080517;

    public static final int stripe_ic_error_amex = 0x7f080518;

    public static final int stripe_ic_jcb = 0x7f080519;

    public static final int stripe_ic_jcb_template_32 = 0x7f08051a;

    public static final int stripe_ic_mastercard = 0x7f08051b;

    public static final int stripe_ic_mastercard_template_32 = 0x7f08051c;

    public static final int stripe_ic_paymentsheet_back = 0x7f08051d;

    public static final int stripe_ic_paymentsheet_buy_button_lock = 0x7f08051e;

    public static final int stripe_ic_paymentsheet_buybutton_checkmark = 0x7f08051f;

    public static final int stripe_ic_paymentsheet_card_visa = 0x7f080520;

    public static final int stripe_ic_paymentsheet_close = 0x7f080521;

    public static final int stripe_ic_trash = 0x7f080522;

    public static final int stripe_ic_unionpay = 0x7f080523;

    public static final int stripe_ic_unionpay_template_32 = 0x7f080524;

    public static final int stripe_ic_unknown = 0x7f080525;

    public static final int stripe_ic_visa = 0x7f080526;

    public static final int stripe_ic_visa_template_32 = 0x7f080527;

    public static final int stripe_paymentsheet_add_card_bg = 0x7f080528;

    public static final int stripe_paymentsheet_buy_button_confirmed_background = 0x7f080529;

    public static final int stripe_paymentsheet_buy_button_default_background = 0x7f08052a;

    public static final int stripe_paymentsheet_paymentmethod_item_background = 0x7f08052b;

    public static final int stripe_simple_button_background = 0x7f08052c;

    /**
     * The tab_ names take 0x52e to 0x534, skipping 0x52d after the run above.
     * test_custom_background then follows directly at 0x535.
     */
    public static final int tab_background_end = 0x7f08052e;

    public static final int tab_background_selected_end = 0x7f08052f;

    public static final int tab_background_selected_start = 0x7f080530;

    public static final int tab_background_start = 0x7f080531;

    public static final int tab_background_unselected_end = 0x7f080532;

    public static final int tab_background_unselected_start = 0x7f080533;

    public static final int tab_text_color = 0x7f080534;

    public static final int test_custom_background = 0x7f080535;

    /**
     * The two tooltip names take 0x537 and 0x538, with 0x536 unused before them.
     */
    public static final int tooltip_frame_dark = 0x7f080537;

    public static final int tooltip_frame_light = 0x7f080538;

    /**
     * The numbering jumps from 0x538 to 0x5e1 here, so 168 values (0x539 to 0x5e0) match no name
     * in this table. This is the widest gap in the file.
     */
    public static final int utils_toast_bg = 0x7f0805e1;

    /**
     * 0x5e4 follows 0x5e1, and the next name jumps to 0x5f3, so only these last few names remain,
     * spread apart.
     */
    public static final int webp_cashier_success = 0x7f0805e4;

    public static final int webp_new_card_logo = 0x7f0805f3;

    /**
     * This is the highest value in the table. Worked: 2131230720 + 0x5f4 (1524) = 2131232244. All
     * 512 constants therefore lie between 2131230730 and 2131232244, yet with the gaps above only
     * 512 of the 1515 numbers in that span are named.
     */
    public static final int webp_payment_bankcard_help = 0x7f0805f4;
}
