/*
 * Carries a share image and a list of share targets, each an icon plus a scheme URL.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;
import java.util.List;

public class ShareShop implements Serializable {

    public String image_url;
    public List<ShareAction> scheme_url_list;

    public static class ShareAction implements Serializable {
        public String icon;
        public String scheme_url;
    }
}
