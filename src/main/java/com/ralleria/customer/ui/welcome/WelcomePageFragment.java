/*
 * Shows one picture page of the welcome flow. Each static factory builds an instance with a page
 * type and a 1-based index. The instance is set up without arguments, so both values live only in
 * the instance fields. initView maps the type to a drawable for the image and the index to one of
 * five background views to make visible. A type with no case leaves the image unset, and an index
 * outside 1 to 5 shows no background.
 */
package com.ralleria.customer.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;

public class WelcomePageFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.welcome_bg1)
    View bg1;
    @BindView(R.id.welcome_bg2)
    View bg2;
    @BindView(R.id.welcome_bg3)
    View bg3;
    @BindView(R.id.welcome_bg4)
    View bg4;
    @BindView(R.id.welcome_bg5)
    View bg5;

    /**
     * Defaults give a country page at index 1 when no factory sets the fields.
     */
    private String pageType = "country";
    private int pageIndex = 1;

    /**
     * Each factory differs only in the type string it sets; the index is passed through unchanged.
     */
    public static WelcomePageFragment newCustomerPage(int index) {
        WelcomePageFragment replacementInstance = new WelcomePageFragment();
        replacementInstance.pageType = "new_customer";
        replacementInstance.pageIndex = index;
        return replacementInstance;
    }

    public static WelcomePageFragment travelPage(int index) {
        WelcomePageFragment replacementInstance = new WelcomePageFragment();
        replacementInstance.pageType = "travel";
        replacementInstance.pageIndex = index;
        return replacementInstance;
    }

    public static WelcomePageFragment countryPage(int index) {
        WelcomePageFragment replacementInstance = new WelcomePageFragment();
        replacementInstance.pageType = "country";
        replacementInstance.pageIndex = index;
        return replacementInstance;
    }

    public static WelcomePageFragment marketPage(int index) {
        WelcomePageFragment replacementInstance = new WelcomePageFragment();
        replacementInstance.pageType = "market";
        replacementInstance.pageIndex = index;
        return replacementInstance;
    }

    public static WelcomePageFragment merchantPage(int index) {
        WelcomePageFragment replacementInstance = new WelcomePageFragment();
        replacementInstance.pageType = "merchant";
        replacementInstance.pageIndex = index;
        return replacementInstance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.we_indicator_default;
    }

    @Override
    protected void initView() {
        // Stays -1 when the type matches no case, and then the next switch sets no image.
        int pageResId = -1;
        switch (pageType) {
            case "country":
                pageResId = R.drawable.welcome_country;
                break;
            case "new_customer":
                pageResId = R.drawable.welcome_new_customer;
                break;
            case "merchant":
                pageResId = R.drawable.welcome_merchant;
                break;
            case "market":
                pageResId = R.drawable.welcome_market;
                break;
            case "travel":
                pageResId = R.drawable.welcome_travel;
                break;
        }
        // Each matching case sets the same resource it matched, so the net effect is setting the
        // image to the mapped drawable.
        switch (pageResId) {
            case R.drawable.welcome_country:
                image.setImageResource(pageResId);
                break;
            case R.drawable.welcome_new_customer:
                image.setImageResource(pageResId);
                break;
            case R.drawable.welcome_merchant:
                image.setImageResource(pageResId);
                break;
            case R.drawable.welcome_market:
                image.setImageResource(pageResId);
                break;
            case R.drawable.welcome_travel:
                image.setImageResource(pageResId);
                break;
        }
        // Only one background becomes visible; for example travelPage(5) shows bg5, and the others
        // keep the visibility they have in the layout.
        switch (pageIndex) {
            case 1:
                bg1.setVisibility(View.VISIBLE);
                break;
            case 2:
                bg2.setVisibility(View.VISIBLE);
                break;
            case 3:
                bg3.setVisibility(View.VISIBLE);
                break;
            case 4:
                bg4.setVisibility(View.VISIBLE);
                break;
            case 5:
                bg5.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
