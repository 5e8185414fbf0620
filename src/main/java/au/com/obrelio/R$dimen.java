/*
 * Holds a fixed table of named int constants and nothing else: the class is final, its only
 * constructor is private and empty, and every member is a public static final int set from a
 * literal. Code elsewhere reads a value by naming the field, so the names are the contract and the
 * numbers are what that code receives. Each initialiser is a constant expression, so Java copies
 * the number into every class that reads it when that class is compiled. Editing a number here
 * therefore changes nothing in classes already compiled until they are rebuilt. Down the list the
 * values only ever rise and never repeat, but they do not rise by a fixed step, so no constant can
 * be reached by arithmetic on another.
 */
package au.com.obrelio;

/**
 * Being final, the class cannot be subclassed, and with no instance members it serves only as a
 * namespace for the constants below. Each one is read as R$dimen plus the field name. There is no
 * lookup by number and no enumeration, so finding the name for a given value would mean scanning
 * the fields by reflection.
 */
public final class R$dimen {

    /**
     * This field holds the lowest value in the table, 2131165207. From here the values rise by
     * exactly one per field for 79 fields, ending at action_bar_size with 2131165285, since
     * 2131165285 minus 2131165207 plus one is 79. That run is a property of these particular
     * numbers, not a rule the class enforces, and it breaks right after it ends.
     */
    public final static int abc_action_bar_content_inset_material = 2131165207;
    public final static int abc_action_bar_content_inset_with_nav = 2131165208;
    public final static int abc_action_bar_default_height_material = 2131165209;
    public final static int abc_action_bar_default_padding_end_material = 2131165210;
    public final static int abc_action_bar_default_padding_start_material = 2131165211;
    public final static int abc_action_bar_elevation_material = 2131165212;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131165213;
    public final static int abc_action_bar_overflow_padding_end_material = 2131165214;
    public final static int abc_action_bar_overflow_padding_start_material = 2131165215;
    public final static int abc_action_bar_stacked_max_height = 2131165216;
    public final static int abc_action_bar_stacked_tab_max_width = 2131165217;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165218;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131165219;
    public final static int abc_action_button_min_height_material = 2131165220;
    public final static int abc_action_button_min_width_material = 2131165221;
    public final static int abc_action_button_min_width_overflow_material = 2131165222;
    public final static int abc_alert_dialog_button_bar_height = 2131165223;
    public final static int abc_alert_dialog_button_dimen = 2131165224;
    public final static int abc_button_inset_horizontal_material = 2131165225;
    public final static int abc_button_inset_vertical_material = 2131165226;
    public final static int abc_button_padding_horizontal_material = 2131165227;
    public final static int abc_button_padding_vertical_material = 2131165228;

    /**
     * The blank line above groups fields for reading only and marks no jump in numbering.
     * abc_button_padding_vertical_material holds 2131165228 and this field holds 2131165229, one
     * higher, so the run of single steps carries straight across the break.
     */
    public final static int abc_cascading_menus_min_smallest_width = 2131165229;
    public final static int abc_config_prefDialogWidth = 2131165230;
    public final static int abc_control_corner_material = 2131165231;
    public final static int abc_control_inset_material = 2131165232;
    public final static int abc_control_padding_material = 2131165233;
    public final static int abc_dialog_corner_radius_material = 2131165234;
    public final static int abc_dialog_fixed_height_major = 2131165235;
    public final static int abc_dialog_fixed_height_minor = 2131165236;
    public final static int abc_dialog_fixed_width_major = 2131165237;
    public final static int abc_dialog_fixed_width_minor = 2131165238;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165239;
    public final static int abc_dialog_list_padding_top_no_title = 2131165240;
    public final static int abc_dialog_min_width_major = 2131165241;
    public final static int abc_dialog_min_width_minor = 2131165242;

