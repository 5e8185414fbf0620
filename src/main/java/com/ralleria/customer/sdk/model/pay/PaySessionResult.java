/*
 * Wraps the Payment credential of a session; it is null until setCredential or parsing fills it.
 */
package com.ralleria.customer.sdk.model.pay;

public class PaySessionResult {

    private Payment credential;

    public Payment getCredential() {
        return credential;
    }

    public void setCredential(Payment credential) {
        this.credential = credential;
    }
}
