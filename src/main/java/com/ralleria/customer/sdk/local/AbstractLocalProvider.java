/*
 * Base LocalProvider holding the LocalContext that subclasses read settings through;
 * getLocalContext exposes the same object so callers can write settings.
 */
package com.ralleria.customer.sdk.local;

public abstract class AbstractLocalProvider implements LocalProvider {

    protected LocalContext localContext;
    protected Local local;

    public AbstractLocalProvider(LocalContext localContext) {
        this.localContext = localContext;
    }

    @Override
    public LocalContext getLocalContext() {
        return this.localContext;
    }
}