    public final static int abc_dialog_padding_material = 2131165243;
    public final static int abc_dialog_padding_top_material = 2131165244;
    public final static int abc_dialog_title_divider_material = 2131165245;
    /**
     * These two neighbouring fields hold 2131165246 and 2131165247, and no two fields anywhere in
     * the table share a value. Because of that, any set of these constants can serve together as
     * case labels in one switch statement. Java rejects duplicate case constants at compile time,
     * so such a switch compiles only while every value stays distinct.
     */
    public final static int abc_disabled_alpha_material_dark = 2131165246;
    public final static int abc_disabled_alpha_material_light = 2131165247;
    public final static int abc_dropdownitem_icon_width = 2131165248;
    public final static int abc_dropdownitem_text_padding_left = 2131165249;
    public final static int abc_dropdownitem_text_padding_right = 2131165250;
    public final static int abc_edit_text_inset_bottom_material = 2131165251;
    public final static int abc_edit_text_inset_horizontal_material = 2131165252;
    public final static int abc_edit_text_inset_top_material = 2131165253;
    public final static int abc_floating_window_z = 2131165254;
    public final static int abc_list_item_height_large_material = 2131165255;
    public final static int abc_list_item_height_material = 2131165256;
    public final static int abc_list_item_height_small_material = 2131165257;
    public final static int abc_list_item_padding_horizontal_material = 2131165258;

    /**
     * The step of one still holds here: abc_list_item_padding_horizontal_material ends the
     * previous group at 2131165258 and this field starts the next at 2131165259.
     */
    public final static int abc_panel_menu_list_width = 2131165259;
    public final static int abc_progress_bar_height_material = 2131165260;
    public final static int abc_search_view_preferred_height = 2131165261;
    public final static int abc_search_view_preferred_width = 2131165262;
    public final static int abc_seekbar_track_background_height_material = 2131165263;
    public final static int abc_seekbar_track_progress_height_material = 2131165264;
    public final static int abc_select_dialog_padding_start_material = 2131165265;
    public final static int abc_switch_padding = 2131165266;
    public final static int abc_text_size_body_1_material = 2131165267;

    public final static int abc_text_size_body_2_material = 2131165268;
    public final static int abc_text_size_button_material = 2131165269;
    public final static int abc_text_size_caption_material = 2131165270;
    public final static int abc_text_size_display_1_material = 2131165271;
    public final static int abc_text_size_display_2_material = 2131165272;
    public final static int abc_text_size_display_3_material = 2131165273;
    public final static int abc_text_size_display_4_material = 2131165274;
    public final static int abc_text_size_headline_material = 2131165275;
    public final static int abc_text_size_large_material = 2131165276;
    public final static int abc_text_size_medium_material = 2131165277;
    public final static int abc_text_size_menu_header_material = 2131165278;
    public final static int abc_text_size_menu_material = 2131165279;
    public final static int abc_text_size_small_material = 2131165280;

    /**
     * abc_text_size_small_material holds 2131165280 and this field holds 2131165281, continuing
     * the same run. Four fields later the run stops at 2131165285.
     */
    public final static int abc_text_size_subhead_material = 2131165281;
    public final static int abc_text_size_subtitle_material_toolbar = 2131165282;
    public final static int abc_text_size_title_material = 2131165283;
    public final static int abc_text_size_title_material_toolbar = 2131165284;
    public final static int action_bar_size = 2131165285;
    /**
     * The first gap in the numbering. action_bar_size holds 2131165285 and this field jumps to
     * 2131165330, so 44 values in between belong to no field. Code must not assume that the value
     * one above an existing constant is also one of these constants.
     */
    public final static int appcompat_dialog_background_inset = 2131165330;
    /**
     * A second gap: from 2131165330 on the field above to 2131165369 here is a step of 39. The
     * next two fields, 2131165370 and 2131165371, go back to steps of one.
     */
    public final static int cardview_compat_inset_shadow = 2131165369;
    public final static int cardview_default_elevation = 2131165370;
    public final static int cardview_default_radius = 2131165371;
    /**
     * The value rises from 2131165371 on cardview_default_radius to 2131165409 here, a step of 38.
     * The numbering then runs consecutively through 2131165415.
     */
    public final static int compat_button_inset_horizontal_material = 2131165409;
    public final static int compat_button_inset_vertical_material = 2131165410;
    public final static int compat_button_padding_horizontal_material = 2131165411;
    public final static int compat_button_padding_vertical_material = 2131165412;
    public final static int compat_control_corner_material = 2131165413;

