/*
 * Holds one customer order as Gson reads it from JSON, with @SerializedName mapping snake_case
 * keys onto fields that callers reach through plain getters and setters. A few getters turn a
 * missing string into "" or a missing offline coupon into 0.0; the rest return the raw value,
 * which may be null for boxed and object fields. Payment state sits in the nested Trade, which
 * holds the list of pay Channels, a Funding breakdown and numeric status codes that its predicates
 * turn into paid, refunding, refunded and offline answers. getTransactionFee joins the two by
 * finding the Channel whose id equals Trade's paid channel id.
 */
package com.ralleria.customer.sdk.model.order;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.ralleria.customer.sdk.model.pay.Payment;
import com.ralleria.customer.sdk.model.user.UserCoupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an Order also writes its lists and its Trade, so the Payment, UserCoupon,
 * Item and Track objects inside them must be serializable for that to succeed; Gson parsing does
 * not depend on this interface.
 */
public class Order implements Serializable {
    @SerializedName("currency_symbol")
    public String currencySymbol = "$";
    public int order_item_num;

    /**
     * Primitive, so a missing is_can_review key leaves false, whereas the boxed hasReview stays
     * null in the same case.
     */
    @Expose
    @SerializedName("is_can_review")
    private boolean canReview;
    @Expose
    @SerializedName("complete_time")
    private String completeTime;
    @Expose
    @SerializedName("confirm_time")
    private String confirmTime;
    private long countdown;
    @Expose
    @SerializedName("courier_driving_type")
    private String courierDrivingType;
    @Expose
    @SerializedName("courier_head_icon")
    private String courierHeadIcon;
    /**
     * Boxed so an absent courier_id stays null; a caller that unboxes getCourierId() into an int
     * must check for null first.
     */
    @Expose
    @SerializedName("courier_id")
    private Integer courierId;
    @Expose
    @SerializedName("courier_location")
    private String courierLocation;
    @Expose
    @SerializedName("courier_name")
    private String courierName;
    @Expose
    @SerializedName("courier_phone_number")
    private String courierPhoneNumber;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    /**
     * Primitive long, so a missing create_time_ts reads as 0 rather than null; expireTimeTs
     * behaves the same way.
     */
    @Expose
    @SerializedName("create_time_ts")
    private long createTimeTs;
    /**
     * This and the other delivery fee fields are boxed Doubles whose getters pass null straight
     * through, unlike getOfflineCoupon, which substitutes 0.0.
     */
    @Expose
    @SerializedName("delivery_fee")
    private Double deliveryFee;
    @Expose
    @SerializedName("delivery_fee_discount")
    private Double deliveryFeeDiscount;
    @Expose
    @SerializedName("delivery_fee_per_km")
    private Double deliveryFeePerKm;
    @Expose
    @SerializedName("delivery_fee_rate")
    private Double deliveryFeeRate;
    @Expose
    @SerializedName("delivery_start_fee")
    private Double deliveryStartFee;
    @Expose
    @SerializedName("delivery_start_km")
    private Double deliveryStartKm;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    /**
     * isSelfPickUp reads this field: 1 means self pickup, and null or any other value means not.
     */
    @Expose
    @SerializedName("delivery_type")
    private Integer deliveryType;
    @Expose
    @SerializedName("deliverying_time")
    private String deliveryingTime;
    @Expose
    @SerializedName("distance")
    private Integer distance;
    @Expose
    @SerializedName("distributing_time")
    private String distributingTime;
    private long endTime;
    @Expose
    @SerializedName("expire_time_ts")
    private long expireTimeTs;
    @Expose
    @SerializedName("has_review")
    private Boolean hasReview;
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * isWaitPay answers from this flag alone, so it can differ from Trade.isWaitPay when the
     * payload's is_paid and trade_status disagree.
     */
    public boolean is_paid;

    public String pay_type;

    public String cashier_session_id;

