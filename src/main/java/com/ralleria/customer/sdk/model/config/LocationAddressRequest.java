/*
 * Holds address parts, a formatted address, a location and a postal code as plain strings, with no
 * validation or parsing.
 */
package com.ralleria.customer.sdk.model.config;

public class LocationAddressRequest {
    public String formatted_address;
    public String location;
    public String street_number;
    public String street;
    public String postal_code;
    public String country;
    public String administrative_area;
    public String sub_locality;
    public String locality;
}