    public final static int compat_notification_large_icon_max_height = 2131165414;
    public final static int compat_notification_large_icon_max_width = 2131165415;
    /**
     * This field sits alone between two gaps. It rises 13 from
     * compat_notification_large_icon_max_width at 2131165415 to 2131165428, and the field after it
     * rises 6 more to 2131165434.
     */
    public final static int default_dimension = 2131165428;
    public final static int design_appbar_elevation = 2131165434;
    public final static int design_bottom_navigation_active_item_max_width = 2131165435;
    public final static int design_bottom_navigation_active_item_min_width = 2131165436;
    public final static int design_bottom_navigation_active_text_size = 2131165437;
    public final static int design_bottom_navigation_elevation = 2131165438;
    public final static int design_bottom_navigation_height = 2131165439;
    public final static int design_bottom_navigation_icon_size = 2131165440;
    public final static int design_bottom_navigation_item_max_width = 2131165441;
    public final static int design_bottom_navigation_item_min_width = 2131165442;
    /**
     * Even inside a group of similar names the numbering can skip a single value.
     * design_bottom_navigation_item_min_width holds 2131165442 and this field holds 2131165444, so
     * 2131165443 belongs to no field. A loop stepping by one from the group's first constant would
     * land on that unused value.
     */
    public final static int design_bottom_navigation_margin = 2131165444;
    public final static int design_bottom_navigation_shadow_height = 2131165445;

    /**
     * The step of one resumes after the skip above. design_bottom_navigation_shadow_height holds
     * 2131165445 and this field holds 2131165446, and the run continues through 2131165480 on
     * design_textinput_caption_translate_y.
     */
    public final static int design_bottom_navigation_text_size = 2131165446;
    public final static int design_bottom_sheet_elevation = 2131165447;
    public final static int design_bottom_sheet_modal_elevation = 2131165448;
    public final static int design_bottom_sheet_peek_height_min = 2131165449;
    public final static int design_fab_border_width = 2131165450;
    public final static int design_fab_elevation = 2131165451;
    public final static int design_fab_image_size = 2131165452;
    public final static int design_fab_size_mini = 2131165453;
    public final static int design_fab_size_normal = 2131165454;
    public final static int design_fab_translation_z_hovered_focused = 2131165455;
    public final static int design_fab_translation_z_pressed = 2131165456;

    public final static int design_navigation_elevation = 2131165457;
    public final static int design_navigation_icon_padding = 2131165458;
    public final static int design_navigation_icon_size = 2131165459;
    public final static int design_navigation_item_horizontal_padding = 2131165460;
    public final static int design_navigation_item_icon_padding = 2131165461;
    public final static int design_navigation_max_width = 2131165462;
    public final static int design_navigation_padding_bottom = 2131165463;
    public final static int design_navigation_separator_vertical_padding = 2131165464;
    public final static int design_snackbar_action_inline_max_width = 2131165465;
    public final static int design_snackbar_action_text_color_alpha = 2131165466;
    public final static int design_snackbar_background_corner_radius = 2131165467;
    public final static int design_snackbar_elevation = 2131165468;
    public final static int design_snackbar_extra_spacing_horizontal = 2131165469;

    public final static int design_snackbar_max_width = 2131165470;
    public final static int design_snackbar_min_width = 2131165471;
    public final static int design_snackbar_padding_horizontal = 2131165472;
    public final static int design_snackbar_padding_vertical = 2131165473;
    public final static int design_snackbar_padding_vertical_2lines = 2131165474;
    public final static int design_snackbar_text_size = 2131165475;
    public final static int design_tab_max_width = 2131165476;
    public final static int design_tab_scrollable_min_width = 2131165477;
    public final static int design_tab_text_size = 2131165478;
    public final static int design_tab_text_size_2line = 2131165479;

