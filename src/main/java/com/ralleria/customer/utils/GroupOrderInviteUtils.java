/*
 * Two group-order invite options, each with a label, an icon resource and a type key. getIcon
 * looks up an icon by type key.
 */
package com.ralleria.customer.utils;

import android.text.TextUtils;

import com.ralleria.customer.R;

public enum GroupOrderInviteUtils {
    INVITE_WECHAT("WeChat 邀请",R.drawable.icon_group_order_wechat,"wechat"),
    INVITE_LINK("复制link 邀请",R.drawable.icon_group_order_link,"link");
    public int icon;
    public String text = "";
    public String type;

    GroupOrderInviteUtils(String text, int icon, String type) {
        this.text = text;
        this.icon = icon;
        this.type = type;
    }

    /**
     * The parameter is compared with type, not text, and the comparison is case-sensitive.
     * "wechat" gives the WeChat icon, while "WeChat", an empty string or null all give the link
     * icon.
     */
    public static int getIcon(String text){
        if (TextUtils.isEmpty(text)){
            return INVITE_LINK.icon;
        }
        for(GroupOrderInviteUtils utils:GroupOrderInviteUtils.values()){
            if(utils.type.equals(text)){
                return utils.icon;
            }
        }
        return INVITE_LINK.icon;
    }
}
