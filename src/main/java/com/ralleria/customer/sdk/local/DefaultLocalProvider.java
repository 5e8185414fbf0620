/*
 * Reads each setting through LocalContext.load on every call, so it returns whatever load
 * currently has, cached or reread. A null Local yields defaults: "en" for language and empty
 * strings otherwise. DefaultLocalContext.load never returns null, so these fallbacks only apply to
 * other LocalContext implementations.
 */
package com.ralleria.customer.sdk.local;

public class DefaultLocalProvider extends AbstractLocalProvider {

    public DefaultLocalProvider(LocalContext localContext) {
        super(localContext);
    }

    @Override
    public String getCityId() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        return local.getCityId();
    }

    @Override
    public String getDeviceId() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        return local.getDeviceId();
    }

    @Override
    public String getDeviceLocation() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        return local.getDeviceLocation();
    }

    @Override
    public String getLanguage() {
        Local local = localContext.load();
        if (local == null) {
            return "en";
        }
        return local.getLanguage();
    }

    @Override
    public String getLatlng() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        return local.getLatlng();
    }

    @Override
    public String getLocalLastAddress() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        // With DefaultLocalContext this is the Gson JSON that setLocalLastHomeAddress wrote, or ""
        // if nothing was stored.
        return local.getLast_home_address();
    }

    @Override
    public String getSensorID() {
        Local local = localContext.load();
        if (local == null) {
            return "";
        }
        return local.getSensorId();
    }
}
