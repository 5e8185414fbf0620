/*
 * Extends a receive address with three flags that select its list view type.
 */
package com.ralleria.customer.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;

public class ReceiveForShop extends ReceiveAddress implements MultiItemEntity {
   public boolean isLab;
   public boolean isUpdate;
   public boolean isUpdateTip;


    /**
     * Flags are checked in priority order: isUpdateTip, then isUpdate, then isLab. With none set,
     * the inherited is_can_delivery picks IN or OUT. Example: isUpdate and isLab both true gives
     * UPDATE.
     */
    @Override
    public int getItemType() {
        if (isUpdateTip){
            return UPDATE_TIP;
        }
        if (isUpdate) {
            return UPDATE;
        }
        if (isLab) {
            return LAB;
        }
        return is_can_delivery  ? IN : OUT;
    }

    public static final int IN = 0;
    public static final int OUT = 1;
    public static final int LAB = 2;
    public static final int UPDATE = 3;
    public static final int UPDATE_TIP = 4;

}
