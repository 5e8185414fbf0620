/*
 * Catalogue of secondary pages, where each constant pairs a page number with a title string
 * resource, an optional menu string resource, optional menu-text or toolbar colour resources, and
 * the Fragment class that renders the page. A caller can keep just the number and turn it back
 * into the constant with getPageByValue, then read the class and resources through the getters.
 * Resource fields that a constant does not pass to its constructor stay 0. The setters write into
 * the enum constants themselves, so every later reader in the process sees the change.
 */
package com.ralleria.customer.ui.base;

import com.ralleria.customer.ui.address.AddressAddFragment;
import com.ralleria.customer.ui.address.AddressForShopFragment;
import com.ralleria.customer.ui.address.AddressManagerFragment;
import com.ralleria.customer.ui.address.AddressSelectFragment;
import com.ralleria.customer.ui.login.FixPwdFragment;
import com.ralleria.customer.ui.login.SelectCityFragment;
import com.ralleria.customer.ui.login.SelectCountryFragment;
import com.ralleria.customer.ui.me.CollectionFragment;
import com.ralleria.customer.ui.me.CouponFragment;
import com.ralleria.customer.ui.me.CouponContainerFragment;
import com.ralleria.customer.ui.me.DeliveryDiscountFragment;
import com.ralleria.customer.ui.me.InvoiceFragment;
import com.ralleria.customer.ui.me.InvoiceSuccessFragment;
import com.ralleria.customer.ui.me.SettingsFragment;
import com.ralleria.customer.ui.me.new_ui.AddPromoFragment;
import com.ralleria.customer.ui.me.new_ui.BindEmailFragment;
import com.ralleria.customer.ui.me.new_ui.CouponFragmentV2;
import com.ralleria.customer.ui.me.new_ui.CouponMerchantFragment;
import com.ralleria.customer.ui.me.new_ui.CustomerInfoFragment;
import com.ralleria.customer.ui.me.new_ui.EditCustomerNameFragment;
import com.ralleria.customer.ui.me.new_ui.UnBindEmailFragment;
import com.ralleria.customer.ui.order.AddOrderReviewFragment;
import com.ralleria.customer.ui.order.GlobalCartFragment;
import com.ralleria.customer.ui.order.UploadWechatFragment;
import com.ralleria.customer.ui.order.new_ui.AddOrderMarkFragment;
import com.ralleria.customer.ui.order.new_ui.TakeOrderSuccessFragment;
import com.ralleria.customer.ui.red.RedSelFragment;
import com.ralleria.customer.ui.shop.fragment.BusinessFragment;
import com.ralleria.customer.ui.shop.fragment.DiscountShopFragment;
import com.ralleria.customer.ui.shop.fragment.ShopPhotoDetailFragment;
import com.ralleria.customer.ui.shop.fragment.ShopReviewFragment;
import com.ralleria.customer.ui.welcome.LanguageFragment;
import com.ralleria.customer.uiwest.rate.RateCourierFragment;
import com.ralleria.customer.uiwest.rate.RateShopFragment;
import com.ralleria.customer.uiwest.shop.ShopHotSaleListFragment;
import com.ralleria.toshop.orders.ToShopSubmitOrderFragment;
import com.ralleria.customer.R;

/**
 * 简单页面列表：每个页面带有编号、标题、菜单文字及对应的Fragment类，
 * 可通过{@link #getPageByValue(int)}按编号查找。
 */
public enum SimpleBackPage {

    //我的模块
    ME_SET(1, R.string.title_settings, 0, SettingsFragment.class),
    //选择地址列表
    ADDRESS_SEL(2, R.string.title_choose_address, R.string.menu_manage_address,
            AddressSelectFragment.class),
    //地址管理
    ADDRESS_MNG(3, R.string.title_manage_addresses, R.string.menu_add_address,
            AddressManagerFragment.class),
    //新增地址
    ADDRESS_ADD(4, R.string.title_add_address, 0, AddressAddFragment.class),
    //更改密码
    FIX_PWD(6, R.string.title_change_password, 0, FixPwdFragment.class),
    //修改地址
    ADDRESS_EDIT(8, R.string.title_edit_address, R.string.menu_delete_address,
            AddressAddFragment.class),
    //添加门店地址
    ADDRESS_FOR_SHOP(9, R.string.title_choose_address, R.string.menu_add_address,
            AddressForShopFragment.class),

