/*
 * A quantity selector for an option, with a minus view, a count shown with an "x" suffix and a
 * plus view. Plus taps run tryIncrease, which refuses at a fixed 99, at the merchant maximum or
 * when out of stock. Minus taps run tryClearAmount, which drops the amount straight to zero unless
 * a positive minimum blocks it. updateButtons toggles the minus view and count between VISIBLE and
 * INVISIBLE, so the layout keeps their space.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AmountViewWestOption extends FrameLayout implements View.OnClickListener {

    private View minusButton;
    private TextView countText;
    private View plusButton;
    private AmountChangeListener listener;
    private int amount = 0;
    private int minAmount = -1;
    private int maxAmount = -1;
    private int stock = 99;
    private int actLimit = -1;
    private int actStock = 0;
    private boolean hasAct = false;

    public AmountViewWestOption(Context context) {
        this(context, null);
    }

    public AmountViewWestOption(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountViewWestOption(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private boolean tryIncrease() {
        // The fixed ceiling counts only this view's amount; nothing from a cart is added here.
        if (amount == 99) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.order_item_upper_limit), Toast.LENGTH_SHORT);
            return false;
        }
        if (maxAmount > 0 && amount == maxAmount) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.over_this_merchant_limit, maxAmount), Toast.LENGTH_SHORT);
            return false;
        }
        if (amount >= stock && stock != -1) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.there_have_no_stock), Toast.LENGTH_SHORT);
            return false;
        }
        // Both activity checks only show toasts; the amount still increases after them.
        if (hasAct && amount > actStock) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_stock_limit), Toast.LENGTH_SHORT);
        }
        if (hasAct && amount > actLimit && actLimit > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_limit, actLimit, actLimit), Toast.LENGTH_SHORT);
        }
        amount++;
        updateCountText(true);
        return true;
    }

    private boolean tryDecrease() {
        if (minAmount > 0 && minAmount >= amount) {
            return false;
        }
        amount--;
        updateCountText(false);
        return true;
    }

    /**
     * Unlike tryDecrease, this resets to zero in one step: amount 3 with no minimum becomes 0,
     * while minAmount 2 and amount 2 refuses.
     */
    private boolean tryClearAmount() {
        if (minAmount > 0 && minAmount >= amount) {
            return false;
        }
        amount = 0;
        updateCountText(false);
        return true;
    }

    private void initViews() {
        View rootView = FrameLayout.inflate(getContext(), R.layout.layout_amount_view_west_option, null);
        minusButton = rootView.findViewById(R.id.btnMinus);
        minusButton.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the selector's width steady when the count appears.
        minusButton.setVisibility(INVISIBLE);
        plusButton = rootView.findViewById(R.id.btnPlus);
        plusButton.setOnClickListener(this);
        countText = rootView.findViewById(R.id.tvOptionCount);
        countText.setVisibility(INVISIBLE);
        addView(rootView);
    }

    private void updateCountText(boolean isIncrease) {
        countText.setText(amount + "x");
    }

    private void updateButtons(boolean isIncrease) {
        if (isIncrease) {
            minusButton.setVisibility(VISIBLE);
            countText.setVisibility(VISIBLE);
        } else {
            // Hides only when the amount is 0, the minus view is visible, and no positive minimum
            // has been reached; for example, minAmount 1 with amount 0 keeps it visible.
            if (!((minAmount > 0 && amount <= minAmount)
                    || amount != 0 || minusButton.getVisibility() != VISIBLE)) {
                minusButton.setVisibility(INVISIBLE);
                countText.setVisibility(INVISIBLE);
            }
        }
    }

    public void decreaseAndRefresh(){
        tryDecrease();
        updateButtons(false);
    }

    /**
     * Unlike the other stepper's reset this is public and requests no relayout.
     */
    public void reset(){
        amount = 0;
        minAmount = -1;
        maxAmount = -1;
        stock = 99;
        actLimit = -1;
        actStock = 0;
        hasAct = false;
        updateButtons(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlus:
                if (tryIncrease()) {
                    updateButtons(true);
                    if (listener != null) {
                        listener.onAmountChanged(amount, true);
                    }
                }
                break;
            case R.id.btnMinus:
                // Captured before clearing so the listener gets the amount that was removed rather
                // than 0.
                int lastAmount = amount;
                if (tryClearAmount()) {
                    updateButtons(false);
                    if (listener != null) {
                        listener.onAmountChanged(lastAmount, false);
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setActStock(int actStock) {
        this.actStock = actStock;
    }

    public void setActlimit(int actLimit) {
        this.actLimit = actLimit;
    }

    /**
     * Rejected or accepted values never reach the listener here; only taps notify it.
     */
    public void setAmount(int amount) {
        if (amount < 0) {
            return;
        }
        if (amount > maxAmount && maxAmount > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.over_this_merchant_limit, maxAmount), Toast.LENGTH_SHORT);
            return;
        }
        if (amount > stock && stock > -1) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.there_have_no_stock), Toast.LENGTH_SHORT);
            return;
        }
        if (this.amount != amount) {
            this.amount = amount;
            updateCountText(true);
            updateButtons(true);
        }
    }

    public void setHasAct(boolean hasAct) {
        this.hasAct = hasAct;
    }

    public void setListener(AmountChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * The minimum is not clamped to stock; setAmount then refuses it with a toast if it exceeds a
     * known stock.
     */
    public void setMin(int minAmount) {
        this.minAmount = minAmount;
        setAmount(this.minAmount);
        updateButtons(false);
    }

    /**
     * Only stores the value; an amount above the new stock is left as it is.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public interface AmountChangeListener {
        void onAmountChanged(int newAmount, boolean isIncrease);
    }
}
