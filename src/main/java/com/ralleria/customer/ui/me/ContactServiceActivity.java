/*
 * Activity with no layout of its own: onCreate builds the chat tag from the extras, either hands
 * it with the agent and group ids to ChatHelper or dials a number, and finishes at once. start
 * writes the tag, phone, agent id and group id into the extras read here.
 */
package com.ralleria.customer.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.customer.R;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.utils.ChatHelper;
import com.ralleria.customer.utils.ToastHelper;

/**
 * Customer service entry: opens the IM chat when it is available, otherwise dials the given phone
 * or the consumer hotline, then closes. BUNDLE_DATA carries context to add to the chat tag, such
 * as "-orderID:1234".
 */
public class ContactServiceActivity extends AppCompatActivity {

    private static final String EXTRA_TAG = "EXTRA_TAG";
    private static final String EXTRA_PHONE = "EXTRA_PHONE";
    private static final String EXTRA_AGENT_ID = "EXTRA_AGENT_ID";
    private static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    /**
     * zopim names the former chat provider's option; chat now goes through ChatHelper, so it is
     * not used.
     */
    public static void start(Context context, String tag, String phone, String zopim, String agentId,
                             String groupId) {
        Intent intent = new Intent(context, ContactServiceActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_AGENT_ID, agentId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Null extras become empty strings, so a missing part adds nothing; tag "shop" with
        // BUNDLE_DATA "-orderID:1234" gives "shop-orderID:1234".
        String tag = orEmpty(intent.getStringExtra(EXTRA_TAG)) + orEmpty(intent.getStringExtra("BUNDLE_DATA"));
        if (ChatHelper.isChatAvailable()) {
            ChatHelper.updateCustomerProfile(this, tag, intent.getStringExtra(EXTRA_AGENT_ID),
                    intent.getStringExtra(EXTRA_GROUP_ID));
        } else {
            dial(intent.getStringExtra(EXTRA_PHONE));
        }
        // finish runs on both paths, even when nothing could be dialled, so this activity does not
        // stay open.
        finish();
    }

    private void dial(String phone) {
        // A null or empty phone falls back to the configured consumer hotline; with no config or
        // no hotline, a toast with app_not_support is shown and nothing is dialled.
        if (TextUtils.isEmpty(phone)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config == null || TextUtils.isEmpty(config.consumer_hotline)) {
                ToastHelper.showToastRes(this, R.string.app_not_support);
                return;
            }
            phone = config.consumer_hotline;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
        // catch keeps a device without a dialer from crashing this activity.
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
