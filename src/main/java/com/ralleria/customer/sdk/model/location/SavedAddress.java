/*
 * Stores a position, a detailed position and a latitude and longitude pair, and renders them
 * through toString as brace-wrapped text. Latitude and longitude are doubles and default to 0.0,
 * so an unset point can't be told apart from 0,0.
 */
package com.ralleria.customer.sdk.model.location;

public class SavedAddress {

    private String detailPosition;
    private double latitude;
    private double longitude;
    private String position;

    public String getDetailPosition() {
        return detailPosition;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPosition() {
        return position;
    }

    public void setDetailPosition(String detailPosition) {
        this.detailPosition = detailPosition;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPosition(String position) {
        this.position = position;
    }


    @Override
    public String toString() {
        // Builds text that looks like JSON but leaves quotes inside the strings unescaped and
        // prints a null position as the word null inside quotes, so it is not meant to be parsed
        // back.
        return "{" +
                "position:\"" + position + '\"' +
                ", detailPosition:\"" + detailPosition + '\"' +
                ", latitude:" + latitude +
                ", longitude:" + longitude +
                '}';
    }
}
