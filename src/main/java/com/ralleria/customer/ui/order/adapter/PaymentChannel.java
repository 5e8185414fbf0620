/*
 * Maps a numeric payment channel code to a logo and an optional "powered by" badge, both resource
 * ids. The static lookups scan values() in declaration order and return the first entry whose code
 * matches. An unknown code gets the card logo and a badge of 0. A badge of 0 means the channel has
 * none.
 */
package com.ralleria.customer.ui.order.adapter;

import com.ralleria.customer.R;

public enum PaymentChannel {
    WECHAT(1, R.mipmap.ic_payment_wechat,R.mipmap.ic_power_by_wechat),
    ALIPAY(2, R.mipmap.ic_payment_alipay,0),
    PAYPAL(3, R.mipmap.ic_payment_paypal,R.mipmap.ic_power_by_paypal),
    CARD(4, R.mipmap.ic_payment_card,0),
    ADYEN(5, R.mipmap.ic_payment_card,R.mipmap.ic_power_by_adyen),
    UNIONAY(6, R.mipmap.ic_payment_unionpay,R.mipmap.ic_power_by_unionpay),
    POLI(8, R.mipmap.ic_payment_poli,R.mipmap.ic_power_by_poli),
    /**
     * Declared after code 8, but lookups compare codes, so declaration order does not affect which
     * entry matches.
     */
    BRAINTREE(7, R.mipmap.ic_payment_bt,R.mipmap.ic_power_by_braintree),
    SCTRIPE(12, R.mipmap.ic_payment_stripe,R.mipmap.ic_power_by_stripe),
    GOOGLE_SCTRIPE(13,  R.mipmap.ic_payment_google_play,R.mipmap.ic_power_by_stripe),

    ALIPAY_SCRIPE(16, R.mipmap.ic_payment_alipay,R.mipmap.ic_power_by_stripe),
    WECHAT_SCRIPE(17, R.mipmap.ic_payment_wechat,R.mipmap.ic_power_by_stripe),
    ALIPAY_LINX(20, R.mipmap.ic_payment_alipay,0),
    WECHAT_LINX(19, R.mipmap.ic_payment_wechat,0);

    int channel;
    int drawable;
    int powerBy;

    PaymentChannel(int channel, int drawable,int powerBy){
        this.channel=channel;
        this.drawable=drawable;
        this.powerBy=powerBy;
    }

    /**
     * Leaves powerBy at the int default of 0, the same value the lookups use for no badge.
     */
    PaymentChannel(int channel, int drawable){
        this.channel=channel;
        this.drawable=drawable;
    }


    /**
     * For example, code 13 returns the Google Play logo and code 99 falls through to the card
     * logo.
     */
    public static int getDrawable(int channel){
        for (PaymentChannel c:values()){
            if(c.getChannel()==channel)
                return  c.getDrawable();
        }
        return R.mipmap.ic_payment_card;
    }


    public static int getPowerBy(int channel){
        for (PaymentChannel c:values()){
            if(c.getChannel()==channel)
                return  c.getPowerBy();
        }
        return 0;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * The setters change the shared enum constant, so every later lookup sees the new value.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setPowerBy(int powerBy) {
        this.powerBy = powerBy;
    }

    public int getDrawable() {
        return drawable;
    }
    public int getPowerBy() {
        return powerBy;
    }
}
