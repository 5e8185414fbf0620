/*
 * Stores the cashier device ID in the private cashier-local SharedPreferences file and caches it
 * as a CashierLocal in a static field shared by every instance. load fills the cache on first use;
 * setDeviceID and clean write synchronously and clear the cache so the next load rereads the file.
 */
package com.beltenix.cashier.http.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltenix.cashier.model.base.CashierLocal;

public class DefaultLocalCashierContext implements LocalCashierContext {

    private static CashierLocal mLocal;

    public final static String DEVICE_ID = "cashier_device_id";

    private Context context;

    public DefaultLocalCashierContext(Context context) {
        this.context = context;
    }

    @Override
    public void clean() {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("cashier-local", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove(DEVICE_ID);
        // commit writes synchronously, so a load right after sees the change.
        edit.commit();
        mLocal = null;
    }


    @Override
    public CashierLocal load() {
        if (mLocal != null) {
            return mLocal;
        }
        SharedPreferences mSharedPreferences = context.getSharedPreferences("cashier-local", Context.MODE_PRIVATE);
        // An absent ID loads as an empty string, not null.
        String device = mSharedPreferences.getString(DEVICE_ID, "");
        mLocal = new CashierLocal(device);
        return mLocal;
    }

    @Override
    public void setDeviceID(String deviceID) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("cashier-local", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(DEVICE_ID, deviceID);
        edit.commit();
        mLocal = null;
    }
}
