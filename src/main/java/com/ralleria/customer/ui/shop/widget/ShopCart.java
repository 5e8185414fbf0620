/*
 * Runs the cart bar at the bottom of a shop page: a badge with the item count, the payable total
 * and a struck-through original total, a checkout button whose label and enabled state follow the
 * shop's minimum order amount, and a tiered discount banner. It listens to the OrderCartManager
 * singleton, so onFoodAdded feeds setFoodCount and updateCheckoutState, and that in turn refreshes
 * the banner and the trade-in hint. Cart taps open a BottomSheetView that shows either a cart list
 * or a discount foods view; both are created on first use and tracked through sheetContent and
 * sheetExpanded. Checkout reads the badge back, requires a stored login, then either joins a group
 * order or requests a pre-order before fetching shop info and opening order submission. Call
 * setShopId, setShop and setCurrencySymbol before any refresh, because every cart lookup and
 * formatted price depends on them.
 */
package com.ralleria.customer.ui.shop.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.ShoppingCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.shop.FullOffItem;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.BottomSheetView;
import com.ralleria.customer.widget.FullOffDetailBottomSheet;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.List;

import au.com.ralleria.component.design.widget.DebouncedClickListener;
import com.ralleria.customer.utils.HtmlUtils;

/**
 * Acts as an OrderCartManager.CartChangeListener. It registers in initViews and again on each
 * attach, and unregisters on detach.
 */
public class ShopCart extends FrameLayout implements OrderCartManager.CartChangeListener {

    /**
     * Callbacks to the host screen: taps on food rows in the cart list, pre-order responses with
     * codes 900 and 1000, and onClearCart, which fires just before the discount foods sheet opens.
     */
    public interface PreOrderListener {
        void onFoodSelected(FoodSelection foodSelection, String additional, boolean fromGodHall);
        void onStockShortage(List<ShopFood> data);
        void onGodFoodsUnavailable(List<ShopFood> foods);

        void onClearCart();
    }

    // region Banner views

    private View fullOffContainer;
    /**
     * Opens the discount foods sheet when tapped. setFullOffBadgeVisible toggles it between
     * VISIBLE and INVISIBLE.
     */
    private View fullOffGodEntry;
    private TextView fullOffTextView;
    /**
     * Shown only when updateDiscountHint builds non-empty text.
     */
    private TextView discountHintText;

    // endregion

    // region Checkout views

    private TextView checkoutButton;

    /**
     * Badge text. checkout parses it back into a number, so it must stay digits with an optional
     * trailing "+".
     */
    private TextView foodCountText;
    private TextView originalPriceText;
    private TextView discountText;
    private TextView emptyHintText;

    /**
     * Only one of lottieCartAnim and cartIcon is visible at a time. setFoodCount shows the icon
     * for a count of zero or below, and the animation for a positive count.
     */
    private LottieAnimationView lottieCartAnim;
    private ImageView cartIcon;

    // endregion

    private BottomSheetView bottomSheet;

    private ShopEn shop;
    /**
     * The tier where updateFullOffHint's loop stopped. Its detail is shown by taps on the banner
     * text and by the cart view's onClose.
     */
    private FullOffItem currentFullOffItem;

    /**
     * Singleton that supplies counts, totals, the minimum price and request bodies, all keyed by
     * shopId.
     */
    private OrderCartManager cartManager;

    /**
     * Each view is created on first open and then reused. The ensure methods push fresh data into
     * it on every open.
     */
    private ShopCartView cartView;
    private ShopCartFullOffGodView fullOffGodView;

    private PreOrderListener preOrderListener;

    // region Shop meta

    private String fullOffText;
    private Spanned fullOffSpanned;

    /**
     * Stays 0 until setShopId is called. Cart taps, checkout and refreshSummary do nothing while
     * it is 0 or below.
     */
    private int shopId;

    /**
     * setBusiness(false) clears it. The checkout button then shows a busy toast instead of
     * checking out.
     */
    private boolean isBusiness = true;

    /**
     * Prefix for the button and total prices. The banner and hint use shop.currencySymbol instead.
     */
    public String currencySymbol = "";
    /**
     * Last count passed to setFoodCount. It enables checkout and lets the next call detect an
     * increase.
     */
    private int foodCount = 0;

    /**
     * Owned list whose contents setFullOffGodFoods replaces. It is handed to the discount foods
     * view each time that view opens.
     */
    private List<ShopFood> godFoods = new ArrayList<>();

    // The view that is currently displayed in the bottom sheet (cart list / full-off god hall).
    private View sheetContent;

    /**
     * True only while the sheet shows the discount foods view, as set by openFullOffSheet.
     * toggleSheet then switches the sheet to the cart list instead of closing it.
     */
    private boolean sheetExpanded = false;

    // endregion

    private boolean isBooking = false;

    /**
     * A value above 0 means a group order is being edited. That enables checkout whatever the
     * minimum, ignores trade-ins for cart taps, hides the trade-in hint and sends submission to
     * joinGroupOrder.
     */
    private int groupOrderId = 0;

