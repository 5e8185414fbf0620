/*
 * Renders one shop card of the global cart: name, coupon tags, an optional coloured message, fee
 * totals, a checkout button enabled by can_order, and a nested list of the shop's food lines. The
 * nested RecyclerView gets its GlobalCartFoodAdapter and item click handler only the first time a
 * holder is bound. Later binds of the same holder only swap the data. Buttons and layouts on the
 * card are registered as child clicks, so the listener on this adapter decides what checkout,
 * discard and footer taps do.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartFoodItem;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartShop;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GlobalCartShopAdapter extends BaseQuickAdapter<GlobalCartShop, BaseViewHolder> {

    /**
     * Built once from the constructor's context and used to inflate every coupon tag.
     */
    LayoutInflater mInflater;

    public GlobalCartShopAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalCartShop item) {

        // When appAdapterStatus is false, a drawable from a raw resource id is drawn over the
        // whole card; true clears it.
        helper.itemView.setForeground(item.appAdapterStatus ? null : mContext.getDrawable(2131099987));
        helper.setText(R.id.tv_shop_name, item.shop_name);
        //coupon labels
        TagFlowLayout shopDetailHotList = helper.getView(R.id.shop_detail_hot_list);
        // Null and empty coupon lists both hide the tag row; otherwise a new TagAdapter is set on
        // each bind.
        if (item.coupons == null || item.coupons.size() == 0) {
            shopDetailHotList.setVisibility(View.GONE);
        } else {
            shopDetailHotList.setVisibility(View.VISIBLE);
            TagAdapter ta = new TagAdapter<String>(item.coupons) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_padding_hot, shopDetailHotList, false);
                    tv.setText(s);
                    // Fresh margin params replace the inflated ones, with 4dp on top and right and
                    // none on left and bottom, so the tags sit apart in the flow.
                    ViewGroup.MarginLayoutParams tvParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tvParams.setMargins(0, DimenUtils.dpToPx(mContext, 4), DimenUtils.dpToPx(mContext, 4), 0);
                    tv.setLayoutParams(tvParams);
                    return tv;
                }
            };
            shopDetailHotList.setAdapter(ta);
        }
        AppCompatTextView tv = helper.getView(R.id.tv_shop_global_cart_product_warning);
        // The message row depends only on shop_message being non-null; its text and both colours
        // come from that message's fields.
        tv.setVisibility(item.shop_message == null ? View.GONE : View.VISIBLE);
        if (item.shop_message != null) {
            tv.setText(item.shop_message.text);
            tv.setTextColor(ColorUtils.parseColor(item.shop_message.text_color));
            tv.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(item.shop_message.background_color)));
        }
        //totalFee
        helper.setGone(R.id.total_fee_original_layout, !item.disable_fee);
        helper.setGone(R.id.total_fee_discount_layout, !item.disable_fee);
        helper.setGone(R.id.tv_cart_promotion_tip_total, !item.disable_fee);

        //discount_fee
        helper.setGone(R.id.discount_layout, !TextUtils.isEmpty(item.discount_fee));
        helper.setText(R.id.tv_cart_promotion_total, item.discount_fee);

        //TOTAL
        helper.setGone(R.id.total_layout, !TextUtils.isEmpty(item.total_fee));
        helper.setText(R.id.tv_cart_price_total, item.total_fee);
        helper.setGone(R.id.tv_discount_already_applied, !TextUtils.isEmpty(item.total_fee_message));
        helper.setText(R.id.tv_discount_already_applied_content, "(" + item.total_fee_message);

        BaseButton tvToCheckout = helper.getView(R.id.tv_global_cart_to_checkout);
        // can_order alone decides whether checkout is enabled.
        tvToCheckout.setEnabled(item.can_order);

        //tv_shop_cannot_order_message
        helper.setGone(R.id.tv_shop_cannot_order_message, !TextUtils.isEmpty(item.cannot_order_message));
        helper.setText(R.id.tv_shop_cannot_order_message, item.cannot_order_message);

        RecyclerView shopRecyclerView = helper.getView(R.id.global_cart_shop_recycler);
        // A holder that already has an adapter is being rebound, so the existing
        // GlobalCartFoodAdapter takes the new items instead of rebuilding the list and its
        // listener.
        if (shopRecyclerView.getAdapter() != null) {
            GlobalCartFoodAdapter temp = (GlobalCartFoodAdapter) shopRecyclerView.getAdapter();
            temp.setNewData(item.items);
        } else {
            BaseQuickAdapter foodAdapter = new GlobalCartFoodAdapter(R.layout.item_global_cart_food);
            foodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // The item is read from the nested adapter at click time, so after
                        // setNewData it is the food line now shown, not one from the shop bound
                        // when the listener was made.
                        GlobalCartFoodItem item = (GlobalCartFoodItem) adapter.getItem(position);
                        // A shop_id of 0 opens nothing, so the click has no effect.
                        if (item.shop_id != 0) {
                            ShopNavigator.openShop(mContext, item.shop_id, 0);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The layout manager is set only here, together with the adapter, on the first bind of
            // this holder.
            shopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            shopRecyclerView.setAdapter(foodAdapter);
            foodAdapter.setNewData(item.items);
        }
        helper.addOnClickListener(R.id.tv_global_cart_to_checkout);
        helper.addOnClickListener(R.id.discard_cart);
        helper.addOnClickListener(R.id.global_cart_foot_layout);
        helper.addOnClickListener(R.id.global_cart_shop_recycler);
    }

}
