/*
 * Holds a fixed table of named int values, one public static final field per name, with no methods
 * and no state that changes at run time. Each field is a compile-time constant, so the Java
 * compiler copies its value into any class that reads it instead of fetching it from here at run
 * time. A changed value therefore reaches a reader only after that reader is compiled again. The
 * order of the fields is not the order of their values, so no code should rely on a field's
 * position or on neighbouring fields holding neighbouring numbers.
 */
package au.com.ralleria.component.imapi;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated, and every field is read statically through the class name.
 */
public final class R$string {
  /**
   * The first 27 fields, down to abc_toolbar_collapse_description, take consecutive values from
   * 2131886087 to 2131886113, each one more than the field before it in the order written.
   */
  public static final int abc_action_bar_home_description = 2131886087;
  
  public static final int abc_action_bar_up_description = 2131886088;
  
  public static final int abc_action_menu_overflow_description = 2131886089;
  
  public static final int abc_action_mode_done = 2131886090;
  
  public static final int abc_activity_chooser_view_see_all = 2131886091;
  
  public static final int abc_activitychooserview_choose_application = 2131886092;
  
  public static final int abc_capital_off = 2131886093;
  
  public static final int abc_capital_on = 2131886094;
  
  public static final int abc_menu_alt_shortcut_label = 2131886095;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131886096;
  
  public static final int abc_menu_delete_shortcut_label = 2131886097;
  
  public static final int abc_menu_enter_shortcut_label = 2131886098;
  
  public static final int abc_menu_function_shortcut_label = 2131886099;
  
  public static final int abc_menu_meta_shortcut_label = 2131886100;
  
  public static final int abc_menu_shift_shortcut_label = 2131886101;
  
  public static final int abc_menu_space_shortcut_label = 2131886102;
  
  public static final int abc_menu_sym_shortcut_label = 2131886103;
  
  public static final int abc_prepend_shortcut_label = 2131886104;
  
  public static final int abc_search_hint = 2131886105;
  
  public static final int abc_searchview_description_clear = 2131886106;
  
  public static final int abc_searchview_description_query = 2131886107;
  
  public static final int abc_searchview_description_search = 2131886108;
  
  public static final int abc_searchview_description_submit = 2131886109;
  
  public static final int abc_searchview_description_voice = 2131886110;
  
  public static final int abc_shareactionprovider_share_with = 2131886111;
  
  public static final int abc_shareactionprovider_share_with_application = 2131886112;
  
  public static final int abc_toolbar_collapse_description = 2131886113;
  
  /**
   * The consecutive run ends here: add_bolcked_tips holds 2131886125, twelve past the 2131886113
   * above, so the size of a gap between neighbouring fields carries no meaning in this table.
   */
  public static final int add_bolcked_tips = 2131886125;
  
  public static final int appbar_scrolling_view_behavior = 2131886247;
  
  public static final int audio_denied = 2131886259;
  
  /**
   * aduido_denied holds 2131886180, which is lower than the 2131886259 of audio_denied just above
   * it, so a field written later can hold a smaller value than one written earlier.
   */
  public static final int aduido_denied = 2131886180;
  
  public static final int bottom_sheet_behavior = 2131886287;
  
  public static final int call_denied = 2131886318;
  
  public static final int camera_denied = 2131886319;
  
  public static final int camera_view_tips = 2131886320;
  
  public static final int character_counter_content_description = 2131886329;
  
  public static final int character_counter_overflowed_content_description = 2131886330;
  
  public static final int character_counter_pattern = 2131886331;
  
  public static final int chip_text = 2131886394;
  
  public static final int clear_text_end_icon_content_description = 2131886398;
  
  public static final int error_icon_content_description = 2131886606;
  
  public static final int exposed_dropdown_menu_content_description = 2131886633;
  
  public static final int fab_transformation_scrim_behavior = 2131886634;
  
  public static final int fab_transformation_sheet_behavior = 2131886635;
  
  public static final int file = 2131886641;
  
  public static final int file_denied = 2131886642;
  
  public static final int funtion_camera = 2131886668;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131886715;
  
  public static final int icon_content_description = 2131886764;
  
  public static final int item_view_role_description = 2131886778;
  
  public static final int location = 2131886812;
  
  public static final int location_denied = 2131886813;
  
  public static final int material_slider_range_end = 2131886848;
  
  public static final int material_slider_range_start = 2131886849;
  
  public static final int move_up_cancel = 2131886879;
  
  public static final int mtrl_badge_numberless_content_description = 2131886893;
  
  public static final int mtrl_chip_close_icon_content_description = 2131886894;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131886895;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131886896;
  
  /**
   * The 31 mtrl_picker_ fields from here to mtrl_picker_toggle_to_year_selection run without gaps
   * from 2131886897 to 2131886927, so each value is the one above it plus one.
   */
  public static final int mtrl_picker_a11y_next_month = 2131886897;
  
  public static final int mtrl_picker_a11y_prev_month = 2131886898;
  
  public static final int mtrl_picker_announce_current_selection = 2131886899;
  
  public static final int mtrl_picker_cancel = 2131886900;
  
