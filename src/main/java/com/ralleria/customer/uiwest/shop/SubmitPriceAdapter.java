/*
 * RecyclerView adapter for the price rows (title and value) on the submit screen; values starting
 * with "-" get a highlight color and others black. A tip row expands into a horizontal option list
 * driven by a TipOptionAdapter built from the row's JSON. Clicks on options update the row's value
 * text and report the previous and new fee and the selection to a DeliveryTipListener, which must
 * be set for any of that to be reported. The default option is applied by simulating a click
 * shortly after binding.
 */
package com.ralleria.customer.uiwest.shop;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SubmitPriceAdapter extends BaseQuickAdapter<SubmitPriceAdapter.PriceItem, BaseViewHolder> {

    private DeliveryTipListener deliveryTipListener;
    /**
     * Prefix for formatted tip amounts; it falls back to "$" when the constructor gets null or
     * empty.
     */
    private String currencySymbol;

    public SubmitPriceAdapter(int layoutResId, String currencySymbol) {
        super(layoutResId);
        this.currencySymbol = "$";
        if (!TextUtils.isEmpty(currencySymbol))
            this.currencySymbol = currencySymbol;
    }

    public void setDeliveryTipListener(DeliveryTipListener deliveryTipListener) {
        this.deliveryTipListener = deliveryTipListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceItem item) {
        helper.setText(R.id.tv_fee_and_tip_title, item.getTitleText());
        helper.setText(R.id.tv_fee_and_tip_val, item.getValueText());
        helper.setTextColor(R.id.tv_fee_and_tip_val, item.value.startsWith("-") ? ColorUtils.parseColor("#FF4D4F") : Color.BLACK);

        // view type 110 is the tip row
        helper.setGone(R.id.rv_tip_item_list, item.viewType == 110);
        // Checked for null because getView finds no divider in layouts that lack it.
        if (helper.getView(R.id.view_price_item_line) != null)
            helper.setGone(R.id.view_price_item_line, item.viewType == 110);
        if (item.viewType == 110) {
            RecyclerView rvTipList = helper.getView(R.id.rv_tip_item_list);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rvTipList.setLayoutManager(manager);
            // Rows are recycled, so the divider is added only once per RecyclerView to avoid
            // stacking decorations.
            if (rvTipList.getItemDecorationCount() == 0) {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
                itemDecoration.setDrawable(mContext.getDrawable(R.drawable.bg_tip_divider));
                rvTipList.addItemDecoration(itemDecoration);
            }
            // A fresh OrderFeeTip is parsed on every bind, so changes to tip below do not persist
            // in item.feeTipJson.
            Gson gson = new Gson();
            OrderCalc.OrderFeeTip tip = gson.fromJson(item.feeTipJson, OrderCalc.OrderFeeTip.class);
            // When getLastSel() is within the option list it overrides the server's
            // default_select; lastSel 2 with 4 options makes option 2 the default.
            TipOptionAdapter tipAdapter = new TipOptionAdapter(item.tipTypeKey,currencySymbol,tip.is_required);
            if (tipAdapter.getLastSel() >= 0 && tip.item.size() > tipAdapter.getLastSel()) {
                tip.default_select = tipAdapter.getLastSel();
            }
            // A positive getLastFee() is restored only into a customizable option, which is marked
            // as entered and given that amount as fee and value.
            if (tipAdapter.getLastFee() > 0 && tipAdapter.getLastSel() >= 0 && tip.item.size() > tipAdapter.getLastSel()) {
                if (tip.item.get(tipAdapter.getLastSel()).is_customize) {
                    tip.item.get(tipAdapter.getLastSel()).isInput = true;
                    tip.item.get(tipAdapter.getLastSel()).fee = tipAdapter.getLastFee();
                    tip.item.get(tipAdapter.getLastSel()).value = tipAdapter.getLastFee();
                }
            }
            tipAdapter.bindToRecyclerView(rvTipList);
            tipAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderCalc.OrderFeeTipItem tipItem = tipAdapter.getItem(position);
                    // In a required group, tapping the already-selected fixed option does nothing.
                    // A custom option still proceeds.
                    if (tip.is_required && position == tipAdapter.getLastIndex() && !(tipItem.is_customize)) {
                       return;
                    }
                    // Covers a custom option with no entered amount. In an optional group, tapping
                    // it while selected clears the value and reports the previous fee going to 0.
                    // In every other case it calls onCustomizeTipClick and leaves the index
                    // unchanged.
                    if (tipItem.is_customize && !tipItem.isInput) {
                        if (!tip.is_required && tipItem.isSelect) {
                            helper.setText(R.id.tv_fee_and_tip_val, "");
                            if (deliveryTipListener != null) {
                                deliveryTipListener.onDeliveryFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, 0);
                                tipItem.tempFee = tipItem.fee;
                            }
                            tipAdapter.setLastIndex(position);
                        } else if (deliveryTipListener != null) {
                            deliveryTipListener.onCustomizeTipClick(tipAdapter, position);
                        }
                    } else {
                        // Required group: the value shows this fee. The reported previous fee is
                        // the custom option's tempFee when that option is re-tapped; otherwise it
                        // is the previously selected option's fee, or 0 when nothing was selected.
                        if (tip.is_required) {
                            helper.setText(R.id.tv_fee_and_tip_val, TextFormatUtils.formatPrefixedFloat(currencySymbol, tipItem.fee));
                            if (tipItem.is_customize && tipAdapter.getLastIndex() == position) {
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onDeliveryFeeChanged(tipItem.tempFee, tipItem.fee);
                                    tipItem.tempFee = tipItem.fee;
                                }
                            } else {
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onDeliveryFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, tipItem.fee);
                                    tipItem.tempFee = tipItem.fee;
                                }
                            }
                        } else {
                            // Optional group: re-tapping the current option clears the value and
                            // reports its fee going to 0. Tapping another option shows and reports
                            // its fee.
                            if (tipAdapter.getLastIndex() == position) {
                                helper.setText(R.id.tv_fee_and_tip_val, "");
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onDeliveryFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, 0);
                                    tipItem.tempFee = tipItem.fee;
                                }
                            } else {
                                helper.setText(R.id.tv_fee_and_tip_val, TextFormatUtils.formatPrefixedFloat(currencySymbol, tipItem.fee));
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onDeliveryFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, tipItem.fee);
                                    tipItem.tempFee = tipItem.fee;
                                }
                            }
                        }
                        // Clearing isInput sends the next tap on a custom option back to the entry
                        // path above.
                        tipItem.isInput = false;
                        tipAdapter.setLastIndex(position);
                    }
                    // Fires after every click that passes the first guard, custom-entry taps
                    // included.
                    if (deliveryTipListener != null) {
                        deliveryTipListener.onTipItemSelected(tipItem, item.tipTypeKey, tipAdapter.hasSelItem());
                    }
                }
            });
            tipAdapter.setNewData(tip.item);

            // Clicking the option's view after 100 ms runs the same listener path and fee
            // callbacks as a user tap. If no view is found by then, nothing is selected.
            if (tip.default_select >= 0 && tip.default_select < tip.item.size()) {
                helper.itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        View tipView = tipAdapter.getViewByPosition(tip.default_select, R.id.item_tip_layout);
                        if (tipView != null) {
                            tipView.callOnClick();
                        }
                    }
                }, 100);

            }
        }
    }

    /**
     * Receives the chosen option with the row's tipTypeKey and whether any option is selected, the
     * previous and new fee so totals can be adjusted, and requests to enter a custom amount.
     */
    public interface DeliveryTipListener {
        void onTipItemSelected(OrderCalc.OrderFeeTipItem tip, String tipTypeKey, boolean hasSelTip);

        void onDeliveryFeeChanged(float lastFee, float currentFee);

        void onCustomizeTipClick(TipOptionAdapter tipAdapter, int position);
    }

    /**
     * A row with viewType 110, feeTipJson and tipTypeKey becomes a tip row; any other row shows
     * only title and value. titleSpan, when set, replaces title. valueSpan has no setter here, so
     * value is normally used.
     */
    public static class PriceItem {
        private SpannableString titleSpan;
        private SpannableString valueSpan;
        public String title;
        public String value;
        public String subtitle;
        public int viewType = 0;
        public JsonObject feeTipJson;
        public String tipTypeKey;

        public SpannableString getTitleText() {
            if (titleSpan != null) {
                return titleSpan;
            }
            return SpannableString.valueOf(title);
        }

        /**
         * A null value is replaced with "" as a side effect, and convert relies on that for its
         * startsWith check.
         */
        public SpannableString getValueText() {
            if (valueSpan != null) {
                return valueSpan;
            }
            if (value == null) {
                value = "";
            }
            return SpannableString.valueOf(value);
        }

        public void setTitleSpan(SpannableString titleSpan) {
            this.titleSpan = titleSpan;
        }

        public PriceItem(String title, String val) {
            this.title = title;
            this.value = val;
        }

        public PriceItem(String title, String val, String subtitle) {
            this.title = title;
            this.value = val;
            this.subtitle = subtitle;
        }
    }
}
