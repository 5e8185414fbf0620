/*
 * Maps layout names to fixed int identifiers, with one public static final constant per layout.
 * The class has no state and no methods, and its private constructor and final modifier leave it a
 * pure namespace. Every value is a compile-time constant, so Java copies it into each class that
 * reads it. Callers compiled against an older value keep that value until they are recompiled.
 * Values rise strictly in declaration order, so no two fields here share a value, and any value
 * found at run time maps back to exactly one name in this class.
 */
package au.com.ralleria.component.imapi;

/**
 * Declared final with only static members, so nothing can subclass it and every field is read
 * through the class name, as in R$layout.abc_tooltip, never through an instance.
 */
public final class R$layout {
    /**
     * The first run, from here through abc_tooltip, takes consecutive values one apart, from
     * 2131558411 up to 2131558438, so its 28 names cover exactly 28 identifiers with none skipped.
     */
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
    /**
     * custom_dialog jumps from 2131558438 to 2131558530, a gap of 92. Gaps like this mean one
     * identifier cannot be worked out from another by adding an offset, so code must refer to the
     * named field rather than doing arithmetic on a neighbour.
     */
    public static final int custom_dialog = 2131558530;
    /**
     * The design_ run carries straight on from custom_dialog at 2131558530 and fills 2131558531
     * through 2131558545 without a hole, 15 names for 15 values.
     */
    public static final int design_bottom_navigation_item = 2131558531;
    public static final int design_bottom_sheet_dialog = 2131558532;
    /**
     * Its value, 2131558533, differs from mtrl_layout_snackbar further down. Fields whose names
     * share a suffix are separate identifiers and cannot be swapped for one another.
     */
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
    /**
     * im_activity_test stands alone between two gaps, with 2131558545 before it and 2131559005
     * after it, so it is the only value in that stretch of this class.
     */
    public static final int im_activity_test = 2131558672;
    /**
     * The mtrl_ fields run from 2131559005 through 2131559032 with no holes, 28 names for 28
     * consecutive values, continuing the ascending order.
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
    /**
     * Holds 2131559021, while design_layout_snackbar holds 2131558533. The two are distinct values
     * even though the names end alike.
     */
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
     * After a jump of eight from 2131559032 to 2131559040, the notification_ run fills 2131559040
     * through 2131559054, fifteen values in a row.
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
    /**
     * The three select_dialog_ values start at 2131559102, so no field in this class is given any
     * value from 2131559055 to 2131559101.
     */
    public static final int select_dialog_item_material = 2131559102;
    public static final int select_dialog_multichoice_material = 2131559103;
    public static final int select_dialog_singlechoice_material = 2131559104;
    /**
     * Sits alone at 2131559142, with gaps both before it (from 2131559104) and after it (to
     * 2131559145).
     */
    public static final int support_simple_spinner_dropdown_item = 2131559142;
    /**
     * The test_ fields skip 2131559146: this one is 2131559145 and the next is 2131559147. Even
     * within one naming group the values need not be consecutive, which is one more reason never
     * to step from one field's value to find another.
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
    /**
     * The text_view_ run picks up directly after the last test_ value and takes 2131559155 through
     * 2131559159 without a break.
     */
    public static final int text_view_with_line_height_from_appearance = 2131559155;
    public static final int text_view_with_line_height_from_layout = 2131559156;
    public static final int text_view_with_line_height_from_style = 2131559157;
    public static final int text_view_with_theme_line_height = 2131559158;
    public static final int text_view_without_line_height = 2131559159;
    /**
     * From here to the end, 87 fields take consecutive values from 2131559171 to 2131559257 with
     * no skipped number. This is the longest unbroken run in the class.
     */
    public static final int udesk_activity_base = 2131559171;
    public static final int udesk_activity_im = 2131559172;
    public static final int udesk_activity_picture_videoplay = 2131559173;
    public static final int udesk_activity_preview = 2131559174;
    public static final int udesk_activity_select = 2131559175;
    public static final int udesk_activity_small_camera = 2131559176;
    public static final int udesk_articleactivity_view = 2131559177;
    public static final int udesk_base_webview = 2131559178;
    public static final int udesk_camera_view = 2131559179;
    public static final int udesk_confirm_pop_dialog = 2131559180;
    public static final int udesk_default_progressbar = 2131559181;
    public static final int udesk_dialog = 2131559182;
    public static final int udesk_dialog_audio_record_button = 2131559183;
    public static final int udesk_dialog_retry = 2131559184;
    public static final int udesk_emotion_layout = 2131559185;
    public static final int udesk_emotion_tab = 2131559186;
    public static final int udesk_expandlayout_xml = 2131559187;
    public static final int udesk_folder_item_view = 2131559188;
    public static final int udesk_fragment_agent = 2131559189;
    public static final int udesk_fragment_preview = 2131559190;
    public static final int udesk_fragment_robot = 2131559191;
    public static final int udesk_im_commodity_item = 2131559192;
    public static final int udesk_im_footview = 2131559193;
    public static final int udesk_img_itemview = 2131559194;
    public static final int udesk_include_func_layout = 2131559195;
    public static final int udesk_item_audio_left = 2131559196;
    public static final int udesk_item_audio_right = 2131559197;
    public static final int udesk_item_event = 2131559198;
    public static final int udesk_item_file_left = 2131559199;
    public static final int udesk_item_file_right = 2131559200;
    public static final int udesk_item_flow = 2131559201;
    public static final int udesk_item_img = 2131559202;
    public static final int udesk_item_img_txt_left = 2131559203;
    public static final int udesk_item_leave_txt_left = 2131559204;
    public static final int udesk_item_leave_txt_right = 2131559205;
    public static final int udesk_item_left = 2131559206;
    public static final int udesk_item_link = 2131559207;
    public static final int udesk_item_location = 2131559208;
    public static final int udesk_item_preview_photo = 2131559209;
    public static final int udesk_item_product = 2131559210;
    public static final int udesk_item_product_left = 2131559211;
    public static final int udesk_item_queue = 2131559212;
    public static final int udesk_item_redirect = 2131559213;
    public static final int udesk_item_reply_product = 2131559214;
    public static final int udesk_item_rich = 2131559215;
    public static final int udesk_item_right = 2131559216;
    public static final int udesk_item_smallvideo = 2131559217;
    public static final int udesk_item_struct = 2131559218;
    public static final int udesk_item_struct_table = 2131559219;
    public static final int udesk_item_template_message = 2131559220;
    public static final int udesk_item_txt_right = 2131559221;
    public static final int udesk_item_video_left = 2131559222;
    public static final int udesk_item_video_right = 2131559223;
    public static final int udesk_layout_emoji_item = 2131559224;
    public static final int udesk_layout_get_more = 2131559225;
    public static final int udesk_layout_helper_item = 2131559226;
    public static final int udesk_layout_optionagentgroup_item = 2131559227;
    public static final int udesk_line_horizontal = 2131559228;
    public static final int udesk_line_vertical = 2131559229;
    public static final int udesk_loading_view = 2131559230;
    public static final int udesk_multi_horizontal_menu_item = 2131559231;
    public static final int udesk_multi_horizontal_popmenu = 2131559232;
    public static final int udesk_options_agentgroup_view = 2131559233;
    public static final int udesk_photo_select_grid = 2131559234;
    public static final int udesk_picture_item = 2131559235;
    public static final int udesk_privew_selected_item = 2131559236;
    public static final int udesk_robot_item_question_classify = 2131559237;
    public static final int udesk_robot_item_struc_brand = 2131559238;
    public static final int udesk_robot_item_txt = 2131559239;
    public static final int udesk_robot_view_struc_brand = 2131559240;
    public static final int udesk_robot_view_tip = 2131559241;
    public static final int udesk_survy_type_express_item = 2131559242;
    public static final int udesk_survy_type_star_item = 2131559243;
    public static final int udesk_survy_type_text_item = 2131559244;
    public static final int udesk_survy_view = 2131559245;
    public static final int udesk_tag_view = 2131559246;
    public static final int udesk_text_view = 2131559247;
    public static final int udesk_title_bar = 2131559248;
    public static final int udesk_title_bar_new = 2131559249;
    public static final int udesk_view_que_classify_child = 2131559250;
    public static final int udesk_view_que_classify_group = 2131559251;
    public static final int udesk_view_que_classify_recommend = 2131559252;
    public static final int udesk_view_struc_list = 2131559253;
    public static final int udesk_view_struc_table = 2131559254;
    public static final int udesk_view_useful = 2131559255;
    public static final int udesk_zoom_imageview = 2131559256;
    /**
     * Holds 2131559257, the last and largest value here. A field added after it needs a larger
     * value if the strictly ascending order kept by every other field is to hold.
     */
    public static final int udesknavigatiion_fragment = 2131559257;

    /**
     * Private and empty, so no code outside this class can create an instance; all use goes
     * through the static fields.
     */
    private R$layout() {}
}
