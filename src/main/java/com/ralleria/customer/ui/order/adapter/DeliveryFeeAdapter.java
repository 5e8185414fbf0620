/*
 * Shows fee detail lines as rows of key, value and an optional tip, colouring the value red when
 * it starts with a minus sign. Each row's DeliveryFeeViewHolder binds its three text fields
 * through ButterKnife when it is built, and convert fills them for each item.
 */
package com.ralleria.customer.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Distance;

import java.util.List;

public class DeliveryFeeAdapter extends BaseQuickAdapter<Distance.FeeDetailBean, DeliveryFeeAdapter.DeliveryFeeViewHolder> {

    public class DeliveryFeeViewHolder extends BaseViewHolder {
        @BindView(R.id.promo_title)
        TextView mTitle;
        @BindView(R.id.promo_price)
        TextView mDetail;
        @BindView(R.id.promo_intro)
        TextView mIntro;

        public DeliveryFeeViewHolder(View itemView) {
            super(itemView);
            // Binding here fills mTitle, mDetail and mIntro before convert can touch them.
            ButterKnife.bind(this, itemView);
        }
    }


    public DeliveryFeeAdapter(int layoutResId, @Nullable List<Distance.FeeDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DeliveryFeeViewHolder holder, Distance.FeeDetailBean item) {
        holder.mTitle.setText(item.getKey());
        holder.mDetail.setText(item.getValue());
        // Only the first character is checked: -2.00 is red, while 2.00, an empty value or null
        // use discountDescColor; both branches set a colour because a recycled holder keeps the
        // last one it was given.
        if (!TextUtils.isEmpty(item.getValue()) && item.getValue().startsWith("-")) {
            holder.mDetail.setTextColor(holder.mDetail.getContext().getColor(R.color.red));
        } else {
            holder.mDetail.setTextColor(holder.mDetail.getContext().getColor(R.color.discountDescColor));
        }
        // Empty or null tips hide the intro; the old text stays in the hidden view until a later
        // tip replaces it.
        if (!TextUtils.isEmpty(item.getTip())) {
            holder.mIntro.setText(item.getTip());
            holder.mIntro.setVisibility(View.VISIBLE);
        } else {
            holder.mIntro.setVisibility(View.GONE);
        }
    }

}
