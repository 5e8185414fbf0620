/*
 * Maps layout names to fixed int resource ids. Android layout calls such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup, boolean) take these ids
 * in place of a file reference. Every value shares the high 16 bits 0x7f0d and differs only in the
 * low 16 bits. Those low bits climb by one, from 0x0000 to 0x037a, in the order the fields are
 * declared, so reading down the class also reads up the numbers. The class keeps no state and has
 * no behaviour of its own: callers read a constant and hand it to platform code, which resolves
 * the id to its layout.
 */
package com.ralleria.customer;

/**
 * Marked final and given only a private constructor, so the class can't be subclassed or
 * instantiated from outside and serves only as a holder for static int fields reached as
 * R$layout.name. Each field is a constant variable, so reading one does not trigger class
 * initialization. Its value is also copied into the calling class when that class is compiled, so
 * a changed value here reaches callers only once they are recompiled too.
 */
public final class R$layout {
  /**
   * First id in the run. 0x7f0d0000 is 127 × 16777216 + 13 × 65536 = 2131558400 in decimal, which
   * is how it appears when an int id is printed or logged. Any other field's decimal value is
   * 2131558400 plus its low 16 bits. For example, a logged 2131558410 leads back to the field
   * holding 0x7f0d000a.
   */
  public static final int a3ds2_view_challenge_container = 0x7f0d0000;

  public static final int a3ds2_view_challenge_html_container = 0x7f0d0001;

  public static final int a3ds2_view_challenge_loading = 0x7f0d0002;

  public static final int a3ds2_view_challenge_native_container = 0x7f0d0003;

  /**
   * The fields sharing the a3ds2_ prefix fill offsets 0 through 10 (0x7f0d0000 to 0x7f0d000a),
   * eleven consecutive ids. The shared prefix groups the names only; the platform sees nothing but
   * the int. Code that picks one of them still has to name the exact field, because no lookup by
   * prefix exists in this class.
   */
  public static final int a3ds2_view_challenge_out_of_band = 0x7f0d0004;

  public static final int a3ds2_view_challenge_select = 0x7f0d0005;

  public static final int a3ds2_view_challenge_text = 0x7f0d0006;

  public static final int a3ds2_view_multi_select_item = 0x7f0d0007;

  public static final int a3ds2_view_single_select_item = 0x7f0d0008;

  public static final int a3ds2_widget_expandable_info_text = 0x7f0d0009;

  /**
   * This field and toolbar further down (0x7f0d02f8) are unrelated ids despite the shared word.
   * Passing one where the other is meant raises no error, because the receiving call only checks
   * that the int resolves to some layout. It then inflates the other file.
   */
  public static final int a3ds2_widget_toolbar = 0x7f0d000a;

  /**
   * Fields with the abc_ prefix run from 0x7f0d000b to 0x7f0d0026, offsets 11 through 38, so the
   * group holds 38 − 11 + 1 = 28 ids. The offset of any field comes out of v & 0xFFFF. For
   * abc_tooltip, 0x7f0d0026 & 0xFFFF = 38, while v >>> 16 yields 0x7f0d, that is 32525, for every
   * field in the class.
   */
  public static final int abc_action_bar_title_item = 0x7f0d000b;

  public static final int abc_action_bar_up_container = 0x7f0d000c;

  public static final int abc_action_menu_item_layout = 0x7f0d000d;

  public static final int abc_action_menu_layout = 0x7f0d000e;

  public static final int abc_action_mode_bar = 0x7f0d000f;

  public static final int abc_action_mode_close_item_material = 0x7f0d0010;

  public static final int abc_activity_chooser_view = 0x7f0d0011;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0012;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0013;

  public static final int abc_alert_dialog_material = 0x7f0d0014;

  public static final int abc_alert_dialog_title_material = 0x7f0d0015;

  /**
   * Each value is a positive int, because the top byte 0x7f leaves the sign bit clear. Signed
   * comparison therefore orders these ids the same way as their hex form: 0x7f0d0016 < 0x7f0d0017
   * holds with plain < and needs no unsigned handling.
   */
  public static final int abc_cascading_menu_item_layout = 0x7f0d0016;

  public static final int abc_dialog_title_material = 0x7f0d0017;

  public static final int abc_expanded_menu_layout = 0x7f0d0018;

  public static final int abc_list_menu_item_checkbox = 0x7f0d0019;

  public static final int abc_list_menu_item_icon = 0x7f0d001a;

  public static final int abc_list_menu_item_layout = 0x7f0d001b;

  public static final int abc_list_menu_item_radio = 0x7f0d001c;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d001d;

  public static final int abc_popup_menu_item_layout = 0x7f0d001e;

  public static final int abc_screen_content_include = 0x7f0d001f;

  public static final int abc_screen_simple = 0x7f0d0020;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0021;

  public static final int abc_screen_toolbar = 0x7f0d0022;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0023;

  public static final int abc_search_view = 0x7f0d0024;

  public static final int abc_select_dialog_material = 0x7f0d0025;

  public static final int abc_tooltip = 0x7f0d0026;

  /**
   * The activity_ fields span 0x7f0d0027 (activity_base, decimal 2131558439) to 0x7f0d005f
   * (activity_welcome, decimal 2131558495), offsets 39 through 95. Screens usually pass one of
   * these to setContentView(int), which inflates the layout and attaches it as the window content.
   * Calling it with the wrong id shows the other screen's views, and later findViewById calls for
   * the expected views then return null.
   */
  public static final int activity_base = 0x7f0d0027;

  public static final int activity_base_cashier = 0x7f0d0028;

  public static final int activity_boxing = 0x7f0d0029;

  public static final int activity_boxing_bottom_sheet = 0x7f0d002a;

  public static final int activity_boxing_view = 0x7f0d002b;

  public static final int activity_browser = 0x7f0d002c;

  public static final int activity_cashier_web = 0x7f0d002d;

  public static final int activity_choose_gender = 0x7f0d002e;

  public static final int activity_contact_service = 0x7f0d002f;

  public static final int activity_delivery_fee_detail = 0x7f0d0030;

  /**
   * This field and activity_delivery_fee_detail just above are separate ids one apart (0x7f0d0030
   * and 0x7f0d0031). Choosing the _v2 name gets only that layout. Nothing here falls back from one
   * to the other if a caller looks for views that exist in just one of them.
   */
  public static final int activity_delivery_fee_detail_v2 = 0x7f0d0031;

  public static final int activity_drop_in = 0x7f0d0032;

  public static final int activity_easi_cashier = 0x7f0d0033;

  public static final int activity_easi_cashier_add_card = 0x7f0d0034;

  public static final int activity_easi_cashier_card_list = 0x7f0d0035;

  public static final int activity_easi_cashier_success = 0x7f0d0036;

  public static final int activity_empty_fragment = 0x7f0d0037;

  public static final int activity_endisable_service = 0x7f0d0038;

  public static final int activity_fix_pwd = 0x7f0d0039;

  public static final int activity_food_detail_west = 0x7f0d003a;

  public static final int activity_group_order = 0x7f0d003b;

  public static final int activity_language = 0x7f0d003c;

  public static final int activity_login = 0x7f0d003d;

  /**
   * The digit in this name is part of the name and has no link to the value. It holds 0x7f0d003e,
   * offset 62. Code must not derive an id from the number in a name, and the same holds for every
   * name here that carries digits, such as fragment_login3 or item_banner_image2.
   */
  public static final int activity_main_2 = 0x7f0d003e;

  public static final int activity_main_bottom_bar_item_bage = 0x7f0d003f;

  public static final int activity_molpay = 0x7f0d0040;

  public static final int activity_order_detail_west = 0x7f0d0041;

  public static final int activity_payment_order_west = 0x7f0d0042;

  public static final int activity_payment_sheet = 0x7f0d0043;

  public static final int activity_photo_get = 0x7f0d0044;

  public static final int activity_photoviewer = 0x7f0d0045;

  public static final int activity_rate_west = 0x7f0d0046;

  public static final int activity_register = 0x7f0d0047;

  public static final int activity_scan_qr = 0x7f0d0048;

  public static final int activity_search_address_v2 = 0x7f0d0049;

  public static final int activity_search_common = 0x7f0d004a;

  public static final int activity_search_food = 0x7f0d004b;

  public static final int activity_search_show = 0x7f0d004c;

  public static final int activity_services_agreement = 0x7f0d004d;

  public static final int activity_shop_detail_v2 = 0x7f0d004e;

  public static final int activity_shop_rate_info = 0x7f0d004f;

  /**
   * A constant like this can serve as a case label in a Java switch, because it is a static final
   * int set by a constant expression. If two fields ever held the same value, a switch listing
   * both would fail to compile with a duplicate case label. That makes switch blocks a cheap check
   * that ids stay distinct.
   */
  public static final int activity_simple = 0x7f0d0050;

  public static final int activity_splash = 0x7f0d0051;

  public static final int activity_submit_email = 0x7f0d0052;

  public static final int activity_submit_order_v3 = 0x7f0d0053;

  public static final int activity_to_shop_goods_detail = 0x7f0d0054;

