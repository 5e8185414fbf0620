/*
 * Pairs an OptionsBean with how many of it are chosen.
 */
package com.ralleria.customer.sdk.model.shop;

/**
 * 选择
 */

public class SelectedOption {

    public int count;
    public OptionsBean bean;

    public SelectedOption(OptionsBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelectedOption)) {
            return false;
        }
        SelectedOption tmp = (SelectedOption) o;
        // Both the count and the option's id and group pair must match, so the same option at
        // counts 1 and 2 is unequal. This call needs bean to be non-null.
        return count == tmp.count && bean.equals(tmp.bean);
    }

    public OptionsBean getBean() {
        return bean;
    }

    public int getCount() {
        return count;
    }

    public void setBean(OptionsBean bean) {
        this.bean = bean;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
