/*
 * Quantity stepper with decrease and increase buttons around a count text. onClick moves
 * orderCount by one within its caps and toggles the decrease button and count text when the count
 * crosses zero. It then notifies the OnAmountChangeListener with ACTION_INCREASE or
 * ACTION_DECREASE and refreshes the enabled states through updateButtonsState. Increases stop at a
 * fixed 99, at goodsLimit when it is positive, and at goodsStorage unless it is -1. setOrderCount
 * sets the count from outside without notifying any listener.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToShopAmountView extends LinearLayout implements View.OnClickListener {
    private OnAmountChangeListener amountChangeListener;
    /**
     * Called after a successful increase, once the amount listener has run.
     */
    private OnClickListener increaseClickListener;
    /**
     * 增加
     */
    public static int ACTION_INCREASE = 1;
    /**
     * 减少
     */
    public static int ACTION_DECREASE = -1;

    private TextView countText;
    private ImageView decreaseButton;
    private ImageView increaseButton;
    /**
     * 当前选中的数量
     */
    private int orderCount = 0;

    /**
     * -1 means stock is not limited; any other value caps increases at that count.
     */
    private int goodsStorage = -1;
    /**
     * A value of 0 or below turns the per-item limit off; the fixed cap of 99 in onClick applies
     * regardless.
     */
    private int goodsLimit = 99;

    public ToShopAmountView(Context context) {
        this(context, null);
    }

    public ToShopAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as the parent, so the layout's views become children here and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_amount_view, this);
        countText = findViewById(R.id.tv_product_count);
        decreaseButton = findViewById(R.id.btn_product_decrease);
        increaseButton = findViewById(R.id.btn_product_increase);
        decreaseButton.setOnClickListener(view -> onClick(view));
        increaseButton.setOnClickListener(view -> onClick(view));

    }

    public void setSelectSpecEnable(boolean enable) {
    }


    public void setCanDecrease(boolean canDecrease) {
    }

    /**
     * Decrease is enabled only above 1. Increase is disabled when the count equals a positive
     * goodsLimit or equals goodsStorage. With goodsStorage at -1 the second test never matches,
     * because the count is never negative.
     */
    private void updateButtonsState() {
        decreaseButton.setEnabled(orderCount > 1);
        if (((orderCount == goodsLimit && goodsLimit > 0) || orderCount == goodsStorage)) {
            increaseButton.setEnabled(false);

        } else {
            increaseButton.setEnabled(true);
        }
    }

    /**
     * Spins twice around the centre, slides right by twice its own width and fades out, all over
     * 500 ms. AnimationSet(true) gives the three parts one shared interpolator.
     */
    private Animation getHiddenAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    /**
     * Mirror of getHiddenAnimation: starts two widths to the right and fully transparent, then
     * spins into place while fading in over 500 ms.
     */
    private Animation getShowAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }

    private void setOnIncreaseClickListener(OnClickListener onIncreaseClickListener) {
        this.increaseClickListener = onIncreaseClickListener;
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * Every path ends in exactly one trackViewOnClick call: the early returns make the call
     * themselves, and all other paths reach the call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_product_decrease) {
            // When the count is already 0 it stays 0, but the listener below is still called with
            // 0 and ACTION_DECREASE.
            if (orderCount > 0) {
                orderCount--;
                countText.setText(orderCount + "");
            }
            // Reaching 0 hides both the decrease button and the count, leaving only the increase
            // button.
            if (orderCount <= 0 && decreaseButton.getVisibility() == VISIBLE) {
                decreaseButton.setVisibility(GONE);
                countText.setVisibility(GONE);
            }
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChanged(this, orderCount, ACTION_DECREASE);
            }
            updateButtonsState();
        } else if (v.getId() == R.id.btn_product_increase) {
            // Checks run in order: the fixed cap, then a positive goodsLimit, then stock. For
            // example, with goodsLimit 5, goodsStorage 3 and a count of 3, the first two checks
            // fail and the stock toast shows with no change. goodsLimit is matched only by
            // equality.
            if (orderCount >= 99) {
                ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.toshop_amount_max), Toast.LENGTH_SHORT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (orderCount == goodsLimit && goodsLimit > 0) {
                ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.toshop_amount_limit, goodsLimit), Toast.LENGTH_SHORT);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (orderCount >= goodsStorage && goodsStorage != -1) {
                ToastHelper.showToastIfNotEmpty(getContext(), getContext().getString(R.string.toshop_amount_stock), Toast.LENGTH_SHORT);
            } else {
                orderCount++;
                countText.setText(orderCount + "");
                // Going from 0 to 1 brings back the decrease button and count that were hidden at
                // 0.
                if (decreaseButton.getVisibility() != VISIBLE) {
                    decreaseButton.setVisibility(VISIBLE);
                    countText.setVisibility(VISIBLE);
                }
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(this, orderCount, ACTION_INCREASE);
                }
                if (increaseClickListener != null) {
                    increaseClickListener.onClick(v);
                }
                updateButtonsState();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setGoodsLimit(int goodsLimit) {
        this.goodsLimit = goodsLimit;
    }

    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }


    /**
     * Negative values are ignored. Unlike onClick, this method never calls the amount listener. At
     * 0 the count and decrease button are hidden without refreshing the button states.
     */
    public void setOrderCount(int orderCount) {
        if (orderCount < 0) {
            return;
        }

        this.orderCount = orderCount;
        if (orderCount == 0) {
            countText.setVisibility(GONE);
            decreaseButton.setVisibility(GONE);
        } else {
            countText.setText(orderCount + "");
            countText.setVisibility(VISIBLE);
            decreaseButton.setVisibility(VISIBLE);

            updateButtonsState();
        }
    }

    public interface OnAmountChangeListener {
        /**
         * @param nowAmount  当前点击的所属组份的当前数量
         * @param changeFlag 当前点击的变换的类型 -1为减1，1为加1
         */
        void onAmountChanged(View view, int nowAmount, int changeFlag);
    }

}