  public static final int activity_to_shop_list = 0x7f0d0055;

  public static final int activity_to_shop_order_detail = 0x7f0d0056;

  public static final int activity_to_shop_photo = 0x7f0d0057;

  public static final int activity_to_shop_review_detail = 0x7f0d0058;

  public static final int activity_to_shop_review_list = 0x7f0d0059;

  public static final int activity_to_shop_search = 0x7f0d005a;

  public static final int activity_to_shop_shop_detail = 0x7f0d005b;

  public static final int activity_to_shop_user_review_list = 0x7f0d005c;

  public static final int activity_web = 0x7f0d005d;

  public static final int activity_web2 = 0x7f0d005e;

  public static final int activity_welcome = 0x7f0d005f;

  /**
   * Every value in the class is distinct, since each one is its predecessor plus one. The platform
   * keys its lookup on the int alone, so a new field given an existing value would make both names
   * inflate the same file. The next unused value after the last field is 0x7f0d037b.
   */
  public static final int add_payment_method_activity = 0x7f0d0060;

  public static final int add_payment_method_card_view = 0x7f0d0061;

  public static final int add_payment_method_row = 0x7f0d0062;

  public static final int address_widget = 0x7f0d0063;

  public static final int afterpay_view = 0x7f0d0064;

  public static final int agentweb_error_page = 0x7f0d0065;

  public static final int await_view = 0x7f0d0066;

  public static final int bcmc_view = 0x7f0d0067;

  public static final int becs_debit_widget = 0x7f0d0068;

  public static final int belvedere_dialog = 0x7f0d0069;

  public static final int belvedere_dialog_row = 0x7f0d006a;

  /**
   * Zero is not among the values: the smallest is 0x7f0d0000. A caller can therefore hold 0 in an
   * int to mean "no layout chosen" without clashing with any field here, and test for it before
   * passing the id on to an inflater.
   */
  public static final int bottom_dialog_common_layout = 0x7f0d006b;

  public static final int bottom_sheet_indicator = 0x7f0d006c;

  public static final int brand_logo = 0x7f0d006d;

  public static final int browser_actions_context_menu_page = 0x7f0d006e;

  public static final int browser_actions_context_menu_row = 0x7f0d006f;

  public static final int card_brand_spinner_dropdown = 0x7f0d0070;

  public static final int card_brand_spinner_main = 0x7f0d0071;

  public static final int card_brand_view = 0x7f0d0072;

  public static final int card_input_widget = 0x7f0d0073;

  public static final int card_multiline_widget = 0x7f0d0074;

  /**
   * The low 16 bits of card_view are 0x0075, that is 117. A table indexed by offset can map this
   * field by position 117 without hashing, for example int[] or String[] arrays of length 891 that
   * cover offsets 0 through 890. Such a table depends on the present numbering, which nothing in
   * this class enforces.
   */
  public static final int card_view = 0x7f0d0075;

  public static final int card_widget_progress_view = 0x7f0d0076;

  public static final int chat_input_view = 0x7f0d0077;

  public static final int chat_widget = 0x7f0d0078;

  public static final int com_facebook_activity_layout = 0x7f0d0079;

  public static final int com_facebook_device_auth_dialog_fragment = 0x7f0d007a;

  public static final int com_facebook_login_fragment = 0x7f0d007b;

  public static final int com_facebook_smart_device_dialog_fragment = 0x7f0d007c;

  public static final int com_facebook_tooltip_bubble = 0x7f0d007d;

  public static final int content_browser = 0x7f0d007e;

  public static final int could_not_connect_error_view = 0x7f0d007f;

  public static final int country_autocomplete_view = 0x7f0d0080;

  public static final int country_text_view = 0x7f0d0081;

  public static final int custom_dialog = 0x7f0d0082;

  /**
   * The design_ prefix covers 0x7f0d0083 through 0x7f0d0091, offsets 131 through 145, which is
   * fifteen ids. The range check 0x7f0d0083 <= v && v <= 0x7f0d0091 identifies this group by value
   * only as long as the fields keep their present values and order.
   */
  public static final int design_bottom_navigation_item = 0x7f0d0083;

  public static final int design_bottom_sheet_dialog = 0x7f0d0084;

  public static final int design_layout_snackbar = 0x7f0d0085;

  public static final int design_layout_snackbar_include = 0x7f0d0086;

  public static final int design_layout_tab_icon = 0x7f0d0087;

  public static final int design_layout_tab_text = 0x7f0d0088;

  public static final int design_menu_item_action_area = 0x7f0d0089;

  public static final int design_navigation_item = 0x7f0d008a;

  public static final int design_navigation_item_header = 0x7f0d008b;

  public static final int design_navigation_item_separator = 0x7f0d008c;

  public static final int design_navigation_item_subheader = 0x7f0d008d;

  public static final int design_navigation_menu = 0x7f0d008e;

  public static final int design_navigation_menu_item = 0x7f0d008f;

  public static final int design_text_input_end_icon = 0x7f0d0090;

  public static final int design_text_input_start_icon = 0x7f0d0091;

  /**
   * The dialog_ fields run from 0x7f0d0092 (offset 146, decimal 2131558546) to 0x7f0d00b2 (offset
   * 178, decimal 2131558578). These ids are often handed to LayoutInflater.inflate(int, ViewGroup,
   * boolean) to build a dialog body. The boolean decides whether the inflated view is attached to
   * the given parent straight away or only uses it for layout parameters.
   */
  public static final int dialog_ad = 0x7f0d0092;

  public static final int dialog_base_ui_net_loading = 0x7f0d0093;

  public static final int dialog_common_layout = 0x7f0d0094;

  public static final int dialog_coupon_detail = 0x7f0d0095;

  public static final int dialog_default_neutral_ui = 0x7f0d0096;

  public static final int dialog_default_ui = 0x7f0d0097;

  public static final int dialog_delivery_fee_bottom_sheet = 0x7f0d0098;

  public static final int dialog_easi_plus_open = 0x7f0d0099;

  public static final int dialog_easi_plus_point = 0x7f0d009a;

  public static final int dialog_food_detail_west = 0x7f0d009b;

  public static final int dialog_full_off_detail = 0x7f0d009c;

  public static final int dialog_input_pwd = 0x7f0d009d;

  public static final int dialog_invite_friend_put_order = 0x7f0d009e;

  /**
   * This field and dialog_net_loading_sdk just below differ by one (0x7f0d009f and 0x7f0d00a0).
   * Neither value has any relation to the other beyond where it sits in the class, so adding or
   * subtracting one to switch between them depends only on the current numbering.
   */
  public static final int dialog_net_loading = 0x7f0d009f;

  public static final int dialog_net_loading_sdk = 0x7f0d00a0;

  public static final int dialog_order_info = 0x7f0d00a1;

  public static final int dialog_order_list_action_more = 0x7f0d00a2;

  public static final int dialog_order_receive_confirm = 0x7f0d00a3;

  public static final int dialog_order_status_list = 0x7f0d00a4;

  public static final int dialog_order_tip_edit = 0x7f0d00a5;

  public static final int dialog_payment_fee = 0x7f0d00a6;

  public static final int dialog_red_pkg = 0x7f0d00a7;

  public static final int dialog_self_pick_style_dine_in = 0x7f0d00a8;

  public static final int dialog_self_pick_style_dine_in_west = 0x7f0d00a9;

  public static final int dialog_setting_cashier = 0x7f0d00aa;

  public static final int dialog_setting_url = 0x7f0d00ab;

  public static final int dialog_share_menu = 0x7f0d00ac;

  public static final int dialog_shop_coupon = 0x7f0d00ad;

  public static final int dialog_shop_detail_menu = 0x7f0d00ae;

  public static final int dialog_shop_reward_description = 0x7f0d00af;

  public static final int dialog_shop_task_progress = 0x7f0d00b0;

  public static final int dialog_to_shop_coupon_qr_code = 0x7f0d00b1;

  public static final int dialog_utensils_select = 0x7f0d00b2;

  public static final int email_transcript_input_view = 0x7f0d00b3;

  /**
   * The empty_ fields cover 0x7f0d00b4 through 0x7f0d00bd, offsets 180 through 189, ten ids in a
   * row. A list adapter can keep one of these as its empty view and inflate it when there is
   * nothing to show. The int alone says nothing about what the file contains.
   */
  public static final int empty_coupon_list = 0x7f0d00b4;

  public static final int empty_footer = 0x7f0d00b5;

  public static final int empty_global_cart_layout = 0x7f0d00b6;

  public static final int empty_group_order = 0x7f0d00b7;

  public static final int empty_layout = 0x7f0d00b8;

  public static final int empty_order_list = 0x7f0d00b9;

  public static final int empty_sale_block_view = 0x7f0d00ba;

  public static final int empty_search_address_layout = 0x7f0d00bb;

  public static final int empty_submit_order = 0x7f0d00bc;

  public static final int empty_white_footer = 0x7f0d00bd;

  public static final int fpx_bank_item = 0x7f0d00be;

  public static final int fpx_payment_method = 0x7f0d00bf;

  public static final int fragemnt_delivery_fee_detail = 0x7f0d00c0;

