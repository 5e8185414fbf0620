/*
 * Holds a status code, location and location text strings, a unit number, a last-order address and
 * a last-order delivery time for one response. The delivery-time getter turns null into an empty
 * string, while the other getters return their fields as they are. The class does not implement
 * Serializable.
 */
package com.ralleria.customer.sdk.model.location;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;

public class LastLocation {
    private ReceiveAddress last_order_address;
    private String last_order_delivery_time;
    private String location;
    private String location_text;
    private String unit_no;
    /**
     * A primitive, so a response that leaves it out reads as 0.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public ReceiveAddress getLast_order_address() {
        return last_order_address;
    }

    public String getLast_order_delivery_time() {
        // Callers get "" rather than null when no delivery time is set, but the setter still
        // stores null as given.
        return last_order_delivery_time==null?"":last_order_delivery_time;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation_text() {
        return location_text;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLast_order_address(ReceiveAddress last_order_address) {
        this.last_order_address = last_order_address;
    }

    public void setLast_order_delivery_time(String last_order_delivery_time) {
        this.last_order_delivery_time = last_order_delivery_time;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocation_text(String location_text) {
        this.location_text = location_text;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }
}
