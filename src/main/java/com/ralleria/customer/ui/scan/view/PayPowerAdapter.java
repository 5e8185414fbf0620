/*
 * Shows payment types as a single-choice list of radio rows and tells a listener which type and
 * price is chosen. payTypes holds the data and initDatas replaces it whole; choosePosition holds
 * the index of the checked row. Checking a row moves choosePosition, rebinds the previously
 * checked row so its button clears, and reports the new type and price. getChoosePosition turns
 * the chosen index into the pay type that callers submit.
 */
package com.ralleria.customer.ui.scan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PayPowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<XddPayType> payTypes;
    /**
     * Index into payTypes, starting at 0 so the first row binds as checked. Both getChoosePosition
     * and the check listener treat -1 as no choice.
     */
    private int choosePosition = 0;

    /**
     * Stays true until the first bind that finds a listener set.
     */
    private boolean isSystemChoose = true;
    private PaymentChooseListener onPaymentChooseListener;

    public PayPowerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        payTypes = new ArrayList<>();
    }

    // Returns the pay type of the chosen item, or -1 when none is chosen.
    public int getChoosePosition() {
        // Example: with types [type 2, type 0] and choosePosition 1, this returns 0. With an empty
        // list and choosePosition 0, it returns -1 because 0 >= size 0.
        if (choosePosition == -1 || choosePosition >= payTypes.size()) {
            return -1;
        }
        return payTypes.get(choosePosition).getType();
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    public void initDatas(List<XddPayType> datas) {
        // A null list leaves the current rows as they are; a non-null one replaces them and
        // redraws every row.
        if (datas != null) {
            payTypes.clear();
            payTypes.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PowerPaymentViewHolder(layoutInflater.inflate(R.layout.item_power_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final XddPayType payType = payTypes.get(position);
        PowerPaymentViewHolder powerPaymentViewHolder = (PowerPaymentViewHolder) holder;
        powerPaymentViewHolder.mPaymentName.setText(payType.getName());
        // Reset first because row views are reused; only a type 0 row turns the label back on.
        powerPaymentViewHolder.mLable.setVisibility(View.INVISIBLE);
        if (payType.getType() == 0) {
            powerPaymentViewHolder.mLogo.setImageResource(R.drawable.ic_pay_points_logo);
            powerPaymentViewHolder.mLable.setVisibility(View.VISIBLE);
        } else if (payType.getType() == 2) {
            powerPaymentViewHolder.mLogo.setImageResource(R.drawable.ic_payment_alipay_small);
        } else if (payType.getType() == 1){
            powerPaymentViewHolder.mLogo.setImageResource(R.drawable.ic_pay_points_logo_logo);
        }
        // The listener is replaced before setChecked below, so that call fires this row's listener
        // and not one left on a reused view for another position.
        powerPaymentViewHolder.mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int oldPosition = choosePosition;
                    choosePosition = position;
                    // Reports only on a real move from another row. Re-checking the same row, as
                    // happens during a rebind, reports nothing. notifyItemChanged rebinds the old
                    // row, whose setChecked(false) then clears its button.
                    if (oldPosition != -1 && oldPosition != choosePosition) {
                        notifyItemChanged(oldPosition);

                        if (onPaymentChooseListener != null) {
                            onPaymentChooseListener.onPaymentSelected(payType.getType(), payType.getPrice());
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // With choosePosition 1, row 1 binds checked and the others unchecked. For row 1, the
        // listener above sees old == new and reports nothing.
        powerPaymentViewHolder.mCheck.setChecked(choosePosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping anywhere on the row acts like tapping its radio button; tapping the row
                // already chosen does nothing.
                if (position != choosePosition) {
                    ((PowerPaymentViewHolder) holder).mCheck.setChecked(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The first bound item reports the initial choice once.
        if (isSystemChoose && onPaymentChooseListener != null) {
            // Cleared before the call, so the report happens once per adapter for whichever row
            // binds first.
            isSystemChoose = false;
            onPaymentChooseListener.onPaymentSelected(payType.getType(), payType.getPrice());
        }
    }

    /**
     * Its four view fields are filled by ButterKnife.bind from the inflated row.
     */
    public class PowerPaymentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mLogo;
        @BindView(R.id.payment_label)
        ImageView mLable;
        @BindView(R.id.name)
        TextView mPaymentName;
        @BindView(R.id.check)
        RadioButton mCheck;

        public PowerPaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PaymentChooseListener {
        /**
         * Receives the type and price of the chosen XddPayType.
         */
        void onPaymentSelected(int type, float amount);
    }

    public void setOnPaymentChooseListener(PaymentChooseListener listener) {
        // The initial report needs a listener; if it is set later, the next bind after that makes
        // the report.
        this.onPaymentChooseListener = listener;
    }
}
