/*
 * Pairs a list of Adv entries with a setting string; the fields are public, so the accessors and
 * direct field access reach the same state.
 */
package com.ralleria.customer.sdk.model.adv;

import java.util.List;

public class BannerAdv {
    public List<Adv> advs;
    public String setting;

    public List<Adv> getAdvs() {
        return advs;
    }

    public String getSetting() {
        return setting;
    }

    public void setAdvs(List<Adv> advs) {
        this.advs = advs;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }
}
