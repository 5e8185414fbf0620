/*
 * A selectable option inside an OptionGroup, priced per unit. When the option is on promotion, a
 * lazily built ActivityOff prices each added unit by its position, and the regular price applies
 * once the promotion limit or stock is used up. mMode is set from outside. It chooses the adapter
 * item type and decides whether click counts are shared across the whole group or kept per option.
 * type marks the option as a sku or attr entry.
 */
package com.ralleria.customer.sdk.model.shop.order;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Option extends Food implements MultiItemEntity, Serializable {

    public final static String SKU = "sku";
    /**
     * 规格商品属性类型
     */
    public final static String ATTR = "attr";
    @Expose(deserialize = false, serialize = false)
    public transient OptionGroup mParent;
    /**
     * Marked transient, so after deserialization it is rebuilt from the fields on first use.
     */
    @Expose(deserialize = false, serialize = false)
    private transient FoodActivie foodActivie;
    @Expose
    public String act_text;
    @Expose
    public String name;
    @Expose
    public int stock;
    @Expose
    public int limit;
    @Expose
    public int option_group_id;
    @Expose
    public float price;
    @Expose
    public String desc;
    @Expose
    public int group_buy;
    @Expose
    public float group_price;

    /**
     * 活动价(不含打包费)
     */
    @Expose
    public float group_price_exclusive_packaging_cost;
    /**
     * 单份打包费/餐位费
     */
    @Expose
    public float package_fee;
    /**
     * 商品单价(不含打包费)
     */
    @Expose
    public float price_exclusive_packaging_cost;
    @Expose
    public int act_limit;
    @Expose
    public int act_stock;

    @Expose
    public int count;
    @Expose
    public String type;

    @Expose(deserialize = false, serialize = false)
    private transient int mMode;

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public float getActPrice() {
        if (hasAct()) {
            return group_price;
        } else {
            return price;
        }
    }

    public float getActPriceNoCosting() {
        if (hasAct()) {
            return group_price_exclusive_packaging_cost;
        } else {
            return price_exclusive_packaging_cost;
        }
    }

    @Override
    public int getItemType() {
        // Only mode 1 gives NAN; mode 0 and every other value give SINGLE.
        if (mMode == 0) {
            return OptionGroup.TYPE.SINGLE;
        }
        if (mMode == 1) {
            return OptionGroup.TYPE.NAN;
        }
        return OptionGroup.TYPE.SINGLE;
    }

    @Override
    public int getLevel() {
        return 10;
    }

    @Override
    public float getOriginPrice() {
        return price;
    }

    @Override
    public float getPrice() {
        // Prices the next unit, using the current count as its zero-based position.
        return getPrice(getSelSize());
    }

    @Override
    public float getPrice(boolean activ) {
        if (activ) {
            if (hasAct()) {
                return group_price;
            } else {
                return price;
            }
        } else {
            return price;
        }
    }

    @Override
    public float getPrice(int pos) {
        if (hasAct()) {
            // Built once from the current fields and then cached, so later changes to group_price,
            // act_limit or act_stock do not reach it.
            if (foodActivie == null) {
                foodActivie = new ActivityOff.Builder()
                        .setActDesc(act_text)
                        .setActPrice(group_price)
                        .setActStock(act_stock)
                        .setActLimit(act_limit)
                        .setStock(stock)
                        .build();
            }
            float price = foodActivie.getActPrice(pos);
            // With price 8, group_price 5 and act_limit 2, the units at positions 0 and 1 cost 5
            // and the third costs 8.
            if (price == FoodActivie.Nan_LIMIT || price == FoodActivie.Nan_STOCK) {
                return this.price;
            }
            return price;
        } else {
            return this.price;
        }
    }

    @Override
    public String getKey() {
        // Concatenates the group id, option id and current count as strings. Group 3 and option 12
        // with 2 selected give 3122, so the key, and with it equality, change as units are added.
        return "" + option_group_id + id + getSelSize();
    }

    @Override
    public String getClickKey() {
        // In mode 0, every option of a group shares one click counter in FoodClickManager.
        if (mMode == 0) {
            return "" + option_group_id;
        }
        return "" + option_group_id + id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public boolean hasAct() {
        // A promotion needs group_buy equal to 1 and act_stock other than 0.
        return group_buy == 1 && act_stock != 0;
    }

    @Override
    public boolean hasStock() {
        // Stock equal to Nan (-1) counts as in stock without limit.
        return stock > 0 || stock == Nan;
    }

    @Override
    public int getStock() {
        return stock;
    }

    public boolean isSku() {
        if (TextUtils.isEmpty(type)) {
            return false;
        } else {
            return TextUtils.equals(type, SKU);
        }
    }

    public boolean isAttr() {
        if (TextUtils.isEmpty(type)) {
            return false;
        } else {
            return TextUtils.equals(type, ATTR);
        }
    }
}
