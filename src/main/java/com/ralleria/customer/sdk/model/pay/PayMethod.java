/*
 * Payment options for an order: order id, expiry timestamp, status, fee, currency symbol, a list
 * of Channel choices, terms and help links, and service providers with logos. Channel.compareTo
 * orders channels by seq.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayMethod {

    public int order_id;
    public long expire_time_ts;
    public String status;

    /**
     * Starts as $, and term_text starts empty; Gson keeps these when the reply omits the keys,
     * because the implicit constructor runs first.
     */
    @SerializedName("currency_symbol")
    public String currencySymbol = "$";
    public double order_fee;
    public List<Channel> channels;
    public String term_text = "";
    public String term_url;
    public String help_url;
    @SerializedName("service_provider")
    public List<ServiceProvider> serviceProviders;

    public static class Channel implements Serializable, Comparable {
        public int pay_type;
        public int id;
        public String code;
        public String name;
        public String desc;
        public String tip_title;
        public String tip_msg;
        public String sp_public_key;
        public String icon_url;
        public double trans_fee;
        public double pay_fee;
        public int seq;
        public String official_url;
        @SerializedName("discount")
        public String discount;


        /**
         * Subtracts seq values: seq 2 against seq 5 gives -3, so the first channel sorts earlier.
         * A non-Channel argument compares as equal.
         */
        @Override
        public int compareTo(Object o) {
            if (o instanceof Channel) {
                Channel channel = (Channel) o;
                return this.seq - channel.seq;
            }
            return 0;

        }
    }

    public static class ServiceProvider implements Serializable {
        public String logo;

        @SerializedName("official_url")
        public String officialUrl;
    }
}
