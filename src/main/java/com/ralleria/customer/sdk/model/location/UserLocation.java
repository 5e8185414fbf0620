/*
 * Holds a city id, country code, country id, name and user address, all exposed both as public
 * fields and through getters and setters. It implements Serializable, but serializing an instance
 * succeeds only when user_address is null or its class is itself serializable.
 */
package com.ralleria.customer.sdk.model.location;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;

import java.io.Serializable;

public class UserLocation implements Serializable {

    /**
     * A primitive, so a missing city id reads as 0 rather than null.
     */
    public int city_id;
    /**
     * The country code and country id are separate strings that the class keeps as they are and
     * never checks against each other.
     */
    public String country_code;
    public String country_id;
    public String name;
    public ReceiveAddress user_address;

    public int getCity_id() {
        return city_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public ReceiveAddress getUser_address() {
        return user_address;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_address(ReceiveAddress user_address) {
        this.user_address = user_address;
    }
}
