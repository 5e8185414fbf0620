/*
 * Maps numeric order status codes to Android string resource ids for display. Each constant pairs
 * a resource id with a status code. The static getStatueName lookups first fold code 2 into code
 * 1, then scan the constants in order, and return R.string.order_error when nothing matches.
 */
package com.ralleria.customer.sdk.model.order;

import com.ralleria.customer.sdk.R;

public enum OrderStatues {
    // 订单状态
    WAITINGCONFIRM(R.string.no_confirm, 0),
    PREPARING(R.string.preparing, 1),
    ASSIGNED(R.string.assigned, 2),
    DELIVERING(R.string.delivering, 3),
    FINISHED(R.string.finished, 4),
    RECEIVERED(R.string.waiting_receive, 5),
    REFUNDING(R.string.order_refunding, 90),
    CANCEL(R.string.order_cancel, 100),
    ERROR(R.string.order_error, 999);

    /**
     * Holds an Android string resource id, not the display text itself.
     */
    int description;
    int statue;

    OrderStatues(int description, int statue) {
        this.description = description;
        this.statue = statue;
    }

    public int getDescription() {
        return description;
    }

    public int getStatue() {
        return statue;
    }

    /**
     * Changes the shared enum constant, so every later getStatueName lookup sees the new value.
     */
    public void setDescription(int description) {
        this.description = description;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    /**
     * Example: getStatueName(2, t) looks up code 1 and returns R.string.preparing, while an
     * unknown code such as 7 returns R.string.order_error.
     */
    public static int getStatueName(int stateValue, int type) {
        int statusValue = stateValue;
        // an assigned order is shown as preparing
        if (stateValue == 2) statusValue = 1;
        for (OrderStatues item : OrderStatues.values()) {
            if (item.getStatue() == statusValue) {
                return item.getDescription();
            }
        }
        return R.string.order_error;
    }

    /**
     * Same lookup as above; code 999 and any unmatched code both end at R.string.order_error.
     */
    public static int getStatueName(int value) {
        int statusValue = value;
        // an assigned order is shown as preparing
        if (value == 2) statusValue = 1;
        for (OrderStatues item : OrderStatues.values()) {
            if (item.getStatue() == statusValue) return item.getDescription();
        }
        return R.string.order_error;
    }

}
