/*
 * Builds a delivery fee bill from a flat list in which each entry's item type picks both its
 * layout and its binder: totals and discounts, single detail lines, section titles and reason
 * blocks. A total of type actual_fee carries a nested list of sub lines, shown through
 * ContentDetailAdapter, that can be expanded and collapsed. initExpandOpen sets that expanded
 * state, and initItemRecycleView decides whether the row can toggle at all. Taps on the help icon
 * and on the container go to child clicks or to ExpandClickListener.
 */
package com.ralleria.customer.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.bean.DeliveryFeeDTO;

import java.util.Optional;

import java.util.List;

public class DeliveryFeeDetailAdapter extends BaseMultiItemQuickAdapter<DeliveryFeeDTO.DeliveryFeeTotalDTO, BaseViewHolder> {

    public DeliveryFeeDetailAdapter(List<DeliveryFeeDTO.DeliveryFeeTotalDTO> data) {
        super(data);
        // These numbers must match what each DeliveryFeeTotalDTO returns from getItemType, since
        // the base adapter picks the layout by that value.
        addItemType(0, R.layout.item_delivery_fee_detail);
        addItemType(1, R.layout.item_delivery_fee_detail_type_2);
        addItemType(2, R.layout.item_delivery_fee_detail_type_3);
        addItemType(3, R.layout.item_delivery_fee_detail_type_title);
        addItemType(4, R.layout.item_delivery_fee_detail_type_contant);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        int itemType = item.getItemType();
        // Types without a case, such as 2, keep whatever their layout shows on inflation.
        switch (itemType) {
            case 0:
                bindDeliveryFeeTotal(helper, item);
                break;
            case 1:
                bindDeliveryFeeDetail(helper, item);
                break;
            case 3:
                //title
                bindTitle(helper, item);
                break;
            case 4:
                bindContent(helper, item);
                break;
        }
    }


    /**
     * getReason must be non-null for these rows; only its data list may be null.
     */
    private void bindContent(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        helper.setText(R.id.tv_discount_title, item.getTitle());
        helper.setText(R.id.tv_leave_message_ts_content, item.getText_one());
        helper.setText(R.id.tv_discount_sub_title, item.getReason().getTitle());
        // joins the reason lines, one per row
        Optional.ofNullable(item.getReason().getData()).map(data -> {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (i < data.size() - 1) {
                    builder.append(data.get(i));
                    builder.append("\n");
                } else {
                    builder.append(data.get(i));
                }
            }
            // With data x and y this returns x, a newline, then y; a null data list skips setText,
            // so the view keeps its earlier text.
            return builder.toString();
        }).ifPresent(instructions -> helper.setText(R.id.tv_leave_message_ts, instructions));
    }

    private void bindTitle(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        helper.setText(R.id.tv_bill_title, item.getTitle());
    }

    private void bindDeliveryFeeDetail(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        helper.setText(R.id.tv_delivery_fee_item_name, item.getKey());
        helper.setText(R.id.tv_delivery_fee_item_quantity, item.getValue());

        // The help icon is shown only when the item has tips, but its click is registered in both
        // cases.
        helper.setGone(R.id.iv_helper, !TextUtils.isEmpty(item.getTips()));
        helper.addOnClickListener(R.id.iv_helper);

    }

    private void bindDeliveryFeeTotal(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        // Only the actual_fee total shows the primary row and may expand; any other type, null
        // included, is drawn as a discount line with no sub list and no collapse icon.
        if ("actual_fee".equals(item.getType())) {
            helper.setText(R.id.tv_delivery_fee_item_name, item.getKey());
            helper.setText(R.id.tv_delivery_fee_item_quantity, item.getValue());
            helper.setGone(R.id.ll_delivery_fee_item, false);
            helper.setGone(R.id.ll_delivery_fee_item_two, true);
            // Starts expanded, before initItemRecycleView possibly collapses it again for an empty
            // sub list.
            initExpandOpen(helper, true);
            initItemRecycleView(helper, item);
        } else {
            helper.setText(R.id.tv_delivery_fee_discount_item_name, item.getKey());
            helper.setText(R.id.tv_delivery_fee_discount_item_discount_price, item.getValue());
            helper.setGone(R.id.ll_delivery_fee_item, true);
            helper.setGone(R.id.ll_delivery_fee_item_two, false);
            helper.setGone(R.id.ll_item_recycler_view, false);
            helper.setGone(R.id.iv_collapse, false);
        }
    }

    /**
     * isExist true expands the row, showing the container and the recycler with the collapse icon
     * set to ic_not_bill_arrow_down; false hides both and uses ic_bill_expanded.
     */
    final void initExpandOpen(BaseViewHolder helper, boolean isExist) {
        View recyclerView = helper.getView(R.id.recycler);
        helper.setGone(R.id.ll_item_recycler_view, !isExist);
        helper.setBackgroundRes(R.id.iv_collapse, !isExist ? R.drawable.ic_bill_expanded : R.drawable.ic_not_bill_arrow_down);
        recyclerView.setVisibility(isExist ? View.VISIBLE : View.GONE);
    }

    private void initItemRecycleView(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO item) {
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.recycler);
        Optional<List<DeliveryFeeDTO.DeliveryFeeTotalDTO.SubDTO>> subDTOS = Optional.ofNullable(item.getSub());
        // map and orElseGet act as an if and else here; their return values are discarded.
        subDTOS.filter(values -> !values.isEmpty()).map(values -> {
            helper.setGone(R.id.iv_collapse, true);
            // A fresh ContentDetailAdapter is attached on every bind, so the nested list always
            // holds this item's sub lines.
            recyclerView.setAdapter(new ContentDetailAdapter(R.layout.item_original_fee_normal, item.getSub()));
            helper.addOnClickListener(R.id.llContainer);
            // A view keeps one click listener, so ExpandClickListener, set after
            // addOnClickListener, is the one that handles taps on llContainer.
            helper.setOnClickListener(R.id.llContainer, new ExpandClickListener(DeliveryFeeDetailAdapter.this, helper));
            return this;
        }).orElseGet(() -> {
            helper.setGone(R.id.iv_collapse, false);
            initExpandOpen(helper, false);
            // Clearing the listener stops a recycled row from reacting to taps when this item has
            // nothing to expand.
            helper.setOnClickListener(R.id.llContainer, null);
            return null;
        });
    }

    /**
     * Plain key and value rows for the sub lines inside an expandable total.
     */
    public static class ContentDetailAdapter extends BaseQuickAdapter<DeliveryFeeDTO.DeliveryFeeTotalDTO.SubDTO, BaseViewHolder> {

        public ContentDetailAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<DeliveryFeeDTO.DeliveryFeeTotalDTO.SubDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliveryFeeDTO.DeliveryFeeTotalDTO.SubDTO item) {
            helper.setText(R.id.tv_delivery_fee_item_name, item.getKey());
            helper.setText(R.id.tv_delivery_fee_item_quantity, item.getValue());
        }
    }
}
