package com.dallaza;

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

    public String getChannel() {
        return channel;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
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
