/*
 * Request body for sending an SMS code. The two constructors differ in whether the phone number is
 * paired with a country code or a city id, and they leave the other field null or 0.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;

public class SmsBody implements Serializable {
    public int sms_type;
    public String country_code;
    public String phone_number;
    /**
     * Starts at 1 under both constructors and changes only when the field is written directly.
     */
    public int valid_user = 1;
    public int city_id;

    public SmsBody(int sms_type, String country_code, String phone_number) {
        this.sms_type = sms_type;
        this.country_code = country_code;
        this.phone_number = phone_number;
    }

    public SmsBody(int sms_type, int city_id, String phone_number) {
        this.sms_type = sms_type;
        this.city_id = city_id;
        this.phone_number = phone_number;
    }
}
