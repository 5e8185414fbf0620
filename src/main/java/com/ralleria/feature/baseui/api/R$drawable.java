/*
 * Gives each listed name a fixed int value. The class has no state and no methods, so callers only
 * read its static fields. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. The Java compiler therefore copies the number into every class that reads
 * it, and a value changed here does not reach callers that were already built until they are
 * rebuilt. The names run in character order, and the values rise in the same order, so no two
 * fields share a value.
 */
package com.ralleria.feature.baseui.api;

/**
 * Declared final so no subclass can declare fields that hide these names. Together with the
 * private constructor at the end, this leaves static reads as the only use of the class.
 */
public final class R$drawable {
    /**
     * Every value in the class starts with the same upper hex digits, 0x7f08, and differs only in
     * its low 16 bits. This first entry starts the run at 0x000d, and each field below holds a
     * larger value than the one above it. That rising order is what keeps them distinct.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;

    public static final int abc_action_bar_item_background_material = 0x7f08000e;

    public static final int abc_btn_borderless_material = 0x7f08000f;

    public static final int abc_btn_check_material = 0x7f080010;

    public static final int abc_btn_check_material_anim = 0x7f080011;

    /**
     * Numeric suffixes such as _000 and _015 are ordered as characters, not as numbers. Here that
     * order agrees with numeric order only because both suffixes have the same number of digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;

    public static final int abc_btn_colored_material = 0x7f080014;

    public static final int abc_btn_default_mtrl_shape = 0x7f080015;

    public static final int abc_btn_radio_material = 0x7f080016;

    public static final int abc_btn_radio_material_anim = 0x7f080017;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;

    /**
     * The five-digit suffixes 00001 and 00012 follow the same character ordering. Their values are
     * still adjacent, 0x7f08001a and 0x7f08001b, because no other name sorts between them.
     */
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

    /**
     * The three star sizes 16dp, 36dp and 48dp sort the same way as characters and as numbers,
     * since each has two digits. The _half_ variants sort after all three plain ones because "h"
     * comes after "b" in "black".
     */
    public static final int abc_ic_star_black_16dp = 0x7f08002e;

    public static final int abc_ic_star_black_36dp = 0x7f08002f;

    public static final int abc_ic_star_black_48dp = 0x7f080030;

    public static final int abc_ic_star_half_black_16dp = 0x7f080031;

    public static final int abc_ic_star_half_black_36dp = 0x7f080032;

    public static final int abc_ic_star_half_black_48dp = 0x7f080033;

    public static final int abc_ic_voice_search_api_material = 0x7f080034;

    /**
     * Values remain one apart through this stretch, so a name placed between two of these would
     * force every later value to change. Callers built before such a change would still hold the
     * old numbers.
     */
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

    /**
     * The last abc_ entry. The next value, 0x7f080064, is two above this one rather than one, so
     * neighbouring fields cannot be assumed to differ by exactly 1.
     */
    public static final int abc_vector_test = 0x7f080062;

    /**
     * avd_ sorts after every abc_ name because its second character "v" is greater than "b".
     */
    public static final int avd_hide_password = 0x7f080064;

    public static final int avd_show_password = 0x7f080065;

    /**
     * The value jumps from 0x7f080065 on the entry above to 0x7f080069 here. Any code that steps
     * from one field to the next by adding a fixed offset would therefore land on values that
     * belong to no field in this class.
     */
    public static final int bg_button_base_press = 0x7f080069;

    /**
     * Another jump, from 0x7f080069 to 0x7f0800a0. The btn_ fields that follow are consecutive
     * again, and the checked and unchecked pairs sort by character, so "checked_mtrl" comes before
     * "checked_to_unchecked".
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
     * The common_state_no_ fields take nine consecutive values, 0x7f0800e1 through 0x7f0800e9, in
     * character order of the word after "no_".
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
     * design_bottom_navigation_item_background starts the design_ run. Within it,
     * design_ic_visibility sorts before design_icon because "_" (0x5F) is less than "o" (0x6F).
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800ec;

    public static final int design_fab_background = 0x7f0800ed;

    public static final int design_ic_visibility = 0x7f0800ee;

    public static final int design_ic_visibility_off = 0x7f0800ef;

    /**
     * The arrow icons form four direction blocks, down, left, right and up, in character order.
     * Each block has two colours times three weights times five sizes, which is 30 fields. Worked
     * through: this block starts at 0x7f0800f0, and 0x7f0800f0 plus 30 is 0x7f08010e, which is
     * exactly where the left block begins.
     */
    public static final int design_icon_arrow_down_black_big_12dp = 0x7f0800f0;

    public static final int design_icon_arrow_down_black_big_16dp = 0x7f0800f1;

    public static final int design_icon_arrow_down_black_big_20dp = 0x7f0800f2;

    public static final int design_icon_arrow_down_black_big_24dp = 0x7f0800f3;