    //ShopPhotoDetailFragment
    SHOP_PHOTO_DETAIL(13, 0, 0, ShopPhotoDetailFragment.class),

    //商家资质页面
    SHOP_BUSINESS(14, R.string.title_shop_business, 0, BusinessFragment.class),
    //折扣商家列表
    DISCOUNT_SHOP(15, R.string.title_discount_shops, 0, DiscountShopFragment.class),
    /**
     * The country and city pickers have a title but pass 0 as the menu, like most pages here.
     */
    SELECT_COUNTRY(16, R.string.title_select_country, 0, SelectCountryFragment.class),
    SELECT_CITY(17, R.string.title_select_city, 0, SelectCityFragment.class),
    //收藏
    COLLECTION_LIST(18, R.string.title_favourites, 0, CollectionFragment.class),
    //发票管理
    INVOICE_LIST(19, R.string.title_invoices, 0, InvoiceFragment.class),
    //申请成功
    INVOICE_SUCCESS(20, R.string.title_invoice_success, 0,
            InvoiceSuccessFragment.class),
    //添加微信二维码
    UPLOAD_WECHAT(21, R.string.title_upload_wechat, 0,
            UploadWechatFragment.class, R.color.white),
    //添加门店评论
    ADD_ORDER_REVIEW(25, 0, 0, AddOrderReviewFragment.class),
    // 选择优惠券
    UI_CHOOSE_PROMOTION_LIST(28, R.string.title_coupons,
            R.string.add_promo_code, R.color.primary_blue,
            CouponFragmentV2.class),
    //用户资料
    CUSTOMER_INFO(29, R.string.title_my_profile, 0,
            CustomerInfoFragment.class),
    //用户名
    EDIT_CUSTOMER_NAME(30, R.string.title_edit_name, R.string.menu_save,
            EditCustomerNameFragment.class),
    //邮箱绑定
    BIND_EMAIL(31, R.string.title_bind_email, 0,
            BindEmailFragment.class),
    //解除邮箱绑定
    UNBIND_EMAIL(32, R.string.cancel_binding, 0,
            UnBindEmailFragment.class),
    //语言
    LANGUAGE(33, R.string.title_language, R.string.menu_done, R.color.primary_blue,
            LanguageFragment.class),
    // 优惠券列表
    UI_PROMOTION_LIST(34, R.string.title_coupons,
            R.string.add_promo_code, R.color.primary_blue,
            CouponContainerFragment.class),
    // 添加备注
    UI_ADD_ORDER_REMARK(35, R.string.title_order_remark, R.string.menu_done_remark,
            AddOrderMarkFragment.class),

    //添加优惠码
    UI_ADD_PROMO(36, R.string.add_promo_code, 0,
            AddPromoFragment.class),

    // 给骑手评分
    UI_UPDATE_ROTE_COURIER(37, R.string.title_edit_rating, R.string.menu_delete_rating,
            RateCourierFragment.class),
    // 给商家评分
    UI_UPDATE_ROTE_SHOP(38, R.string.title_edit_rating, R.string.menu_delete_rating,
            RateShopFragment.class),
    // 给商家评分
    UI_ADD_ROTE_SHOP(39, R.string.title_rate_shop, 0,
            RateShopFragment.class),
    // 查看商家评论
    UI_SHOW_SHOP_RATE(40, R.string.title_shop_reviews, 0,
            ShopReviewFragment.class),

    //商家专属优惠券
    UI_SHOW_Merchant_Coupon(41, R.string.title_coupons,
            R.string.add_promo_code, R.color.primary_blue,
            CouponMerchantFragment.class),
    //平台优惠券
    UI_SHOW_Platform_Coupon(42, R.string.title_coupons,
            R.string.add_promo_code, R.color.primary_blue,
            CouponFragmentV2.class),

