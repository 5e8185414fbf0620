/*
 * Renders a list of delivery-fee discount options, each with a checked or unchecked icon, a title,
 * an optional subtitle and text columns, and a tips block. The tips block is either shown whole or
 * cut to one line with a more-info control. The selected option is the one whose id equals
 * chooseId, which callers set through the constructor or setChooseId. convert compares that id for
 * each row, then hands the row to bindContent for its text. Several child views are registered for
 * child clicks, so whoever listens on the adapter handles those taps.
 */
package com.ralleria.customer.ui.order.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;

import java.util.Optional;

import java.util.List;

public class ChooseDeliveryFeeAdapter extends BaseQuickAdapter<DeliveryFeeDiscountBean.DataDTO, BaseViewHolder> {

    /**
     * -1 means no selection as long as no item has id -1; the single-argument constructor leaves
     * it at this value.
     */
    private int chooseId = -1;

    public ChooseDeliveryFeeAdapter(int layoutResId, List<DeliveryFeeDiscountBean.DataDTO> data, int chooseId) {
        super(layoutResId, data);
        this.chooseId = chooseId;
    }

    public ChooseDeliveryFeeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only changes the field; rows show the new selection the next time they are bound.
     */
    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryFeeDiscountBean.DataDTO item) {
        int id = this.chooseId;
        // Only a row whose id equals chooseId gets ic_checked; every other row gets ic_checking,
        // which means all rows when chooseId is -1 and no id is -1.
        if (id == item.getId()) {
            holder.setImageResource(R.id.iv_discount_chooser, R.drawable.ic_checked);
        } else {
            holder.setImageResource(R.id.iv_discount_chooser, R.drawable.ic_checking);
        }
        bindContent(holder, item);
    }

    private void bindContent(BaseViewHolder holder, DeliveryFeeDiscountBean.DataDTO item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_discount_title, item.getTitle());
        // The subtitle view is kept only when there is subtitle text, yet the text is set either
        // way.
        holder.setGone(R.id.tv_discount_sub_title, !TextUtils.isEmpty(item.getSub_title()));
        holder.setText(R.id.tv_discount_sub_title, item.getSub_title());
        if (item.getText_one() != null && !TextUtils.isEmpty(item.getText_one().getText())) {
            holder.setGone(R.id.tv_discount_column_one, true);
            //column one
            holder.setText(R.id.tv_discount_column_one, item.getText_one().getText());
        } else {
            holder.setGone(R.id.tv_discount_column_one, false);
        }
        //column two
        if (item.getText_two() != null && !TextUtils.isEmpty(item.getText_two().getText())) {
            holder.setGone(R.id.tv_discount_column_two, true);
            holder.setText(R.id.tv_discount_column_two, item.getText_two().getText());
        } else {
            holder.setGone(R.id.tv_discount_column_two, false);
        }
        holder.setText(R.id.tv_discount_more_info, item.getMore_info());
        StringBuilder builder = new StringBuilder();
        // Null tips skip this block entirely, leaving builder empty so the detail view is cleared
        // below.
        Optional.ofNullable(item.getTips()).ifPresent(tips -> {
            TextView tvDiscountInstructions = holder.getView(R.id.tv_discount_instructions);
            // A single tip may wrap freely, and the more-info text and arrow are hidden; any other
            // count, zero included, truncates to one line and shows the expand controls.
            if (tips.size() == 1) {
                tvDiscountInstructions.setMaxLines(Integer.MAX_VALUE);
                holder.setGone(R.id.tv_discount_more_info, false);
                holder.setGone(R.id.iv_discount_more_info_arrow, false);
            } else {
                tvDiscountInstructions.setMaxLines(1);
                holder.setGone(R.id.tv_discount_more_info, true);
                holder.setGone(R.id.iv_discount_more_info_arrow, true);
                holder.addOnClickListener(R.id.ll_discount_more_info);
            }
            // Joins the tips with a newline between them and none at the end: tips a, b and c give
            // a, newline, b, newline, c.
            for (int i = 0; i < tips.size(); i++) {
                if (i < tips.size() - 1) {
                    builder.append(tips.get(i));
                    builder.append("\n");
                } else {
                    builder.append(tips.get(i));
                }
            }
        });
        //Instructions
        if (item.getTips() != null && item.getTips().size() > 0) {
            holder.setText(R.id.tv_discount_instructions, item.getTips().get(0));
        }
        // The detail view always receives the full join, which is empty when tips are null or
        // empty.
        holder.setText(R.id.tv_discount_instructions_detail, builder.toString());
        // expand view
        holder.setGone(R.id.layoutContent, !item.isOpenContentDetailView());
        holder.setGone(R.id.layoutOpenContent, item.isOpenContentDetailView());
        holder.addOnClickListener(R.id.iv_discount_more_info_arrow)
                .addOnClickListener(R.id.rl_discount_content)
                .addOnClickListener(R.id.cl_discount_container);
    }

}