    public boolean is_can_order_again;
    /**
     * 是否选择的门店收银台支付
     */
    public boolean is_using_cashier;

    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("location_text")
    private String locationText;
    @Expose
    @SerializedName("offline_coupon")
    private Double offlineCoupon;
    @Expose
    @SerializedName("offline_discount")
    private Double offlineDiscount;
    @Expose
    @SerializedName("offline_discount_image")
    private String offlineDiscountImage;
    @SerializedName("offline_reject_reason")
    private String offlineRejectReason;

    /**
     * Primitive int, so a missing key gives 0; isShowUploadWechat is true only when this is
     * exactly 1.
     */
    @Expose
    @SerializedName("offline_discount_enabled")
    private int offlineDiscountEnabled;
    @Expose
    @SerializedName("offline_discount_status")
    private Integer offlineDiscountStatus;
    /**
     * Starts as an empty list, so an Order built by Gson without a payment key can be iterated
     * without a null check; an explicit JSON null or setPayment(null) still leaves null.
     */
    @Expose
    @SerializedName("payment")
    private List<Payment> payment = new ArrayList<>();
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("post_code")
    private String postCode;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("shop_addr")
    private String shopAddr;
    @Expose
    @SerializedName("shop_id")
    private Integer shopId;
    @Expose
    @SerializedName("shop_image")
    private String shopImage;
    @Expose
    @SerializedName("shop_location")
    private String shopLocation;
    @Expose
    @SerializedName("shop_name")
    private String shopName;
    @Expose
    @SerializedName("shop_phone_number")
    private String shopPhoneNumber;
    @Expose
    @SerializedName("show_courier")
    private boolean showCourier;
    /**
     * 是否显示骑手实时信息
     */
    @Expose
    @SerializedName("show_courier_location")
    private boolean showCourierLocation;

    @Expose
    @SerializedName("src_location")
    private String srcLocation;
    @Expose
    @SerializedName("src_location_text")
    private String srcLocationText;
    /**
     * Boxed status compared by isCancelOrder against the value OrderStatues.CANCEL supplies; it is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("status_text")
    private String statusText;
    @Expose
    @SerializedName("status_time")
    private String statusTime;
    @Expose
    @SerializedName("street")
    private String street;

    //物流跟踪轨迹
    private List<Track> tracks;
    /**
     * 支付相关信息
     */
    @Expose
    @SerializedName("trade")
    private Trade trade;
    @Expose
    @SerializedName("unit_no")
    private String unitNo;
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    /**
     * 订单使用的优惠券列表,见UserCoupon。
     */
    @Expose
    @SerializedName("user_coupon")
    private List<UserCoupon> userCoupon = new ArrayList<>();

    /**
     * Empty by default for the same reason as payment and userCoupon; tracks, by contrast, has no
     * initializer and starts null.
     */
    @Expose
    @SerializedName("items")
    private List<Item> items = new ArrayList<>();