    public final static int design_textinput_caption_translate_y = 2131165480;
    /**
     * Two gaps fall close together here. design_textinput_caption_translate_y holds 2131165480 and
     * this field holds 2131165485, a step of 5. Two fields later fastscroll_default_thickness
     * jumps from 2131165486 to 2131165504, a step of 18.
     */
    public final static int disabled_alpha_material_dark = 2131165485;
    public final static int disabled_alpha_material_light = 2131165486;
    public final static int fastscroll_default_thickness = 2131165504;
    public final static int fastscroll_margin = 2131165505;
    public final static int fastscroll_minimum_range = 2131165506;
    /**
     * From fastscroll_minimum_range at 2131165506 to this field at 2131165529 is a step of 23. The
     * next seven fields then run consecutively up to 2131165535.
     */
    public final static int highlight_alpha_material_colored = 2131165529;
    public final static int highlight_alpha_material_dark = 2131165530;
    public final static int highlight_alpha_material_light = 2131165531;
    public final static int hint_alpha_material_dark = 2131165532;

    public final static int hint_alpha_material_light = 2131165533;
    public final static int hint_pressed_alpha_material_dark = 2131165534;
    public final static int hint_pressed_alpha_material_light = 2131165535;
    /**
     * The run above ends at 2131165535 and this field jumps to 2131165544, a step of 9. It is
     * followed by 2131165545 and 2131165546.
     */
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165544;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131165545;
    public final static int item_touch_helper_swipe_escape_velocity = 2131165546;
    /**
     * The step from 2131165546 to 2131165571 here is 25, and the three fields starting at this one
     * run consecutively to 2131165573.
     */
    public final static int material_emphasis_disabled = 2131165571;
    public final static int material_emphasis_high_type = 2131165572;
    public final static int material_emphasis_medium = 2131165573;

    /**
     * 2131165573 on the field above rises to 2131165584 here, a step of 11. Two fields later the
     * value jumps again, from 2131165585 to 2131165588.
     */
    public final static int material_text_view_test_line_height = 2131165584;
    public final static int material_text_view_test_line_height_override = 2131165585;
    public final static int mtrl_alert_dialog_background_inset_bottom = 2131165588;
    public final static int mtrl_alert_dialog_background_inset_end = 2131165589;
    public final static int mtrl_alert_dialog_background_inset_start = 2131165590;
    public final static int mtrl_alert_dialog_background_inset_top = 2131165591;
    public final static int mtrl_alert_dialog_picker_background_inset = 2131165592;
    public final static int mtrl_badge_horizontal_edge_offset = 2131165593;
    public final static int mtrl_badge_long_text_horizontal_padding = 2131165594;
    public final static int mtrl_badge_radius = 2131165595;
    public final static int mtrl_badge_text_horizontal_edge_offset = 2131165596;
    public final static int mtrl_badge_text_size = 2131165597;
    /**
     * mtrl_badge_text_size holds 2131165597 and this field holds 2131165600, leaving 2131165598
     * and 2131165599 with no field. The long run that follows, through 2131165622, has no further
     * skips.
     */
    public final static int mtrl_badge_with_text_radius = 2131165600;
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131165601;
    public final static int mtrl_bottomappbar_fab_bottom_margin = 2131165602;

    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131165603;
    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165604;
    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165605;
    public final static int mtrl_bottomappbar_height = 2131165606;
    public final static int mtrl_btn_corner_radius = 2131165607;
    public final static int mtrl_btn_dialog_btn_min_width = 2131165608;
    public final static int mtrl_btn_disabled_elevation = 2131165609;
    public final static int mtrl_btn_disabled_z = 2131165610;
    public final static int mtrl_btn_elevation = 2131165611;
    public final static int mtrl_btn_focused_z = 2131165612;
    public final static int mtrl_btn_hovered_z = 2131165613;
    public final static int mtrl_btn_icon_btn_padding_left = 2131165614;

    public final static int mtrl_btn_icon_padding = 2131165615;
    public final static int mtrl_btn_inset = 2131165616;
    public final static int mtrl_btn_letter_spacing = 2131165617;
    public final static int mtrl_btn_padding_bottom = 2131165618;
    public final static int mtrl_btn_padding_left = 2131165619;
    public final static int mtrl_btn_padding_right = 2131165620;
    public final static int mtrl_btn_padding_top = 2131165621;
    public final static int mtrl_btn_pressed_z = 2131165622;