  public static final int mtrl_picker_confirm = 2131886901;
  
  public static final int mtrl_picker_date_header_selected = 2131886902;
  
  public static final int mtrl_picker_date_header_title = 2131886903;
  
  public static final int mtrl_picker_date_header_unselected = 2131886904;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131886905;
  
  public static final int mtrl_picker_invalid_format = 2131886906;
  
  public static final int mtrl_picker_invalid_format_example = 2131886907;
  
  public static final int mtrl_picker_invalid_format_use = 2131886908;
  
  public static final int mtrl_picker_invalid_range = 2131886909;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131886910;
  
  public static final int mtrl_picker_out_of_range = 2131886911;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131886912;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131886913;
  
  public static final int mtrl_picker_range_header_selected = 2131886914;
  
  public static final int mtrl_picker_range_header_title = 2131886915;
  
  public static final int mtrl_picker_range_header_unselected = 2131886916;
  
  public static final int mtrl_picker_save = 2131886917;
  
  public static final int mtrl_picker_text_input_date_hint = 2131886918;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886919;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886920;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131886921;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131886922;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131886923;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886924;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131886925;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886926;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131886927;
  
  public static final int nav_app_bar_navigate_up_description = 2131886931;
  
  public static final int nav_app_bar_open_drawer_description = 2131886932;
  
  /**
   * password_toggle_content_description and the four path_password_ fields after it form one more
   * unbroken run, 2131887058 through 2131887062.
   */
  public static final int password_toggle_content_description = 2131887058;
  
  public static final int path_password_eye = 2131887059;
  
  public static final int path_password_eye_mask_strike_through = 2131887060;
  
  public static final int path_password_eye_mask_visible = 2131887061;
  
  public static final int path_password_strike_through = 2131887062;
  
  public static final int photo = 2131887135;
  
  public static final int photo_denied = 2131887136;
  
  public static final int press_record = 2131887179;
  
  public static final int record_to_short = 2131887274;
  
  public static final int release_cancel = 2131887301;
  
  public static final int release_end = 2131887302;
  
  public static final int search_menu_title = 2131887319;
  
  /**
   * The summit_ fields and survy below hold 2131887877 to 2131887882 yet are written before
   * status_bar_notification_info_overflow, whose 2131887470 is smaller. No field in this class
   * holds 2131887881, so that run has a single hole between summit_remark and survy.
   */
  public static final int service_valuation = 2131887332;
  
  public static final int summit_must_remark = 2131887877;
  
  public static final int summit_must_survey = 2131887878;
  
  public static final int summit_out_of_range = 2131887879;
  
  public static final int summit_remark = 2131887880;
  
  public static final int survy = 2131887882;
  
  public static final int status_bar_notification_info_overflow = 2131887470;
  
  /**
   * The 110 udesk_ fields from here to udesk_voice_init form the longest unbroken run in the
   * table, climbing by one from 2131887973 to 2131888082 in the order written.
   */
  public static final int udesk_agent_connecting = 2131887973;
  
  public static final int udesk_agent_connecting_error_net_uavailabl = 2131887974;
  
  public static final int udesk_agent_inti = 2131887975;
  
  public static final int udesk_all_video = 2131887976;
  
  public static final int udesk_answer_has_survey = 2131887977;
  
  public static final int udesk_api_error = 2131887978;
  
  public static final int udesk_asr_close = 2131887979;
  
  public static final int udesk_asr_fail = 2131887980;
  
  public static final int udesk_audio_permission_error = 2131887981;
  
  public static final int udesk_can_not_be_evaluated = 2131887982;
  
  public static final int udesk_can_not_be_video = 2131887983;
  
  public static final int udesk_cancel = 2131887984;
  
  public static final int udesk_change_group = 2131887985;
  
  public static final int udesk_clean = 2131887986;
  
  public static final int udesk_close_chart = 2131887987;
  
  public static final int udesk_collapse = 2131887988;
  
  public static final int udesk_common = 2131887989;
  
  public static final int udesk_copy = 2131887990;
  
  public static final int udesk_customer_leavemsg = 2131887991;
  
  public static final int udesk_download_failure = 2131887992;
  
  public static final int udesk_edit_content = 2131887993;
  
  public static final int udesk_edit_hint_msg = 2131887994;
  
  public static final int udesk_error = 2131887995;
  
  public static final int udesk_expand = 2131887996;
  
  public static final int udesk_fail_save_image = 2131887997;
  
  public static final int udesk_file_not_exist = 2131887998;
  
  public static final int udesk_file_to_large = 2131887999;
  
  public static final int udesk_get_more_history = 2131888000;
  
  public static final int udesk_gps_downfile_tips = 2131888001;
  
  public static final int udesk_gps_tips = 2131888002;
  
  public static final int udesk_has_bad_net = 2131888003;
  
  public static final int udesk_has_downed = 2131888004;
  
  public static final int udesk_has_download = 2131888005;
  
  public static final int udesk_has_not_open_robot = 2131888006;
  
  public static final int udesk_has_send = 2131888007;
  
