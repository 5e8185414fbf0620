/*
 * Represents one item both as listed by a shop and as a cart line. The add, reset and decrease
 * methods change orderCount and record the last direction in isAdd, which getActPrice reads to
 * choose between the group price and the original price. When the item has option groups and some
 * options are chosen, getRealPrice sums those options instead. equals treats two entries as the
 * same cart line when id, shop and chosen options match, and clone gives a copy with no chosen
 * options.
 */
package com.ralleria.customer.sdk.model.shop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodItem implements Cloneable {

    //添加属性 用于标识是增加还是判断商品是否切换
    // 根据这个属性 标志应该取原价还是团购价
    private boolean isAdd = false;
    /**
     * Starts as an empty map, so getSelectedOption stays non-null unless a setter passes null;
     * each key maps to a list of SelectedOption entries.
     */
    private Map<Integer, List<SelectedOption>> selectedOption = new HashMap<>();
    private String update_time;
    private int seq;
    private String image;
    private int shop_id;
    //0 不参加团购 1 参加团购
    private int group_buy;
    private int id;
    //单位
    private int unit;
    private String desc;
    //团购价
    private float group_price;
    private String name;
    //原价
    private float price;
    //库存
    private int stock;
    // 购物车中购买数量
    private int orderCount;
    //可选的配制列表
    private List<Option> option_groups;

    //是否含有烟草 0 没有 1 含有
    private int tobacco_alcohol;

    // 本地购物车专用 商品图片列表
    public List<String> images;
    // 促销类型
    public String act_text;
    // 团购活动库存
    public int act_stock;
    // 团购活动限购数
    public int act_limit;

    public int count;

    /**
     * id and shop_id must match first, and when this item has no option groups that is enough.
     * Otherwise both selection maps need the same size and keys, and each pair of lists the same
     * length, with every entry found in the other list by SelectedOption's equals, so order inside
     * a list does not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FoodItem)) {
            return false;
        }

        FoodItem item = (FoodItem) o;
        boolean b = item.getId() == getId() && item.getShop_id() == getShop_id();
        if (!b) return false;
        if (getOption_groups() == null || getOption_groups().size() <= 0) {
            return true;
        }
        if (getSelectedOption().size() == item.getSelectedOption().size()) {

        } else {
            return false;
        }
        for (Map.Entry<Integer, List<SelectedOption>> entry : getSelectedOption().entrySet()) {
            if (!item.getSelectedOption().containsKey(entry.getKey())) {
                return false;
            } else {
                List<SelectedOption> selectedOptions = entry.getValue();
                List<SelectedOption> selectedOptions1 = item.getSelectedOption().get(entry.getKey());
                if (selectedOptions == null || selectedOptions1 == null) {
                    return false;
                }
                if (selectedOptions.size() == selectedOptions1.size()) {

                } else {
                    return false;
                }
                for (SelectedOption option : selectedOptions) {
                    if (selectedOptions1.contains(option)) {
                        continue;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 团购价或原价
     */
    public float getActPrice() {

        // 如果售罄 应显示原价
        // 如果未售罄 显示团购价
        if (group_buy == 1) {
            // Trace with act_limit 2 and act_stock 10 after an add: orderCount 2 keeps
            // group_price, while orderCount 3 passes the limit and gets price. If act_limit
            // exceeds act_stock, an add always gets price.
            if (isAdd) {
                // 如果是增加
                if (orderCount > act_limit || act_limit > act_stock) {
                    return price;
                }
            } else {
                // 如果是减少
                if (orderCount < act_limit) {
                    // After a decrease the count must be strictly below act_limit to get the group
                    // price: with act_limit 2, orderCount 1 gets group_price and 2 gets price.
                    // isAdd starts false, so an item that was never added or reset also takes this
                    // branch.
                    return group_price;
                } else {
                    return price;
                }
            }
            return group_price;
        }

        // Any group_buy other than 1, such as 0, always yields the original price.
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public int getGroup_buy() {
        return group_buy;
    }

    public float getGroup_price() {
        return group_price;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<Option> getOption_groups() {
        return option_groups;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public float getPrice() {
        return price;
    }

    public float getRealPrice() {
        /**
         * 规格列表为空 那单规格
         * 取本身具备的原价和团购价
         */
        if (getOption_groups() != null && getOption_groups().size() > 0 && getSelectedOption().size() > 0) {
            // Sums count times option price over every selected entry, e.g. one entry of count 1
            // at 3.5 plus one of count 2 at 1.0 gives 5.5. orderCount, group_buy and the item's
            // own price play no part in this branch.
            float price = 0;
            for (Map.Entry<Integer, List<SelectedOption>> entry : getSelectedOption().entrySet()) {
                List<SelectedOption> selectedOptions = entry.getValue();
                for (SelectedOption selectedOption1 : selectedOptions) {
                    price += (selectedOption1.count * selectedOption1.bean.getPrice());
                }
            }
            return price;
        } else {
            return getActPrice();
        }
    }

    public Map<Integer, List<SelectedOption>> getSelectedOption() {
        return selectedOption;
    }

    public int getSeq() {
        return seq;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStock() {
        return stock;
    }

    public int getTobacco_alcohol() {
        return tobacco_alcohol;
    }

    public int getUnit() {
        return unit;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean hasStock() {
        return stock > 0;
    }

    /**
     * Only the value 1 means tobacco; 0 or any other value gives false.
     */
    public boolean isTobacco() {
        return tobacco_alcohol == 1;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroup_buy(int group_buy) {
        this.group_buy = group_buy;
    }

    public void setGroup_price(float group_price) {
        this.group_price = group_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption_groups(List<Option> option_groups) {
        this.option_groups = option_groups;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }


    public void setPrice(float price) {
        this.price = price;
    }

    public void setSelectedOption(Map<Integer, List<SelectedOption>> selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTobacco_alcohol(int tobacco_alcohol) {
        this.tobacco_alcohol = tobacco_alcohol;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        return "FoodItem{" +
                "selectedOption=" + selectedOption +
                ", update_time='" + update_time + '\'' +
                ", seq=" + seq +
                ", image='" + image + '\'' +
                ", shop_id=" + shop_id +
                ", group_by=" + group_buy +
                ", id=" + id +
                ", unit=" + unit +
                ", desc='" + desc + '\'' +
                ", group_price=" + group_price +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", stock=" + stock +
                ", orderCount=" + orderCount +
                ", option_groups=" + option_groups +
                '}';
    }

    /**
     * Sets the count back to 1 and marks the step as an add, so getActPrice then applies the add
     * rules.
     */
    public void resetOrderCount() {
        isAdd = true;
        orderCount = 1;
    }

    /**
     * Adds one with no check against stock or act_limit; getActPrice reacts to the new count
     * afterwards.
     */
    public void addOrder() {
        isAdd = true;
        orderCount += 1;
    }

    /**
     * Never goes below 1: at count 1 only isAdd changes, which can still switch getActPrice to the
     * decrease rules.
     */
    public void decreaseOrder() {
        isAdd = false;
        if (orderCount > 1) {
            orderCount -= 1;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        FoodItem foodItem = null;
        try {
            foodItem = (FoodItem) super.clone();
            // super.clone copies fields shallowly, so option_groups and images stay shared. The
            // copy gets its own empty selection map, so choosing options on it leaves the original
            // untouched.
            foodItem.setSelectedOption(new HashMap<>());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return foodItem;
    }
}
