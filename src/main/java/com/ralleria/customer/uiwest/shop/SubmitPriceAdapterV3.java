/*
 * Renders an order's fee breakdown as a list, picking one of three row layouts from each OrderFees
 * item's type. Plain rows show a name and fee text. Type 1 rows also handle descriptions,
 * struck-through original prices and coupon states. For style type 1 they add a horizontal strip
 * of tip options parsed from the item's JSON data. Tip taps become a selection and a fee change
 * that are passed to a DeliveryTipListener, which is read at tap time, so while it is null fee
 * changes are dropped.
 */
package com.ralleria.customer.uiwest.shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.DeliveryPromotionExposureTrackBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.ui.order.adapter.TipOptionAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.util.List;

public class SubmitPriceAdapterV3 extends BaseMultiItemQuickAdapter<OrderCalc.OrderFees, BaseViewHolder> {

    private String currencySymbol = "$";
    private DeliveryTipListener deliveryTipListener;

    public void setDeliveryTipListener(DeliveryTipListener deliveryTipListener) {
        this.deliveryTipListener = deliveryTipListener;
    }

    /**
     * Types 0 and 2 share the type01 layout and differ only in binding; the currencySymbol passed
     * here replaces the "$" default and prefixes every formatted tip amount.
     */
    public SubmitPriceAdapterV3(String currencySymbol, List<OrderCalc.OrderFees> list) {
        super(list);
        addItemType(0, R.layout.item_submit_price_type01);
        addItemType(1, R.layout.item_submit_price_type02);
        addItemType(2, R.layout.item_submit_price_type01);
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCalc.OrderFees item) {
        switch (item
                .getItemType()) {
            case 0:
                bindDeliveryFeeTypeData(helper, item);
                break;
            case 1:
                bindOtherTypeData(helper, item);
                break;
            case 2:
                bindNewUserData(helper, item);
                break;
        }
    }

    /**
     * The exposure event fires on every bind, so a row scrolled back into view reports it again.
     */
    private void bindDeliveryFeeTypeData(BaseViewHolder helper, OrderCalc.OrderFees item) {
        helper.setText(R.id.tv_group, item.name);
        helper.setText(R.id.tv_fee, item.fee_text);
        helper.addOnClickListener(R.id.tv_fee);

        CommonTrackAPI.getTrackInstance().getSourceService().deliveryPromotionExposure(new DeliveryPromotionExposureTrackBean());
    }

    private void bindNewUserData(BaseViewHolder helper, OrderCalc.OrderFees item) {
        helper.setText(R.id.tv_group, item.name);
        helper.setText(R.id.tv_fee, item.fee_text);
    }


    /**
     * Each view is shown or hidden on every path because a recycled holder may carry state from
     * another fee item.
     */
    private void bindOtherTypeData(BaseViewHolder helper, OrderCalc.OrderFees item) {

        // A style_type of -110 shows only the plus_price_fl block and skips the rest of the
        // binding.
        if (item.style_type == -110) {
            helper.setGone(R.id.plus_price_fl, true);
            helper.setGone(R.id.price_fl, false);
            return;
        }
        helper.setGone(R.id.plus_price_fl, false);
        helper.setGone(R.id.price_fl, true);





        helper.setText(R.id.tv_title, item.name);

        helper.setText(R.id.tv_desc, item.desc);
        // Fee text starting with a minus sign, such as "-$2.00", gets a different colour from
        // charges; coupon rows may override it below.
        helper.setTextColor(R.id.tv_price, ColorUtils.parseColor(item.fee_text.startsWith("-") ? "#FF4D4F" : "#1c1c1e"));

        // The original price is blanked when it equals the current fee, so a struck-through price
        // appears only when the two differ.
        helper.setText(R.id.tv_old_price, TextUtils.equals(item.org_fee_text, item.fee_text) ? "" : item.org_fee_text);

        TextView tv = helper.getView(R.id.tv_old_price);
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);