  public static final int fragmant_boxing_view = 0x7f0d00c1;

  /**
   * The fragment_ fields start here at 0x7f0d00c2 (offset 194, decimal 2131558594) and run to
   * fragment_welcome_language at 0x7f0d010b (offset 267, decimal 2131558667). A fragment usually
   * passes one of these to inflate(id, container, false) from onCreateView. It passes false there
   * because the fragment manager attaches the returned view itself.
   */
  public static final int fragment_action_component = 0x7f0d00c2;

  public static final int fragment_add_order_mark_west = 0x7f0d00c3;

  public static final int fragment_add_promo = 0x7f0d00c4;

  public static final int fragment_add_review = 0x7f0d00c5;

  public static final int fragment_address_add = 0x7f0d00c6;

  public static final int fragment_address_manage = 0x7f0d00c7;

  public static final int fragment_address_select = 0x7f0d00c8;

  public static final int fragment_base_state_layout = 0x7f0d00c9;

  public static final int fragment_base_web = 0x7f0d00ca;

  public static final int fragment_bind_email = 0x7f0d00cb;

  public static final int fragment_boxing_bottom_sheet = 0x7f0d00cc;

  public static final int fragment_boxing_raw_image = 0x7f0d00cd;

  public static final int fragment_business = 0x7f0d00ce;

  public static final int fragment_card_component = 0x7f0d00cf;

  public static final int fragment_collection = 0x7f0d00d0;

  public static final int fragment_coupon = 0x7f0d00d1;

  public static final int fragment_coupon_container = 0x7f0d00d2;

  public static final int fragment_customer_info = 0x7f0d00d3;

  public static final int fragment_default_list = 0x7f0d00d4;

  public static final int fragment_default_list2 = 0x7f0d00d5;

  public static final int fragment_delivery_discount = 0x7f0d00d6;

  public static final int fragment_edit_customer_name = 0x7f0d00d7;

  public static final int fragment_fixpwd = 0x7f0d00d8;

  /**
   * fragment_food through fragment_foods_v5 are six separate ids, 0x7f0d00d9 to 0x7f0d00de.
   * Picking one by version needs an explicit mapping, such as a switch over the six constants.
   * Computing fragment_foods_v3 + 1 for v4 works only while the present order holds, and no rule
   * here keeps it.
   */
  public static final int fragment_food = 0x7f0d00d9;

  public static final int fragment_food2 = 0x7f0d00da;

  public static final int fragment_foods = 0x7f0d00db;

  public static final int fragment_foods_v3 = 0x7f0d00dc;

  public static final int fragment_foods_v4 = 0x7f0d00dd;

  public static final int fragment_foods_v5 = 0x7f0d00de;

  public static final int fragment_generic_component = 0x7f0d00df;

  public static final int fragment_hms_shop_location_hours = 0x7f0d00e0;

  public static final int fragment_home_not_support = 0x7f0d00e1;

  public static final int fragment_home_v3 = 0x7f0d00e2;

  public static final int fragment_invoice = 0x7f0d00e3;

  public static final int fragment_invoice_success = 0x7f0d00e4;

  /**
   * 0x7f0d00e5 is offset 229, so its decimal form is 2131558400 + 229 = 2131558629. When a stack
   * trace or log shows a number in 2131558400 to 2131559290, subtracting 2131558400 and converting
   * to hex gives the low bits to search for in this class.
   */
  public static final int fragment_login3 = 0x7f0d00e5;

  public static final int fragment_me2 = 0x7f0d00e6;

  public static final int fragment_order = 0x7f0d00e7;

  public static final int fragment_order_east = 0x7f0d00e8;

  public static final int fragment_order_list = 0x7f0d00e9;

  public static final int fragment_order_list_state = 0x7f0d00ea;

  public static final int fragment_order_list_west = 0x7f0d00eb;

  public static final int fragment_order_west = 0x7f0d00ec;

  public static final int fragment_payment_methods_list = 0x7f0d00ed;

  public static final int fragment_payment_sheet_loading = 0x7f0d00ee;

  public static final int fragment_paymentsheet_add_card = 0x7f0d00ef;

  public static final int fragment_paymentsheet_payment_methods_list = 0x7f0d00f0;

  public static final int fragment_rate_delivery_west = 0x7f0d00f1;

  public static final int fragment_rate_shop_west = 0x7f0d00f2;

  public static final int fragment_search_container = 0x7f0d00f3;

  public static final int fragment_search_result = 0x7f0d00f4;

  public static final int fragment_settings = 0x7f0d00f5;

  public static final int fragment_shop_detail_en = 0x7f0d00f6;

  public static final int fragment_shop_detail_zh = 0x7f0d00f7;

  public static final int fragment_shop_hot_sale_list = 0x7f0d00f8;

  public static final int fragment_shop_list = 0x7f0d00f9;

  public static final int fragment_shop_location_hours = 0x7f0d00fa;

  public static final int fragment_shop_menu = 0x7f0d00fb;

  public static final int fragment_shop_photo = 0x7f0d00fc;

  public static final int fragment_shop_review = 0x7f0d00fd;

  /**
   * Up to this point the offsets have gone up by exactly one per declared field without a gap, and
   * that continues to the end. The position of a field in the declaration order is therefore equal
   * to its offset, counting from zero: fragment_shop_search sits at 254 = 0x00fe.
   */
  public static final int fragment_shop_search = 0x7f0d00fe;

  public static final int fragment_simple_recycler = 0x7f0d00ff;

  public static final int fragment_srl_web = 0x7f0d0100;

  public static final int fragment_to_shop_goods_detail = 0x7f0d0101;

  public static final int fragment_to_shop_order = 0x7f0d0102;

  public static final int fragment_to_shop_search_container = 0x7f0d0103;

  public static final int fragment_to_shop_submit_order = 0x7f0d0104;

  public static final int fragment_top_shop_list = 0x7f0d0105;

  public static final int fragment_twk_web = 0x7f0d0106;

  public static final int fragment_unbind_email = 0x7f0d0107;

  public static final int fragment_upload_wechat = 0x7f0d0108;

  public static final int fragment_web = 0x7f0d0109;

  public static final int fragment_welcome = 0x7f0d010a;

  public static final int fragment_welcome_language = 0x7f0d010b;

  public static final int full_off_god_progressbar = 0x7f0d010c;

  public static final int google_pay_row = 0x7f0d010d;

  public static final int guide_order_list_west = 0x7f0d010e;

  public static final int hms_download_progress = 0x7f0d010f;

  public static final int im_activity_test = 0x7f0d0110;

  public static final int include_pickerview_topbar = 0x7f0d0111;

  public static final int issuer_list_recycler_view = 0x7f0d0112;

  public static final int issuer_list_spinner_view = 0x7f0d0113;

  /**
   * The item_ fields form the largest run, from 0x7f0d0114 (offset 276, decimal 2131558676) to
   * item_west_shop_food at 0x7f0d01e6 (offset 486, decimal 2131558886), that is 486 − 276 + 1 =
   * 211 ids. RecyclerView adapters commonly inflate one of these per view type inside
   * onCreateViewHolder.
   */
  public static final int item_address_update_notify = 0x7f0d0114;

  public static final int item_banner_image = 0x7f0d0115;

  public static final int item_banner_image2 = 0x7f0d0116;

  public static final int item_barrageview = 0x7f0d0117;

  public static final int item_bottom_dialog_content_list = 0x7f0d0118;

  public static final int item_business_info = 0x7f0d0119;

  public static final int item_business_info_v2 = 0x7f0d011a;

  public static final int item_cashier_invalid_card_info = 0x7f0d011b;

  public static final int item_cashier_invalid_card_title = 0x7f0d011c;

  public static final int item_cashier_new_card_info = 0x7f0d011d;

  public static final int item_cashier_payment_online = 0x7f0d011e;

  public static final int item_cashier_payment_online_card = 0x7f0d011f;

  public static final int item_cashier_payment_online_header = 0x7f0d0120;

  public static final int item_cashier_payment_online_more = 0x7f0d0121;

  public static final int item_cashier_power_by_pay_info = 0x7f0d0122;

  public static final int item_cashier_vlild_card_info = 0x7f0d0123;

  public static final int item_country_info = 0x7f0d0124;

  public static final int item_country_not_support = 0x7f0d0125;

  public static final int item_coupon_detail_info = 0x7f0d0126;

  public static final int item_coupon_list_normal = 0x7f0d0127;

  public static final int item_coupon_list_shop = 0x7f0d0128;

  public static final int item_coupon_list_unable_normal = 0x7f0d0129;

  public static final int item_delivery_discount_choose = 0x7f0d012a;

  public static final int item_delivery_discount_fee_title = 0x7f0d012b;

  public static final int item_delivery_discount_info = 0x7f0d012c;

  public static final int item_delivery_discount_title = 0x7f0d012d;

  public static final int item_delivery_fee_discount = 0x7f0d012e;

  public static final int item_delivery_fee_result = 0x7f0d012f;

  public static final int item_delivery_title_and_value = 0x7f0d0130;

