/*
 * A shop page's bottom cart bar that shows the payable total, a checkout button, a minimum-order
 * hint and a stepped full-off progress bar, with a panel that lists the foods given to
 * setFullOffGodFoods. bindShop must run before most other calls, because they read shop; it also
 * registers the bar with the OrderCartManager singleton, whose cart changes reach onFoodAdded and
 * redraw the bar. Checkout runs from onCheckoutClick through a login check and a cart scan to
 * requestOrderPreview, which ends in the submit screen, a dialog or a PreOrderListener callback.
 * groupOrderId switches these steps to the group-order flow. progressFraction is written by
 * updateStepState and read by updateProgress and setPanelVisible.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.shop.FullOffItem;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.FullOffDetailBottomSheet;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Listens to the cart manager, so every cart change redraws this bar until the view is detached.
 */
@Deprecated
public class WestShopCart extends FrameLayout implements OrderCartManager.CartChangeListener {

    /**
     * Callbacks for cases the bar leaves to its host. The listener is optional, and each use
     * checks it for null.
     */
    public interface PreOrderListener {
        /**
         * Called by startCheckout when a non-group cart holds a food with tobacco_alcohol equal to
         * 1; checkout stops there, and resumeOrder carries it on.
         */
        void onAlcoholRestricted();

        /**
         * Called for preview code 900 with the preview's items, before the stock dialog is shown.
         */
        void onStockShortage(List<ShopFood> items);

        /**
         * Called for preview code 1000 with the preview's items, before the limit dialog is shown.
         */
        void onLimitExceeded(List<ShopFood> items);

        /**
         * Receives the shop's collect_bill_min and collect_bill_max each time the expand button
         * opens the panel.
         */
        void onCollectBillRange(float minimum, float maximum);
    }

    /**
     * Its visibility is the panel's open state, read by handleBackPressed and updateProgress.
     */
    private View cartPanel;
    private View fullOffDetailView;
    /**
     * Hidden while the panel is open or once progress reaches 1.
     */
    private View expandButton;
    private View collapseButton;
    private TextView priceText;
    private TextView checkoutButton;
    private TextView fullOffText;
    private TextView channelLabel;
    private TextView thresholdHint;
    private View progressThumb;
    private ProgressBar progressBar;
    /**
     * A step text stays enabled until its tier is reached; updateStepState disables it.
     */
    private TextView stepOneText;
    private TextView stepTwoText;
    private TextView stepThreeText;

    private ShopEn shop;
    private PreOrderListener preOrderListener;
    /**
     * Null until the first bindShop, so each notify call checks it first.
     */
    private ShopFullOffGodAdapter foodAdapter;
    /**
     * Once a non-null list is stored here, later calls to setFullOffGodFoods are ignored.
     */
    private List<ShopFood> fullOffFoods;
    /**
     * Values above 0 mean a group order is being edited: checkout joins that group order, the
     * tobacco check and the threshold hint are skipped, and an empty cart can still check out.
     */
    private int groupOrderId = 0;
    /**
     * Width of the progress bar in pixels; 0 means it is not measured yet.
     */
    private float progressWidth;
    /**
     * Sum of the step fractions for tiers already reached, from 0 to 1.
     */
    private float progressFraction = 0f;
    /**
     * 44dp in pixels, taken from the usable width once per step in updateProgress.
     */
    private float collapseOffset;
    /**
     * Set from the shop in bindShop, or by setThreshold.
     */
    private float minOrderAmount;

