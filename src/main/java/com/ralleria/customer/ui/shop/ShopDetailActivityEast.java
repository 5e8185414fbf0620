/*
 * Runs a shop's detail page: a header with logo, cover, rating, notices, discount tags, merchant
 * coupon and group-order entry, a category list beside a grouped food list, and a cart bar.
 * initViews wires the lists, the app-bar fade and an RxBus subscription. initData reads the intent
 * and asks the presenter for the shop. The loaded data arrives in onShopDataLoaded, which binds
 * the header, reviews barrage, food list and cart, then applies deep-link query parameters. The
 * list callbacks, the deep link and the exposure tracking all read shopInfo, categoryIds and
 * foodAdapter, so they depend on onShopDataLoaded having run first. onDestroy detaches the
 * presenter, disposes the subscription and unregisters the cart listener.
 */
package com.ralleria.customer.ui.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.ShopHeadDisplayBean;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.danmu.BarrageView;
import com.ralleria.customer.ui.danmu.BarrageViewBean;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.ui.shop.adapter.ShopBannerAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopCategoryAdapter;
import com.ralleria.customer.ui.shop.adapter.ShopFoodAdapter;
import com.ralleria.customer.ui.shop.view.TaskProgressDialog;
import com.ralleria.customer.ui.shop.widget.ShopCart;
import com.ralleria.customer.uiwest.search.ShopSearchFragmentV2;
import com.ralleria.customer.uiwest.shop.CouponListDialog;
import com.ralleria.customer.uiwest.shop.ShopDetailPresenter;
import com.ralleria.customer.uiwest.shop.ShopRateInfoActivity;
import com.ralleria.customer.uiwest.shop.TagFlowAdapter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.TobaccoWebActivity;
import com.ralleria.customer.widget.AppBarStateChangeListener;
import com.ralleria.customer.widget.BottomSheetView;
import com.ralleria.customer.widget.CateFilterDecorationHome;
import com.google.android.material.appbar.AppBarLayout;
import com.sdata.ShopEventTracker;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonBottomSheetDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 店铺详情页
 */