    /**
     * Passes grey_1 as the fourth argument, which overload resolution sends to the menuTextColor
     * constructor rather than the toolbarColor one.
     */
    UI_GLOBAL_CART(43, R.string.title_global_cart, R.string.global_cart_menu_clear, R.color.grey_1,
            GlobalCartFragment.class),
    //商家热销榜
    UI_SHOP_HOT_SALE_LIST(44, 0, 0,
            ShopHotSaleListFragment.class),

    //去商家下单
    UI_TO_SHOP_SUBMIT_ORDER(45, R.string.title_toshop_submit_order, 0,
            ToShopSubmitOrderFragment.class),

    //外送优惠
    UI_DELIVERY_DISCOUNT(46, R.string.title_delivery_discount, 0,
            DeliveryDiscountFragment.class),
    //失效红包列表
    RED_LIST_INVALID(47, 0, 0, RedSelFragment.class),
    //历史优惠券
    HISTORY_COUPON_LIST(48, R.string.title_coupons, 0, CouponFragment.class),
    //下单成功
    UI_TAKE_ORDER_SUCCESS(49, 0, 0, TakeOrderSuccessFragment.class),
    /**
     * The lone semicolon closes the constant list. Page numbers skip 5, 7, 10 to 12, 22 to 24, 26
     * and 27, so getPageByValue returns null for those.
     */
    ;
    /**
     * Page number matched by getPageByValue; the declared numbers are unique, so each lookup finds
     * at most one constant unless setValue creates a clash.
     */
    private int value;
    /**
     * String resource ID for the title, 0 on pages such as SHOP_PHOTO_DETAIL and
     * UI_TAKE_ORDER_SUCCESS.
     */
    private int title;
    /**
     * Several constants share one class: ADDRESS_ADD and ADDRESS_EDIT both use AddressAddFragment,
     * and UI_UPDATE_ROTE_SHOP and UI_ADD_ROTE_SHOP both use RateShopFragment, so the class alone
     * does not identify a page.
     */
    private Class<?> clz;
    /**
     * menu is a string resource ID (0 when none is passed) and has no setter; menuTextColor is set
     * only by the constructor that takes the colour before the class.
     */
    private int menu, menuTextColor;
    /**
     * Set only by the constructor that takes the colour after the class; UPLOAD_WECHAT is the only
     * constant using it, and all others keep 0.
     */
    private int toolbarColor;

    /**
     * menuTextColor and toolbarColor keep Java's default of 0 here.
     */
    SimpleBackPage(int value, int title, int menu, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
        this.menu = menu;
    }

    /**
     * Both this constructor and the next take four ints and a Class, so only the position of the
     * colour picks between them; toolbarColor stays 0 here.
     */
    SimpleBackPage(int value, int title, int menu, int menuTextColor, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
        this.menu = menu;
        this.menuTextColor = menuTextColor;
    }

    /**
     * Chosen when the colour follows the class; menuTextColor stays 0.
     */
    SimpleBackPage(int value, int title, int menu, Class<?> clz, int toolbarColor) {
        this.value = value;
        this.title = title;
        this.clz = clz;
        this.menu = menu;
        this.toolbarColor = toolbarColor;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose current number
     * equals the argument, or null when none does. For example, 33 yields LANGUAGE and 5 yields
     * null, so callers must handle null.
     */
    public static SimpleBackPage getPageByValue(int value) {
        for (SimpleBackPage variable : SimpleBackPage.values()) {
            // Compares through getValue, so a number changed by setValue is matched instead of the
            // declared one.
            if (variable.getValue() == value) {
                return variable;
            }
        }
        return null;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * Returns 0 for pages declared without a menu string.
     */
    public int getMenu() {
        return menu;
    }

    /**
     * Non-zero only for UI_CHOOSE_PROMOTION_LIST, LANGUAGE, UI_PROMOTION_LIST,
     * UI_SHOW_Merchant_Coupon, UI_SHOW_Platform_Coupon and UI_GLOBAL_CART, unless setMenuTextColor
     * changes it.
     */
    public int getMenuTextColor() {
        return menuTextColor;
    }

    public int getTitle() {
        return title;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are single instances, so this and the other setters change the page for every
     * caller for the rest of the process.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setMenuTextColor(int menuTextColor) {
        this.menuTextColor = menuTextColor;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    /**
     * If the new number equals another constant's, getPageByValue returns whichever of the two is
     * declared first.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
