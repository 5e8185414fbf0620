/*
 * Shows one shop's ordering page: a header with shop details and a rotating notice banner,
 * category tabs over a grouped food list, and a cart bar, plus search, sharing and group-order
 * entry points. loadIntentData reads the extras and asks the presenter for the shop, and the
 * presenter answers through onShopDataLoaded. That callback binds the header, the barrage, the
 * categories and the cart in that order, then applies any deep-link parameters, which need the
 * adapter and category lists that bindCategories has just built. Scrolling the list and tapping a
 * tab stay in step through currentCategoryId, so each one can move the other without looping. Cart
 * callbacks for stock or limit problems reload the shop, which rebuilds every list.
 */
package com.ralleria.customer.uiwest.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.ralleria.customer.model.OptionItem;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.shop.SimpleOptionItem;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.ShopHeadDisplayBean;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.danmu.BarrageView;
import com.ralleria.customer.ui.danmu.BarrageViewBean;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.ui.shop.ShareActivity;
import com.ralleria.customer.ui.shop.adapter.ShopBannerAdapter;
import com.ralleria.customer.ui.shop.view.TaskProgressDialog;
import com.ralleria.customer.uiwest.search.ShopSearchFragmentV2;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.TextFormatUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.TobaccoWebActivity;
import com.ralleria.customer.widget.CateFilterDecorationHome;
import com.ralleria.customer.widget.banner.FixBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sdata.ShopEventTracker;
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
 * The callbacks below come from five sources: the presenter, the cart manager, the cart view, the
 * exposure tracker and the category menu sheet.
 */
