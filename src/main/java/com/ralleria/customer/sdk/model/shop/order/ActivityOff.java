/*
 * Prices one unit of a food under a limited promotion. Given how many units are already selected,
 * it returns either the promotional price or one of the FoodActivie sentinels, which tells the
 * caller to fall back to the regular price. Instances cannot change once built, and they are
 * created only through the nested Builder, whose unset fields default to zero or null.
 */
package com.ralleria.customer.sdk.model.shop.order;

public class ActivityOff implements FoodActivie<Integer> {
    private String actDesc;
    private float actPrice;
    private int actLimit;
    private int actStock;
    private int stock;

    @Override
    public float getOriginActPrice() {
        return actPrice;
    }

    private ActivityOff(int actLimit, int actStock, int stock, float actPrice, String actDesc) {
        this.actLimit = actLimit;
        this.actStock = actStock;
        this.stock = stock;
        this.actPrice = actPrice;
        this.actDesc = actDesc;
    }

    @Override
    public float getActPrice(Integer sel) {
        // A limit of 0 means no per-order cap. With actLimit 2, actStock 10 and actPrice 5, sel 0
        // and sel 1 give 5 and sel 2 gives Nan_LIMIT. The cap is tested before the stock.
        if (sel >= actLimit && actLimit != 0) {
            //超过活动量,按原价算
            return Nan_LIMIT;
        }
        if (sel >= actStock) {
            return Nan_STOCK;
        }

        return actPrice;
    }

    public static class Builder {
        private String actDesc;
        private float actPrice;
        private int actLimit;
        private int actStock;
        private int stock;

        public ActivityOff build() {
            return new ActivityOff(actLimit, actStock, stock, actPrice, actDesc);
        }

        public Builder setActDesc(String actDesc) {
            this.actDesc = actDesc;
            return this;
        }

        public Builder setActLimit(int actLimit) {
            this.actLimit = actLimit;
            return this;
        }

        public Builder setActPrice(float actPrice) {
            this.actPrice = actPrice;
            return this;
        }

        public Builder setActStock(int actStock) {
            this.actStock = actStock;
            return this;
        }

        public Builder setStock(int stock) {
            this.stock = stock;
            return this;
        }
    }
}
