/*
 * Hosts the shop search screen: start packs an optional source map, keywords and hint into the
 * Intent, and initView reads them back and hands them to a ToShopSearchFragment placed in the
 * binding's content container. The one-argument start passes null for all three extras.
 */
package com.ralleria.toshop.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralleria.customer.databinding.ActivityToShopSearchBinding;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class ToShopSearchActivity extends BaseActivity<ActivityToShopSearchBinding> {
    private HashMap<String, String> source;
    private String keyWords;
    private String hint;

    public static void start(Context context) {
        start(context, null, null, null);
    }

    public static void start(Context context, HashMap<String, String> path, String keywords, String hint) {
        Intent intent = new Intent(context, ToShopSearchActivity.class);
        intent.putExtra("key_source", path);
        intent.putExtra("key_words", keywords);
        intent.putExtra("key_hint", hint);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected ActivityToShopSearchBinding initBinding() {
        return ActivityToShopSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The cast is unchecked; the extra is null when started through the one-argument start,
        // and that null is passed on to the fragment.
        source = (HashMap<String, String>) getIntent().getSerializableExtra("key_source");
        keyWords = getIntent().getStringExtra("key_words");
        hint = getIntent().getStringExtra("key_hint");
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.content.getId(), ToShopSearchFragment.newInstance(source, keyWords, hint)).commit();
    }

    @Override
    public void initData() {

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the Sensors Data analytics SDK; no other click handling
        // happens here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
