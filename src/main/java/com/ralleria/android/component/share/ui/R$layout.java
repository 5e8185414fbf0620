/*
 * Maps each layout name to a fixed int identifier through public static final fields that other
 * code reads by name, such as R$layout.dialog_share_menu. The fields share no mutable state and
 * need no call order, because every value is fixed at compile time and never reassigned. Holding
 * the numbers as named constants lets callers refer to a layout without repeating the raw int. The
 * private constructor keeps the class a holder of values only.
 */
package com.ralleria.android.component.share.ui;

/**
 * Declared final with only static members, so it cannot be subclassed and is never meant to be
 * instantiated; every use goes through the class name.
 */
public final class R$layout {
   /**
    * Each initializer is a constant expression, so the Java compiler copies the number into any
    * class that reads the field instead of reading it at run time. If a value here changes,
    * callers compiled earlier keep the old number until they are recompiled too.
    */
   public static final int abc_action_bar_title_item = 2131558411;
   /**
    * Because these are constant variables, they can serve as case labels in a switch over a layout
    * id; a non-final or non-constant field could not be used that way.
    */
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
   /**
    * Values climb in declaration order but are not contiguous: abc_tooltip is 2131558438 while the
    * next field, bottom_dialog_common_layout, is 2131558507, a step of 69. An id therefore cannot
    * be computed from a neighbour by counting fields.
    */
   public static final int bottom_dialog_common_layout = 2131558507;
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
   public static final int dialog_common_layout = 2131558548;
   public static final int dialog_share_menu = 2131558572;
   public static final int item_bottom_dialog_content_list = 2131558680;
   public static final int item_menu = 2131558770;
   public static final int layout_design_api_common_refresh_header_layout = 2131558907;
   public static final int layout_design_api_common_refresh_header_view = 2131558908;
   /**
    * The whole list is strictly ascending, so no two fields share a value, and a lookup from a
    * number back to a field name in this class finds at most one match; for example, 2131559005
    * resolves only to mtrl_alert_dialog.
    */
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
   /**
    * All values here lie between 2131558411 and 2131559159, well under Integer.MAX_VALUE of
    * 2147483647. They are therefore positive, and comparisons or sorting by value behave as plain
    * int ordering.
    */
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
   /**
    * Even within a run of similar names the step can exceed one: test_action_chip is 2131559145
    * and test_chip_zero_corner_radius is 2131559147. A shared prefix does not guarantee
    * consecutive numbers.
    */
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

   /**
    * This private constructor is the only one declared, so no code outside the class can create an
    * instance; together with final on the class, the static fields remain the sole way to use it.
    */
   private R$layout() {
   }
}
