/*
 * Gives other code one int constant per string name, read as R$string.name. The values rise
 * strictly with the alphabetical order of the names and none repeats, so each value maps back to
 * exactly one name here. Every field has a constant initializer, making each a compile-time
 * constant that Java copies into any class reading it; a changed value reaches those classes only
 * when they are recompiled. The class is final and its only constructor is private, so it is used
 * only through its static fields.
 */
package au.com.ralleria.component.pushapi;

public final class R$string {
    /**
     * The 27 abc_ entries take the unbroken run 2131886087 through 2131886113.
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
     * The value jumps from 2131886113 to 2131886244 here, and app_name comes before
     * appbar_scrolling_view_behavior because the underscore sorts before the letter b.
     */
    public static final int app_name = 2131886244;
    public static final int appbar_scrolling_view_behavior = 2131886247;
    public static final int bottom_sheet_behavior = 2131886287;
    /**
     * The three character_counter_ entries take 2131886329 through 2131886331.
     */
    public static final int character_counter_content_description = 2131886329;
    public static final int character_counter_overflowed_content_description = 2131886330;
    public static final int character_counter_pattern = 2131886331;
    public static final int chip_text = 2131886394;
    public static final int clear_text_end_icon_content_description = 2131886398;
    /**
     * The 15 common_google_play_services_ entries run unbroken from 2131886425 to 2131886439.
     * common_open_on_phone then skips to 2131886442, and the two common_signin_ entries take
     * 2131886444 and 2131886445.
     */
    public static final int common_google_play_services_enable_button = 2131886425;
    public static final int common_google_play_services_enable_text = 2131886426;
    public static final int common_google_play_services_enable_title = 2131886427;
    public static final int common_google_play_services_install_button = 2131886428;
    public static final int common_google_play_services_install_text = 2131886429;
    public static final int common_google_play_services_install_title = 2131886430;
    public static final int common_google_play_services_notification_channel_name = 2131886431;
    public static final int common_google_play_services_notification_ticker = 2131886432;
    public static final int common_google_play_services_unknown_issue = 2131886433;
    public static final int common_google_play_services_unsupported_text = 2131886434;
    public static final int common_google_play_services_update_button = 2131886435;
    public static final int common_google_play_services_update_text = 2131886436;
    public static final int common_google_play_services_update_title = 2131886437;
    public static final int common_google_play_services_updating_text = 2131886438;
    public static final int common_google_play_services_wear_update_text = 2131886439;
    public static final int common_open_on_phone = 2131886442;
    public static final int common_signin_button_text = 2131886444;
    public static final int common_signin_button_text_long = 2131886445;
    public static final int error_icon_content_description = 2131886606;
    public static final int exposed_dropdown_menu_content_description = 2131886633;
    /**
     * The two fab_transformation_ entries continue straight on from
     * exposed_dropdown_menu_content_description's 2131886633.
     */
    public static final int fab_transformation_scrim_behavior = 2131886634;
    public static final int fab_transformation_sheet_behavior = 2131886635;
    public static final int fcm_fallback_notification_channel_label = 2131886640;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886715;
    /**
     * The hms_ entries run unbroken from 2131886734 to 2131886747.
     */
    public static final int hms_abort = 2131886734;
    public static final int hms_abort_message = 2131886735;
    public static final int hms_bindfaildlg_message = 2131886736;
    public static final int hms_bindfaildlg_title = 2131886737;
    public static final int hms_cancel = 2131886738;
    public static final int hms_check_failure = 2131886739;
    public static final int hms_checking = 2131886740;
    public static final int hms_confirm = 2131886741;
    public static final int hms_download_failure = 2131886742;
    public static final int hms_download_no_space = 2131886743;
    public static final int hms_download_retry = 2131886744;
    public static final int hms_downloading_loading = 2131886745;
    public static final int hms_install = 2131886746;
    public static final int hms_install_message = 2131886747;
    /**
     * After hms_install_message, 2131886748 is skipped; the hms_push_ entries and hms_retry fill
     * 2131886749 through 2131886752.
     */
    public static final int hms_push_channel = 2131886749;
    public static final int hms_push_google = 2131886750;
    public static final int hms_push_vmall = 2131886751;
    public static final int hms_retry = 2131886752;
    /**
     * 2131886753 is skipped again before the hms_update entries, which end at 2131886759.
     */
    public static final int hms_update = 2131886754;
    public static final int hms_update_continue = 2131886755;
    public static final int hms_update_message = 2131886756;
    public static final int hms_update_message_new = 2131886757;
    public static final int hms_update_nettype = 2131886758;
    public static final int hms_update_title = 2131886759;
    public static final int icon_content_description = 2131886764;
    public static final int item_view_role_description = 2131886778;
    /**
     * range_end gets the lower value (2131886848) and range_start the higher (2131886849) only
     * because end sorts before start.
     */
    public static final int material_slider_range_end = 2131886848;
    public static final int material_slider_range_start = 2131886849;
    /**
     * The 35 mtrl_ entries run unbroken from 2131886893 to 2131886927.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886893;
    public static final int mtrl_chip_close_icon_content_description = 2131886894;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886895;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886896;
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
    /**
     * Alphabetical order again decides the values: only_end_selected takes 2131886912 and
     * only_start_selected 2131886913.
     */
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
     * password_toggle_content_description takes 2131887058, and the four path_password_ entries
     * follow unbroken from 2131887059 to 2131887062.
     */
    public static final int password_toggle_content_description = 2131887058;
    public static final int path_password_eye = 2131887059;
    public static final int path_password_eye_mask_strike_through = 2131887060;
    public static final int path_password_eye_mask_visible = 2131887061;
    public static final int path_password_strike_through = 2131887062;
    /**
     * push_cat_body (2131887219) comes before push_cat_head (2131887220) because body sorts before
     * head.
     */
    public static final int push_cat_body = 2131887219;
    public static final int push_cat_head = 2131887220;
    public static final int search_menu_title = 2131887319;
    public static final int status_bar_notification_info_overflow = 2131887470;
    /**
     * The 23 upsdk_ entries run unbroken from 2131888088 to 2131888110, the highest values in the
     * class.
     */
    public static final int upsdk_app_download_info_new = 2131888088;
    public static final int upsdk_app_download_installing = 2131888089;
    public static final int upsdk_app_size = 2131888090;
    public static final int upsdk_app_version = 2131888091;
    public static final int upsdk_appstore_install = 2131888092;
    public static final int upsdk_cancel = 2131888093;
    public static final int upsdk_checking_update_prompt = 2131888094;
    public static final int upsdk_choice_update = 2131888095;
    public static final int upsdk_detail = 2131888096;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131888097;
    public static final int upsdk_mobile_dld_warn = 2131888098;
    public static final int upsdk_no_available_network_prompt_toast = 2131888099;
    public static final int upsdk_ota_app_name = 2131888100;
    public static final int upsdk_ota_cancel = 2131888101;
    public static final int upsdk_ota_force_cancel_new = 2131888102;
    public static final int upsdk_ota_notify_updatebtn = 2131888103;
    public static final int upsdk_ota_title = 2131888104;
    public static final int upsdk_storage_utils = 2131888105;
    public static final int upsdk_store_url = 2131888106;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131888107;
    public static final int upsdk_third_app_dl_install_failed = 2131888108;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131888109;
    public static final int upsdk_update_check_no_new_version = 2131888110;

    /**
     * The only constructor is private, which blocks instances from outside the class.
     */
    private R$string() {
    }
}
