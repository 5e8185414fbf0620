/*
 * Butterknife binding for RateShopFragment. The constructor looks up every view the fragment uses
 * in the inflated layout, casts it and stores it in the fragment's fields, and it wires the done
 * button to onActionClick. unbind reverses this by clearing those fields and the click listener,
 * so the fragment stops holding views once its layout is gone. Build the binding only after the
 * layout exists, and call unbind once per binding.
 */
package com.ralleria.customer.uiwest.rate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralleria.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import easi.customer.statelayout.StateLayout;

public class RateShopFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private RateShopFragment target;

    /**
     * Kept apart from target.done so that unbind can still remove the click listener after the
     * fragment's fields are cleared.
     */
    private View doneView;

    @UiThread
    public RateShopFragment_ViewBinding(final RateShopFragment target, View source) {
        this.target = target;

        target.uploadImg = Utils.findRequiredViewAsType(source, R.id.upload_img, "field 'uploadImg'", RecyclerView.class);
        target.ratingShop = Utils.findRequiredViewAsType(source, R.id.rating_shop, "field 'ratingShop'", StateFullRatingBar.class);
        target.ratingBag = Utils.findRequiredViewAsType(source, R.id.rating_bag, "field 'ratingBag'", StateFullRatingBar.class);
        target.ratingFood = Utils.findRequiredViewAsType(source, R.id.rating_food, "field 'ratingFood'", StateFullRatingBar.class);
        target.ratingShopTip = Utils.findRequiredViewAsType(source, R.id.rating_shop_tip, "field 'ratingShopTip'", TextView.class);
        target.ratingBagTip = Utils.findRequiredViewAsType(source, R.id.rating_bag_tip, "field 'ratingBagTip'", TextView.class);
        target.ratingFoodTip = Utils.findRequiredViewAsType(source, R.id.rating_food_tip, "field 'ratingFoodTip'", TextView.class);
        target.layoutRateBag = Utils.findRequiredView(source, R.id.layout_rate_bag, "field 'layoutRateBag'");
        target.layoutRateFood = Utils.findRequiredView(source, R.id.layout_rate_food, "field 'layoutRateFood'");
        target.layoutRateShop = Utils.findRequiredView(source, R.id.layout_rate_shop, "field 'layoutRateShop'");
        target.foodsRecycler = Utils.findRequiredViewAsType(source, R.id.foods_recycler, "field 'foodsRecycler'", RecyclerView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editText'", EditText.class);
        // The done view is looked up once, then used both as the field and as the click target.
        View view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onActionClick'");
        target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
        doneView = view;
        // The debouncing listener filters out rapid repeat taps, so onActionClick is not run twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick(v);
            }
        });
        // Views looked up without a type are stored as plain View, since the fragment only needs
        // to show, hide or lay them out.
        target.modifyTip = Utils.findRequiredView(source, R.id.modify_tip, "field 'modifyTip'");
        target.foodsView = Utils.findRequiredView(source, R.id.layout_rate_foods, "field 'foodsView'");
        target.replyView = Utils.findRequiredView(source, R.id.layout_shop_reply, "field 'replyView'");
        target.shopReply = Utils.findRequiredViewAsType(source, R.id.shop_reply, "field 'shopReply'", TextView.class);
        target.adjustView = Utils.findRequiredView(source, R.id.layout_dispute, "field 'adjustView'");
        target.adjustIcon = Utils.findRequiredViewAsType(source, R.id.dispute_icon, "field 'adjustIcon'", ImageView.class);
        target.adjustInfo = Utils.findRequiredViewAsType(source, R.id.tv_dispute_pro, "field 'adjustInfo'", TextView.class);
        target.hideName = Utils.findRequiredViewAsType(source, R.id.hide_name, "field 'hideName'", CheckBox.class);
        target.tags = Utils.findRequiredViewAsType(source, R.id.quick_tags, "field 'tags'", TagFlowLayout.class);
        target.dashGap = Utils.findRequiredView(source, R.id.dash_gap, "field 'dashGap'");
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and the field cleared before anything else, so a repeated call hits the
        // null check and throws instead of clearing twice.
        RateShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree so that it can
        // be garbage-collected.
        target.uploadImg = null;
        target.ratingShop = null;
        target.ratingBag = null;
        target.ratingFood = null;
        target.ratingShopTip = null;
        target.ratingBagTip = null;
        target.ratingFoodTip = null;
        target.layoutRateBag = null;
        target.layoutRateFood = null;
        target.layoutRateShop = null;
        target.foodsRecycler = null;
        target.avatar = null;
        target.name = null;
        target.desc = null;
        target.editText = null;
        target.done = null;
        target.modifyTip = null;
        target.foodsView = null;
        target.replyView = null;
        target.shopReply = null;
        target.adjustView = null;
        target.adjustIcon = null;
        target.adjustInfo = null;
        target.hideName = null;
        target.tags = null;
        target.dashGap = null;
        target.stateLayout = null;

        // Removing the listener stops the anonymous listener, which captures the fragment, from
        // being reached through the view.
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
