/*
 * Links payment channel codes to icon resources and a power-by value. The static lookups scan all
 * constants for an exact code match and fall back to defaults. Each code here is also one accepted
 * by PaymentAppCheck.
 */
package com.beltenix.cashier.common;

import com.beltenix.cashier.R;

public enum PaymentChannel {
    WECHAT("WECHAT_APP", R.drawable.icon_weixin, 0),
    ALIPAY("ALIPAY_APP", R.drawable.icon_alipay, 0),
    CARD("CARD", R.drawable.icon_bankcard, 0),
    GRAB("GRAB_APP", R.drawable.icon_grab, 0),
    TNG("TNG_APP", R.drawable.icon_tng, 0),
    BOOST("BOOST_APP", R.drawable.icon_boost, 0);

    String channel;
    int drawable;
    /**
     * Every constant is declared with 0 here, so getPowerBy(String) returns 0 for any code unless
     * a setter changes it.
     */
    int powerBy;

    PaymentChannel(String channel, int drawable, int powerBy) {
        this.channel = channel;
        this.drawable = drawable;
        this.powerBy = powerBy;

    }

    /**
     * An unknown or null code gets the bank-card icon, the same one CARD uses.
     */
    public static int getDrawable(String channelCode) {
        for (PaymentChannel paymentChannel : values()) {
            if (paymentChannel.getChannel().equals(channelCode)) {
                return paymentChannel.getDrawable();
            }
        }
        return R.drawable.icon_bankcard;
    }

    public static int getPowerBy(String channelCode) {
        for (PaymentChannel paymentChannel : values()) {
            if (paymentChannel.getChannel().equals(channelCode)) {
                return paymentChannel.getPowerBy();
            }
        }
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Enum constants are singletons, so each setter changes the value for every user of that
     * constant in the process.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setPowerBy(int powerBy) {
        this.powerBy = powerBy;
    }

    public int getPowerBy() {
        return powerBy;
    }

    public int getDrawable() {
        return drawable;
    }
}
