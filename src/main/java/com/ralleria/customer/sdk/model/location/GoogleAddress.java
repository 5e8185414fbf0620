/*
 * Holds an address as location, title, secondary text, zip code, a pid, a city id and a viewport
 * of two corner strings, all serializable with Java serialization. The class is marked deprecated.
 * Most fields are public and also have accessors, so either path can read or write them, except
 * pid, which has no accessor, and cityId, which is private and defaults to 0.
 */
package com.ralleria.customer.sdk.model.location;

import java.io.Serializable;

@Deprecated
public class GoogleAddress implements Serializable {

    public String location;
    public String title;
    public String secondaryText;
    public ViewportBean viewport;
    public String zipCode;
    public String pid;
    private int cityId;

    public GoogleAddress() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getLocation() {
        return location;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getTitle() {
        // Returns an empty string instead of null, so callers can use the title without a null
        // check, but reading the public field directly can still give null.
        return title==null?"":title;
    }

    public ViewportBean getViewport() {
        return viewport;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewport(ViewportBean viewport) {
        this.viewport = viewport;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Stores the northeast and southwest corners as unparsed strings; the southwest field is
     * declared below its accessors, which Java allows.
     */
    public static class ViewportBean implements Serializable {
        public String northeast;

        public String getNortheast() {
            return northeast;
        }

        public String getSouthwest() {
            return southwest;
        }

        public void setNortheast(String northeast) {
            this.northeast = northeast;
        }

        public void setSouthwest(String southwest) {
            this.southwest = southwest;
        }

        public String southwest;

    }



}