  public static final int item_dialog_shop_cart = 0x7f0d0131;

  public static final int item_drop_menu = 0x7f0d0132;

  public static final int item_easi_plus_point_able_layout = 0x7f0d0133;

  public static final int item_easi_plus_point_disable_layout = 0x7f0d0134;

  public static final int item_emoji = 0x7f0d0135;

  public static final int item_empty = 0x7f0d0136;

  public static final int item_empty_food = 0x7f0d0137;

  public static final int item_empty_review = 0x7f0d0138;

  public static final int item_empty_search_shop = 0x7f0d0139;

  public static final int item_empty_shop_menu = 0x7f0d013a;

  public static final int item_empty_stagger_food = 0x7f0d013b;

  public static final int item_expand_filter_lvl_1 = 0x7f0d013c;

  public static final int item_expand_filter_lvl_2 = 0x7f0d013d;

  public static final int item_expand_filter_lvl_3 = 0x7f0d013e;

  public static final int item_expand_lvl_3_item = 0x7f0d013f;

  public static final int item_fee_can_expand = 0x7f0d0140;

  public static final int item_fee_intro = 0x7f0d0141;

  public static final int item_fee_normal = 0x7f0d0142;

  /**
   * Because values ascend in declaration order, a list of these ints copied in field order is
   * already sorted. java.util.Arrays.binarySearch can then look up a value without sorting first.
   * For example, searching for 0x7f0d0143 in such an array finds index 323, which equals its
   * offset.
   */
  public static final int item_filter_menu = 0x7f0d0143;

  public static final int item_food = 0x7f0d0144;

  public static final int item_food_category = 0x7f0d0145;

  public static final int item_food_detail_option = 0x7f0d0146;

  public static final int item_food_detail_option_header = 0x7f0d0147;

  public static final int item_food_detail_option_v2 = 0x7f0d0148;

  public static final int item_foods_shop = 0x7f0d0149;

  public static final int item_foods_shop_fill = 0x7f0d014a;

  public static final int item_foods_shop_home = 0x7f0d014b;

  public static final int item_foods_shop_v2 = 0x7f0d014c;

  public static final int item_foods_shop_v2_block = 0x7f0d014d;

  public static final int item_foods_shop_v2_en = 0x7f0d014e;

  public static final int item_foods_shop_v2_en_block = 0x7f0d014f;

  public static final int item_full_off_detail = 0x7f0d0150;

  public static final int item_global_cart_food_layout = 0x7f0d0151;

  public static final int item_global_cart_shop_layout = 0x7f0d0152;

  public static final int item_god_food = 0x7f0d0153;

  public static final int item_goods = 0x7f0d0154;

  public static final int item_goods_v3 = 0x7f0d0155;

  public static final int item_group_order_goods = 0x7f0d0156;

  public static final int item_group_order_invite_layout = 0x7f0d0157;

  public static final int item_group_order_layout = 0x7f0d0158;

  public static final int item_home_banner = 0x7f0d0159;

  public static final int item_home_banner_padding = 0x7f0d015a;

  public static final int item_home_banner_shop_plan = 0x7f0d015b;

  public static final int item_home_banner_v2 = 0x7f0d015c;

  public static final int item_home_banner_vip = 0x7f0d015d;

  public static final int item_home_button = 0x7f0d015e;

  public static final int item_home_button_info = 0x7f0d015f;

  public static final int item_home_card = 0x7f0d0160;

  public static final int item_home_card_info = 0x7f0d0161;

  public static final int item_home_card_info_v2 = 0x7f0d0162;

  public static final int item_home_card_v2 = 0x7f0d0163;

  /**
   * Ids that appear in a RecyclerView getItemViewType result can double as the view type itself.
   * Returning the layout id as the type lets onCreateViewHolder inflate the int it receives
   * directly, with no separate table, because no two fields here share a value.
   */
  public static final int item_home_data = 0x7f0d0164;

  public static final int item_home_news = 0x7f0d0165;

  public static final int item_home_news_info = 0x7f0d0166;

  public static final int item_home_plan_banner = 0x7f0d0167;

  public static final int item_home_task_banner_image = 0x7f0d0168;

  public static final int item_hot_sale_layout = 0x7f0d0169;

  public static final int item_image_nine_block = 0x7f0d016a;

  public static final int item_invoice_info = 0x7f0d016b;

  public static final int item_label_text = 0x7f0d016c;

  public static final int item_label_text_west = 0x7f0d016d;

  public static final int item_label_title = 0x7f0d016e;

  public static final int item_language_info = 0x7f0d016f;

  public static final int item_language_info_my = 0x7f0d0170;

  public static final int item_me_option = 0x7f0d0171;

  public static final int item_menu = 0x7f0d0172;

  public static final int item_menu_order_info = 0x7f0d0173;

  public static final int item_menu_order_info_detail = 0x7f0d0174;

  public static final int item_multip_option = 0x7f0d0175;

  public static final int item_only_gap = 0x7f0d0176;

  public static final int item_option = 0x7f0d0177;

  public static final int item_order_ad_info = 0x7f0d0178;

  public static final int item_order_detail_food = 0x7f0d0179;

  public static final int item_order_detail_food_node = 0x7f0d017a;

  public static final int item_order_detail_food_total_info = 0x7f0d017b;

  public static final int item_order_detail_price = 0x7f0d017c;

  public static final int item_order_info_west = 0x7f0d017d;

  public static final int item_order_list_more_action = 0x7f0d017e;

  public static final int item_order_status_info = 0x7f0d017f;

  public static final int item_original_fee_normal = 0x7f0d0180;

  /**
   * The shortest names, such as item_picture here or item_empty above, are plain ints like any
   * other field. Their brevity gives them no default role: the platform treats 0x7f0d0181 exactly
   * like any longer-named id.
   */
  public static final int item_picture = 0x7f0d0181;

  public static final int item_rate_food_good_text = 0x7f0d0182;

  public static final int item_rate_foods = 0x7f0d0183;

  public static final int item_rate_image_view = 0x7f0d0184;

  public static final int item_rate_layout = 0x7f0d0185;

  public static final int item_rate_shop_pick_add = 0x7f0d0186;

  public static final int item_rate_shop_pick_empty = 0x7f0d0187;

  public static final int item_rate_shop_pick_img = 0x7f0d0188;

  public static final int item_rate_shop_pick_spc = 0x7f0d0189;

  public static final int item_receive_address_info = 0x7f0d018a;

  public static final int item_red_coupon_list = 0x7f0d018b;

  public static final int item_review_delivery = 0x7f0d018c;

  public static final int item_review_delivery_tag = 0x7f0d018d;

  public static final int item_review_food = 0x7f0d018e;

  public static final int item_review_food_list = 0x7f0d018f;

  public static final int item_review_header_layout = 0x7f0d0190;

  public static final int item_review_header_layout_v2 = 0x7f0d0191;

  public static final int item_review_layout = 0x7f0d0192;

  public static final int item_review_layout_west = 0x7f0d0193;

  public static final int item_review_merchant = 0x7f0d0194;

  public static final int item_review_show_photo = 0x7f0d0195;

  public static final int item_search_address = 0x7f0d0196;

  public static final int item_search_auto_shop = 0x7f0d0197;

  public static final int item_search_auto_word = 0x7f0d0198;

  public static final int item_search_auto_word_local = 0x7f0d0199;

  public static final int item_search_result_shop_info = 0x7f0d019a;

  public static final int item_search_result_shop_item = 0x7f0d019b;

  public static final int item_search_shop_info_v2 = 0x7f0d019c;

  public static final int item_search_shop_info_v2_item = 0x7f0d019d;

  public static final int item_search_shop_info_v2_more = 0x7f0d019e;

  public static final int item_select_address = 0x7f0d019f;

  public static final int item_select_address_away = 0x7f0d01a0;

  public static final int item_select_country = 0x7f0d01a1;

  public static final int item_shop_banner_image = 0x7f0d01a2;

  public static final int item_shop_banner_notice = 0x7f0d01a3;

  public static final int item_shop_banner_plan = 0x7f0d01a4;

  public static final int item_shop_cart_trade_in_food = 0x7f0d01a5;

  public static final int item_shop_cate_filter = 0x7f0d01a6;

  public static final int item_shop_cate_filter_block = 0x7f0d01a7;

  public static final int item_shop_cate_filter_small = 0x7f0d01a8;

  public static final int item_shop_cate_filter_small_home = 0x7f0d01a9;

  public static final int item_shop_detail_food = 0x7f0d01aa;

  public static final int item_shop_detail_food_full_off = 0x7f0d01ab;

  public static final int item_shop_detail_header = 0x7f0d01ac;

  public static final int item_shop_detail_menu = 0x7f0d01ad;

  public static final int item_shop_detail_stagger_menu = 0x7f0d01ae;

  public static final int item_shop_discount = 0x7f0d01af;

  public static final int item_shop_discount_text = 0x7f0d01b0;

  public static final int item_shop_ext_filter = 0x7f0d01b1;

  public static final int item_shop_food_sale_en_layout = 0x7f0d01b2;

