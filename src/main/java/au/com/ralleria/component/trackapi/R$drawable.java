/*
 * Gives int constants for drawable resources, so code can name a drawable in Android calls that
 * take a resource ID, such as Resources.getDrawable or ImageView.setImageResource, instead of a
 * raw number. Every field is a public static final int set to a constant, which makes it a Java
 * constant variable: callers that compile against it hold a copy of the number rather than a live
 * reference. So after any value here changes, every class that reads it must be recompiled or it
 * keeps the old number. The class keeps no state and has no methods; it is only a lookup table of
 * names.
 */
package au.com.ralleria.component.trackapi;

/**
 * Declared final and given only a private constructor, so it can neither be subclassed nor
 * instantiated from outside; the fields are meant to be read through the class name alone.
 */
public final class R$drawable {
  /**
   * Every value in the table shares the upper half 0x7f08, and the values rise strictly from top
   * to bottom in the same order as the alphabetical names, so no two fields share a number. From
   * here through abc_vector_test the lower half runs without a break, from 0x000d up to 0x0062,
   * one step per line.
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
  /**
   * The run ends here at 0x7f080062; the next field, avd_hide_password, is 0x7f080064, so
   * 0x7f080063 belongs to no field in this class. Code must not work out one drawable ID by adding
   * to or subtracting from another.
   */
  public static final int abc_vector_test = 0x7f080062;
  public static final int avd_hide_password = 0x7f080064;
  public static final int avd_show_password = 0x7f080065;
  /**
   * The values jump from 0x7f080065 to 0x7f0800a0 here, then run on without a break through
   * btn_radio_on_to_off_mtrl_animation at 0x7f0800a7.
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
   * Another jump, from 0x7f0800a7 to 0x7f0800ec; the four design_ entries up to
   * design_ic_visibility_off are consecutive at 0xec through 0xef.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800ec;
  public static final int design_fab_background = 0x7f0800ed;
  public static final int design_ic_visibility = 0x7f0800ee;
  public static final int design_ic_visibility_off = 0x7f0800ef;
  /**
   * design_password_eye leaps from 0x7f0800ef to 0x7f08017f, even though its name sorts right
   * after design_ic_visibility_off. Closeness of names says nothing about closeness of values.
   */
  public static final int design_password_eye = 0x7f08017f;
  public static final int design_snackbar_background = 0x7f080180;
  /**
   * The four ic_mtrl_ entries sit at 0x7f080204 through 0x7f080207, after a jump from
   * design_snackbar_background at 0x7f080180.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080204;
  public static final int ic_mtrl_chip_checked_black = 0x7f080205;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080206;
  public static final int ic_mtrl_chip_close_circle = 0x7f080207;
  /**
   * After a jump from 0x7f080207 to 0x7f08031f, four entries run consecutively to 0x7f080322. The
   * next field skips 0x323 and 0x324.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f08031f;
  public static final int material_ic_clear_black_24dp = 0x7f080320;
  public static final int material_ic_edit_black_24dp = 0x7f080321;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080322;
  /**
   * Value 0x7f080325 follows 0x7f080322, so even among names that sort together the numbers are
   * not contiguous.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080325;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080326;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080327;
  /**
   * 0x7f080328 is skipped between material_ic_menu_arrow_up_black_24dp at 0x7f080327 and this
   * field at 0x7f080329; from here the values run without a break to navigation_empty_icon at
   * 0x7f080332.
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
   * 0x7f080333 is skipped; the twelve notification and notify entries then fill 0x7f080334 through
   * 0x7f08033f in order.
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
   * The largest jump in the table, from 0x7f08033f to 0x7f080535. Any code that checks IDs by
   * range must not assume they stay below some small bound.
   */
  public static final int test_custom_background = 0x7f080535;
  /**
   * 0x7f080536 is skipped; the two tooltip entries close the table at 0x7f080537 and 0x7f080538,
   * the highest value here.
   */
  public static final int tooltip_frame_dark = 0x7f080537;
  public static final int tooltip_frame_light = 0x7f080538;

  /**
   * Empty private constructor; because it is the only one declared, Java adds no public default,
   * and code outside this class cannot create an instance.
   */
  private R$drawable() {}
}
