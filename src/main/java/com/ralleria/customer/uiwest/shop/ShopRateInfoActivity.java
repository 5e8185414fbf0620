/*
 * Hosts a two-page screen for one shop: a reviews page and a location-and-hours page, switched by
 * tabs. launch packs the shop, its id and the starting tab into the Intent. loadData reads them
 * back, gives both fragments the same argument Bundle, and wires a PageTabAdapter, the ViewPager
 * and the TabLayout together. Each RxBus SearchEvent rewrites the first tab's title, and tabTitles
 * is kept in step with the visible tab. The subscription made in initViews is disposed in
 * onDestroy.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.shop.fragment.ShopReviewFragment;
import com.ralleria.customer.ui.shop.new_ui.GMSShopLocationHoursFragment;
import com.ralleria.customer.ui.shop.new_ui.HMSShopLocationHoursFragment;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.RxBus;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopRateInfoActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Page fragments and their titles. loadData fills both lists in matching order and hands them
     * to the adapter, so index 0 is the review page in each.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> tabTitles = new ArrayList<>();
    Disposable disposable;
    /**
     * Tab to open first. loadData reads it from the key_index extra and onPermissionsReady applies
     * it.
     */
    private int initialTabIndex;

    /**
     * loadData reads these three extras back under the same keys, so the keys here and there must
     * match. shop must be non-null because getId is called on it.
     */
    public static void launch(Context context, ShopEn shop, int initialTab) {
        Intent intent = new Intent(context, ShopRateInfoActivity.class);
        intent.putExtra("BUNDLE_SHOP_INFO_ID", shop.getId());
        intent.putExtra("shop", shop);
        intent.putExtra("key_index", initialTab);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.west_shop_rate_info_activity;
    }


    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Rewrites the first tab's title on each SearchEvent. A query of "-1" restores the plain
        // title, and any other query is appended after a space in smaller grey text. Index 0 is
        // the review tab, which loadData adds first.
        disposable = RxBus.getInstance().observe(RxBus.SearchEvent.class).subscribe(event -> {
            if ("-1".equals(event.query)) {
                // The backing list and the visible tab are both reset to the bare title.
                tabTitles.set(0, getString(R.string.west_comment));
                tabLayout.getTabAt(0).setText(getString(R.string.west_comment));
            } else {
                String commentTittle = getString(R.string.west_comment);
                SpannableString spanString = new SpannableString(commentTittle + " " + event.query);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.parseColor("#999999"));
                // Both spans start at the end of the title, so only the space and the query are
                // styled. For example, a 7-character title with query 12 gives a 10-character
                // string, styled over indices 7 to 10.
                spanString.setSpan(sizeSpan, commentTittle.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(colorSpan, commentTittle.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tabTitles.set(0, spanString);
                tabLayout.getTabAt(0).setText(spanString);
            }
            tabLayout.invalidate();
        });
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // -1 is the fallback id when the extra is absent.
        int shopId = getIntent().getIntExtra("BUNDLE_SHOP_INFO_ID", -1);
        ShopEn shop = (ShopEn) getIntent().getSerializableExtra("shop");
        initialTabIndex = getIntent().getIntExtra("key_index", 0);
        // The same Bundle instance becomes the arguments of both fragments.
        Bundle bundles = new Bundle();
        bundles.putInt("BUNDLE_SHOP_INFO_ID", shopId);
        bundles.putSerializable("shop", shop);
        Fragment fragmentOne;
        // The lists are cleared before refilling, so a repeated loadData call does not append
        // duplicate pages or titles.
        fragments.clear();
        fragmentOne = new ShopReviewFragment();

        Fragment fragmentTwo;
        // ServerConfig.isHuaweiBuild() chooses the location page: HMS fragment on those builds,
        // GMS fragment otherwise.
        if(ServerConfig.isHuaweiBuild()){
            fragmentTwo = new HMSShopLocationHoursFragment();
        } else {
            fragmentTwo = new GMSShopLocationHoursFragment();
        }

        fragmentOne.setArguments(bundles);
        fragmentTwo.setArguments(bundles);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);

        tabTitles.clear();
        tabTitles.add(getString(R.string.west_comment));
        tabTitles.add(getString(R.string.layout_map));
        PageTabAdapter pageAdapter = new PageTabAdapter(getSupportFragmentManager());
        pageAdapter.setFragments(fragments);
        pageAdapter.setTitles(tabTitles);
        mViewPager.setAdapter(pageAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the tabs are built from the two pages just set.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onPermissionsReady() {
        // Jumps to the tab requested through launch, or 0 (reviews) when no key_index extra was
        // given.
        mViewPager.setCurrentItem(initialTabIndex);
    }

    @OnClick(R.id.action)
    public void onAction(View view){
        onBackPressed();
    }

    @Override
    protected void onDestroy(){
        // Ends the RxBus subscription so events stop touching this activity's tabs once it is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