  /**
   * This field and item_shop_food_sale_en_layout just above differ only by the _en part of their
   * names and by one in value (0x7f0d01b3 against 0x7f0d01b2). Choosing between them is up to
   * caller code. Nothing in this class selects by locale.
   */
  public static final int item_shop_food_sale_layout = 0x7f0d01b3;

  public static final int item_shop_header = 0x7f0d01b4;

  public static final int item_shop_header2 = 0x7f0d01b5;

  public static final int item_shop_hot_sale_large_layout = 0x7f0d01b6;

  public static final int item_shop_hot_sale_layout = 0x7f0d01b7;

  public static final int item_shop_menu_level_one = 0x7f0d01b8;

  public static final int item_shop_menu_level_two = 0x7f0d01b9;

  public static final int item_shop_photo_info = 0x7f0d01ba;

  public static final int item_shop_rate_fliter = 0x7f0d01bb;

  public static final int item_shop_recommend = 0x7f0d01bc;

  public static final int item_shop_search_food = 0x7f0d01bd;

  public static final int item_shop_search_header = 0x7f0d01be;

  public static final int item_single_option = 0x7f0d01bf;

  public static final int item_single_text = 0x7f0d01c0;

  public static final int item_single_text_left = 0x7f0d01c1;

  public static final int item_stagger_shop_menu_food = 0x7f0d01c2;

  public static final int item_submit_food_node = 0x7f0d01c3;

  public static final int item_submit_food_node_option = 0x7f0d01c4;

  public static final int item_submit_food_node_v3 = 0x7f0d01c5;

  public static final int item_submit_order_delivery_fee = 0x7f0d01c6;

  public static final int item_submit_order_price_v3 = 0x7f0d01c7;

  public static final int item_submit_price = 0x7f0d01c8;

  public static final int item_submit_price_east = 0x7f0d01c9;

  public static final int item_submit_trade_in_food = 0x7f0d01ca;

  public static final int item_submit_trade_in_food_v2 = 0x7f0d01cb;

  /**
   * The three item_tab_flow_* fields here sit at 0x7f0d01cc, 0x7f0d01cd and 0x7f0d01ce. A value
   * range check such as v >= 0x7f0d01cc && v <= 0x7f0d01ce matches exactly these three only while
   * no field is added between them.
   */
  public static final int item_tab_flow_courier_text = 0x7f0d01cc;

  public static final int item_tab_flow_shop_text = 0x7f0d01cd;

  public static final int item_tab_flow_text = 0x7f0d01ce;

  public static final int item_tip_sur = 0x7f0d01cf;

  public static final int item_to_shop_detail_combo = 0x7f0d01d0;

  public static final int item_to_shop_detail_shop_menu = 0x7f0d01d1;

  public static final int item_to_shop_detail_shop_photo = 0x7f0d01d2;

  public static final int item_to_shop_detail_voucher = 0x7f0d01d3;

  public static final int item_to_shop_goods_detail_suitable_shop = 0x7f0d01d4;

  public static final int item_to_shop_goods_menu = 0x7f0d01d5;

  public static final int item_to_shop_list = 0x7f0d01d6;

  public static final int item_to_shop_list_active = 0x7f0d01d7;

  public static final int item_to_shop_open_time = 0x7f0d01d8;

  public static final int item_to_shop_order_detail_coupon = 0x7f0d01d9;

  public static final int item_to_shop_order_list = 0x7f0d01da;

  public static final int item_to_shop_photo_goods = 0x7f0d01db;

  public static final int item_to_shop_photo_list = 0x7f0d01dc;

  public static final int item_to_shop_photo_shop = 0x7f0d01dd;

  public static final int item_to_shop_review_cate = 0x7f0d01de;

  public static final int item_to_shop_review_list = 0x7f0d01df;

  public static final int item_to_shop_review_user_list = 0x7f0d01e0;

  public static final int item_to_shop_search_tab_flow_text = 0x7f0d01e1;

  public static final int item_to_shop_submit_order_cost = 0x7f0d01e2;

  public static final int item_tostore_hot_sale_layout = 0x7f0d01e3;

  public static final int item_utensils_conut_select = 0x7f0d01e4;

  public static final int item_vip_coupon_unable = 0x7f0d01e5;

  public static final int item_west_shop_food = 0x7f0d01e6;

  /**
   * A field named just layout, at 0x7f0d01e7 (offset 487). Reading it as R$layout.layout is
   * unambiguous in Java, because the simple name refers to this field. Inside the class the bare
   * name layout would also resolve to it.
   */
  public static final int layout = 0x7f0d01e7;

  /**
   * The layout_ fields run from 0x7f0d01e8 (offset 488, decimal 2131558888) to 0x7f0d0246 (offset
   * 582, decimal 2131558982), 95 ids. They sit apart from the single field layout just above,
   * which lies outside this range by one.
   */
  public static final int layout_auto_next = 0x7f0d01e8;

  public static final int layout_auto_view = 0x7f0d01e9;

  public static final int layout_banner = 0x7f0d01ea;

  public static final int layout_banner_card = 0x7f0d01eb;

  public static final int layout_banner_padding = 0x7f0d01ec;

  public static final int layout_basepickerview = 0x7f0d01ed;

  public static final int layout_boxing_album = 0x7f0d01ee;

  public static final int layout_boxing_album_item = 0x7f0d01ef;

  public static final int layout_boxing_app_bar = 0x7f0d01f0;

  public static final int layout_boxing_empty_txt = 0x7f0d01f1;

  public static final int layout_boxing_media_item = 0x7f0d01f2;

  public static final int layout_boxing_recycleview_header = 0x7f0d01f3;

  public static final int layout_boxing_recycleview_item = 0x7f0d01f4;

  public static final int layout_boxing_simple_media_item = 0x7f0d01f5;

  public static final int layout_cashier_payment_bind_card_list = 0x7f0d01f6;

  public static final int layout_clip_easi_plus_line = 0x7f0d01f7;

  public static final int layout_clip_shop_coupon_line = 0x7f0d01f8;

  public static final int layout_commom_base = 0x7f0d01f9;

  public static final int layout_delivery_fee_discount = 0x7f0d01fa;

  public static final int layout_design_api_common_refresh_header_layout = 0x7f0d01fb;

  public static final int layout_design_api_common_refresh_header_view = 0x7f0d01fc;

  public static final int layout_easi_cashier_add_card_content = 0x7f0d01fd;

  public static final int layout_easi_cashier_card_list_content = 0x7f0d01fe;

  public static final int layout_easi_cashier_content = 0x7f0d01ff;

  public static final int layout_easi_plus = 0x7f0d0200;

  public static final int layout_easi_plus_coupon_unable = 0x7f0d0201;

  public static final int layout_easi_plus_open = 0x7f0d0202;

  public static final int layout_error_retry = 0x7f0d0203;

  public static final int layout_expand_filter_menu = 0x7f0d0204;

  public static final int layout_expand_filter_menu_v2 = 0x7f0d0205;

  public static final int layout_filter_menu = 0x7f0d0206;

  public static final int layout_food_detail_footer = 0x7f0d0207;

  public static final int layout_food_detail_header = 0x7f0d0208;

  public static final int layout_home_list_empty = 0x7f0d0209;

  public static final int layout_home_list_empty_block = 0x7f0d020a;

  /**
   * Android's Resources.getResourceEntryName(int) returns the name of an id such as this one,
   * 0x7f0d020b. It does so through the platform, not through this class, which offers no reverse
   * lookup. Code needing name-from-value without a Context would have to build its own map from
   * these fields.
   */
  public static final int layout_hot_sale = 0x7f0d020b;

  public static final int layout_image_nine_block = 0x7f0d020c;

  public static final int layout_item_drop_menu = 0x7f0d020d;

  public static final int layout_item_filter_menu = 0x7f0d020e;

  public static final int layout_item_filter_menu_expand = 0x7f0d020f;

  public static final int layout_item_home_filter = 0x7f0d0210;

  public static final int layout_location_error = 0x7f0d0211;

  public static final int layout_magic_text = 0x7f0d0212;

  public static final int layout_map_info_window = 0x7f0d0213;

  public static final int layout_map_info_window_withbg = 0x7f0d0214;

  public static final int layout_multi_shop_cart_view = 0x7f0d0215;

  public static final int layout_near_address = 0x7f0d0216;

  public static final int layout_order_detail_action = 0x7f0d0217;

  public static final int layout_order_detail_delivery_info = 0x7f0d0218;

  public static final int layout_order_detail_header_west = 0x7f0d0219;

  public static final int layout_order_detail_order_info = 0x7f0d021a;

  public static final int layout_order_detail_rate = 0x7f0d021b;

  public static final int layout_order_detail_tip = 0x7f0d021c;

  public static final int layout_order_hit = 0x7f0d021d;

  public static final int layout_order_list_share = 0x7f0d021e;

  public static final int layout_order_refund_hit = 0x7f0d021f;

  public static final int layout_paymentsheet_add_card_item = 0x7f0d0220;

  public static final int layout_paymentsheet_payment_method_item = 0x7f0d0221;

  public static final int layout_photo_water_mask = 0x7f0d0222;

