/*
 * Base model for an orderable item whose selected quantity is kept as a stack of per-unit prices.
 * add checks the merchant limit and stock, asks the subclass for the price of the next unit,
 * pushes it and updates the running totals; remove pops the latest unit back off. Subclasses
 * supply pricing, key, stock and limit. Equality goes through getKey, so the key a subclass builds
 * decides which items collections treat as the same. The class extends the adapter library's
 * expandable-item type so it can appear in a collapsible list.
 */
package com.ralleria.customer.sdk.model.shop.order;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Stack;

/**
 * 饭
 */

public abstract class Food<T extends Food> extends AbstractExpandableItem<T> implements Serializable {
    public final static int Nan = -1;
    @Expose
    public int id;
    @Expose
    public float totalPrice;
    @Expose
    public float totalOriginPrice;

    @Expose
    private Stack<Float> prices = new Stack<>();

    public interface ADD {
        /**
         * 成功
         */
        int CODE_SUC = Nan;
        /**
         * 超限
         */
        int CODE_LIMIT_FOOD = -11;
        /**
         * 组超限
         */
        int CODE_LIMIT_GROUP = -12;
        /**
         * 库存不足
         */
        int CODE_STOCK_FOOD = -21;
        /**
         * 组库存不足
         */
        int CODE_STOCK_GROUP = -22;

        /**
         * 换购数量超限
         */
        int CODE_LIMIT_TRADE_IN_NUM = -23;
    }

    /**
     * 获取价格
     *
     * @return 价格
     */
    public abstract float getPrice();

    /**
     * 当前选择的数量
     */
    public int getSelSize() {
        return prices.size();
    }

    /**
     * 按选择位置获取价格
     *
     * @param pos 位置
     * @return 价格
     */
    public abstract float getPrice(int pos);

    /**
     * 从指定位置起累加当前选择数量的价格
     *
     * @return 价格
     */
    public float getTotalPrice(int pos) {
        float price = 0;
        // Sums the prices at positions pos through pos + selSize - 1. With pos 2 and three units
        // selected it adds getPrice(2), getPrice(3) and getPrice(4).
        for (int j = 0; j < getSelSize(); j++) {
            price += getPrice(pos + j);
        }
        return price;
    }

    /**
     * 添加数量
     */
    public float add() {
        /*判断当前是不是超过了商家设定的最大购买数量*/
        if (getSelSize() >= getLimit() && getLimit() != 0) {
            return ADD.CODE_LIMIT_FOOD;
        }

        /*判断当前是不是超过了商家当前菜品的库存*/
        if (getStock() != Food.Nan && getSelSize() >= getStock()) {
            return ADD.CODE_STOCK_FOOD;
        }

        float temp = prices.push(getPrice());
        totalPrice += temp;
        totalOriginPrice += getOriginPrice();
        return temp;
    }

    /**
     * 删除数量
     */
    public float remove() {
        Log.d("dirty", "remove: " + getSelSize());
        // Returns Nan when nothing is selected.
        if (getSelSize() > 0) {
            float temp = prices.pop();
            totalPrice -= temp;
            totalOriginPrice -= getOriginPrice();
            return temp;
        }
        return Nan;
    }

    /**
     * 清空
     */
    public void clear() {
        prices.clear();
        totalPrice = 0;
        totalOriginPrice = 0;
    }

    /**
     * 获取没有活动的原价
     */
    public abstract float getOriginPrice();

    /**
     * 获取活动价
     */
    public abstract float getActPrice();


    /**
     * 获取价格，为true时按活动价计算
     */
    public abstract float getPrice(boolean hasPacking);

    public abstract String getKey();

    /**
     * 主要是优化选配的item点击态和多规格的item点击态互不干扰
     */
    public String getClickKey() {
        return getKey();
    }


    public abstract String getName();

    public abstract String getDesc();

    public abstract boolean hasAct();

    public abstract boolean hasStock();

    public abstract int getStock();

    /**
     * 用来校验，选配校验选中次数是否在最小最大范围内，其余默认保证校验逻辑是True
     */
    public boolean verify() {
        return true;
    }


    public abstract int getLimit();


    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Food) {
            return getKey().equals(((Food) obj).getKey());
        }

        return super.equals(obj);
    }

    public boolean hasOption() {
        return false;
    }

    /**
     * 获取当前数量的总原价
     */
    public float getTotalOriginPrice() {
        return totalOriginPrice;
    }

    /**
     * 获取当前数量的总价格
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    public void reSize(int size) {
        prices.clear();
        totalPrice = 0;
        totalOriginPrice = 0;
        // Each add still passes the limit and stock checks, so fewer than size units may end up
        // selected.
        for (int i = 0; i < size; i++) {
            add();
        }
    }
}
