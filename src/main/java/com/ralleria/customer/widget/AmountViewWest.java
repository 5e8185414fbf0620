/*
 * A quantity stepper for one food item, built from an inflated layout with a minus icon, a count
 * and a plus icon. Plus taps go through tryIncrease, which checks a ceiling on this amount plus
 * what the cart already holds, the merchant maximum and the stock, and shows a toast when it
 * refuses. Minus taps go through tryDecrease, which respects a positive minimum. After a change,
 * updateButtons shows, hides or disables the minus side and the listener gets the new amount.
 * bindFood clears all limits before loading them from a ShopFood and the cart manager, and
 * onMeasure widens the view while the amount is positive.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AmountViewWest extends FrameLayout implements View.OnClickListener {

    private ImageView minusButton;
    private TextView countText;
    private ImageView plusButton;
    private AmountChangeListener listener;
    private int amount = 0;
    /**
     * A value of zero or less means no minimum, because every check on it requires it to be
     * positive.
     */
    private int minAmount = -1;
    /**
     * A value of zero or less means no merchant maximum, for the same reason.
     */
    private int maxAmount = -1;
    /**
     * -1 means unlimited stock; tryIncrease and setAmount skip their stock checks for it.
     */
    private int stock = 99;
    /**
     * actLimit and actStock are read only while hasAct is true.
     */
    private int actLimit = -1;
    private int actStock = 0;
    private boolean hasAct = false;
    /**
     * Ceiling on this amount plus cartQuantity; reset leaves it unchanged.
     */
    private int hardLimit = 99;
    /**
     * Units of this food already in the cart, loaded by bindFood and counted against hardLimit.
     */
    private int cartQuantity = 0;

    public AmountViewWest(Context context) {
        this(context, null);
    }

    public AmountViewWest(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountViewWest(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private boolean tryIncrease() {
        // With hardLimit 99 and cartQuantity 97, an amount of 2 gives 99 >= 99, so the tap is
        // refused with a toast.
        if (amount + cartQuantity >= hardLimit || amount == hardLimit) {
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
        // With the activity limit reached, the toast is only a notice: with actLimit 2 and amount
        // 2 the amount still becomes 3 and true is returned.
        if (hasAct && amount >= actLimit && actLimit > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_limit, actLimit, actLimit), Toast.LENGTH_SHORT);
            amount++;
            updateCountText(true);
            return true;
        }
        // This toast does not stop the increment either; the code falls through to amount++.
        if (hasAct && amount > actStock) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_stock_limit), Toast.LENGTH_SHORT);
        }
        amount++;
        updateCountText(true);
        return true;
    }

    private boolean tryDecrease() {
        // With minAmount 2 and amount 2 the decrease is refused; with no minimum the amount can go
        // down without a floor here.
        if (minAmount > 0 && minAmount >= amount) {
            return false;
        }
        amount--;
        updateCountText(false);
        return true;
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as this frame's only child.
        View rootView = FrameLayout.inflate(getContext(), R.layout.layout_amount_view_west, null);
        minusButton = rootView.findViewById(R.id.ivMinus);
        minusButton.setOnClickListener(this);
        // The minus icon and count start GONE, so only the plus icon shows at amount 0.
        minusButton.setVisibility(GONE);
        minusButton.setImageTintList(getResources().getColorStateList(R.color.color_f4794a, null));
        plusButton = rootView.findViewById(R.id.ivPlus);
        plusButton.setOnClickListener(this);
        countText = rootView.findViewById(R.id.tvCount);
        countText.setVisibility(GONE);
        addView(rootView);
    }

    private void reset(){
        amount = 0;
        minAmount = -1;
        maxAmount = -1;
        stock = 99;
        actLimit = -1;
        actStock = 0;
        hasAct = false;
        cartQuantity = 0;
        // Passing false hides the minus icon and count when the amount is 0 and they are still
        // visible.
        updateButtons(false);
        requestLayout();
        invalidate();
    }

    private void updateCountText(boolean isIncrease) {
        countText.setText(amount+"");
    }

    private void updateButtons(boolean isIncrease) {
        if (isIncrease) {
            minusButton.setVisibility(VISIBLE);
            countText.setVisibility(VISIBLE);
            minusButton.setEnabled(true);
        } else {
            // At or below a positive minimum the minus icon stays visible but is disabled; only
            // the increase branch enables it again.
            if (minAmount > 0 && amount <= minAmount) {
                minusButton.setEnabled(false);
            } else {
                // At zero without a minimum, the minus side collapses back to the plus-only state.
                if (amount == 0 && minusButton.getVisibility() == VISIBLE) {
                    minusButton.setVisibility(GONE);
                    countText.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The result of tryDecrease is ignored and the listener is not called, so the caller is
     * responsible for syncing any other state.
     */
    public void decreaseAndRefresh(){
        tryDecrease();
        updateButtons(false);
    }

    public void bindFood(ShopFood food){
        reset();
        setHasAct(food.hasAct());
        setActStock(food.act_stock);
        setActlimit(food.act_limit);
        setStock(food.getStock());
        setMax(food.max_buy_num);
        // Read after reset so that the cart count is not cleared by it.
        cartQuantity = OrderCartManager.getInstance().getFoodCount(food.shop_id, food.id);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlus:
                if (tryIncrease()) {
                    updateButtons(true);
                    if (listener != null) {
                        listener.onAmountChanged(amount, true);
                    }
                }
                break;
            case R.id.ivMinus:
                if (tryDecrease()) {
                    updateButtons(false);
                    if (listener != null) {
                        listener.onAmountChanged(amount, false);
                    }
                }
                break;
        }
        // Layout is requested after every tap because onMeasure derives the width from the amount.
        requestLayout();
        invalidate();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is set exactly from the height: with a 40 px height and amount 1 it is 120 px,
        // and with amount 0 it is 40 px.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec) * (amount > 0 ? 3 : 1),
                View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public void setActStock(int actStock) {
        this.actStock = actStock;
    }

    public void setActlimit(int actLimit) {
        this.actLimit = actLimit;
    }

    public void setAmount(int amount) {
        // A rejected value still calls the listener with the unchanged current amount, so the
        // caller can restore its display.
        if (amount < 0) {
            if (listener != null) {
                listener.onAmountChanged(this.amount, true);
            }
            return;
        }
        if (amount > maxAmount && maxAmount > 0) {
            if (listener != null) {
                listener.onAmountChanged(this.amount, true);
            }
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.over_this_merchant_limit, maxAmount), Toast.LENGTH_SHORT);
            return;
        }
        if (amount > stock && stock > -1) {
            if (listener != null) {
                listener.onAmountChanged(this.amount, true);
            }
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.there_have_no_stock), Toast.LENGTH_SHORT);
            return;
        }
        // These activity checks compare the amount held before this call and only show toasts;
        // they do not block the assignment.
        if (hasAct && this.amount + cartQuantity > actLimit && actLimit > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_limit, actLimit, actLimit), Toast.LENGTH_SHORT);
        } else if (hasAct && this.amount > actStock) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.act_price_stock_limit), Toast.LENGTH_SHORT);
        }
        // The text, buttons, layout and listener change only when the value actually differs.
        if (this.amount != amount) {
            this.amount = amount;
            updateCountText(true);
            updateButtons(true);
            requestLayout();
            invalidate();
            if (listener != null) {
                listener.onAmountChanged(this.amount, true);
            }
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

    public void setMin(int minAmount) {
        // With stock 5 and a requested minimum of 8, minAmount becomes 5; with stock -1 the
        // request is kept as given.
        if (stock == -1){
            this.minAmount = minAmount;
        } else {
            this.minAmount = Math.min(minAmount, stock);
        }
        setAmount(this.minAmount);
        updateButtons(false);
    }

    public void setStock(int stock) {
        this.stock = stock;
        // When the stock drops below the current amount, the amount becomes 1; for example, amount
        // 4 with new stock 3 gives 1.
        if (stock != -1 && this.amount > stock) {
            setAmount(1);
            updateButtons(false);
        }
    }

    public interface AmountChangeListener {
        void onAmountChanged(int newAmount, boolean isIncrease);
    }
}