    /**
     * Another single skipped value: mtrl_btn_pressed_z holds 2131165622 and this field holds
     * 2131165624, so 2131165623 belongs to no field.
     */
    public final static int mtrl_btn_stroke_size = 2131165624;
    public final static int mtrl_btn_text_btn_icon_padding = 2131165625;
    public final static int mtrl_btn_text_btn_padding_left = 2131165626;
    public final static int mtrl_btn_text_btn_padding_right = 2131165627;
    public final static int mtrl_btn_text_size = 2131165628;
    public final static int mtrl_btn_z = 2131165629;
    /**
     * A single value is skipped again, this time between mtrl_btn_z at 2131165629 and this field
     * at 2131165631. From here the values rise by one per field through
     * mtrl_navigation_item_shape_vertical_margin at 2131165720.
     */
    public final static int mtrl_calendar_action_height = 2131165631;
    public final static int mtrl_calendar_action_padding = 2131165632;
    public final static int mtrl_calendar_bottom_padding = 2131165633;
    public final static int mtrl_calendar_content_padding = 2131165634;
    public final static int mtrl_calendar_day_corner = 2131165635;

    public final static int mtrl_calendar_day_height = 2131165636;
    public final static int mtrl_calendar_day_horizontal_padding = 2131165637;
    public final static int mtrl_calendar_day_today_stroke = 2131165638;
    public final static int mtrl_calendar_day_vertical_padding = 2131165639;
    public final static int mtrl_calendar_day_width = 2131165640;
    public final static int mtrl_calendar_days_of_week_height = 2131165641;
    public final static int mtrl_calendar_dialog_background_inset = 2131165642;
    public final static int mtrl_calendar_header_content_padding = 2131165643;
    public final static int mtrl_calendar_header_content_padding_fullscreen = 2131165644;
    public final static int mtrl_calendar_header_divider_thickness = 2131165645;

    public final static int mtrl_calendar_header_height = 2131165646;
    public final static int mtrl_calendar_header_height_fullscreen = 2131165647;
    public final static int mtrl_calendar_header_selection_line_height = 2131165648;
    public final static int mtrl_calendar_header_text_padding = 2131165649;
    public final static int mtrl_calendar_header_toggle_margin_bottom = 2131165650;
    public final static int mtrl_calendar_header_toggle_margin_top = 2131165651;
    public final static int mtrl_calendar_landscape_header_width = 2131165652;
    public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165653;
    public final static int mtrl_calendar_month_horizontal_padding = 2131165654;

    public final static int mtrl_calendar_month_vertical_padding = 2131165655;
    public final static int mtrl_calendar_navigation_bottom_padding = 2131165656;
    public final static int mtrl_calendar_navigation_height = 2131165657;
    public final static int mtrl_calendar_navigation_top_padding = 2131165658;
    public final static int mtrl_calendar_pre_l_text_clip_padding = 2131165659;
    public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165660;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165661;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165662;
    public final static int mtrl_calendar_selection_text_baseline_to_top = 2131165663;
    public final static int mtrl_calendar_text_input_padding_top = 2131165664;

    public final static int mtrl_calendar_title_baseline_to_top = 2131165665;
    public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165666;
    public final static int mtrl_calendar_year_corner = 2131165667;
    public final static int mtrl_calendar_year_height = 2131165668;
    public final static int mtrl_calendar_year_horizontal_padding = 2131165669;
    public final static int mtrl_calendar_year_vertical_padding = 2131165670;
    public final static int mtrl_calendar_year_width = 2131165671;
    public final static int mtrl_card_checked_icon_margin = 2131165672;
    public final static int mtrl_card_checked_icon_size = 2131165673;
    public final static int mtrl_card_corner_radius = 2131165674;

