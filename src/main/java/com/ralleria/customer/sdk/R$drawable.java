/*
 * Maps each drawable name to a fixed int identifier, held in public static final fields that other
 * code reads by name rather than by number. No method runs and no state changes: every field is a
 * compile-time constant, so the Java compiler resolves the whole lookup table. Every value shares
 * the upper half 0x7f08, and the lower halves rise strictly in the same order as the field names
 * sort as text, so no two fields share a value. Callers should only compare these ints or pass
 * them on whole, never compute one from another.
 */
package com.ralleria.customer.sdk;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated
 * from outside, and all access goes through the static fields. Each field is a static final int
 * set by a constant expression, so the Java compiler copies the number into every class that reads
 * it. Changing a value here therefore has no effect on already compiled callers until they are
 * recompiled too.
 */
public final class R$drawable {
  /**
   * Lowest value in the table: 0x7f08000d splits into the shared upper half 0x7f08 and a lower
   * half 0x000d, which is 13. Every value starts with 0x7f, below 0x80, so each is a positive int
   * and signed comparison gives the same order as the hex digits.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;

  public static final int abc_action_bar_item_background_material = 0x7f08000e;

  public static final int abc_btn_borderless_material = 0x7f08000f;

  public static final int abc_btn_check_material = 0x7f080010;

  public static final int abc_btn_check_material_anim = 0x7f080011;

  /**
   * Names ending in _000 and _015 sort as text, so _000 gets 0x7f080012 and _015 the next value,
   * 0x7f080013. The same holds for each numbered pair below.
   */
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

  /**
   * Gaps begin here: this field holds 0x7f080062 and the next holds 0x7f080064, so lower half 0x63
   * belongs to no field in this class. Code must not reach a neighbouring entry by adding 1 to an
   * identifier.
   */
  public static final int abc_vector_test = 0x7f080062;

  public static final int avd_hide_password = 0x7f080064;

  public static final int avd_show_password = 0x7f080065;

  /**
   * Another gap: 0x7f080069 follows 0x7f080065, and the next field jumps to 0x7f0800a0, a step of
   * 55 in the lower half.
   */
  public static final int bg_button_base_press = 0x7f080069;

  /**
   * The btn_ fields run from 0x7f0800a0 to 0x7f0800a7 with no gap, eight values for eight names.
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
   * First of an unbroken run that ends with design_snackbar_background at 0x7f080180. 0x180 minus
   * 0xec is 148, plus one gives 149 values, one per design_ field, with no lower half skipped.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800ec;

  public static final int design_fab_background = 0x7f0800ed;

  public static final int design_ic_visibility = 0x7f0800ee;

  public static final int design_ic_visibility_off = 0x7f0800ef;

  /**
   * Each arrow direction block holds 30 fields: two words (black, white) times three (big, mid,
   * small) times five dp suffixes. This down block spans 0x7f0800f0 to 0x7f08010d, and 0x10d minus
   * 0xf0 plus one is 30.
   */
  public static final int design_icon_arrow_down_black_big_12dp = 0x7f0800f0;

  public static final int design_icon_arrow_down_black_big_16dp = 0x7f0800f1;

  public static final int design_icon_arrow_down_black_big_20dp = 0x7f0800f2;

  public static final int design_icon_arrow_down_black_big_24dp = 0x7f0800f3;

  /**
   * The 8dp entry comes after 24dp because names sort character by character and '8' is greater
   * than '2'. Its value, 0x7f0800f4, is one above the 24dp entry's 0x7f0800f3, so the size in the
   * name cannot be inferred from the identifier's position.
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
   * The left block starts at 0x7f08010e, exactly one past the last down entry, 0x7f08010d.
   * Likewise right starts at 0x7f08012c and up at 0x7f08014a, each 30 (0x1e) above the block
   * before it.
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

  /**
   * Closes the fourth and last direction block at 0x7f080167. 0x14a plus 29 is 0x167, which fits
   * 30 entries per block.
   */
  public static final int design_icon_arrow_up_white_small_8dp = 0x7f080167;

  public static final int design_icon_cancel_black_24dp = 0x7f080168;

  public static final int design_icon_cancel_white_24dp = 0x7f080169;

  public static final int design_icon_msg_black_12dp = 0x7f08016a;

  public static final int design_icon_msg_black_16dp = 0x7f08016b;

  public static final int design_icon_msg_black_20dp = 0x7f08016c;

  public static final int design_icon_msg_black_24dp = 0x7f08016d;

  public static final int design_icon_msg_black_8dp = 0x7f08016e;

  /**
   * Unlike the arrow blocks, the nav_ icon names do not cover every colour and size combination,
   * so no fixed stride applies from here to the end of the design_ run.
   */
  public static final int design_icon_nav_close_black_big_24dp = 0x7f08016f;

  public static final int design_icon_nav_close_black_mid_24dp = 0x7f080170;

  public static final int design_icon_nav_close_white_big_24dp = 0x7f080171;

  public static final int design_icon_nav_close_white_mid_24dp = 0x7f080172;

  public static final int design_icon_nav_like_black_24dp = 0x7f080173;

  public static final int design_icon_nav_like_white_24dp = 0x7f080174;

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

  /**
   * 'empty' sorts after 'design', so this value, 0x7f080181, directly follows the last design_
   * entry at 0x7f080180.
   */
  public static final int empty_location = 0x7f080181;

  public static final int empty_search = 0x7f080182;

