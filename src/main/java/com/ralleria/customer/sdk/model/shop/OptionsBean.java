/*
 * Holds one menu option with its group-buy terms and works out the unit price to charge. Two
 * options count as equal when both id and option_group_id match, which lets SelectedOption compare
 * choices and lets the two-argument constructor build a lookup key. The public count field feeds
 * getPrice, so the price can change as the selection grows.
 */
package com.ralleria.customer.sdk.model.shop;

/**
 * 菜单项
 */

public class OptionsBean {
    public int count;//表示用户选了多少

    public int group_buy;//团购

    public int act_limit;//限额

    public int act_stock;//库存

    public double group_price;//团购价

    public String act_text;//团购描述文字

    public String type;

    public int stock;//剩余库存

    private String name;     //  选项名称
    private double price; //  选项价格
    private int limit = 1;
    private boolean header = false;   //  是否选项组头
    private int id;
    private int option_group_id;

    public OptionsBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OptionsBean)) {
            return false;
        }
        OptionsBean tmp = (OptionsBean) o;
        // Name, price, header flag and group-buy fields are ignored here, so a key built with the
        // (id, option_group_id) constructor equals a fully loaded option.
        if (tmp.getId() == getId()
                && tmp.getOption_group_id() == getOption_group_id()) {
            return true;
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public int getOption_group_id() {
        return option_group_id;
    }

    public double getPrice() {

        // The group price applies only while group_buy is 1, count is under act_limit and
        // act_limit is under act_stock. For example, count 2, act_limit 3 and act_stock 10 give
        // group_price, while count 3 falls back to price.
        if (group_buy==1) {
            if (count<act_limit && act_limit < act_stock){
                return group_price;
            }
        }
        return price;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption_group_id(int option_group_id) {
        this.option_group_id = option_group_id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Leaves out count and every group-buy field, so two options with different group prices
        // can print the same.
        return "OptionsBean{" +
                "price=" + price +
                ", id=" + id +
                ", option_group_id=" + option_group_id +
                ", name='" + name + '\'' +
                '}';
    }

    public OptionsBean(int id, int option_group_id) {
        this.id = id;
        this.option_group_id = option_group_id;
    }
}
