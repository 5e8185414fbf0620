/*
 * Four display strings: top text, image link, bottom text and bottom link.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;

public class EASIPlusOpen implements Serializable {
    public String top_text;
    public String image_url;
    public String bottom_text;
    public String bottom_url;
}
