/*
 * Maps dimension resource names to the int identifiers that Android resource lookups take, with
 * one public static final int per name and no code to run. A caller passes one of these fields to
 * a Resources or Context method that takes a dimension id, and the platform returns the value
 * packaged for the current configuration. The field itself never holds the size. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and a changed
 * value reaches only callers that are recompiled.
 */
package au.com.ralleria.component.utilsapi;

/**
 * The '$' in this name is an ordinary identifier character here, so Java source must spell the
 * class R$dimen exactly. Writing a dot in its place resolves to some other name, not to this
 * top-level class.
 */
public final class R$dimen {
    /**
     * The abc_ fields run from here through abc_text_size_title_material_toolbar, each one greater
     * than the field above it, from 0x7F070017 to 0x7F070064. No two fields share a value. The
     * compiler checks only that an int is passed, so choosing the wrong field still compiles and
     * simply looks up a different dimension.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F070017;
    public static final int abc_action_bar_content_inset_with_nav = 0x7F070018;
    public static final int abc_action_bar_default_height_material = 0x7F070019;
    public static final int abc_action_bar_default_padding_end_material = 0x7F07001A;
    public static final int abc_action_bar_default_padding_start_material = 0x7F07001B;
    public static final int abc_action_bar_elevation_material = 0x7F07001C;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F07001D;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F07001E;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F07001F;
    public static final int abc_action_bar_stacked_max_height = 0x7F070020;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F070021;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F070022;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F070023;
    public static final int abc_action_button_min_height_material = 0x7F070024;
    public static final int abc_action_button_min_width_material = 0x7F070025;
    public static final int abc_action_button_min_width_overflow_material = 0x7F070026;
    public static final int abc_alert_dialog_button_bar_height = 0x7F070027;
    public static final int abc_alert_dialog_button_dimen = 0x7F070028;
    public static final int abc_button_inset_horizontal_material = 0x7F070029;
    public static final int abc_button_inset_vertical_material = 0x7F07002A;
    public static final int abc_button_padding_horizontal_material = 0x7F07002B;
    public static final int abc_button_padding_vertical_material = 0x7F07002C;
    public static final int abc_cascading_menus_min_smallest_width = 0x7F07002D;
    public static final int abc_config_prefDialogWidth = 0x7F07002E;
    public static final int abc_control_corner_material = 0x7F07002F;
    public static final int abc_control_inset_material = 0x7F070030;
    public static final int abc_control_padding_material = 0x7F070031;
    public static final int abc_dialog_corner_radius_material = 0x7F070032;
    public static final int abc_dialog_fixed_height_major = 0x7F070033;
    public static final int abc_dialog_fixed_height_minor = 0x7F070034;
    public static final int abc_dialog_fixed_width_major = 0x7F070035;
    public static final int abc_dialog_fixed_width_minor = 0x7F070036;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F070037;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F070038;
    public static final int abc_dialog_min_width_major = 0x7F070039;
    public static final int abc_dialog_min_width_minor = 0x7F07003A;
    public static final int abc_dialog_padding_material = 0x7F07003B;
    public static final int abc_dialog_padding_top_material = 0x7F07003C;
    public static final int abc_dialog_title_divider_material = 0x7F07003D;
    public static final int abc_disabled_alpha_material_dark = 0x7F07003E;
    public static final int abc_disabled_alpha_material_light = 0x7F07003F;
    public static final int abc_dropdownitem_icon_width = 0x7F070040;
    public static final int abc_dropdownitem_text_padding_left = 0x7F070041;
    public static final int abc_dropdownitem_text_padding_right = 0x7F070042;
    public static final int abc_edit_text_inset_bottom_material = 0x7F070043;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F070044;
    public static final int abc_edit_text_inset_top_material = 0x7F070045;
    public static final int abc_floating_window_z = 0x7F070046;
    public static final int abc_list_item_height_large_material = 0x7F070047;
    public static final int abc_list_item_height_material = 0x7F070048;
    public static final int abc_list_item_height_small_material = 0x7F070049;
    public static final int abc_list_item_padding_horizontal_material = 0x7F07004A;
    public static final int abc_panel_menu_list_width = 0x7F07004B;
    public static final int abc_progress_bar_height_material = 0x7F07004C;
    public static final int abc_search_view_preferred_height = 0x7F07004D;
    public static final int abc_search_view_preferred_width = 0x7F07004E;
    public static final int abc_seekbar_track_background_height_material = 0x7F07004F;
    public static final int abc_seekbar_track_progress_height_material = 0x7F070050;
    public static final int abc_select_dialog_padding_start_material = 0x7F070051;
    public static final int abc_switch_padding = 0x7F070052;
    public static final int abc_text_size_body_1_material = 0x7F070053;
    public static final int abc_text_size_body_2_material = 0x7F070054;
    public static final int abc_text_size_button_material = 0x7F070055;
    public static final int abc_text_size_caption_material = 0x7F070056;
    public static final int abc_text_size_display_1_material = 0x7F070057;
    public static final int abc_text_size_display_2_material = 0x7F070058;
    public static final int abc_text_size_display_3_material = 0x7F070059;
    public static final int abc_text_size_display_4_material = 0x7F07005A;
    public static final int abc_text_size_headline_material = 0x7F07005B;
    public static final int abc_text_size_large_material = 0x7F07005C;
    public static final int abc_text_size_medium_material = 0x7F07005D;
    public static final int abc_text_size_menu_header_material = 0x7F07005E;
    public static final int abc_text_size_menu_material = 0x7F07005F;
    public static final int abc_text_size_small_material = 0x7F070060;
    public static final int abc_text_size_subhead_material = 0x7F070061;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F070062;
    public static final int abc_text_size_title_material = 0x7F070063;
    public static final int abc_text_size_title_material_toolbar = 0x7F070064;
    /**
     * Fields are listed in ASCII order of their names, and the values rise in the same order.
     * action_bar_size sorts after every abc_ name because 'c' follows 'b', so its value 0x7F070065
     * is above all of theirs.
     */
    public static final int action_bar_size = 0x7F070065;
    /**
     * From here on, neighbouring fields can differ by more than one, as
     * appcompat_dialog_background_inset at 0x7F070092 does from the field above it. Code must not
     * derive one identifier by adding an offset to another field.
     */
    public static final int appcompat_dialog_background_inset = 0x7F070092;
    /**
     * The cardview_ fields are three consecutive values, 0x7F0700B9 to 0x7F0700BB, and each is
     * passed as a whole to a lookup like any other field here.
     */
    public static final int cardview_compat_inset_shadow = 0x7F0700B9;
    public static final int cardview_default_elevation = 0x7F0700BA;
    public static final int cardview_default_radius = 0x7F0700BB;
    /**
     * The compat_ fields are seven consecutive values, 0x7F0700E1 to 0x7F0700E7. Their names
     * overlap the abc_ fields above, such as compat_control_corner_material against
     * abc_control_corner_material, but the identifiers differ, so each pair names two separate
     * resources.
     */
    public static final int compat_button_inset_horizontal_material = 0x7F0700E1;
    public static final int compat_button_inset_vertical_material = 0x7F0700E2;
    public static final int compat_button_padding_horizontal_material = 0x7F0700E3;
    public static final int compat_button_padding_vertical_material = 0x7F0700E4;
    public static final int compat_control_corner_material = 0x7F0700E5;
    public static final int compat_notification_large_icon_max_height = 0x7F0700E6;
    public static final int compat_notification_large_icon_max_width = 0x7F0700E7;
    /**
     * def_drawer_elevation comes before default_dimension and has the smaller id, 0x7F0700EF
     * against 0x7F0700F4, because '_' (0x5F) sorts before 'a' (0x61) in ASCII. To find a name in
     * this listing, follow that ordering, not a dictionary order that ignores punctuation.
     */
    public static final int def_drawer_elevation = 0x7F0700EF;
    public static final int default_dimension = 0x7F0700F4;
    /**
     * The design_ fields take 0x7F0700FA through 0x7F070128.
     */
    public static final int design_appbar_elevation = 0x7F0700FA;
    public static final int design_bottom_navigation_active_item_max_width = 0x7F0700FB;
    public static final int design_bottom_navigation_active_item_min_width = 0x7F0700FC;
    public static final int design_bottom_navigation_active_text_size = 0x7F0700FD;
    public static final int design_bottom_navigation_elevation = 0x7F0700FE;
    public static final int design_bottom_navigation_height = 0x7F0700FF;
    public static final int design_bottom_navigation_icon_size = 0x7F070100;
    public static final int design_bottom_navigation_item_max_width = 0x7F070101;
    public static final int design_bottom_navigation_item_min_width = 0x7F070102;
    /**
     * This field is 0x7F070104, two above design_bottom_navigation_item_min_width at 0x7F070102.
     * It shows why an identifier must always be read from its own field and never computed from a
     * neighbour.
     */
    public static final int design_bottom_navigation_margin = 0x7F070104;
    public static final int design_bottom_navigation_shadow_height = 0x7F070105;
    public static final int design_bottom_navigation_text_size = 0x7F070106;
    public static final int design_bottom_sheet_elevation = 0x7F070107;
    public static final int design_bottom_sheet_modal_elevation = 0x7F070108;
    public static final int design_bottom_sheet_peek_height_min = 0x7F070109;
    public static final int design_fab_border_width = 0x7F07010A;
    public static final int design_fab_elevation = 0x7F07010B;
    public static final int design_fab_image_size = 0x7F07010C;
    public static final int design_fab_size_mini = 0x7F07010D;
    public static final int design_fab_size_normal = 0x7F07010E;
    public static final int design_fab_translation_z_hovered_focused = 0x7F07010F;
    public static final int design_fab_translation_z_pressed = 0x7F070110;
    public static final int design_navigation_elevation = 0x7F070111;
    public static final int design_navigation_icon_padding = 0x7F070112;
    public static final int design_navigation_icon_size = 0x7F070113;
    public static final int design_navigation_item_horizontal_padding = 0x7F070114;
    public static final int design_navigation_item_icon_padding = 0x7F070115;
    public static final int design_navigation_max_width = 0x7F070116;
    public static final int design_navigation_padding_bottom = 0x7F070117;
    public static final int design_navigation_separator_vertical_padding = 0x7F070118;
    public static final int design_snackbar_action_inline_max_width = 0x7F070119;
    public static final int design_snackbar_action_text_color_alpha = 0x7F07011A;
    public static final int design_snackbar_background_corner_radius = 0x7F07011B;
    public static final int design_snackbar_elevation = 0x7F07011C;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7F07011D;
    public static final int design_snackbar_max_width = 0x7F07011E;
    public static final int design_snackbar_min_width = 0x7F07011F;
    public static final int design_snackbar_padding_horizontal = 0x7F070120;
    public static final int design_snackbar_padding_vertical = 0x7F070121;
    public static final int design_snackbar_padding_vertical_2lines = 0x7F070122;
    public static final int design_snackbar_text_size = 0x7F070123;
    public static final int design_tab_max_width = 0x7F070124;
    public static final int design_tab_scrollable_min_width = 0x7F070125;
    public static final int design_tab_text_size = 0x7F070126;
    public static final int design_tab_text_size_2line = 0x7F070127;
    public static final int design_textinput_caption_translate_y = 0x7F070128;
    /**
     * The disabled_alpha_ pair has the same suffixes as abc_disabled_alpha_material_dark and
     * _light, but different identifiers, so swapping one for the other changes which resource is
     * read.
     */
    public static final int disabled_alpha_material_dark = 0x7F07012D;
    public static final int disabled_alpha_material_light = 0x7F07012E;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch on a
     * dimension id. The values are all distinct, which avoids the compile error that two case
     * labels with the same value would cause.
     */
    public static final int fastscroll_default_thickness = 0x7F070140;
    public static final int fastscroll_margin = 0x7F070141;
    public static final int fastscroll_minimum_range = 0x7F070142;
    /**
     * Whatever the name says, the field holds only an identifier. How the stored value is turned
     * into a number depends on the Resources method the caller picks, not on this int.
     */
    public static final int highlight_alpha_material_colored = 0x7F070159;
    public static final int highlight_alpha_material_dark = 0x7F07015A;
    public static final int highlight_alpha_material_light = 0x7F07015B;
    public static final int hint_alpha_material_dark = 0x7F07015C;
    public static final int hint_alpha_material_light = 0x7F07015D;
    public static final int hint_pressed_alpha_material_dark = 0x7F07015E;
    public static final int hint_pressed_alpha_material_light = 0x7F07015F;
    /**
     * The item_touch_helper_ fields are consecutive, 0x7F070168 to 0x7F07016A, and are ordered by
     * name like the rest.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F070168;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F070169;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7F07016A;
    /**
     * The material_ fields, 0x7F070183 to 0x7F070191, sort before every mtrl_ field because 'a'
     * precedes 't' at the second letter.
     */
    public static final int material_emphasis_disabled = 0x7F070183;
    public static final int material_emphasis_high_type = 0x7F070184;
    public static final int material_emphasis_medium = 0x7F070185;
    public static final int material_text_view_test_line_height = 0x7F070190;
    public static final int material_text_view_test_line_height_override = 0x7F070191;
    /**
     * The mtrl_ fields form the largest group, from 0x7F070194 through
     * mtrl_transition_shared_axis_slide_distance at 0x7F07024A.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F070194;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7F070195;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7F070196;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7F070197;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7F070198;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7F070199;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7F07019A;
    public static final int mtrl_badge_radius = 0x7F07019B;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F07019C;
    public static final int mtrl_badge_text_size = 0x7F07019D;
    public static final int mtrl_badge_with_text_radius = 0x7F0701A0;
    /**
     * This field precedes mtrl_bottomappbar_fab_bottom_margin because capital 'O' (0x4F) sorts
     * before '_' (0x5F). Its value, 0x7F0701A1, is therefore one below that field's 0x7F0701A2.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F0701A1;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F0701A2;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F0701A3;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F0701A4;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F0701A5;
    public static final int mtrl_bottomappbar_height = 0x7F0701A6;
    public static final int mtrl_btn_corner_radius = 0x7F0701A7;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7F0701A8;
    public static final int mtrl_btn_disabled_elevation = 0x7F0701A9;
    public static final int mtrl_btn_disabled_z = 0x7F0701AA;
    public static final int mtrl_btn_elevation = 0x7F0701AB;
    public static final int mtrl_btn_focused_z = 0x7F0701AC;
    public static final int mtrl_btn_hovered_z = 0x7F0701AD;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7F0701AE;
    public static final int mtrl_btn_icon_padding = 0x7F0701AF;
    public static final int mtrl_btn_inset = 0x7F0701B0;
    public static final int mtrl_btn_letter_spacing = 0x7F0701B1;
    public static final int mtrl_btn_padding_bottom = 0x7F0701B2;
    public static final int mtrl_btn_padding_left = 0x7F0701B3;
    public static final int mtrl_btn_padding_right = 0x7F0701B4;
    public static final int mtrl_btn_padding_top = 0x7F0701B5;
    public static final int mtrl_btn_pressed_z = 0x7F0701B6;
    public static final int mtrl_btn_stroke_size = 0x7F0701B8;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7F0701B9;
    public static final int mtrl_btn_text_btn_padding_left = 0x7F0701BA;
    public static final int mtrl_btn_text_btn_padding_right = 0x7F0701BB;
    public static final int mtrl_btn_text_size = 0x7F0701BC;
    public static final int mtrl_btn_z = 0x7F0701BD;
    public static final int mtrl_calendar_action_height = 0x7F0701BF;
    public static final int mtrl_calendar_action_padding = 0x7F0701C0;
    public static final int mtrl_calendar_bottom_padding = 0x7F0701C1;
    public static final int mtrl_calendar_content_padding = 0x7F0701C2;
    public static final int mtrl_calendar_day_corner = 0x7F0701C3;
    public static final int mtrl_calendar_day_height = 0x7F0701C4;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7F0701C5;
    public static final int mtrl_calendar_day_today_stroke = 0x7F0701C6;
    public static final int mtrl_calendar_day_vertical_padding = 0x7F0701C7;
    public static final int mtrl_calendar_day_width = 0x7F0701C8;
    public static final int mtrl_calendar_days_of_week_height = 0x7F0701C9;
    public static final int mtrl_calendar_dialog_background_inset = 0x7F0701CA;
    public static final int mtrl_calendar_header_content_padding = 0x7F0701CB;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F0701CC;
    public static final int mtrl_calendar_header_divider_thickness = 0x7F0701CD;
    public static final int mtrl_calendar_header_height = 0x7F0701CE;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7F0701CF;
    public static final int mtrl_calendar_header_selection_line_height = 0x7F0701D0;
    public static final int mtrl_calendar_header_text_padding = 0x7F0701D1;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F0701D2;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7F0701D3;
    public static final int mtrl_calendar_landscape_header_width = 0x7F0701D4;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F0701D5;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7F0701D6;
    public static final int mtrl_calendar_month_vertical_padding = 0x7F0701D7;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7F0701D8;
    public static final int mtrl_calendar_navigation_height = 0x7F0701D9;
    public static final int mtrl_calendar_navigation_top_padding = 0x7F0701DA;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F0701DB;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F0701DC;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F0701DD;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F0701DE;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F0701DF;
    public static final int mtrl_calendar_text_input_padding_top = 0x7F0701E0;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7F0701E1;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F0701E2;
    public static final int mtrl_calendar_year_corner = 0x7F0701E3;
    public static final int mtrl_calendar_year_height = 0x7F0701E4;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7F0701E5;
    public static final int mtrl_calendar_year_vertical_padding = 0x7F0701E6;
    public static final int mtrl_calendar_year_width = 0x7F0701E7;
    public static final int mtrl_card_checked_icon_margin = 0x7F0701E8;
    public static final int mtrl_card_checked_icon_size = 0x7F0701E9;
    public static final int mtrl_card_corner_radius = 0x7F0701EA;
    public static final int mtrl_card_dragged_z = 0x7F0701EB;
    public static final int mtrl_card_elevation = 0x7F0701EC;
    public static final int mtrl_card_spacing = 0x7F0701ED;
    public static final int mtrl_chip_pressed_translation_z = 0x7F0701EE;
    public static final int mtrl_chip_text_size = 0x7F0701EF;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7F0701F0;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F0701F1;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F0701F2;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F0701F3;
    public static final int mtrl_extended_fab_bottom_padding = 0x7F0701F4;
    public static final int mtrl_extended_fab_corner_radius = 0x7F0701F5;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7F0701F6;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7F0701F7;
    public static final int mtrl_extended_fab_elevation = 0x7F0701F8;
    public static final int mtrl_extended_fab_end_padding = 0x7F0701F9;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7F0701FA;
    public static final int mtrl_extended_fab_icon_size = 0x7F0701FB;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7F0701FC;
    public static final int mtrl_extended_fab_min_height = 0x7F0701FD;
    public static final int mtrl_extended_fab_min_width = 0x7F0701FE;
    public static final int mtrl_extended_fab_start_padding = 0x7F0701FF;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7F070200;
    public static final int mtrl_extended_fab_top_padding = 0x7F070201;
    public static final int mtrl_extended_fab_translation_z_base = 0x7F070202;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F070203;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7F070204;
    public static final int mtrl_fab_elevation = 0x7F070205;
    public static final int mtrl_fab_min_touch_target = 0x7F070206;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7F070207;
    public static final int mtrl_fab_translation_z_pressed = 0x7F070208;
    public static final int mtrl_high_ripple_default_alpha = 0x7F070209;
    public static final int mtrl_high_ripple_focused_alpha = 0x7F07020A;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7F07020B;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7F07020C;
    public static final int mtrl_large_touch_target = 0x7F07020D;
    public static final int mtrl_low_ripple_default_alpha = 0x7F07020E;
    public static final int mtrl_low_ripple_focused_alpha = 0x7F07020F;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7F070210;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7F070211;
    public static final int mtrl_min_touch_target_size = 0x7F070212;
    public static final int mtrl_navigation_elevation = 0x7F070213;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7F070214;
    public static final int mtrl_navigation_item_icon_padding = 0x7F070215;
    public static final int mtrl_navigation_item_icon_size = 0x7F070216;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F070217;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F070218;
    public static final int mtrl_shape_corner_size_large_component = 0x7F070227;
    public static final int mtrl_shape_corner_size_medium_component = 0x7F070228;
    public static final int mtrl_shape_corner_size_small_component = 0x7F070229;
    public static final int mtrl_slider_halo_radius = 0x7F07022A;
    public static final int mtrl_slider_label_padding = 0x7F07022B;
    public static final int mtrl_slider_label_radius = 0x7F07022C;
    public static final int mtrl_slider_label_square_side = 0x7F07022D;
    public static final int mtrl_slider_thumb_elevation = 0x7F07022E;
    public static final int mtrl_slider_thumb_radius = 0x7F07022F;
    public static final int mtrl_slider_track_height = 0x7F070230;
    public static final int mtrl_slider_track_side_padding = 0x7F070231;
    public static final int mtrl_slider_track_top = 0x7F070232;
    public static final int mtrl_slider_widget_height = 0x7F070233;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7F070234;
    public static final int mtrl_snackbar_background_corner_radius = 0x7F070235;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F070236;
    public static final int mtrl_snackbar_margin = 0x7F070237;
    /**
     * mtrl_switch_thumb_elevation is 0x7F07023A, three above mtrl_snackbar_margin at 0x7F070237.
     * Ascending order still holds across the jump.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7F07023A;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7F07023B;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7F07023C;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7F07023D;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7F07023E;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7F07023F;
    public static final int mtrl_textinput_counter_margin_start = 0x7F070240;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7F070241;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F070242;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7F070243;
    public static final int mtrl_toolbar_default_height = 0x7F070244;
    public static final int mtrl_tooltip_arrowSize = 0x7F070245;
    public static final int mtrl_tooltip_cornerSize = 0x7F070246;
    public static final int mtrl_tooltip_minHeight = 0x7F070247;
    public static final int mtrl_tooltip_minWidth = 0x7F070248;
    public static final int mtrl_tooltip_padding = 0x7F070249;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7F07024A;
    /**
     * The notification_ fields run without breaks from 0x7F070250 to 0x7F07025E.
     */
    public static final int notification_action_icon_size = 0x7F070250;
    public static final int notification_action_text_size = 0x7F070251;
    public static final int notification_big_circle_margin = 0x7F070252;
    public static final int notification_content_margin_start = 0x7F070253;
    public static final int notification_large_icon_height = 0x7F070254;
    public static final int notification_large_icon_width = 0x7F070255;
    public static final int notification_main_column_padding_top = 0x7F070256;
    public static final int notification_media_narrow_margin = 0x7F070257;
    public static final int notification_right_icon_size = 0x7F070258;
    public static final int notification_right_side_padding_top = 0x7F070259;
    public static final int notification_small_icon_background_padding = 0x7F07025A;
    public static final int notification_small_icon_size_as_large = 0x7F07025B;
    public static final int notification_subtext_size = 0x7F07025C;
    public static final int notification_top_pad = 0x7F07025D;
    public static final int notification_top_pad_large_text = 0x7F07025E;
    /**
     * The subtitle_ fields run from 0x7F0702F3 to 0x7F0702F6 and sort after every notification_
     * name because 's' follows 'n'.
     */
    public static final int subtitle_corner_radius = 0x7F0702F3;
    public static final int subtitle_outline_width = 0x7F0702F4;
    public static final int subtitle_shadow_offset = 0x7F0702F5;
    public static final int subtitle_shadow_radius = 0x7F0702F6;
    /**
     * Despite its test_ prefix, this is an ordinary public constant that any code can reach, just
     * like the other fields.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7F0702F8;
    /**
     * The tooltip_ fields close the listing with the highest values, 0x7F070300 to 0x7F070307.
     */
    public static final int tooltip_corner_radius = 0x7F070300;
    public static final int tooltip_horizontal_padding = 0x7F070301;
    public static final int tooltip_margin = 0x7F070302;
    public static final int tooltip_precise_anchor_extra_offset = 0x7F070303;
    public static final int tooltip_precise_anchor_threshold = 0x7F070304;
    public static final int tooltip_vertical_padding = 0x7F070305;
    public static final int tooltip_y_offset_non_touch = 0x7F070306;
    public static final int tooltip_y_offset_touch = 0x7F070307;

    /**
     * The empty private constructor stops code outside the class from writing new R$dimen().
     * Together with final on the class, this leaves the static fields as the only way to use it.
     */
    private R$dimen() {
    }
}