@Deprecated
public class ShopDetailActivityEast extends BaseActivity
        implements ShopDetailPresenter.View,
        OrderCartManager.CartChangeListener,
        ShopCart.PreOrderListener,
        BottomSheetView.DismissListener,
        ViewExposureTracker.ExposureListener {
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_bg)
    ImageView shopBg;
    @BindView(R.id.shop_score)
    TextView shopScore;
    @BindView(R.id.shop_star)
    RatingBar shopStar;
    @BindView(R.id.shop_sale)
    TextView shopSale;
    @BindView(R.id.shop_desc2)
    TextView shopDesc2;
    @BindView(R.id.shop_desc1)
    TextView shopDesc1;
    @BindView(R.id.booking)
    TextView booking;
    @BindView(R.id.shop_menus)
    RecyclerView shopMenus;
    @BindView(R.id.shop_foods)
    RecyclerView shopFoods;
    @BindView(R.id.shop_cart)
    ShopCart mShopCart;
    @BindView(R.id.header_cart)
    CardView headerCart;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.pre_toolbar)
    View preToolbar;
    @BindView(R.id.collaps_toolbar)
    View collapsToolbar;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.tv_danma)
    BarrageView danmaView;
    /**
     * Carousel for the header tasks. bindShopHeader adds the shop notice and the busy message to
     * these tasks as extra entries.
     */
    @BindView(R.id.banner_notice)
    Banner<ShopHeadDisplayBean.Tasks, ShopBannerAdapter> bannerNotice;
    @BindView(R.id.discount_layout)
    View disCountLayout;
    @BindView(R.id.discount_line_layout)
    View disCountLineLayout;
    @BindView(R.id.tag_flow)
    RecyclerView tagFlowLayout;
    /**
     * The toolbar group-order entry and the card below it always share one visibility, set in
     * updateGroupOrderViews.
     */
    @BindView(R.id.ctl_group_order)
    View toolGroupOrder;
    @BindView(R.id.card_group_order)
    BaseButton cardGroupOrder;
    @BindView(R.id.coupon_shop_layout)
    View couponShopLayout;
    @BindView(R.id.coupon_value)
    TextView couponValue;
    @BindView(R.id.coupon_state)
    TextView couponState;
    @BindView(R.id.btn_share2)
    View share2;
    @BindView(R.id.star2)
    ImageView mStar2;
    @BindView(R.id.option_img)
    ImageView optionImg;

    /**
     * Intent extra keys. initData reads all four, and they are the only way to pass ids in besides
     * a data URI.
     */
    private static String EXTRA_SHOP_ID = "SHOP_ID";
    private static String EXTRA_ORDER_ID = "ORDER_ID";
    private static String EXTRA_SHOP_URL = "SHOP_URL";
    private static String EXTRA_GROUP_ORDER_ID = "GROUP_ORDER_ID";

    /**
     * Null until the first onShopDataLoaded; most handlers that read it depend on the shop having
     * loaded.
     */
    private ShopEn shopInfo;
    private ShopDetailPresenter presenter;
    private PopupWindow sharePopup;
    private ShopCategoryAdapter categoryAdapter;
    private ShopFoodAdapter foodAdapter;
    /**
     * Built together in setupFoodList in category seq order, so index i in both lists and row i of
     * the category menu describe the same category.
     */
    private List<String> categoryNames;
    private List<Integer> categoryIds;
    /**
     * Stays 0 until it is read from the extra or parsed by getShopId, which caches any parsed
     * value here.
     */
    private int shopId;
    private int orderId;
    /**
     * A value above 0 means the page is editing an existing group order: the group-order entries
     * are hidden and the id is passed to the cart.
     */
    private int groupOrderId = 0;
    /**
     * Mirrors the last value given to setFavorite or bindShopHeader, and decides whether a star
     * tap favorites or unfavorites the shop.
     */
    private boolean favorited = false;

    /**
     * Category most recently highlighted by food-list scrolling. selectCategory compares against
     * it to skip repeat work; 0 before any scroll.
     */
    private int currentCategoryId = 0;
    /**
     * Layout manager of the food list, used both to jump to a category header and to find the
     * first visible row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set to false after the first onScrolled, so the first batch of visible foods is reported
     * once even though no idle scroll state has been reached yet.
     */
    private boolean firstScrollPending = true;

    /** ViewExposureTracker */
    ViewExposureTracker menuExposureHelper, foodExposureHelper;
    /**
     * Subscription to FoodSelectedEvent, created in initViews and disposed in onDestroy.
     */
    private Disposable subscription;
    /** 优惠券弹窗 */
    private CouponListDialog couponDialog;
    /** 活动优惠规则弹窗 */
    private CommonBottomSheetDialog actRulesDialog;
    /** 活动进行中弹窗 */
    private TaskProgressDialog taskProgressDialog;
    /** 如果带 shop_url 进来的话，用action scheme做跳转用 */
    private String shopUrl = "";
    /**
     * Copied from the shop info at load time; setupFoodList and updateCartView read it, so it must
     * be set before either runs.
     */
    private String currencySymbol = "";
    /** 商品查看详情弹窗 */
    private com.ralleria.customer.uiwest.shop.FoodDetailActivity foodDetailDialog;
    /** 分享弹窗 */
    private int popupXOffset = 0;
    /**
     * Placeholder offsets; initSharePopup replaces both the first time it builds the popup.
     */
    private int popupYOffset = -20;
    /**
     * Created once here and added to the activity's container only when search is first opened.
     */
    private ShopSearchFragmentV2 searchFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.east_store_page;
    }

    @Override
    protected void initOptionalViews(Bundle savedInstanceState) {

    }

    /**
     * Sets up the food list's layout manager, the category menu, the app-bar listener, the RxBus
     * subscription, the tag row and the search fragment. None of this needs shop data.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(this);
        shopFoods.setLayoutManager(layoutManager);
        categoryAdapter = new ShopCategoryAdapter(R.layout.shop_category_item);
        categoryAdapter.bindToRecyclerView(shopMenus);
        // A category tap highlights that row and jumps the food list so the category's header row
        // is at the top. The size check skips the jump while categoryIds is still null or short.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryAdapter.setmIndex(position);
                if (categoryIds != null && categoryIds.size() > position) {
                    layoutManager.scrollToPositionWithOffset(findCategoryPosition(categoryIds.get(position)), 0);
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    // Once the bar is fully collapsed, the visible category rows are reported for
                    // exposure.
                    case COLLAPSED:
                        //滑动到运动停止是需要判断显示出来的分类是哪个
                        if (menuExposureHelper != null) {
                            menuExposureHelper.reportVisibleItems(shopMenus);
                        }
                        break;
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // verticalOffset runs from 0 when expanded to minus the scroll range, so alp is 0
                // or negative. For a 600px bar at offset -150, alp is -0.25 and 1+2*alp is 0.5:
                // the header card is half faded. From offset -300 onward the value is 0 or less,
                // so the card and pre-toolbar hide and the collapsed toolbar shows.
                float alp = (float) verticalOffset / appBarLayout.getHeight();
                headerCart.setAlpha(1 + 2 * alp);
                headerCart.setVisibility(1 + 2 * alp > 0 ? View.VISIBLE : View.INVISIBLE);
                preToolbar.setVisibility(1 + 2 * alp > 0 ? View.VISIBLE : View.INVISIBLE);
                collapsToolbar.setVisibility(1 + 2 * alp > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Each food-selected event opens that food's detail with from set to 1, so it is blocked
        // while the shop cannot take orders.
        subscription = RxBus.getInstance().observe(RxBus.FoodSelectedEvent.class).subscribe(new Consumer<RxBus.FoodSelectedEvent>() {
            @Override
            public void accept(final RxBus.FoodSelectedEvent addEvent) {
                openFoodDetail(addEvent.food, 1);
            }
        });
        // Discount labels scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tagFlowLayout.setLayoutManager(manager);
        tagFlowLayout.addItemDecoration(new CateFilterDecorationHome(this));
        searchFragment = new ShopSearchFragmentV2();
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {

    }

    /**
     * Updates the popup's favorite entry and both star icons. The two stars use different
     * drawables for the not-favorited state.
     */
    @Override
    public void setFavorite(boolean isFav) {
        favorited = isFav;
        updatePopupFavIcon(favorited);
        if (isFav) {
            mStar.setImageDrawable(getDrawable(R.drawable.red_star));
            mStar2.setImageDrawable(getDrawable(R.drawable.red_star));
        } else {
            mStar2.setImageDrawable(getDrawable(R.drawable.unity_page_icon_star_default_hover));
            mStar.setImageDrawable(getDrawable(R.drawable.star_default));
        }
    }

    /**
     * Also re-run from onNewIntent. The extras overwrite the cached ids each time, with 0 when an
     * extra is absent, so getShopId and getOrderId can fall back to parsing the URI again.
     */
    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra(EXTRA_SHOP_ID, 0);
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        groupOrderId = getIntent().getIntExtra(EXTRA_GROUP_ORDER_ID, 0);
        // Null when the extra is absent; getShopId may then fill it from the intent's data URI.
        shopUrl = getIntent().getStringExtra(EXTRA_SHOP_URL);
        // The presenter is created and attached only once, so repeated calls from onNewIntent
        // reuse it.
        if (presenter == null) {
            presenter = new ShopDetailPresenter();
            presenter.attachView(this);
        }
        // Java evaluates arguments left to right, so getShopId runs first and may store the data
        // URI in shopUrl before getOrderId reads order_id from it.
        presenter.getShopInfoEast(getShopId(), getOrderId());
        if (mShopCart != null) {
            mShopCart.setShopId(shopId);
            mShopCart.setActive(true);
            mShopCart.setOnBottomSheetDismissListener(this);
            mShopCart.setPreOderListener(this);
        }
    }

    /**
     * Resolves the shop id in order: the cached field, then the last path segment of the intent's
     * data URI (which also becomes shopUrl), then the last segment of the shopUrl extra. A path
     * ending in "/shop/123" gives 123, which is cached. A non-numeric segment throws inside the
     * try and the method returns 0.
     */
    @Override
    public int getShopId() {
        if (shopId > 0) {
            return shopId;
        }
        try {
            Uri routeData = getIntent().getData();
            if (routeData != null) {
                String shopId = routeData.getLastPathSegment();
                shopUrl = routeData.toString();
                if (!TextUtils.isEmpty(shopId)) {
                    return this.shopId = Integer.parseInt(shopId);
                }
            } else if (shopUrl != null) {
                Uri uri = Uri.parse(shopUrl);
                String shopId = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(shopId)) {
                    return this.shopId = Integer.parseInt(shopId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the cached order id, or else parses the order_id query parameter of shopUrl and
     * caches it. A query of order_id=45 gives 45; a missing or non-numeric value gives 0.
     */
    public int getOrderId() {
        if (orderId > 0) {
            return orderId;
        }
        if (!TextUtils.isEmpty(shopUrl)) {
            try {
                Uri uri = Uri.parse(shopUrl);
                String orderId = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(orderId)) {
                    return this.orderId = Integer.parseInt(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * True only when a group order id above 0 came in through the intent.
     */
    public boolean hasGroupOrder() {
        return groupOrderId > 0;
    }

    /**
     * Request code 110 is matched in onActivityResult, where a successful result places the cart's
     * order.
     */
    public void openTobaccoWeb() {
        startActivityForResult(new Intent(this, TobaccoWebActivity.class), 110);
    }

    /**
     * Reloads the shop so the list reflects current stock. Unlike initData, it passes 0 as the
     * order id.
     */
    @Override
    public void onStockShortage(List<ShopFood> foods) {
        //重新拉一次商品
        presenter.getShopInfoEast(getShopId(), 0);
    }

    /**
     * Gives the cart the presenter's current full-off promotion foods again after the cart is
     * cleared.
     */
    @Override
    public void onClearCart() {
        mShopCart.setFullOffGodFoods(presenter.getFullOffGodFoods());
    }

    /**
     * The badge shows only for a non-empty list. An empty list hides the badge without replacing
     * the foods the cart already holds.
     */
    @Override
    public void onFullOffGodFoodsLoaded(List<ShopFood> foods) {
        if (foods.size() > 0) {
            mShopCart.setFullOffBadgeVisible(true);
            mShopCart.setFullOffGodFoods(foods);
        } else {
            mShopCart.setFullOffBadgeVisible(false);
        }
    }

    @Override
    public void onGodFoodsUnavailable(List<ShopFood> foods) {
        //重新拉取商品
        presenter.getShopInfoEast(getShopId(), 0);
    }

    /**
     * A food tapped in the cart opens its detail, as the add events do.
     */
    @Override
    public void onFoodSelected(FoodSelection foodSelection, String additional, boolean fromGodHall) {
        openFoodDetail(foodSelection.food, 1);
    }

    /**
     * Dispatches header and toolbar taps by view id. Per handleDeepLink, tab 0 of
     * ShopRateInfoActivity is comments and tab 1 is info, so header_cart opens the info tab and
     * fav_ll opens comments. Each of these waits for shopInfo.
     */
    @OnClick({R.id.back0, R.id.back1, R.id.header_cart, R.id.fav_ll, R.id.star2,
            R.id.ctl_group_order, R.id.card_group_order,
            R.id.coupon_shop_layout, R.id.option_img,
            R.id.btn_share2, R.id.search2, R.id.search0})
    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.back0:
            case R.id.back1:
                onBackPressed();
                break;
            case R.id.header_cart:
                if (shopInfo != null) {
                    ShopRateInfoActivity.launch(this, shopInfo, 1);
                }
                break;
            case R.id.fav_ll:
                if (shopInfo != null) {
                    ShopRateInfoActivity.launch(this, shopInfo, 0);
                }
                break;
            // Chooses favorite or unfavorite from the locally held flag; the icons change only
            // when setFavorite is called.
            case R.id.star2:
                if (favorited) {
                    presenter.unfavShop(shopId);
                } else {
                    presenter.favShop(shopId);
                }
                break;
            case R.id.ctl_group_order:
            case R.id.card_group_order:
                presenter.createGroupOrder();
                break;
            case R.id.coupon_shop_layout:
                showCouponDialog();
                break;
            // Sharing needs a resolved shop id above 0.
            case R.id.btn_share2:
                if (this.shopId > 0) {
                    ShareActivity.start(this, this.shopId, getSourcePage());
                }
                break;
            case R.id.option_img:
                togglePopup();
                break;
            case R.id.search2:
            case R.id.search0:
                if (searchFragment != null) {
                    showSearchFragment(searchFragment);
                }
                break;
        }
    }

    /**
     * Redraws every row of the food list after any cart addition.
     */
    @Override
    public void onFoodAdded(View view, int categoryId, int num) {
        if (foodAdapter != null) {
            foodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tobacco web page, started with request code 110, triggers order placement, and
        // only when it returns RESULT_OK.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            mShopCart.placeOrder();
        }
    }

    /**
     * Binds a freshly loaded shop. currencySymbol and shopInfo are set first because the header,
     * list and cart steps read them. handleDeepLink comes after setupFoodList so it can search the
     * built food rows and category ids.
     */
    @Override
    public void onShopDataLoaded(ShopData data) {
        this.currencySymbol = data.shop_info.currencySymbol;
        this.shopInfo = data.shop_info;
        mShopCart.setShopTrackInfo(shopInfo.getName(), shopInfo.getShop_type(), shopInfo.currency_symbol_iso);
        mShopCart.setShop(shopInfo);
        bindShopHeader(data.shop_info);
        showDanmaku(data.shop_info.review_list);
        setupFoodList(data.categories);
        updateCartView(data.shop_info);
        // Runs on every shop load. Whether adding the same listener twice is ignored depends on
        // OrderCartManager.
        OrderCartManager.getInstance().addListener(this);
        handleDeepLink();
        ShopEventTracker.trackShopView(shopInfo.getShop_type(), String.valueOf(shopInfo.getId()),
                shopInfo.getName(), shopInfo.getPoints(), shopInfo.sold_volume, shopInfo.hasCoupon(), shopInfo.isDeliveryFeeDiscount(), shopInfo.has_discount);
    }

    /**
     * Rebuilds the cart for a reorder: the shop's cart is emptied before the previous items are
     * added, so it ends up holding only those items. Any changes text is shown first in a blocking
     * dialog.
     */
    @Override
    public void onOrderItemsLoaded(ShopData data) {
        if (data != null && data.order_items != null) {
            OrderCartManager.getInstance().clearShopCart(data.shop_info.getId());
            if (!TextUtils.isEmpty(data.order_items.changes_text)) {
                showChangesDialog(data.order_items.changes_text);
            }
            if (data.order_items.items != null) {
                OrderCartManager.getInstance().addFoodsToCart(this, data.order_items.items);//复购
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToastIfNotEmpty(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    /**
     * setIntent must come before initData, or initData would read the old intent's extras and data
     * URI.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * Tears down in reverse of setup: presenter view, event subscription, cart listener, then the
     * barrage view.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        OrderCartManager.getInstance().removeListener(this);
        if (danmaView != null) {
            danmaView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        danmaView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        danmaView.resume();
    }

    /**
     * Asks the search fragment to close itself whenever the page stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (searchFragment != null) {
            searchFragment.onBackPressed();
        }
    }

    /**
     * Fills the header from the shop and sets the visibility of the discount area, coupon, booking
     * label, share and group-order views. The discount area ends up visible when there are labels,
     * merchant coupons, or an open group order with none in progress: the label block can hide it,
     * and the later blocks only ever show it.
     */
    private void bindShopHeader(ShopEn shop) {
        // The logo is requested at size 100 and the cover at 300; the cover is center-cropped with
        // 16px rounded corners.
        ImageLoader.loadImageWithOptions(this, ImageLoader.getResizedImageUrl(shop.getImage(), 100), R.drawable.ic_default_cover, shopLogo, 5);
        Glide.with(this).load(ImageLoader.getResizedImageUrl(shop.image_main, 300))
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                .placeholder(R.drawable.ic_store_cover)
                .into(shopBg);
        shopName.setText(shop.getName());
        shopStar.setRating(shop.getPoints());
        shopScore.setText(shop.getPointsText());
        if (TextUtils.isEmpty(shop.getPointsText())) {
            shopScore.setVisibility(View.INVISIBLE);
        }
        // A count of 12 shows as "(12)"; a count of 0 hides the view.
        shopSale.setText("(" + shop.reviews_count + ")");
        shopSale.setVisibility(shop.reviews_count > 0 ? View.VISIBLE : View.GONE);
        shopDesc2.setText(shop.getDistance_text());
        shopDesc2.setVisibility(TextUtils.isEmpty(shop.getDistance_text()) ? View.GONE : View.VISIBLE);

        // The notice and the busy message are added as extra tasks, typed "notice" and "busy", so
        // the banner rotates them together with the activity tasks.
        if (shop.getHead_info_display() != null) {
            //商户通告
            if (!TextUtils.isEmpty(shop.getHead_info_display().getShop_notice())) {
                ShopHeadDisplayBean.Tasks tasks = new ShopHeadDisplayBean.Tasks();
                tasks.setShop_notice(shop.getHead_info_display().getShop_notice());
                tasks.setTask_type("notice");
                shop.getHead_info_display().getTasks().add(tasks);
            }
            //商家繁忙信息
            if (!TextUtils.isEmpty(shop.getHead_info_display().getBusy_message())) {
                ShopHeadDisplayBean.Tasks tasks = new ShopHeadDisplayBean.Tasks();
                tasks.setShop_notice(shop.getHead_info_display().getBusy_message());
                tasks.setTask_type("busy");
                shop.getHead_info_display().getTasks().add(tasks);
            }
            // When the server asks for it, the notice also pops up as a dialog and the presenter
            // is told it has been read.
            if (shop.getHead_info_display().isShow_shop_notice()) {
                showNoticeDialog(shop.getHead_info_display().getShop_notice(), getResources().getString(R.string.notice));
                presenter.readShopNotice(shop.getId());
            }
            if (shop.getHead_info_display().getTasks().size() > 0) {
                bannerNotice.setVisibility(View.VISIBLE);
                // Auto-loops, with a 1000 ms page transition and 4000 ms between pages.
                bannerNotice.isAutoLoop(true)
                        .setAdapter(new ShopBannerAdapter(shop.getHead_info_display().getTasks()))
                        .addBannerLifecycleObserver(this)//添加生命周期观察者
                        .setIndicator(new RectangleIndicator(this))
                        .setScrollTime(1000)
                        .setLoopTime(4000)
                        .start();
                      /*子项点击事件*/
                bannerNotice.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Tasks with text open a notice dialog titled busy or notice by type.
                        // Text-less tasks either route an "image" task to its scheme URL, show
                        // progress for an activity already joined, or show that activity's rules.
                        ShopHeadDisplayBean.Tasks tasks = (ShopHeadDisplayBean.Tasks) data;
                        if (tasks == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(tasks.getShop_notice())) {
                            if (TextUtils.equals(tasks.getTask_type(), "busy")) {
                                //商家繁忙
                                showNoticeDialog(tasks.getShop_notice(), getResources().getString(R.string.busy));
                            } else {
                                showNoticeDialog(tasks.getShop_notice(), getResources().getString(R.string.notice));
                            }
                        } else {
                            if (TextUtils.equals(tasks.getTask_type(), "image")) {
                                //直接跳转
                                ItemRouter.openItemWithParam(ShopDetailActivityEast.this, tasks.getScheme_url(), "");
                            } else if (tasks.isIs_take_act()) {
                                //活动进行中，打开活动详情
                                showActDetail(tasks.getAct_details(), shop.currencySymbol);
                            } else {
                                //打开活动详情描述
                                showActRules(tasks.getAct_desc());
                            }
                        }
                    }
                });
            }
        } else {
            bannerNotice.setVisibility(View.GONE);
        }
        /*满减满折*/
        if (shop.label_click_events != null && shop.label_click_events.size() > 0) {
            disCountLayout.setVisibility(View.VISIBLE);
            disCountLineLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagFlowAdapter(shop.label_click_events));
        } else {
            disCountLayout.setVisibility(View.GONE);
            disCountLineLayout.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
        }
        /*商家券*/
        if (shop.getMerchantCoupon() != null && shop.getMerchantCoupon().items != null && shop.getMerchantCoupon().items.size() > 0) {
            disCountLayout.setVisibility(View.VISIBLE);
            disCountLineLayout.setVisibility(View.VISIBLE);
            couponShopLayout.setVisibility(View.VISIBLE);
            couponValue.setText(shop.getMerchantCoupon().total_fee_text);
        } else {
            couponShopLayout.setVisibility(View.GONE);
        }

        /*集单*/
        if (!hasGroupOrder() && shop.open_friends_order) {
            //是否有集单活动
            disCountLayout.setVisibility(View.VISIBLE);
            disCountLineLayout.setVisibility(View.VISIBLE);
        }
        // The booking label takes its background from the business color when one is given, and
        // shows only with business text. Without business info the label is left as it is.
        if (shop.getBusinessInfo() != null) {
            if (!TextUtils.isEmpty(shop.getBusinessInfo().color)) {
                booking.setBackgroundColor(ColorUtils.parseColor(shopInfo.getBusinessInfo().color));
            }
            if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                booking.setVisibility(View.VISIBLE);
                booking.setText(shop.getBusinessInfo().business_text);
            } else {
                booking.setVisibility(View.GONE);
            }
        }
        // The popup is built before setFavorite, because updatePopupFavIcon does nothing while the
        // popup is null.
        favorited = shop.getHasCollect();
        initSharePopup(favorited);
        setFavorite(shop.getHasCollect());
        updateShareView(shop.share_shop);
        // Can launch the group-order page and finish this activity, so it runs last.
        updateGroupOrderViews(shop.open_friends_order, shop.last_friends_order_id);
    }

    /**
     * Called with the same object as shopInfo. Sets cart visibility, pushes the shop's delivery
     * and order discount rules into the cart manager, then refreshes the cart bar's summary.
     */
    private void updateCartView(Shop shop) {
        if (shopInfo == null) {
            return;
        }
        if (shopInfo.getBusinessInfo() == null) {
            mShopCart.setVisibility(View.VISIBLE);
        } else {
            // With no business info the cart is always shown. Further down, the cart's business
            // and booking flags follow the same rule.
            mShopCart.setVisibility(shopInfo.getBusinessInfo().is_can_make_order ? View.VISIBLE : View.GONE);
        }
        OrderCartManager.getInstance().updateItemPrice(shopId, shop.getDeliveryFeeDiscountType(), shop.getDeliveryFeeDiscount(), shop.getDeliveryFeeDiscountCondition(), shop.getShopOrderFeeDiscount(), shop.getThresholdAmount());
        if (mShopCart != null) {
            mShopCart.setCurrencySymbol(currencySymbol);
            mShopCart.setShopTrackInfo(shopInfo.getName(), shopInfo.getShop_type(), shopInfo.currency_symbol_iso);
            // A delivery discount flag of exactly 1 marks the cart as a second order.
            mShopCart.setSecondOrder(shop.getHasDeliveryFeeDiscount() == 1);
            mShopCart.setBusiness(shop.getBusinessInfo() == null || shop.getBusinessInfo().is_can_make_order);
            mShopCart.setBooking(shop.getBusinessInfo() != null && !TextUtils.isEmpty(shop.getBusinessInfo().business_text));
            mShopCart.setEditGroupOrderId(getGroupOrderId());
            mShopCart.refreshSummary();
        }
    }

    /**
     * Each review becomes one barrage item with two empty extra fields. A null or empty list
     * leaves the barrage unstarted.
     */
    private void showDanmaku(List<String> reviews) {
        if (reviews == null || reviews.size() == 0) {
            return;
        }
        List<BarrageViewBean> data = new ArrayList<>();
        for (String review : reviews) {
            data.add(new BarrageViewBean(review, "", ""));
        }
        danmaView.setData(data);
        danmaView.start();
    }

    /**
     * Builds the grouped food list. Categories are sorted by seq, and each one's foods become
     * expanded sub-rows. With seq 2 "Drinks" [a, b] and seq 1 "Mains" [c], the rows are Mains, c,
     * Drinks, a, b. The adapter and its empty view are set before the empty check, so a shop
     * without categories still shows the empty layout.
     */
    private void setupFoodList(List<ShopData.CategoryData> categories) {
        foodAdapter = new ShopFoodAdapter<>(null, currencySymbol, shopInfo.getBusinessInfo() == null || shopInfo.getBusinessInfo().is_can_make_order, shopInfo.getName(), shopInfo.getShop_type(), shopInfo.currency_symbol_iso);
        foodAdapter.bindToRecyclerView(shopFoods);
        foodAdapter.setEmptyView(R.layout.view_empty_shops);
        if (categories == null || categories.size() == 0) {
            return;
        }
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        // Sorting a copy leaves the list passed in its original order.
        List<ShopData.CategoryData> sortList = new ArrayList<>();
        sortList.addAll(categories);
        Collections.sort(sortList, new Comparator<ShopData.CategoryData>() {
            @Override
            public int compare(final ShopData.CategoryData o1, final ShopData.CategoryData o2) {
                return o1.seq - o2.seq;
            }
        });
        List<ShopFood> foods = new ArrayList<>();
        for (ShopData.CategoryData item : sortList) {
            item.setSubItems(item.items);
            foods.addAll(item.items);

            // Tags each food with its category name and id; onScrolled uses gid to map a food row
            // back to its category.
            for (ShopFood food : item.items) {
                food.label = item.name;
                food.gid = item.id;
            }
            categoryNames.add(item.name);
            categoryIds.add(item.id);
        }
        categoryAdapter.setNewData(categoryNames);
        foodAdapter.setNewData(sortList);
        foodAdapter.expandAll();
        // An existing cart for the shop is checked against the new menu.
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart != null) {
            syncCart(foods, cart);
        }
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData().get(position) instanceof ShopFood) {
                    ShopFood food = (ShopFood) adapter.getData().get(position);
                    ShopEventTracker.trackFoodClick(shopInfo.getShop_type(), shopInfo.getName(), food, shopInfo.currencySymbol);
                    openFoodDetail(food, 1);
                }
            }
        });
        // The child click casts without a type check, so it relies on only food rows having
        // clickable children. In-stock foods open the detail in add mode; others show a toast.
        foodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopFood food = (ShopFood) adapter.getData().get(position);
                if (food.hasStock()) {
                    //门店详情页，加号点击直接加购
                    showFoodDetail(food, true, 1);
                } else {
                    ToastHelper.showToastIfNotEmpty(ShopDetailActivityEast.this, getString(R.string.food_out_of_stock), Toast.LENGTH_SHORT);
                }
            }
        });
        // Reports each food row that becomes visible. Category header rows are skipped, and any
        // lookup error is swallowed.
        ViewExposureTracker.ExposureListener listener3 = new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(final int position) {
                try {
                    Object itemObj = foodAdapter.getData().get(position);
                    if (itemObj instanceof ShopFood) {
                        ShopFood item = (ShopFood) itemObj;
                        ShopEventTracker.trackFoodExposure(shopInfo.getShop_type(), shopInfo.getName(), item, shopInfo.currencySymbol, ShopEventTracker.SOURCE_FOOD_LIST);
                    }
                } catch (Exception e) {
                }
            }
        };
        foodExposureHelper = new ViewExposureTracker(ShopDetailActivityEast.this, listener3);
        // 菜品
        shopFoods.clearOnScrollListeners();
        shopFoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (foodExposureHelper != null) {
                        foodExposureHelper.reportVisibleItems(shopFoods);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the category menu in step with the food list: the first visible row,
                // whether a header or a food, gives the category to highlight.
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                if (firstPos >= 0 && foodAdapter.getData().size() > firstPos) {
                    Object firstObj = foodAdapter.getData().get(firstPos);
                    if (firstObj instanceof ShopData.CategoryData) {
                        ShopData.CategoryData categoryData = (ShopData.CategoryData) firstObj;
                        selectCategory(categoryData.id);
                    } else if (firstObj instanceof ShopFood) {
                        ShopFood shopFood = (ShopFood) firstObj;
                        selectCategory(shopFood.gid);
                    }
                }
                //兼顾首次进入曝光本能在数据加载完成后曝光
                if (firstScrollPending && foodExposureHelper != null) {
                    firstScrollPending = false;
                    foodExposureHelper.reportVisibleItems(shopFoods);
                }
            }
        });

        // 分类
        ViewExposureTracker.ExposureListener listener2 = this;
        menuExposureHelper = new ViewExposureTracker(this, listener2);
        menuExposureHelper.attachToRecyclerView(shopMenus);
    }

    /**
     * The guard skips repeat highlighting and menu scrolling while the first visible row stays in
     * the same category.
     */
    private void selectCategory(int id) {
        //防复位
        if (currentCategoryId == id) {
            return;
        }

        currentCategoryId = id;
        categoryAdapter.setmIndex(categoryIds.indexOf(id));
        shopMenus.smoothScrollToPosition(categoryIds.indexOf(id));
    }

    /**
     * Shows a bottom sheet with a single confirm button; empty content shows nothing.
     */
    private void showNoticeDialog(String content, String title) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CommonBottomSheetDialog.Build builder = new CommonBottomSheetDialog.Build(this);
        String buttonName = this.getResources().getString(R.string.confirm);
        CommonBottomSheetDialog dialog = builder.setTitle(title)
                .setContent(content)
                .setPositiveText(buttonName)
                .create();
        dialog.setOwnerActivity(this);
        dialog.setDismissWithAnimation(true);
        dialog.show();
    }

    /**
     * The dialog is built once, with the coupon items of the shop loaded at that time; later opens
     * reuse it and only call bindData after showing it.
     */
    private void showCouponDialog() {
        if (shopInfo == null || shopInfo.getMerchantCoupon() == null) {
            return;
        }
        if (couponDialog == null) {
            couponDialog = new CouponListDialog(this, shopInfo.getMerchantCoupon().items);
            couponDialog.setSourceId(shopInfo.getId());
            couponDialog.setSourcePage(shopInfo.getName());
            couponDialog.setOwnerActivity(this);
        }
        couponDialog.show();
        couponDialog.bindData();
    }

    private void openFoodDetail(ShopFood food, int from) {
        showFoodDetail(food, false, from);
    }

    /**
     * When from is above 0, the detail is blocked if business info marks the shop unable to take
     * orders. Deep links pass 0 and bypass this. The dialog is created once per activity, even
     * when food is null.
     */
    private void showFoodDetail(final ShopFood food, boolean isAdd, int from) {
        //从详情加购，必须门店可售卖
        if (from > 0 && this.shopInfo.getBusinessInfo() != null && !this.shopInfo.getBusinessInfo().is_can_make_order) {
            return;
        }
        if (foodDetailDialog == null) {
            foodDetailDialog = new com.ralleria.customer.uiwest.shop.FoodDetailActivity(this, shopInfo);
        }
        if (food == null) {
            return;
        }
        foodDetailDialog.show();
        foodDetailDialog.showFood(food, shopInfo.currencySymbol, shopInfo.getName(), shopInfo.getShop_type(), shopInfo.currency_symbol_iso, ShopEventTracker.SOURCE_SHOP_DETAIL);
    }

    /**
     * With a group order already in progress both entries hide. Otherwise they follow open, and a
     * last friends-order id above 0 sends the user straight to that group order and closes this
     * page.
     */
    private void updateGroupOrderViews(boolean open, int orderId) {
        if (hasGroupOrder()) { //已有集单
            toolGroupOrder.setVisibility(View.GONE);
            cardGroupOrder.setVisibility(View.GONE);
        } else {
            toolGroupOrder.setVisibility(open ? View.VISIBLE : View.GONE);
            cardGroupOrder.setVisibility(open ? View.VISIBLE : View.GONE);
            if (orderId > 0) { //门店页直接扫集单码
                GroupOrderActivity.launch(this, getShopId(), orderId);
                finish();
            }
        }
    }

    /**
     * Not cancelable, so back cannot dismiss it. The OK button's empty listener just lets the
     * dialog close.
     */
    private void showChangesDialog(String changes) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(changes)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() { //dialog拦截back
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * Builds the share/favorite popup once; later calls return at once. -2 is WRAP_CONTENT.
     * measure(0, 0) gives the content its natural width, used as a negative x offset: a 300px wide
     * popup gets -300, shifting it left of the anchor. The y offset becomes -20dp.
     */
    private void initSharePopup(boolean favorite) {
        if (sharePopup == null) {
            // 用于PopupWindow的View
            View contentView = LayoutInflater.from(this).inflate(R.layout.share_popup_east, null, false);
            TextView shareView = contentView.findViewById(R.id.share_view);
            TextView favView = contentView.findViewById(R.id.fav_view);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //分享
                    if (shopId > 0) {
                        ShareActivity.start(ShopDetailActivityEast.this, shopId, getSourcePage());
                    }
                    sharePopup.dismiss();
                }
            });
            favView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (favorited) {
                        presenter.unfavShop(shopId);
                    } else {
                        presenter.favShop(shopId);
                    }
                    sharePopup.dismiss();
                }
            });

            sharePopup = new PopupWindow(contentView, -2, -2, false);
            sharePopup.setOutsideTouchable(true);
            sharePopup.getContentView().measure(0, 0);
            // Setting a background drawable lets outside touches dismiss the popup; the drawable
            // itself is fully transparent.
            sharePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.popupXOffset = sharePopup.getContentView().getMeasuredWidth();
            if (popupXOffset > 0) {
                popupXOffset = popupXOffset * -1;
            }
            popupYOffset = -1 * DimenUtils.dpToPx(this, 20.0f);
        }
    }

    /**
     * Swaps the popup's favorite icon between the red and default star. It does nothing until the
     * popup exists, and logs any failure.
     */
    private void updatePopupFavIcon(boolean favorite) {
        if (sharePopup == null) {
            return;
        }
        try {
            View sharePopupView = sharePopup.getContentView();
            TextView favView = sharePopupView.findViewById(R.id.fav_view);
            Drawable favDrawable = favorite ? getDrawable(R.drawable.red_star) : getDrawable(R.drawable.star_default);
            favView.setCompoundDrawablesRelativeWithIntrinsicBounds(favDrawable, null, null, null);
            sharePopup.setContentView(sharePopupView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the popup under the options image or hides it. It does nothing while finishing or
     * before the popup exists; errors are ignored.
     */
    private void togglePopup() {
        if (isFinishing() || sharePopup == null) {
            return;
        }
        boolean showing = sharePopup.isShowing();
        try {
            if (showing) {
                sharePopup.dismiss();
            } else {
                sharePopup.showAsDropDown(optionImg, popupXOffset, popupYOffset, Gravity.BOTTOM | Gravity.RIGHT);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Reuses the rules sheet only while it is already showing; otherwise it builds a new one from
     * the given rules. Null or empty rules do nothing.
     */
    private void showActRules(List<ShopHeadDisplayBean.Tasks.ActDescBean> actDescBean) {
        if (actDescBean == null || actDescBean.size() == 0) {
            return;
        }
        if (actRulesDialog == null || !actRulesDialog.isShowing()) {
            CommonBottomSheetDialog.Build builder = new CommonBottomSheetDialog.Build(this);
            String title = this.getResources().getString(R.string.activity_rules);
            String buttonName = this.getResources().getString(R.string.confirm);
            actRulesDialog = builder.setTitle(title)
                    .setPositiveText(buttonName)
                    .setContentList(actDescBean)
                    .create();
            actRulesDialog.setOwnerActivity(this);
            actRulesDialog.setDismissWithAnimation(true);
        }
        actRulesDialog.show();
    }

    /**
     * Adds the fragment to the activity_main container the first time, then shows it. State loss
     * is allowed on commit; if the commit throws, an added fragment is asked to close.
     */
    private void showSearchFragment(ShopSearchFragmentV2 fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(R.id.activity_main, fragment);
        }
        try {
            ft.show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            if (fragment.isAdded()) {
                fragment.onBackPressed();
            }
        }
    }

    /**
     * When sharing is enabled, the plain star is replaced by the options image that opens the
     * share popup. The second share button follows the flag both ways.
     */
    private void updateShareView(boolean show) {
        if (show) {
            mStar.setVisibility(View.GONE);
            initSharePopup(favorited);
            optionImg.setVisibility(View.VISIBLE);
        }
        share2.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Like showActRules: a dialog already showing is reused; otherwise a new one is built for
     * these details.
     */
    private void showActDetail(ShopHeadDisplayBean.Tasks.ActDetailsBean actDetails, String currencySymbol) {
        if (actDetails == null) {
            return;
        }
        if (taskProgressDialog == null || !taskProgressDialog.isShowing()) {
            taskProgressDialog = new TaskProgressDialog(ShopDetailActivityEast.this, actDetails, currencySymbol);
            taskProgressDialog.setOwnerActivity(ShopDetailActivityEast.this);
            taskProgressDialog.setDismissWithAnimation(true);
        }
        taskProgressDialog.show();
    }

    /**
     * Applies query parameters from shopUrl after the list is built: an item id opens that food,
     * tab opens comments, info or coupons, and cate_id jumps to a category. A query of
     * tab=coupon&cate_id=7 opens the coupon dialog and scrolls to category 7.
     */
    private void handleDeepLink() {
        if (TextUtils.isEmpty(shopUrl)) {
            return;
        }
        Uri uri = Uri.parse(shopUrl);
        String targetProductId = uri.getQueryParameter(ItemRouter.itemIdKey);
        String targetTabId = uri.getQueryParameter("tab");
        String targetCatId = uri.getQueryParameter("cate_id");
        String needCheckAct = uri.getQueryParameter("check_act");
        if (!TextUtils.isEmpty(targetProductId) && TextFormatUtils.isDigitsOnly(targetProductId)) {
            //详情
            if (foodAdapter != null && foodAdapter.getData() != null) {
                List<Object> datas = foodAdapter.getData();
                boolean found = false;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i) instanceof ShopFood) {
                        ShopFood food = (ShopFood) datas.get(i);
                        if (food.id == Integer.parseInt(targetProductId)) {
                            // With check_act set to "1", a food without an activity still opens,
                            // after a warning toast.
                            if (TextUtils.equals("1", needCheckAct)) {
                                if (!food.hasAct()) {
                                    ToastHelper.showToastRes(this, R.string.cant_join_act);
                                }
                            }
                            // Passes from as 0, so the detail opens even when the shop cannot take
                            // orders.
                            openFoodDetail(food, 0);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    ToastHelper.showToastRes(this, R.string.no_product);
                }
            }
        }
        if (!TextUtils.isEmpty(targetTabId)) {
            if (targetTabId.equals("comment")) {
                if (shopInfo != null) {
                    ShopRateInfoActivity.launch(this, shopInfo, 0);
                }
            } else if (targetTabId.equals("info")) {
                ShopRateInfoActivity.launch(this, shopInfo, 1);
            } else if (targetTabId.equals("coupon")) {
                if (shopInfo != null) {
                    showCouponDialog();
                }
            }
        }
        // Applies the same highlight-and-jump as a category tap, and only when the id is one of
        // the loaded categories.
        if (!TextUtils.isEmpty(targetCatId) && TextFormatUtils.isDigitsOnly(targetCatId)) {
            int targetIndex = categoryIds != null ? categoryIds.indexOf(Integer.valueOf(targetCatId)) : -1;
            if (targetIndex != -1 && categoryAdapter != null) {
                categoryAdapter.setmIndex(targetIndex);
                if (categoryIds != null && categoryIds.size() > targetIndex) {
                    layoutManager.scrollToPositionWithOffset(findCategoryPosition(categoryIds.get(targetIndex)), 0);
                }
            }
        }
    }

    /**
     * Returns the adapter index of the header row for catId, or 0 (the top) when no header
     * matches.
     */
    private int findCategoryPosition(int catId) {
        List<Object> datas = foodAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            Object data = datas.get(i);
            if (data instanceof ShopData.CategoryData) {
                if (((ShopData.CategoryData) data).id == catId) {
                    return foodAdapter.getData().indexOf(data);
                }
            }
        }
        return 0;
    }

    /**
     * An open search fragment handles back first; the activity closes only when the fragment does
     * not.
     */
    @Override
    public void onBackPressed() {
        //不让它退出到search fragment上一层
        if (searchFragment != null) {
            boolean handled = searchFragment.onBackPressed();
            if (handled) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int getGroupOrderId() {
        return groupOrderId;
    }

    /**
     * Walks the cart from the last node to the first, so removing a node does not shift nodes not
     * yet visited. Each node found on the menu takes the current food data. A node missing from
     * the menu, or one for which checkFoodExist returns -110, is removed and its name collected
     * for one toast. Cart listeners are notified either way.
     */
    private void syncCart(List<ShopFood> foods, Cart cart) {
        StringBuilder deleteName = new StringBuilder();
        for (int j = cart.tree.size(); j > 0; j--) {
            FoodNode node = cart.tree.get(j - 1);
            boolean exist = false;
            for (ShopFood item : foods) {
                if (item.id == node.id) {
                    exist = true;
                    node.setData(item);
                    break;
                }
            }
            if (!exist || cart.checkFoodExist(node) == -110.0F) { //不在售但是在购物车
                deleteName.append(node.name).append("\n");
                cart.remove(node);
            }
        }
        if (!TextUtils.isEmpty(deleteName.toString())) {
            ToastHelper.showToastIfNotEmpty(this, deleteName.append(getString(R.string.cart_sync_tip)).toString(), Toast.LENGTH_SHORT);
        }
        OrderCartManager.getInstance().notifyCartChanged(shopId);//同步购物车
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Reports a category row's exposure by its index in the parallel name and id lists; index
     * errors are swallowed.
     */
    @Override
    public void onViewShow(final int pos) {
        if (categoryNames.isEmpty()) {
            return;
        }
        try {
            String catName = categoryNames.get(pos);
            int catId = categoryIds.get(pos);
            ShopEventTracker.trackCategoryExposure(shopInfo.getShop_type(), String.valueOf(shopId), shopInfo.getName(), String.valueOf(catId), catName);
        } catch (Exception e) {

        }
    }
}