    public final static int mtrl_card_dragged_z = 2131165675;
    public final static int mtrl_card_elevation = 2131165676;
    public final static int mtrl_card_spacing = 2131165677;
    public final static int mtrl_chip_pressed_translation_z = 2131165678;
    public final static int mtrl_chip_text_size = 2131165679;
    public final static int mtrl_edittext_rectangle_top_offset = 2131165680;
    public final static int mtrl_exposed_dropdown_menu_popup_elevation = 2131165681;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165682;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165683;
    public final static int mtrl_extended_fab_bottom_padding = 2131165684;

    public final static int mtrl_extended_fab_corner_radius = 2131165685;
    public final static int mtrl_extended_fab_disabled_elevation = 2131165686;
    public final static int mtrl_extended_fab_disabled_translation_z = 2131165687;
    public final static int mtrl_extended_fab_elevation = 2131165688;
    public final static int mtrl_extended_fab_end_padding = 2131165689;
    public final static int mtrl_extended_fab_end_padding_icon = 2131165690;
    public final static int mtrl_extended_fab_icon_size = 2131165691;
    public final static int mtrl_extended_fab_icon_text_spacing = 2131165692;
    public final static int mtrl_extended_fab_min_height = 2131165693;
    public final static int mtrl_extended_fab_min_width = 2131165694;
    public final static int mtrl_extended_fab_start_padding = 2131165695;
    public final static int mtrl_extended_fab_start_padding_icon = 2131165696;
    public final static int mtrl_extended_fab_top_padding = 2131165697;
    public final static int mtrl_extended_fab_translation_z_base = 2131165698;

    public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131165699;
    public final static int mtrl_extended_fab_translation_z_pressed = 2131165700;
    public final static int mtrl_fab_elevation = 2131165701;
    public final static int mtrl_fab_min_touch_target = 2131165702;
    public final static int mtrl_fab_translation_z_hovered_focused = 2131165703;
    public final static int mtrl_fab_translation_z_pressed = 2131165704;
    public final static int mtrl_high_ripple_default_alpha = 2131165705;
    public final static int mtrl_high_ripple_focused_alpha = 2131165706;
    public final static int mtrl_high_ripple_hovered_alpha = 2131165707;

    public final static int mtrl_high_ripple_pressed_alpha = 2131165708;
    public final static int mtrl_large_touch_target = 2131165709;
    public final static int mtrl_low_ripple_default_alpha = 2131165710;
    public final static int mtrl_low_ripple_focused_alpha = 2131165711;
    public final static int mtrl_low_ripple_hovered_alpha = 2131165712;
    public final static int mtrl_low_ripple_pressed_alpha = 2131165713;
    public final static int mtrl_min_touch_target_size = 2131165714;
    public final static int mtrl_navigation_elevation = 2131165715;
    public final static int mtrl_navigation_item_horizontal_padding = 2131165716;
    public final static int mtrl_navigation_item_icon_padding = 2131165717;

    public final static int mtrl_navigation_item_icon_size = 2131165718;
    public final static int mtrl_navigation_item_shape_horizontal_margin = 2131165719;
    public final static int mtrl_navigation_item_shape_vertical_margin = 2131165720;
    /**
     * The value rises from 2131165720 on the field above to 2131165735 here, a step of 15. The
     * long run that starts after the skip at 2131165631 ends just before this field.
     */
    public final static int mtrl_shape_corner_size_large_component = 2131165735;
    public final static int mtrl_shape_corner_size_medium_component = 2131165736;
    public final static int mtrl_shape_corner_size_small_component = 2131165737;
    public final static int mtrl_slider_halo_radius = 2131165738;
    public final static int mtrl_slider_label_padding = 2131165739;
    public final static int mtrl_slider_label_radius = 2131165740;

    public final static int mtrl_slider_label_square_side = 2131165741;
    public final static int mtrl_slider_thumb_elevation = 2131165742;
    public final static int mtrl_slider_thumb_radius = 2131165743;
    public final static int mtrl_slider_track_height = 2131165744;
    public final static int mtrl_slider_track_side_padding = 2131165745;
    public final static int mtrl_slider_track_top = 2131165746;
    public final static int mtrl_slider_widget_height = 2131165747;
    public final static int mtrl_snackbar_action_text_color_alpha = 2131165748;
    public final static int mtrl_snackbar_background_corner_radius = 2131165749;
    public final static int mtrl_snackbar_background_overlay_color_alpha = 2131165750;
    public final static int mtrl_snackbar_margin = 2131165751;

