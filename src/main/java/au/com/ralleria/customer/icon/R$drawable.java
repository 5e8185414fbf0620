/*
 * Holds integer identifiers for drawable icons, one public static final int per icon name, in a
 * class that cannot be instantiated. Values rise strictly in declaration order and are all
 * positive, so no two names share a number.
 */
package au.com.ralleria.customer.icon;

public final class R$drawable {
  /**
   * Each field is a compile-time constant, so code that reads it gets the value inlined, and a
   * changed number reaches callers only when they are recompiled. Because every value is positive,
   * one returned from a ShareMenuItem's getDrawableRes takes the resource branch in
   * EasiShareMenuAdapter rather than the URL loader.
   */
  public static final int icon_add_24dp = 2131231355;

  public static final int icon_address_record_12dp = 2131231356;

  public static final int icon_address_record_20dp = 2131231357;

  public static final int icon_arrow_right_small_grey3_16dp = 2131231359;

  /**
   * These two sit one apart, 2131231365 and 2131231366; every other pair of names here ending _nor
   * and _sel is also consecutive, with _nor first.
   */
  public static final int icon_checkbox_nor = 2131231365;

  public static final int icon_checkbox_sel = 2131231366;

  /**
   * The icon_checkout_ entries from here on form one run without gaps, 2131231367 to 2131231377.
   */
  public static final int icon_checkout_card = 2131231367;

  public static final int icon_checkout_easipay = 2131231368;

  public static final int icon_checkout_failed = 2131231369;

  public static final int icon_checkout_googlepay = 2131231370;

  public static final int icon_checkout_mastercard = 2131231371;

  public static final int icon_checkout_newcard = 2131231372;

  public static final int icon_checkout_paypal = 2131231373;

  public static final int icon_checkout_success = 2131231374;

  public static final int icon_checkout_unionpay = 2131231375;

  public static final int icon_checkout_visa = 2131231376;

  public static final int icon_checkout_wechatpay = 2131231377;

  public static final int icon_checkuot_smallsuccess = 2131231378;

  public static final int icon_common_send_red = 2131231379;

  public static final int icon_coupon_vip = 2131231381;

  public static final int icon_delete_16dp = 2131231382;

  public static final int icon_delete_24dp = 2131231383;

  public static final int icon_detail_close = 2131231384;

  public static final int icon_detail_good_nor = 2131231385;

  public static final int icon_detail_good_sel = 2131231386;

  public static final int icon_detail_remove = 2131231387;

  public static final int icon_evaluation_bad_nor = 2131231389;

  public static final int icon_evaluation_bad_sel = 2131231390;

  public static final int icon_evaluation_generally_nor = 2131231391;

  public static final int icon_evaluation_generally_sel = 2131231392;

  public static final int icon_evaluation_satisfy_nor = 2131231393;

  public static final int icon_evaluation_satisfy_sel = 2131231394;

  public static final int icon_evaluation_uploadimage_24dp = 2131231395;

  /**
   * The numbering skips values in places, such as 2131231395 to 2131231398 here, so an icon cannot
   * be reached by adding an offset to another icon's value across such a jump.
   */
  public static final int icon_home_address = 2131231398;

  public static final int icon_home_check_black_16dp = 2131231399;

  public static final int icon_home_edit_20dp = 2131231400;

  public static final int icon_home_location = 2131231401;

  public static final int icon_home_relocation = 2131231402;

  public static final int icon_home_scan_24dp = 2131231403;

  public static final int icon_login_fb = 2131231404;

  public static final int icon_login_google = 2131231405;

  public static final int icon_login_right_16dp = 2131231406;

  public static final int icon_merchant_busy_24dp = 2131231407;

  public static final int icon_merchant_coupons = 2131231408;

  /**
   * icon_merchant_detail_add and icon_merchant_detail_add_dis are separate consecutive values,
   * 2131231409 and 2131231410.
   */
  public static final int icon_merchant_detail_add = 2131231409;

  public static final int icon_merchant_detail_add_dis = 2131231410;

  public static final int icon_merchant_new_20dp = 2131231411;

  public static final int icon_merchant_phone_20dp = 2131231412;

  public static final int icon_merchant_photo_20dp = 2131231413;

  public static final int icon_merchant_send_orange = 2131231414;

  public static final int icon_merchant_sort_20dp = 2131231415;

  public static final int icon_merchant_star_gray = 2131231416;

  public static final int icon_merchant_star_yellow = 2131231417;

  public static final int icon_merchant_task = 2131231418;

  public static final int icon_merchant_translate = 2131231419;

