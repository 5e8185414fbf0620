/*
 * Maps string resource names to fixed int identifiers, giving callers a compile-time checked
 * handle for each piece of display text instead of a raw number. It has only static final int
 * fields and a private constructor, so it keeps no state and needs no setup or call order. Values
 * rise down the list as the alphabetised names do, with gaps between groups. The text itself is
 * not held here; a caller passes the number to an Android string lookup to get it.
 */
package easi.customer.base.web;

/**
 * The final modifier and the private constructor make this a pure constant holder; code refers to
 * it as R$string.name and never creates an instance.
 */
public final class R$string {
    /**
     * As constant expressions, these values are inlined into callers at compile time. A changed
     * number here reaches a caller only once that caller is rebuilt, which matters if this class
     * and its users are compiled separately.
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
     * The jump from abc_toolbar_collapse_description (2131886113) to agentweb_camera (2131886220)
     * is 107, so a string ID cannot be computed by offset from a neighbour and must be looked up
     * by name.
     */
    public static final int agentweb_camera = 2131886220;
    public static final int agentweb_cancel = 2131886221;
    public static final int agentweb_click_open = 2131886222;
    public static final int agentweb_coming_soon_download = 2131886223;
    public static final int agentweb_current_downloaded_length = 2131886224;
    public static final int agentweb_current_downloading_progress = 2131886225;
    public static final int agentweb_default_page_error = 2131886226;
    public static final int agentweb_download = 2131886227;
    public static final int agentweb_download_fail = 2131886228;
    public static final int agentweb_download_task_has_been_exist = 2131886229;
    public static final int agentweb_file_chooser = 2131886230;
    public static final int agentweb_file_download = 2131886231;
    public static final int agentweb_honeycomblow = 2131886232;
    public static final int agentweb_leave = 2131886233;
    public static final int agentweb_leave_app_and_go_other_page = 2131886234;
    public static final int agentweb_loading = 2131886235;
    public static final int agentweb_max_file_length_limit = 2131886236;
    public static final int agentweb_tips = 2131886237;
    public static final int agentweb_trickter = 2131886238;
    /**
     * app_name (2131886244) sorts just before appbar_scrolling_view_behavior (2131886247) because
     * '_' precedes 'b' in character order. This shows the listing follows the plain character
     * order of the names.
     */
    public static final int app_name = 2131886244;
    public static final int appbar_scrolling_view_behavior = 2131886247;
    public static final int bottom_sheet_behavior = 2131886287;
    public static final int bottomsheet_action_expand_halfway = 2131886288;
    public static final int character_counter_content_description = 2131886329;
    public static final int character_counter_overflowed_content_description = 2131886330;
    public static final int character_counter_pattern = 2131886331;
    public static final int chip_text = 2131886394;
    public static final int clear_text_end_icon_content_description = 2131886398;
    /**
     * common_loading is 2131886440 and common_no_data is 2131886441, but common_retry is
     * 2131886443. Even names listed next to each other in one group can be numbered with a hole
     * between them.
     */
    public static final int common_error_data = 2131886424;
    public static final int common_loading = 2131886440;
    public static final int common_no_data = 2131886441;
    public static final int common_retry = 2131886443;
    public static final int dialog_cancel = 2131886548;
    public static final int dialog_confirm = 2131886552;
    public static final int error_icon_content_description = 2131886606;
    public static final int exposed_dropdown_menu_content_description = 2131886633;
    public static final int fab_transformation_scrim_behavior = 2131886634;
    public static final int fab_transformation_sheet_behavior = 2131886635;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886715;
    public static final int icon_content_description = 2131886764;
    public static final int item_view_role_description = 2131886778;
    public static final int load_end = 2131886809;
    public static final int load_failed = 2131886810;
    public static final int loading = 2131886811;
    /**
     * Every field is a bare int, so the compiler cannot catch a string ID handed to a layout call
     * or the reverse. The name shared with R$layout, which has 2131558992 there, makes that mix-up
     * easy to write.
     */
    public static final int material_clock_display_divider = 2131886842;
    public static final int material_clock_toggle_content_description = 2131886843;
    public static final int material_hour_selection = 2131886844;
    public static final int material_hour_suffix = 2131886845;
    public static final int material_minute_selection = 2131886846;
    public static final int material_minute_suffix = 2131886847;
    public static final int material_slider_range_end = 2131886848;
    public static final int material_slider_range_start = 2131886849;
    public static final int material_timepicker_am = 2131886850;
    public static final int material_timepicker_clock_mode_description = 2131886851;
    public static final int material_timepicker_hour = 2131886852;
    public static final int material_timepicker_minute = 2131886853;
    public static final int material_timepicker_pm = 2131886854;
    public static final int material_timepicker_select_time = 2131886855;
    public static final int material_timepicker_text_input_mode_description = 2131886856;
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
    public static final int password_toggle_content_description = 2131887058;
    public static final int path_password_eye = 2131887059;
    public static final int path_password_eye_mask_strike_through = 2131887060;
    public static final int path_password_eye_mask_visible = 2131887061;
    public static final int path_password_strike_through = 2131887062;
    public static final int search_menu_title = 2131887319;
    public static final int srl_component_falsify = 2131887445;
    public static final int srl_content_empty = 2131887446;
    public static final int status_bar_notification_info_overflow = 2131887470;
    /**
     * title_activity_web (2131887901) and the next entry, web_menu_open_by_browser (2131888120),
     * are 219 apart, another gap that rules out arithmetic between IDs.
     */
    public static final int title_activity_web = 2131887901;
    /**
     * These three web_menu values happen to be consecutive (2131888120 to 2131888122), but the
     * class gives no rule that neighbours stay adjacent, so each must still be read by name.
     */
    public static final int web_menu_open_by_browser = 2131888120;
    public static final int web_menu_share_to_friend = 2131888121;
    public static final int web_menu_share_to_friend_circle = 2131888122;

    /**
     * This constructor is not called anywhere in the class, so R$string cannot be instantiated
     * from outside it and only its static fields are usable.
     */
    private R$string() {
    }
}
