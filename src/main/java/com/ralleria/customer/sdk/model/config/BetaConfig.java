/*
 * Holds version, url, desc and an is_show flag; is_show is a boxed Boolean and may be null, so
 * unboxing it unchecked can throw.
 */
package com.ralleria.customer.sdk.model.config;

import java.io.Serializable;

public class BetaConfig implements Serializable {

    public String version;
    public String url;
    public Boolean is_show;
    public String desc;
}
