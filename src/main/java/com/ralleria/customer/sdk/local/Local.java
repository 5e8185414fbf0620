/*
 * Mutable holder for the seven settings strings that DefaultLocalContext.load builds and
 * DefaultLocalProvider reads. The constructor takes deviceId, deviceLocation and sensorId after
 * the address, an order that differs from the field order, so positional arguments must follow the
 * parameter list. Its setters change only this object, not the stored preferences, and the next
 * DefaultLocalContext setter drops it from the cache.
 */
package com.ralleria.customer.sdk.local;

public class Local {

    private String latlng;
    private String language;
    private String cityId;
    private String last_home_address;
    private String sensorId;
    private String deviceId;
    private String deviceLocation;

    public Local(String latlng, String language, String cityId, String last_home_address, String deviceId, String deviceLocation, String sensorId) {
        this.latlng = latlng;
        this.language = language;
        this.cityId = cityId;
        this.last_home_address = last_home_address;
        this.sensorId = sensorId;
        this.deviceId = deviceId;
        this.deviceLocation = deviceLocation;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLocation() {
        // Only this getter maps null to ""; the others return null if the constructor was given
        // null.
        if (deviceLocation == null) {
            return "";
        }
        return deviceLocation;
    }

    public String getLanguage() {
        return language;
    }

    public String getLast_home_address() {
        return last_home_address;
    }

    public String getLatlng() {
        return latlng;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLast_home_address(String last_home_address) {
        this.last_home_address = last_home_address;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    @Override
    public String toString() {
        // Prints all seven fields, with each value in single quotes.
        return "Local{" +
                "latlng='" + latlng + '\'' +
                ", language='" + language + '\'' +
                ", cityId='" + cityId + '\'' +
                ", last_home_address='" + last_home_address + '\'' +
                ", sensorId='" + sensorId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceLocation='" + deviceLocation + '\'' +
                '}';
    }
}