    public boolean getCanReview() {
        return canReview;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getCourierDrivingType() {
        // Returns "" for a null courier driving type so callers can show it without a null check;
        // getCourierHeadIcon and getCourierName follow the same rule, while getCourierLocation and
        // getCourierPhoneNumber do not.
        return courierDrivingType == null ? "" : courierDrivingType;
    }

    public String getCourierHeadIcon() {
        return courierHeadIcon == null ? "" : courierHeadIcon;
    }

    public Integer getCourierId() {
        return courierId;
    }

    public String getCourierLocation() {
        return courierLocation;
    }

    public String getCourierName() {
        return courierName == null ? "" : courierName;
    }

    public String getCourierPhoneNumber() {
        return courierPhoneNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeTs() {
        return createTimeTs;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public Double getDeliveryFeeDiscount() {
        return deliveryFeeDiscount;
    }

    public Double getDeliveryFeePerKm() {
        return deliveryFeePerKm;
    }

    public Double getDeliveryFeeRate() {
        return deliveryFeeRate;
    }

    public Double getDeliveryStartFee() {
        return deliveryStartFee;
    }

    public Double getDeliveryStartKm() {
        return deliveryStartKm;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryingTime() {
        return deliveryingTime;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getDistributingTime() {
        return distributingTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExpireTimeTs() {
        return expireTimeTs;
    }

    public Boolean getHasReview() {
        return hasReview;
    }

    public Integer getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationText() {
        return locationText;
    }

    public Double getOfflineCoupon() {
        // Substitutes 0.0 when offline_coupon is absent, e.g. a payload without the key yields
        // 0.0, so callers can unbox and add it directly; getOfflineDiscount has no such default.
        return offlineCoupon == null ? 0.0 : offlineCoupon;
    }

    public Double getOfflineDiscount() {
        return offlineDiscount;
    }

    public int getOfflineDiscountEnabled() {
        return offlineDiscountEnabled;
    }

    public String getOfflineDiscountImage() {
        return offlineDiscountImage;
    }

    public Integer getOfflineDiscountStatus() {
        return offlineDiscountStatus;
    }

    public String getOfflineRejectReason() {
        return offlineRejectReason == null ? "" : offlineRejectReason;
    }

    @SerializedName("order_page_floater")
    private String orderPageFloater;

    @SerializedName("order_page_floater_url")
    private String orderPageFloaterUrl;

    public String getOrderPageFloater() {
        return orderPageFloater;
    }

    public String getOrderPageFloaterUrl() {
        return orderPageFloaterUrl;
    }

    public List<Payment> getPayment() {
        return payment;
    }

    @Expose
    @SerializedName("payment_term_url")
    private String paymentTermUrl;

    public String getPaymentTermUrl() {
        return paymentTermUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getShopLocation() {
        return shopLocation;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhoneNumber() {
        return shopPhoneNumber;
    }

    public boolean getShowCourier() {
        return showCourier;
    }

    public boolean getShowCourierLocation() {
        return showCourierLocation;
    }

    public String getSrcLocation() {
        return srcLocation;
    }

    public String getSrcLocationText() {
        return srcLocationText;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getStreet() {
        return street;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public Trade getTrade() {
        return trade;
    }

    /**
     * 获取渠道费
     */
    public double getTransactionFee() {
        // Stays 0.0 when no channel matches, so an order whose paid channel is not in the list
        // reports no fee instead of failing.
        double transactionFee = 0.00d;
        // Requires a non-null trade and a non-null channel list, since both are dereferenced here
        // without a check.
        for (Trade.Channel channel : getTrade().getChannel()) {
            // Matches on Channel.id against paid_channel_id; with channels of id 3 and 5 and
            // paid_channel_id 5, the fee of the channel with id 5 is returned.
            if (channel.getId() == getTrade().getPaid_channel_id()) {
                transactionFee = channel.getTransaction_fee();
                // Stops at the first match, so if two channels share the paid id, the earlier one
                // in the list supplies the fee.
                break;
            }
        }
        // A Trade parsed without paid_channel_id leaves it 0, which matches only a channel whose
        // id is also 0.
        return transactionFee;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<UserCoupon> getUserCoupon() {
        return userCoupon;
    }

    /**
     * 判断订单是否取消
     */
    public boolean isCancelOrder() {
        // Relies on status holding the same code OrderStatues.CANCEL returns; the meaning of that
        // code lives in OrderStatues.
        return status == OrderStatues.CANCEL.getStatue();
    }

    /**
     * 判断订单是否自取
     */
    public boolean isSelfPickUp() {
        // This null check must come first, because the comparison below unboxes deliveryType and
        // would throw on null.
        if (deliveryType == null) {
            return false;
        }
        // For example, deliveryType 1 gives true, while 2 or 0 gives false.
        return deliveryType == 1;
    }

    public boolean isShowUploadWechat() {
        // Goes through the getter rather than the field, so an override or a change to
        // getOfflineDiscountEnabled also changes this result; a value of 2 gives false.
        return getOfflineDiscountEnabled() == 1;
    }

    /**
     * 判断订单是是否是待支付
     */
    public boolean isWaitPay() {
        // Returns the negated is_paid flag, with no use of trade status; Trade.isWaitPay()
        // answers from trade_status instead.
        return !is_paid;
    }


    public void setCanReview(boolean canReview) {
        this.canReview = canReview;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCourierDrivingType(String courierDrivingType) {
        this.courierDrivingType = courierDrivingType;
    }

    public void setCourierHeadIcon(String courierHeadIcon) {
        this.courierHeadIcon = courierHeadIcon;
    }

    public void setCourierId(Integer courierId) {
        this.courierId = courierId;
    }

    public void setCourierLocation(String courierLocation) {
        this.courierLocation = courierLocation;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setCourierPhoneNumber(String courierPhoneNumber) {
        this.courierPhoneNumber = courierPhoneNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeTs(long createTimeTs) {
        this.createTimeTs = createTimeTs;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDeliveryFeeDiscount(Double deliveryFeeDiscount) {
        this.deliveryFeeDiscount = deliveryFeeDiscount;
    }

    public void setDeliveryFeePerKm(Double deliveryFeePerKm) {
        this.deliveryFeePerKm = deliveryFeePerKm;
    }

    public void setDeliveryFeeRate(Double deliveryFeeRate) {
        this.deliveryFeeRate = deliveryFeeRate;
    }

    public void setDeliveryStartFee(Double deliveryStartFee) {
        this.deliveryStartFee = deliveryStartFee;
    }

    public void setDeliveryStartKm(Double deliveryStartKm) {
        this.deliveryStartKm = deliveryStartKm;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryingTime(String deliveryingTime) {
        this.deliveryingTime = deliveryingTime;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDistributingTime(String distributingTime) {
        this.distributingTime = distributingTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpireTimeTs(long expireTimeTs) {
        this.expireTimeTs = expireTimeTs;
    }

    public void setHasReview(Boolean hasReview) {
        this.hasReview = hasReview;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Replaces the list reference as given; passing null makes getItems return null, removing the
     * empty-list default.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public void setOfflineCoupon(Double offlineCoupon) {
        this.offlineCoupon = offlineCoupon;
    }

    public void setOfflineDiscount(Double offlineDiscount) {
        this.offlineDiscount = offlineDiscount;
    }

    public void setOfflineDiscountEnabled(int offlineDiscountEnabled) {
        this.offlineDiscountEnabled = offlineDiscountEnabled;
    }

    public void setOfflineDiscountImage(String offlineDiscountImage) {
        this.offlineDiscountImage = offlineDiscountImage;
    }

    public void setOfflineDiscountStatus(Integer offlineDiscountStatus) {
        this.offlineDiscountStatus = offlineDiscountStatus;
    }

    public void setOfflineRejectReason(String offlineRejectReason) {
        this.offlineRejectReason = offlineRejectReason;
    }

    public void setOrderPageFloater(String orderPageFloater) {
        this.orderPageFloater = orderPageFloater;
    }

    public void setOrderPageFloaterUrl(String orderPageFloaterUrl) {
        this.orderPageFloaterUrl = orderPageFloaterUrl;
    }

    public void setPayment(List<Payment> payment) {
        this.payment = payment;
    }

    public void setPaymentTermUrl(String paymentTermUrl) {
        this.paymentTermUrl = paymentTermUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopLocation(String shopLocation) {
        this.shopLocation = shopLocation;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhoneNumber(String shopPhoneNumber) {
        this.shopPhoneNumber = shopPhoneNumber;
    }

    public void setShowCourier(boolean showCourier) {
        this.showCourier = showCourier;
    }

    public void setShowCourierLocation(boolean showCourierLocation) {
        this.showCourierLocation = showCourierLocation;
    }

    public void setSrcLocation(String srcLocation) {
        this.srcLocation = srcLocation;
    }

    public void setSrcLocationText(String srcLocationText) {
        this.srcLocationText = srcLocationText;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public void setTrade(Trade trade) {
        this.trade = trade;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserCoupon(List<UserCoupon> userCoupon) {
        this.userCoupon = userCoupon;
    }

    /**
     * Public and unannotated, so Gson fills them from keys named actual_pay_fee and actual_price;
     * they are separate from Funding's actual_pay_fee and Channel's actual_price, which live in
     * the nested Trade.
     */
    public double actual_pay_fee;
    public float actual_price;

    @Override
    public String toString() {
        // Reads the raw fields, not the getters, so a null courierName prints as null rather than
        // ""; it leaves out currencySymbol, order_item_num, the public payment flags,
        // cashier_session_id, offlineRejectReason, actual_pay_fee and actual_price, and trade
        // prints through Object's default toString because Trade does not override it.
        return "Order{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", status=" + status +
                ", deliveryType=" + deliveryType +
                ", postCode='" + postCode + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", locationText='" + locationText + '\'' +
                ", remark='" + remark + '\'' +
                ", payment=" + payment +
                ", deliveryStartKm=" + deliveryStartKm +
                ", deliveryFee=" + deliveryFee +
                ", confirmTime='" + confirmTime + '\'' +
                ", street='" + street + '\'' +
                ", courierId=" + courierId +
                ", srcLocation='" + srcLocation + '\'' +
                ", distributingTime='" + distributingTime + '\'' +
                ", shopName='" + shopName + '\'' +
                ", id=" + id +
                ", shopId=" + shopId +
                ", distance=" + distance +
                ", deliveryStartFee=" + deliveryStartFee +
                ", shopAddr='" + shopAddr + '\'' +
                ", deliveryingTime='" + deliveryingTime + '\'' +
                ", completeTime='" + completeTime + '\'' +
                ", hasReview=" + hasReview +
                ", courierName='" + courierName + '\'' +
                ", deliveryFeePerKm=" + deliveryFeePerKm +
                ", userCoupon=" + userCoupon +
                ", srcLocationText='" + srcLocationText + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", deliveryFeeRate=" + deliveryFeeRate +
                ", createTime='" + createTime + '\'' +
                ", location='" + location + '\'' +
                ", items=" + items +
                ", courierLocation='" + courierLocation + '\'' +
                ", courierPhoneNumber='" + courierPhoneNumber + '\'' +
                ", unitNo='" + unitNo + '\'' +
                ", countdown=" + countdown +
                ", endTime=" + endTime +
                ", trade=" + trade +
                ", deliveryFeeDiscount=" + deliveryFeeDiscount +
                ", offlineDiscount=" + offlineDiscount +
                ", offlineDiscountImage='" + offlineDiscountImage + '\'' +
                ", offlineCoupon=" + offlineCoupon +
                ", courierHeadIcon='" + courierHeadIcon + '\'' +
                ", courierDrivingType='" + courierDrivingType + '\'' +
                ", shopPhoneNumber='" + shopPhoneNumber + '\'' +
                ", shopLocation='" + shopLocation + '\'' +
                ", statusText='" + statusText + '\'' +
                ", statusTime='" + statusTime + '\'' +
                ", shopImage='" + shopImage + '\'' +
                ", createTimeTs=" + createTimeTs +
                ", expireTimeTs=" + expireTimeTs +
                ", canReview=" + canReview +
                ", showCourier=" + showCourier +
                ", showCourierLocation=" + showCourierLocation +
                ", tracks=" + tracks +
                ", paymentTermUrl='" + paymentTermUrl + '\'' +
                ", offlineDiscountEnabled=" + offlineDiscountEnabled +
                ", offlineDiscountStatus=" + offlineDiscountStatus +
                ", orderPageFloater='" + orderPageFloater + '\'' +
                ", orderPageFloaterUrl='" + orderPageFloaterUrl + '\'' +
                '}';
    }


    /**
     * Carries no Gson annotations on its own fields, so keys are matched by the snake_case field
     * names, such as paid_channel_id and trade_status; its int fields default to 0 when a key is
     * missing.
     */
    public static class Trade implements Serializable {
        private List<Channel> channel;
        private Funding funding;
        /**
         * Links the trade to one entry of channel by Channel.id; getTransactionFee depends on this
         * link.
         */
        private int paid_channel_id;
        private String paid_channel_name;
        /**
         * isOffline treats 2 as offline; any other value, including the default 0, counts as not
         * offline.
         */
        private int pay_type;
        /**
         * The predicates below read this code as 1 waiting for payment, 2 or more paid, 3
         * refunding and 4 refunded; 0, the default, matches none of them.
         */
        private int trade_status;

        public List<Channel> getChannel() {
            return channel;
        }

        public Funding getFunding() {
            return funding;
        }

        public int getPaid_channel_id() {
            return paid_channel_id;
        }

        public String getPaid_channel_name() {
            return paid_channel_name;
        }

        /**
         * Checks offline first, so an offline trade reports "OffLine" whatever its trade_status;
         * only a non-offline trade can come back "Unpaid".
         */
        public String getPay_method() {
            if (isOffline()) {
                return "OffLine";
            } else if (!isPaySuccess()) {
                // For example, pay_type 1 with trade_status 1 or 0 lands here.
                return "Unpaid";
            } else {
                // Reached for any trade_status of 2 or more, so refunding (3) and refunded (4)
                // trades also report "OnLine".
                return "OnLine";
            }
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getTrade_status() {
            return trade_status;
        }

        public boolean isOffline() {
            return pay_type == 2;
        }

        public boolean isPaySuccess() {
            // Uses >= rather than == 2, so refunding and refunded trades also count as paid; a
            // status of 5 would count too.
            return trade_status >= 2;
        }

        public boolean isRefunded() {
            return trade_status == 4;
        }

        public boolean isRefunding() {
            return trade_status == 3;
        }

        public boolean isWaitPay() {
            return trade_status == 1;
        }

        public void setChannel(List<Channel> channel) {
            this.channel = channel;
        }

        public void setFunding(Funding funding) {
            this.funding = funding;
        }

        public void setPaid_channel_id(int paid_channel_id) {
            this.paid_channel_id = paid_channel_id;
        }

        public void setPaid_channel_name(String paid_channel_name) {
            this.paid_channel_name = paid_channel_name;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setTrade_status(int trade_status) {
            this.trade_status = trade_status;
        }

        /**
         * Implements the raw Comparable so channel lists can be sorted by seq, lowest first;
         * compareTo therefore takes an Object and must check its type.
         */
        public static class Channel implements Comparable, Serializable {
            /**
             * 实际支付金额
             */
            private double actual_price;
            private double transaction_fee_rate;
            private int seq;
            private String paypal_client_id;
            private String trade_pay_channel_code;
            private int trade_pay_channel;
            private String trade_pay_channel_desc;
            private int id;
            private double transaction_fee;
            private String trade_pay_channel_name;
            private double total_price;

            /**
             * Reads values in this exact order and type sequence; a Parcel holding them in any
             * other order shifts values into the wrong fields, e.g. id would pick up another int.
             */
            protected Channel(Parcel in) {
                actual_price = in.readDouble();
                transaction_fee_rate = in.readDouble();
                seq = in.readInt();
                paypal_client_id = in.readString();
                trade_pay_channel_code = in.readString();
                trade_pay_channel = in.readInt();
                trade_pay_channel_desc = in.readString();
                id = in.readInt();
                transaction_fee = in.readDouble();
                trade_pay_channel_name = in.readString();
                total_price = in.readDouble();
            }


            @Override
            public int compareTo(@NonNull Object o) {
                // Stays 0 when the other object is not a Channel, so such an object compares as
                // equal rather than throwing.
                int compare = 0;
                if (o instanceof Channel) {
                    Channel channel = (Channel) o;
                    // Difference of sequence numbers: seq 2 against seq 5 gives -3, placing the
                    // seq 2 channel first.
                    compare = getSeq() - channel.getSeq();
                }
                return compare;
            }

            public double getActual_price() {
                return actual_price;
            }

            public int getId() {
                return id;
            }

            public String getPaypal_client_id() {
                return paypal_client_id;
            }

            public int getSeq() {
                return seq;
            }

            public double getTotal_price() {
                return total_price;
            }

            public int getTrade_pay_channel() {
                return trade_pay_channel;
            }

            public String getTrade_pay_channel_code() {
                return trade_pay_channel_code;
            }

            public String getTrade_pay_channel_desc() {
                return trade_pay_channel_desc;
            }

            public String getTrade_pay_channel_name() {
                return trade_pay_channel_name;
            }

            public double getTransaction_fee() {
                return transaction_fee;
            }

            public double getTransaction_fee_rate() {
                return transaction_fee_rate;
            }

            public void setActual_price(double actual_price) {
                this.actual_price = actual_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPaypal_client_id(String paypal_client_id) {
                this.paypal_client_id = paypal_client_id;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public void setTrade_pay_channel(int trade_pay_channel) {
                this.trade_pay_channel = trade_pay_channel;
            }

            public void setTrade_pay_channel_code(String trade_pay_channel_code) {
                this.trade_pay_channel_code = trade_pay_channel_code;
            }

            public void setTrade_pay_channel_desc(String trade_pay_channel_desc) {
                this.trade_pay_channel_desc = trade_pay_channel_desc;
            }

            public void setTrade_pay_channel_name(String trade_pay_channel_name) {
                this.trade_pay_channel_name = trade_pay_channel_name;
            }

            public void setTransaction_fee(double transaction_fee) {
                this.transaction_fee = transaction_fee;
            }

            public void setTransaction_fee_rate(double transaction_fee_rate) {
                this.transaction_fee_rate = transaction_fee_rate;
            }
        }

        /**
         * Amounts are floats, while the Order-level fee fields are boxed Doubles, so values that
         * move between the two may lose precision.
         */
        public static class Funding implements Serializable {

            private float actual_pay_fee;
            private float coupon_fee;
            private float delivery_fee;
            private float menu_fee;
            /**
             * Reads the key order_pay_fee_include_gst into order_pay_fee; the other Funding fields
             * are matched by their own names.
             */
            @Expose
            @SerializedName("order_pay_fee_include_gst")
            private float order_pay_fee;
            private float order_transaction_fee;
            private float shop_order_fee_discount;
            private float vat_fee;
            private float wallet_fee;

            public float getActual_pay_fee() {
                return actual_pay_fee;
            }

            public float getCoupon_fee() {
                return coupon_fee;
            }

            public float getDelivery_fee() {
                return delivery_fee;
            }

            public float getMenu_fee() {
                return menu_fee;
            }

            public float getOrder_pay_fee() {
                return order_pay_fee;
            }

            public float getOrder_transaction_fee() {
                return order_transaction_fee;
            }

            public float getShop_order_fee_discount() {
                return shop_order_fee_discount;
            }

            public float getVat_fee() {
                return vat_fee;
            }

            public float getWallet_fee() {
                return wallet_fee;
            }

            public void setActual_pay_fee(float actual_pay_fee) {
                this.actual_pay_fee = actual_pay_fee;
            }

            public void setCoupon_fee(float coupon_fee) {
                this.coupon_fee = coupon_fee;
            }

            public void setDelivery_fee(float delivery_fee) {
                this.delivery_fee = delivery_fee;
            }

            public void setMenu_fee(float menu_fee) {
                this.menu_fee = menu_fee;
            }

            public void setOrder_pay_fee(float order_pay_fee) {
                this.order_pay_fee = order_pay_fee;
            }

            public void setOrder_transaction_fee(float order_transaction_fee) {
                this.order_transaction_fee = order_transaction_fee;
            }

            public void setShop_order_fee_discount(float shop_order_fee_discount) {
                this.shop_order_fee_discount = shop_order_fee_discount;
            }

            public void setVat_fee(float vat_fee) {
                this.vat_fee = vat_fee;
            }

            public void setWallet_fee(float wallet_fee) {
                this.wallet_fee = wallet_fee;
            }
        }


    }
}