    private boolean secondOrder;
    private String trackShopName;
    private String trackShopType;
    private String trackCurrency;


    /**
     * Sets the button from the minimum order price. With minimum 20 and payable 12, the button is
     * disabled and shows the "applied" text with 8. With payable 0, it shows the "not applied"
     * text with the full 20. With no minimum, or once payable reaches 20, it is enabled when the
     * cart has items or a group order is edited.
     */
    private void updateCheckoutState(float payableTotal, float originalTotal) {
        float minCartPrice = cartManager.getCartPrice(shopId);

        // A minimum of 0 means the shop has no threshold, so only the item count or the group
        // order decides the enabled state.
        if (minCartPrice == 0) {
            checkoutButton.setEnabled(foodCount > 0 || groupOrderId > 0);
            checkoutButton.setText(!isBooking ? getResources().getString(R.string.shop_pre_order_check_out)
                    : getResources().getString(R.string.shop_book_check_out));
        } else if (payableTotal >= minCartPrice || groupOrderId > 0) {
            checkoutButton.setEnabled(foodCount > 0 || groupOrderId > 0);
            checkoutButton.setText(!isBooking ? getResources().getString(R.string.shop_pre_order_check_out)
                    : getResources().getString(R.string.shop_book_check_out));
        } else {
            if (payableTotal == 0) {
                checkoutButton.setEnabled(false);
                checkoutButton.setText(String.format(
                        getResources().getString(R.string.shop_pre_order_min_total_not_applied),
                        TextFormatUtils.formatPrefixedFloat(currencySymbol, minCartPrice)));
            } else {
                checkoutButton.setEnabled(false);
                checkoutButton.setText(String.format(
                        getResources().getString(R.string.shop_pre_order_min_total_applied),
                        TextFormatUtils.formatPrefixedFloat(currencySymbol, minCartPrice - payableTotal)));
            }
        }

        // The empty hint needs both a zero total and zero items, so items that total zero still
        // show the formatted price.
        if (payableTotal == 0 && cartManager.getCartItemCount(shopId) == 0) {
            discountText.setText("");
            emptyHintText.setVisibility(VISIBLE);
        } else {
            discountText.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, payableTotal));
            emptyHintText.setVisibility(GONE);
        }

        // The original price shows only when it differs from the payable total after rounding;
        // payable 8.50 against 10.00 shows 10.00 struck through. setFlags replaces the whole flag
        // set, so anti-aliasing is set again alongside the strike.
        if (originalTotal != 0 && !TextFormatUtils.areFloatsEqualRounded(payableTotal, originalTotal)) {
            originalPriceText.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, originalTotal));
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            originalPriceText.setText("");
        }

        // The banner depends on the same payable total, so it is rebuilt on every checkout update.
        updateFullOffHint(payableTotal);
    }

    /**
     * Ignores taps before a shop is set, or when the cart has no items and no trade-in. A trade-in
     * counts only outside group order editing.
     */
    private final View.OnClickListener cartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (shopId <= 0) return;

            int cartCount = cartManager.getCartItemCount(shopId);
            boolean hasBid = cartManager.hasTradeIn(shopId) && groupOrderId == 0;

            if (cartCount < 1 && !hasBid) return;

            toggleSheet();
        }
    };

    /**
     * Flies a 16dp ball from the tapped item's food image to the cart icon. Window coordinates are
     * moved into rootView's frame by subtracting the root's window position.
     */
    private void animateAddToCart(final View itemView, final View cartTarget, final ViewGroup rootView) {
        int[] startPos = new int[2];
        int[] rootPos = new int[2];
        int[] endPos = new int[2];

        // The item view must contain a view with id food_img, or the next call throws.
        // handleFoodAdded catches that.
        View foodImg = itemView.findViewById(R.id.food_img); // 获取图片的ImageView
        foodImg.getLocationInWindow(startPos);
        rootView.getLocationInWindow(rootPos);
        cartTarget.getLocationInWindow(endPos);

        // 生成动画View
        View ballView = new MoveView(getContext());
        ballView.setBackgroundResource(R.drawable.shop_add_to_cart_ball);
        ballView.setX(startPos[0]);
        ballView.setY(startPos[1] - rootPos[1]);
        int size = DimenUtils.dpToPx(getContext(),16f);
        // The ball is added to this view itself, which onFoodAdded passes as rootView, so it draws
        // above the bar's children.
        rootView.addView(ballView, size, size);

        // 生成三个点：起点、终点、控制点（二次贝塞尔曲线）
        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();

        startPoint.x = startPos[0];
        startPoint.y = startPos[1] - rootPos[1];

        // Places the ball so its left edge centres an image-width box on the cart target. A 48px
        // cart icon and 40px image shift it by 24 - 20 = 4px.
        endPoint.x = endPos[0] - rootPos[0] + cartTarget.getWidth() / 2 - foodImg.getWidth() / 2;
        endPoint.y = endPos[1] - rootPos[1];

        controlPoint.x = (startPoint.x + endPoint.x) / 2;
        // The control point sits halfway across and 180dp above the start, so the quadratic curve
        // arcs upward before it drops into the cart.
        controlPoint.y = startPoint.y - DimenUtils.dpToPx(getContext(),180f);

        // ObjectAnimator looks up a setter named after "mPointF" on MoveView by reflection. The
        // evaluator gets the control point and interpolates between start and end.
        ObjectAnimator animator = ObjectAnimator.ofObject(ballView, "mPointF", new PointFTypeEvaluator(controlPoint), startPoint, endPoint);
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            // Takes the finished ball off the root so repeated adds do not pile up views.
            @Override public void onAnimationEnd(Animator animation) {
                View target = (View) ((ObjectAnimator) animation).getTarget();
                rootView.removeView(target);
            }
            @Override public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }



    // region Bottom sheet action helpers

    private void toggleSheet() {
        // A tap while the cart list is showing closes the sheet.
        if (bottomSheet.isSheetShowing() && !sheetExpanded) {
            bottomSheet.dismissSheet();
            return;
        }
        // The cart view is built or refreshed before the branches run, so it always carries the
        // current group order id and shop.
        sheetContent = ensureCartView();
        // The discount foods view is showing, so the sheet is refilled with the cart list rather
        // than closed. This happens only when there are items, or a trade-in outside group order
        // editing.
        if (sheetExpanded) {
            sheetExpanded = false;
            if (shopId > 0 && (groupOrderId == 0 && cartManager.hasTradeIn(shopId) || cartManager.getCartItemCount(shopId) != 0)) {
                if (sheetContent != null) {
                    // Integer math on the height: a 300px bar gives a peek of 200. Heights of
                    // 150px or less leave the sheet's own peek untouched.
                    float translation = getHeight() * 2 / 3;
                    if (translation > 100) bottomSheet.setPeekSheetTranslation(translation);
                }
                bottomSheet.showWithSheetView(sheetContent);
            }
        } else {
            // Reached with the cart list already in sheetContent. If the sheet is open it closes;
            // otherwise it opens under the same item and trade-in rule.
            if (bottomSheet.isSheetShowing()) {
                bottomSheet.dismissSheet();
            } else if (shopId > 0) {
                if (groupOrderId == 0 && cartManager.hasTradeIn(shopId) || cartManager.getCartItemCount(shopId) != 0) {
                    if (sheetContent != null) {
                        float translation = getHeight() * 2 / 3;
                        if (translation > 100) bottomSheet.setPeekSheetTranslation(translation);
                    }
                    bottomSheet.showWithSheetView(sheetContent);
                }
            }
        }
    }

    private void openFullOffSheet() {
        // The discount foods view is refreshed even when this tap only closes the sheet.
        sheetContent = ensureFullOffGodView();
        // Any open sheet, cart list or discount view, is closed instead of switched, and
        // sheetExpanded returns to false.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
            sheetExpanded = false;
        } else if (shopId > 0) {
            if (sheetContent != null) {
                float translation = getHeight() * 2 / 3;
                if (translation > 100) bottomSheet.setPeekSheetTranslation(translation);
            }
            bottomSheet.showWithSheetView(sheetContent);
            // Marks the discount view as showing, so the next cart tap switches to the cart list.
            sheetExpanded = true;
        }
    }

    // endregion

    private void initViews(Context context) {
        // Resolved but unused.
        getResources().getDimensionPixelOffset(R.dimen.shop_full_off_god_dialog_margin_top);
        getResources().getColor(R.color.white);

        // inflate the UI and initialize base views
        LayoutInflater.from(context).inflate(R.layout.view_shop_cart, this);
        // The ids below must exist in R.layout.view_shop_cart. bindClicks looks up the banner
        // views after this point.
        emptyHintText = findViewById(R.id.empty_hint_text);
        discountText = findViewById(R.id.discount_text);
        originalPriceText = findViewById(R.id.original_price_text);
        discountHintText = findViewById(R.id.discount_hint_text);
        checkoutButton = findViewById(R.id.checkout_text);
        foodCountText = findViewById(R.id.food_count_text);
        bottomSheet = findViewById(R.id.shopCartBottomSheet);
        lottieCartAnim = findViewById(R.id.lottie_cart_anim);
        cartIcon = findViewById(R.id.cart_icon);

        // Debounced to stop double checkouts. When setBusiness(false) has run, the tap only shows
        // a toast.
        checkoutButton.setOnClickListener(new DebouncedClickListener(v -> {
            if (isBusiness) {
                checkout();
            }else{
                ToastHelper.showToastIfNotEmpty(getContext(),getResources().getString(R.string.shop_status_its_busy),5);
            }
        }));
        // Content touches are not intercepted, set before the listeners attach, so the sheet is
        // closed only by these toggles.
        bottomSheet.setInterceptContentTouch(false);
        // Enables the fly-in animation until setActive(false) is called.
        active = true;
        // Assigned before any cart callback or click can read it.
        cartManager = OrderCartManager.getInstance();
        findViewById(R.id.cart_cad_layout).setOnClickListener(new DebouncedClickListener(cartClickListener));
        cartManager.addListener(this);
        // Wires the banner views; updateFullOffHint and setFullOffBadgeVisible need them
        // afterwards.
        bindClicks();
    }

    private void bindClicks() {
        fullOffContainer = findViewById(R.id.couponView);
        fullOffGodEntry = findViewById(R.id.couponInfoLayout);
        // The host is told first through onClearCart, and the discount sheet opens after.
        fullOffGodEntry.setOnClickListener( v->{
            if (preOrderListener != null) {
                preOrderListener.onClearCart();
            }
            openFullOffSheet();
        });

        fullOffTextView = findViewById(R.id.fullOffText2);
        // Does nothing until updateFullOffHint has seen at least one tier.
        fullOffTextView.setOnClickListener( v->{
            if (currentFullOffItem != null) {
                new FullOffDetailBottomSheet(getContext(), currentFullOffItem.detail).show();
            }
        });
    }

    /**
     * Simulated cart tap for the host. It returns at once while the cart list is open, so it can
     * only open the cart or switch from the discount view; the listener's shop and item checks
     * still apply.
     */
    public void triggerCartClick() {
        if (bottomSheet.isSheetShowing() && !sheetExpanded) return;
        View cartEntryView = findViewById(R.id.cart_cad_layout);
        if (cartEntryView != null) {
            cartClickListener.onClick(cartEntryView);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    /**
     * Package-private and read only by handleFoodAdded, so it gates the animation alone. The badge
     * count updates either way.
     */
    boolean active;

    private void refreshFoodCount(int count) {
        setFoodCount(count);
    }

    /**
     * Walks shop.offdiscount in list order and treats each entry as the tier above the one before
     * it. Every reached tier overwrites the banner with its "reached" text. At the first unmet
     * tier it writes what is still missing and stops. For fix tiers 20→3 and 40→8 with payable 25,
     * tier 0 sets the reached text for 3, then tier 1 writes "15 more for 8" and stops.
     */
    private void updateFullOffHint(float payableTotal) {
        // Without a shop the banner, container visibility and trade-in hint all keep their earlier
        // state.
        if (shop == null) return;

        String bannerText = "";
        String channelText = "";

        // The loop condition also guards against a null tier list, so the banner ends up empty and
        // the container is hidden.
        for (int i = 0; shop.offdiscount != null && i < shop.offdiscount.size(); i++) {
            FullOffItem current = shop.offdiscount.get(i);
            // Set on every pass, so it ends on the tier where the loop stopped, or on the last
            // tier when all are reached. Tiers of any other type change only this and the channel
            // text.
            currentFullOffItem = current;
            channelText = current.channel_text;
            if (TextUtils.equals(currentFullOffItem.discount_type, "fix")) {
                if (payableTotal >= current.discount_condition) {
                    bannerText = getResources().getString(R.string.fullOffText2, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount));
                    if (payableTotal > 0) {
                        getResources().getString(R.string.fullOffText3, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount));
                    }
                } else if (i > 0) {
                    FullOffItem previous = shop.offdiscount.get(i - 1);
                    bannerText = getResources().getString(R.string.fullOffText, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount_condition - payableTotal), TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount));
                    if (payableTotal > 0) {
                        if (previous.discount_condition > 0) {
                            if (TextUtils.equals(previous.discount_type, "fix")) {
                                String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                                getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                            } else {
                                String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                                getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                            }
                        } else {
                            String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                            getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                        }
                    }
                    break;
                } else {
                    // The very first tier is unmet, so the banner shows that tier's condition and
                    // discount rather than a remaining amount.
                    bannerText = getResources().getString(R.string.fullOffTextFirstTier, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount_condition), TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount));
                    break;
                }
            } else if (TextUtils.equals(currentFullOffItem.discount_type, "ratio")) {
                if (payableTotal >= current.discount_condition) {
                    // 比例折扣满足
                    bannerText = getResources().getString(R.string.fullOffTextRatioReached, TextFormatUtils.formatFloatWithPrefix("", current.discount) + "%");
                    if (payableTotal > 0) {
                        getResources().getString(R.string.fullOffText3, TextFormatUtils.formatPrefixedFloat("", current.discount) + "%");
                    }
                } else if (i > 0) {
                    FullOffItem previous = shop.offdiscount.get(i - 1);
                    // Same as the fixed case, but the reward shown is the percentage; with tier 50
                    // at 10 and payable 30, it reads 20 more for 10%.
                    bannerText = getResources().getString(R.string.fullOffText6, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount_condition - payableTotal), TextFormatUtils.formatFloatWithPrefix("", current.discount) + "%");
                    if (payableTotal > 0) {
                        if (previous.discount_condition > 0) {
                            if (TextUtils.equals(previous.discount_type, "fix")) {
                                String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                                getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                            } else {
                                String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                                getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                            }
                        } else {
                            String huoMetion = !App.getInstance().isConditionHidden() ? TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount_condition) : "";
                            getResources().getString(R.string.fullOffText5, huoMetion, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, previous.discount));
                        }
                    }
                    break;
                } else {
                    bannerText = getResources().getString(R.string.fullOffText4, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, current.discount_condition), TextFormatUtils.formatFloatWithPrefix("", current.discount) + "%");
                    break;
                }
            }
        }

        // The trade-in hint is refreshed on every banner update, and it needs shop to be non-null.
        updateDiscountHint();

        // Saves the label in fullOffText, which a newly created discount foods view uses as its
        // title.
        buildFullOffLabel(bannerText, channelText);
        if (TextUtils.isEmpty(bannerText)) {
            // INVISIBLE rather than GONE, so the bar keeps its height when no tier applies.
            fullOffContainer.setVisibility(INVISIBLE);
        } else {
            fullOffContainer.setVisibility(VISIBLE);
            String messageText = buildFullOffMessage(bannerText, channelText);
            // The message is read as HTML, so tags inside the string resources are rendered as
            // markup.
            fullOffSpanned = HtmlUtils.fromHtml(messageText);
            fullOffTextView.setText(fullOffSpanned);

            // The cart list and discount view exist only after their first open. Before that,
            // ensureCartView picks up fullOffSpanned and ensureFullOffGodView picks up fullOffText
            // when they are created.
            if (cartView != null) {
                cartView.setTipText(fullOffSpanned);
            }
            if (fullOffGodView != null) {
                fullOffGodView.setTitle(bannerText);
            }
        }
    }

    /**
     * Falls back to ActivityHelper's top activity when this view was inflated with a context that
     * is not an Activity. Request subscribers in this class get this context.
     */
    private Context getMyContext() {
        return (getContext() instanceof Activity) ? getContext() :
                ActivityHelper.getInstance().getTopActivity();
    }

    private String buildFullOffLabel(String baseText, String channelText) {
        // Channel text, when present, is appended after " *". An empty channel adds nothing.
        String typeInfo = !TextUtils.isEmpty(channelText) ? " *" + channelText : "";
        fullOffText = baseText + typeInfo;
        return fullOffText;
    }

    private String buildFullOffMessage(String baseText, String channelText) {
        String typeInfo = !TextUtils.isEmpty(channelText) ? " *" + channelText : "";
        return baseText +
                typeInfo +
                " \u24d8";
    }

    // region View creation

    private View ensureFullOffGodView() {
        // Shop data and title are set only at creation. Later title changes arrive through
        // updateFullOffHint.
        if (fullOffGodView == null) {
            fullOffGodView = new ShopCartFullOffGodView(getContext());
            fullOffGodView.setShopData(shop);
            fullOffGodView.setTitle(fullOffText);
        }
        // Refreshed on every open, so foods set through setFullOffGodFoods after creation still
        // show up.
        fullOffGodView.setGodFoods(godFoods);
        return fullOffGodView;
    }

    private View ensureCartView() {
        if (cartView == null) {
            cartView = new ShopCartView(getContext());
            // Taps on cart rows are tracked under the "shop_cart" source and then passed to the
            // host. Both are skipped while no PreOrderListener is set.
            cartView.setFoodDetailListener(new ShopCartView.FoodDetailListener() {
                @Override
                public void onFoodSelected(FoodSelection foodSelection, String additional, boolean fromGodHall) {
                    if (preOrderListener != null) {
                        ShopCartTracker.trackFoodClick(trackShopType,
                                trackShopName,
                                foodSelection.food,
                                trackCurrency,
                                "shop_cart");
                        preOrderListener.onFoodSelected(foodSelection, additional, fromGodHall);
                    }
                }

                @Override
                public void onClose() {
                    if (currentFullOffItem != null){
                        new FullOffDetailBottomSheet(getContext(),currentFullOffItem.detail).show();
                    }
                }
            });
            cartView.setTipText(fullOffSpanned);
        }
        // Pushed on every open, so a group order id or shop changed after creation still reaches
        // the list.
        cartView.setEditGroupOrderId(groupOrderId);
        cartView.setShopData(shop);
        return cartView;
    }

    // endregion

    // region Food add flow

    @Override
    public void onFoodAdded(View buyImageView, int foodNumber, int totalAmount) {
        // A null view means the count changed without a tap to animate from, so only the badge is
        // updated.
        if (buyImageView == null) {
            refreshFoodCount(foodNumber);
        } else {
            handleFoodAdded(buyImageView, foodNumber);
        }
        // Totals are read again from the manager instead of from the callback arguments, so the
        // button and banner match the cart's own state.
        updateCheckoutState(cartManager.getPayableTotal(shopId), cartManager.getTotalOriginPrice(shopId));

    }

    private void handleFoodAdded(View buyImageView, int foodNumber) {
        // Any failure in the animation is caught and printed, so the badge still updates.
        if (active && buyImageView != null) {
            try {
                animateAddToCart(buyImageView, cartIcon, (ViewGroup) this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setFoodCount(foodNumber);
    }

    // endregion

    // region Checkout and order flow

    private void checkout() {
        // The item count is read back from the badge text. An empty badge or a count of 0 or less
        // blocks checkout unless a group order is being edited. A "99+" badge is read as 99.
        String foodCountStr = foodCountText.getText().toString();
        // A badge that does not parse as a number ends checkout silently.
        try {
            if (TextUtils.isEmpty(foodCountStr) || Integer.parseInt(foodCountStr.replace("+", "")) <= 0 && groupOrderId == 0) {
                ToastHelper.showToastIfNotEmpty(getContext(), getResources().getString(R.string.shop_pre_order_add_at_lease_one), 4);
                return;
            }
        } catch (Exception e) {
            return;
        }
        // Checked after the badge so an empty cart still gets the add-at-least-one toast.
        if (shopId <= 0) {
            return;
        }
        // Closes the sheet first so it is not left open under the next screen.
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        }

        Context logContext = getContext();
        // No stored OAuth token sends the user to login, and checkout is not resumed afterwards.
        if (((App) logContext.getApplicationContext()).getOAuthContext().load() == null) {
            LoginActivity.start(logContext);
            return;
        }

        goToOrder();
    }

    /**
     * Public entry to submission that skips the badge, login and sheet checks done in checkout.
     */
    public void placeOrder() {
        submitOrder();
    }


    private void submitOrder() {
        // When editing a group order, the split-order body is sent to joinGroupOrder. A result
        // code of 0 opens that group order from the returned shop and order ids; any other code
        // shows the server message.
        if (groupOrderId > 0) {
            App.getInstance().getSessionContext().getGroupOrderService()
                    .joinGroupOrder(new ProSub<>(new HttpOnNextListener<Result<GroupOrder>>() {
                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                        }

                        @Override
                        public void onNext(Result<GroupOrder> groupOrderResult) {
                            if (groupOrderResult.getCode() == 0) {
                                GroupOrderActivity.launch(getContext(), groupOrderResult.getData().shop_id, groupOrderResult.getData().friends_order_id);
                            } else {
                                ToastHelper.showToastIfNotEmpty(getContext(), groupOrderResult.getMessage(), 3);
                            }
                        }
                    }, getMyContext(), true), groupOrderId, cartManager.buildSplitOrderBody(shopId));
            return;
        }

        App.getInstance().getSessionContext().getOrderService()
                .getOrderPre(new ProSub<>(new HttpOnNextListener<Result<OrderPreSult>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showToastIfNotEmpty(getContext(), e.getMessage(), 3);
                    }

                    @Override
                    public void onNext(Result<OrderPreSult> preSult) {
                        // The response data is stored on the manager even for error codes, so
                        // later screens can read it.
                        if (preSult.getCode() != 0) {
                            OrderCartManager.getInstance().setPreOrderResult(preSult.getData());
                            // Code 900 hands the returned items, or null when there is no data, to
                            // onStockShortage, then shows a dialog that only closes.
                            if (preSult.getCode() == 900) {
                                if (preOrderListener != null) {
                                    preOrderListener.onStockShortage(preSult.getData() != null ? preSult.getData().items : null);
                                }
                                showErrorDialog(preSult.getCode(), preSult.getMessage());
                                return;
                            }
                            // Code 1000 hands the returned items to onGodFoodsUnavailable. Its
                            // dialog's positive button goes on to goToSubmitOrder.
                            if (preSult.getCode() == 1000) {
                                if (preOrderListener != null) {
                                    preOrderListener.onGodFoodsUnavailable(preSult.getData().items);
                                }
                                showErrorDialog(preSult.getCode(), preSult.getMessage());
                                return;
                            }
                            ToastHelper.showToastIfNotEmpty(getContext(), preSult.getMessage(), 3);
                        } else {
                            // A result code of 0 stores the pre-order result, which
                            // goToSubmitOrder later passes to SubmitOrderActivityV3 through
                            // getPreOrderResult.
                            OrderCartManager.getInstance().setPreOrderResult(preSult.getData());
                            goToSubmitOrder();
                        }
                    }
                }, getMyContext(), true), cartManager.buildSplitOrderBody(shopId));
    }

    private void goToOrder() {
        Cart cart = cartManager.getCart(shopId);
        // A cart with at least one node goes to placeOrder.
        if (cart != null && cart.tree != null && cart.tree.size() > 0) {
            boolean invalidCart = false;
            for (FoodNode node : cart.tree) {
                // While editing a group order, a food with an activity and an act_limit above 0
                // marks the cart with a toast. placeOrder is still called afterwards.
                if (node.data instanceof ShopFood && groupOrderId > 0 && node.data.hasAct()) {
                    if (node.data.act_limit > 0) {
                        invalidCart = true;
                    }
                }
            }
            if (invalidCart) {
                ToastHelper.showToastRes(getContext(), R.string.shop_order_cart_invalid);
            }
            placeOrder();
            return;
        }
        // With no cart nodes, the group order screen opens for any id of 0 or more.
        if (groupOrderId >= 0) {
            GroupOrderActivity.launch(getContext(), shopId, groupOrderId);
        } else {
            ToastHelper.showToastRes(getContext(), R.string.empty_cart_playground);
        }
    }


    /**
     * Fetches fresh shop info before submission and opens the submit screen only when the shop can
     * take orders and the cart still has nodes.
     */
    private void goToSubmitOrder() {
        Context logContext = getContext();
        ((App) logContext.getApplicationContext()).getSessionContext().getShopService()
                .getShopInfoByIdV2(new ProSub<>(new DefaultOnNextListener(
                        new INetCallBack<Result<ShopData>>() {
                            @Override
                            public void onQueryReceived(Result<ShopData> result) {
                                // logContext is captured when the request starts; the check guards
                                // the callback before it uses that context.
                                if (logContext == null) {
                                    return;
                                }
                                if (result.getData() != null && result.getData().shop_info != null) {
                                    if (result.getData().shop_info.getBusinessInfo().is_can_make_order) {
                                        Cart cart = cartManager.getCart(shopId);
                                        if (cart != null && cart.tree != null && cart.tree.size() > 0) {
                                            SubmitOrderActivityV3.startActivity2(logContext, result.getData().shop_info, OrderCartManager.getInstance().getPreOrderResult());
                                        } else {
                                            ToastHelper.showToastIfNotEmpty(logContext, logContext.getString(R.string.empty_cart_playground), 0);
                                        }
                                    } else {
                                        // A shop that cannot take orders switches the button to
                                        // the closed label, and later checkout taps only show the
                                        // busy toast.
                                        setBusiness(false);
                                    }
                                } else {
                                    // Missing shop data gets the same empty-cart toast as an empty
                                    // cart.
                                    ToastHelper.showToastIfNotEmpty(logContext, logContext.getString(R.string.empty_cart_playground), 0);
                                }
                            }

                            @Override
                            public void handleError(String error) {
                            }
                        }
                ), getMyContext(), true), shopId, 0);
    }

    // endregion

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * All three constructors run initViews, so the layout, listeners and cart manager are set
     * however the view is created.
     */
    public ShopCart(Context context) {
        super(context);
        initViews(context);
    }

    public ShopCart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopCart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Registers again on every attach, so a view detached and then reattached still gets cart
     * changes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        cartManager.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, so cart changes stop reaching a view that
        // has left the window.
        OrderCartManager.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Before initViews has found the sheet the listener is dropped; after that it is passed to the
     * sheet.
     */
    public void setOnBottomSheetDismissListener(BottomSheetView.DismissListener listener) {
        if (bottomSheet != null) {
            bottomSheet.setDismossListener(listener);
        }
    }

    /**
     * Not pushed into views that already exist. They get it on their next open, and the banner
     * uses it on the next checkout update.
     */
    public void setShop(ShopEn shop) {
        this.shop = shop;
    }

    /**
     * Both buttons close the dialog. Only the positive button with code 1000 continues to
     * goToSubmitOrder.
     */
    public void showErrorDialog(int errorCode, String errorMessage) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext(), 0);
        builder.setContent(errorMessage);
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                if (errorCode == 1000) {
                    goToSubmitOrder();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Recomputes the badge, totals and banner from the manager. It does nothing until a shop id is
     * set.
     */
    public void refreshSummary() {
        if (shopId <= 0) return;
        setFoodCount(cartManager.getCartItemCount(shopId));
        float payableTotal = cartManager.getPayableTotal(shopId);
        float originalTotal = cartManager.getTotalOriginPrice(shopId);
        updateCheckoutState(payableTotal, originalTotal);
    }

    /**
     * Acts only when booking is turned on, and mostly just relabels the button. When the threshold
     * is met it leaves the enabled state alone. Turning booking off keeps the current label until
     * the next checkout update.
     */
    public void setBooking(boolean booking) {
        isBooking = booking;
        if (booking) {
            double totalPrice = cartManager.getPayableTotal(shopId);
            float minPrice = cartManager.getCartPrice(shopId);
            if (minPrice == 0) {
                checkoutButton.setText(!isBooking ? getResources().getString(R.string.shop_pre_order_check_out)
                        : getResources().getString(R.string.shop_book_check_out));
            } else if (totalPrice >= minPrice || groupOrderId > 0) {
                checkoutButton.setText(!isBooking ? getResources().getString(R.string.shop_pre_order_check_out)
                        : getResources().getString(R.string.shop_book_check_out));
            } else {
                if (totalPrice == 0) {
                    checkoutButton.setEnabled(false);
                    checkoutButton.setText(String.format(
                            getResources().getString(R.string.shop_pre_order_min_total_not_applied),
                            TextFormatUtils.formatPrefixedFloat(currencySymbol, minPrice)));
                } else {
                    checkoutButton.setEnabled(false);
                    checkoutButton.setText(String.format(
                            getResources().getString(R.string.shop_pre_order_min_total_applied),
                            TextFormatUtils.formatPrefixedDouble(currencySymbol, minPrice - totalPrice)));
                }
            }
        }
    }

    /**
     * Changes only the label and the flag. The enabled state stays as updateCheckoutState last set
     * it.
     */
    public void setBusiness(boolean isBusiness) {
        this.isBusiness = isBusiness;
        checkoutButton.setText(isBusiness ? getResources().getString(R.string.shop_pre_order_check_out) : getResources().getString(R.string.shop_cart_store_closed));
    }
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
    /**
     * Takes effect on the next checkout update and the next cart list open.
     */
    public void setEditGroupOrderId(int friendsOrderId) {
        this.groupOrderId = friendsOrderId;
    }

    /**
     * Counts above 99 show "99+", and 0 hides the badge. A negative count shows the plain icon and
     * leaves the badge text as it was. The animation plays only on an increase: 3 to 5 plays it, 5
     * to 4 does not.
     */
    void setFoodCount(int count) {
        boolean increased = this.foodCount < count;
        this.foodCount = count;
        if(count<0){
            cartIcon.setVisibility(VISIBLE);
            lottieCartAnim.setVisibility(INVISIBLE);
            return;
        }
        foodCountText.setText(count > 99 ? "99+" : String.valueOf(count));

        if(count == 0){
            cartIcon.setVisibility(VISIBLE);
            lottieCartAnim.setVisibility(INVISIBLE);
            foodCountText.setVisibility(GONE);
            return;
        }
        cartIcon.setVisibility(INVISIBLE);
        lottieCartAnim.setVisibility(VISIBLE);
        foodCountText.setVisibility(VISIBLE);
        if (increased) {
            lottieCartAnim.playAnimation();
        }

    }
    /**
     * Copies the foods into the owned list, so later changes to the caller's list do not reach it.
     * A null list makes addAll throw.
     */
    public void setFullOffGodFoods(List<ShopFood> foods) {
        godFoods.clear();
        godFoods.addAll(foods);
    }

    public void setFullOffBadgeVisible(boolean show) {
        fullOffGodEntry.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setPreOderListener(PreOrderListener preOrderListener) {
        this.preOrderListener = preOrderListener;
    }


    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Hidden while a group order is edited. It shows text only when the cart holds a trade-in and
     * the manager reports the cart as not available. A diff of 0 or more shows the first tier
     * amount; a negative diff shows the shortfall, so -4 shows 4.
     */
    public void updateDiscountHint() {
        if (discountHintText == null || groupOrderId > 0) return;

        String hintText = "";
        if (cartManager.hasTradeIn(shop.getId()) && !cartManager.isCartAvailable(shopId)) {
            // The total without trade-ins comes from ShoppingCartManager, a different singleton
            // from cartManager, and is measured against the first tier.
            float withoutTradeInTotalPrice = ShoppingCartManager.getInstance().getWithoutTradeInTotalPrice(shop.getId());
            float diff = cartManager.getDiffFromFirstTier(shop.getId(), withoutTradeInTotalPrice);
            if (diff >= 0) {
                hintText = getResources().getString(R.string.shop_pre_order_discount_hint_has_trade_in, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, cartManager.getFirstTier(shop.getId())));
            } else {
                hintText = getResources().getString(R.string.shop_pre_order_discount_hint, TextFormatUtils.formatPrefixedFloat(shop.currencySymbol, -diff));
            }
        }
        if (TextUtils.isEmpty(hintText)) {
            discountHintText.setVisibility(GONE);
        } else {
            discountHintText.setVisibility(VISIBLE);
            discountHintText.setText(hintText);
        }
    }

    public void setSecondOrder(boolean secondOrder) {
        this.secondOrder = secondOrder;
    }

    /**
     * Whether foods opened from this cart belong to a repeat order with a delivery fee discount.
     */
    public boolean isJumpPage() {
        return secondOrder;
    }

    /**
     * The shop as the food click tracking reports it.
     */
    public void setShopTrackInfo(String shopName, String shopType, String currency) {
        // Reported with every cart row tap through ShopCartTracker. Until this is set, those
        // reports carry nulls.
        this.trackShopName = shopName;
        this.trackShopType = shopType;
        this.trackCurrency = currency;
    }

    public void bindTags(String moneyColor, String validityAndLowestPrice, String displayText) {
    }

}