  public static final int udesk_has_survey = 2131888008;
  
  public static final int udesk_has_uncomplete_tip = 2131888009;
  
  public static final int udesk_has_wrong_net = 2131888010;
  
  public static final int udesk_helper_loadding = 2131888011;
  
  public static final int udesk_im_record_error = 2131888012;
  
  public static final int udesk_im_time_format_dby = 2131888013;
  
  public static final int udesk_im_time_format_yday = 2131888014;
  
  public static final int udesk_img_video = 2131888015;
  
  public static final int udesk_in_the_line = 2131888016;
  
  public static final int udesk_in_the_line_max_send = 2131888017;
  
  public static final int udesk_input_recommendation = 2131888018;
  
  public static final int udesk_label_customer_offline = 2131888019;
  
  public static final int udesk_label_hint_cancel = 2131888020;
  
  public static final int udesk_label_no_sd = 2131888021;
  
  public static final int udesk_label_search_fail = 2131888022;
  
  public static final int udesk_label_send_commondity_link = 2131888023;
  
  public static final int udesk_loading_more = 2131888024;
  
  public static final int udesk_max_tips = 2131888025;
  
  public static final int udesk_msg_busy_default_to_form = 2131888026;
  
  public static final int udesk_msg_busyline_to_form = 2131888027;
  
  public static final int udesk_msg_busyline_to_wait = 2131888028;
  
  public static final int udesk_msg_offline_to_form = 2131888029;
  
  public static final int udesk_navi_helper_input_hint = 2131888030;
  
  public static final int udesk_navi_helper_title_main = 2131888031;
  
  public static final int udesk_navi_open_im = 2131888032;
  
  public static final int udesk_no_app_handle = 2131888033;
  
  public static final int udesk_no_more_history = 2131888034;
  
  public static final int udesk_no_network = 2131888035;
  
  public static final int udesk_no_sdktoken = 2131888036;
  
  public static final int udesk_no_set_survey = 2131888037;
  
  public static final int udesk_nonexistent_agent = 2131888038;
  
  public static final int udesk_nonexistent_groupId = 2131888039;
  
  public static final int udesk_offline = 2131888040;
  
  public static final int udesk_offline_reply_msg = 2131888041;
  
  public static final int udesk_ok = 2131888042;
  
  public static final int udesk_online = 2131888043;
  
  public static final int udesk_options_agentgroup = 2131888044;
  
  public static final int udesk_original_photos = 2131888045;
  
  public static final int udesk_photo_pre = 2131888046;
  
  public static final int udesk_please_talk = 2131888047;
  
  public static final int udesk_press_speak = 2131888048;
  
  public static final int udesk_release_to_get_more = 2131888049;
  
  public static final int udesk_remark_must = 2131888050;
  
  public static final int udesk_resend_msg = 2131888051;
  
  public static final int udesk_robot_recommendation_question = 2131888052;
  
  public static final int udesk_robot_survey = 2131888053;
  
  public static final int udesk_robot_title = 2131888054;
  
  public static final int udesk_rollback_tips = 2131888055;
  
  public static final int udesk_satisfy_evaluation = 2131888056;
  
  public static final int udesk_satisfy_evaluation_remark = 2131888057;
  
  public static final int udesk_satisfy_evaluation_title = 2131888058;
  
  public static final int udesk_save = 2131888059;
  
  public static final int udesk_selector_action_done_photo_pre = 2131888060;
  
  public static final int udesk_selector_action_done_photos = 2131888061;
  
  public static final int udesk_selector_photo_index_num = 2131888062;
  
  public static final int udesk_selector_photos = 2131888063;
  
  public static final int udesk_send_message = 2131888064;
  
  public static final int udesk_send_message_empty = 2131888065;
  
  public static final int udesk_service = 2131888066;
  
  public static final int udesk_service_line = 2131888067;
  
  public static final int udesk_service_offline = 2131888068;
  
  public static final int udesk_statify = 2131888069;
  
  public static final int udesk_success_save_image = 2131888070;
  
  public static final int udesk_sure = 2131888071;
  
  public static final int udesk_survey_done = 2131888072;
  
  public static final int udesk_survey_error = 2131888073;
  
  public static final int udesk_thanks_survy = 2131888074;
  
  public static final int udesk_titlebar_back = 2131888075;
  
  public static final int udesk_too_short = 2131888076;
  
  public static final int udesk_transfer_out_of_data = 2131888077;
  
  public static final int udesk_transfer_person = 2131888078;
  
  public static final int udesk_transfer_success = 2131888079;
  
  public static final int udesk_unstatify = 2131888080;
  
  public static final int udesk_upload_img_error = 2131888081;
  
  public static final int udesk_voice_init = 2131888082;
  
  /**
   * video and wait_try_again close the table with 2131888115 and 2131888116, the largest values
   * here, 33 past the 2131888082 of udesk_voice_init.
   */
  public static final int video = 2131888115;
  
  public static final int wait_try_again = 2131888116;
  
  /**
   * Private and empty, so no code outside the class can create an instance, and nothing inside
   * does.
   */
  private R$string() {}
}
