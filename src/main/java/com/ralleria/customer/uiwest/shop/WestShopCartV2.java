/*
 * Bottom cart bar for one shop, showing the item count, total price, a minimum-order hint and a
 * checkout button. It can open a bottom sheet holding either the cart contents or a list of
 * full-off add-on foods, and the State field records which is showing. setShop must run before
 * most other methods, since they read the shop. It also registers the bar with the shared
 * OrderCartManager, which calls onFoodAdded on cart changes; the registration is removed on
 * detach. The first checkout tap opens the cart sheet, and a tap while it is open logs the user in
 * or requests a pre-order, then moves on to order submission or the group-order screen.
 */
package com.ralleria.customer.uiwest.shop;

import android.animation.StateListAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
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
import com.ralleria.customer.ui.shop.widget.FullOffGodProgressBar;
import com.ralleria.customer.ui.shop.widget.ShopCartBottomSheetView;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.BottomSheetView;
import com.sdata.ShopCartTracker;

import au.com.ralleria.component.design.widget.DebouncedClickListener;

import java.util.List;

public class WestShopCartV2 extends FrameLayout implements OrderCartManager.CartChangeListener {


    /**
     * NORMAL means no sheet, CART_DETAIL means the cart sheet is open and the button means
     * checkout, and FULL_OFF means the add-on food sheet is open.
     */
    public enum State {
        NORMAL,
        CART_DETAIL,
        FULL_OFF
    }


    /**
     * Null until setShop gets a non-null shop; most methods dereference it.
     */
    private ShopEn shop;
    private View cartContainer;
    private TextView checkoutButton;
    private TextView priceText;
    private TextView hintText;
    private BottomSheetView bottomSheet;
    private View bottomSheetContent;
    private ShopCartBottomSheetView bottomSheetView;
    private ShopCartBottomSheetView godListSheetView;
    private PreOrderListener preOrderListener;

    private State state = State.NORMAL;
    private FullOffGodProgressBar fullOffProgressBar;
    /**
     * Minimum cart price needed to enable checkout while the cart sheet is open. It is set by
     * setShop or setThreshold.
     */
    private float thresholdAmount;
    private OrderCartManager cartManager;
    /**
     * Assigned only while still null, so the first non-null list passed to setFullOffGodFoods
     * wins.
     */
    private List<ShopFood> godFoods;

    /**
     * A value above 0 means an existing group order is being edited. In that case checkout stays
     * enabled regardless of the threshold, and checkout goes through the group-order join flow.
     */
    private int editGroupOrderId = 0;


    public WestShopCartV2(@NonNull Context context) {
        this(context, null);
    }

    public WestShopCartV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WestShopCartV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Created once and then rebound on every call, so the sheet always shows the current shop and
     * godFoods.
     */
    private View getBottomSheetGodList(){
        if (godListSheetView == null){
            godListSheetView = new ShopCartBottomSheetView(getContext(), true);
        }
        godListSheetView.bindShop(shop, true);
        godListSheetView.setGodFoods(godFoods);
        return godListSheetView;
    }

