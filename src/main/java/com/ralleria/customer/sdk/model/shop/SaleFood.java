/*
 * Describes a sale item card with display strings, a jump link and an optional styled label.
 */
package com.ralleria.customer.sdk.model.shop;

public class SaleFood {
    
    public int id;
    public int shop_id;
    public String jump_url;
    public String name;
    public String image;
    /**
     * Prices are strings, so any formatting or currency text arrives as-is.
     */
    public String price;
    public String act_price;
    public SaleLabel label;
    /**
     * Sets only the display fields; id, shop_id and label stay 0 or null until assigned directly.
     */
    public SaleFood(String name, String image, String price, String act_price, String jump_url) {
        this.name = name;
        this.image = image;
        this.price = price;
        this.act_price = act_price;
        this.jump_url = jump_url;
    }

    public static class SaleLabel {
        public String text;
        public String text_color;
        public String background_color;
    }
}
