/*
 * Group of options for one item, with a per-group selection limit and a minimum. Selected options
 * live in the inherited childs list and prices are summed from them. getStock works out how many
 * more combinations the current selection allows, from each option's stock minus the units already
 * counted in FoodClickManager.
 */
package com.ralleria.customer.sdk.model.shop.order;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class OptionGroup extends FoodGroup implements MultiItemEntity, Serializable {

    @Expose
    public String name;
    @Expose
    public String desc;
    @Expose
    public int item_id;
    @Expose
    public int limit;
    @Expose
    public int mode;
    @Expose
    public int min;
    @Expose
    public List<Option> options;

    /**
     * 规格商品属性数组中 常用到的字段
     */
    @Expose
    public String type;

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public float getActPrice() {

        float price = getChildActPrice();
        // getChildActPrice returns Nan (-1), which equals Nan_LIMIT, when nothing is selected, so
        // an empty group is mapped to 0.
        if (price == FoodActivie.Nan_LIMIT) {
            return 0;
        } else {
            return price;
        }

    }

    @Override
    public float getOriginPrice() {
        float price = getChildOriginPrice();
        return price == FoodActivie.Nan_LIMIT ? 0 : price;
    }

    @Override
    public float getPrice() {
        float price = getChildPrice();
        return price == FoodActivie.Nan_LIMIT ? 0 : price;
    }

    @Override
    public float getPrice(int pos) {
        float price = getChildPrice(pos);
        return price == FoodActivie.Nan_LIMIT ? 0 : price;
    }


    @Override
    public float getPrice(boolean hasAct) {
        return 0;
    }

    @Override
    public boolean hasAct() {
        boolean act = false;
        // True if any listed option has a promotion, whether or not it is selected.
        for (Option option : options) {
            act |= option.hasAct();
        }
        return act;
    }

    @Override
    public boolean hasStock() {
        return true;
    }

    @Override
    public int getStock() {
        if (options != null && options.size() > 0) {
            // 987654321 marks that no child was examined. If it is still there after the loop, Nan
            // (unlimited) is returned.
            int size = 987654321;
            for (Iterator iterator = childs.iterator(); iterator.hasNext(); ) {
                Option c = (Option) iterator.next();
                int clickSize = FoodClickManager.getClickSize(c.getClickKey());
                int has = c.stock - clickSize;
                // Divides the remaining stock by how many units the option takes per combination.
                // Stock 10, with 4 already counted and 2 selected, gives 3. Unlimited stock counts
                // as 9999.
                int use = has / Math.max(1, c.getSelSize());
                if (c.stock == Nan) {
                    use = 9999;
                }
                size = Math.min(size, use);
            }
            if (size != 987654321) {
                return size;
            }
        }
        return Nan;
    }


    @Override
    public int getItemType() {
        return TYPE.HEADER;
    }

    @Override
    public int getLevel() {
        return 9;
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
    public float add(Food food) {
        /*判断当前是不是超过了商家设定的最大购买数量*/
        if (getLimit() != 0 && getSelSize() == getLimit()) {
            return ADD.CODE_LIMIT_GROUP;
        }
        return super.add(food);
    }

    @Override
    public float getTotalPrice() {
        return super.getTotalPrice();
    }

    @Override
    public boolean remove(Food food) {
        return super.remove(food);
    }

    @Override
    public boolean verify() {
        // With no upper limit but a minimum, the group is valid when empty or when it holds
        // exactly min units. With limit 2 and min 1, counts of 1 or 2 pass.
        if (limit == 0 && min > 0) {
            return getSelSize() == 0 || getSelSize() == min;
        }

        if (limit > 0 && min >= 0) {
            return getSelSize() >= min && getSelSize() <= limit;
        }

        return super.verify();
    }

    public interface TYPE {
        int HEADER = 1;
        int SINGLE = 2;
        int MULTIP = 3;
        int NAN = 4;

    }

    public boolean isSku() {
        if (TextUtils.isEmpty(type)) {
            return false;
        } else {
            return TextUtils.equals(type, Option.SKU);
        }
    }
}
