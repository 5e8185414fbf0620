/*
 * Maps the three favorite levels (type 1 to 3) to background drawables, and lets callers look a
 * drawable up by its type number.
 */
package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.R;

public enum FoodFavorite {
    DEFAULT(1, R.drawable.bg_white_transparent50),
    MIDDLE(2, R.drawable.bg_yellow_transparent50),
    FAVORITE(3, R.drawable.bg_red_transparent50);

    int type;
    int drawable;

    private FoodFavorite(int type, int drawable) {
        this.type = type;
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Searches the constants for a matching type. getDrawable(2) returns the yellow background,
     * and an unknown type such as 7 falls back to the DEFAULT background.
     */
    public static int getDrawable(int type) {
        for (FoodFavorite item : FoodFavorite.values()) {
            if (item.getType() == type) return item.getDrawable();
        }
        return R.drawable.bg_white_transparent50;
    }
}
