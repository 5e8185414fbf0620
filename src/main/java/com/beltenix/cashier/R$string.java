/*
 * Maps each string name to a fixed int identifier, held as public static final fields on a final
 * class that cannot be instantiated. Most fields carry their value inline, which makes them
 * compile-time constants that javac copies into any class reading them. The rest are blank finals
 * that get their values once, in the static initializer, when the class is first initialized, so
 * readers fetch them at run time. Across the declarations the values strictly increase, so no two
 * names share an identifier.
 */
package com.beltenix.cashier;

/** @noinspection ALL*/
public final class R$string {

    /**
     * The private constructor blocks instantiation; every member is static, so callers read the
     * fields directly through the class name.
     */
    private R$string() {
    }

    static {
        // Assigns the blank final fields declared further down. Java allows a simple assignment to
        // a static field before its declaration, and it requires each blank final to be assigned
        // exactly once here, so removing or duplicating a line stops compilation. The block runs
        // during class initialization, after the constant fields already hold their values, so the
        // first read of any of these fields from another class triggers it and sees the assigned
        // number.
        dialog_cashier_retry_cancel = 0x7f1201d5;
        // The three dialog_cashier_retry_ fields take 0x7f1201d5, 0x7f1201d6 and 0x7f1201d7, the
        // only values between dialog_cancel at 0x7f1201d4 and dialog_confirm at 0x7f1201d8, which
        // matches where their declarations sit alphabetically.
        dialog_cashier_retry_msg = 0x7f1201d6;
        dialog_cashier_retry_ok = 0x7f1201d7;
        // These four assignments fill 0x7f1201dc to 0x7f1201df, above dialog_confirm at 0x7f1201d8
        // and below dialog_pwd_input_title at 0x7f1201e0, so the ascending order of the
        // declarations holds.
        dialog_payment_cancel_msg = 0x7f1201dc;
        dialog_payment_cancel_ntv = 0x7f1201dd;
        dialog_payment_cancel_ptv = 0x7f1201de;
        dialog_payment_cancel_title = 0x7f1201df;
        // dialog_pwd_reset gets 0x7f1201e1, the single value between dialog_pwd_input_title at
        // 0x7f1201e0 and dialog_pwd_reset_title at 0x7f1201e2.
        dialog_pwd_reset = 0x7f1201e1;
        // string_add_card_check_fail and string_add_card_exit take 0x7f120585 and 0x7f120586,
        // between the constant string_add_card_check at 0x7f120584 and string_add_card_title at
        // 0x7f120587.
        string_add_card_check_fail = 0x7f120585;
        string_add_card_exit = 0x7f120586;
        // The three string_cashier_ values form the consecutive run 0x7f1205a4 to 0x7f1205a6, and
        // no constant field in this class falls inside that run.
        string_cashier_network_error = 0x7f1205a4;
        string_cashier_payment_data_canceled = 0x7f1205a5;
        string_cashier_payment_data_failed = 0x7f1205a6;
        // string_ok is 0x7f120608, above the string_cashier_ run and below string_order_info_goods
        // at 0x7f120613, matching its alphabetical position.
        string_ok = 0x7f120608;
        // From string_payment_agree_rule at 0x7f120623 to string_payment_unsupport at 0x7f120632,
        // the string_payment_ names occupy one unbroken run of sixteen values. Nine come from
        // assignments here and seven from constant declarations, so any other number inside that
        // range would duplicate a neighbour.
        string_payment_agree_rule = 0x7f120623;
        string_payment_data_error = 0x7f120625;
        string_payment_list_item_change_card = 0x7f120627;
        string_payment_list_item_sel_card = 0x7f120628;
        string_payment_list_other = 0x7f120629;
        string_payment_list_resent = 0x7f12062a;
        // string_payment_time_out and string_payment_total_fee take 0x7f12062f and 0x7f120630,
        // directly after the constant string_payment_time_left at 0x7f12062e and before
        // string_payment_total_fee_empty at 0x7f120631.
        string_payment_time_out = 0x7f12062f;
        string_payment_total_fee = 0x7f120630;
        // string_payment_unsupport, at 0x7f120632, is the highest value assigned in this block;
        // every later constant in the class is larger, starting with
        // string_select_card_create_new_card at 0x7f12066b.
        string_payment_unsupport = 0x7f120632;
    }