    /**
     * --------------------------------- Order Preview -----------------------------
     */
    public void requestOrderPreview() {
        // In a group order the cart body goes to joinGroupOrder with the group id, and no preview
        // is requested.
        if (groupOrderId > 0) {
            App.getInstance().getHttpManager().getGroupOrderService()
                    .joinGroupOrder(new ProSub<Result<GroupOrder>>(
                                    new HttpOnNextListener<Result<GroupOrder>>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            // Network or parse failures only show the error
                                            // message.
                                            ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                                        }

                                        @Override
                                        public void onNext(Result<GroupOrder> result) {
                                            // Code 0 means the cart joined the group order.
                                            if (result.getCode() == 0) {
                                                // Group order flow: after joinGroupOrder success open the group order detail.
                                                GroupOrderActivity.launch(getContext(), result.getData().shop_id, result.getData().friends_order_id);
                                            } else {
                                                ToastHelper.showToastIfNotEmpty(getContext(), result.getMessage(), 3);

                                            }
                                        }
                                    },
                                    getContext(), true), groupOrderId,
                            OrderCartManager.getInstance().buildPreItemBody(shop.getId()));
            return;
        }

        // Preview flow: the callback handles stock shortage, purchase limits and normal preview data.
        App.getInstance().getHttpManager().getOrderService().getOrderPre(new ProSub<Result<OrderPreSult>>(
                        new HttpOnNextListener<Result<OrderPreSult>>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                            }

                            @Override
                            public void onNext(Result<OrderPreSult> result) {
                                // Code 0 opens order submission with the preview data.
                                if (result.getCode() == 0) {
                                    openSubmitOrder(result.getData());
                                } else {
                                    // Code 900 is a stock conflict: the host is told, then the
                                    // dialog's OK clears and refills the cart.
                                    if (result.getCode() == 900) {
                                        if (preOrderListener != null && result.getData() != null) {
                                            preOrderListener.onStockShortage(result.getData().items);
                                        }
                                        showOrderDialog(result.getCode(), result.getMessage(), result.getData());

                                    } else if (result.getCode() == 1000) {
                                        // Code 1000 is a purchase limit: the host is told, then
                                        // the dialog's OK goes on to submission.
                                        if (preOrderListener != null && result.getData() != null) {
                                            preOrderListener.onLimitExceeded(result.getData().items);
                                        }
                                        showOrderDialog(result.getCode(), result.getMessage(), result.getData());
                                    } else {
                                        ToastHelper.showToastIfNotEmpty(getContext(), result.getMessage(), 3);
                                        // Any other non-zero code still opens order submission
                                        // after the message when preview data came back.
                                        if (result.getData() != null) {
                                            openSubmitOrder(result.getData());
                                        }
                                    }
                                }
                            }
                        },
                        getContext(), true), OrderCartManager.getInstance().buildPreItemBody(shop.getId()));
    }

    /**
     * Shows a notice dialog with the server message. OK dismisses it, then acts by code: 900
     * clears this shop's cart and adds the preview's items back, 1000 opens submission with
     * orderPre, and any other code only closes the dialog.
     */
    public void showOrderDialog(int code, String content, final OrderPreSult orderPre) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage(content);
        dialog.setTitle(getContext().getString(R.string.common_notice));
        dialog.setPositiveButton(getContext().getString(R.string.common_ok), (dialog1, which) -> {
            dialog1.dismiss();
            // Stock conflict flow: clear the shop cart and refill it with the preview's items.
            if (code == 900) {
                OrderCartManager.getInstance().clearShopCart(shop.getId());
                if (orderPre != null && orderPre.items != null) {
                    OrderCartManager.getInstance().addFoodsToCart(getContext(), orderPre.items);
                }
            } else if (code == 1000) {
                // Limit flow: continue to submit order once the user confirms.
                openSubmitOrder(orderPre);
            }
            // Tracking runs after the cart or navigation work.
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        dialog.create().show();
    }

    /**
     * --------------------------------- Some handy functions -----------------------------
     */


    public int getFoodCount() {
        // The count comes from the shared cart manager, keyed by the bound shop's id.
        return OrderCartManager.getInstance().getCartItemCount(shop.getId());
    }

    public float getOriginPrice() {
        return 0;
    }

    public float getPrice() {
        // This payable total is the price used for the threshold hint and every full-off
        // comparison.
        return OrderCartManager.getInstance().getPayableTotal(shop.getId());
    }

    @Override
    public void onFoodAdded(View food, int node, int count) {
        if (foodAdapter != null) {
            foodAdapter.notifyDataSetChanged();
        }
        refreshVisibility();
    }

    public void openSubmitOrder(OrderPreSult orderPre) {
        // Hands the bound shop and the preview result to the submit-order screen.
        SubmitOrderActivityV3.startActivity2(getContext(), shop, orderPre);
    }

    public void refreshVisibility() {
        // The bar is hidden when the cart is empty or the business info forbids ordering.
        // INVISIBLE keeps its layout space, and the bottom bar is redrawn only when it is shown.
        if ((getFoodCount() == 0) || (shop != null && shop.getBusinessInfo() != null && !shop.getBusinessInfo().is_can_make_order)) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            refreshBottomBar();
        }
    }

    public void openCollectBill() {
        // The host learns the collect-bill range before the panel opens.
        if (preOrderListener != null) {
            preOrderListener.onCollectBillRange(shop.collect_bill_min, shop.collect_bill_max);
        }
        setPanelVisible(true);
    }

    public void onCheckoutClick() {
        // No cached user sends the user to login instead of checking out.
        if (App.getInstance().getUserCache().load() == null) {
            LoginActivity.start(getContext());
        } else {
            startCheckout();
        }
    }

    private void startCheckout() {
        // Checkout flow: check the cart for group-order limits and tobacco/alcohol foods before preview.
        Cart cart = OrderCartManager.getInstance().getCart(shop.getId());
        // An empty or missing cart tree opens the group order page when a group id is set;
        // otherwise it shows a no-items toast.
        if (cart == null || cart.tree == null || cart.tree.size() <= 0) {
            if (groupOrderId > 0) {
                GroupOrderActivity.launch(getContext(), shop.getId(), groupOrderId);
            } else {
                ToastHelper.showToastRes(getContext(), R.string.base_no_item);
            }
            return;
        }

        // This flag only adds a warning toast; the preview is still requested.
        boolean hasLimitedActFood = false;
        for (FoodNode node : cart.tree) {
            // Only nodes whose data is a ShopFood are checked.
            if (node.data instanceof ShopFood) {
                // Group orders only look for limited activity foods; other carts stop on tobacco/alcohol foods.
                if (groupOrderId > 0) {
                    // An activity food with a positive act_limit counts as limited.
                    if (node.data.hasAct() && node.data.act_limit > 0) {
                        hasLimitedActFood = true;
                    }
                } else if (node.data.tobacco_alcohol == 1) {
                    if (preOrderListener != null) {
                        preOrderListener.onAlcoholRestricted();
                    }
                    return;
                }
            }
        }

        if (hasLimitedActFood) {
            ToastHelper.showToastRes(getContext(), R.string.group_act_food_limit_hint);
        }

        requestOrderPreview();
    }

    /**
     * --------------------------------- Constructor, Lifecycle -----------------------------
     */
    public WestShopCart(@NonNull Context context) {
        // Chains down to the three-argument constructor, which builds the views.
        this(context, null);
    }

    public WestShopCart(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and wires the views, then converts the 44dp step offset to pixels for this display.
     */
    public WestShopCart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        collapseOffset = DimenUtils.dpToPx(context, 44.0F);
    }

    private void initViews() {
        // The layout is inflated with this bar as its parent, so every findViewById below searches
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.include_cart_v3, this);
        fullOffDetailView = findViewById(R.id.ll_full_off_detail);
        findViewById(R.id.iv_ts);
        fullOffText = findViewById(R.id.tv_full_off_detail);
        channelLabel = findViewById(R.id.tv_full_off_channel);
        checkoutButton = findViewById(R.id.tv_pay);
        priceText = findViewById(R.id.tv_all_price);
        thresholdHint = findViewById(R.id.tv_order_threshold);

        cartPanel = findViewById(R.id.panel_parent);
        RecyclerView cartList = findViewById(R.id.rv_food_cart);
        expandButton = findViewById(R.id.ll_btn_bill);
        collapseButton = findViewById(R.id.iv_drop_cart);

        // Closes the panel; the expand button comes back unless progress is full.
        collapseButton.setOnClickListener(v -> {
            setPanelVisible(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Opens the panel through openCollectBill, so the host gets the collect-bill range first.
        expandButton.setOnClickListener(v -> {
            openCollectBill();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        checkoutButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onCheckoutClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // groupOrderId is still 0 here, so the button starts disabled until refreshBottomBar sets
        // it.
        checkoutButton.setEnabled(groupOrderId > 0);

        // Shows the detail of selectedFullOff, the last tier refreshFullOffHint looked at. Nothing
        // opens before that method has run.
        fullOffDetailView.setOnClickListener(v -> {
            if (selectedFullOff != null) {
                FullOffDetailBottomSheet fullOffDetailBottomSheet = new FullOffDetailBottomSheet(getContext(), selectedFullOff.detail);
                fullOffDetailBottomSheet.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bindProgressViews();
    }

    private void bindProgressViews() {
        progressBar = findViewById(R.id.pb_jzd);
        progressThumb = findViewById(R.id.view_jzd);
        findViewById(R.id.dot1);
        findViewById(R.id.dot2);
        findViewById(R.id.dot3);
        findViewById(R.id.view_line12);
        findViewById(R.id.view_line23);
        findViewById(R.id.view_line34);
        stepOneText = findViewById(R.id.tv_msg1);
        stepTwoText = findViewById(R.id.tv_msg2);
        stepThreeText = findViewById(R.id.tv_msg3);
    }

    /**
     * true opens the panel after the list is refreshed; false closes it. The expand button hides
     * when the panel is open or progressFraction is at least 1.
     */
    private void setPanelVisible(boolean isAdd) {
        if (isAdd) {
            if (foodAdapter != null) {
                foodAdapter.notifyDataSetChanged();
            }
        }
        cartPanel.setVisibility(isAdd ? VISIBLE : GONE);
        expandButton.setVisibility(isAdd || progressFraction >= 1f ? GONE : VISIBLE);
    }

    /**
     * --------------------------------- Full-off -----------------------------
     */
    private FullOffItem selectedFullOff;

    /**
     * Walks shop.offdiscount in list order and treats consecutive tiers as rising thresholds. Each
     * tier reached adds its step, and the first tier not reached ends the loop. Example: fix tiers
     * at 20 and 40 with price 30. Tier 0 is reached, progress is (30-20)/(40-20)=0.5 and
     * updateStepState(0,2) sets the fraction to 0.5. Tier 1 is not reached, so the text asks for
     * 10 more, progress stays 0.5, and updateProgress(0.5,2) draws the bar.
     */
    private void refreshFullOffHint() {
        boolean isCanGetGift = false;
        String fullOffText = "";
        String channelText = "";
        float progress = 0f;
        // Resets the fraction to 0 and enables every step text before the walk.
        updateStepState(-1, 1);

        // A null tier list skips the loop, so the text stays empty and the detail row is hidden.
        for (int i = 0; shop.offdiscount != null && i < shop.offdiscount.size(); i++) {
            FullOffItem fullOff = shop.offdiscount.get(i);
            // Channel text and selectedFullOff are overwritten on each pass, so they end at the
            // last tier looked at.
            channelText = fullOff.channel_text;
            selectedFullOff = fullOff;

            // "fix" tiers give an amount off and "ratio" tiers a percentage; a tier of any other
            // type changes only the channel and the selection.
            if (TextUtils.equals(fullOff.discount_type, "fix")) {
                if (getPrice() >= fullOff.discount_condition) {
                    fullOffText = getResources().getString(R.string.msg_goto_full_off_success, TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount));
                    // Below the last tier, progress is the share of the way to the next tier; at
                    // the last tier the gift flag is set and progress is full.
                    if (i != shop.offdiscount.size() - 1) {
                        FullOffItem nextLevelFullOff = shop.offdiscount.get(i + 1);
                        progress = (getPrice() - fullOff.discount_condition) / (nextLevelFullOff.discount_condition - fullOff.discount_condition);
                    } else {
                        isCanGetGift = true;
                        progress = 1f;
                    }
                    updateStepState(i, shop.offdiscount.size());
                } else {
                    // Past the first tier, the text gives the amount still needed, condition minus
                    // price.
                    if (i > 0) {
                        FullOffItem prevLevelFullOff = shop.offdiscount.get(i - 1);
                        fullOffText = getResources().getString(R.string.msg_goto_full_off,
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount_condition - getPrice()),
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount));
                        progress = (getPrice() - prevLevelFullOff.discount_condition) / (fullOff.discount_condition - prevLevelFullOff.discount_condition);
                    } else {
                        fullOffText = getResources().getString(R.string.msg_goto_full_off_once,
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount_condition),
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount));
                        // Before the first tier, progress is price over condition: 15 against 20
                        // gives 0.75.
                        progress = getPrice() / fullOff.discount_condition;
                    }
                    // Stops at the first tier not reached, so higher tiers never touch the text or
                    // the steps.
                    break;
                }
            } else if (TextUtils.equals(fullOff.discount_type, "ratio")) {
                if (getPrice() >= fullOff.discount_condition) {
                    fullOffText = getResources().getString(R.string.msg_goto_full_off_success_ratio,
                            TextFormatUtils.formatDoubleWithPrefix("", fullOff.discount) + "%");
                    if (i != shop.offdiscount.size() - 1) {
                        FullOffItem nextLevelFullOff = shop.offdiscount.get(i + 1);
                        progress = (getPrice() - fullOff.discount_condition) / (nextLevelFullOff.discount_condition - fullOff.discount_condition);
                    } else {
                        isCanGetGift = true;
                        progress = 1f;
                    }
                    updateStepState(i, shop.offdiscount.size());
                } else {
                    if (i > 0) {
                        FullOffItem prevLevelFullOff = shop.offdiscount.get(i - 1);
                        fullOffText = getResources().getString(R.string.msg_goto_full_off_ratio,
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount_condition - getPrice()),
                                TextFormatUtils.formatDoubleWithPrefix("", fullOff.discount) + "%");
                        progress = (getPrice() - prevLevelFullOff.discount_condition) / (fullOff.discount_condition - prevLevelFullOff.discount_condition);
                    } else {
                        fullOffText = getResources().getString(R.string.msg_goto_full_off_once_ratio,
                                TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, fullOff.discount_condition),
                                TextFormatUtils.formatDoubleWithPrefix("", fullOff.discount) + "%");
                        progress = getPrice() / fullOff.discount_condition;
                    }
                    break;
                }
            }
        }
        // The channel label always ends with the info mark, even without channel text.
        if (TextUtils.isEmpty(channelText)) {
            channelLabel.setText(" ⓘ");
        } else {
            channelLabel.setText(channelText + " ⓘ");
        }
        if (TextUtils.isEmpty(fullOffText)) {
            fullOffDetailView.setVisibility(GONE);
        } else {
            fullOffDetailView.setVisibility(VISIBLE);
            this.fullOffText.setText(fullOffText);
        }

        // The selected state marks that every tier has been reached.
        this.fullOffText.setSelected(isCanGetGift);
        if (shop.offdiscount != null) {
            updateProgress(progress, shop.offdiscount.size());
        }
    }

    /**
     * count is the index of the tier reached. -1 resets. 0 and 1 each add 1/progressCount, and 2
     * sets the fraction to 1. Other values change nothing, so only the first three tiers drive the
     * step texts. With 3 tiers the fraction goes 1/3, 2/3, then 1.
     */
    private void updateStepState(int count, int progressCount) {
        switch (count) {
            case -1:
                progressFraction = 0;
                stepOneText.setEnabled(true);
                stepTwoText.setEnabled(true);
                stepThreeText.setEnabled(true);
                break;
            case 0:
                stepOneText.setEnabled(false);
                progressFraction += 1f / progressCount;
                break;
            case 1:
                stepTwoText.setEnabled(false);
                progressFraction += 1f / progressCount;
                break;
            case 2:
                stepThreeText.setEnabled(false);
                progressFraction = 1;
                break;
        }
    }

    /**
     * Builds the checkout label, price and threshold hint, then redraws the full-off row, which
     * also reads the price.
     */
    private void refreshBottomBar() {
        String checkoutLabel = getResources().getString(R.string.home_bottomcart_pay, getFoodCount());
        String hint = "";
        // Missing business info counts as open for orders.
        if (shop.getBusinessInfo() == null || shop.getBusinessInfo().is_can_make_order) {
            priceText.setVisibility(VISIBLE);
            // Checkout is allowed with any items, or with a group id even when the cart is empty.
            checkoutButton.setEnabled(getFoodCount() > 0 || groupOrderId > 0);
            // The hint shows only for normal orders. With a minimum of 20 and a price of 15 it
            // shows the 20 threshold; at 20 or more it stays empty.
            if (minOrderAmount > 0 && groupOrderId == 0) {
                if (getFoodCount() == 0 || getPrice() < minOrderAmount) {
                    hint = getResources().getString(R.string.home_bottomcart_hint_threshold, TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, minOrderAmount));
                }
            } else {
                checkoutLabel = getResources().getString(R.string.home_bottomcart_pay, getFoodCount());
            }
        } else {
            // When ordering is not allowed, the price is hidden and checkout disabled; a shop out
            // of business hours shows the hours text, with business_text in parentheses when
            // present.
            priceText.setVisibility(INVISIBLE);
            checkoutButton.setEnabled(false);
            if (!shop.getBusinessInfo().is_business) {
                if (TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                    checkoutLabel = getResources().getString(R.string.shop_business_hour_text);
                } else {
                    checkoutLabel = getResources().getString(R.string.shop_business_hour_text) + " (" + shop.getBusinessInfo().business_text + ")";
                }
            }
        }
        checkoutButton.setText(checkoutLabel);
        priceText.setText(TextFormatUtils.formatDoubleWithPrefix(shop.currencySymbol, getPrice()));
        thresholdHint.setText(hint);

        refreshFullOffHint();
    }

    /**
     * Adds the partial progress of the current step to the completed fraction, shrinking each step
     * by collapseOffset. Example: width 440px, offset 44px, 2 tiers, fraction 0.5, progress 0.5
     * gives 0.5 + (1 - 88/440) × 0.5/2 = 0.7, so secondary progress is 70.
     */
    private void updateProgress(float progress, int total) {
        float targetProgress = (this.progressFraction);
        // Measures the width once, when neither onSizeChanged nor an earlier call has set it.
        if (progressWidth == 0) {
            progressWidth = progressBar.getMeasuredWidth();
        }
        if (progressWidth > 0) {
            targetProgress = targetProgress + (1.0f - collapseOffset * total / progressWidth) * progress / total;
        } else {
            // Without a width the offset cannot be scaled, so the step share is used as it is.
            targetProgress = targetProgress + progress / total;
        }
        // Secondary progress shows the partial amount; primary progress fills only once all tiers
        // are reached.
        progressBar.setSecondaryProgress(Math.round(targetProgress * 100));
        progressBar.setProgress(targetProgress >= 1 ? 100 : 0);
        progressThumb.setVisibility(targetProgress >= 1 ? GONE : VISIBLE);
        expandButton.setVisibility(targetProgress >= 1 || cartPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the shared OrderCartManager so that a detached view gets no more cart
        // callbacks.
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the cached width current for later progress updates.
        progressWidth = progressBar.getWidth();
    }


    /**
     * Binds the bar to the shop: the full-off food list gets its adapter in the shop's currency,
     * the shop's threshold becomes the minimum order, and the bar is redrawn for the current cart.
     */
    public void bindShop(ShopEn shop) {
        this.shop = shop;
        this.minOrderAmount = shop.getThresholdAmount();
        // The adapter is made only on the first bind, so its currency symbol comes from the first
        // shop bound.
        if (foodAdapter == null) {
            foodAdapter = new ShopFullOffGodAdapter(shop.currencySymbol);
            foodAdapter.bindToRecyclerView(findViewById(R.id.rv_food_cart));
        }
        // The matching removeListener call runs in onDetachedFromWindow.
        OrderCartManager.getInstance().addListener(this);
        refreshVisibility();
    }

    /**
     * The collect-bill button works only while there are foods to collect the bill with.
     */
    public void setFullOffEnabled(boolean enabled) {
        expandButton.setEnabled(enabled);
    }

    /**
     * Goes on with the order preview, after the tobacco and alcohol check was passed.
     */
    public void resumeOrder() {
        requestOrderPreview();
    }

    /**
     * An open cart panel takes the back press and closes.
     */
    public boolean handleBackPressed() {
        if (cartPanel.getVisibility() == VISIBLE) {
            setPanelVisible(false);
            return true;
        }
        return false;
    }

    public void refreshCart() {
        // Same as refreshVisibility, which redraws the bottom bar only when the bar is shown.
        refreshVisibility();
    }

    public void setBooking(boolean isPreBook) {
        // Redraws the bottom bar from the current cart and shop state.
        refreshBottomBar();
    }

    public void setEditGroupOrderId(int groupOrderId) {
        // This setter does not redraw the bar, so the button state changes only on the next
        // refresh.
        this.groupOrderId = groupOrderId;
    }

    public void setFullOffGodFoods(List<ShopFood> foods) {
        if (this.fullOffFoods == null) {
            fullOffFoods = foods;
            // foodAdapter is made in bindShop, so bindShop has to run before this call.
            foodAdapter.setNewData(foods);
        }
    }

    public void setPreOderListener(PreOrderListener listener) {
        preOrderListener = listener;
    }

    public void setThreshold(float minOrderAmount) {
        // Replaces the shop's threshold from bindShop until the next bindShop, then redraws the
        // bar.
        this.minOrderAmount = minOrderAmount;
        refreshBottomBar();
    }
}
