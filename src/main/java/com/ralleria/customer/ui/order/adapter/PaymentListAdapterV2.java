/*
 * Shows payment channels as rows in which exactly one entry is chosen. Its index, choosePosition,
 * is the selection state shared by binding, click handling and the getters. initDatas sorts the
 * given channels and appends them. Binding marks the chosen row and shows its transaction fee only
 * when the fee is positive. Tapping the check box of another row moves the selection, redraws the
 * old row and reports the new channel to the listener. The getters then read the channel at the
 * chosen index.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.utils.TextFormatUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentListAdapterV2 extends RecyclerView.Adapter<PaymentListAdapterV2.PaymentMethodViewHolder> {

    /**
     * Index into methodList of the selected row. It is 0 by default, so the first sorted channel
     * starts out selected; the getters and the click handler treat -1 as no selection.
     */
    private int choosePosition = 0;
    private List<PayMethod.Channel> methodList;
    OnPaymentChooseListener onPaymentChooseListener;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Currency prefix for the fee text. It is empty until setCurrency is called and is read at
     * bind time, so set it before rows are bound.
     */
    private String currency = "";

    public PaymentListAdapterV2(Context ct) {
        context = ct;
        mInflater = LayoutInflater.from(context);
        methodList = new ArrayList<>();
    }

    /**
     * 初始化数据
     */
    public void initDatas(List<PayMethod.Channel> data) {
        // Null input leaves the list unchanged. Collections.sort reorders the caller's list in
        // place by Channel's natural ordering. Entries are appended, so repeated calls add to the
        // list, and this method makes no notify call.
        if (data != null) {
            Collections.sort(data);
            methodList.addAll(data);
        }
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOnPaymentChooseListener(OnPaymentChooseListener listener) {
        this.onPaymentChooseListener = listener;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PaymentMethodViewHolder(mInflater.inflate(R.layout.lv_payment_item_v2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PayMethod.Channel payChannel = methodList.get(position);
        // A null or empty description or discount hides the view with GONE, so it takes no space
        // in the row.
        holder.mPaymentDescription.setVisibility(TextUtils.isEmpty(payChannel.desc) ? View.GONE : View.VISIBLE);
        holder.mPaymentDiscount.setVisibility(TextUtils.isEmpty(payChannel.discount) ? View.GONE : View.VISIBLE);
        holder.mPaymentDescription.setText(payChannel.desc);
        holder.mPaymentDiscount.setText(payChannel.discount);
        holder.mPaymentName.setText(payChannel.name);
        holder.mLogo.setImageResource(PaymentChannel.getDrawable(payChannel.pay_type));

        // The fee text is set on every row, but shown only under the conditions below. INVISIBLE
        // keeps its space in the layout.
        holder.mPaymentTFee.setText("+" + TextFormatUtils.formatDoubleWithPrefix(currency, payChannel.trans_fee));
        // Example: with choosePosition 0, a row at position 0 with trans_fee 1.5 shows the fee;
        // the same row at position 2, or with trans_fee 0, hides it.
        if (choosePosition == position && payChannel.trans_fee > 0) {
            holder.mPaymentTFee.setVisibility(View.VISIBLE);
        } else {
            holder.mPaymentTFee.setVisibility(View.INVISIBLE);
        }

        //设置选择框背景
        if (position == choosePosition) {
            holder.mCheck.setBackground(context.getDrawable(R.drawable.ic_check_on));
        } else {
            holder.mCheck.setBackground(context.getDrawable(R.drawable.ic_check_none));
        }

        // A fee tap is forwarded to the listener whether or not this row is selected.
        holder.mPaymentTFee.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onPaymentChooseListener != null) {
                    onPaymentChooseListener.onFeeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The handler captures position and payChannel from this bind. The tapped row updates its
        // own views at once, and the old row is redrawn through notifyItemChanged.
        holder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the row that is already selected only records the tracking event.
                if (position == choosePosition) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                holder.mCheck.setBackground(context.getDrawable(R.drawable.ic_check_on));
                if (payChannel.trans_fee > 0) {
                    holder.mPaymentTFee.setVisibility(View.VISIBLE);
                } else {
                    holder.mPaymentTFee.setVisibility(View.INVISIBLE);
                }
                int currPos = choosePosition;
                choosePosition = position;

                // Example: choosePosition 0 and a tap on position 2 give currPos 0, so row 0 is
                // redrawn and the listener gets channel 2's pay_type, pay_fee and tip texts. With
                // currPos -1, neither the redraw nor the callback happens.
                if (currPos != -1 && currPos != choosePosition) {
                    notifyItemChanged(currPos);
                    if (onPaymentChooseListener != null) {
                        onPaymentChooseListener.onPaymentChosen(payChannel.pay_type, payChannel.pay_fee, payChannel.tip_title, payChannel.tip_msg);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return methodList.size();
    }

    /**
     * 获取选中位置支付类型
     *
     * @return 支付类型
     */
    public int getChoosePosition() {
        // Returns the selected channel's pay_type, not the index. It returns -1 when nothing is
        // selected or the list is empty.
        if (choosePosition == -1) {
            return -1;
        }

        if (methodList != null && methodList.size() > 0) {
            return methodList.get(choosePosition).pay_type;
        }
        return -1;
    }

    /**
     * Same checks as above, but returns the selected channel's id.
     */
    public int getChoosePositionId() {
        if (choosePosition == -1) {
            return -1;
        }

        if (methodList != null && methodList.size() > 0) {
            return methodList.get(choosePosition).id;
        }
        return -1;
    }

    /**
     * This getter and the next three need a non-empty list and a valid choosePosition; otherwise
     * methodList.get throws.
     */
    public String getMethodName(){
        return methodList.get(choosePosition).name;
    }

    public double getFeeRate() {
        return methodList.get(choosePosition).trans_fee;
    }

    public double getActualPrice() {
        return methodList.get(choosePosition).pay_fee;
    }

    public int getPayId() {
        return methodList.get(choosePosition).id;
    }

    public int getPayType() {
        // Returns -1 for an empty list; otherwise returns the selected channel's pay_type.
        if (methodList.isEmpty()) {
            return -1;
        }
        return methodList.get(choosePosition).pay_type;
    }

    public String getClientId() {
        return "";
    }

    static
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_payment_item_logo)
        ImageView mLogo;
        @BindView(R.id.lv_payment_name)
        TextView mPaymentName;
        @BindView(R.id.lv_payment_item_desc)
        TextView mPaymentDescription;
        @BindView(R.id.lv_payment_item_discount)
        TextView mPaymentDiscount;
        @BindView(R.id.lv_payment_item_checked)
        RelativeLayout mCheck;
        @BindView(R.id.lv_payment_item_tfee)
        TextView mPaymentTFee;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onPaymentChosen receives the newly chosen channel's pay_type, pay_fee, tip title and tip
     * message. onFeeClick fires when the fee text is tapped.
     */
    public interface OnPaymentChooseListener {
        void onPaymentChosen(int paymentType, double fee, String tipTilte, String tipMsg);
        void onFeeClick();
    }

}
