/*
 * Public-field record of the hot-sale block; visible starts false and changes only through
 * setVisible or direct assignment.
 */
package com.ralleria.customer.sdk.model.shop;

import java.util.List;

/**
 * The hot-sale block: its title and foods. visible is set by the screens, not the server.
 */
public class HotSale {
    public String sale_title;
    public List<SaleFood> data;
    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
