/*
 * The nested constants hold the two open_type strings, "bonus" and "vip", to compare against.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;

public class EASIPlusBanner implements Serializable {
    public interface EASIPlusOpenType{
        String BONUS = "bonus";
        String VIP = "vip";
    }

    public boolean is_vip;
    public String show_message;
    public String open_type;
}
