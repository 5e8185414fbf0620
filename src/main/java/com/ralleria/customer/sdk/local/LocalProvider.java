/*
 * Read-only string view of stored settings, with getLocalContext giving access to the store for
 * writes.
 */
package com.ralleria.customer.sdk.local;

public interface LocalProvider {
    String getCityId();
    
    String getDeviceId();

    String getDeviceLocation();

    String getLanguage();

    String getLatlng();

    LocalContext getLocalContext();
    
    String getLocalLastAddress();

    String getSensorID();
}
