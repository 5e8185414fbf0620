/*
 * Holds a url, an icon image string and a long remaining_time, all public.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;

public class HalfOrderCountDown implements Serializable {

    public String url;
    public long remaining_time;
    public String icon_image;
}
