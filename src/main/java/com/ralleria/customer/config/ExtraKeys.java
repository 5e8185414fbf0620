/*
 * Gives the register screen's extra keys readable names by pointing each at a BundleKeys constant,
 * so the two classes always agree on the strings.
 */
package com.ralleria.customer.config;

/**
 * Extra keys of the register screen, the same keys the login screen starts it with and reads its
 * result by.
 */
public class ExtraKeys {
    public static final String COUNTRY = BundleKeys.registerCountry;
    /**
     * The country abbreviation uses the default-country key rather than a register key.
     */
    public static final String COUNTRY_ABBR = BundleKeys.countryDefaultGeoAbbr;
    public static final String LOGIN_TYPE = BundleKeys.registerOauthLoginType;
    public static final String THIRD_PARTY_TOKEN = BundleKeys.registerOauthLoginToken;
    public static final String ERROR_CODE = BundleKeys.registerCode;
    public static final String ERROR_MESSAGE = BundleKeys.registerMessage;
    public static final String PHONE = BundleKeys.registerPhone;
}