  /**
   * A gap of 23 in the lower half separates this 0x7f080199 from empty_search at 0x7f080182. More
   * gaps follow within the ic_ group, such as from 0x7f08019a to 0x7f08019d.
   */
  public static final int ic_arrow_down_14dp = 0x7f080199;

  public static final int ic_arrow_down_black_24dp = 0x7f08019a;

  public static final int ic_arrow_left_12dp = 0x7f08019d;

  public static final int ic_arrow_left_black_24dp = 0x7f08019e;

  public static final int ic_arrow_right_12dp = 0x7f08019f;

  public static final int ic_arrow_right_black_24dp = 0x7f0801a0;

  public static final int ic_arrow_up_14dp = 0x7f0801a1;

  public static final int ic_arrow_up_black_24dp = 0x7f0801a2;

  /**
   * Values here jump from 0x7f0801a2 to 0x7f0801c4 and then to 0x7f0801cc, so identifiers are not
   * consecutive even within one prefix.
   */
  public static final int ic_common_top = 0x7f0801c4;

  public static final int ic_def_back_black = 0x7f0801cc;

  public static final int ic_def_back_white = 0x7f0801cd;

  public static final int ic_def_search_grey = 0x7f0801ce;

  public static final int ic_mtrl_checked_circle = 0x7f080204;

  public static final int ic_mtrl_chip_checked_black = 0x7f080205;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080206;

  public static final int ic_mtrl_chip_close_circle = 0x7f080207;

  /**
   * Highest of the ic_ entries at 0x7f080219; the next field, under material_, starts at
   * 0x7f08031f.
   */
  public static final int ic_qa = 0x7f080219;

  public static final int material_ic_calendar_black_24dp = 0x7f08031f;

  public static final int material_ic_clear_black_24dp = 0x7f080320;

  public static final int material_ic_edit_black_24dp = 0x7f080321;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080322;

  /**
   * Skips from 0x7f080322 on the previous field to 0x7f080325 here, so keyboard_arrow_left and
   * keyboard_arrow_right are not adjacent values even though their names are.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080325;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080326;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080327;

  /**
   * The mtrl_ run covers 0x7f080329 to 0x7f080331 without a gap, nine values for nine names, and
   * navigation_empty_icon continues at 0x7f080332.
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
   * The notification and notify fields fill lower halves 0x334 through 0x33f with no gap, twelve
   * values for twelve names.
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
   * The sizes in these names are text, not numbers, so placeholder_690x453 at 0x7f080347 sorts
   * before placeholder_70x56 at 0x7f080348 because '6' precedes '7'. Callers choosing a
   * placeholder by size must name it directly.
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

  public static final int ripple_control_foreground_20dp_material = 0x7f080367;

  public static final int ripple_control_foreground_24dp_material = 0x7f080368;

  public static final int ripple_control_foreground_30dp_material = 0x7f080369;

  public static final int ripple_control_foreground_40dp_material = 0x7f08036a;

  public static final int ripple_control_foreground_48dp_material = 0x7f08036b;

  /**
   * The lower half steps from 0x36b to 0x36d here, so the 60dp entry is two above the 48dp one
   * rather than one.
   */
  public static final int ripple_control_foreground_60dp_material = 0x7f08036d;

  public static final int sample_footer_loading = 0x7f080370;

  public static final int sample_footer_loading_progress = 0x7f080371;

  public static final int select_button_base_press = 0x7f08037e;

  /**
   * The shape_ fields span 0x7f0803f0 to 0x7f0804ee with many gaps, for example from 0x3fb to
   * 0x402 between shape_common_bottom_dialog_bg and shape_def_divider_h.
   */
  public static final int shape_capsule_line_in_primary_white_out_grey_5_bg = 0x7f0803f0;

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

  /**
   * shape_default_5dp_round_sdk sorts before shape_default_round_5dp because '5' precedes 'r'.
   * Their values, 0x7f080414 and 0x7f080436, lie 34 apart.
   */
  public static final int shape_default_5dp_round_sdk = 0x7f080414;

  public static final int shape_default_round_5dp = 0x7f080436;

  /**
   * Again textual order: 12dp at 0x7f08044f comes before 6dp at 0x7f080450 and 8dp at 0x7f080451,
   * so the dp number gives no ordering of identifiers.
   */
  public static final int shape_divider_h_12dp = 0x7f08044f;

  public static final int shape_divider_h_6dp = 0x7f080450;

  public static final int shape_divider_h_8dp = 0x7f080451;

  public static final int shape_divider_v_12dp = 0x7f080458;

  public static final int shape_large_solid_primary_white_bg = 0x7f080472;

  public static final int shape_middle_outline_grey_5_bg = 0x7f080481;

  public static final int shape_small_outline_primary_red_bg = 0x7f0804cc;

  public static final int shape_small_solid_primary_red_bg = 0x7f0804cd;

  public static final int shape_white_fill_bg = 0x7f0804ee;

  public static final int test_custom_background = 0x7f080535;

  public static final int tooltip_frame_dark = 0x7f080537;

  public static final int tooltip_frame_light = 0x7f080538;

  /**
   * Largest value in the table, 0x7f0805e1, so every field lies between 0x7f08000d and this value.
   * The lower half of any field fits in 11 bits, since 0x5e1 is 1505.
   */
  public static final int utils_toast_bg = 0x7f0805e1;

  /**
   * Empty private constructor: it stops code outside this class from creating an instance, which
   * would hold no state because every field is static.
   */
  private R$drawable() {
  }
}
