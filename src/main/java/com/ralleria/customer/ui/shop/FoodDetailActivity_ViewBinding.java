/*
 * Binds FoodDetailActivity's @BindView fields and its back-button click in the way ButterKnife
 * does. The constructor looks up each required view in the source view, casts it to the field's
 * type and assigns it to the activity, then routes back-button clicks to the activity's onClick.
 * unbind reverses this by nulling every bound field and detaching the click listener.
 */
package com.ralleria.customer.ui.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.widget.AmountView;
import com.ralleria.customer.widget.banner.FixBanner;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private FoodDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewBackButton;

    @UiThread
    public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.foodImg = Utils.findRequiredViewAsType(source, R.id.img_food_image, "field 'foodImg'", FixBanner.class);
        target.foodDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_detail_price, "field 'foodDetailPrice'", TextView.class);
        target.foodDetailName = Utils.findRequiredViewAsType(source, R.id.txt_food_detail_name, "field 'foodDetailName'", TextView.class);
        target.foodDetailDesc = Utils.findRequiredViewAsType(source, R.id.txt_food_detail_desc, "field 'foodDetailDesc'", TextView.class);
        target.foodDetailShopCart = Utils.findRequiredViewAsType(source, R.id.food_detail_shop_cart, "field 'foodDetailShopCart'", ShopCart.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.txt_food_price, "field 'price'", TextView.class);
        target.foodCountSelector = Utils.findRequiredViewAsType(source, R.id.amount_view_food_count, "field 'foodCountSelector'", AmountView.class);
        target.btnSelectSpec = Utils.findRequiredViewAsType(source, R.id.btn_select_specification, "field 'btnSelectSpec'", TextView.class);
        target.actDesc = Utils.findRequiredViewAsType(source, R.id.txt_act_desc, "field 'actDesc'", TextView.class);
        target.actLimitDesc = Utils.findRequiredViewAsType(source, R.id.txt_act_limit_desc, "field 'actLimitDesc'", TextView.class);
        // Bound as a plain View because the activity only changes its visibility.
        target.layoutActDesc = Utils.findRequiredView(source, R.id.layout_act_desc, "field 'layoutActDesc'");
        target.shopMarkText = Utils.findRequiredViewAsType(source, R.id.txt_shop_mark, "field 'shopMarkText'", TextView.class);
        target.mBusinessTips = Utils.findRequiredViewAsType(source, R.id.txt_business_tips, "field 'mBusinessTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        viewBackButton = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // so one tap triggers one onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Calling unbind a second time throws IllegalStateException, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        FoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.foodImg = null;
        target.foodDetailPrice = null;
        target.foodDetailName = null;
        target.foodDetailDesc = null;
        target.foodDetailShopCart = null;
        target.price = null;
        target.foodCountSelector = null;
        target.btnSelectSpec = null;
        target.actDesc = null;
        target.actLimitDesc = null;
        target.layoutActDesc = null;
        target.shopMarkText = null;
        target.mBusinessTips = null;

        // Removes the listener so the view no longer holds the activity through it.
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
