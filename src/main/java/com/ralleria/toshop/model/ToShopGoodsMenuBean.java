/*
 * The title is fixed when the bean is built. The selection flag starts false and changes only
 * through setSelected, so nothing here keeps a single entry selected; callers must clear the old
 * tab when they mark a new one.
 */
package com.ralleria.toshop.model;

/**
 * One entry of the goods-detail tab menu: the tab's title and whether it is the current tab.
 */
public class ToShopGoodsMenuBean {
    private String name;
    private boolean selected;

    public ToShopGoodsMenuBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