        helper.setGone(R.id.ll_easi_plus, item.getStyleType() == 2);
        // iv_line shows when there is a tip but no description, tv_tips when both exist, and
        // neither shows without a tip.
        helper.setGone(R.id.iv_line, !TextUtils.isEmpty(item.tip) && TextUtils.isEmpty(item.desc));
        helper.addOnClickListener(R.id.iv_line);

        helper.setGone(R.id.tv_desc, !TextUtils.isEmpty(item.desc));

        helper.setGone(R.id.tv_tips, !TextUtils.isEmpty(item.tip) && !TextUtils.isEmpty(item.desc));
        helper.addOnClickListener(R.id.tv_tips);



        if(TextUtils.equals(item.key, "coupon") || TextUtils.equals(item.key, "merchant_coupon")) {
            // A JSON null here means no usable coupon. With count 0 the price is blank when
            // easi_plus_tips is set, otherwise the "none" string. A nonzero count is formatted
            // into a string. Either way the text takes the c_BF0905 colour.
            if(item.data instanceof JsonNull) {
                // none useable coupon
                if(item.count == 0) {
                    if(!TextUtils.isEmpty(item.easi_plus_tips)) {
                        helper.setText(R.id.tv_price, "");
                    }else {
                        helper.setText(R.id.tv_price, mContext.getString(R.string.H_JP_none));
                    }
                } else {
                    helper.setText(R.id.tv_price, mContext.getString(R.string.H_JP_yenByArgument, "" + item.count));
                }

                helper.setTextColor(R.id.tv_price, mContext.getColor(R.color.c_BF0905));
            } else { // useable exist
                helper.setText(R.id.tv_price, item.fee_text);
            }
        } else {
            helper.setText(R.id.tv_price, item.fee_text);
        }


        if(TextUtils.equals(item.key, "coupon") && !TextUtils.isEmpty(item.easi_plus_tips)) {
            helper.setGone(R.id.ll_plus_tips, true);
            helper.setText(R.id.tv_plus_tips, item.easi_plus_tips);
        } else {
            helper.setGone(R.id.ll_plus_tips, false);
        }


        // A holder recycled from a tip row still has its tip adapter attached, so every other
        // style detaches it and hides the list.
        if(item.getStyleType() != 1) {
            ((RecyclerView)helper.getView(R.id.rv_list)).setAdapter(null);
            helper.setGone(R.id.rv_list, false);

        }

