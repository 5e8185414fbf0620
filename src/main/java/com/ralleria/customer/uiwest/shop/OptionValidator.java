/*
 * Checks a food's option groups against their selection rules and, when asked, shows a toast
 * naming the first group that fails. validateOptions is the form that always shows the toast.
 * validateOptionGroups walks the groups in list order and returns false at the first failure, so
 * later groups are not checked. A food with no groups passes. Groups whose mode is neither 0 nor 1
 * are never checked.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ToastHelper;

public class OptionValidator {
    public static boolean validateOptions(Context context, ShopFood food) {
        return validateOptionGroups(context, food, true);
    }

    public static boolean validateOptionGroups(Context context, ShopFood food, boolean showTip) {
        if (food.option_groups == null || food.option_groups.size() <= 0) {
            return true;
        }

        for (OptionGroup option_group: food.option_groups) {

            int mode = option_group.mode;
            if (mode == 0){
                // In mode 0 a limit of 0 accepts any selection count that is zero or more, and a
                // limit of 1 needs exactly one selection; every other case goes to the failure
                // branch.
                if (option_group.limit == 0 && option_group.getSelSize() >= option_group.limit ||
                        option_group.limit == 1 && option_group.getSelSize() == option_group.limit) {
                    //ok
                } else {
                    int limit = option_group.limit;
                    if (showTip){
                        if (limit == 1) {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.sc_option_limit_one_tips, option_group.name), 0);
                        } else {
                            // The message gets the group name, then the limit, then 1 as its
                            // format arguments.
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.select_x_options_msg, option_group.name, limit, 1), 0);
                        }
                    }
                    return false;
                }
            }else if (mode == 1){
                // With no upper limit and a positive minimum, choosing nothing is allowed, but any
                // selection must reach the minimum. For example, with a minimum of 2, selecting 0
                // or 3 passes and selecting 1 fails.
                if (option_group.limit == 0 && option_group.min > 0){
                    if (option_group.getSelSize() == 0 ||
                            option_group.getSelSize() >= option_group.min){
                    }else{
                        if (showTip){
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.min_custom_tips, option_group.name, option_group.min), 0);
                        }
                        return false;
                    }
                }else if (option_group.limit > 0 && option_group.min >=0){
                    if (option_group.getSelSize() >= option_group.min && option_group.getSelSize() <= option_group.limit){
                        //ok
                    }else{
                        if (showTip){
                            // A group that is both min 1 and limit 1 gets the single-choice
                            // message rather than the range message.
                            if (option_group.min == 1 && option_group.limit == 1){
                                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.sc_option_limit_one_tips, option_group.name), 0);
                            }else{
                                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.select_x_options_msg, option_group.name, option_group.min, option_group.limit), 0);
                            }
                        }
                        return false;
                    }
                }
            }
        }

        return true;
    }

}
