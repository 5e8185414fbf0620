/*
 * Describes a coupon as received from JSON through Gson, mostly @Expose-marked private fields
 * under explicit names, and also serves as a row in a multi-type list. Besides coupon data it
 * carries flags that turn an instance into a title row or a date-related row. getItemType reads
 * those flags first, then the bonus text, then the usability fields, to pick one of the ItemType
 * values. Most members are plain getters and setters over these fields.
 */
package com.ralleria.customer.sdk.model.user;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Coupon implements Serializable,MultiItemEntity{


    /**
     * The values 10 to 16 that getItemType returns; no other code in this class uses them.
     */
    public interface ItemType {
        int Normal = 10;
        int Single = 11;
        int AbleTitle = 12;
        int UnAbleTitle = 13;
        int UnAbleDate = 14;
        int UnAbleDateCoupon = 15;
        int BoundCoupon = 16;
    }

    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("coupon_id")
    private int couponID;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("discount")
    private float discount;
    @Expose
    @SerializedName("discount_max")
    private float discountMax;
    @SerializedName("currency_symbol")
    public String currencySymbol = "$";
    @Expose
    @SerializedName("discount_text")
    private String discountText;
    @Expose
    @SerializedName("discount_type")
    private int discountType;
    @Expose
    @SerializedName("expire_time")
    private String expireTime;
    @Expose
    @SerializedName("expire_time_text")
    private String expireTimeText;
    /**
     * Any non-empty value makes getItemType return BoundCoupon, unless a date or title flag is set
     * before it.
     */
    public String bonus_amount_text;
    @Expose
    @SerializedName("goods")
    private String goods;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Exposed under the field names themselves; read through getGot and getCanGet and written
     * through setIsGot and setIsCanGet.
     */
    @Expose
    private boolean is_got, is_can_get;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("shop_name")
    private String shopName;
    @Expose
    @SerializedName("shop_id")
    private int shopId;
    @Expose
    @SerializedName("payment_type")
    private int paymentType;
    @Expose
    @SerializedName("not_use_cause")
    private List<String> notUseCause;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("status_text")
    private String statusText;
    @Expose
    @SerializedName("threshold_fee")
    private double thresholdFee;
    @Expose
    @SerializedName("threshold_fee_text")
    private String thresholdFeeText;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("use_url")
    private String useUrl;
    @Expose
    @SerializedName("valid_date")
    private String validDate;
    @Expose
    @SerializedName("valid_days")
    private int validDays;
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("conditions")
    private List<String> conditions;

    @Expose
    @SerializedName("is_can_use")
    private int isCanUse;

    /**
     * Starts at -1, and Gson keeps that value when the JSON has no distance, because Coupon has a
     * no-argument constructor.
     */
    @Expose
    @SerializedName("distance")
    private int distance = -1;

    /**
     * Not exposed to Gson; changed only through setSelect.
     */
    private boolean isSelect;

    @Expose
    private int merchant_coupon_id;


    @Expose
    private String details_text;
    @Expose
    private List<CouponDetail> details;

    private int is_vip_coupon;

    /**
     * These flags mark an instance as a header or date row; isUnAbleByDate and
     * isUnAbleByDateCoupon are public fields, and only the two title flags have setters.
     */
    private boolean isAbleTitle = false;
    private boolean isUnAbleTitle = false;
    public boolean isUnAbleByDate = false;
    public boolean isUnAbleByDateCoupon = false;
    public List<Coupon> unAbleByDate;
    public int bonus_coupon_id;
    public String change_text;

    public boolean getCanGet() {
        return is_can_get;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public int getCount() {
        return count;
    }

    public int getCouponID() {
        return couponID;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDesc() {
        return desc;
    }

    public List<CouponDetail> getDetails() {
        return details;
    }

    public String getDetailsText() {
        return details_text;
    }

    public float getDiscount() {
        return discount;
    }

    public float getDiscountMax() {
        return discountMax;
    }

    public String getDiscountText() {
        return discountText;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getDistance() {
        return distance;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpireTimeText() {
        return expireTimeText;
    }

    public String getGoods() {
        return goods;
    }

    public boolean getGot() {
        return is_got;
    }

    public int getId() {
        return id;
    }

    public int getIsCanUse() {
        return isCanUse;
    }

    public int getIs_vip_coupon() {
        return is_vip_coupon;
    }

    @Override
    public int getItemType() {
        // Checks run in order: date flags, then title flags, then bonus text, then usability. For
        // example, isCanUse 0 with a null or empty notUseCause gives Normal (10), while isCanUse 1
        // or any listed cause gives Single (11).
        if (isUnAbleByDate) return ItemType.UnAbleDate;
        if (isUnAbleByDateCoupon) return ItemType.UnAbleDateCoupon;
        if (isAbleTitle) return ItemType.AbleTitle;
        if (isUnAbleTitle) return ItemType.UnAbleTitle;
        if (!TextUtils.isEmpty(bonus_amount_text)) return ItemType.BoundCoupon;
        return (isCanUse == 0 && (getNotUseCause() == null || getNotUseCause().size() == 0)) ? ItemType.Normal : ItemType.Single;
    }

    public String getName() {
        return name;
    }

    public List<String> getNotUseCause() {
        return notUseCause;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public double getThresholdFee() {
        return thresholdFee;
    }

    public String getThresholdFeeText() {
        return thresholdFeeText;
    }

    public int getType() {
        return type;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getValidDays() {
        return validDays;
    }

    public boolean isAbleTitle() {
        return isAbleTitle;
    }

    public boolean isUnAbleByDate() {
        return isUnAbleByDate;
    }

    public boolean isUnAbleTitle() {
        return isUnAbleTitle;
    }

    public void setAbleTitle(boolean ableTitle) {
        isAbleTitle = ableTitle;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetails(List<CouponDetail> details) {
        this.details = details;
    }

    public void setDetailsText(String details_text) {
        this.details_text = details_text;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountMax(float discountMax) {
        this.discountMax = discountMax;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeText(String expireTimeText) {
        this.expireTimeText = expireTimeText;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCanGet(boolean is_can_get) {
        this.is_can_get = is_can_get;
    }

    public void setIsCanUse(int isCanUse) {
        this.isCanUse = isCanUse;
    }

    public void setIsGot(boolean is_got) {
        this.is_got = is_got;
    }

    public void setIs_vip_coupon(int is_vip_coupon) {
        this.is_vip_coupon = is_vip_coupon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotUseCause(List<String> notUseCause) {
        this.notUseCause = notUseCause;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setThresholdFee(double thresholdFee) {
        this.thresholdFee = thresholdFee;
    }

    public void setThresholdFeeText(String thresholdFeeText) {
        this.thresholdFeeText = thresholdFeeText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnAbleTitle(boolean unAbleTitle) {
        isUnAbleTitle = unAbleTitle;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }
}