  public static final int layout_pin_source_filter = 0x7f0d0223;

  public static final int layout_quick_view_load_more = 0x7f0d0224;

  public static final int layout_review_recommend_foods = 0x7f0d0225;

  public static final int layout_review_recommend_foods_en = 0x7f0d0226;

  public static final int layout_scroll_source_filter = 0x7f0d0227;

  public static final int layout_search_address_map_info_window_withbg = 0x7f0d0228;

  public static final int layout_select_address_for_shop = 0x7f0d0229;

  public static final int layout_share_shop_food = 0x7f0d022a;

  /**
   * Reflection can list the fields through R$layout.class.getFields(), because each one is public
   * static. Each Field.getInt(null) then returns the value, for example 0x7f0d022b here. The
   * private constructor does not get in the way, since no instance is needed to read a static
   * field.
   */
  public static final int layout_shop_header_view = 0x7f0d022b;

  public static final int layout_shop_hot_sale = 0x7f0d022c;

  public static final int layout_shop_hot_sale_list_content = 0x7f0d022d;

  public static final int layout_shop_list_with_filter = 0x7f0d022e;

  public static final int layout_shop_location_map_info_window = 0x7f0d022f;

  public static final int layout_shop_location_map_info_window_withbg = 0x7f0d0230;

  public static final int layout_shop_recommend_view = 0x7f0d0231;

  public static final int layout_shop_tool_bar_view = 0x7f0d0232;

  public static final int layout_single_recycle = 0x7f0d0233;

  public static final int layout_sort_filter = 0x7f0d0234;

  public static final int layout_source_filter = 0x7f0d0235;

  public static final int layout_sub_order_trade_in = 0x7f0d0236;

  public static final int layout_textview_tags = 0x7f0d0237;

  public static final int layout_to_shop_detail_review_empty = 0x7f0d0238;

  public static final int layout_to_shop_goods_detail = 0x7f0d0239;

  public static final int layout_to_shop_goods_inf_template_content = 0x7f0d023a;

  public static final int layout_to_shop_open_time_sheet = 0x7f0d023b;

  public static final int layout_to_shop_review_empty = 0x7f0d023c;

  public static final int layout_to_shop_review_header = 0x7f0d023d;

  public static final int layout_to_shop_shop_address = 0x7f0d023e;

  public static final int layout_to_shop_simple_toolbar = 0x7f0d023f;

  public static final int layout_to_shop_template_content_title = 0x7f0d0240;

  public static final int layout_to_shop_template_title = 0x7f0d0241;

  public static final int layout_to_shop_template_unfold = 0x7f0d0242;

  public static final int layout_to_shop_view_amount = 0x7f0d0243;

  public static final int layout_to_store_hot_sale = 0x7f0d0244;

  public static final int layout_voucher_notice = 0x7f0d0245;

  public static final int layout_web_menu_popup = 0x7f0d0246;

  /**
   * Short names like line, line_padding and loading (0x7f0d0247, 0x7f0d0248, 0x7f0d024b) are easy
   * to confuse with local variables. Qualifying them as R$layout.line keeps the reference pointing
   * at this class when a local or inherited name would otherwise shadow it.
   */
  public static final int line = 0x7f0d0247;

  public static final int line_padding = 0x7f0d0248;

  public static final int lite_list_demo = 0x7f0d0249;

  public static final int lite_list_demo_row = 0x7f0d024a;

  public static final int loading = 0x7f0d024b;

  public static final int masked_card_row = 0x7f0d024c;

  public static final int masked_card_view = 0x7f0d024d;

  /**
   * The material_ fields occupy 0x7f0d024e through 0x7f0d025b, offsets 590 through 603, which is
   * fourteen ids. The mtrl_ run starts right after at 0x7f0d025d. The field mbway_view sits
   * between them at 0x7f0d025c, so a range check built on prefixes must leave that value out.
   */
  public static final int material_chip_input_combo = 0x7f0d024e;

  public static final int material_clock_display = 0x7f0d024f;

  public static final int material_clock_display_divider = 0x7f0d0250;

  public static final int material_clock_period_toggle = 0x7f0d0251;

  public static final int material_clock_period_toggle_land = 0x7f0d0252;

  public static final int material_clockface_textview = 0x7f0d0253;

  public static final int material_clockface_view = 0x7f0d0254;

  public static final int material_radial_view_group = 0x7f0d0255;

  public static final int material_textinput_timepicker = 0x7f0d0256;

  public static final int material_time_chip = 0x7f0d0257;

  public static final int material_time_input = 0x7f0d0258;

  public static final int material_timepicker = 0x7f0d0259;

  public static final int material_timepicker_dialog = 0x7f0d025a;

  public static final int material_timepicker_textinput_display = 0x7f0d025b;

  public static final int mbway_view = 0x7f0d025c;

  /**
   * The mtrl_ fields span 0x7f0d025d (offset 605) to 0x7f0d0278 (offset 632), 28 ids. Their
   * decimal forms run from 2131559005 to 2131559032. That is handy when matching logged numbers
   * against this group without converting to hex.
   */
  public static final int mtrl_alert_dialog = 0x7f0d025d;

  public static final int mtrl_alert_dialog_actions = 0x7f0d025e;

  public static final int mtrl_alert_dialog_title = 0x7f0d025f;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0260;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0261;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0262;

  public static final int mtrl_calendar_day = 0x7f0d0263;

  public static final int mtrl_calendar_day_of_week = 0x7f0d0264;

  public static final int mtrl_calendar_days_of_week = 0x7f0d0265;

  public static final int mtrl_calendar_horizontal = 0x7f0d0266;

  public static final int mtrl_calendar_month = 0x7f0d0267;

  public static final int mtrl_calendar_month_labeled = 0x7f0d0268;

  public static final int mtrl_calendar_month_navigation = 0x7f0d0269;

  public static final int mtrl_calendar_months = 0x7f0d026a;

  public static final int mtrl_calendar_vertical = 0x7f0d026b;

  public static final int mtrl_calendar_year = 0x7f0d026c;

  public static final int mtrl_layout_snackbar = 0x7f0d026d;

  public static final int mtrl_layout_snackbar_include = 0x7f0d026e;

  public static final int mtrl_picker_actions = 0x7f0d026f;

  public static final int mtrl_picker_dialog = 0x7f0d0270;

  public static final int mtrl_picker_fullscreen = 0x7f0d0271;

  public static final int mtrl_picker_header_dialog = 0x7f0d0272;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d0273;

  public static final int mtrl_picker_header_selection_text = 0x7f0d0274;

  public static final int mtrl_picker_header_title_text = 0x7f0d0275;

  public static final int mtrl_picker_header_toggle = 0x7f0d0276;

  public static final int mtrl_picker_text_input_date = 0x7f0d0277;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d0278;

  public static final int new_fragment_promotions_list = 0x7f0d0279;

  public static final int new_item_promotion_able_title = 0x7f0d027a;

  public static final int new_item_promotion_unable_title = 0x7f0d027b;

  public static final int new_layout_choose_language = 0x7f0d027c;

  public static final int new_layout_default_divider = 0x7f0d027d;

  public static final int no_agents_view = 0x7f0d027e;

  public static final int no_connection_error_view = 0x7f0d027f;

  /**
   * The notification_ fields cover 0x7f0d0280 through 0x7f0d028e, offsets 640 through 654, fifteen
   * ids. Notification templates such as RemoteViews take the layout as an int id, so a value from
   * here can be passed directly to the RemoteViews(String, int) constructor together with a
   * package name.
   */
  public static final int notification_action = 0x7f0d0280;

  public static final int notification_action_tombstone = 0x7f0d0281;

  public static final int notification_media_action = 0x7f0d0282;

  public static final int notification_media_cancel_action = 0x7f0d0283;

  public static final int notification_template_big_media = 0x7f0d0284;

  public static final int notification_template_big_media_custom = 0x7f0d0285;

  public static final int notification_template_big_media_narrow = 0x7f0d0286;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0287;

  public static final int notification_template_custom_big = 0x7f0d0288;

  public static final int notification_template_icon_group = 0x7f0d0289;

  public static final int notification_template_lines_media = 0x7f0d028a;

  public static final int notification_template_media = 0x7f0d028b;

  public static final int notification_template_media_custom = 0x7f0d028c;

  public static final int notification_template_part_chronometer = 0x7f0d028d;

  public static final int notification_template_part_time = 0x7f0d028e;

  public static final int page_network_error_layout = 0x7f0d028f;

  public static final int page_shop_menu_loading = 0x7f0d0290;

  public static final int payment_auth_web_view_activity = 0x7f0d0291;

  public static final int payment_flow_activity = 0x7f0d0292;

  public static final int payment_methods_activity = 0x7f0d0293;

  public static final int payment_methods_list_footer = 0x7f0d0294;

  public static final int payment_methods_list_header = 0x7f0d0295;

  public static final int payment_methods_list_item = 0x7f0d0296;

  public static final int payment_sheet_buy_button = 0x7f0d0297;

