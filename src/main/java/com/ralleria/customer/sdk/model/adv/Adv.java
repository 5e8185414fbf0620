/*
 * Serializable holder of one ad's id, name, image and link; only image and url have getters.
 */
package com.ralleria.customer.sdk.model.adv;

import java.io.Serializable;

/**
 * One ad: a banner slide or the home pop-up. url is where a tap leads.
 */
public class Adv implements Serializable {
    public int id;
    public String name;
    public String image;
    public String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
