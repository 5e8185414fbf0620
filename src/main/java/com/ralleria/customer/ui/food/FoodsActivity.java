/*
 * Hosts the food list screen. It reads an optional filter string and redirect title from the
 * launching intent, places a FoodsFragmentV2 built from them into the content frame, and keeps a
 * cart badge in step with the cart's total item count. The badge is refreshed once when
 * permissions are ready and again on each onFoodAdded call.
 */
package com.ralleria.customer.ui.food;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;

public class FoodsActivity extends BaseActivity implements OrderCartManager.CartChangeListener {


    private BaseFragment fragment;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        // Both values stay null when the intent carries no argument bundle, and are then passed to
        // the fragment as null.
        String filter = null;
        String redirectTitle = null;
        if(bundle!=null){
            filter = bundle.getString("data");
            redirectTitle = bundle.getString("BUNDLE_REDIRECT_TITLE");
        }
        fragment = FoodsFragmentV2.createInstance(null, redirectTitle, filter,true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_content, fragment, "FLAG_TAG_FOODS");
        // Allowing state loss keeps the commit from throwing if the activity's state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onPermissionsReady() {
        onFoodAdded(null, 0, OrderCartManager.getInstance().getTotalCount());
    }

    @Override
    public void onFoodAdded(View view, int position, int totalCount) {
        if (totalCount < 1) {
            cartLayout.setVisibility(View.GONE);
            cartCountText.setText("");
        } else {
            // Counts above 99 are capped: for example, 150 shows "99+" and 42 shows "42". A count
            // below 1 hides the badge and clears its text.
            String stringText = totalCount>99?"99+":String.valueOf(totalCount);
            cartCountText.setText(stringText);
            cartLayout.setVisibility(View.VISIBLE);
        }
    }

}
