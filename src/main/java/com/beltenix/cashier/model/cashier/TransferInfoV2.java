/*
 * Full cashier payload: an order, wallet data and texts, payment method lists and leave dialog
 * texts. PaymentMethods rows feed a multi-type list. Their equals and hashCode treat two rows with
 * the same biz_no as one. getWallet_ext never returns null.
 */
package com.beltenix.cashier.model.cashier;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TransferInfoV2 implements Serializable {

    public Order order;
    public String agreement_url;

    public int query_result_seconds;

    public boolean is_wallet_available;//当前商家是否支持真人余额服务
    public boolean is_wallet_opened;//当前用户是否有真人余额账户
    public int fold_nums;//默认折叠可折叠支付方式数量
    public Wallet wallet;
    public List<PaymentMethods> payment_methods;
    public List<PaymentMethods> use_wallet_payment_methods;
    /**
     * Private, so read it through getWallet_ext, which creates an empty instance when it is unset.
     */
    private WalletExt wallet_ext;
    public LeaveConfig leave_config;
    public List<PoweredChannels> powered_channels;

    public List<PaymentMethods> overPaymentMethods;//用于区分折叠的可折叠支付方式
    public List<PaymentMethods> overPaymentMethodsExpand;//用于控制展开后的可折叠支付方式
    public List<PaymentMethods> overWalletPaymentMethods;//用于区分折叠的可折叠用户余额支付方式
    public List<PaymentMethods> overWalletPaymentMethodsExpand;//用于控制展开后的可折叠用户余额支付方式

    /**
     * On the first call with no value, creates and keeps an empty WalletExt; its fields are then
     * null or false, and later calls return that same instance.
     */
    public WalletExt getWallet_ext() {
        if (wallet_ext == null) {
            wallet_ext = new WalletExt();
        }
        return wallet_ext;
    }

    public static class PoweredChannels implements Serializable {
        public String logo;
        public String official_url;
    }

    /**
     * One payment option row; as a MultiItemEntity, it lets a multi-type list adapter pick its
     * layout from getItemType.
     */
    public static class PaymentMethods implements Serializable, MultiItemEntity {

        public String name;
        public String icon_url;
        public int fee_activity_id;
        public int type;
        public double total_amount_decimal;
        public long total_amount;
        public String total_amount_txt;
        public boolean is_recent_used;//最近使用
        public String biz_no;
        public Activities activities;
        public long pay_amount;
        public String pay_amount_txt;
        public double pay_amount_decimal;
        public boolean disable = false; //内部参数：是否禁用
        /**
         * Gson fills bindCard from the JSON key card instead of from the field name.
         */
        @SerializedName("card")//绑定卡
        public MultiEasiCashierCard bindCard;



        public static class Activities implements Serializable {

            public Link link;

            public Fee fee;
            public Tip tip;

            public static class Tip implements Serializable {
                public int id;
                public String type;
                public String title;
            }

            public static class Link implements Serializable {
                public int id;
                public String type;
                public String title;
                public String link;
            }

            public static class Fee implements Serializable {
                public String total_amount_txt;
                public String user_fee_txt;
                public String tip_title;
                public String tip_content;
                public String type;
                public int id;
                public int user_fee;
                public long total_amount;
                public double total_amount_decimal;
                public double user_fee_decimal;
            }
        }

        /**
         * 此处重写了equals方法，和hashCode一样按biz_no判断
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // An exact class match is used rather than instanceof, so an instance of a subclass
            // never equals a PaymentMethods.
            if (o == null || PaymentMethods.class != o.getClass()) return false;
            PaymentMethods that = (PaymentMethods) o;
            // Only biz_no is compared, so two rows with different names or amounts but the same
            // biz_no are equal, and two null biz_no values also match.
            return Objects.equals(biz_no, that.biz_no);
        }

        @Override
        public int getItemType() {
            // Rows whose biz_no is CARD_V2_APP report CARD (3) whatever their type, for example
            // type 0 yields 3. TextUtils.equals is false for a null biz_no, so such rows fall
            // through to type.
            if(TextUtils.equals(biz_no, "CARD_V2_APP")){
                return PaymentListType.CARD;
            }

            return this.type;
        }

        @Override
        public int hashCode() {
            // Hashes only biz_no, so rows that equals treats as equal always share a hash code.
            return Objects.hash(biz_no);
        }
    }


    /**
     * View types for getItemType; only CARD is picked in this file, and any other value comes
     * straight from the type field.
     */
    public interface PaymentListType {
        //默认
        int DEFAULT = 0;
        //title
        int TITLE = 1;
        //可折叠的东西
        int EXPAND = 2;
        //绑定卡
        int CARD = 3;
    }

    /**
     * Wallet balance, frozen, available and pay amounts, each as a long, a double and text, plus
     * availability and full-payment flags.
     */
    public static class Wallet implements Serializable {
        public String biz_no;
        public String name;
        public String icon_url;
        public String balance_amount_txt;
        public long balance_amount;
        public double balance_amount_decimal;
        public String frozen_amount_txt;
        public long frozen_amount;
        public double frozen_amount_decimal;
        public boolean available_use;
        public long available_amount;
        public double available_amount_decimal;
        public String available_amount_txt;
        public long pay_amount;
        public double pay_amount_decimal;
        public String pay_amount_txt;
        public boolean is_full_payment;
    }

    /**
     * Order header: identifiers, goods and display texts, the amount in three forms, timeouts and
     * URLs.
     */
    public static class Order implements Serializable {
        public String status;
        public String txn_no;
        public String tran_no;
        public String currency;
        public String platform_name;
        public String platform_no;
        public String goods_name;
        public String goods_desc;
        public String show_name;
        public String show_desc;
        public String order_amount_txt;
        public long order_amount;
        public double order_amount_decimal;
        public long create_time;
        public long pay_timeout;
        public String refer_url;
        public String return_url;
        public long remaining_timeout;
    }

    /**
     * Wallet tip and open texts, links, a public key and error codes; an instance made by
     * getWallet_ext has every field null or false.
     */
    public static class WalletExt implements Serializable {
        public String tip_title;
        public String tip_txt;
        public String desc_txt;
        public String open_txt;
        public String open_url;
        public boolean is_show_tip;
        public String show_txt;
        public String public_key;
        public List<Integer> error_codes;
        public String forgot_url;
    }

    public static class LeaveConfig implements Serializable {
        public String title;
        public String content;
        public String ok;
        public String cancel;
    }
}
