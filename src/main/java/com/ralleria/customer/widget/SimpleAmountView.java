/*
 * A tappable count badge that adds one item per tap, bounded by a fixed maximum, a per-goods
 * purchase limit and the stock. Taps go through a `DebouncedClickListener` to `onClick`, which
 * checks the limits in order and shows a toast for the first one hit. Otherwise it updates the
 * count and notifies the `AmountChangeListener`. Callers configure limits, stock and SKU mode
 * through the setters, and can set the count directly with `setOrderCount`.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import au.com.ralleria.component.design.widget.DebouncedClickListener;

public class SimpleAmountView extends FrameLayout implements View.OnClickListener {
    TextView amountText;

    private AmountChangeListener amountListener;
    /**
     * The current count; the badge text is hidden while it is 0.
     */
    private int orderCount = 0;
    /**
     * -1 means stock is not checked.
     */
    private int goodsStorage = -1;
    /**
     * Only values above 0 act as a limit.
     */
    private int goodsLimit = 99;
    /**
     * In SKU mode a tap does not change the count; the listener gets the unchanged count.
     */
    private boolean isSku = false;

    public SimpleAmountView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SimpleAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimpleAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_simple_amount_view, null);
        addView(view);
        ImageView plusView = findViewById(R.id.plus_add);
        amountText = findViewById(R.id.amount_text_view);
        // The whole view is the tap target, wrapped so rapid repeated taps are filtered before
        // reaching `onClick`.
        this.setOnClickListener(new DebouncedClickListener(this::onClick));
    }

    public int getOrderCount() {
        return orderCount;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The hard cap of 99 is checked first, regardless of `goodsLimit` or stock.
        if (orderCount == 99) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.goods_max_can_add), Toast.LENGTH_SHORT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only an exact match triggers. For example, with a limit of 5, the tap at count 5 shows
        // the limit toast; a limit of 0 or less skips this check.
        if (orderCount == goodsLimit && goodsLimit > 0) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.goods_limit_hint, goodsLimit), Toast.LENGTH_SHORT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With stock 3, the tap at count 3 shows the stock toast and does not notify the listener.
        if (orderCount >= goodsStorage && goodsStorage != -1) {
            ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.stock_not_enough), Toast.LENGTH_SHORT);
        } else {
            if (!isSku) {
                orderCount++;
                amountText.setText(orderCount + "");
                amountText.setVisibility(VISIBLE);
            }
            if (amountListener != null) {
                // Runs after the increment, so the listener receives the new count, for example 4
                // after a tap at 3.
                amountListener.onAmountChanged(this, orderCount);
            }
        }
        // Each early return above records the click itself, so every tap is tracked exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setAmountViewChangeListener(AmountChangeListener amountListener) {
        this.amountListener = amountListener;
    }

    public void setGoods_limit(int goods_limit) {
        this.goodsLimit = goods_limit;
    }

    public void setGoods_storage(int goods_storage) {
        this.goodsStorage = goods_storage;
    }

    public void setIs_sku(boolean is_sku) {
        this.isSku = is_sku;
    }

    /**
     * Negative counts are ignored and leave the current count and text unchanged. A count of 0
     * hides the badge.
     */
    public void setOrderCount(int count) {
        if (count < 0) {
            return;
        }
        orderCount = count;
        amountText.setText(orderCount + "");
        if (orderCount < 1) {
            amountText.setVisibility(GONE);
        } else {
            amountText.setVisibility(VISIBLE);
        }
    }

    public interface AmountChangeListener {
        void onAmountChanged(View view, int amount);
    }
}