  public static final int icon_msg_24dp = 2131231420;

  public static final int icon_order_bad_nor = 2131231421;

  public static final int icon_order_bad_sel = 2131231422;

  public static final int icon_order_budling_16dp = 2131231423;

  public static final int icon_order_circle = 2131231424;

  public static final int icon_order_courier = 2131231425;

  public static final int icon_order_customer_local = 2131231426;

  public static final int icon_order_customer_local_20dp = 2131231427;

  public static final int icon_order_dialogue_16dp = 2131231428;

  public static final int icon_order_discount_16dp = 2131231429;

  public static final int icon_order_door_16dp = 2131231430;

  public static final int icon_order_driver = 2131231431;

  public static final int icon_order_edit = 2131231432;

  public static final int icon_order_evaluation_16dp = 2131231433;

  public static final int icon_order_health = 2131231434;

  public static final int icon_order_label_fill_16dp = 2131231435;

  public static final int icon_order_link = 2131231436;

  public static final int icon_order_link_24dp = 2131231437;

  public static final int icon_order_merchant_12dp = 2131231438;

  public static final int icon_order_merchant_20dp = 2131231439;

  public static final int icon_order_merchant_local = 2131231440;

  public static final int icon_order_merchant_local_20dp = 2131231441;

  public static final int icon_order_navigation_mrechant_20dp = 2131231442;

  public static final int icon_order_phone_16dp = 2131231443;

  public static final int icon_order_plus = 2131231444;

  public static final int icon_order_qa = 2131231445;

  public static final int icon_order_refresh = 2131231446;

  public static final int icon_order_shop = 2131231447;

  /**
   * A wider jump, from 2131231447 to 2131231453, separates the icon_order_ run from the entries
   * that follow.
   */
  public static final int icon_plus_redeem_16dp = 2131231453;

  public static final int icon_pop_close_24dp = 2131231455;

  public static final int icon_praise = 2131231456;

  public static final int icon_profile_address = 2131231457;

  public static final int icon_profile_collect = 2131231458;

  public static final int icon_profile_coupon = 2131231459;

  public static final int icon_profile_delivery = 2131231460;

  public static final int icon_profile_easipocket = 2131231461;

  public static final int icon_profile_email_16dp = 2131231462;

  public static final int icon_profile_female = 2131231463;

  public static final int icon_profile_headportrait = 2131231464;

  public static final int icon_profile_invite = 2131231465;

  public static final int icon_profile_invoice = 2131231466;

  public static final int icon_profile_language = 2131231467;

  public static final int icon_profile_male = 2131231468;

  public static final int icon_profile_name_16dp = 2131231469;

  public static final int icon_profile_othergender = 2131231470;

  public static final int icon_profile_phone_16dp = 2131231471;

  public static final int icon_profile_service = 2131231472;

  public static final int icon_profile_setting_28dp = 2131231473;

  public static final int icon_profile_yzm_16dp = 2131231474;

  public static final int icon_search_loading = 2131231479;

  /**
   * The four icon_share_ values run 2131231480 to 2131231483 without gaps, each _24dp name
   * directly after its base name.
   */
  public static final int icon_share_friends = 2131231480;

  public static final int icon_share_friends_24dp = 2131231481;

  public static final int icon_share_wechat = 2131231482;

  public static final int icon_share_wechat_24dp = 2131231483;

  public static final int icon_single_box_nor = 2131231485;

  public static final int icon_single_box_sel = 2131231486;

  public static final int icon_systempr_black_12dp = 2131231488;

  public static final int icon_systempr_black_20dp = 2131231489;

  public static final int icon_systempr_black_24dp = 2131231490;

  /**
   * The ten icon_tab_ values form one run without gaps, 2131231491 to 2131231500, ordered food,
   * home, order, profile, supermarket.
   */
  public static final int icon_tab_food_nor = 2131231491;

  public static final int icon_tab_food_sel = 2131231492;

  public static final int icon_tab_home_nor = 2131231493;

  public static final int icon_tab_home_sel = 2131231494;

  public static final int icon_tab_order_nor = 2131231495;

  public static final int icon_tab_order_sel = 2131231496;

  public static final int icon_tab_profile_nor = 2131231497;

  public static final int icon_tab_profile_sel = 2131231498;

  public static final int icon_tab_supermarket_nor = 2131231499;

  public static final int icon_tab_supermarket_sel = 2131231500;

  /**
   * The private constructor blocks instantiation, so the fields are read statically as R$drawable
   * members.
   */
  private R$drawable() {
  }
}
