package com.dalsatix.payment.d;

/**
 * A failed checkout: a() is the error code, b() the text to show.
 */
public class a_2 {
    private final String code;
    private final String message;

    public a_2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String a() {
        return code;
    }

    public String b() {
        return message;
    }
}
