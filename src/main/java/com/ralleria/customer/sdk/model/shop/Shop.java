/*
 * Describes a shop as the server sends it: identity, location and distance, opening state,
 * delivery and pickup terms, discounts, VAT, payment and coupon data. Fields with @SerializedName
 * map to those JSON keys, and fields without it map by their own names under Gson's default
 * naming. Most getters return the stored value unchanged. getToday_business_time, getAdvShop,
 * isDeliveryFeeDiscount and hasCoupon instead turn null or coded values into plain answers.
 */
package com.ralleria.customer.sdk.model.shop;

import com.ralleria.customer.sdk.model.user.Coupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shop implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("seq")
    private int seq;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("discount")
    private float discount;
    @Expose
    @SerializedName("discount_type")
    private int discountType;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("distance")
    private float distance;

    /**
     * The getter sits above its field. It returns the text form, which is kept apart from the
     * numeric distance; neither is derived from the other here.
     */
    public String getDistance_text() {
        return distance_text;
    }

    @Expose
    @SerializedName("distance_text")
    private String distance_text;

    @Expose
    @SerializedName("business")
    private int business;
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("addr")
    private String addr;
    @Expose
    @SerializedName("business_info")
    private BusinessInfoBean businessInfo;
    @Expose
    @SerializedName("delivery_type")
    private int deliveryType;
    @Expose
    @SerializedName("cash_discount")
    private int cashDiscount;       //是否有现金折扣
    @Expose
    @SerializedName("new_arrival")
    private int newArrival;

    @Expose
    @SerializedName("hot_sale")
    private int hotSale;

    @Expose
    @SerializedName("recommend")
    private int recommend;

    @Expose
    @SerializedName("exclusive")
    private int exclusive;
    @Expose
    @SerializedName("payment_info")
    private PaymentInfo paymentInfo;
    @SerializedName("points")
    private float points;
    @SerializedName("points_text")
    private String pointsText;
    @SerializedName("brief_info")
    private String briefInfo;
    @SerializedName("threshold_amount")
    private float thresholdAmount;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("real_contact_number")
    private String realContactNumber;
    @SerializedName("addr_remark")
    private String addrRemark;
    @Expose
    @SerializedName("vat_rate")
    private float vatRate;
    @Expose
    @SerializedName("is_vat_included")
    private boolean is_vat_included;
    /**
     * The "$" default remains only when the JSON has no currency_symbol key, because Gson runs the
     * implicit no-argument constructor before it fills fields.
     */
    @SerializedName("currency_symbol")
    public String currencySymbol="$";
    public String currency_symbol_iso;

    public boolean has_discount;

    /**
     * collect_bill_max and collect_bill_min map by field name. Nothing in this class checks that
     * min is at most max.
     */
    @Expose
    public float collect_bill_max;
    @Expose
    public float collect_bill_min;

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * -1 remains when the JSON has no pickup_type key, so -1 marks data that carried no pickup
     * type.
     */
    @SerializedName("pickup_type")
    private int pickupType = -1;

    @Expose
    @SerializedName("is_self_pick")
    private boolean selfPick;
    /**
     * The field is named like a getter, but its JSON key is is_support_delivery. It is read
     * through isSupportDelivery and written through setSupportDelivery.
     */
    @Expose
    @SerializedName("is_support_delivery")
    private boolean isSupportDelivery;

    @Expose
    @SerializedName("delivery_fee_discount")
    private float deliveryFeeDiscount;
    @Expose
    @SerializedName("delivery_fee_discount_condition")
    private float deliveryFeeDiscountCondition;
    /**
     * An int flag kept apart from deliveryFeeDiscountType. isDeliveryFeeDiscount reads only the
     * type and never this field.
     */
    @Expose
    @SerializedName("has_delivery_fee_discount")
    private int hasDeliveryFeeDiscount;

    /**
     * Read through getIsCanDelivery but written through setCanDelivery, so the accessor names
     * differ from the field.
     */
    @Expose
    @SerializedName("is_can_delivery")
    private boolean isCanDelivery;

    @Expose
    @SerializedName("delivery_fee_discount_type")
    private int deliveryFeeDiscountType;//0：没有满减，1：有满减

    /**
     * Boxed, so a missing area comes back as null from getShopAreaId.
     */
    @Expose
    @SerializedName("shop_area_id")
    private Integer shopAreaId;

    @Expose
    @SerializedName("shop_order_fee_discount")
    private float shopOrderFeeDiscount;
    @Expose
    @SerializedName("today_business_time")
    private String today_business_time;
    @Expose
    @SerializedName("has_collect")
    private boolean hasCollect;
    /**
     * A boxed Boolean, so the key can be absent; getAdvShop turns null into false.
     */
    @Expose
    @SerializedName("is_adv_shop")
    private Boolean isAdvShop;
    /**
     * Maps to the JSON key offdiscount and is read through getOffDiscount. It is null when the key
     * is absent.
     */
    @Expose
    public List<FullOffItem> offdiscount;
    /**
     * Has no annotations, so it maps under its own name head_info_display.
     */
    private ShopHeadDisplayBean head_info_display;

    private String shop_type;
    @Expose
    @SerializedName("shop_style_id")
    private int shopStyleId;

    /**
     * Read by hasCoupon, which also handles a null coupon object.
     */
    @SerializedName("merchant_coupon")
    private MerchantCoupon merchantCoupon;

    public String shop_logo_box;
    public int sold_volume;

    @Expose
    @SerializedName("is_online_shop")
    private boolean is_online_shop;

    /**
     * Maps by field name; each entry is an event name with its description.
     */
    public List<ShopLabel> label_click_events;

    public static class ShopLabel implements Serializable {
        public String event_name;
        public String event_desc;
    }

    /**
     * A coupon list plus a numeric total and its display text. total_fee is never recomputed from
     * items here.
     */
    public static class MerchantCoupon implements Serializable {
        public List<Coupon> items;
        public float total_fee;
        public String total_fee_text;
    }

    public String getAddr() {
        return addr;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public List<FullOffItem> getOffDiscount() {
        return offdiscount;
    }

    public int getBusiness() {
        return business;
    }

    public BusinessInfoBean getBusinessInfo() {
        return businessInfo;
    }

    public int getCashDiscount() {
        return cashDiscount;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDesc() {
        return desc;
    }

    public float getDiscount() {
        return discount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public float getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public float getPoints() {
        return points;
    }

    public String getPointsText() {
        return pointsText;
    }

    public float getThresholdAmount() {
        return thresholdAmount;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public float getVatRate() {
        return vatRate;
    }

    public Integer getShopAreaId() {
        return shopAreaId;
    }

    /**
     * Any nonzero type counts as a discount: 0 gives false, while 1 or any other code gives true.
     */
    public boolean isDeliveryFeeDiscount() {
        return deliveryFeeDiscountType != 0;
    }

    public float getDeliveryFeeDiscount() {
        return deliveryFeeDiscount;
    }

    public int getHasDeliveryFeeDiscount() {
        return hasDeliveryFeeDiscount;
    }

    public float getDeliveryFeeDiscountCondition() {
        return deliveryFeeDiscountCondition;
    }

    public int getDeliveryFeeDiscountType() {
        return deliveryFeeDiscountType;
    }

    public String getAddrRemark() {
        return addrRemark;
    }

    /**
     * Named getSelfPick rather than isSelfPick; the JSON key is is_self_pick.
     */
    public boolean getSelfPick() {
        return selfPick;
    }

    public boolean isSupportDelivery() {
        return isSupportDelivery;
    }

    public float getShopOrderFeeDiscount() {
        return shopOrderFeeDiscount;
    }

    public int getPickupType() {
        return pickupType;
    }

    public String getRealContactNumber() {
        return realContactNumber;
    }

    public int getStatus() {
        return status;
    }

    public boolean getIs_vat_included() {
        return is_vat_included;
    }

    /**
     * Never returns null. A missing business time comes back as an empty string, so callers can
     * show it directly.
     */
    public String getToday_business_time() {
        return today_business_time == null ? "" : today_business_time;
    }
    public boolean getIsCanDelivery() {
        return isCanDelivery;
    }

    public boolean getHasCollect() {
        return hasCollect;
    }

    /**
     * Null from a missing is_adv_shop yields false; otherwise the stored value is returned.
     */
    public Boolean getAdvShop() {
        return isAdvShop == null ? false : isAdvShop;
    }

    public ShopHeadDisplayBean getHead_info_display() {
        return head_info_display;
    }

    public int getSeq() {
        return seq;
    }

    public String getShop_type() {
        return shop_type;
    }

    public int getShopStyleId() {
        return shopStyleId;
    }

    public int getNewArrival() {
        return newArrival;
    }

    public int getHotSale() {
        return hotSale;
    }

    public MerchantCoupon getMerchantCoupon() {
        return merchantCoupon;
    }

    /**
     * False when merchantCoupon is null, its items list is null, or the list is empty. True only
     * with at least one coupon item.
     */
    public boolean hasCoupon() {
        if (merchantCoupon == null) {
            return false;
        }
        return merchantCoupon.items != null && !merchantCoupon.items.isEmpty();
    }

    public int getRecommend() {
        return recommend;
    }


    public int getExclusive() {
        return exclusive;
    }

    public boolean isIs_online_shop() {
        return is_online_shop;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrRemark(String addrRemark) {
        this.addrRemark = addrRemark;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public void setBusinessInfo(BusinessInfoBean businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setCashDiscount(int cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDeliveryFeeDiscount(float deliveryFeeDiscount) {
        this.deliveryFeeDiscount = deliveryFeeDiscount;
    }

    public void setDeliveryFeeDiscountCondition(float deliveryFeeDiscountCondition) {
        this.deliveryFeeDiscountCondition = deliveryFeeDiscountCondition;
    }

    public void setDeliveryFeeDiscountType(int deliveryFeeDiscountType) {
        this.deliveryFeeDiscountType = deliveryFeeDiscountType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMerchantCoupon(MerchantCoupon merchantCoupon) {
        this.merchantCoupon = merchantCoupon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }

    public void setThresholdAmount(float thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVatRate(float vatRate) {
        this.vatRate = vatRate;

    }

    public void setRealContactNumber(String realContactNumber) {
        this.realContactNumber = realContactNumber;
    }

    public void setSelfPick(boolean selfPick) {
        this.selfPick = selfPick;
    }

    public void setShopOrderFeeDiscount(float shopOrderFeeDiscount) {
        this.shopOrderFeeDiscount = shopOrderFeeDiscount;
    }

    public void setIs_vat_included(boolean is_vat_included) {
        this.is_vat_included = is_vat_included;
    }

    public void setShopAreaId(Integer shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    /**
     * Pairs with getIsCanDelivery; this setter drops the is prefix.
     */
    public void setCanDelivery(boolean canDelivery) {
        isCanDelivery = canDelivery;
    }

    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    public void setSupportDelivery(boolean supportDelivery) {
        isSupportDelivery = supportDelivery;
    }

    public void setHasDeliveryFeeDiscount(int hasDeliveryFeeDiscount) {
        this.hasDeliveryFeeDiscount = hasDeliveryFeeDiscount;
    }

    public void setToday_business_time(String today_business_time) {
        this.today_business_time = today_business_time;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public void setAdvShop(Boolean advShop) {
        isAdvShop = advShop;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getOffDiscount.
     */
    public void setOffDiscount(List<FullOffItem> offDiscount) {
        this.offdiscount = offDiscount;
    }

    public void setHead_info_display(ShopHeadDisplayBean head_info_display) {
        this.head_info_display = head_info_display;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setShopStyleId(int shopStyleId) {
        this.shopStyleId = shopStyleId;
    }

    public void setNewArrival(int newArrival) {
        this.newArrival = newArrival;
    }

    public void setHotSale(int hotSale) {
        this.hotSale = hotSale;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public void setIs_online_shop(boolean is_online_shop) {
        this.is_online_shop = is_online_shop;
    }

    /**
     * Unannotated and mapped by its own name. It stays false when the key is missing.
     */
    public boolean is_third_delivery_fee = false;

    /**
     * is_business and is_can_make_order are independent booleans, so one can be true while the
     * other is false. color and business_text are display strings stored as sent.
     */
    public static class BusinessInfoBean implements Serializable {
        public String color;
        public String business_text;
        public boolean is_business;
        public boolean is_can_make_order;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
