/*
 * Contract for the stored cashier device ID: load, replace or clear it.
 */
package com.beltenix.cashier.http.provider;

import com.beltenix.cashier.model.base.CashierLocal;

public interface LocalCashierContext {

    void clean();

    /**
     * 查询device_id
     */
    CashierLocal load();

    void setDeviceID(String deviceID);

}
