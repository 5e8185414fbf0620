/*
 * The private fields have getters but no setters, so only deserialization or reflection fills
 * them; launch_name is a public field instead.
 */
package com.ralleria.customer.sdk.model.adv;

import java.io.Serializable;

/**
 * The launch-screen ad. type 0 is an image, type 1 a video.
 */
public class LauchAdv implements Serializable {
    private int id;
    private int type;
    private String image;
    private String url;
    public String launch_name;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
