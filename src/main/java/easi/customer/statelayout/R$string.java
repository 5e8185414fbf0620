/*
 * Provides int constants that name string resources, for code that looks up text by id. Each field
 * is a static final int with a constant initializer. That means its number is copied into every
 * class that reads it, and it can serve as a switch case label. The private constructor stops
 * instantiation. Values rise strictly down the list, so every name has its own number.
 */
package easi.customer.statelayout;

/**
 * Final, with only static members, so callers refer to R$string.name. Treat the field, not its
 * number, as the id, because nothing here ties one value to the next.
 */
public final class R$string {
    /**
     * The abc_ ids run consecutively from 2131886087 to 2131886113, which is twenty-seven values.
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
     * app_name jumps to 2131886244 after 2131886113, a gap of 131, so an id cannot be inferred
     * from its neighbour.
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
     * The common_ ids are not consecutive. loading is 2131886440 and no_data is 2131886441, but
     * error_data is 2131886424 and retry is 2131886443, so each must be read by name.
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
    /**
     * load_end, load_failed and loading occupy 2131886809 to 2131886811. The loading field here is
     * separate from common_loading at 2131886440, so the two names give two distinct ids.
     */
    public static final int load_end = 2131886809;
    public static final int load_failed = 2131886810;
    public static final int loading = 2131886811;
    /**
     * material_clock_display_divider shares its name with a field in R$layout, but there it is
     * 2131558992 and here it is 2131886842. The two are unrelated ids, so the class qualifier must
     * match the kind of resource the call expects.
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
    /**
     * password_toggle_content_description and the four path_password_ fields form one consecutive
     * block from 2131887058 to 2131887062.
     */
    public static final int password_toggle_content_description = 2131887058;
    public static final int path_password_eye = 2131887059;
    public static final int path_password_eye_mask_strike_through = 2131887060;
    public static final int path_password_eye_mask_visible = 2131887061;
    public static final int path_password_strike_through = 2131887062;
    public static final int search_menu_title = 2131887319;
    /**
     * The srl_ ids are 2131887445 and 2131887446. The state_ block starts at 2131887448, skipping
     * 2131887447.
     */
    public static final int srl_component_falsify = 2131887445;
    public static final int srl_content_empty = 2131887446;
    /**
     * The state_ fields run consecutively from state_desc_coupon at 2131887448 to state_title_shop
     * at 2131887469, twenty-two ids. The numbers carry no grouping of desc, nav, pos or title, so
     * code choosing text for a state must map each state to its field explicitly.
     */
    public static final int state_desc_coupon = 2131887448;
    public static final int state_desc_location = 2131887449;
    public static final int state_nav_location = 2131887450;
    public static final int state_pos_address = 2131887451;
    public static final int state_pos_cart = 2131887452;
    public static final int state_pos_collect = 2131887453;
    public static final int state_pos_coupon = 2131887454;
    public static final int state_pos_error = 2131887455;
    public static final int state_pos_location = 2131887456;
    public static final int state_pos_location_again = 2131887457;
    public static final int state_title_address = 2131887458;
    public static final int state_title_address_relative = 2131887459;
    public static final int state_title_cart = 2131887460;
    public static final int state_title_collect = 2131887461;
    public static final int state_title_coupon = 2131887462;
    public static final int state_title_goods = 2131887463;
    public static final int state_title_location = 2131887464;
    public static final int state_title_network = 2131887465;
    public static final int state_title_no_delivery_fee = 2131887466;
    public static final int state_title_none = 2131887467;
    public static final int state_title_order = 2131887468;
    public static final int state_title_shop = 2131887469;
    /**
     * At 2131887470 this is the highest value here. A change to it or to any other field reaches a
     * reading class only once that class is recompiled, because the value is inlined.
     */
    public static final int status_bar_notification_info_overflow = 2131887470;

    /**
     * Empty and private, this constructor means the class acts only as a namespace for constants
     * and is never instantiated.
     */
    private R$string() {
    }
}