    /**
     * The 8dp field comes after 24dp, at 0x7f0800f4 after 0x7f0800f3, because the character "8"
     * sorts above "2". Size order and value order therefore differ inside each group of five.
     */
    public static final int design_icon_arrow_down_black_big_8dp = 0x7f0800f4;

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
     * The white fields follow all black ones in every direction block, since "w" sorts after "b".
     * Within each colour the order is big, mid, small, again by character.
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
     * The left block runs from 0x7f08010e to 0x7f08012b, which is 0x12b minus 0x10e plus 1, or 30
     * fields, matching the down block's count.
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
     * The right block begins at 0x7f08012c, exactly 30 above the start of the left block at
     * 0x7f08010e.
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
     * The up block is last because "u" sorts after "r". It starts at 0x7f08014a and ends at
     * 0x7f080167, again 30 fields.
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
     * After the arrow blocks, the remaining design_icon_ names (cancel, msg, nav_, share) continue
     * with consecutive values and no breaks.
     */
    public static final int design_icon_cancel_black_24dp = 0x7f080168;

    public static final int design_icon_cancel_white_24dp = 0x7f080169;

    /**
     * The msg fields use the same five sizes as the arrows, and the 8dp entry again sorts last, at
     * 0x7f08016e.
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
     * Only the black search icon has five sizes. Its white counterpart at 0x7f08017a has just the
     * 24dp one, so the black and white sets are not parallel here.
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

    /**
     * design_password_eye sorts after every design_icon_ name because "p" follows "i".
     */
    public static final int design_password_eye = 0x7f08017f;

    public static final int design_snackbar_background = 0x7f080180;

    /**
     * The empty_ pair takes the two values right after design_snackbar_background, 0x7f080181 and
     * 0x7f080182.
     */
    public static final int empty_location = 0x7f080181;

    public static final int empty_search = 0x7f080182;

    /**
     * The ic_ run begins at 0x7f080199, well above the last empty_ value, and has further breaks
     * inside it. Only the character order of names is a dependable guide to the relative order of
     * these values.
     */
    public static final int ic_arrow_down_14dp = 0x7f080199;

    public static final int ic_arrow_down_black_24dp = 0x7f08019a;

    /**
     * The value rises from 0x7f08019a to 0x7f08019d here, so this pair is not adjacent to the down
     * pair above it.
     */
    public static final int ic_arrow_left_12dp = 0x7f08019d;

    public static final int ic_arrow_left_black_24dp = 0x7f08019e;

    public static final int ic_arrow_right_12dp = 0x7f08019f;

    public static final int ic_arrow_right_black_24dp = 0x7f0801a0;

    public static final int ic_arrow_up_14dp = 0x7f0801a1;

    public static final int ic_arrow_up_black_24dp = 0x7f0801a2;

    /**
     * ic_clock_black_24dp jumps to 0x7f0801bb, and ic_common_top to 0x7f0801c4. Each still exceeds
     * its predecessor, which keeps the values distinct.
     */
    public static final int ic_clock_black_24dp = 0x7f0801bb;

    public static final int ic_common_top = 0x7f0801c4;

    public static final int ic_def_back_black = 0x7f0801cc;

    public static final int ic_def_back_white = 0x7f0801cd;

    public static final int ic_def_search_grey = 0x7f0801ce;

    public static final int ic_keyboard_black_24dp = 0x7f0801f9;

    /**
     * The ic_mtrl_ fields sort after ic_keyboard_black_24dp because "m" follows "k". Among
     * themselves, "checked_circle" precedes "chip" because "e" sorts before "i".
     */
    public static final int ic_mtrl_checked_circle = 0x7f080204;

    public static final int ic_mtrl_chip_checked_black = 0x7f080205;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080206;

    public static final int ic_mtrl_chip_close_circle = 0x7f080207;

    /**
     * The material_ fields start at 0x7f08031e. The keyboard_arrow names follow the character
     * order left, next, previous, right, not any visual grouping.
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
     * The mtrl_ names sort after material_ because "t" follows "a". Note that
     * mtrl_popupmenu_background_dark comes right after the shorter name it extends.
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

    /**
     * navigation_empty_icon sits between the mtrl_ and notification_ runs, and its value is two
     * below the first notification_ field.
     */
    public static final int navigation_empty_icon = 0x7f080332;

    public static final int notification_action_background = 0x7f080334;

    /**
     * The shorter name sorts first wherever one name extends another. That is why notification_bg,
     * _low, _low_normal and _low_pressed come before notification_bg_normal, since "l" precedes
     * "n".
     */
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

    /**
     * notify_ follows every notification_ name because, after the shared "notif", "y" sorts after
     * "i".
     */
    public static final int notify_panel_notification_icon_bg = 0x7f08033f;

