/*
 * Hosts ToShopListFragment, forwarding the URL and title from its intent extras into the
 * fragment's arguments under the same keys. When opened with the launcher category, it sets the
 * process state to 2 before adding the fragment.
 */
package com.ralleria.toshop.shops;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralleria.customer.databinding.ActivityToShopListBinding;
import com.ralleria.feature.baseui.api.process.state.ProcessState;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


public class ToShopShopListActivity extends BaseActivity<ActivityToShopListBinding> {
    @NonNull
    @Override
    protected ActivityToShopListBinding initBinding() {
        return ActivityToShopListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        if (isLaunch()) {
            ProcessState.getInstance().setState(2);
        }
        // commitNow attaches the fragment synchronously, so it exists once initView returns;
        // replace removes any fragment already in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(mViewBinding.listContainer.getId(), ToShopListFragment.newInstance(getIntent().getStringExtra(ToShopListFragment.KEY_URL), getIntent().getStringExtra(ToShopListFragment.KEY_TITLE)))
                .commitNow();
    }

    /**
     * True only when the intent's categories contain the launcher category; a null category set
     * gives false.
     */
    private boolean isLaunch() {
        Intent intent = getIntent();
        if (intent.getCategories() == null) {
            return false;
        }
        return intent.getCategories().stream().anyMatch((category) -> TextUtils.equals(category, Intent.CATEGORY_LAUNCHER));
    }

    @Override
    public void initData() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Only tracks the click; no view is handled here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Extras use the fragment's own keys, which initView reads back when creating the fragment.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ToShopShopListActivity.class);
        intent.putExtra(ToShopListFragment.KEY_URL, url);
        intent.putExtra(ToShopListFragment.KEY_TITLE, title);
        context.startActivity(intent);
    }

}