        if (item.getStyleType() == 1) {

            RecyclerView rv = helper.getView(R.id.rv_list);
            rv.setVisibility(View.VISIBLE);
            LinearLayoutManager lm = new LinearLayoutManager(mContext);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(lm);
            // Adding the divider only once keeps repeated binds of the same RecyclerView from
            // stacking dividers.
            if (rv.getItemDecorationCount() == 0) {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
                dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_item_bill_tip));
                rv.addItemDecoration(dividerItemDecoration);
            }

            // For a tip row, data must parse to an OrderFeeTip with a non-null item list, since
            // its size is read directly below.
            OrderCalc.OrderFeeTip orderFeeTip = new Gson().fromJson(item.data, OrderCalc.OrderFeeTip.class);
            TipOptionAdapter tipAdapter = new TipOptionAdapter(item.key, currencySymbol, orderFeeTip.is_required);

            // A remembered selection replaces default_select only when it is a valid index. With
            // three options, lastSel 2 becomes the default, while 3 or -1 leaves the server value.
            if (tipAdapter.getLastSel() >= 0 && orderFeeTip.item.size() > tipAdapter.getLastSel()) {
                orderFeeTip.default_select = tipAdapter.getLastSel();
            }


            // If the remembered option is the custom one and a positive amount was remembered,
            // that amount is restored as fee and value and the option is marked as entered.
            if (tipAdapter.getLastFee() > 0 && tipAdapter.getLastSel() >= 0 && tipAdapter.getLastSel() < orderFeeTip.item.size() && orderFeeTip.item.get(tipAdapter.getLastSel()).is_customize) {
                orderFeeTip.item.get(tipAdapter.getLastSel()).isInput = true;
                orderFeeTip.item.get(tipAdapter.getLastSel()).fee = tipAdapter.getLastFee();
                orderFeeTip.item.get(tipAdapter.getLastSel()).value = tipAdapter.getLastFee();
            }

            tipAdapter.bindToRecyclerView(rv);
            tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    OrderCalc.OrderFeeTipItem tip = tipAdapter.getItem(position);

                    // With a required tip, tapping the selected option does nothing, so the
                    // selection cannot be cleared; a custom option is exempt so its amount can
                    // change.
                    if (orderFeeTip.is_required && position == tipAdapter.getLastIndex() && !tip.is_customize) {
                        return;
                    }

                    // A custom option with no entered amount deselects itself when the tip is
                    // optional and it is already selected. Otherwise it asks the listener for an
                    // amount and returns before onTipItemClicked, and with no listener it falls
                    // through to that call.
                    if (tip.is_customize && !tip.isInput) {

                        if (!orderFeeTip.is_required && tip.isSelect) { // cancel tip if not required
                            helper.setText(R.id.tv_price, "");
                            if (deliveryTipListener != null) {
                                // fromFee is the previous option's fee, or 0 if none was selected.
                                deliveryTipListener.onTipFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, 0);
                                tip.tempFee = tip.fee;
                            }
                            tipAdapter.setLastIndex(position);

                        } else {
                            if (deliveryTipListener != null) {
                                deliveryTipListener.onCustomTipRequested(tipAdapter, position);
                                return;
                            }
                        }
                    } else {
                        if (orderFeeTip.is_required) {
                            helper.setText(R.id.tv_price, TextFormatUtils.formatFloatWithPrefix(currencySymbol, tip.fee));
                            // Re-tapping the selected custom option reports the move from its last
                            // reported amount, kept in tempFee, to its new fee.
                            if(tip.is_customize && tipAdapter.getLastIndex() == position ) {
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onTipFeeChanged(tip.tempFee, tip.fee);
                                    tip.tempFee = tip.fee;
                                }
                            } else {
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onTipFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, tip.fee);
                                    tip.tempFee = tip.fee;
                                }
                            }

                        } else {
                            // An optional tip toggles: tapping the selected option clears it and
                            // reports a change to 0, and tapping another reports old fee to new
                            // fee.
                            if (tipAdapter.getLastIndex() == position) {
                                helper.setText(R.id.tv_price, "");
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onTipFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, 0);
                                    tip.tempFee = tip.fee;
                                }
                            } else {
                                helper.setText(R.id.tv_price, TextFormatUtils.formatFloatWithPrefix(currencySymbol, tip.fee));
                                if (deliveryTipListener != null) {
                                    deliveryTipListener.onTipFeeChanged(tipAdapter.getLastIndex() < 0 ? 0 : tipAdapter.getItem(tipAdapter.getLastIndex()).fee, tip.fee);
                                    tip.tempFee = tip.fee;
                                }
                            }
                        }
                        // Resetting isInput sends the next tap on a custom option back through the
                        // amount request.
                        tip.isInput = false;
                        tipAdapter.setLastIndex(position);
                    }

                    if (deliveryTipListener != null) {
                        deliveryTipListener.onTipItemClicked(tip, item.key, tipAdapter.hasSelItem());
                    }

                }
            });


            tipAdapter.setNewData(orderFeeTip.item);

            int selIndex = orderFeeTip.default_select;
            if (selIndex >= 0 && selIndex < orderFeeTip.item.size()) {
                // The default option is chosen by simulating a tap after 100 ms, once its view
                // exists, so the listener gets the same calls as for a user tap. A missing view
                // throws and is only logged.
                helper.itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tipAdapter.getViewByPosition(orderFeeTip.default_select, R.id.item_tip_layout).callOnClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 100);
            }
        }

    }

    /**
     * In onTipFeeChanged, 0 on either side stands for no tip selected.
     */
    public interface DeliveryTipListener {
        void onTipItemClicked(OrderCalc.OrderFeeTipItem tip, String key, boolean isSel);

        void onTipFeeChanged(float fromFee, float toFee);

        void onCustomTipRequested(TipOptionAdapter tipAdapter, int position);
    }
}