@Deprecated
public class ShopDetailActivity extends BaseActivity implements ShopDetailPresenter.View, OrderCartManager.CartChangeListener, WestShopCart.PreOrderListener,
        ViewExposureTracker.ExposureListener, ShopDetailMenuList.OnMenuSelectListener {
    /**
     * Intent extra keys read by loadIntentData. A caller that launches this screen must use the
     * same strings.
     */
    private static String shopIdKey = "SHOP_ID";
    private static String orderIdKey = "ORDER_ID";
    private static String groupOrderIdKey = "GROUP_ORDER_ID";
    private static String shopUrlKey = "SHOP_URL";
    /**
     * Created again on every bindCategories call, so row data from an earlier load is never
     * reused.
     */
    ShopDetailAdapter adapter;
    /**
     * Stays null until the first non-empty category load, which is why the scroll listener checks
     * it before use.
     */
    ViewExposureTracker exposureTracker;
    /**
     * A value of 0 means unknown. getShopId and getOrderId then parse the id from the link and
     * cache it here.
     */
    private int orderId, shopId;
    /**
     * Greater than 0 when an existing group order is being edited. isGroupOrder reads it to hide
     * the group-order entries.
     */
    private int groupOrderId = 0;
    /**
     * Can become null when the extra is absent. The readers use TextUtils.isEmpty or a null check
     * before parsing it.
     */
    private String shopUrl = "";
    private String currencySymbol = "";
    /**
     * Id of the category whose tab was last selected by scroll sync. onTabSelected ignores a tab
     * whose tag equals it, so a tab chosen by scrolling does not scroll the list back.
     */
    private int currentCategoryId = 0;
    /**
     * Lets the first onScrolled callback report the rows already on screen once, before any scroll
     * has settled.
     */
    private boolean firstScrollPending = true;
    private ShopDetailPresenter presenter;
    private ShopEn shop;
    /**
     * Rebuilt by bindCategories and passed to the menu sheet. It holds one entry per category in
     * seq order.
     */
    private List<OptionItem> menuItems = new ArrayList<>();
    /**
     * Built on the first openFoodDetail call and reused afterwards, so the shop name and type are
     * set only that first time.
     */
    private FoodDetailActivity foodDetail;
    /**
     * Built once with the coupon items present at that time. A later reload of the shop does not
     * rebuild it.
     */
    private CouponListDialog couponDialog;
    private ShopDetailMenuList menuList;
    private CommonBottomSheetDialog actDialog;
    private TaskProgressDialog taskDialog;

    private LinearLayoutManager layoutManager;
    private ShopSearchFragmentV2 searchFragment;

    /**
     * categoryNames and categoryIds are parallel lists filled in the same loop as the tabs, so
     * index i is tab i. Both stay null until a load has at least one category.
     */
    private List<String> categoryNames;
    private List<Integer> categoryIds;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsToolbar)
    View collapsToolbar;
    @BindView(R.id.bannerNotice)
    FixBanner bannerNotice;
    @BindView(R.id.preToolbar)
    View preToolbar;
    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopStar)
    RatingBar shopStar;
    @BindView(R.id.shopScore)
    TextView shopScore;
    @BindView(R.id.shopSale)
    TextView shopSale;
    @BindView(R.id.shopDesc1)
    TextView shopDesc1;
    @BindView(R.id.booking)
    TextView booking;
    @BindView(R.id.shopDesc2)
    TextView shopDesc2;
    @BindView(R.id.llTabMenu)
    View llTabMenu;
    @BindView(R.id.tabMenuLayout)
    TabLayout tabMenuLayout;
    @BindView(R.id.shopFoods)
    RecyclerView shopFoods;
    @BindView(R.id.headerCart)
    CardView headerCart;
    @BindView(R.id.shopCart)
    WestShopCart shopCart;
    /**
     * discount
     */
    @BindView(R.id.couponState)
    TextView couponState;
    @BindView(R.id.couponValue)
    TextView couponValue;
    @BindView(R.id.shopBg)
    ImageView shopBg;
    @BindView(R.id.couponShopLayout)
    View couponShopLayout;
    @BindView(R.id.disCountLayout)
    View disCountLayout;
    @BindView(R.id.disCountLineLayout)
    View disCountLineLayout;
    /**
     * discount
     */
    @BindView(R.id.tagFlowLayout)
    RecyclerView tagFlowLayout;
    /**
     * group order entry
     */
    @BindView(R.id.toolGroupOrder)
    View toolGroupOrder;
    @BindView(R.id.cardGroupOrder)
    BaseButton cardGroupOrder;

    /**
     * 弹幕
     */
    @BindView(R.id.danmaView)
    BarrageView danmaView;

    /**
     * Food-selection events from RxBus. The subscription is disposed in onDestroy.
     */
    private Disposable subscription;

    /**
     * 弹幕数据
     */
    private void showBarrage(List<String> beans) {
        // A null or empty list leaves the barrage view untouched. Each review string becomes a
        // bean whose other two fields are empty.
        if (beans != null && beans.size() != 0) {
            List<BarrageViewBean> mNewData = new ArrayList<>();
            for (String s : beans) {
                mNewData.add(new BarrageViewBean(s, "", ""));
            }
            danmaView.setData(mNewData);
            danmaView.start();
        }

    }

    private void bindCategories(List<ShopData.CategoryData> datas) {
        // The adapter is replaced before the empty check, so a load with no categories still
        // clears the old rows and shows the empty layout.
        adapter = new ShopDetailAdapter(null);
        adapter.setCurrencySymbol(currencySymbol);
        adapter.bindToRecyclerView(shopFoods);
        adapter.setEmptyView(R.layout.included_empty_shop_foods);
        // Both are cleared before the early return, so an empty response leaves no stale tabs or
        // menu entries.
        menuItems.clear();
        tabMenuLayout.removeAllTabs();
        if (datas == null || datas.size() == 0) {
            return;
        }
        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        // Sorts a copy of the list by seq ascending, leaving the caller's list unchanged. For
        // example, seq values 3, 1, 2 give the order 1, 2, 3.
        List<ShopData.CategoryData> cloneDatas = new ArrayList<>();
        cloneDatas.addAll(datas);
        Collections.sort(cloneDatas, new Comparator<ShopData.CategoryData>() {
            @Override
            public int compare(ShopData.CategoryData o1, ShopData.CategoryData o2) {
                return o1.seq - o2.seq;
            }
        });
        List<ShopFood> foods = new ArrayList<>();
        for (ShopData.CategoryData data : cloneDatas) {
            // The menu list gets one entry per category with its item count as text, e.g. a
            // category holding 3 foods shows "3". menuItems is cleared at the start of each load,
            // so a second load replaces it.
            menuItems.add(new SimpleOptionItem(data.name, "" + data.items.size(), data.id, data.id + ""));
            // Each category becomes an expandable header with its foods as children. expandAll
            // below flattens this into header, foods, header, foods, and findCategoryPosition and
            // the scroll listener rely on that layout.
            data.setSubItems(data.items);
            foods.addAll(data.items);
            // Stamping the category id on each food lets the scroll listener map a visible food
            // row back to its tab.
            for (ShopFood food : data.items) {
                food.label = data.name;
                food.gid = data.id;
            }
            String tabName = data.name;
            // Names longer than 19 characters are cut to 17 characters plus "...". A 25-character
            // name therefore shows as 20 characters.
            if (tabName.length() > 19) {
                tabName = tabName.substring(0, 17) + "...";
            }
            categoryNames.add(tabName);
            categoryIds.add(data.id);
            TabLayout.Tab tab = tabMenuLayout.newTab().setText(tabName).setTag(data.id);
            tabMenuLayout.addTab(tab);
        }
        // On the first load no tab listener is attached yet at this point, so this selection
        // neither scrolls the list nor sends tracking.
        if (cloneDatas.size() > 0) {
            tabMenuLayout.getTabAt(0).select();
        }
        adapter.setNewData(cloneDatas);
        adapter.expandAll();
        // The foods from all categories are checked against the cached cart, so dishes no longer
        // on the menu are dropped from it.
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart != null) {
            removeUnavailableItems(foods, cart);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only food rows open the detail view, and header rows are ignored.
                    // trackSource 1 makes openFoodDetail respect the shop's can-order flag. Any
                    // exception thrown while tracking or opening is caught and dropped.
                    if (adapter.getData().get(position) instanceof ShopFood) {
                        ShopFood food = (ShopFood) adapter.getData().get(position);
                        ShopEventTracker.trackFoodClick(shop.getShop_type(),
                                shop.getName(),
                                food,
                                shop.currencySymbol);
                        openFoodDetail(food, 1);
                    }
                } catch (Exception error) {

                }

            }
        });

        // Old listeners are cleared before new ones are added, so reloads do not stack handlers.
        // The scroll listeners are cleared the same way below.
        tabMenuLayout.clearOnTabSelectedListeners();
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab tags hold the category id set when the tab was created. The early return
                // stops a scroll-driven selection from scrolling the list again.
                if (currentCategoryId == (int) tab.getTag()) {
                    return;
                }
                // Puts the category header at the top of the list, with an offset of 0.
                layoutManager.scrollToPositionWithOffset(findCategoryPosition((int) tab.getTag()), 0);

                int id = (int) tab.getTag();
                int index = categoryIds.indexOf(id);
                if (index == -1) {
                    return;
                }
                String label = categoryNames.get(index);
                ShopEventTracker.trackCategoryClick(shop.getShop_type(),
                        shop.getId() + "",
                        shop.getName(),
                        id + "",
                        label
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        exposureTracker = new ViewExposureTracker(this, this::onViewShow);
        shopFoods.clearOnScrollListeners();
        shopFoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible row decides the tab. A header row gives its own id and a food
                // row gives its stamped gid. The bounds check covers the case where the list is
                // empty or shrinking.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePosition >= 0 && adapter.getData().size() > firstVisiblePosition) {
                    Object firstVisibleItem = adapter.getData().get(firstVisiblePosition);
                    if (firstVisibleItem instanceof ShopData.CategoryData) {
                        syncCategoryTab(((ShopData.CategoryData) firstVisibleItem).id);
                    } else if (firstVisibleItem instanceof ShopFood) {
                        syncCategoryTab(((ShopFood) firstVisibleItem).gid);
                    }
                }

                if (firstScrollPending && null != exposureTracker) {
                    firstScrollPending = false;
                    exposureTracker.reportVisibleItems(shopFoods);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposures are reported each time scrolling settles, in addition to the single
                // report on the first scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != exposureTracker) {
                        exposureTracker.reportVisibleItems(shopFoods);
                    }
                }
            }
        });


    }

    private void bindCart(ShopEn shop) {
        // Gives the cart the shop, the group order being edited and this screen as its pre-order
        // listener. The stock, limit and alcohol callbacks below reach this screen through the
        // cart.
        shopCart.bindShop(shop);
        shopCart.setEditGroupOrderId(getGroupOrderId());
        shopCart.setPreOderListener(this);
    }

    private void bindShopInfo(ShopEn shop) {
        // The logo is requested at size 100 with corner value 5. The background is requested at
        // size 300, center-cropped with 16 px rounded corners.
        ImageLoader.loadImageWithOptions(this, ImageLoader.getResizedImageUrl(shop.getImage(), 100), R.mipmap.bg_user_avatar, shopLogo, 5);
        Glide.with(this)
                .load(ImageLoader.getResizedImageUrl(shop.image_main, 300))
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                .placeholder(R.mipmap.ic_place_road)
                .into(shopBg);
        shopName.setText(shop.getName());
        toolName.setText(shop.getName());
        shopStar.setRating(shop.getPoints());
        shopScore.setText(shop.getPointsText());
        // INVISIBLE keeps the score's space in the layout when there is no score text.
        if (TextUtils.isEmpty(shop.getPointsText())) {
            shopScore.setVisibility(View.INVISIBLE);
        }
        // Shows the review count in brackets, for example "(12)". It is hidden when the count is
        // 0.
        shopSale.setText("(" + shop.reviews_count + ")");
        shopSale.setVisibility(shop.reviews_count > 0 ? View.VISIBLE : View.GONE);
        shopDesc1.setText(shop.average_amount);
        shopDesc1.setVisibility(TextUtils.isEmpty(shop.average_amount) ? View.GONE : View.VISIBLE);
        shopDesc2.setText(shop.getDistance_text());
        shopDesc2.setVisibility(TextUtils.isEmpty(shop.getDistance_text()) ? View.GONE : View.VISIBLE);

        // The discount row can be shown by tags, merchant coupons or friends ordering. Only this
        // tag branch hides it, and it runs first, so the two later branches can show it again but
        // never hide it.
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

        if (shop.getMerchantCoupon() != null && shop.getMerchantCoupon().items != null && shop.getMerchantCoupon().items.size() > 0) {
            disCountLayout.setVisibility(View.VISIBLE);
            disCountLineLayout.setVisibility(View.VISIBLE);
            couponShopLayout.setVisibility(View.VISIBLE);
            couponValue.setText(shop.getMerchantCoupon().total_fee_text);
        } else {
            couponShopLayout.setVisibility(View.GONE);
        }

        // Friends ordering keeps the discount row visible only outside group-order mode.
        if (!isGroupOrder() && shop.open_friends_order) {
            disCountLayout.setVisibility(View.VISIBLE);
            disCountLineLayout.setVisibility(View.VISIBLE);
        }
        /**公告对接*/
        if (null != shop.getBusinessInfo()) {
            // When business info is null, the booking bar keeps its previous color and visibility.
            if (!TextUtils.isEmpty(shop.getBusinessInfo().color)) {
                booking.setBackgroundColor(ColorUtils.parseColor(this.shop.getBusinessInfo().color));
            }
            if (!TextUtils.isEmpty(shop.getBusinessInfo().business_text)) {
                booking.setVisibility(View.VISIBLE);
                booking.setText(shop.getBusinessInfo().business_text);
            } else {
                booking.setVisibility(View.GONE);
            }
        }
        // The notice text and busy message are added to the shop's own task list as tasks of type
        // "notice" and "busy", so the banner shows them next to the server tasks.
        if (null != shop.getHead_info_display()) {
            if (!TextUtils.isEmpty(shop.getHead_info_display().getShop_notice())) {
                ShopHeadDisplayBean.Tasks tasks1 = new ShopHeadDisplayBean.Tasks();
                tasks1.setShop_notice(shop.getHead_info_display().getShop_notice());
                tasks1.setTask_type("notice");
                shop.getHead_info_display().getTasks().add(tasks1);
            }
            if (!TextUtils.isEmpty(shop.getHead_info_display().getBusy_message())) {
                ShopHeadDisplayBean.Tasks tasks2 = new ShopHeadDisplayBean.Tasks();
                tasks2.setShop_notice(shop.getHead_info_display().getBusy_message());
                tasks2.setTask_type("busy");
                shop.getHead_info_display().getTasks().add(tasks2);
            }
            // When the server asks for it, the notice opens as a dialog and the presenter reports
            // it as read.
            if (shop.getHead_info_display().isShow_shop_notice()) {
                showNoticeDialog(shop.getHead_info_display().getShop_notice(), getResources().getString(R.string.shop_notice_title));
                presenter.readShopNotice(shop.getId());
            }
            // The banner loops on its own, taking 1000 ms per scroll and showing each page for
            // 4000 ms. When head info exists but has no tasks, the banner's visibility is not
            // changed.
            if (shop.getHead_info_display().getTasks().size() > 0) {
                bannerNotice.setVisibility(View.VISIBLE);
                bannerNotice.isAutoLoop(true)
                        .setAdapter(new ShopBannerAdapter(shop.getHead_info_display().getTasks()))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new RectangleIndicator(this))
                        .setScrollTime(1000)
                        .setLoopTime(4 * 1000)
                        .start();
                bannerNotice.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A task with notice text opens it, using the busy title for type "busy"
                        // and the notice title otherwise. A task without text routes an "image"
                        // task to its scheme link, and other tasks open either the progress dialog
                        // or the activity list, depending on is_take_act.
                        ShopHeadDisplayBean.Tasks tasks = (ShopHeadDisplayBean.Tasks) data;
                        if (!TextUtils.isEmpty(tasks.getShop_notice())) {
                            if (TextUtils.equals(tasks.getTask_type(), "busy")) {
                                showNoticeDialog(tasks.getShop_notice(), getResources().getString(R.string.store_busy));
                            } else {
                                showNoticeDialog(tasks.getShop_notice(), getResources().getString(R.string.shop_notice_title));
                            }
                        } else {
                            if (TextUtils.equals(tasks.getTask_type(), "image")) {
                                ItemRouter.openItemWithParam(ShopDetailActivity.this, tasks.getScheme_url(), "");
                            } else {
                                if (tasks.isIs_take_act()) {
                                    showTaskProgress(tasks.getAct_details(), shop.currencySymbol);
                                } else {
                                    showActDescDialog(tasks.getAct_desc());
                                }
                            }
                        }
                    }
                });
            }
        } else {
            bannerNotice.setVisibility(View.GONE);
        }


        showShareButtons(shop.share_shop);

        // This can leave the screen for a running group order. onShopDataLoaded still goes on to
        // bind categories after that finish() call.
        bindGroupOrderEntry(shop.open_friends_order, shop.last_friends_order_id);
    }

    /**
     * Applies up to three independent link parameters from shopUrl: item_id opens a food, tab
     * opens a page or the coupon dialog, and cate_id selects a category tab. All three can apply
     * from one link.
     */
    private void handleDeepLink() {
        if (!TextUtils.isEmpty(shopUrl)) {
            Uri url = Uri.parse(shopUrl);
            String itemId = url.getQueryParameter("item_id");
            String tab = url.getQueryParameter("tab");
            String cateId = url.getQueryParameter("cate_id");
            String checkAct = url.getQueryParameter("check_act");
            if (!TextUtils.isEmpty(itemId) && TextFormatUtils.isDigitsOnly(itemId)) {
                if (adapter != null && adapter.getData() != null) {
                    List data = adapter.getData();
                    boolean hasFind = false;
                    // Linear search over the flattened rows, stopping at the first food with a
                    // matching id. trackSource 0 skips the can-order check, so a linked food opens
                    // even when ordering is closed.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof ShopFood) {
                            ShopFood f = (ShopFood) data.get(i);
                            if (f.id == Integer.parseInt(itemId)) {
                                // With check_act=1, a food without an activity still opens, but a
                                // tip is shown first.
                                if (TextUtils.equals("1", checkAct)) {
                                    if (!f.hasAct()) {
                                        ToastHelper.showToastRes(this, R.string.no_act_tip);
                                    }
                                }
                                openFoodDetail(f, 0);
                                hasFind = true;
                                break;
                            }
                        }
                    }
                    if (!hasFind) {
                        ToastHelper.showToastRes(this, R.string.d_f_tip);
                    }
                }
            }
            // "comment" opens the rate page at index 0, "info" opens it at index 1, and "coupon"
            // opens the coupon dialog. Any other value is ignored.
            if (!TextUtils.isEmpty(tab)) {
                if (tab.equals("comment")) {
                    if (shop != null) {
                        ShopRateInfoActivity.launch(this, shop, 0);
                    }

                } else if (tab.equals("info")) {
                    if (shop != null) {
                        ShopRateInfoActivity.launch(this, shop, 1);
                    }
                } else if (tab.equals("coupon")) {
                    if (shop != null) {
                        showCouponDialog();
                    }
                }
            }
            if (categoryIds != null && !TextUtils.isEmpty(cateId) && TextFormatUtils.isDigitsOnly(cateId)) {
                // When the category list was empty, categoryIds is still null, so the lookup is
                // skipped until bindCategories has filled it.
                int index = categoryIds.indexOf(Integer.valueOf(cateId));
                if (index != -1) {
                    if (tabMenuLayout != null) {
                        try {
                            // Selecting the tab fires onTabSelected, which does the scrolling and
                            // tracking.
                            tabMenuLayout.getTabAt(index).select();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Takes a category id and returns the flat adapter index of that category's header. With
     * category A holding 2 foods followed by B, B's header is at index 3. An unknown id returns 0,
     * which scrolls to the top.
     */
    private int findCategoryPosition(int position) {
        int targetPosition = 0;
        for (Object model : adapter.getData()) {
            if (model instanceof ShopData.CategoryData) {
                if (((ShopData.CategoryData) model).id == position) {
                    targetPosition = adapter.getData().indexOf(model);
                    break;
                }
            }
        }
        return targetPosition;
    }

    private void syncCategoryTab(int id) {
        if (currentCategoryId == id) {
            return;
        }
        // The id is recorded before the tab is selected, so the onTabSelected call this causes
        // returns early.
        this.currentCategoryId = id;
        int index = categoryIds.indexOf(id);
        tabMenuLayout.getTabAt(index).select();
    }

    private void showNoticeDialog(String content, String title) {
        // Empty content shows nothing. Otherwise a new sheet is built on every call.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CommonBottomSheetDialog.Build build = new CommonBottomSheetDialog.Build(this);
        String ok = getResources().getString(R.string.ok);
        CommonBottomSheetDialog dialog = build.setTitle(title)
                .setContent(content)
                .setPositiveText(ok)
                .create();
        dialog.setOwnerActivity(this);
        dialog.setDismissWithAnimation(true);
        dialog.show();
    }

    private void showCouponDialog() {
        if (shop == null) {
            return;
        }
        if (shop.getMerchantCoupon() == null) {
            return;
        }
        if (couponDialog == null) {
            // bindData runs after show() every time, while the coupon items are the ones captured
            // on first creation.
            couponDialog = new CouponListDialog(this, shop.getMerchantCoupon().items);
            couponDialog.setSourceId(shop.getId());
            couponDialog.setSourcePage(shop.getName());
            couponDialog.setOwnerActivity(this);
        }
        couponDialog.show();
        couponDialog.bindData();
    }

    private void openFoodDetail(ShopFood f, int trackSource) {
        // List taps and RxBus events pass 1 and are blocked while the shop cannot take orders. The
        // deep link passes 0 and is never blocked. A null food only creates the detail view
        // without showing it.
        if (trackSource > 0 && shop.getBusinessInfo() != null && !shop.getBusinessInfo().is_can_make_order) {
            return;
        }
        if (null == foodDetail) {
            foodDetail = new FoodDetailActivity(this, shop);
            foodDetail.setShopName(shop.getName());
            foodDetail.setShopType(shop.getShop_type());
        }
        if (f != null) {
            foodDetail.show();
            foodDetail.showFood(f,
                    shop.currencySymbol,
                    shop.getName(),
                    shop.getShop_type(),
                    shop.currency_symbol_iso,
                    ShopEventTracker.SOURCE_FOOD_DETAIL
            );
        }
    }

    private void bindGroupOrderEntry(boolean showGroupEntry, int lastGroupOrderId) {
        // In group-order mode both entry buttons are hidden and no redirect happens.
        if (isGroupOrder()) {
            toolGroupOrder.setVisibility(View.GONE);
            cardGroupOrder.setVisibility(View.GONE);
        } else {
            toolGroupOrder.setVisibility(showGroupEntry ? View.VISIBLE : View.GONE);
            cardGroupOrder.setVisibility(showGroupEntry ? View.VISIBLE : View.GONE);
            // A positive last friends-order id sends the user straight to that group order and
            // closes this screen.
            if (lastGroupOrderId > 0) {
                GroupOrderActivity.launch(this, getShopId(), lastGroupOrderId);
                finish();
            }
        }
    }

    private void showMenuList() {
        // A new sheet is made when none exists or the old one is still attached, so a fragment
        // that is already added is never shown a second time.
        if (menuList == null || menuList.isAdded()) {
            menuList = new ShopDetailMenuList();
        }
        menuList.setOnMenuSelectListener(this);
        menuList.showMenu(getSupportFragmentManager(), menuItems, true);
    }

    /**
     * The order_id extra takes priority. Otherwise the order_id query parameter of shopUrl is
     * used, so "...?order_id=42" gives 42 and caches it. A value that cannot be parsed is logged
     * and gives 0.
     */
    public int getOrderId() {
        if (orderId > 0) {
            return orderId;
        }
        if (!TextUtils.isEmpty(shopUrl)) {
            try {
                Uri uri = Uri.parse(shopUrl);
                String temp = uri.getQueryParameter("order_id");
                if (!TextUtils.isEmpty(temp)) {
                    orderId = Integer.parseInt(temp);
                    return orderId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private void showChangesAlert(String changesText) {
        // The alert cannot be cancelled, and its button only dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(changesText)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public boolean isGroupOrder() {
        return groupOrderId > 0;
    }

    private void showActDescDialog(List<ShopHeadDisplayBean.Tasks.ActDescBean> taskList) {
        if (taskList == null || taskList.size() == 0) {
            return;
        }
        // The activity dialog is built with the task list it gets, unless one is already showing.
        if (actDialog == null || !actDialog.isShowing()) {
            CommonBottomSheetDialog.Build build = new CommonBottomSheetDialog.Build(this);
            String discountActivity = getResources().getString(R.string.discount_activity);
            String ok = getResources().getString(R.string.ok);
            actDialog = build.setTitle(discountActivity)
                    .setPositiveText(ok)
                    .setContentList(taskList)
                    .create();
            actDialog.setOwnerActivity(this);
            actDialog.setDismissWithAnimation(true);
        }
        actDialog.show();
    }

    @Override
    public void onFullOffGodFoodsLoaded(List<ShopFood> fullOffGodFoods) {
        // Full-off is enabled only when at least one food is returned.
        shopCart.setFullOffEnabled(fullOffGodFoods.size() > 0);
        shopCart.setFullOffGodFoods(fullOffGodFoods);
    }

    private void showSearchFragment(ShopSearchFragmentV2 searchFragment) {
        if (searchFragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added to fragContainer on its first show and only shown on later ones.
        // commitAllowingStateLoss also commits after the state has been saved. If that throws, the
        // fragment is asked to close itself.
        if (!searchFragment.isAdded()) {
            transaction.add(R.id.fragContainer, searchFragment);
        }
        try {
            transaction.show(searchFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            if (searchFragment.isAdded()) {
                searchFragment.onBackPressed();
            }
        }

    }

    private void showShareButtons(boolean visible) {
        share1.setVisibility(visible ? View.VISIBLE : View.GONE);
        share2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showTaskProgress(ShopHeadDisplayBean.Tasks.ActDetailsBean actBean, String currencySymbol) {
        if (actBean == null) {
            return;
        }
        // An open dialog is shown again as it is. A new one, built from actBean, is made only when
        // none is showing.
        if (taskDialog == null || !taskDialog.isShowing()) {
            taskDialog = new TaskProgressDialog(this, actBean, currencySymbol);
            taskDialog.setOwnerActivity(this);
            taskDialog.setDismissWithAnimation(true);
        }
        taskDialog.show();
    }

    private void removeUnavailableItems(List<ShopFood> foods, Cart cart) {
        StringBuilder stringBuilder = new StringBuilder();
        // Walks the cart from its end, so removing a node does not shift the nodes still to be
        // visited. A cart A, B, C with B gone checks C, then B (removed), then A.
        for (int i = cart.tree.size(); i > 0; i--) {
            FoodNode foodNode = cart.tree.get(i - 1);
            boolean hasInList = false;
            for (ShopFood food : foods) {
                if (food.id == foodNode.id) {
                    // A node still on the menu is refreshed with the current food data before the
                    // existence check.
                    foodNode.setData(food);
                    hasInList = true;
                    break;
                }
            }
            // A node is dropped when it is no longer on the menu or when checkFoodExist returns
            // -110f. Its name is added to the notice, one per line.
            if (!hasInList || cart.checkFoodExist(foodNode) == -110f) {
                stringBuilder.append(foodNode.name).append("\n");
                cart.remove(foodNode);
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // The removed names and a trailing explanation are shown together as one toast.
            stringBuilder.append(getString(R.string.changes_offline_later));
            ToastHelper.showToastIfNotEmpty(this, stringBuilder.toString(), Toast.LENGTH_SHORT);
        }
        // The cached cart for this shop is cleared after the check only when nothing is left in it.
        if (cart.tree.size() == 0) {
            OrderCartManager.getInstance().clearShopCart(shopId);
        }
    }

    @Override
    public int getGroupOrderId() {
        return groupOrderId;
    }

    @Override
    public void onItemSelected(int id, String title) {
        // Called from the menu sheet. Unlike a tab tap, it scrolls without checking
        // currentCategoryId. Tracking is skipped for an id that has no tab.
        layoutManager.scrollToPositionWithOffset(findCategoryPosition(id), 0);

        int index = categoryIds.indexOf(id);
        if (index == -1) {
            return;
        }
        String label = categoryNames.get(index);
        ShopEventTracker.trackCategoryClick(shop.getShop_type(),
                shop.getId() + "",
                shop.getName(),
                id + "",
                label
        );

    }

    @Override
    public void onStockShortage(List<ShopFood> gooodFoods) {
        // Reloads the shop with 0 in place of getOrderId(). onShopDataLoaded then rebuilds the
        // lists and trims the cart. onLimitExceeded does the same.
        presenter.getShopInfo(getShopId(), 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_detail_v1;
    }

    @Override
    protected void onCreateExtras(Bundle savedInstanceState) {
    }

    @Override
    protected void loadIntentData() {
        // Also runs from onNewIntent. A missing int extra gives 0 and a missing URL gives null.
        // The presenter is created only once. getShopId runs before getOrderId, so a shopUrl taken
        // from the intent's data URI is already set when getOrderId parses it.
        shopId = getIntent().getIntExtra(shopIdKey, 0);
        orderId = getIntent().getIntExtra(orderIdKey, 0);
        groupOrderId = getIntent().getIntExtra(groupOrderIdKey, 0);
        shopUrl = getIntent().getStringExtra(shopUrlKey);
        if (presenter == null) {
            presenter = new ShopDetailPresenter();
            presenter.attachView(this);
        }
        presenter.getShopInfo(getShopId(), getOrderId());
    }

    @Override
    public void onOrderItemsLoaded(ShopData data) {
        if (data == null || data.order_items == null) {
            return;
        }
        // The shop's cart is cleared first, so the order's items replace the cart instead of
        // adding to it.
        OrderCartManager.getInstance().clearShopCart(data.shop_info.getId());
        if (!TextUtils.isEmpty(data.order_items.changes_text)) {
            showChangesAlert(data.order_items.changes_text);
        }
        if (data.order_items.items != null) {
            OrderCartManager.getInstance().addFoodsToCart(this, data.order_items.items);
        }
    }

    @Override
    public int getShopId() {
        // The SHOP_ID extra takes priority. Otherwise the last path segment of the intent's data
        // URI is used, so ".../shop/123" gives 123, and that URI also replaces shopUrl for
        // deep-link parsing. Without a data URI, shopUrl's last segment is used. Parse errors are
        // logged and give 0.
        if (shopId > 0) {
            return shopId;
        }
        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String temp = uri.getLastPathSegment();
                shopUrl = uri.toString();
                if (!TextUtils.isEmpty(temp)) {
                    shopId = Integer.parseInt(temp);
                    return shopId;
                }
            } else if (shopUrl != null) {
                Uri shopUri = Uri.parse(shopUrl);
                String temp = shopUri.getLastPathSegment();
                if (!TextUtils.isEmpty(temp)) {
                    shopId = Integer.parseInt(temp);
                    return shopId;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onAlcoholRestricted() {
        // Request code 110 is matched in onActivityResult, where the order resumes only on
        // RESULT_OK.
        startActivityForResult(new Intent(this, TobaccoWebActivity.class), 110);
    }

    @Override
    public void onLimitExceeded(List<ShopFood> gooodFoods) {
        presenter.getShopInfo(getShopId(), 0);
    }

    @Override
    public void onCollectBillRange(float totalAmount1, float totalAmount) {
        // The amounts are ignored. Only the full-off food list is refreshed from the presenter.
        shopCart.setFullOffGodFoods(presenter.getFullOffGodFoods());
    }

    @Override
    protected void onCreateCompleted(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses. With a height of 600, an offset of -150 gives rate 0.5, so the header
                // cart is half transparent. At -300 the rate reaches 0: the header cart and
                // pre-toolbar hide, the collapsed toolbar shows, and the tab bar gets elevation
                // 10.
                float rate = (float) verticalOffset / (float) appBarLayout.getHeight() * 2;
                rate += 1;
                headerCart.setAlpha(rate);
                headerCart.setVisibility(rate > 0 ? View.VISIBLE : View.INVISIBLE);
                preToolbar.setVisibility(rate > 0 ? View.VISIBLE : View.INVISIBLE);
                collapsToolbar.setVisibility(rate > 0 ? View.INVISIBLE : View.VISIBLE);
                llTabMenu.setElevation(rate > 0 ? 0 : 10);
            }
        });
        // This field is shared by the tab, scroll and menu handlers, which scroll through it and
        // read the first visible position.
        layoutManager = new LinearLayoutManager(this);
        shopFoods.setLayoutManager(layoutManager);
        subscription = RxBus.getInstance().observe(RxBus.FoodSelectedEvent.class)
                .subscribe(new Consumer<RxBus.FoodSelectedEvent>() {
                    @Override
                    public void accept(RxBus.FoodSelectedEvent event) throws Exception {
                        // Foods picked through the event bus take the same path as list taps,
                        // including the can-order check.
                        openFoodDetail(event.food, 1);
                    }
                });

        // A local variable that shadows the field. It only sets the tag row to scroll
        // horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        tagFlowLayout.setLayoutManager(layoutManager);
        tagFlowLayout.addItemDecoration(new CateFilterDecorationHome(this));

        // Created here but added to the screen only when search is first opened.
        searchFragment = new ShopSearchFragmentV2();
    }

    @OnClick({R.id.toolBack, R.id.toolSearch, R.id.preBack, R.id.search,
            R.id.headerCart,
            R.id.llRate,
            R.id.couponShopLayout,
            R.id.share2,
            R.id.share1,
            R.id.toolGroupOrder,
            R.id.menuMore,
            R.id.cardGroupOrder,
    })
    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.preBack:
            case R.id.toolBack:
                // Both back buttons go through onBackPressed, so the cart and the search view get
                // the first chance to handle back.
                this.onBackPressed();
                break;
            case R.id.search:
            case R.id.toolSearch:
                if (searchFragment != null) {
                    showSearchFragment(searchFragment);
                }
                break;
            case R.id.llRate:
                if (shop != null) {
                    // llRate opens the rate page at index 0 and headerCart at index 1. Both need
                    // the shop to be loaded.
                    ShopRateInfoActivity.launch(this, shop, 0);
                }
                break;
            case R.id.headerCart:
                if (shop != null) {
                    ShopRateInfoActivity.launch(this, shop, 1);
                }
                break;
            case R.id.share2:
            case R.id.share1:
                // Reads the shopId field directly instead of getShopId(), so sharing needs an id
                // that has already been resolved.
                if (shopId > 0) {
                    ShareActivity.start(this, shopId, getSourcePage());
                }
                break;
            case R.id.toolGroupOrder:
            case R.id.cardGroupOrder:
                presenter.createGroupOrder();
                break;
            case R.id.menuMore:
                showMenuList();
                break;
            case R.id.couponShopLayout:
                showCouponDialog();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                shopCart.resumeOrder();
            }
        }
    }

    @Override
    public void onViewShow(int position) {
        try {
            // Reports an exposure by row type: foods and category headers are tracked separately.
            // Exceptions, such as a position outside the current data, are dropped.
            Object data = adapter.getData().get(position);
            if (data instanceof ShopFood) {
                ShopEventTracker.trackFoodExposure(shop.getShop_type(),
                        shop.getName(),
                        (ShopFood) data,
                        shop.currencySymbol,
                        ShopEventTracker.SOURCE_FOOD_EXPOSURE);
            } else if (data instanceof ShopData.CategoryData) {
                String cate = ((ShopData.CategoryData) data).name;
                String cid = String.valueOf(((ShopData.CategoryData) data).id);
                ShopEventTracker.trackCategoryExposure(shop.getShop_type(),
                        String.valueOf(shopId),
                        shop.getName(),
                        cid,
                        cate
                );
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        // The cart handles back first, then the search view, and the activity closes only when
        // neither of them does.
        if (shopCart != null && shopCart.handleBackPressed()) {
            return;
        }

        if (searchFragment != null && searchFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, stops the event-bus subscription, unregisters the cart listener
        // added in onShopDataLoaded and releases the barrage.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() in loadIntentData and getShopId read the new intent's extras
        // and data.
        setIntent(intent);
        loadIntentData();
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

    @Override
    protected void onStop() {
        super.onStop();
        if (searchFragment != null) {
            // Leaving the screen closes an open search view.
            searchFragment.onBackPressed();
        }
    }

    @Override
    public void onFoodAdded(View view, int position, int qty) {
        // Every row is redrawn so that quantities shown in the list follow the cart.
        shopCart.refreshCart();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShopDataLoaded(ShopData data) {
        // The shop and currency fields must be set before binding, because the binders and click
        // handlers read them.
        currencySymbol = data.shop_info.currencySymbol;
        shop = data.shop_info;
        bindShopInfo(data.shop_info);
        showBarrage(data.shop_info.review_list);
        bindCategories(data.categories);
        bindCart(data.shop_info);
        // Registered on each load and removed in onDestroy.
        OrderCartManager.getInstance().addListener(this);
        // Runs last because it reads the adapter rows and category ids that bindCategories has
        // just built.
        handleDeepLink();
        // 埋点
        ShopEventTracker.trackShopView(
                shop.getShop_type(),
                String.valueOf(shop.getId()),
                shop.getName(),
                shop.getPoints(),
                shop.sold_volume,
                shop.hasCoupon(),
                shop.isDeliveryFeeDiscount(),
                shop.has_discount);
    }

    @Override
    public void setFavorite(boolean loading) {

    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void showError(String message) {
        // Shows the message as a short toast when it is not empty.
        ToastHelper.showToastIfNotEmpty(this, message, Toast.LENGTH_SHORT);
    }

    @BindView(R.id.share1)
    View share1;
    @BindView(R.id.toolName)
    TextView toolName;
    @BindView(R.id.share2)
    View share2;
    @BindView(R.id.menuMore)
    ImageView menuMore;
}
