/*
 * Holds one integer id for a delete request; getId and setId read and write the reminder_id field.
 */
package com.ralleria.customer.sdk.model.home.request;

import java.io.Serializable;

public class DeleteDeliveryFeeTipRequest implements Serializable {
    private int reminder_id;

    public int getId() {
        return reminder_id;
    }

    public void setId(int reminder_id) {
        this.reminder_id = reminder_id;
    }
}
