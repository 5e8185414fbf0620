package au.com.ralleria.component.designapi;

public final class R {
  public static final class layout {
    public static final int abc_action_bar_title_item = 2131558411;
    public static final int abc_action_bar_up_container = 2131558412;
    public static final int abc_action_menu_item_layout = 2131558413;
    public static final int abc_action_menu_layout = 2131558414;
    public static final int abc_action_mode_bar = 2131558415;
    public static final int abc_action_mode_close_item_material = 2131558416;
    public static final int abc_activity_chooser_view = 2131558417;
    public static final int abc_activity_chooser_view_list_item = 2131558418;
    public static final int abc_alert_dialog_button_bar_material = 2131558419;
    public static final int abc_alert_dialog_material = 2131558420;
    public static final int abc_alert_dialog_title_material = 2131558421;
    public static final int abc_cascading_menu_item_layout = 2131558422;
    public static final int abc_dialog_title_material = 2131558423;
    public static final int abc_expanded_menu_layout = 2131558424;
    public static final int abc_list_menu_item_checkbox = 2131558425;
    public static final int abc_list_menu_item_icon = 2131558426;
    public static final int abc_list_menu_item_layout = 2131558427;
    public static final int abc_list_menu_item_radio = 2131558428;
    public static final int abc_popup_menu_header_item_layout = 2131558429;
    public static final int abc_popup_menu_item_layout = 2131558430;
    public static final int abc_screen_content_include = 2131558431;
    public static final int abc_screen_simple = 2131558432;
    public static final int abc_screen_simple_overlay_action_mode = 2131558433;
    public static final int abc_screen_toolbar = 2131558434;
    public static final int abc_search_dropdown_item_icons_2line = 2131558435;
    public static final int abc_search_view = 2131558436;
    public static final int abc_select_dialog_material = 2131558437;
    public static final int abc_tooltip = 2131558438;

    public static final int custom_dialog = 2131558530;
    public static final int design_bottom_navigation_item = 2131558531;
    public static final int design_bottom_sheet_dialog = 2131558532;
    public static final int design_layout_snackbar = 2131558533;
    public static final int design_layout_snackbar_include = 2131558534;
    public static final int design_layout_tab_icon = 2131558535;
    public static final int design_layout_tab_text = 2131558536;
    public static final int design_menu_item_action_area = 2131558537;
    public static final int design_navigation_item = 2131558538;
    public static final int design_navigation_item_header = 2131558539;
    public static final int design_navigation_item_separator = 2131558540;
    public static final int design_navigation_item_subheader = 2131558541;
    public static final int design_navigation_menu = 2131558542;
    public static final int design_navigation_menu_item = 2131558543;
    public static final int design_text_input_end_icon = 2131558544;
    public static final int design_text_input_start_icon = 2131558545;
    public static final int dialog_common_layout;
    public static final int bottom_dialog_common_layout;
    public static final int item_bottom_dialog_content_list;

    public static final int layout_design_api_common_refresh_header_layout;
    public static final int layout_design_api_common_refresh_header_view;


