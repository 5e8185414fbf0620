/*
 * Holds the string keys under which screens pass values to each other, grouped by the flow that
 * reads them: registration, hot sale, menu, shop entry, country, address, promotions, customer,
 * push and group order. Each field is a public static String that is not final. A key therefore
 * works only when the sender and the receiver read the same field, and assigning a new value
 * changes it for every caller.
 */
package com.ralleria.customer.config;

public class BundleKeys {
    /**
     * Registration inputs: the chosen country and, for an OAuth sign-in, its login type and token.
     */
    public static String registerCountry = "BUNDLE_REGISTER_COUNTRY";
    public static String registerOauthLoginType = "BUNDLE_REGISTER_OAUTH_LOGIN_TYPE";
    public static String registerOauthLoginToken = "BUNDLE_REGISTER_OAUTH_LOGIN_TOKEN";

    /**
     * Hot-sale list inputs: the query, the shop id and a group order id.
     */
    public static String shopHotSaleQuery = "BUNDLE_SHOP_HOT_SALE_QUERY";
    public static String shopHotSaleShopId = "BUNDLE_SHOP_HOT_SALE_SHOP_ID";
    public static String shopHotSaleGroupOrderId = "BUNDLE_SHOP_HOT_SALE_GROUP_ORDER_ID";

    /**
     * Stagger-menu inputs: the base shop info, the shop id and a URL.
     */
    public static String staggerMenuBaseShopInfo = "BUNDLE_STAGGER_MENU_BASE_SHOP_INFO";
    public static String staggerMenuShopId = "BUNDLE_STAGGER_MENU_SHOP_ID";
    public static String staggerMenuUrl = "BUNDLE_STAGGER_MENU_URL";

    public static String homeSchemeUrl = "BUNDLE_HOME_SCHEME_URL";

    /**
     * Values handed to the shop screen: where the visit came from, and the goods as an object, an
     * id and a type.
     */
    public static String toShopSource = "BUNDLE_TO_SHOP_SOURCE";
    public static String toShopGoods = "BUNDLE_TO_SHOP_GOODS";
    public static String toShopGoodsId = "BUNDLE_TO_SHOP_GOODS_ID";
    public static String toShopGoodsType = "BUNDLE_TO_SHOP_GOODS_TYPE";

    public static String countryDefaultGeoAbbr = "BUNDLE_COUNTRY_DEFAULT_GEO_ABBR";

    /**
     * The request type and geo abbreviation are separate keys from the default geo abbreviation
     * above, so a screen can receive both.
     */
    public static String countryRequestType = "BUNDLE_COUNTRY_REQUEST_TYPE";
    public static String countryRequestGeoAbbr = "BUNDLE_COUNTRY_REQUEST_GEO_ABBR";

    /**
     * Address screen inputs: whether to force the geo API, whether picking is allowed, and the
     * selected address data with its type.
     */
    public static String addressForceGeoApi = "BUNDLE_ADDRESS_FORCE_GEO_API";
    public static String allowPicking = "BUNDLE_ADDRESS_ALLOW_PICKING";
    public static String selectAddressData = "BUNDLE_SELECT_ADDRESS_DATA";
    public static String selectAddressDataType = "BUNDLE_SELECT_ADDRESS_DATA_TYPE";

    public static String promotionsShopId = "BUNDLE_PROMOTIONS_SHOP_ID";
    /**
     * The promotions keys carry the order details for the promotions screen: fee, delivery type,
     * distance, delivery fee, receiver address id, phone and location, delivery time, group order,
     * pick type and last selection.
     */
    public static String promotionsOrderFee = "BUNDLE_PROMOTIONS_ORDER_FEE";
    public static String promotionsDeliveryType = "BUNDLE_PROMOTIONS_DELIVERY_TYPE";
    public static String promotionsDeliveryDistance = "BUNDLE_PROMOTIONS_DELIVERY_DISTANCE";
    public static String promotionsDeliveryFee = "BUNDLE_PROMOTIONS_DELIVERY_FEE";
    public static String promotionsHistoryStatus = "BUNDLE_PROMOTIONS_HISTORY_STATUS";
    public static String promotionsReceiveAddrId = "BUNDLE_PROMOTIONS_RECEIVE_ADDR_ID";
    public static String promotionsReceiveAddrPhone = "BUNDLE_PROMOTIONS_RECEIVE_ADDR_PHONE";
    public static String promotionsReceiveAddrLocation = "BUNDLE_PROMOTIONS_RECEIVE_ADDR_LOCATION";
    public static String promotionsReceiveDeliveryTime = "BUNDLE_PROMOTIONS_RECEIVE_DELIVERY_TIME";
    public static String promotionsGroupOrderId = "BUNDLE_PROMOTIONS_GROUP_ORDER_ID";
    public static String promotionsPickType = "BUNDLE_PROMOTIONS_PICK_TYPE";
    public static String promotionsLastSel = "BUNDLE_PROMOTIONS_LAST_SEL";

    public static String customerName = "BUNDLE_CUSTOMER_NAME";
    /**
     * customerEmailKey and customerEmailAlias hold the same string, so a value put under either
     * one is read back under the other; reassigning only one of them would separate them.
     */
    public static String customerEmailKey = "BUNDLE_CUSTOMER_EMAIL";
    public static String customerEmailRefresh = "BUNDLE_CUSTOMER_EMAIL_REFRESH";
    public static String customerEmailAlias = "BUNDLE_CUSTOMER_EMAIL";

    public static String loginForPay = "BUNDLE_LOGIN_FOR_PAY";

    public static String pushTitle = "BUNDLE_PUSH_TITLE";
    public static String pushJobId = "BUNDLE_PUSH_JOB_ID";
    public static String pushChannel = "BUNDLE_PUSH_CHANNEL";

    public static String groupOrderShopId = "BUNDLE_GROUP_ORDER_SHOP_ID";
    public static String groupOrderId = "BUNDLE_GROUP_ORDER_ID";

    public static String registerCode = "BUNDLE_REGISTER_CODE";
    public static String registerMessage = "BUNDLE_REGISTER_MESSAGE";
    public static String registerPhone = "BUNDLE_REGISTER_PHONE";

}
