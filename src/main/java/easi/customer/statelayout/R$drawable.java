/*
 * Holds a fixed table of named int identifiers, one public static final int per drawable name,
 * which other code reads by field name instead of writing the numbers itself. The fields are
 * declared in alphabetical order of their names, and the numbers rise strictly in that same order.
 * Most fields are compile-time constants. The nine common_state_no_ fields are blank finals that
 * the static initializer at the bottom assigns when the class is initialized, and that block is
 * the only code that runs. No two fields share a value, so any value listed here maps back to
 * exactly one name.
 */
package easi.customer.statelayout;

/**
 * Final, and the private constructor below is never called, so the class is neither subclassed nor
 * instantiated and holds no per-object state. Callers keep only the int they read, never a
 * reference to anything in this class.
 */
public final class R$drawable {
    /**
     * Every field with an initializer on its own line is a constant variable in the Java sense: a
     * final primitive set from a constant expression. Code compiled against such a field copies
     * the number into its own class file. Changing a value here therefore reaches already-compiled
     * callers only after they are rebuilt. Such a field may also be used as a switch case label or
     * an annotation value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    /**
     * The abc_ entries form one unbroken run from 2131230733 up to 2131230818 at abc_vector_test,
     * each one above the last. That spacing is only how this table happens to look, not a rule, so
     * callers must look a value up by name rather than add an offset to a neighbour.
     */
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    /**
     * Names sort as strings, so 00001 comes before 00012. The values 2131230746 and 2131230747
     * follow that order. The digits inside a name say nothing about how far apart the values are.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
    public static final int abc_cab_background_internal_bg = 2131230748;
    public static final int abc_cab_background_top_material = 2131230749;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;
    public static final int abc_control_background_material = 2131230751;
    public static final int abc_dialog_material_background = 2131230752;
    public static final int abc_edit_text_material = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230754;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
    public static final int abc_ic_clear_material = 2131230756;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;
    public static final int abc_ic_go_search_api_material = 2131230758;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
    public static final int abc_ic_search_api_material = 2131230765;
    public static final int abc_ic_star_black_16dp = 2131230766;
    public static final int abc_ic_star_black_36dp = 2131230767;
    public static final int abc_ic_star_black_48dp = 2131230768;
    public static final int abc_ic_star_half_black_16dp = 2131230769;
    public static final int abc_ic_star_half_black_36dp = 2131230770;
    public static final int abc_ic_star_half_black_48dp = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_switch_thumb_material = 2131230802;
    public static final int abc_switch_track_mtrl_alpha = 2131230803;
    public static final int abc_tab_indicator_material = 2131230804;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230805;
    public static final int abc_text_cursor_material = 2131230806;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230808;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230810;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230812;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230813;
    public static final int abc_textfield_default_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230816;
    public static final int abc_textfield_search_material = 2131230817;
    public static final int abc_vector_test = 2131230818;
    /**
     * 2131230819 is skipped: abc_vector_test holds 2131230818 and this field holds 2131230820. No
     * name in this table maps to 2131230819, so a lookup from number to name must treat that value
     * as having no match.
     */
    public static final int avd_hide_password = 2131230820;
    public static final int avd_show_password = 2131230821;
    /**
     * The gaps widen between prefixes: 2131230821 jumps to 2131230825 here, and then to 2131230880
     * on the next field. A range test such as "above the last abc_ value and below the first
     * design_ value" matches numbers that belong to no field in this table.
     */
    public static final int bg_button_base_press = 2131230825;
    /**
     * The eight btn_ entries take 2131230880 through 2131230887, in name order. Their sequence is
     * therefore alphabetical and carries no other meaning. Nothing about one entry can be read
     * from the value of its neighbour.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230880;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;
    public static final int btn_checkbox_unchecked_mtrl = 2131230882;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;
    public static final int btn_radio_off_mtrl = 2131230884;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230885;
    public static final int btn_radio_on_mtrl = 2131230886;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230887;
    /**
     * Blank final: declared without a value and assigned exactly once in the static initializer
     * below. Because it is not a constant variable, callers read it from this class at run time
     * instead of copying the number. The first such read from outside triggers class
     * initialization. The name cannot appear in a switch case label or an annotation.
     */
    public static final int common_state_no_address;
    public static final int common_state_no_cart;
    public static final int common_state_no_collect;
    public static final int common_state_no_coupon;
    /**
     * The nine blank finals sit in their alphabetical place among the other names. Their values,
     * 2131230945 to 2131230953, fall between btn_radio_on_to_off_mtrl_animation at 2131230887 and
     * design_bottom_navigation_item_background at 2131230956, so the table stays sorted by value.
     */
    public static final int common_state_no_data;
    public static final int common_state_no_delivery_fee;
    public static final int common_state_no_goods;
    public static final int common_state_no_net;
    public static final int common_state_no_shop;
    /**
     * From here the design_ entries run without a break from 2131230956 to 2131231103 at
     * design_password_eye. The run then continues through design_snackbar_background and both
     * empty_ entries, ending at 2131231106.
     */
    public static final int design_bottom_navigation_item_background = 2131230956;
    public static final int design_fab_background = 2131230957;
    public static final int design_ic_visibility = 2131230958;
    public static final int design_ic_visibility_off = 2131230959;
    /**
     * Within each arrow group the sizes appear as 12dp, 16dp, 20dp, 24dp, 8dp because names sort
     * as strings. Traced through the values: the 12dp variant here is 2131230960 and the 8dp
     * variant is 2131230964, four above it rather than below. A size therefore cannot be turned
     * into a value by arithmetic on another variant.
     */
    public static final int design_icon_arrow_down_black_big_12dp = 2131230960;
    public static final int design_icon_arrow_down_black_big_16dp = 2131230961;
    public static final int design_icon_arrow_down_black_big_20dp = 2131230962;
    public static final int design_icon_arrow_down_black_big_24dp = 2131230963;
    public static final int design_icon_arrow_down_black_big_8dp = 2131230964;
    public static final int design_icon_arrow_down_black_mid_12dp = 2131230965;
    public static final int design_icon_arrow_down_black_mid_16dp = 2131230966;
    public static final int design_icon_arrow_down_black_mid_20dp = 2131230967;
    public static final int design_icon_arrow_down_black_mid_24dp = 2131230968;
    public static final int design_icon_arrow_down_black_mid_8dp = 2131230969;
    public static final int design_icon_arrow_down_black_small_12dp = 2131230970;
    public static final int design_icon_arrow_down_black_small_16dp = 2131230971;
    public static final int design_icon_arrow_down_black_small_20dp = 2131230972;
    public static final int design_icon_arrow_down_black_small_24dp = 2131230973;
    public static final int design_icon_arrow_down_black_small_8dp = 2131230974;
    public static final int design_icon_arrow_down_white_big_12dp = 2131230975;
    public static final int design_icon_arrow_down_white_big_16dp = 2131230976;
    public static final int design_icon_arrow_down_white_big_20dp = 2131230977;
    public static final int design_icon_arrow_down_white_big_24dp = 2131230978;
    public static final int design_icon_arrow_down_white_big_8dp = 2131230979;
    public static final int design_icon_arrow_down_white_mid_12dp = 2131230980;
    public static final int design_icon_arrow_down_white_mid_16dp = 2131230981;
    public static final int design_icon_arrow_down_white_mid_20dp = 2131230982;
    public static final int design_icon_arrow_down_white_mid_24dp = 2131230983;
    public static final int design_icon_arrow_down_white_mid_8dp = 2131230984;
    public static final int design_icon_arrow_down_white_small_12dp = 2131230985;
    public static final int design_icon_arrow_down_white_small_16dp = 2131230986;
    public static final int design_icon_arrow_down_white_small_20dp = 2131230987;
    public static final int design_icon_arrow_down_white_small_24dp = 2131230988;
    public static final int design_icon_arrow_down_white_small_8dp = 2131230989;
    /**
     * Each arrow direction covers 30 consecutive values: two colour words times three size words
     * times five dp sizes gives 2 x 3 x 5 = 30. The down group starts at 2131230960, left at
     * 2131230990, right at 2131231020 and up at 2131231050, each 30 apart, with up ending at
     * 2131231079.
     */
    public static final int design_icon_arrow_left_black_big_12dp = 2131230990;
    public static final int design_icon_arrow_left_black_big_16dp = 2131230991;
    public static final int design_icon_arrow_left_black_big_20dp = 2131230992;
    public static final int design_icon_arrow_left_black_big_24dp = 2131230993;
    public static final int design_icon_arrow_left_black_big_8dp = 2131230994;
    public static final int design_icon_arrow_left_black_mid_12dp = 2131230995;
    public static final int design_icon_arrow_left_black_mid_16dp = 2131230996;
    public static final int design_icon_arrow_left_black_mid_20dp = 2131230997;
    public static final int design_icon_arrow_left_black_mid_24dp = 2131230998;
    public static final int design_icon_arrow_left_black_mid_8dp = 2131230999;
    public static final int design_icon_arrow_left_black_small_12dp = 2131231000;
    public static final int design_icon_arrow_left_black_small_16dp = 2131231001;
    public static final int design_icon_arrow_left_black_small_20dp = 2131231002;
    public static final int design_icon_arrow_left_black_small_24dp = 2131231003;
    public static final int design_icon_arrow_left_black_small_8dp = 2131231004;
    public static final int design_icon_arrow_left_white_big_12dp = 2131231005;
    public static final int design_icon_arrow_left_white_big_16dp = 2131231006;
    public static final int design_icon_arrow_left_white_big_20dp = 2131231007;
    public static final int design_icon_arrow_left_white_big_24dp = 2131231008;
    public static final int design_icon_arrow_left_white_big_8dp = 2131231009;
    public static final int design_icon_arrow_left_white_mid_12dp = 2131231010;
    public static final int design_icon_arrow_left_white_mid_16dp = 2131231011;
    public static final int design_icon_arrow_left_white_mid_20dp = 2131231012;
    public static final int design_icon_arrow_left_white_mid_24dp = 2131231013;
    public static final int design_icon_arrow_left_white_mid_8dp = 2131231014;
    public static final int design_icon_arrow_left_white_small_12dp = 2131231015;
    public static final int design_icon_arrow_left_white_small_16dp = 2131231016;
    public static final int design_icon_arrow_left_white_small_20dp = 2131231017;
    public static final int design_icon_arrow_left_white_small_24dp = 2131231018;
    public static final int design_icon_arrow_left_white_small_8dp = 2131231019;
    public static final int design_icon_arrow_right_black_big_12dp = 2131231020;
    public static final int design_icon_arrow_right_black_big_16dp = 2131231021;
    public static final int design_icon_arrow_right_black_big_20dp = 2131231022;
    public static final int design_icon_arrow_right_black_big_24dp = 2131231023;
    public static final int design_icon_arrow_right_black_big_8dp = 2131231024;
    public static final int design_icon_arrow_right_black_mid_12dp = 2131231025;
    public static final int design_icon_arrow_right_black_mid_16dp = 2131231026;
    public static final int design_icon_arrow_right_black_mid_20dp = 2131231027;
    public static final int design_icon_arrow_right_black_mid_24dp = 2131231028;
    public static final int design_icon_arrow_right_black_mid_8dp = 2131231029;
    public static final int design_icon_arrow_right_black_small_12dp = 2131231030;
    public static final int design_icon_arrow_right_black_small_16dp = 2131231031;
    public static final int design_icon_arrow_right_black_small_20dp = 2131231032;
    public static final int design_icon_arrow_right_black_small_24dp = 2131231033;
    public static final int design_icon_arrow_right_black_small_8dp = 2131231034;
    public static final int design_icon_arrow_right_white_big_12dp = 2131231035;
    public static final int design_icon_arrow_right_white_big_16dp = 2131231036;
    public static final int design_icon_arrow_right_white_big_20dp = 2131231037;
    public static final int design_icon_arrow_right_white_big_24dp = 2131231038;
    public static final int design_icon_arrow_right_white_big_8dp = 2131231039;
    public static final int design_icon_arrow_right_white_mid_12dp = 2131231040;
    public static final int design_icon_arrow_right_white_mid_16dp = 2131231041;
    public static final int design_icon_arrow_right_white_mid_20dp = 2131231042;
    public static final int design_icon_arrow_right_white_mid_24dp = 2131231043;
    public static final int design_icon_arrow_right_white_mid_8dp = 2131231044;
    public static final int design_icon_arrow_right_white_small_12dp = 2131231045;
    public static final int design_icon_arrow_right_white_small_16dp = 2131231046;
    public static final int design_icon_arrow_right_white_small_20dp = 2131231047;
    public static final int design_icon_arrow_right_white_small_24dp = 2131231048;
    public static final int design_icon_arrow_right_white_small_8dp = 2131231049;
    public static final int design_icon_arrow_up_black_big_12dp = 2131231050;
    public static final int design_icon_arrow_up_black_big_16dp = 2131231051;
    public static final int design_icon_arrow_up_black_big_20dp = 2131231052;
    public static final int design_icon_arrow_up_black_big_24dp = 2131231053;
    public static final int design_icon_arrow_up_black_big_8dp = 2131231054;
    public static final int design_icon_arrow_up_black_mid_12dp = 2131231055;
    public static final int design_icon_arrow_up_black_mid_16dp = 2131231056;
    public static final int design_icon_arrow_up_black_mid_20dp = 2131231057;
    public static final int design_icon_arrow_up_black_mid_24dp = 2131231058;
    public static final int design_icon_arrow_up_black_mid_8dp = 2131231059;
    public static final int design_icon_arrow_up_black_small_12dp = 2131231060;
    public static final int design_icon_arrow_up_black_small_16dp = 2131231061;
    public static final int design_icon_arrow_up_black_small_20dp = 2131231062;
    public static final int design_icon_arrow_up_black_small_24dp = 2131231063;
    public static final int design_icon_arrow_up_black_small_8dp = 2131231064;
    public static final int design_icon_arrow_up_white_big_12dp = 2131231065;
    public static final int design_icon_arrow_up_white_big_16dp = 2131231066;
    public static final int design_icon_arrow_up_white_big_20dp = 2131231067;
    public static final int design_icon_arrow_up_white_big_24dp = 2131231068;
    public static final int design_icon_arrow_up_white_big_8dp = 2131231069;
    public static final int design_icon_arrow_up_white_mid_12dp = 2131231070;
    public static final int design_icon_arrow_up_white_mid_16dp = 2131231071;
    public static final int design_icon_arrow_up_white_mid_20dp = 2131231072;
    public static final int design_icon_arrow_up_white_mid_24dp = 2131231073;
    public static final int design_icon_arrow_up_white_mid_8dp = 2131231074;
    public static final int design_icon_arrow_up_white_small_12dp = 2131231075;
    public static final int design_icon_arrow_up_white_small_16dp = 2131231076;
    public static final int design_icon_arrow_up_white_small_20dp = 2131231077;
    public static final int design_icon_arrow_up_white_small_24dp = 2131231078;
    public static final int design_icon_arrow_up_white_small_8dp = 2131231079;
    /**
     * After the arrow groups the run continues by one per field, so design_icon_cancel_black_24dp
     * at 2131231080 directly follows design_icon_arrow_up_white_small_8dp at 2131231079. The
     * unrelated names that follow also take consecutive values up to design_password_eye.
     */
    public static final int design_icon_cancel_black_24dp = 2131231080;
    public static final int design_icon_cancel_white_24dp = 2131231081;
    /**
     * The msg group has only black variants, in the same string order 12dp, 16dp, 20dp, 24dp, 8dp.
     * This puts the 8dp variant last at 2131231086, two below
     * design_icon_nav_close_black_big_24dp.
     */
    public static final int design_icon_msg_black_12dp = 2131231082;
    public static final int design_icon_msg_black_16dp = 2131231083;
    public static final int design_icon_msg_black_20dp = 2131231084;
    public static final int design_icon_msg_black_24dp = 2131231085;
    public static final int design_icon_msg_black_8dp = 2131231086;
    public static final int design_icon_nav_close_black_big_24dp = 2131231087;
    public static final int design_icon_nav_close_black_mid_24dp = 2131231088;
    public static final int design_icon_nav_close_white_big_24dp = 2131231089;
    public static final int design_icon_nav_close_white_mid_24dp = 2131231090;
    public static final int design_icon_nav_like_black_24dp = 2131231091;
    public static final int design_icon_nav_like_white_24dp = 2131231092;
    public static final int design_icon_nav_search_black_12dp = 2131231093;
    public static final int design_icon_nav_search_black_16dp = 2131231094;
    public static final int design_icon_nav_search_black_20dp = 2131231095;
    public static final int design_icon_nav_search_black_24dp = 2131231096;
    public static final int design_icon_nav_search_black_8dp = 2131231097;
    public static final int design_icon_nav_search_white_24dp = 2131231098;
    public static final int design_icon_nav_service_black_24dp = 2131231099;
    public static final int design_icon_nav_service_white_24dp = 2131231100;
    public static final int design_icon_share_black_24dp = 2131231101;
    public static final int design_icon_share_white_24dp = 2131231102;
    public static final int design_password_eye = 2131231103;
    public static final int design_snackbar_background = 2131231104;
    /**
     * empty_location and empty_search take 2131231105 and 2131231106. The next field,
     * ic_arrow_down_14dp, jumps to 2131231129, leaving the values in between without a field.
     */
    public static final int empty_location = 2131231105;
    public static final int empty_search = 2131231106;
    /**
     * The ic_ group is sparse: ic_arrow_down_black_24dp is 2131231130 but ic_arrow_left_12dp is
     * 2131231133, and ic_clock_black_24dp jumps to 2131231163. A value that falls between two of
     * these fields belongs to neither.
     */
    public static final int ic_arrow_down_14dp = 2131231129;
    public static final int ic_arrow_down_black_24dp = 2131231130;
    public static final int ic_arrow_left_12dp = 2131231133;
    public static final int ic_arrow_left_black_24dp = 2131231134;
    public static final int ic_arrow_right_12dp = 2131231135;
    public static final int ic_arrow_right_black_24dp = 2131231136;
    public static final int ic_arrow_up_14dp = 2131231137;
    public static final int ic_arrow_up_black_24dp = 2131231138;
    public static final int ic_clock_black_24dp = 2131231163;
    public static final int ic_common_top = 2131231172;
    public static final int ic_def_back_black = 2131231180;
    public static final int ic_def_back_white = 2131231181;
    public static final int ic_def_search_grey = 2131231182;
    public static final int ic_keyboard_black_24dp = 2131231225;
    /**
     * The four ic_mtrl_ entries are consecutive, 2131231236 to 2131231239. After them the next
     * field, material_cursor_drawable, jumps to 2131231518.
     */
    public static final int ic_mtrl_checked_circle = 2131231236;
    public static final int ic_mtrl_chip_checked_black = 2131231237;
    public static final int ic_mtrl_chip_checked_circle = 2131231238;
    public static final int ic_mtrl_chip_close_circle = 2131231239;
    public static final int material_cursor_drawable = 2131231518;
    public static final int material_ic_calendar_black_24dp = 2131231519;
    public static final int material_ic_clear_black_24dp = 2131231520;
    public static final int material_ic_edit_black_24dp = 2131231521;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231522;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231523;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231524;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231525;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231526;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231527;
    /**
     * The preceding material_ entry holds 2131231527 and this one holds 2131231529, so 2131231528
     * has no field. This holds even though the runs on both sides rise by one.
     */
    public static final int mtrl_dialog_background = 2131231529;
    public static final int mtrl_dropdown_arrow = 2131231530;
    public static final int mtrl_ic_arrow_drop_down = 2131231531;
    public static final int mtrl_ic_arrow_drop_up = 2131231532;
    public static final int mtrl_ic_cancel = 2131231533;
    public static final int mtrl_ic_error = 2131231534;
    public static final int mtrl_popupmenu_background = 2131231535;
    public static final int mtrl_popupmenu_background_dark = 2131231536;
    public static final int mtrl_tabs_default_indicator = 2131231537;
    /**
     * navigation_empty_icon holds 2131231538 and notification_action_background holds 2131231540,
     * another single skipped value. From notification_action_background the entries rise by one
     * through notify_panel_notification_icon_bg at 2131231551.
     */
    public static final int navigation_empty_icon = 2131231538;
    public static final int notification_action_background = 2131231540;
    public static final int notification_bg = 2131231541;
    public static final int notification_bg_low = 2131231542;
    public static final int notification_bg_low_normal = 2131231543;
    public static final int notification_bg_low_pressed = 2131231544;
    public static final int notification_bg_normal = 2131231545;
    public static final int notification_bg_normal_pressed = 2131231546;
    public static final int notification_icon_background = 2131231547;
    public static final int notification_template_icon_bg = 2131231548;
    public static final int notification_template_icon_low_bg = 2131231549;
    public static final int notification_tile_bg = 2131231550;
    public static final int notify_panel_notification_icon_bg = 2131231551;
    /**
     * The placeholder names sort as strings, giving 100x80, 140x110, 320x220, 351x176, 375x150,
     * 375x280, 690x453, 70x56, 75x75. So placeholder_70x56 at 2131231560 lies above
     * placeholder_690x453 at 2131231559. Comparing two of these values says nothing about the
     * dimensions in their names.
     */
    public static final int placeholder_100x80 = 2131231553;
    public static final int placeholder_140x110 = 2131231554;
    public static final int placeholder_320x220 = 2131231555;
    public static final int placeholder_351x176 = 2131231556;
    public static final int placeholder_375x150 = 2131231557;
    public static final int placeholder_375x280 = 2131231558;
    public static final int placeholder_690x453 = 2131231559;
    public static final int placeholder_70x56 = 2131231560;
    public static final int placeholder_75x75 = 2131231561;
    public static final int ripple_control_foreground_20dp_material = 2131231591;
    public static final int ripple_control_foreground_24dp_material = 2131231592;
    public static final int ripple_control_foreground_30dp_material = 2131231593;
    public static final int ripple_control_foreground_40dp_material = 2131231594;
    public static final int ripple_control_foreground_48dp_material = 2131231595;
    /**
     * The 48dp entry holds 2131231595 and this 60dp entry holds 2131231597, two apart, while the
     * smaller sizes above are one apart. Entries in one family need not be spaced evenly.
     */
    public static final int ripple_control_foreground_60dp_material = 2131231597;
    /**
     * sample_footer_loading and its _progress partner are 2131231600 and 2131231601.
     * select_button_base_press then jumps to 2131231614, so prefixes that sort next to each other
     * may still be far apart in value.
     */
    public static final int sample_footer_loading = 2131231600;
    public static final int sample_footer_loading_progress = 2131231601;
    public static final int select_button_base_press = 2131231614;
    public static final int shape_capsule_line_in_primary_white_out_grey_5_bg = 2131231728;
    public static final int shape_circle_outline_grey_1_bg = 2131231736;
    public static final int shape_circle_solid_grey_6_bg = 2131231737;
    public static final int shape_circle_solid_primary_red_bg = 2131231738;
    public static final int shape_common_bottom_dialog_bg = 2131231739;
    public static final int shape_def_divider_h = 2131231746;
    public static final int shape_def_divider_h_p16 = 2131231747;
    public static final int shape_def_divider_v = 2131231748;
    public static final int shape_def_edit_cursor_bg = 2131231749;
    public static final int shape_def_edit_error_bg = 2131231750;
    public static final int shape_def_edit_normal_bg = 2131231751;
    public static final int shape_def_edit_select_bg = 2131231752;
    public static final int shape_def_fill_bg = 2131231753;
    /**
     * shape_def_fill_bg holds 2131231753 and this field holds 2131231755, skipping 2131231754. The
     * same applies across the shape_ group, where gaps of up to several dozen separate
     * neighbouring names, as from 2131231757 to 2131231798.
     */
    public static final int shape_def_fill_fg = 2131231755;
    public static final int shape_def_outline_bg = 2131231756;
    public static final int shape_def_solid_primary_white_bg = 2131231757;
    public static final int shape_default_round_5dp = 2131231798;
    public static final int shape_divider_h_12dp = 2131231823;
    public static final int shape_divider_h_6dp = 2131231824;
    public static final int shape_divider_h_8dp = 2131231825;
    public static final int shape_divider_v_12dp = 2131231832;
    public static final int shape_large_solid_primary_white_bg = 2131231858;
    public static final int shape_middle_outline_grey_5_bg = 2131231873;
    public static final int shape_small_outline_primary_red_bg = 2131231948;
    public static final int shape_small_solid_primary_red_bg = 2131231949;
    public static final int shape_white_fill_bg = 2131231982;
    public static final int test_custom_background = 2131232053;
    /**
     * The two tooltip_ entries hold the highest values, 2131232055 and 2131232056, so the table
     * spans 2131230733 to 2131232056. The largest difference between any two values is 2131232056
     * minus 2131230733, which is 1323. Subtracting one value from another as int therefore cannot
     * overflow.
     */
    public static final int tooltip_frame_dark = 2131232055;
    public static final int tooltip_frame_light = 2131232056;

    /**
     * Private and empty. Nothing in the class calls it, so no instance is ever created and all
     * fields are reached through the class name.
     */
    private R$drawable() {
    }

    static {
        // Runs once, when the class is initialized, and is the only place the nine blank finals
        // receive values. Removing an assignment here, or assigning the same field twice, is a
        // compile error because each blank final must be definitely assigned exactly once.
        common_state_no_address = 2131230945;
        common_state_no_cart = 2131230946;
        common_state_no_collect = 2131230947;
        common_state_no_coupon = 2131230948;
        // The values are assigned in declaration order and rise by one each, from 2131230945 for
        // common_state_no_address to 2131230953 for common_state_no_shop. Keeping that pairing
        // keeps the order by value the same as the declaration order for the whole table.
        common_state_no_data = 2131230949;
        common_state_no_delivery_fee = 2131230950;
        common_state_no_goods = 2131230951;
        common_state_no_net = 2131230952;
        // The last assignment, 2131230953, stays below design_bottom_navigation_item_background at
        // 2131230956. That leaves 2131230954 and 2131230955 with no field in this table.
        common_state_no_shop = 2131230953;
    }
}