    /**
     * Listeners are attached only when the view is first created. The group-order id and shop are
     * reapplied on every call, so later changes to them take effect the next time the sheet opens.
     */
    private View getBottomSheetView() {
        if (bottomSheetView == null) {
            bottomSheetView = new ShopCartBottomSheetView(getContext(), false);
            bottomSheetView.getFullOffView().setSaveMoreOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullOffGodList();
                }
            });
            bottomSheetView.setFoodDetailListener(new ShopCartBottomSheetView.FoodDetailListener() {
                @Override
                public void onFoodSelected(FoodSelection selection, String cartId, boolean addedToCart) {
                    // Both the tracking event and the forwarding are skipped when no listener has
                    // been set.
                    if (preOrderListener != null){
                        ShopCartTracker.trackCartFoodClick(shop.getShop_type(), shop.getName(), selection.price, shop.currencySymbol, "shop_cart");
                        preOrderListener.onFoodUpdated(selection, cartId, addedToCart);
                    }
                }
            });
        }
        bottomSheetView.setEditGroupOrderId(editGroupOrderId);
        bottomSheetView.bindShop(shop, false);
        return bottomSheetView;
    }

    /**
     * With a non-empty cart, this warns about limited-activity items while editing a group order,
     * but still requests the pre-order. With an empty cart, group editing goes straight to the
     * group-order screen; otherwise an empty-cart toast is shown.
     */
    private void checkout() {
        Cart cart = OrderCartManager.getInstance().getCart(shop.getId());
        if (cart != null && cart.tree != null && cart.tree.size() > 0) {
            boolean show = false;
            for (FoodNode treeNode : cart.tree) {
                ShopFood data = treeNode.data;
                // Because data is declared as ShopFood, this check only filters out null nodes.
                if (data instanceof ShopFood) {
                    if (editGroupOrderId > 0){
                        if (treeNode.data.hasAct() && treeNode.data.act_limit > 0){
                            show = true;
                        }
                    }
                }
            }
            if (show) {
                ToastHelper.showToastRes(getContext(), R.string.gp_remove_limited_activities);
            }

            requestOrderPre();
        } else {
            if (editGroupOrderId > 0){
                GroupOrderActivity.launch(getContext(), shop.getId(), editGroupOrderId);
            }else{
                ToastHelper.showToastRes(getContext(), R.string.empty_cart);
            }
        }
    }

    /**
     * All four views are toggled together so the whole bar looks and responds as one control.
     */
    private void setCheckoutEnabled(boolean enabled) {
        checkoutButton.setEnabled(enabled);
        cartContainer.setEnabled(enabled);
        hintText.setEnabled(enabled);
        priceText.setEnabled(enabled);
    }

    /**
     * The click listener is re-attached on each call; without discount tiers the progress bar is
     * hidden.
     */
    private void updateFullOffBanner() {
        List<FullOffItem> fullOffItems = shop.offdiscount;
        if (fullOffItems != null && fullOffItems.size() > 0) {
            fullOffProgressBar.setVisibility(VISIBLE);
            View fullOffLayout = fullOffProgressBar.findViewById(R.id.layout_full_off);
            fullOffLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFullOffGodList();
                }
            });
        } else {
            fullOffProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Runs from the constructor, before any shop is set, so nothing here may read shop.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_shop_cart, this);
        cartContainer = findViewById(R.id.cart);
        fullOffProgressBar = findViewById(R.id.full_off_progress_bar);
        checkoutButton = findViewById(R.id.checkout);
        priceText = findViewById(R.id.price);
        hintText = findViewById(R.id.hint);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // Debounced to drop rapid repeat taps. A tap while the cart sheet is open checks out; any
        // other tap toggles or opens the cart sheet.
        checkoutButton.setOnClickListener(new DebouncedClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.CART_DETAIL) {
                    onCheckoutClick();
                } else {
                    showCartDetail();
                    // For example, with a threshold of 15 and a cart price of 12, checkout stays
                    // disabled unless a group order is being edited.
                    setCheckoutEnabled(getPrice() >= thresholdAmount || editGroupOrderId > 0);
                }
            }
        }));
        // editGroupOrderId is still 0 during construction, so checkout starts disabled.
        setCheckoutEnabled(editGroupOrderId > 0);
        cartManager = OrderCartManager.getInstance();
        bottomSheet.setDismossListener(new BottomSheetView.DismissListener() {
            @Override
            public void onDismiss() {
                // Closing the sheet returns the bar to normal. updateCartView then recomputes the
                // enabled state that the line before forces on.
                state = State.NORMAL;
                setFullOffGodProgressBarVisibility(true);
                setCheckoutEnabled(true);
                updateCartView();
            }
        });
        // An empty StateListAnimator replaces any state-driven animation the sheet would otherwise
        // run.
        bottomSheet.setStateListAnimator(new StateListAnimator());
    }

    /**
     * Does nothing when the shop has no full-off tiers, so the bar stays hidden in that case.
     */
    private void setFullOffGodProgressBarVisibility(boolean visible) {
        List<FullOffItem> fullOffItems = shop.offdiscount;
        if (fullOffItems != null && fullOffItems.size() > 0) {
            fullOffProgressBar.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Hides the progress bar and swaps from the add-on list to the cart sheet when in FULL_OFF. In
     * other states it toggles: an open sheet closes, and a closed one opens. Opening happens only
     * for a shop with a positive id and a non-empty cart.
     */
    private void showCartDetail() {
        fullOffProgressBar.setVisibility(GONE);
        bottomSheetContent = getBottomSheetView();

        if (state == State.FULL_OFF) {
            if (shop.getId() > 0) {
                if (cartManager.getCartItemCount(shop.getId()) != 0) {
                    if (bottomSheetContent != null) {
                        // This is integer arithmetic. A height of 400 gives 266, which is used as
                        // the peek offset; a height of 150 gives 100, which is not above 100, so
                        // the previous peek offset stays.
                        float translation = getHeight() * 2 / 3;
                        if (translation > 100) {
                            bottomSheet.setPeekSheetTranslation(translation);
                        }
                    }
                    state = State.CART_DETAIL;
                    bottomSheet.showWithSheetView(bottomSheetContent);
                }
            }
        } else {
            if (bottomSheet.isSheetShowing()) {
                state = State.NORMAL;
                bottomSheet.dismissSheet();
            } else {
                if (shop.getId() > 0) {
                    if (cartManager.getCartItemCount(shop.getId()) != 0) {
                        if (bottomSheetContent != null) {
                            float translation = getHeight() * 2 / 3;
                            if (translation > 100) {
                                bottomSheet.setPeekSheetTranslation(translation);
                            }
                        }
                        state = State.CART_DETAIL;
                        bottomSheet.showWithSheetView(bottomSheetContent);
                    }
                }
            }
        }

        // The payment label is set even when no sheet was opened or when the sheet was just
        // closed.
        checkoutButton.setText(getResources().getString(R.string.shop_cart_save_to_payment));
    }

    /**
     * Any open sheet is closed first, so the add-on list replaces the cart sheet. It only opens
     * for a shop with a positive id, and this does not depend on the cart being non-empty.
     */
    private void showFullOffGodList() {
        bottomSheetContent = getBottomSheetGodList();
        if (bottomSheet.isSheetShowing()) {
            state = State.NORMAL;
            bottomSheet.dismissSheet();
        }

        if (shop.getId() > 0) {
            fullOffProgressBar.setVisibility(GONE);
            if (bottomSheetContent != null) {
                float translation = getHeight() * 2 / 3;
                if (translation > 100) {
                    bottomSheet.setPeekSheetTranslation(translation);
                }
            }
            state = State.FULL_OFF;
            bottomSheet.showWithSheetView(bottomSheetContent);
        }
    }

    public int getFoodCount() {
        return OrderCartManager.getInstance().getCartItemCount(shop.getId());
    }

    public float getPrice() {
        return OrderCartManager.getInstance().getTotalOriginPrice(shop.getId());
    }

    public float getOriginPrice() {
        return 0;
    }

    /**
     * Recomputes the button text, hint, price and enabled state from the cart and the current
     * State. It is called after any change to the cart, the threshold or the sheet.
     */
    private void updateCartView() {
        float price = getPrice();
        OrderCartManager.getInstance().getTotalOriginPrice(shop.getId());

        String text = state == State.CART_DETAIL ? getResources().getString(R.string.shop_cart_save_to_payment) : getResources().getString(R.string.sc_food_count, getFoodCount());
        String hint = "";

        // A shop with no business info is treated as able to take orders.
        if (shop.getBusinessInfo() == null || shop.getBusinessInfo().is_can_make_order) {
            priceText.setVisibility(VISIBLE);
            if (state == State.CART_DETAIL) {
                // With the cart sheet open, the price must reach the threshold; otherwise any item
                // in the cart is enough.
                setCheckoutEnabled(price >= thresholdAmount || editGroupOrderId > 0);
            } else {
                setCheckoutEnabled(getFoodCount() > 0 || editGroupOrderId > 0);
            }
            // For example, with a threshold of 20 and a price of 12.5, the hint shows the
            // formatted 20. The hint is also shown when the cart is empty.
            if (thresholdAmount > 0 && editGroupOrderId == 0) {
                if (getFoodCount() == 0 || price < thresholdAmount) {
                    hint = getResources().getString(R.string.shop_cart_threshold_format, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, thresholdAmount));
                }
            } else {
                // Without a threshold, or while editing a group order, the count label replaces
                // the payment label even in CART_DETAIL.
                text = getResources().getString(R.string.sc_food_count, getFoodCount());
            }
        } else {
            // When the shop cannot take orders, the price is hidden but still occupies its space,
            // and checkout is disabled. When the shop is also out of business hours, the button
            // shows a notice, with business_text appended in parentheses when present.
            priceText.setVisibility(INVISIBLE);
            setCheckoutEnabled(false);
            if (!shop.getBusinessInfo().is_business) {
                text = getResources().getString(R.string.shop_cart_weixiu_title);
                if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                    text += " ("+shop.getBusinessInfo().business_text+")";
                }
            }
        }

        checkoutButton.setText(text);
        priceText.setText(TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, price));
        hintText.setText(hint);

        // Refreshes the discount progress bar and whichever sheet is currently showing; in
        // FULL_OFF the add-on list is refreshed rather than the cart sheet.
        List<FullOffItem> fullOffItems = shop.offdiscount;
        if (fullOffItems != null && fullOffItems.size() > 0) {
            fullOffProgressBar.setDate(shop);
            if (bottomSheet.isSheetShowing()) {
                if (godListSheetView != null && state == State.FULL_OFF) {
                    godListSheetView.updateShop(shop);
                } else if (bottomSheetView != null) {
                    bottomSheetView.updateShop(shop);
                }
            }
        } else {
            fullOffProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public void onFoodAdded(View itemView, int itemType, int totalType) {
        updateVisibility();
    }

    public void setPreOderListener(PreOrderListener listener) {
        this.preOrderListener = listener;
    }

    /**
     * A null shop only disables checkout, and only once the views exist; any earlier shop is kept.
     * The threshold is set before updateCartView so the hint and enabled state use it. The shop's
     * fee discounts are pushed into the cart manager before visibility is checked.
     */
    public void setShop(ShopEn shop) {
        if (shop == null) {
            if (checkoutButton != null) {
                setCheckoutEnabled(false);
            }
            return;
        }
        this.shop = shop;
        thresholdAmount = shop.getThresholdAmount();

        updateFullOffBanner();
        updateCartView();

        OrderCartManager.getInstance().updateItemPrice(shop.getId(),
                shop.getDeliveryFeeDiscountType(),
                shop.getDeliveryFeeDiscount(),
                shop.getDeliveryFeeDiscountCondition(),
                shop.getShopOrderFeeDiscount(),
                shop.getThresholdAmount());

        updateVisibility();
        OrderCartManager.getInstance().addListener(this);
    }

    /**
     * The group-order join is used when a group order is being edited, and a normal pre-order
     * otherwise. Both send the split order body built from this shop's cart, and errors are shown
     * as toasts.
     */
    public void requestOrderPre() {
        if (editGroupOrderId > 0){
            App.getInstance().getSessionContext().getDaoSession().joinGroupOrder(new ProSub<Result<GroupOrder>>(new HttpOnNextListener<Result<GroupOrder>>() {
                @Override
                public void onError(Throwable e) {
                    ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                }

                @Override
                public void onNext(Result<GroupOrder> response) {
                    if (response.getCode() == 0) {
                        GroupOrderActivity.launch(getContext(), response.getData().shop_id, response.getData().friends_order_id);
                    } else {
                        ToastHelper.showToastIfNotEmpty(getContext(), response.getMessage(), 3);
                    }
                }
            }, getContext(), true), editGroupOrderId, OrderCartManager.getInstance().buildSplitOrderBody(shop.getId()));
        }else{
            App.getInstance().getSessionContext().getOrderApi().getOrderPre(new ProSub<Result<OrderPreSult>>(new HttpOnNextListener<Result<OrderPreSult>>() {
                @Override
                public void onError(Throwable e) {
                    ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                }

                @Override
                public void onNext(Result<OrderPreSult> response) {
                    // Code 0 goes straight to submission. Code 900 reports unavailable items, and
                    // code 1000 reports changed items; each notifies the listener and shows a
                    // dialog. Any other code shows a toast but still goes to submission if data
                    // came back.
                    if (response.getCode() == 0) {
                        navigateToSubmitOrder(response.getData());
                    } else if (response.getCode() == 900) {
                        if (preOrderListener != null) {
                            // The listener gets null when the response has no data.
                            preOrderListener.onUnavailableItems(response.getData() != null ? response.getData().items : null);
                        }
                        showOrderErrorDialog(response.getCode(), response.getMessage(), response.getData());
                    } else if (response.getCode() == 1000) {
                        if (preOrderListener != null && response.getData() != null) {
                            preOrderListener.onItemsChanged(response.getData().items);
                        }

                        showOrderErrorDialog(response.getCode(), response.getMessage(), response.getData());
                    } else {
                        ToastHelper.showToastIfNotEmpty(getContext(), response.getMessage(), 3);
                        if (response.getData() != null) {
                            navigateToSubmitOrder(response.getData());
                        }
                    }
                }
            }, getContext(), true), OrderCartManager.getInstance().buildSplitOrderBody(shop.getId()));
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * The positive button only closes the dialog. The negative button closes it too, and for code
     * 1000 it continues to submission with the changed result.
     */
    public void showOrderErrorDialog(int code, String message, OrderPreSult result) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setTitle(message);
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });

        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                if (code == 1000) {
                    navigateToSubmitOrder(result);
                }
            }
        });
        builder.create().show();
    }

    public void navigateToSubmitOrder(OrderPreSult result) {
        SubmitOrderActivityV3.startActivity2(getContext(), shop, result);
    }

    /**
     * Lets the host screen react to food edits from the cart sheet and to item problems reported
     * by the pre-order request.
     */
    public interface PreOrderListener {
        void onFoodUpdated(FoodSelection selection, String cartId, boolean addedToCart);
        void onUnavailableItems(List<ShopFood> items);
        void onItemsChanged(List<ShopFood> items);
    }

    /**
     * Updates the threshold and refreshes the bar at once, so the hint and enabled state match the
     * new value.
     */
    public void setThreshold(float threshold) {
        this.thresholdAmount = threshold;
        updateCartView();
    }

    /**
     * The bar shows only when the cart has items and the shop can take orders. Otherwise any sheet
     * is closed, the state resets, and the bar is hidden while still occupying its space.
     */
    public void updateVisibility() {
        if ((getFoodCount() != 0) && (shop == null || shop.getBusinessInfo() == null || shop.getBusinessInfo().is_can_make_order)) {
            setVisibility(VISIBLE);
            updateCartView();
        } else {
            bottomSheet.dismissSheet();
            state = State.NORMAL;
            setVisibility(INVISIBLE);
        }
    }

    public void onCheckoutClick() {
        // With no saved OAuth login, the user is sent to log in and checkout does not run.
        if (App.getInstance().getOAuthContext().load() == null) {
            LoginActivity.start(getContext());
        } else {
            checkout();
        }
    }

    /**
     * Once godFoods is non-null, later calls are ignored. The list is pushed into the add-on sheet
     * only if that sheet is currently showing.
     */
    public void setFullOffGodFoods(List<ShopFood> foods) {
        if (godFoods == null) {
            godFoods = foods;
            if (state == State.FULL_OFF && godListSheetView != null) {
                godListSheetView.setGodFoods(foods);
            }
        }
    }

    /**
     * Opens the cart sheet only when no sheet is showing, so it never toggles an open sheet
     * closed.
     */
    public void refreshCheckout() {
        if (!bottomSheet.isSheetShowing()) {
            showCartDetail();
            setCheckoutEnabled(getPrice() >= thresholdAmount || editGroupOrderId > 0);
        }
    }

    /**
     * Takes effect the next time the cart sheet is built or the bar is refreshed; nothing is
     * redrawn here.
     */
    public void setEditGroupOrderId(int editGroupOrderId) {
        this.editGroupOrderId = editGroupOrderId;
    }

    /**
     * The booking flag is not used; this only refreshes the bar.
     */
    public void setBooking(boolean isBooking) {
        updateCartView();
    }
}
