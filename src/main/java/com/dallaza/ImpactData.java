package com.dallaza;

import com.ralleria.customer.App;
import com.ralleria.customer.utils.PreferenceUtils;

/**
 * Every field except clickId starts as an empty string, so its getter never returns null until a
 * setter passes null; clickId stays null until it is set.
 */
public class ImpactData {
    private String campaign = "";
    private String clickId;
    private String advertisingId = "";
    private String channel = "";

    public String getClickId() {
        return clickId;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * The advertising id, as the login request sends it (idfa_adid).
     */
    public String getAdId() {
        return advertisingId;
    }

    public String getChannel() {
        return channel;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    /**
     * Keeps the click id and stores it under the key initTracking restores it from at the next
     * start.
     */
    public void saveClickId(String clickId) {
        this.clickId = clickId;
        PreferenceUtils.putForeverString(App.getInstance(), "impact_click_id", clickId);
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