    public static final int mtrl_alert_dialog = 2131559005;
    public static final int mtrl_alert_dialog_actions = 2131559006;
    public static final int mtrl_alert_dialog_title = 2131559007;
    public static final int mtrl_alert_select_dialog_item = 2131559008;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559009;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559010;
    public static final int mtrl_calendar_day = 2131559011;
    public static final int mtrl_calendar_day_of_week = 2131559012;
    public static final int mtrl_calendar_days_of_week = 2131559013;
    public static final int mtrl_calendar_horizontal = 2131559014;
    public static final int mtrl_calendar_month = 2131559015;
    public static final int mtrl_calendar_month_labeled = 2131559016;
    public static final int mtrl_calendar_month_navigation = 2131559017;
    public static final int mtrl_calendar_months = 2131559018;
    public static final int mtrl_calendar_vertical = 2131559019;
    public static final int mtrl_calendar_year = 2131559020;
    public static final int mtrl_layout_snackbar = 2131559021;
    public static final int mtrl_layout_snackbar_include = 2131559022;
    public static final int mtrl_picker_actions = 2131559023;
    public static final int mtrl_picker_dialog = 2131559024;
    public static final int mtrl_picker_fullscreen = 2131559025;
    public static final int mtrl_picker_header_dialog = 2131559026;
    public static final int mtrl_picker_header_fullscreen = 2131559027;
    public static final int mtrl_picker_header_selection_text = 2131559028;
    public static final int mtrl_picker_header_title_text = 2131559029;
    public static final int mtrl_picker_header_toggle = 2131559030;
    public static final int mtrl_picker_text_input_date = 2131559031;
    public static final int mtrl_picker_text_input_date_range = 2131559032;
    public static final int notification_action = 2131559040;
    public static final int notification_action_tombstone = 2131559041;
    public static final int notification_media_action = 2131559042;
    public static final int notification_media_cancel_action = 2131559043;
    public static final int notification_template_big_media = 2131559044;
    public static final int notification_template_big_media_custom = 2131559045;
    public static final int notification_template_big_media_narrow = 2131559046;
    public static final int notification_template_big_media_narrow_custom = 2131559047;
    public static final int notification_template_custom_big = 2131559048;
    public static final int notification_template_icon_group = 2131559049;
    public static final int notification_template_lines_media = 2131559050;
    public static final int notification_template_media = 2131559051;
    public static final int notification_template_media_custom = 2131559052;
    public static final int notification_template_part_chronometer = 2131559053;
    public static final int notification_template_part_time = 2131559054;
    public static final int quick_view_load_more = 2131559087;
    public static final int select_dialog_item_material = 2131559102;
    public static final int select_dialog_multichoice_material = 2131559103;
    public static final int select_dialog_singlechoice_material = 2131559104;
    public static final int support_simple_spinner_dropdown_item = 2131559142;
    public static final int test_action_chip = 2131559145;
    public static final int test_chip_zero_corner_radius = 2131559147;
    public static final int test_design_checkbox = 2131559148;
    public static final int test_design_radiobutton = 2131559149;
    public static final int test_reflow_chipgroup = 2131559150;
    public static final int test_toolbar = 2131559151;
    public static final int test_toolbar_custom_background = 2131559152;
    public static final int test_toolbar_elevation = 2131559153;
    public static final int test_toolbar_surface = 2131559154;
    public static final int text_view_with_line_height_from_appearance = 2131559155;
    public static final int text_view_with_line_height_from_layout = 2131559156;
    public static final int text_view_with_line_height_from_style = 2131559157;
    public static final int text_view_with_theme_line_height = 2131559158;
    public static final int text_view_without_line_height = 2131559159;

    static {
      bottom_dialog_common_layout = 2131558507;
      dialog_common_layout = 2131558548;
      item_bottom_dialog_content_list = 2131558680;
      layout_design_api_common_refresh_header_layout = 2131558907;
      layout_design_api_common_refresh_header_view = 2131558908;
    }

    private layout() {}
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 2131755008;
    private plurals() {}
  }



  public static final class string {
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
    public static final int app_name = 2131886244;
    public static final int appbar_scrolling_view_behavior = 2131886247;
    public static final int bottom_sheet_behavior = 2131886287;
    public static final int character_counter_content_description = 2131886329;
    public static final int character_counter_overflowed_content_description = 2131886330;
    public static final int character_counter_pattern = 2131886331;
    public static final int chip_text = 2131886394;
    public static final int clear_text_end_icon_content_description = 2131886398;
    public static final int common_loading = 2131886440;
    public static final int common_error_data = 2131886424;
    public static final int common_no_data = 2131886441;
    public static final int common_retry = 2131886443;
    public static final int dialog_confirm = 2131886552;
    public static final int dialog_cancel = 2131886548;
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


    public static final int material_slider_range_end = 2131886848;
    public static final int material_slider_range_start = 2131886849;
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

    private string() {}
  }



  public static final class xml {
    public static final int standalone_badge = 2132082694;
    public static final int standalone_badge_gravity_bottom_end = 2132082695;
    public static final int standalone_badge_gravity_bottom_start = 2132082696;
    public static final int standalone_badge_gravity_top_start = 2132082697;
    public static final int standalone_badge_offset = 2132082698;
    private xml() {}
  }



}
