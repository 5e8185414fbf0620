package com.ralleria.customer.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.utils.CustomerPrefs;

/**
 * The invite-friends page of the logged-in user: the invite address of the stored user info, with
 * the user's invite code as its "token".
 */
public class InviteWebActivity extends CustomWebViewActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteWebActivity.class);
        intent.putExtra("title", context.getString(R.string.group_order_invite_friends));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getUrlWithToken() {
        Object stored = CustomerPrefs.getObject(this, "user_info");
        if (!(stored instanceof UserInfo) || TextUtils.isEmpty(((UserInfo) stored).invite_banner_url)) {
            return null;
        }
        UserInfo userInfo = (UserInfo) stored;
        String code = userInfo.getInvite_code() == null ? "" : userInfo.getInvite_code();
        return Uri.parse(userInfo.invite_banner_url).buildUpon()
                .appendQueryParameter("token", code).build().toString();
    }
}
