/*
 * Lists three delivery-way choices, switch, cancel and default, with codes 0, 1 and 2 and
 * lowercase descriptions; the setters change the single shared constant wherever it is used.
 */
package com.ralleria.customer.model.order;

public enum EnumDeliveryWayChoose {
    SWITCH(0,"switch"),
    CANCEL(1,"cancel"),
    DEFAULT(2,"default"),
    ;

    private int code;
    private String Des;

    EnumDeliveryWayChoose(int code, String des) {
        this.code = code;
        Des = des;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }
}
