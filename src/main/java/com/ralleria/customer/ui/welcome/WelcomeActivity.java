/*
 * Runs the first-run welcome flow: a ViewPager2 of picture pages followed by a final language
 * page, with a circle indicator. onCreate sets a fullscreen layout with a light status bar.
 * initView must run before initData, because initData fills the adapter that initView creates, and
 * only then is the adapter attached to the pager and indicator. The page set depends on the stored
 * language, the indicator is hidden on the last page, and back presses are ignored, so the flow
 * ends through finishWithSuccess.
 */
package com.ralleria.customer.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.welcome.adapter.WelcomePageAdapter;
import com.ralleria.customer.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Stays -1 until initData stores the index of the last page; the page callback ignores
     * selections while it is -1.
     */
    private int lastPageIndex = -1;
    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private List<BaseFragment> fragments;
    WelcomePageAdapter pagerAdapter;

    @Override
    public void onBackPressed() {
        // Not allow pressed back
    }

    private void initData() {
        fragments = new ArrayList<>();
        // The 1-based index passed to each page picks which background view that page shows.
        fragments.add(WelcomePageFragment.countryPage(1));
        fragments.add(WelcomePageFragment.newCustomerPage(2));
        fragments.add(WelcomePageFragment.merchantPage(3));
        // Japanese users skip the market page
        if (TextUtils.equals(App.getInstance().getLocalContext().load().getLanguage(), "ja")) {
            // Here travel takes index 4, giving five pages with lastPageIndex 4; the other branch
            // gives six pages with lastPageIndex 5.
            fragments.add(WelcomePageFragment.travelPage(4));
        } else {
            fragments.add(WelcomePageFragment.marketPage(4));
            fragments.add(WelcomePageFragment.travelPage(5));
        }
        fragments.add(new WelcomeLanguageFragment());
        lastPageIndex = fragments.size() - 1;
        pagerAdapter.setNewData(fragments);
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        pagerAdapter = new WelcomePageAdapter(this);
    }

    /**
     * Called by WelcomeLanguageFragment after it saves the language; RESULT_OK tells the caller
     * the welcome flow finished.
     */
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Applies the app language to every override configuration, including the one passed from
        // attachBaseContext.
        LanguageUtil.applyLanguage(overrideConfiguration);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 17 and above, the incoming configuration gets the app language and is set as the
        // override before attaching. On every API level, the base context is wrapped by
        // LanguageUtil.
        if (Build.VERSION.SDK_INT >= 17) {
            Configuration conf = newBase.getResources().getConfiguration();
            LanguageUtil.applyLanguage(conf);
            applyOverrideConfiguration(conf);
        }
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View mDecorView = getWindow().getDecorView();
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_welcome);
        initView();
        initData();
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Keeps the indicator dots in step with later changes to the adapter's data.
        pagerAdapter.registerAdapterDataObserver(indicator.getAdapterDataObserver());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (lastPageIndex == -1) {
                    return;
                }
                // INVISIBLE rather than GONE keeps the indicator's layout space, so the page does
                // not shift on the last page.
                indicator.setVisibility(position == lastPageIndex? View.INVISIBLE : View.VISIBLE);
            }
        });
    }
}