    /**
     * Two values are skipped here, since mtrl_snackbar_margin holds 2131165751 and this field
     * holds 2131165754. The run that follows reaches 2131165770 on
     * mtrl_transition_shared_axis_slide_distance.
     */
    public final static int mtrl_switch_thumb_elevation = 2131165754;
    public final static int mtrl_textinput_box_corner_radius_medium = 2131165755;
    public final static int mtrl_textinput_box_corner_radius_small = 2131165756;
    public final static int mtrl_textinput_box_label_cutout_padding = 2131165757;
    public final static int mtrl_textinput_box_stroke_width_default = 2131165758;
    public final static int mtrl_textinput_box_stroke_width_focused = 2131165759;
    public final static int mtrl_textinput_counter_margin_start = 2131165760;
    public final static int mtrl_textinput_end_icon_margin_start = 2131165761;
    public final static int mtrl_textinput_outline_box_expanded_padding = 2131165762;
    public final static int mtrl_textinput_start_icon_margin_end = 2131165763;

    public final static int mtrl_toolbar_default_height = 2131165764;
    public final static int mtrl_tooltip_arrowSize = 2131165765;
    public final static int mtrl_tooltip_cornerSize = 2131165766;
    public final static int mtrl_tooltip_minHeight = 2131165767;
    public final static int mtrl_tooltip_minWidth = 2131165768;
    public final static int mtrl_tooltip_padding = 2131165769;
    public final static int mtrl_transition_shared_axis_slide_distance = 2131165770;
    /**
     * The value rises from 2131165770 to 2131165776, a step of 6. The notification fields from
     * this one onward are consecutive up to 2131165790.
     */
    public final static int notification_action_icon_size = 2131165776;
    public final static int notification_action_text_size = 2131165777;
    public final static int notification_big_circle_margin = 2131165778;
    public final static int notification_content_margin_start = 2131165779;
    public final static int notification_large_icon_height = 2131165780;
    public final static int notification_large_icon_width = 2131165781;
    public final static int notification_main_column_padding_top = 2131165782;
    public final static int notification_media_narrow_margin = 2131165783;
    public final static int notification_right_icon_size = 2131165784;

    public final static int notification_right_side_padding_top = 2131165785;
    public final static int notification_small_icon_background_padding = 2131165786;
    public final static int notification_small_icon_size_as_large = 2131165787;
    public final static int notification_subtext_size = 2131165788;
    public final static int notification_top_pad = 2131165789;
    public final static int notification_top_pad_large_text = 2131165790;
    /**
     * The widest gap in the table: notification_top_pad_large_text holds 2131165790 and this field
     * holds 2131165944, a step of 154. The field after it steps a further 8, to 2131165952.
     */
    public final static int test_mtrl_calendar_day_cornerSize = 2131165944;
    public final static int tooltip_corner_radius = 2131165952;
    public final static int tooltip_horizontal_padding = 2131165953;
    public final static int tooltip_margin = 2131165954;
    public final static int tooltip_precise_anchor_extra_offset = 2131165955;

    public final static int tooltip_precise_anchor_threshold = 2131165956;
    public final static int tooltip_vertical_padding = 2131165957;
    public final static int tooltip_y_offset_non_touch = 2131165958;
    /**
     * This field holds the highest value, 2131165959. The table spans 753 possible values from
     * 2131165207 to here but declares 344 fields, so fewer than half of the numbers in that span
     * belong to any field. Every value is far below Integer.MAX_VALUE, 2147483647, so all of them
     * fit in an int without overflow.
     */
    public final static int tooltip_y_offset_touch = 2131165959;

    /**
     * Declaring this private constructor stops Java from adding a public default one, so no code
     * outside the class can create an instance. An instance would carry nothing anyway, because
     * every member is static.
     */
    private R$dimen() {}

}
