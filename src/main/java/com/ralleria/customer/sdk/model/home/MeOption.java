/*
 * A Serializable menu option with an icon, a title and a URL, all held as public string fields.
 */
package com.ralleria.customer.sdk.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeOption implements Serializable {
    /**
     * SerializedName makes Gson read and write this field under the key "icon_img". Expose takes
     * effect only when Gson is built to exclude fields without it, in which case title and url are
     * skipped.
     */
    @Expose
    @SerializedName("icon_img")
    public String icon;
    public String title;
    public String url;

}
