/*
 * Binds and releases the nine view fields of SearchFoodAdapter.MenuViewHolder. The constructor
 * looks up each view by id in the row view and stores it in the holder, and unbind sets every one
 * of those fields back to null. An instance can be unbound only once, because a second unbind
 * throws.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.ralleria.customer.widget.AmountView;
import com.ralleria.customer.widget.ShapedImageView;

public class SearchFoodAdapter$MenuViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder being filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SearchFoodAdapter.MenuViewHolder target;

    @UiThread
    public SearchFoodAdapter$MenuViewHolder_ViewBinding( SearchFoodAdapter.MenuViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.mFoodImg = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'mFoodImg'", ShapedImageView.class);
        target.mFoodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'mFoodName'", TextView.class);
        target.mFoodDetail = Utils.findRequiredViewAsType(source, R.id.food_detail, "field 'mFoodDetail'", TextView.class);
        target.mFoodGroupPrice = Utils.findRequiredViewAsType(source, R.id.food_group_price, "field 'mFoodGroupPrice'", TextView.class);
        target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.food_price, "field 'mFoodPrice'", TextView.class);
        target.mSelectFood = Utils.findRequiredViewAsType(source, R.id.select_food, "field 'mSelectFood'", AmountView.class);
        target.mSelectSpec = Utils.findRequiredViewAsType(source, R.id.select_spec, "field 'mSelectSpec'", TextView.class);
        target.actDesc = Utils.findRequiredViewAsType(source, R.id.act_desc, "field 'actDesc'", TextView.class);
        target.actLimit = Utils.findRequiredViewAsType(source, R.id.act_limit, "field 'actLimit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchFoodAdapter.MenuViewHolder target = this.target;
        // A second unbind on the same instance stops here, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFoodImg = null;
        target.mFoodName = null;
        target.mFoodDetail = null;
        target.mFoodGroupPrice = null;
        target.mFoodPrice = null;
        target.mSelectFood = null;
        target.mSelectSpec = null;
        target.actDesc = null;
        target.actLimit = null;
    }
}
