/*
 * Persistence contract for app settings: setters store individual values, load returns them
 * grouped as one Local, and server time is read and written separately from Local.
 */
package com.ralleria.customer.sdk.local;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;

public interface LocalContext {
    void clean();

    String getServerTime();
    
    Local load();

    void setCityId(String cityId);

    void setDeviceId(String deviceId);

    void setDeviceLocation(String deviceLocation);

    void setLanguage(String language);

    void setLatlng(String latLng);

    void setLocalLastHomeAddress(ReceiveAddress address);

    void setSensorId(String sensorId);

    void setServerTime(String time);
}