  /**
   * pickerview_options and pickerview_time are adjacent ids (0x7f0d0298 and 0x7f0d0299). As with
   * every other pair here, the one-step gap comes from declaration order alone and says nothing
   * about the contents of the two layouts.
   */
  public static final int pickerview_options = 0x7f0d0298;

  public static final int pickerview_time = 0x7f0d0299;

  public static final int places_autocomplete_activity = 0x7f0d029a;

  public static final int places_autocomplete_error_text = 0x7f0d029b;

  public static final int places_autocomplete_fragment = 0x7f0d029c;

  public static final int places_autocomplete_impl_error = 0x7f0d029d;

  public static final int places_autocomplete_impl_fragment_fullscreen = 0x7f0d029e;

  public static final int places_autocomplete_impl_fragment_overlay = 0x7f0d029f;

  public static final int places_autocomplete_impl_powered_by_google = 0x7f0d02a0;

  public static final int places_autocomplete_impl_search_bar = 0x7f0d02a1;

  public static final int places_autocomplete_item_powered_by_google = 0x7f0d02a2;

  public static final int places_autocomplete_item_prediction = 0x7f0d02a3;

  public static final int places_autocomplete_main_fullscreen = 0x7f0d02a4;

  public static final int places_autocomplete_main_overlay = 0x7f0d02a5;

  public static final int places_autocomplete_prediction = 0x7f0d02a6;

  public static final int places_autocomplete_progress = 0x7f0d02a7;

  public static final int places_autocomplete_search_bar = 0x7f0d02a8;

  public static final int pop_activity = 0x7f0d02a9;

  public static final int pop_ad = 0x7f0d02aa;

  public static final int pop_second_order = 0x7f0d02ab;

  public static final int pop_shop_detail_option = 0x7f0d02ac;

  public static final int push_activity_test = 0x7f0d02ad;

  public static final int questinnaire_option = 0x7f0d02ae;

  public static final int quick_view_load_more = 0x7f0d02af;

  public static final int recycler_list_with_image = 0x7f0d02b0;

  /**
   * The row_ fields sit at 0x7f0d02b1 through 0x7f0d02bd, offsets 689 through 701, thirteen ids in
   * a row. An adapter mixing several row kinds can use these values directly as distinct view
   * types, since each differs from the others.
   */
  public static final int row_agent_attachment_view = 0x7f0d02b1;

  public static final int row_agent_avatar_view = 0x7f0d02b2;

  public static final int row_agent_message = 0x7f0d02b3;

  public static final int row_agent_message_view = 0x7f0d02b4;

  public static final int row_agent_typing = 0x7f0d02b5;

  public static final int row_attachment_document_view = 0x7f0d02b6;

  public static final int row_chat_rating = 0x7f0d02b7;

  public static final int row_event_message = 0x7f0d02b8;

  public static final int row_member_event = 0x7f0d02b9;

  public static final int row_typing_indicator_view = 0x7f0d02ba;

  public static final int row_visitor_message = 0x7f0d02bb;

  public static final int row_visitor_message_view = 0x7f0d02bc;

  public static final int row_visitor_upload_view = 0x7f0d02bd;

  /**
   * The three select_dialog_* fields hold 0x7f0d02be, 0x7f0d02bf and 0x7f0d02c0. Single-item,
   * multiple-choice and single-choice rows thus each have their own id, and passing the wrong one
   * to an adapter shows the wrong row style without any error.
   */
  public static final int select_dialog_item_material = 0x7f0d02be;

  public static final int select_dialog_multichoice_material = 0x7f0d02bf;

  public static final int select_dialog_singlechoice_material = 0x7f0d02c0;

  public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0d02c1;

  public static final int sensors_analytics_dialog_loading = 0x7f0d02c2;

  public static final int sensors_analytics_verification_code = 0x7f0d02c3;

  public static final int sepa_view = 0x7f0d02c4;

  public static final int shipping_info_page = 0x7f0d02c5;

  public static final int shipping_method_page = 0x7f0d02c6;

  public static final int shipping_method_view = 0x7f0d02c7;

  public static final int shipping_method_widget = 0x7f0d02c8;

  public static final int shop_cart_bottom = 0x7f0d02c9;

  public static final int shop_cart_bottom_sheet_view_layout = 0x7f0d02ca;

  public static final int shop_cart_dialog = 0x7f0d02cb;

  public static final int shop_cart_full_off_god_layout_zh = 0x7f0d02cc;

  public static final int simple_recycler = 0x7f0d02cd;

  public static final int simple_recycler_clip = 0x7f0d02ce;

  public static final int spinner_drop_down = 0x7f0d02cf;

  public static final int spinner_list_item = 0x7f0d02d0;

  public static final int spinner_list_with_image = 0x7f0d02d1;

  public static final int spinner_selecter = 0x7f0d02d2;

  /**
   * The four state_view_* fields are consecutive, 0x7f0d02d3 to 0x7f0d02d6 (offsets 723 to 726).
   * Code that shows one view per screen state can map the state to one of these in a switch. A
   * default branch is still needed for any state without a matching layout, since nothing here
   * covers other states.
   */
  public static final int state_view_empty = 0x7f0d02d3;

  public static final int state_view_error = 0x7f0d02d4;

  public static final int state_view_init = 0x7f0d02d5;

  public static final int state_view_loading = 0x7f0d02d6;

  public static final int stripe_activity = 0x7f0d02d7;

  public static final int stripe_activity_payment_options = 0x7f0d02d8;

  public static final int stripe_billing_address_layout = 0x7f0d02d9;

  public static final int stripe_brand_zone_view = 0x7f0d02da;

  public static final int stripe_challenge_activity = 0x7f0d02db;

  public static final int stripe_challenge_submit_dialog = 0x7f0d02dc;

  public static final int stripe_challenge_zone_multi_select_view = 0x7f0d02dd;

  public static final int stripe_challenge_zone_single_select_view = 0x7f0d02de;

  public static final int stripe_challenge_zone_text_view = 0x7f0d02df;

  public static final int stripe_challenge_zone_view = 0x7f0d02e0;

  public static final int stripe_challenge_zone_web_view = 0x7f0d02e1;

  public static final int stripe_country_dropdown_item = 0x7f0d02e2;

  public static final int stripe_information_zone_view = 0x7f0d02e3;

  public static final int stripe_payment_sheet_toolbar = 0x7f0d02e4;

  public static final int stripe_progress_view_layout = 0x7f0d02e5;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d02e6;

  public static final int tab_view_end_female = 0x7f0d02e7;

  public static final int tab_view_start_male = 0x7f0d02e8;

  /**
   * The test_ fields run from 0x7f0d02e9 to 0x7f0d02f2, offsets 745 through 754, ten ids. They are
   * ordinary constants like the rest, reachable from any code that can see this public class.
   * Nothing in the class limits them to a test build.
   */
  public static final int test_action_chip = 0x7f0d02e9;

  public static final int test_activity = 0x7f0d02ea;

  public static final int test_chip_zero_corner_radius = 0x7f0d02eb;

  public static final int test_design_checkbox = 0x7f0d02ec;

  public static final int test_design_radiobutton = 0x7f0d02ed;

  public static final int test_reflow_chipgroup = 0x7f0d02ee;

  public static final int test_toolbar = 0x7f0d02ef;

  public static final int test_toolbar_custom_background = 0x7f0d02f0;

  public static final int test_toolbar_elevation = 0x7f0d02f1;

  public static final int test_toolbar_surface = 0x7f0d02f2;

  /**
   * The five text_view_* fields occupy 0x7f0d02f3 through 0x7f0d02f7. Their long names differ only
   * near the end, so code that builds a name at run time and resolves it through
   * Resources.getIdentifier must spell it exactly. A near miss there yields 0 rather than a nearby
   * id.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d02f3;

  public static final int text_view_with_line_height_from_layout = 0x7f0d02f4;

  public static final int text_view_with_line_height_from_style = 0x7f0d02f5;

  public static final int text_view_with_theme_line_height = 0x7f0d02f6;

  public static final int text_view_without_line_height = 0x7f0d02f7;

  /**
   * toolbar, toolbar_dark and toolbar_webview hold 0x7f0d02f8, 0x7f0d02f9 and 0x7f0d02fa. For
   * toolbar the offset is 0x02f8 = 2 × 256 + 15 × 16 + 8 = 760, so its decimal value is 2131558400
   * + 760 = 2131559160.
   */
  public static final int toolbar = 0x7f0d02f8;

  public static final int toolbar_dark = 0x7f0d02f9;

  public static final int toolbar_webview = 0x7f0d02fa;

  public static final int tracl_activity_test = 0x7f0d02fb;

  public static final int ucrop_activity_photobox = 0x7f0d02fc;

  public static final int ucrop_aspect_ratio = 0x7f0d02fd;

  public static final int ucrop_controls = 0x7f0d02fe;

  public static final int ucrop_fragment_photobox = 0x7f0d02ff;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d0300;

  public static final int ucrop_layout_scale_wheel = 0x7f0d0301;

  public static final int ucrop_view = 0x7f0d0302;

  public static final int udesk_activity_base = 0x7f0d0303;

  public static final int udesk_activity_im = 0x7f0d0304;