    /**
     * From here on the declarations are in alphabetical order by name, and their values ascend
     * with that order, from 0x7f120003 here to 0x7f120812 on the last field. Fields written with
     * an initializer are constant variables: javac inlines their numbers into referencing classes,
     * so a caller compiled earlier keeps the old number after one of these values changes, until
     * that caller is rebuilt.
     */
    public static final int a3ds2_content_description_info_text_indicator = 0x7f120003;
    public static final int a3ds2_content_description_issuer_logo = 0x7f120004;
    public static final int a3ds2_content_description_scheme_logo = 0x7f120005;
    public static final int a3ds2_content_description_state_indicator_icon = 0x7f120006;
    /**
     * The abc_ fields rise by one per declaration from 0x7f120007 to 0x7f120021; for instance
     * abc_action_bar_up_description is 0x7f120008, one above abc_action_bar_home_description.
     */
    public static final int abc_action_bar_home_description = 0x7f120007;
    public static final int abc_action_bar_up_description = 0x7f120008;
    public static final int abc_action_menu_overflow_description = 0x7f120009;
    public static final int abc_action_mode_done = 0x7f12000a;
    public static final int abc_activity_chooser_view_see_all = 0x7f12000b;
    public static final int abc_activitychooserview_choose_application = 0x7f12000c;
    public static final int abc_capital_off = 0x7f12000d;
    public static final int abc_capital_on = 0x7f12000e;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000f;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120010;
    public static final int abc_menu_delete_shortcut_label = 0x7f120011;
    public static final int abc_menu_enter_shortcut_label = 0x7f120012;
    public static final int abc_menu_function_shortcut_label = 0x7f120013;
    public static final int abc_menu_meta_shortcut_label = 0x7f120014;
    public static final int abc_menu_shift_shortcut_label = 0x7f120015;
    public static final int abc_menu_space_shortcut_label = 0x7f120016;
    public static final int abc_menu_sym_shortcut_label = 0x7f120017;
    public static final int abc_prepend_shortcut_label = 0x7f120018;
    public static final int abc_search_hint = 0x7f120019;
    public static final int abc_searchview_description_clear = 0x7f12001a;
    public static final int abc_searchview_description_query = 0x7f12001b;
    public static final int abc_searchview_description_search = 0x7f12001c;
    public static final int abc_searchview_description_submit = 0x7f12001d;
    public static final int abc_searchview_description_voice = 0x7f12001e;
    public static final int abc_shareactionprovider_share_with = 0x7f12001f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120020;
    public static final int abc_toolbar_collapse_description = 0x7f120021;
    /**
     * Between abc_toolbar_collapse_description at 0x7f120021 and acc_label_card_number at
     * 0x7f120023 the value 0x7f120022 is skipped. Gaps like this recur throughout the list, so
     * neighbouring names need not have neighbouring values.
     */
    public static final int acc_label_card_number = 0x7f120023;
    public static final int acc_label_card_number_node = 0x7f120024;
    public static final int acc_label_cvc_node = 0x7f120025;
    public static final int acc_label_expiry_date = 0x7f120026;
    public static final int acc_label_expiry_date_node = 0x7f120027;
    public static final int acc_label_zip = 0x7f120028;
    public static final int acc_label_zip_short = 0x7f120029;
    public static final int action_failed = 0x7f12002a;
    public static final int add_card = 0x7f12002e;
    public static final int added = 0x7f120034;
    /**
     * The address_ group climbs by one from 0x7f120035 to 0x7f12005f and then jumps to 0x7f120062
     * for address_zip_invalid, so a value cannot be computed from a name's position in the list.
     */
    public static final int address_city_required = 0x7f120035;
    public static final int address_country_invalid = 0x7f120036;
    public static final int address_county_required = 0x7f120037;
    public static final int address_label_address = 0x7f120038;
    public static final int address_label_address_line1 = 0x7f120039;
    public static final int address_label_address_line1_optional = 0x7f12003a;
    public static final int address_label_address_line2 = 0x7f12003b;
    public static final int address_label_address_line2_optional = 0x7f12003c;
    public static final int address_label_address_optional = 0x7f12003d;
    public static final int address_label_apt = 0x7f12003e;
    public static final int address_label_apt_optional = 0x7f12003f;
    public static final int address_label_city = 0x7f120040;
    public static final int address_label_city_optional = 0x7f120041;
    public static final int address_label_country = 0x7f120042;
    public static final int address_label_county = 0x7f120043;
    public static final int address_label_county_optional = 0x7f120044;
    public static final int address_label_name = 0x7f120045;
    public static final int address_label_name_optional = 0x7f120046;
    public static final int address_label_phone_number = 0x7f120047;
    public static final int address_label_phone_number_optional = 0x7f120048;
    public static final int address_label_postal_code = 0x7f120049;
    public static final int address_label_postal_code_optional = 0x7f12004a;
    public static final int address_label_postcode = 0x7f12004b;
    public static final int address_label_postcode_optional = 0x7f12004c;
    public static final int address_label_province = 0x7f12004d;
    public static final int address_label_province_optional = 0x7f12004e;
    public static final int address_label_region_generic = 0x7f12004f;
    public static final int address_label_region_generic_optional = 0x7f120050;
    public static final int address_label_state = 0x7f120051;
    public static final int address_label_state_optional = 0x7f120052;
    public static final int address_label_zip_code = 0x7f120053;
    public static final int address_label_zip_code_optional = 0x7f120054;
    public static final int address_label_zip_postal_code = 0x7f120055;
    public static final int address_label_zip_postal_code_optional = 0x7f120056;
    public static final int address_name_required = 0x7f120057;
    public static final int address_phone_number_required = 0x7f120058;
    public static final int address_postal_code_invalid = 0x7f120059;
    public static final int address_postcode_invalid = 0x7f12005a;
    public static final int address_province_required = 0x7f12005b;
    public static final int address_region_generic_required = 0x7f12005c;
    public static final int address_required = 0x7f12005d;
    public static final int address_shipping_address = 0x7f12005e;
    public static final int address_state_required = 0x7f12005f;
    public static final int address_zip_invalid = 0x7f120062;
    public static final int address_zip_postal_invalid = 0x7f120063;
    public static final int app_name = 0x7f1200a4;
    public static final int appbar_scrolling_view_behavior = 0x7f1200a7;
    public static final int becs_mandate_acceptance = 0x7f1200b9;
    public static final int becs_widget_account_number = 0x7f1200ba;
    public static final int becs_widget_account_number_incomplete = 0x7f1200bb;
    public static final int becs_widget_account_number_required = 0x7f1200bc;
    public static final int becs_widget_bsb = 0x7f1200bd;
    public static final int becs_widget_bsb_incomplete = 0x7f1200be;
    public static final int becs_widget_bsb_invalid = 0x7f1200bf;
    public static final int becs_widget_email = 0x7f1200c0;
    public static final int becs_widget_email_invalid = 0x7f1200c1;
    public static final int becs_widget_email_required = 0x7f1200c2;
    public static final int becs_widget_name = 0x7f1200c3;
    public static final int becs_widget_name_required = 0x7f1200c4;
    public static final int bottom_sheet_behavior = 0x7f1200cf;
    public static final int bottomsheet_action_expand_halfway = 0x7f1200d0;
    public static final int card_ending_in = 0x7f1200f4;
    public static final int card_number_4digit = 0x7f1200f5;
    public static final int card_number_hint = 0x7f1200f6;
    public static final int change_payment_method = 0x7f1200f8;
    public static final int character_counter_content_description = 0x7f1200f9;
    public static final int character_counter_overflowed_content_description = 0x7f1200fa;
    public static final int character_counter_pattern = 0x7f1200fb;
    /**
     * The checkout_ fields span 0x7f120111 to 0x7f120138 with no gap: forty declarations and forty
     * consecutive values.
     */
    public static final int checkout_afterpay_address_summery = 0x7f120111;
    public static final int checkout_afterpay_agreement_be_be = 0x7f120112;
    public static final int checkout_afterpay_agreement_nl_nl = 0x7f120113;
    public static final int checkout_afterpay_agreement_text = 0x7f120114;
    public static final int checkout_afterpay_agreement_text_condition = 0x7f120115;
    public static final int checkout_afterpay_billing_address = 0x7f120116;
    public static final int checkout_afterpay_city = 0x7f120117;
    public static final int checkout_afterpay_country = 0x7f120118;
    public static final int checkout_afterpay_date_of_birth = 0x7f120119;
    public static final int checkout_afterpay_delivery_address = 0x7f12011a;
    public static final int checkout_afterpay_email_address = 0x7f12011b;
    public static final int checkout_afterpay_female = 0x7f12011c;
    public static final int checkout_afterpay_first_name = 0x7f12011d;
    public static final int checkout_afterpay_house_number = 0x7f12011e;
    public static final int checkout_afterpay_is_not_valid = 0x7f12011f;
    public static final int checkout_afterpay_last_name = 0x7f120120;
    public static final int checkout_afterpay_male = 0x7f120121;
    public static final int checkout_afterpay_personal_details = 0x7f120122;
    public static final int checkout_afterpay_personal_details_summery = 0x7f120123;
    public static final int checkout_afterpay_phone_number = 0x7f120124;
    public static final int checkout_afterpay_postal_code = 0x7f120125;
    public static final int checkout_afterpay_separate_delivery_address = 0x7f120126;
    public static final int checkout_afterpay_street = 0x7f120127;
    public static final int checkout_await_open_app = 0x7f120128;
    public static final int checkout_await_waiting_confirmation = 0x7f120129;
    public static final int checkout_card_expiry_date_hint = 0x7f12012a;
    public static final int checkout_card_holder_hint = 0x7f12012b;
    public static final int checkout_card_number_hint = 0x7f12012c;
    public static final int checkout_card_number_not_valid = 0x7f12012d;
    public static final int checkout_card_security_code_hint = 0x7f12012e;
    public static final int checkout_expiry_date_not_valid = 0x7f12012f;
    public static final int checkout_holder_name_not_valid = 0x7f120130;
    public static final int checkout_iban_not_valid = 0x7f120131;
    public static final int checkout_mbway_email = 0x7f120132;
    public static final int checkout_mbway_email_not_valid = 0x7f120133;
    public static final int checkout_mbway_mobile_number = 0x7f120134;
    public static final int checkout_mbway_phone_number_not_valid = 0x7f120135;
    public static final int checkout_security_code_not_valid = 0x7f120136;
    public static final int checkout_sepa_account_number = 0x7f120137;
    public static final int checkout_sepa_holder_name = 0x7f120138;
    public static final int chip_text = 0x7f12013a;
    public static final int clear_text_end_icon_content_description = 0x7f12013e;
    public static final int close = 0x7f12013f;
    /**
     * The common_ values run without a gap from 0x7f120158 to 0x7f12016e, twenty-three consecutive
     * identifiers.
     */
    public static final int common_error_data = 0x7f120158;
    public static final int common_google_play_services_enable_button = 0x7f120159;
    public static final int common_google_play_services_enable_text = 0x7f12015a;
    public static final int common_google_play_services_enable_title = 0x7f12015b;
    public static final int common_google_play_services_install_button = 0x7f12015c;
    public static final int common_google_play_services_install_text = 0x7f12015d;
    public static final int common_google_play_services_install_title = 0x7f12015e;
    public static final int common_google_play_services_notification_channel_name = 0x7f12015f;
    public static final int common_google_play_services_notification_ticker = 0x7f120160;
    public static final int common_google_play_services_unknown_issue = 0x7f120161;
    public static final int common_google_play_services_unsupported_text = 0x7f120162;
    public static final int common_google_play_services_update_button = 0x7f120163;
    public static final int common_google_play_services_update_text = 0x7f120164;
    public static final int common_google_play_services_update_title = 0x7f120165;
    public static final int common_google_play_services_updating_text = 0x7f120166;
    public static final int common_google_play_services_wear_update_text = 0x7f120167;
    public static final int common_loading = 0x7f120168;
    public static final int common_no_data = 0x7f120169;
    public static final int common_open_on_phone = 0x7f12016a;
    public static final int common_retry = 0x7f12016b;
    public static final int common_signin_button_text = 0x7f12016c;
    public static final int common_signin_button_text_long = 0x7f12016d;
    public static final int component_error = 0x7f12016e;
    public static final int continue_button = 0x7f120173;
    public static final int credit_card = 0x7f120185;
    public static final int cvc_amex_hint = 0x7f1201af;
    public static final int cvc_multiline_helper = 0x7f1201b0;
    public static final int cvc_multiline_helper_amex = 0x7f1201b1;
    public static final int cvc_number_hint = 0x7f1201b2;
    public static final int delete_payment_method = 0x7f1201b5;
    public static final int delete_payment_method_prompt_title = 0x7f1201b6;
    public static final int dialog_add_card_back_ntv = 0x7f1201d1;
    public static final int dialog_add_card_back_ptv = 0x7f1201d2;
    public static final int dialog_add_card_back_title = 0x7f1201d3;
    public static final int dialog_cancel = 0x7f1201d4;
    /**
     * This field has no initializer; it receives 0x7f1201d5 in the static block, so it is not a
     * constant expression. Unlike dialog_cancel just above, it cannot serve as a switch case label
     * or an annotation element, and other classes load it at run time instead of having the number
     * inlined.
     */
    public static final int dialog_cashier_retry_cancel;
    public static final int dialog_cashier_retry_msg;
    public static final int dialog_cashier_retry_ok;
    public static final int dialog_confirm = 0x7f1201d8;
    /**
     * The four dialog_payment_cancel_ fields are blank finals set in the static block to
     * 0x7f1201dc through 0x7f1201df. They follow dialog_confirm, whose inlined value is
     * 0x7f1201d8.
     */
    public static final int dialog_payment_cancel_msg;
    public static final int dialog_payment_cancel_ntv;
    public static final int dialog_payment_cancel_ptv;
    public static final int dialog_payment_cancel_title;
    public static final int dialog_pwd_input_title = 0x7f1201e0;
    /**
     * This blank final sits between two constant fields. Code that switches over the dialog_pwd_
     * identifiers can therefore use the neighbours as case labels, but it has to compare this one
     * with an if.
     */
    public static final int dialog_pwd_reset;
    public static final int dialog_pwd_reset_title = 0x7f1201e2;
    public static final int error_dialog_button = 0x7f120209;
    public static final int error_dialog_title = 0x7f12020a;
    public static final int error_icon_content_description = 0x7f12020e;
    public static final int expires_in = 0x7f120226;
    public static final int expiry_date_hint = 0x7f120227;
    public static final int expiry_label_short = 0x7f120228;
    public static final int exposed_dropdown_menu_content_description = 0x7f120229;
    public static final int fab_transformation_scrim_behavior = 0x7f12022a;
    public static final int fab_transformation_sheet_behavior = 0x7f12022b;
    public static final int fpx_bank_offline = 0x7f120249;
    public static final int google_pay = 0x7f120266;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12027b;
    public static final int icon_content_description = 0x7f1202ac;
    public static final int invalid_card_number = 0x7f1202b2;
    public static final int invalid_cvc = 0x7f1202b3;
    public static final int invalid_expiry_month = 0x7f1202b4;
    public static final int invalid_expiry_year = 0x7f1202b5;
    public static final int invalid_shipping_information = 0x7f1202b6;
    public static final int invalid_zip = 0x7f1202b7;
    public static final int item_view_role_description = 0x7f1202ba;
    public static final int load_end = 0x7f1202d9;
    public static final int load_failed = 0x7f1202da;
    public static final int loading = 0x7f1202db;
    /**
     * The material_ values run without a gap from 0x7f1202fa to 0x7f120308, fifteen in all. The
     * mtrl_ group that follows starts at 0x7f12032d and ends at 0x7f12034f, thirty-five in all.
     */
    public static final int material_clock_display_divider = 0x7f1202fa;
    public static final int material_clock_toggle_content_description = 0x7f1202fb;
    public static final int material_hour_selection = 0x7f1202fc;
    public static final int material_hour_suffix = 0x7f1202fd;
    public static final int material_minute_selection = 0x7f1202fe;
    public static final int material_minute_suffix = 0x7f1202ff;
    public static final int material_slider_range_end = 0x7f120300;
    public static final int material_slider_range_start = 0x7f120301;
    public static final int material_timepicker_am = 0x7f120302;
    public static final int material_timepicker_clock_mode_description = 0x7f120303;
    public static final int material_timepicker_hour = 0x7f120304;
    public static final int material_timepicker_minute = 0x7f120305;
    public static final int material_timepicker_pm = 0x7f120306;
    public static final int material_timepicker_select_time = 0x7f120307;
    public static final int material_timepicker_text_input_mode_description = 0x7f120308;
    public static final int mtrl_badge_numberless_content_description = 0x7f12032d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f12032e;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12032f;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120330;
    public static final int mtrl_picker_a11y_next_month = 0x7f120331;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120332;
    public static final int mtrl_picker_announce_current_selection = 0x7f120333;
    public static final int mtrl_picker_cancel = 0x7f120334;
    public static final int mtrl_picker_confirm = 0x7f120335;
    public static final int mtrl_picker_date_header_selected = 0x7f120336;
    public static final int mtrl_picker_date_header_title = 0x7f120337;
    public static final int mtrl_picker_date_header_unselected = 0x7f120338;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120339;
    public static final int mtrl_picker_invalid_format = 0x7f12033a;
    public static final int mtrl_picker_invalid_format_example = 0x7f12033b;
    public static final int mtrl_picker_invalid_format_use = 0x7f12033c;
    public static final int mtrl_picker_invalid_range = 0x7f12033d;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f12033e;
    public static final int mtrl_picker_out_of_range = 0x7f12033f;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120340;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120341;
    public static final int mtrl_picker_range_header_selected = 0x7f120342;
    public static final int mtrl_picker_range_header_title = 0x7f120343;
    public static final int mtrl_picker_range_header_unselected = 0x7f120344;
    public static final int mtrl_picker_save = 0x7f120345;
    public static final int mtrl_picker_text_input_date_hint = 0x7f120346;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120347;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120348;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120349;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f12034a;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f12034b;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12034c;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f12034d;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12034e;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f12034f;
    public static final int nav_app_bar_navigate_up_description = 0x7f120353;
    public static final int nav_app_bar_open_drawer_description = 0x7f120354;
    public static final int no_payment_methods = 0x7f120369;
    public static final int other_payment_methods = 0x7f1203d0;
    public static final int password_toggle_content_description = 0x7f1203d2;
    public static final int path_password_eye = 0x7f1203d3;
    public static final int path_password_eye_mask_strike_through = 0x7f1203d4;
    public static final int path_password_eye_mask_visible = 0x7f1203d5;
    public static final int path_password_strike_through = 0x7f1203d6;
    public static final int pay_button = 0x7f1203d8;
    public static final int pay_button_with_value = 0x7f1203d9;
    public static final int payment_failed = 0x7f1203f6;
    public static final int payment_method_add_new_card = 0x7f1203fa;
    public static final int payment_method_add_new_fpx = 0x7f1203fb;
    public static final int payment_methods_header = 0x7f1203fd;
    public static final int paymentsheet_payment_method_item_card_number = 0x7f120414;
    public static final int price_free = 0x7f12044c;
    public static final int removed = 0x7f1204c8;
    public static final int search_menu_title = 0x7f1204d7;
    public static final int secure_checkout = 0x7f1204dc;
    /**
     * srl_content_empty at 0x7f120556 is followed by state_desc_coupon at 0x7f120558. From there
     * to store_payment_methods_header at 0x7f120570 the values rise by exactly one per
     * declaration, twenty-five in all.
     */
    public static final int srl_component_falsify = 0x7f120555;
    public static final int srl_content_empty = 0x7f120556;
    public static final int state_desc_coupon = 0x7f120558;
    public static final int state_desc_location = 0x7f120559;
    public static final int state_nav_location = 0x7f12055a;
    public static final int state_pos_address = 0x7f12055b;
    public static final int state_pos_cart = 0x7f12055c;
    public static final int state_pos_collect = 0x7f12055d;
    public static final int state_pos_coupon = 0x7f12055e;
    public static final int state_pos_error = 0x7f12055f;
    public static final int state_pos_location = 0x7f120560;
    public static final int state_pos_location_again = 0x7f120561;
    public static final int state_title_address = 0x7f120562;
    public static final int state_title_address_relative = 0x7f120563;
    public static final int state_title_cart = 0x7f120564;
    public static final int state_title_collect = 0x7f120565;
    public static final int state_title_coupon = 0x7f120566;
    public static final int state_title_goods = 0x7f120567;
    public static final int state_title_location = 0x7f120568;
    public static final int state_title_network = 0x7f120569;
    public static final int state_title_no_delivery_fee = 0x7f12056a;
    public static final int state_title_none = 0x7f12056b;
    public static final int state_title_order = 0x7f12056c;
    public static final int state_title_shop = 0x7f12056d;
    public static final int status_bar_notification_info_overflow = 0x7f12056e;
    public static final int store_payment_method = 0x7f12056f;
    public static final int store_payment_methods_header = 0x7f120570;
    public static final int string_add_card_check = 0x7f120584;
    /**
     * Mixing constant and blank-final fields in one group means a change to the whole group must
     * touch two places: the initializers on the constant lines and the matching assignments in the
     * static block.
     */
    public static final int string_add_card_check_fail;
    public static final int string_add_card_exit;
    public static final int string_add_card_title = 0x7f120587;
    /**
     * The string_cashier_ fields carry no initializer. Their numbers appear only in the static
     * block, so reading the declarations alone does not reveal them.
     */
    public static final int string_cashier_network_error;
    public static final int string_cashier_payment_data_canceled;
    public static final int string_cashier_payment_data_failed;
    /**
     * string_ok is set in the static block. Reading it from another class triggers initialization
     * of this class if that has not happened yet, whereas reading a constant field does not.
     */
    public static final int string_ok;
    public static final int string_order_info_goods = 0x7f120613;
    public static final int string_order_info_merchant = 0x7f120616;
    public static final int string_order_info_title = 0x7f120618;
    public static final int string_order_info_transfer_no = 0x7f120619;
    /**
     * From here the string_payment_ blank finals interleave with constants. For example,
     * string_payment_agree_rule gets its value in the static block, while
     * string_payment_back_merchant right below carries 0x7f120624 inline, and the pattern
     * continues down to string_payment_unsupport.
     */
    public static final int string_payment_agree_rule;
    public static final int string_payment_back_merchant = 0x7f120624;
    public static final int string_payment_data_error;
    public static final int string_payment_list_expand = 0x7f120626;
    public static final int string_payment_list_item_change_card;
    public static final int string_payment_list_item_sel_card;
    public static final int string_payment_list_other;
    public static final int string_payment_list_resent;
    public static final int string_payment_online_agree = 0x7f12062b;
    public static final int string_payment_online_agree_rules = 0x7f12062c;
    public static final int string_payment_success = 0x7f12062d;
    public static final int string_payment_time_left = 0x7f12062e;
    /**
     * time_out and total_fee are assigned in the static block, while their neighbours time_left
     * and total_fee_empty are inline. For example, total_fee is 0x7f120630 and total_fee_empty is
     * 0x7f120631.
     */
    public static final int string_payment_time_out;
    public static final int string_payment_total_fee;
    public static final int string_payment_total_fee_empty = 0x7f120631;
    /**
     * This is the last blank final in the class, set to 0x7f120632. The static block makes
     * twenty-three assignments, one for each of the twenty-three fields declared here without an
     * initializer.
     */
    public static final int string_payment_unsupport;
    public static final int string_select_card_create_new_card = 0x7f12066b;
    public static final int string_select_card_invalid_title = 0x7f12066c;
    public static final int string_select_card_ok = 0x7f12066d;
    public static final int string_select_card_title = 0x7f12066e;
    /**
     * The group starting here rises by one from 0x7f1206b6 to 0x7f1206ce, twenty-five consecutive
     * values.
     */
    public static final int stripe_3ds2_brand_amex = 0x7f1206b6;
    public static final int stripe_3ds2_brand_discover = 0x7f1206b7;
    public static final int stripe_3ds2_brand_mastercard = 0x7f1206b8;
    public static final int stripe_3ds2_brand_visa = 0x7f1206b9;
    public static final int stripe_3ds2_bzv_issuer_image_description = 0x7f1206ba;
    public static final int stripe_3ds2_bzv_payment_system_image_description = 0x7f1206bb;
    public static final int stripe_3ds2_czv_whitelist_no_label = 0x7f1206bc;
    public static final int stripe_3ds2_czv_whitelist_yes_label = 0x7f1206bd;
    public static final int stripe_3ds2_hzv_cancel_label = 0x7f1206be;
    public static final int stripe_3ds2_hzv_header_label = 0x7f1206bf;
    public static final int stripe_3ds2_processing = 0x7f1206c0;
    public static final int stripe_expiration_date_allowlist = 0x7f1206c1;
    public static final int stripe_failure_reason_authentication = 0x7f1206c2;
    public static final int stripe_failure_reason_timed_out = 0x7f1206c3;
    public static final int stripe_paymentsheet_add_button_label = 0x7f1206c4;
    public static final int stripe_paymentsheet_add_payment_method_button = 0x7f1206c5;
    public static final int stripe_paymentsheet_add_payment_method_card_information = 0x7f1206c6;
    public static final int stripe_paymentsheet_add_payment_method_country_or_region = 0x7f1206c7;
    public static final int stripe_paymentsheet_add_payment_method_title = 0x7f1206c8;
    public static final int stripe_paymentsheet_back = 0x7f1206c9;
    public static final int stripe_paymentsheet_close = 0x7f1206ca;
    public static final int stripe_paymentsheet_pay_button_amount = 0x7f1206cb;
    public static final int stripe_paymentsheet_pay_button_processing = 0x7f1206cc;
    public static final int stripe_paymentsheet_pay_using = 0x7f1206cd;
    public static final int stripe_paymentsheet_save_this_card = 0x7f1206ce;
    /**
     * After the run ending at 0x7f1206ce the values spread out. time_out_error is 0x7f120712, and
     * the following fields step up by varying amounts to the final field.
     */
    public static final int time_out_error = 0x7f120712;
    public static final int title_activity_browser = 0x7f120717;
    public static final int title_add_a_card = 0x7f12071f;
    public static final int title_add_an_address = 0x7f120721;
    public static final int title_bank_account = 0x7f120722;
    public static final int title_easi_cashier = 0x7f120728;
    public static final int title_payment_method = 0x7f12072e;
    public static final int title_select_shipping_method = 0x7f120732;
    public static final int wallet_buy_button_place_holder = 0x7f1207f7;
    /**
     * zip_helper holds the largest value in the class, 0x7f120812, which closes the ascending
     * sequence that began at 0x7f120003.
     */
    public static final int zip_helper = 0x7f120812;
}
