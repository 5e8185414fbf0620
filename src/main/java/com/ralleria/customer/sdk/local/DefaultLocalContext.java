/*
 * Stores location, language, city, last address, sensor and device settings in the private
 * SharedPreferences file "local" and caches them together as one Local in a static field. load
 * returns that cache, or builds it from the stored strings with defaults ("en" for language, empty
 * for the rest). Each setter except setServerTime commits its value and then clears the cache, so
 * the next load rereads the preferences; a null address is ignored. Server time lives in the same
 * file but stays out of Local and is read straight from the preferences.
 */
package com.ralleria.customer.sdk.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.google.gson.Gson;

public class DefaultLocalContext implements LocalContext {

    public static final String LATLNG = "header_lat_lng";
    public static final String LANGUAGE = "header_language";
    public static final String CITYID = "header_city_id";
    public static final String LAST_ADDRESS = "home_last_address";
    public static final String SENSORID = "header_sensor_id";
    public static final String DEVICE_ID = "header_device_id";
    public static final String DEVICE_LOCATION = "header_device_location";
    public static final String SERVERTIME = "server_time";

    private Context context;
    /**
     * Static, so all instances share the cache, and a write through any instance invalidates it
     * for every one.
     */
    private static Local mLocal;

    public DefaultLocalContext(Context context) {
        this.context = context;
    }

    @Override
    public void clean() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the lat/lng key is removed; the other settings stay stored and come back on the
        // next load.
        editor.remove(LATLNG);
        // commit writes synchronously, so a load right after this call already sees the change.
        editor.commit();
        mLocal = null;
    }

    @Override
    public String getServerTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        // Reads the preferences on every call; returns "" if no server time was ever stored.
        return sharedPreferences.getString(SERVERTIME, "");
    }

    @Override
    public Local load() {
        if (mLocal != null) {
            // The cached object itself is returned, so a caller's change through Local's setters
            // shows up in later loads until a setter here clears the cache.
            return mLocal;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        String latLng = sharedPreferences.getString(LATLNG, "");
        // The "en" default matches the fallback in DefaultLocalProvider.getLanguage.
        String language = sharedPreferences.getString(LANGUAGE, "en");
        String cityId = sharedPreferences.getString(CITYID, "");
        String last_home_address = sharedPreferences.getString(LAST_ADDRESS, "");
        String sensorId = sharedPreferences.getString(SENSORID, "");
        String deviceId = sharedPreferences.getString(DEVICE_ID, "");
        String deviceLocation = sharedPreferences.getString(DEVICE_LOCATION, "");
        // The constructor takes deviceId, deviceLocation and sensorId in that order, which differs
        // from the order of the reads above.
        mLocal = new Local(latLng, language, cityId, last_home_address, deviceId, deviceLocation, sensorId);
        return mLocal;
    }

    @Override
    public void setCityId(String cityId) {
        // "0" and "-1" are stored as "", so getCityId returns an empty string for them; a null
        // cityId throws NullPointerException at equals.
        if (cityId.equals("0") || cityId.equals("-1")) {
            cityId = "";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CITYID, cityId);
        editor.commit();
        mLocal = null;
    }

    @Override
    public void setDeviceId(String deviceId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEVICE_ID, deviceId);
        editor.commit();
        mLocal = null;
    }

    @Override
    public void setDeviceLocation(String deviceLocation) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEVICE_LOCATION, deviceLocation);
        editor.commit();
        mLocal = null;
    }

    @Override
    public void setLanguage(String language) {
        // Only "cn" and "ZH" become "zh"; values such as "Zh" or "zh-CN" are stored unchanged, and
        // null throws NullPointerException.
        if (language.equals("cn") || language.equals("ZH")) {
            language = "zh";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE, language);
        editor.commit();
        mLocal = null;
    }

    @Override
    public void setLatlng(String latlng) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LATLNG, latlng);
        editor.commit();
        mLocal = null;
    }

    /**
     * Stored as Gson JSON.
     */
    @Override
    public void setLocalLastHomeAddress(ReceiveAddress address) {
        if (address == null) {
            // A null address leaves both the stored address and the cache untouched.
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The address is kept as a JSON string, and getLocalLastAddress returns that string
        // unparsed.
        editor.putString(LAST_ADDRESS, new Gson().toJson(address));
        editor.commit();
        mLocal = null;
    }

    @Override
    public void setSensorId(String sensorId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SENSORID, sensorId);
        editor.commit();
        mLocal = null;
    }

    /**
     * The cache is not cleared here because Local does not hold the server time.
     */
    @Override
    public void setServerTime(String time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SERVERTIME, time);
        editor.commit();
    }
}