    /**
     * The placeholder sizes sort by character, not by area. So 100x80 comes first and 70x56 lands
     * after 690x453, because "7" follows "6". Worked through: placeholder_70x56 is 0x7f080348, one
     * above placeholder_690x453 at 0x7f080347.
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

    /**
     * The ripple sizes 20dp through 60dp happen to sort numerically because each has two digits.
     * The value for 60dp, 0x7f08036d, is two above the 48dp value rather than one.
     */
    public static final int ripple_control_foreground_20dp_material = 0x7f080367;

    public static final int ripple_control_foreground_24dp_material = 0x7f080368;

    public static final int ripple_control_foreground_30dp_material = 0x7f080369;

    public static final int ripple_control_foreground_40dp_material = 0x7f08036a;

    public static final int ripple_control_foreground_48dp_material = 0x7f08036b;

    public static final int ripple_control_foreground_60dp_material = 0x7f08036d;

    /**
     * sample_footer_loading_progress sorts right after sample_footer_loading because it extends
     * that name.
     */
    public static final int sample_footer_loading = 0x7f080370;

    public static final int sample_footer_loading_progress = 0x7f080371;

    /**
     * select_ sorts before shape_ because "e" is less than "h". It takes 0x7f08037e, and the
     * shape_ run starts well above that at 0x7f0803f0.
     */
    public static final int select_button_base_press = 0x7f08037e;

    /**
     * The shape_ run is the last large group. Its fields keep strict character order, for example
     * shape_circle_outline before shape_circle_solid, with values rising but not always by 1.
     */
    public static final int shape_capsule_line_in_primary_white_out_grey_5_bg = 0x7f0803f0;

    public static final int shape_circle_outline_grey_1_bg = 0x7f0803f8;

    public static final int shape_circle_solid_grey_6_bg = 0x7f0803f9;

    public static final int shape_circle_solid_primary_red_bg = 0x7f0803fa;

    public static final int shape_common_bottom_dialog_bg = 0x7f0803fb;

    /**
     * Every shape_def_ field sorts before shape_default_round_5dp because "_" (0x5F) is less than
     * "a" (0x61). The shape_default field therefore sits at 0x7f080436, after
     * shape_def_solid_primary_white_bg at 0x7f08040d.
     */
    public static final int shape_def_divider_h = 0x7f080402;

    public static final int shape_def_divider_h_p16 = 0x7f080403;

    public static final int shape_def_divider_v = 0x7f080404;

    public static final int shape_def_edit_cursor_bg = 0x7f080405;

    public static final int shape_def_edit_error_bg = 0x7f080406;

    public static final int shape_def_edit_normal_bg = 0x7f080407;

    public static final int shape_def_edit_select_bg = 0x7f080408;

    public static final int shape_def_fill_bg = 0x7f080409;

    /**
     * The value steps from 0x7f080409 to 0x7f08040b here. Code relying on one shape_def_ field
     * being the next integer after another would be off by one at this point.
     */
    public static final int shape_def_fill_fg = 0x7f08040b;

    public static final int shape_def_outline_bg = 0x7f08040c;

    public static final int shape_def_solid_primary_white_bg = 0x7f08040d;

    public static final int shape_default_round_5dp = 0x7f080436;

    /**
     * The divider sizes sort as characters, so 12dp comes before 6dp and 8dp, at 0x7f08044f,
     * 0x7f080450 and 0x7f080451.
     */
    public static final int shape_divider_h_12dp = 0x7f08044f;

    public static final int shape_divider_h_6dp = 0x7f080450;

    public static final int shape_divider_h_8dp = 0x7f080451;

    public static final int shape_divider_v_12dp = 0x7f080458;

    public static final int shape_large_solid_primary_white_bg = 0x7f080472;

    public static final int shape_middle_outline_grey_5_bg = 0x7f080481;

    /**
     * The two shape_small_ fields differ only in "outline" versus "solid". They hold adjacent
     * values, 0x7f0804cc and 0x7f0804cd.
     */
    public static final int shape_small_outline_primary_red_bg = 0x7f0804cc;

    public static final int shape_small_solid_primary_red_bg = 0x7f0804cd;

    /**
     * shape_white_fill_bg closes the shape_ run at 0x7f0804ee. Only the test_ and tooltip_ names
     * sort after it.
     */
    public static final int shape_white_fill_bg = 0x7f0804ee;

    public static final int test_custom_background = 0x7f080535;

    /**
     * tooltip_frame_dark and tooltip_frame_light hold the two highest values in the class,
     * 0x7f080537 and 0x7f080538, and "dark" precedes "light" by character.
     */
    public static final int tooltip_frame_dark = 0x7f080537;

    public static final int tooltip_frame_light = 0x7f080538;

    /**
     * The private constructor means no code outside the class can create an instance. Combined
     * with the final class, the static fields are the class's only use.
     */
    private R$drawable() {
    }
}
