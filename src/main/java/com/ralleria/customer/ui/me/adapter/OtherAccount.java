/*
 * Maps an account type to a string resource id by exact, case-sensitive match, so "Google" gets
 * label_unknown. equals is called on the literal, so a null type falls through to label_unknown
 * instead of throwing.
 */
package com.ralleria.customer.ui.me.adapter;

import com.ralleria.customer.R;

/**
 * Labels of the third-party accounts that can be linked to the user's account.
 */
public class OtherAccount {

    /**
     * The label of an account_type ("google", "facebook" or "wechat"); label_unknown for others.
     */
    public static int getName(String accountType) {
        if ("google".equals(accountType)) {
            return R.string.account_google;
        } else if ("facebook".equals(accountType)) {
            return R.string.account_facebook;
        } else if ("wechat".equals(accountType)) {
            return R.string.account_wechat;
        }
        return R.string.label_unknown;
    }
}
