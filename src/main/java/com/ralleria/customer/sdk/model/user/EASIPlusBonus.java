/*
 * A bonus entry in a multi-type list: getItemType maps can_convert true to ABLE (1) and false to
 * DISABLE (2), so a list adapter can pick one of two layouts.
 */
package com.ralleria.customer.sdk.model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EASIPlusBonus implements Serializable,MultiItemEntity {

    public String exchange_msg;
    public boolean can_convert;
    public int bonus_coupon_id;
    public String bonus_info;
    public String coupon_info;
    public String bonus_amount_info;

    public static final int ABLE = 1;
    public static final int DISABLE = 2;

    @Override
    public int getItemType() {
        if (can_convert){
            return ABLE;
        }else{
            return DISABLE;
        }
    }
}
