/*
 * Shows one shop's page. It reads a shop id, order id, group-order id and URL from the launching
 * Intent and asks ShopDetailPresenterV2 for the shop's base info. When showShopInfo receives that
 * info, it binds the header, toolbar and cart, adds a menu fragment, acts on the URL's query
 * parameters and asks the presenter for the rest of the shop data. The presenter reports back
 * through the ShopDetailView methods such as showHotSale, addOrderItem and showPlusBanner. Two
 * RxBus subscriptions made in loadData are disposed in onDestroy, where the presenter is also
 * detached.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.shop.ViewShopTrackBean;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.App;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.ShopHotSaleInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.ui.shop.ShareActivity;
import com.ralleria.customer.ui.shop.fragment.ShopDetailEnFragment;
import com.ralleria.customer.ui.shop.fragment.ShopDetailZhFragment;
import com.ralleria.customer.ui.shop.widget.MultiShopCart;
import com.ralleria.customer.ui.shop.widget.ShopHeaderView;
import com.ralleria.customer.ui.shop.widget.ShopHotSaleView;
import com.ralleria.customer.ui.shop.widget.ShopNestedScrollLayout;
import com.ralleria.customer.ui.shop.widget.ShopToolBarView;
import com.ralleria.customer.uiwest.ShopMenuFragment;
import com.ralleria.customer.uiwest.search.ShopSearchFragmentV2;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.sdata.ShopCartTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import easi.customer.statelayout.StateLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopDetailActivityV2 extends BaseActivity implements ShopDetailView {
    private Disposable cartSubscription;
    private Disposable bannerSubscription;
    private ShopDetailPresenterV2 presenter;
    //订单id
    private int orderId;
    private int shopId;
    /**
     * Intent extra keys. Each start method writes some of them and onPermissionsReady reads them
     * all back, so a key changed in one place must change in the other.
     */
    private static String SHOP_ID_KEY = "SHOP_ID";
    private static String ORDER_ID_KEY = "ORDER_ID";
    private static String SHOP_URL_KEY = "SHOP_URL";
    private static String GROUP_ORDER_ID_KEY = "GROUP_ORDER_ID";
    private static String GROUP_ORDER_AUTO_SHOW_CART_KEY = "GROUP_ORDER_AUTO_SHOW_CART";
    private ShopEn shop;
    /**
     * Starts as an empty string, but onPermissionsReady replaces it with getStringExtra, which
     * gives null when no URL was passed. For that reason every reader checks it with
     * TextUtils.isEmpty or a null test.
     */
    private String shopUrl = "";

    /**
     * 0 means the page was not opened for a group order. getCartCount returns this value and
     * isShopOpen tests it.
     */
    private int groupOrderId = 0;
    /**
     * Set once autoShowCartForGroupOrder has done its work. That method is called from both
     * showShopInfo and addOrderItem, so without this flag the work could run twice.
     */
    private boolean groupOrderAutoShown = false;
    private boolean autoShowCart = false;

    //菜单显示类型
    private String itemsShowStyle = "linear";

    /**
     * Null until showShopInfo assigns it. onPinChanged checks for null before using it.
     */
    BaeShopMenuFragment menuFragment;

    @BindView(R.id.scrollView)
    ShopNestedScrollLayout shopNestedScrollLayout;

    @BindView(R.id.shop_tool_bar)
    ShopToolBarView shopToolBarView;

    @BindView(R.id.shop_header_view)
    ShopHeaderView shopHeaderView;

    @BindView(R.id.shop_hot_sale_view)
    ShopHotSaleView shopHotSaleView;

    @BindView(R.id.multi_shop_cart)
    MultiShopCart multiShopCart;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created lazily and then reused. openFoodDetailWithCart builds it with a third argument of
     * true and showFoodDetail builds it without one, so whichever runs first decides which
     * instance is kept.
     */
    private FoodDetailActivity foodDetailDialog;
    private ShopSearchFragmentV2 searchFragment;
    /**
     * Written by RxBus ToggleEvents and read, then reset, in onResume. The banner therefore
     * reloads only when the page resumes.
     */
    private boolean needBannerRefresh = false;

    public static void start(Context context, int shopId) {
        Intent intent = new Intent(context, ShopDetailActivityV2.class);
        intent.putExtra(SHOP_ID_KEY, shopId);
        context.startActivity(intent);
    }

    /**
     * The URL is also set as the Intent data, so getFoodTypeCount can take the shop id from its
     * last path segment.
     */
    public static void start(Context context, String shopUrl) {
        Intent intent = new Intent(context, ShopDetailActivityV2.class);
        intent.putExtra(SHOP_URL_KEY, shopUrl);
        intent.setData(Uri.parse(shopUrl));
        context.startActivity(intent);
    }

    public static void startWithOrder(Context context, int shopId, int orderId) {
        Intent intent = new Intent(context, ShopDetailActivityV2.class);
        intent.putExtra(SHOP_ID_KEY, shopId);
        intent.putExtra(ORDER_ID_KEY, orderId);
        context.startActivity(intent);
    }

    /**
     * 以拼单方式打开店铺页
     */
    public static void startGroupOrder(Context context, int shopId, int groupOrderId) {
        // Unlike the other start methods, this one also sets the auto-show flag that
        // autoShowCartForGroupOrder requires.
        Intent intent = new Intent(context, ShopDetailActivityV2.class);
        intent.putExtra(SHOP_ID_KEY, shopId);
        intent.putExtra(GROUP_ORDER_ID_KEY, groupOrderId);
        intent.putExtra(GROUP_ORDER_AUTO_SHOW_CART_KEY, true);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_shop_west_detail_v2;
    }

    @Override
    protected void onPermissionsReady() {
        // Every extra falls back to a default when absent: 0 for the ids, false for the flag and
        // null for the URL. The presenter is created and attached only once, so repeated calls
        // reuse it.
        shopId = getIntent().getIntExtra(SHOP_ID_KEY, 0);
        orderId = getIntent().getIntExtra(ORDER_ID_KEY, 0);
        groupOrderId = getIntent().getIntExtra(GROUP_ORDER_ID_KEY, 0);
        autoShowCart = getIntent().getBooleanExtra(GROUP_ORDER_AUTO_SHOW_CART_KEY, false);
        shopUrl = getIntent().getStringExtra(SHOP_URL_KEY);
        if (presenter == null) {
            presenter = new ShopDetailPresenterV2();
            presenter.attachView(this);
        }
        // Both arguments may be parsed out of the URL and cached in shopId and orderId as a side
        // effect.
        presenter.getShopBaseInfo(this.getFoodTypeCount(), this.resolveOrderId());
    }

    /**
     * An explicit ORDER_ID extra wins. Otherwise the URL's "order_id" query value is parsed and
     * cached, so "?order_id=42" gives 42. A non-numeric value is caught and the method returns 0.
     */
    public int resolveOrderId() {
        //订单id优先
        if (orderId > 0) {
            return orderId;
        }
        //shopUrl处理
        if (!TextUtils.isEmpty(shopUrl)) {
            try {
                Uri uri = Uri.parse(shopUrl);
                String id = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(id)) {
                    orderId = Integer.parseInt(id);
                    return orderId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData(Bundle bundle) {
        // Shows the initial state until the presenter reports. The error action shows that state
        // again and retries through ShopDetailRefreshTask after 1500 ms.
        stateLayout.showInit();
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            stateLayout.postDelayed(new ShopDetailRefreshTask(this), 1500);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The floating icon scrolls the page back to the top and posts CountEvent(1) on the RxBus.
        floatingIcon.setOnClickListener(v -> {
            shopNestedScrollLayout.smoothScrollTo(0, 0);
            RxBus.getInstance().post(new RxBus.CountEvent(1));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Any FoodSelectedEvent opens the food detail with cartId 1 and an empty source.
        cartSubscription = RxBus.getInstance()
                .observe(RxBus.FoodSelectedEvent.class)
                .subscribe(new Consumer<RxBus.FoodSelectedEvent>() {
                    @Override
                    public void accept(RxBus.FoodSelectedEvent event) throws Exception {
                        updateFoodSpec(event.food, 1, "");
                    }
                });

        // Only records the toggle here; the banner request itself waits for onResume.
        bannerSubscription = RxBus.getInstance()
                .observe(RxBus.ToggleEvent.class)
                .subscribe(new Consumer<RxBus.ToggleEvent>() {
                    @Override
                    public void accept(RxBus.ToggleEvent event) throws Exception {
                        needBannerRefresh = event.enabled;
                    }
                });

        shopHeaderView.setOnShopHeaderViewClickListener(new ShopHeaderView.OnShopHeaderViewClickListener() {
            @Override
            public void onCardClick() {
                // Clicks that arrive before showShopInfo has set shop are ignored. The card opens
                // the rate info page with 1 and "more" opens it with 0.
                if (shop != null) {
                    ShopRateInfoActivity.launch(ShopDetailActivityV2.this, shop, 1);
                }
            }

            @Override
            public void onMoreClick() {
                if (shop != null) {
                    ShopRateInfoActivity.launch(ShopDetailActivityV2.this, shop, 0);
                }
            }

            @Override
            public void onActionClick() {
                presenter.createGroupOrder();
            }
        });

        // The pin height is the theme's action bar height plus 28dp. For example, a 56dp bar at
        // density 2 gives 112px + 56px = 168px. If the attribute does not resolve, the pin height
        // is never set.
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(com.ralleria.customer.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            int pinScrollH = actionBarHeight + DimenUtils.dpToPx(this, 28f);
            shopNestedScrollLayout.setPinScrollH(pinScrollH);
        }
        shopNestedScrollLayout.setNoticePinY(DimenUtils.dpToPx(this, 150f));
        shopNestedScrollLayout.setOnShopNestedScrollLayoutListener(new ShopNestedScrollLayout.ScrollListener() {
            @Override
            public void onScrolled(int yWhole, int yNow, int yUsable) {
                shopToolBarView.updateTitleAlpha(yWhole, yNow, yUsable);
            }

            @Override
            public void onNoticeShown() {
                shopToolBarView.onScrollPosition(1);
            }

            @Override
            public void onNoticeHidden() {
                shopToolBarView.onScrollPosition(-1);
            }

            @Override
            public void onPinChanged(boolean pin) {

                // Passes the pin state to the menu fragment. The floating icon follows the pin
                // state only in "stagger" style.
                if (menuFragment != null) {
                    getRootActivity();
                    menuFragment.setExpanded(pin);
                }
                if (itemsShowStyle.equals("stagger")) {
                    floatingIcon.setVisibility(pin ? View.VISIBLE : View.GONE);
                }
            }
        });

        shopToolBarView.bind(new ShopToolBarView.ToolBarListener() {
            @Override
            public void onActionClick() {
                presenter.createGroupOrder();
            }

            @Override
            public void onSelectedClick() {
                presenter.unfavShop(shopId);
            }

            @Override
            public void onMenuClick() {
                // Opens search with a null query, so the fragment is created or reused without a
                // search term.
                showSearchFragment(searchFragment, null);
            }

            @Override
            public void onSecondaryClick() {
                // Share needs a resolved shop id; with 0 or less the click does nothing.
                if (shopId <= 0) {
                    return;
                }
                ShareActivity.start(ShopDetailActivityV2.this, shopId, null);
            }

            @Override
            public void onUnselectedClick() {
                presenter.favShop(shopId);
            }
        }, this);

        shopHotSaleView.setOnShopHotSaleViewClickListener(new ShopHotSaleView.OnShopHotSaleViewClickListener() {
            @Override
            public void onMoreClick(String query) {
                // The bundle value stored under shopHotSaleGroupOrderId comes from getCartCount,
                // which returns groupOrderId.
                Bundle bundle = new Bundle();
                bundle.putInt(BundleKeys.shopHotSaleShopId, shopId);
                bundle.putInt(BundleKeys.shopHotSaleGroupOrderId, getCartCount());
                bundle.putString(BundleKeys.shopHotSaleQuery, query);
                SimpleBackNavigator.startSimpleBackWithRedirect(ShopDetailActivityV2.this,
                        SimpleBackPage.UI_SHOP_HOT_SALE_LIST, bundle, shopHotSaleView.getHotSaleTitle(), null);
            }

            @Override
            public void onFoodClick(ShopFood food) {
                // Reads shop directly. The hot-sale list is filled only in showHotSale, which also
                // reads shop.
                ShopCartTracker.trackFoodClick(shop.getShop_type(), shop.getName(), food,
                        shop.currencySymbol, "shoppagehotsale");
                updateFoodSpec(food, 1, "shoppagehotsale");
            }
        });
    }

    /**
     * Returns groupOrderId, which is 0 outside a group order.
     */
    @Override
    public int getCartCount() {
        return groupOrderId;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    /**
     * True only when the page was opened with a positive group order id.
     */
    @Override
    public boolean isShopOpen() {
        return groupOrderId > 0;
    }

    /**
     * Picks the cart style by app language, wires the cart callbacks and binds the loaded shop
     * with the group order id. showShopInfo calls it only after shop is set.
     */
    private void setupMultiShopCart() {
        if (App.getInstance().isEnglish()) {
            multiShopCart.setCartStyle(MultiShopCart.ShopCartStyle.West);
        } else {
            multiShopCart.setCartStyle(MultiShopCart.ShopCartStyle.Default);
        }

        multiShopCart.setMultiShopCartPreOderListener(new MultiShopCart.MultiShopCartListener() {
            @Override
            public void onFoodsPrepared(List<ShopFood> foods) {

                // Once the foods are prepared, the menu reloads, food items are re-checked for
                // this shop id and trade-in food is fetched again.
                menuFragment.initMenu();
                presenter.checkFoodItem(getFoodTypeCount());
                presenter.getTradeInFood(shop.getId());
            }

            @Override
            public void onOrderConfirmed(FoodSelection selection, String button, boolean requireConfirmed) {
                // When confirmation is required, the existing cart entry opens for editing;
                // otherwise the plain detail view opens. Either way the button text is then
                // applied to the dialog if one exists.
                if (requireConfirmed) {
                    openFoodDetailWithCart(selection.food, 1, "shop_cart");
                } else {
                    ShopDetailActivityV2.this.updateFoodSpec(selection.food, 1, "shop_cart");
                }
                if (foodDetailDialog != null) {
                    foodDetailDialog.setOrderButtonText(button);
                }
            }

            @Override
            public void onFoodsSubmitted(List<ShopFood> foods) {
                // After foods are submitted, the menu reloads and trade-in food is fetched again.
                // Unlike onFoodsPrepared, this path does not re-check items.
                menuFragment.initMenu();
                presenter.getTradeInFood(shop.getId());
            }

            @Override
            public void onCartDismissed() {
                // Each time the cart is dismissed, it refreshes the cart's full-off foods from the
                // presenter.
                multiShopCart.setFullOffGodOrder(presenter.getFullOffGodFoods());
            }
        });

        multiShopCart.bindShop(this.shop, getCartCount());
    }

    /**
     * Acts on the URL's query parameters. It is called from showShopInfo only after shop has been
     * set.
     */
    private void handleDeepLinkUrl() {
        if (!TextUtils.isEmpty(shopUrl)) {
            Uri uri = Uri.parse(shopUrl);
            String itemId = uri.getQueryParameter(ItemRouter.itemIdKey);
            String tab = uri.getQueryParameter("tab");
            uri.getQueryParameter("cate_id");
            String itemActivity = uri.getQueryParameter("check_act");
            String source = uri.getQueryParameter("source");
            String query = uri.getQueryParameter("search");

            // The item id is used only when it is all digits. check_act equal to "1" marks the
            // item as part of an activity.
            if (!TextUtils.isEmpty(itemId) && TextFormatUtils.isDigitsOnly(itemId)) {
                presenter.getFoodDetail(getFoodTypeCount(), Integer.valueOf(itemId), TextUtils.equals("1", itemActivity), false, source);
            }

            if (!TextUtils.isEmpty(tab)) {
                // "comment" opens the rate info page with 0, "info" opens it with 1, and "coupon"
                // opens the header's coupon dialog.
                if (tab.equals("comment") && shop != null) {
                    ShopRateInfoActivity.launch(this, shop, 0);
                } else if (tab.equals("info")) {
                    ShopRateInfoActivity.launch(this, shop, 1);
                } else if (tab.equals("coupon") && shop != null) {
                    shopHeaderView.showCouponDialog();
                }
            }

            // Tested against null, not emptiness, so "search=" with an empty value still opens
            // search.
            if (query != null) {
                showSearchFragment(searchFragment, query);
            }
        }
    }

    private void showErrorDialog(String message) {
        // Does nothing once the activity is finishing, so no dialog is attached to a closing
        // window. Both buttons only dismiss.
        if (isFinishing()) {
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setContent(message);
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
            }
        });
        builder.create().show();
    }

    private void showSearchFragment(ShopSearchFragmentV2 searchFragment, String query) {
        if (shop == null) {
            return;
        }
        // The parameter hides the field of the same name. The fragment is built once, with the
        // keyword and shop set; later calls update only the keyword.
        if (searchFragment == null) {
            searchFragment = new ShopSearchFragmentV2();
            this.searchFragment = searchFragment;
            this.searchFragment.setKeyword(query);
            this.searchFragment.setShop(shop, TextUtils.isEmpty(shop.item_list_query_param) ? "" :
                    shop.item_list_query_param);
        } else {
            this.searchFragment.setKeyword(query);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction param = fragmentManager.beginTransaction();
        // Adds the fragment only on first use; after that it is only shown again.
        if (!searchFragment.isAdded()) {
            param.add(R.id.fragment_container, searchFragment);
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved. If
        // it still throws, an added fragment is asked to handle back.
        try {
            param.show(searchFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            if (searchFragment.isAdded()) {
                searchFragment.onBackPressed();
            }
        }
    }

    private void openFoodDetailWithCart(ShopFood food, int cartId, String source) {
        // With a positive cartId, the method stops when business info says ordering is closed. It
        // also stops when the food has no node in the cart.
        if (cartId > 0 && shop.getBusinessInfo() != null && !shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        FoodNode foodNode = OrderCartManager.getInstance().findFoodNode(food);
        if (foodNode == null) {
            return;
        }

        if (foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(this, shop, true);
        }
        // Always opens in edit mode, loaded with the cart's existing node for this food.
        foodDetailDialog.setEditMode(true);
        foodDetailDialog.show();
        foodDetailDialog.showEditFood(foodNode, shop.currencySymbol, shop.getName(),
                shop.getShop_type(), shop.currency_symbol_iso, source);
    }

    private void showFoodDetail(ShopFood food, boolean fullscreen, int cartId, String source, boolean requireConfirmed) {
        // Uses the same ordering-closed guard as openFoodDetailWithCart. A null food may still
        // create the dialog, but nothing is shown.
        if (cartId > 0 && shop.getBusinessInfo() != null && !shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        if (foodDetailDialog == null) {
            foodDetailDialog = new FoodDetailActivity(this, shop);
        }
        if (food != null) {
            foodDetailDialog.setEditMode(requireConfirmed);
            foodDetailDialog.show();
            foodDetailDialog.showFoodFull(food, shop.currencySymbol, fullscreen, shop.getName(),
                    shop.getShop_type(), shop.currency_symbol_iso, source);
        }
    }

    @Override
    public void setLoading(boolean showLoading) {
        // The loading flag is passed straight to the toolbar's applySelected.
        shopToolBarView.applySelected(showLoading);
    }

    @Override
    public void showError(String error) {
        stateLayout.showError(error);
    }

    @Override
    public void showFoods(List<ShopFood> foods) {
        // Applied only after setupMultiShopCart has given the cart a style.
        if (multiShopCart.hasStyle()) {
            multiShopCart.setFullOffGodOrder(foods);
        }
    }

    @Override
    public void hideContent() {
        // Scrolls to the pinned position over 1000 ms. This happens only when the URL has a
        // cate_id, the style is "stagger" and the top view has a measured height above 0.
        if (!TextUtils.isEmpty(shopUrl)) {
            try {
                Uri uri = Uri.parse(shopUrl);
                String cateId = uri.getQueryParameter("cate_id");
                int pinScrollH = shopNestedScrollLayout.getTopViewHeight();
                if (!TextUtils.isEmpty(cateId) && itemsShowStyle.equals("stagger") && pinScrollH > 0) {
                    shopNestedScrollLayout.smoothScrollTo(0, pinScrollH, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshCart() {
        this.multiShopCart.resetCart();
    }

    @Override
    public void showShopInfo(ShopBaseInfo shopBaseInfo) {
        // Ignored once the activity is finishing or destroyed. Missing base info or a missing
        // shop_info shows the empty state.
        if (!isFinishing() && !isDestroyed()) {
            if (shopBaseInfo == null || shopBaseInfo.shop_info == null) {
                stateLayout.showEmpty();
                return;
            }

            stateLayout.showContent();
            shop = shopBaseInfo.shop_info;

            //店铺已有拼单时直接进入拼单页
            if (!isShopOpen() && shop.last_friends_order_id > 0) {
                GroupOrderActivity.launch(this, getFoodTypeCount(), shop.last_friends_order_id);
                finish();
                presenter.detachView();
                return;
            }

            // A missing or empty style falls back to "linear".
            itemsShowStyle = TextUtils.isEmpty(shopBaseInfo.items_show_style) ? "linear" :
                    shopBaseInfo.items_show_style;

            shopHeaderView.bindShop(shopBaseInfo.shop_info, this, getCartCount());
            shopHeaderView.setBarrages(shopBaseInfo.shop_info.review_list);
            // The group-order action shows only outside group-order mode and only when the shop
            // allows group orders.
            shopToolBarView.updateVisibility(!isShopOpen() && shop.open_friends_order, true, shop.getHasCollect(),
                    shop.share_shop);
            setupMultiShopCart();

            // "linear" picks the English or Chinese fragment by app language; any other style
            // picks ShopMenuFragment.
            if (itemsShowStyle.equals("linear")) {
                if (App.getInstance().isEnglish()) {
                    menuFragment = ShopDetailEnFragment.newInstance(getFoodTypeCount(), shopUrl);
                } else {
                    menuFragment = ShopDetailZhFragment.newInstance(getFoodTypeCount(), shopUrl);
                }
            } else {
                menuFragment = ShopMenuFragment.newInstance(shopBaseInfo, getFoodTypeCount(), shopUrl);
            }

            // Adds the fragment under the tag "ShopMenuFragment" and lets the commit through even
            // after state has been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.menu_fragment_container, menuFragment, "ShopMenuFragment")
                    .commitAllowingStateLoss();

            // Runs after shop and the menu are set, so the deep-link handlers can read shop.
            handleDeepLinkUrl();

            presenter.continueShopData(getFoodTypeCount());

            ViewShopTrackBean tracBean = new ViewShopTrackBean(shop.getShop_type(),
                    String.valueOf(shop.getId()), shop.getName(), shop.getPoints(),
                    shop.sold_volume, shop.hasCoupon(), shop.isDeliveryFeeDiscount(),
                    shop.has_discount);
            CommonTrackAPI.getTrackInstance().getShopService().viewShop(tracBean);

            // Tried here and again in addOrderItem; whichever call first meets every condition
            // does the work.
            autoShowCartForGroupOrder();
        }
    }

    private void autoShowCartForGroupOrder() {
        // Runs only for group-order launches, only once, only after the cart is styled, and only
        // when at least one of the presenter's two group-order flags is true.
        if (!autoShowCart) {
            return;
        }

        if (groupOrderAutoShown) {
            return;
        }

        if (!multiShopCart.hasStyle()) {
            return;
        }

        if (!presenter.isGetGroupOrderSuccess()
                && !presenter.isGetGroupOrderCheckFoodItemSuccess()) {
            return;
        }

        groupOrderAutoShown = true;

        // Clearing is posted to the cart view's queue, so it runs after the current work on the UI
        // thread finishes.
        if (OrderCartManager.getInstance().getCartItemCount(shopId) > 0) {
            multiShopCart.post(new Runnable() {
                @Override
                public void run() {
                    multiShopCart.clearCart();
                }
            });
        }
    }

    @Override
    public void updateFoodSpec(ShopFood food, int cartId, String source) {
        // Opens a non-fullscreen detail without edit mode.
        showFoodDetail(food, false, cartId, source, false);
    }

    @Override
    public void addOrderItem(ShopData.OrderItem info) {
        // Null info or a null item list leaves the cart unchanged.
        if (info == null || info.items == null) {
            return;
        }

        // The shop's cart is emptied before the server's items are added, so the result matches
        // the server's list instead of merging with it. Any changes_text is shown in a dialog.
        OrderCartManager.getInstance().clearShopCart(shopId);
        if (!TextUtils.isEmpty(info.changes_text)) {
            showErrorDialog(info.changes_text);
        }

        if (info.items != null) {
            OrderCartManager.getInstance().addFoodsToCart(this, info.items);
            autoShowCartForGroupOrder();
        }
    }

    @Override
    public void showHotSale(ShopHotSaleInfo hotSaleInfo) {
        // With no hot-sale info, only the cate_id scroll runs.
        if (hotSaleInfo == null) {
            hideContent();
            return;
        }

        if (hotSaleInfo.items != null && hotSaleInfo.items.size() > 0) {
            // The hot-sale view is filled and shown only when it has items. Whether items can be
            // ordered comes from the shop's business info, which counts as false when absent.
            boolean canMakeOrder = shop.getBusinessInfo() != null && shop.getBusinessInfo().is_can_make_order;
            shopHotSaleView.setAdapterData(shop.currencySymbol, canMakeOrder, shop.getName(),
                    shop.getShop_type(), shop.currency_symbol_iso);
            shopHotSaleView.bindExposure(this);
            shopHotSaleView.setHotSaleData(hotSaleInfo.title, hotSaleInfo.items, !TextUtils.isEmpty(hotSaleInfo.page_query_param),
                    hotSaleInfo.page_query_param);
            shopHotSaleView.setVisibility(View.VISIBLE);
        }

        // Posted to the view's queue so hideContent runs after the hot-sale view's visibility
        // change has been handled.
        shopHotSaleView.post(new Runnable() {
            @Override
            public void run() {
                hideContent();
            }
        });
    }

    @Override
    public int getFoodTypeCount() {
        // A positive shopId is returned as is. Otherwise the last path segment of the Intent data
        // (and failing that, of shopUrl) is parsed and cached, so a path ending in "77" gives 77.
        if (shopId > 0) {
            return shopId;
        }
        try {
            Uri uri = this.getIntent().getData();
            String id = null;
            if (uri != null) {
                id = uri.getLastPathSegment();
                // When Intent data exists, it also overwrites shopUrl, so later URL parsing reads
                // the data URI.
                shopUrl = uri.toString();
                if (!TextUtils.isEmpty(id)) {
                    shopId = (Integer.parseInt(id));
                    return shopId;
                }
            } else {
                if (shopUrl != null) {
                    uri = Uri.parse(shopUrl);
                    if (uri != null) {
                        id = uri.getLastPathSegment();
                    }
                }

                if (!TextUtils.isEmpty(id)) {
                    shopId = (Integer.parseInt(id));
                    return shopId;
                }
            }

        } catch (Exception e) {
            // A non-numeric segment is caught here, and the method falls through to return 0.
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 110 refreshes the cart only on RESULT_OK. Request 1001 reloads the banner
        // whenever the user is logged in, whatever the result code.
        switch (requestCode) {
            case 110:
                if (resultCode == RESULT_OK) {
                    multiShopCart.refreshCart();
                }
                break;
            case 1001:
                if (App.getInstance().isLoggedIn()) {
                    presenter.getEASIPlusBanner(true, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 先返回搜索页
        if (searchFragment != null) {
            // The search fragment gets the back press first; a true result means it handled the
            // press and the activity stays open.
            boolean stop = searchFragment.onBackPressed();
            if (stop) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter and disposing both RxBus subscriptions stops late results and
        // events from reaching a destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }

        if (cartSubscription != null && !cartSubscription.isDisposed()) {
            cartSubscription.dispose();
        }
        if (bannerSubscription != null && !bannerSubscription.isDisposed()) {
            bannerSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showPlusBanner(EASIPlusBanner banner, boolean success) {
        // A null banner leaves the header as it is.
        if (banner != null && shopHeaderView != null) {
            shopHeaderView.bindBanner(banner, success);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is reset before the request, so one toggle causes at most one banner reload.
        if (needBannerRefresh) {
            needBannerRefresh = false;
            presenter.getEASIPlusBanner(false, false);
        }
    }
}