  public static final int udesk_activity_picture_videoplay = 0x7f0d0305;

  public static final int udesk_activity_preview = 0x7f0d0306;

  public static final int udesk_activity_select = 0x7f0d0307;

  public static final int udesk_activity_small_camera = 0x7f0d0308;

  public static final int udesk_articleactivity_view = 0x7f0d0309;

  public static final int udesk_base_webview = 0x7f0d030a;

  public static final int udesk_camera_view = 0x7f0d030b;

  public static final int udesk_confirm_pop_dialog = 0x7f0d030c;

  public static final int udesk_default_progressbar = 0x7f0d030d;

  public static final int udesk_dialog = 0x7f0d030e;

  public static final int udesk_dialog_audio_record_button = 0x7f0d030f;

  public static final int udesk_dialog_retry = 0x7f0d0310;

  public static final int udesk_emotion_layout = 0x7f0d0311;

  public static final int udesk_emotion_tab = 0x7f0d0312;

  public static final int udesk_expandlayout_xml = 0x7f0d0313;

  public static final int udesk_folder_item_view = 0x7f0d0314;

  public static final int udesk_fragment_agent = 0x7f0d0315;

  public static final int udesk_fragment_preview = 0x7f0d0316;

  public static final int udesk_fragment_robot = 0x7f0d0317;

  public static final int udesk_im_commodity_item = 0x7f0d0318;

  public static final int udesk_im_footview = 0x7f0d0319;

  public static final int udesk_img_itemview = 0x7f0d031a;

  public static final int udesk_include_func_layout = 0x7f0d031b;

  public static final int udesk_item_audio_left = 0x7f0d031c;

  public static final int udesk_item_audio_right = 0x7f0d031d;

  public static final int udesk_item_event = 0x7f0d031e;

  public static final int udesk_item_file_left = 0x7f0d031f;

  public static final int udesk_item_file_right = 0x7f0d0320;

  public static final int udesk_item_flow = 0x7f0d0321;

  public static final int udesk_item_img = 0x7f0d0322;

  public static final int udesk_item_img_txt_left = 0x7f0d0323;

  public static final int udesk_item_leave_txt_left = 0x7f0d0324;

  public static final int udesk_item_leave_txt_right = 0x7f0d0325;

  public static final int udesk_item_left = 0x7f0d0326;

  public static final int udesk_item_link = 0x7f0d0327;

  public static final int udesk_item_location = 0x7f0d0328;

  public static final int udesk_item_preview_photo = 0x7f0d0329;

  public static final int udesk_item_product = 0x7f0d032a;

  public static final int udesk_item_product_left = 0x7f0d032b;

  public static final int udesk_item_queue = 0x7f0d032c;

  /**
   * Further down the class the offsets keep their one-per-field step. This field at 0x7f0d032d is
   * offset 813, so 813 fields are declared above it. Counting lines to find a field by offset
   * works only because no field is skipped or repeated.
   */
  public static final int udesk_item_redirect = 0x7f0d032d;

  public static final int udesk_item_reply_product = 0x7f0d032e;

  public static final int udesk_item_rich = 0x7f0d032f;

  public static final int udesk_item_right = 0x7f0d0330;

  public static final int udesk_item_smallvideo = 0x7f0d0331;

  public static final int udesk_item_struct = 0x7f0d0332;

  public static final int udesk_item_struct_table = 0x7f0d0333;

  public static final int udesk_item_template_message = 0x7f0d0334;

  public static final int udesk_item_txt_right = 0x7f0d0335;

  public static final int udesk_item_video_left = 0x7f0d0336;

  public static final int udesk_item_video_right = 0x7f0d0337;

  public static final int udesk_layout_emoji_item = 0x7f0d0338;

  public static final int udesk_layout_get_more = 0x7f0d0339;

  public static final int udesk_layout_helper_item = 0x7f0d033a;

  public static final int udesk_layout_optionagentgroup_item = 0x7f0d033b;

  public static final int udesk_line_horizontal = 0x7f0d033c;

  public static final int udesk_line_vertical = 0x7f0d033d;

  public static final int udesk_loading_view = 0x7f0d033e;

  public static final int udesk_multi_horizontal_menu_item = 0x7f0d033f;

  public static final int udesk_multi_horizontal_popmenu = 0x7f0d0340;

  public static final int udesk_options_agentgroup_view = 0x7f0d0341;

  public static final int udesk_photo_select_grid = 0x7f0d0342;

  public static final int udesk_picture_item = 0x7f0d0343;

  public static final int udesk_privew_selected_item = 0x7f0d0344;

  public static final int udesk_robot_item_question_classify = 0x7f0d0345;

  public static final int udesk_robot_item_struc_brand = 0x7f0d0346;

  public static final int udesk_robot_item_txt = 0x7f0d0347;

  public static final int udesk_robot_view_struc_brand = 0x7f0d0348;

  public static final int udesk_robot_view_tip = 0x7f0d0349;

  public static final int udesk_survy_type_express_item = 0x7f0d034a;

  public static final int udesk_survy_type_star_item = 0x7f0d034b;

  public static final int udesk_survy_type_text_item = 0x7f0d034c;

  public static final int udesk_survy_view = 0x7f0d034d;

  public static final int udesk_tag_view = 0x7f0d034e;

  public static final int udesk_text_view = 0x7f0d034f;

  public static final int udesk_title_bar = 0x7f0d0350;

  public static final int udesk_title_bar_new = 0x7f0d0351;

  public static final int udesk_view_que_classify_child = 0x7f0d0352;

  public static final int udesk_view_que_classify_group = 0x7f0d0353;

  public static final int udesk_view_que_classify_recommend = 0x7f0d0354;

  public static final int udesk_view_struc_list = 0x7f0d0355;

  public static final int udesk_view_struc_table = 0x7f0d0356;

  public static final int udesk_view_useful = 0x7f0d0357;

  public static final int udesk_zoom_imageview = 0x7f0d0358;

  public static final int udesknavigatiion_fragment = 0x7f0d0359;

  public static final int upsdk_app_dl_progress_dialog = 0x7f0d035a;

  public static final int upsdk_ota_update_view = 0x7f0d035b;

  public static final int utensils_select_dialog_rv_footer = 0x7f0d035c;

  public static final int utils_toast_view = 0x7f0d035d;

  /**
   * The view_ fields span 0x7f0d035e (offset 862) to 0x7f0d036a (offset 874), thirteen ids. Custom
   * views often inflate one of these into themselves in a constructor, using inflate(id, this,
   * true) so the inflated children are attached to that view at once.
   */
  public static final int view_amount = 0x7f0d035e;

  public static final int view_amount_layout = 0x7f0d035f;

  public static final int view_amount_west = 0x7f0d0360;

  public static final int view_amount_west_option = 0x7f0d0361;

  public static final int view_bezier = 0x7f0d0362;

  public static final int view_card_component_dropin = 0x7f0d0363;

  public static final int view_empty = 0x7f0d0364;

  public static final int view_error = 0x7f0d0365;

  public static final int view_progress = 0x7f0d0366;

  public static final int view_shop_cart = 0x7f0d0367;

  public static final int view_shopcart_west = 0x7f0d0368;

  public static final int view_shopcart_west_new = 0x7f0d0369;

  public static final int view_sinaheader = 0x7f0d036a;

  public static final int wallet_test_layout = 0x7f0d036b;

  /**
   * The we_indicator_* fields are six consecutive ids, 0x7f0d036c through 0x7f0d0371 (offsets 876
   * to 881). A caller choosing among them by some category has to map each category to a constant
   * explicitly, because the class offers no grouping or lookup by suffix.
   */
  public static final int we_indicator_country = 0x7f0d036c;

  public static final int we_indicator_default = 0x7f0d036d;

  public static final int we_indicator_market = 0x7f0d036e;

  public static final int we_indicator_merchant = 0x7f0d036f;

  public static final int we_indicator_new_user = 0x7f0d0370;

  public static final int we_indicator_travel = 0x7f0d0371;

  public static final int webview_error_page = 0x7f0d0372;

  public static final int zopim_chat_activity = 0x7f0d0373;

  public static final int zopim_chat_fragment = 0x7f0d0374;

  public static final int zopim_chat_log_fragment = 0x7f0d0375;

  public static final int zopim_comment_activity = 0x7f0d0376;

  public static final int zopim_comment_fragment = 0x7f0d0377;

  public static final int zopim_offline_message_fragment = 0x7f0d0378;

  public static final int zopim_pre_chat_fragment = 0x7f0d0379;

  /**
   * Last and highest id in the class: 0x7f0d037a, offset 890, decimal 2131558400 + 890 =
   * 2131559290. Every field here therefore lies in the closed range 2131558400 to 2131559290. An
   * offset table needs 891 slots, and an int outside that range is not one of these ids.
   */
  public static final int zopim_toolbar = 0x7f0d037a;

  /**
   * Empty and private, so no code outside the class can create an instance, and nothing in the
   * class calls it either. Its only effect is to stop the compiler from adding a public
   * no-argument constructor, which would otherwise allow new R$layout().
   */
  private R$layout() {
  }
}
