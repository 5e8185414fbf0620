/*
 * Models one shop menu item that Gson fills through @Expose fields and that a multi-type list
 * shows as an entry, and works out its prices, stock and key. Items with non-empty option_groups
 * get their prices from sums over those groups, and most such sums fall back to the item's own
 * price or group_price when they come to nothing positive. Group buying is active when group_buy
 * is 1 and act_stock is non-zero. While it is active, pricing uses group_price or an activity
 * object that is built lazily from the act_ fields and cached in foodActivie. The selected size
 * comes from getSelSize, which this class inherits.
 */
package com.ralleria.customer.sdk.model.shop.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopFood extends FoodGroup implements MultiItemEntity,Serializable {
    @Expose
    public List<String> images;

    @Expose
    public String image;

    @Expose
    public String desc;

    @Expose
    public String name;

    /**
     * price is the list price, and group_price replaces it in the discounted and activity paths
     * while hasAct is true.
     */
    @Expose
    public float price, group_price;

    @Expose
    public float total_price, total_org_price;

    @Expose
    public float package_fee;

    @Expose
    public String tag_label;
    @Expose
    public String update_time;
    @Expose
    public String type;
    @Expose
    public String label;
    @Expose
    public String mark_text;
    @Expose
    public String user_favorite_tag;

    @Expose
    public String first_commodity;
    @Expose
    public String first_commodity_id;
    @Expose
    public String second_commodity;
    @Expose
    public String second_commodity_id;

    @Expose
    public float group_price_exclusive_packaging_cost;
    @Expose
    public float price_exclusive_packaging_cost;

    @Expose
    public int act_stock;

    @Expose
    public int act_limit;

    @Expose
    public String act_text;

    @Expose
    public int group_buy;

    @Expose
    public int stock;

    @Expose
    public int count;

    @Expose
    public int gid;

    @Expose
    public int shop_id;

    @Expose
    public int seq;

    @Expose
    public int unit;

    @Expose
    public int max_buy_num;

    @Expose
    public List<OptionGroup> option_groups;

    public String items_query_param;

    /**
     * Is transient and excluded from Gson in both directions, so it is null after any
     * deserialization and is rebuilt from the act_ fields, group_price and stock on first use.
     */
    @Expose(serialize = false, deserialize = false)
    public transient FoodActivie foodActivie;

    /**
     * Read from the JSON key is_multiple_sku rather than from the field name.
     */
    @Expose
    @SerializedName("is_multiple_sku")
    public boolean is_mult_sku;

    @Expose
    public float vat_rate;

    @Expose
    public int tobacco_alcohol;

    @Expose
    public int is_registered_for_vat;

    @Expose
    public int is_vat_included;

    @Override
    public int getItemType() {
        // Every item reports list view type 1.
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * @return the activity price for the given count, or -1 without an activity
     */
    public float isActPrice(int count) {
        // Shares the lazy build with getPrice(int): whichever runs first creates foodActivie, and
        // later calls reuse it even if the act_ fields change afterwards.
        if (hasAct()) {
            if (foodActivie == null) {
                foodActivie = new ActivityOff.Builder().setActDesc(act_text)
                        .setActPrice(group_price).setActStock(act_stock).setActLimit(act_limit).setStock(stock).build();
            }
            return foodActivie.getActPrice(count);
        }
        return -1;
    }

    @Override
    public void clear() {
        // Option groups are cleared before the superclass so that per-group selections do not
        // survive the reset.
        if (isOption()) {
            for (OptionGroup group : option_groups) {
                group.clear();
            }
        }
        super.clear();
    }

    @Override
    public float getActPrice() {
        if (isOption()) {
            float price = 0f;
            for (OptionGroup group : option_groups) {
                price += group.getActPrice();
            }
            // A sum of zero or less falls back to group_price; for example, group activity prices
            // 3.5 and 0 give 3.5, but 0 and 0 give group_price.
            if (price > 0) {
                return price;
            }
            return group_price;
        }
        return group_price;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getKey() {
        // Appends each option group's key to the base key, so the same item with different option
        // selections gets different keys.
        if (isOption()) {
            StringBuilder sb = new StringBuilder();
            sb.append(super.getKey());
            for (OptionGroup group : option_groups) {
                sb.append(group.getKey());
            }
            return sb.toString();
        }
        return super.getKey();
    }

    @Override
    public int getLimit() {
        return 0;//not use limit
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getOriginPrice() {
        if (isOption()) {
            float price = 0f;
            for (OptionGroup group : option_groups) {
                price += group.getOriginPrice();
            }
            // Same pattern as getActPrice but with the origin prices, falling back to the list
            // price.
            if (price > 0) {
                return price;
            }
            return this.price;
        }
        return this.price;
    }

    @Override
    public float getPrice() {
        return getPrice(getSelSize());
    }


    @Override
    public float getPrice(boolean discount) {
        // Returns group_price only when a discount is asked for and group buying is active;
        // otherwise returns the list price.
        if (discount && hasAct()) {
            return group_price;
        }
        return price;
    }

    public float getPriceForSearchItem(boolean discount) {
        // Makes the same choice as getPrice(boolean), but between the prices without packaging
        // cost.
        if (discount && hasAct()) {
            return group_price_exclusive_packaging_cost;
        }
        return price_exclusive_packaging_cost;
    }


    @Override
    public float getPrice(int count) {
        // The activity is built here too, and isGroup requires hasAct, so the group branch below
        // always finds foodActivie set.
        if (hasAct() && foodActivie == null) {
            foodActivie = new ActivityOff.Builder().setActDesc(act_text)
                    .setActPrice(group_price).setActStock(act_stock).setActLimit(act_limit).setStock(stock).build();
        }

        if (isGroup()) {
            float p = foodActivie.getActPrice(count);
            // Both -1 and -11 from the activity fall back to the list price.
            if (p == -1 || p == -11) {
                return price;
            }
            return p;
        } else if (isOption()) {
            float price = 0;
            for (OptionGroup group : option_groups) {
                price += group.getPrice(count);
            }
            // A positive option sum wins; otherwise the activity price is used if one was built,
            // and then the list price.
            if (price > 0) {
                return price;
            }
            if (foodActivie != null) {
                float p = foodActivie.getActPrice(count);
                if (p == -1 || p == -11) {
                    return this.price;
                }
                return p;
            } else {
                return this.price;
            }
        } else {
            // With neither options nor an activity, a child price of -1 falls back to the list
            // price.
            float price = getChildPrice();
            return price == -1 ? this.price : price;
        }
    }

    @Override
    public int getStock() {
        if (isOption()) {
            // 9999 marks that no group has reported a stock other than -1.
            int min = 9999;
            for (OptionGroup group : option_groups) {
                int stock = group.getStock();
                if (stock == -1) {
                    continue;
                }
                min = Math.min(min, stock);
            }
            // Groups reporting -1 are skipped, and the lowest remaining stock is raised by the
            // selected size, so stocks 5 and 8 with 2 selected give 7; if every group reports -1,
            // the item's own stock is returned.
            if (min != 9999 && min != -1) {
                return min + getSelSize();
            }
        }
        return stock;
    }

    @Override
    public float getTotalOriginPrice() {
        if (isOption()) {
            // With options this is the per-unit origin price times the selected size; without them
            // it is the child origin total, or the superclass total when that is -1.
            return getOriginPrice() * getSelSize();
        } else {
            float price = getChildOriginPrice();
            if (price != -1) {
                return price;
            } else {
                return super.getTotalOriginPrice();
            }
        }
    }

    @Override
    public float getTotalPrice() {
        // Uses the same test as isOption; the result is the sum of the group totals, with no
        // fallback even when that sum is zero.
        if (option_groups != null && option_groups.size() > 0) {
            float price = 0f;
            for (OptionGroup group : option_groups) {
                price += group.getTotalPrice();
            }
            return price;
        }
        return super.getTotalPrice();
    }

    @Override
    public boolean hasAct() {
        // Any non-zero act_stock counts, a negative one included.
        return group_buy == 1 && act_stock != 0;
    }

    @Override
    public boolean hasOption() {
        return isOption();
    }

    @Override
    public boolean hasStock() {
        // A stock of -1 counts as available, along with any positive value.
        return stock > 0 || stock == -1;
    }

    private boolean isGroup() {
        // Activity pricing applies to the whole item only when it has no option groups.
        return hasAct() && !isOption();
    }

    public boolean isOption() {
        return option_groups != null && option_groups.size() > 0;
    }


    public static class SaleLabel {
        public String background_color;
        public String text;
        public String text_color;
    }

    public SaleLabel sale_label;
    public boolean slip_direction_up;
    @Expose
    public int category_id;
    public int second_category_id;
    public String item_box_second_virtual_id;
    public String item_box_virtual_id;
}
