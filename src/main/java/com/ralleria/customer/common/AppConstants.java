/*
 * Key strings shared by the sender and the receiver of an extra; both sides must use these
 * constants for the values to match.
 */
package com.ralleria.customer.common;

/**
 * Intent extra and argument keys shared between screens.
 */
public class AppConstants {
    public static final String EXTRA_PUSH_DATA = "extra_push_data";
    public static final String EXTRA_PUSH_ID = "extra_push_id";
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String ARG_CHANNEL = "arg_channel";
}
