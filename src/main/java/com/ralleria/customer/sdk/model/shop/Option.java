/*
 * Describes one option group of an item: its id, owning item_id, limit, min, mode, name and
 * OptionsBean choices. Two groups count as equal when id and item_id match.
 */
package com.ralleria.customer.sdk.model.shop;

import java.util.List;

public class Option {


    private int id;
    private int item_id;
    private int limit;
    //服务端定义的几个规则
    private int min;
    //单规格 还是多规格
    private int mode;
    private String name;
    /**
     * The getter returns this same list, so changes through it affect the group.
     */
    private List<OptionsBean> options;

    /**
     * Name, limits, mode and options are ignored, so a list lookup such as contains or indexOf
     * finds a group by id and item_id alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        Option option = (Option) obj;
        return option.getId() == getId() && option.getItem_id() == getItem_id();
    }

    public int getId() {
        return id;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getLimit() {
        return limit;
    }

    public int getMin() {
        return min;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }
}
