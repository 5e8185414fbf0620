/*
 * Drives a two-step rating flow in a swipe-locked ViewPager2. When the intent asks for it, a
 * courier page comes before the shop page. Submitting the courier rating stores it and moves the
 * pager forward. Submitting the shop rating merges both ratings into one parameter map for
 * RatePresenter. A successful result shows the thanks view, broadcasts the rated id on RxBus and
 * makes Back finish with RESULT_OK.
 */
package com.ralleria.customer.uiwest.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.utils.RxBus;

import easi.customer.statelayout.StateLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateActivity extends BaseActivity implements RateActionCallback, RateResultView {
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.rateThanks)
    View rateThanks;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    private RateStateAdapter pagerAdapter;
    /**
     * Read from the intent with a default of true, so the courier page is added unless the caller
     * passes false.
     */
    private boolean hasCourier;
    /**
     * Once set, Back finishes the activity instead of stepping back a page.
     */
    private boolean rateSubmitted;
    private CourierRate courierRate;
    protected ShopRate shopRate;

    private long rateId;

    private Disposable ratingSubscription;

    private int stateFlags;
    private RatePresenter presenter;


    /**
     * For example, the first of two pages gives "1/2", and the span from index 1 draws "/2" at 80%
     * size. The span start assumes the current page number is a single digit.
     */
    private void updateIndicator() {
        String text = viewPager.getCurrentItem() + 1 + "/" + pagerAdapter.getItemCount();
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(0.8f), 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        indicator.getPaint().setAntiAlias(true);
        indicator.setText(ss);
    }

    @Override
    public void submitCourierRate(CourierRate courierRate) {
        this.courierRate = courierRate;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @Override
    protected void loadData(Bundle bundle) {
        pagerAdapter = new RateStateAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        // With swiping off, pages change only through submitCourierRate, RxBus events and
        // onBackPressed.
        viewPager.setUserInputEnabled(false);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Runs on every scroll frame, so the indicator also updates after programmatic
                // page changes.
                updateIndicator();
            }
        });

        presenter = new RatePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onPermissionsReady() {
        // The id is read as an int and widened to long; it is 0 when the extra is absent.
        rateId = getIntent().getIntExtra("id", 0);
        hasCourier = getIntent().getBooleanExtra("has_courier", true);
        List<Fragment> fragments = new ArrayList<>();
        if (hasCourier) {
            fragments.add(new RateCourierFragment(rateId, this));
        }
        fragments.add(new RateShopFragment(rateId, this));
        // pagerAdapter comes from loadData, so this method needs loadData to have run first.
        pagerAdapter.setNewData(fragments);
        ratingSubscription = RxBus.getInstance().observe(RxBus.PositionEvent.class).subscribe(new Consumer<RxBus.PositionEvent>() {
            @Override
            public void accept(RxBus.PositionEvent t) throws Exception {
                int position = t.position;
                // Position 1 moves forward and 2 moves back; any other value is ignored. The
                // subscription is disposed in onDestroy.
                if (position == 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                } else if (position == 2) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_rate;
    }

    @Override
    protected void setupContent(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle bundle) {

    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void onResult(int result) {
        showThanks();
    }

    /**
     * Also reached through onResult, which ignores its result code.
     */
    public void showThanks() {
        rateThanks.setVisibility(View.VISIBLE);
        rateSubmitted = true;
        RxBus.getInstance().post(new RxBus.MessageEvent("" + rateId));
    }

    /**
     * Bits 1 or 4 show the empty state, and bit 8 shows content; bit 2 alone changes nothing. For
     * example, calls with 2 and then 8 give 10, which shows content. A later call with 1 gives 11,
     * which shows the empty state, because bits are never cleared.
     */
    public void updateState(int levelFlag, String errorMessage) {
        // flags accumulate over every call
        stateFlags = stateFlags | levelFlag;

        if ((stateFlags & 1) > 0 || (stateFlags & 4) > 0) {
            stateLayout.showEmpty(errorMessage);
        } else if (hasCourier && (stateFlags & 2) > 0 && (stateFlags & 8) > 0) {
            stateLayout.showContent();
        } else if ((stateFlags & 8) > 0) {
            stateLayout.showContent();
        }
    }

    @OnClick({R.id.back, R.id.rateFinish, R.id.view_back})
    public void onAction(View view) {
        int id = view.getId();
        if (id == R.id.rateFinish || id == R.id.view_back || id == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Forwards every result to each pager fragment so that the pages receive results for their own
     * requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> parents = pagerAdapter.getData();
        if (parents != null) {
            for (Fragment parent : parents) {
                parent.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On page 0, 0 - 1 < 0, so the activity finishes. On page 1 before submitting, the pager
        // steps back to the courier page.
        if (viewPager.getCurrentItem() - 1 < 0 || rateSubmitted) {
            if (rateSubmitted) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ratingSubscription != null && !ratingSubscription.isDisposed()) {
            ratingSubscription.dispose();
        }
    }

    @Override
    public void onError(String error) {
        stateLayout.showError(error);
    }

    @Override
    public void submitShopRate(ShopRate shopRate) {
        this.shopRate = shopRate;
        // Type "0" marks a shop-only rating. With a courier rating, type becomes "1" and the
        // courier keys are added after the shop keys, so the courier value wins on any shared key.
        Map<String, String> ratingParams = new HashMap<>();
        ratingParams.putAll(this.shopRate.getMap());
        ratingParams.put("type", "0");
        if (hasCourier && courierRate != null) {
            ratingParams.putAll(courierRate.getMap2());
            ratingParams.put("type", "1");
        }
        presenter.postRateShop(ratingParams);
    }
}
