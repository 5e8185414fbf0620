/*
 * Runs the main screen: a ViewPager2 of tab fragments driven by a BottomNavigationView, whose tabs
 * start as three fixed fallback tabs and are rebuilt from the server config that arrives through
 * the location LiveData. Tab ids, fragments and per-tab info live in three structures (tabIds,
 * tabFragments, tabInfos) that share one index, the pager position, so all three are rebuilt
 * together before the adapter receives the new list. Every tab change goes through selectTab,
 * which may divert to login and replay the tab from onActivityResult. The presenter walks a chain
 * of startup dialogs (update, beta, ad, red packet), each calling showNextDialog when dismissed,
 * while RxBus events, cart changes and countdown timers move the selected tab, the floating cart
 * and the eats-only left icon.
 */
package com.ralleria.customer.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.NoticeClickTrackBean;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.AdvsHelper;
import com.ralleria.customer.control.BetaHelper;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.UpdateHelper;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.ui.ad.AdDialog;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.food.FoodsFragmentV2;
import com.ralleria.customer.ui.homev2.HomeFragmentV3;
import com.ralleria.customer.ui.homev2.LocationNotSupportFragment;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.main.redpkg.RedPkgDialog;
import com.ralleria.customer.ui.me.new_ui.MeFragmentV2;
import com.ralleria.customer.ui.order.OrderFragment;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.ChatHelper;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.WebFragment;
import com.beltenix.cashier.http.CashierHelper;
import com.fbdata.FaceBookManager;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as cashier and cart listener in setupContent; onDestroy removes both registrations.
 */
public class MainActivityV2 extends BaseActivity
        implements MainView, BottomNavigationView.OnNavigationItemSelectedListener
        , CashierHelper.CashierListener, OrderCartManager.CartChangeListener, UpdateHelper.UpdateListener {

    @BindView(R.id.pager_content)
    ViewPager2 viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    /**
     * Created in loadData; its fragment list is replaced through setNewData, always posted to the
     * main looper.
     */
    private MenuFragmentAdapter pagerAdapter;
    /**
     * Set by setupFixedTabs so setupDefaultTabs builds the fallback tabs only once;
     * setupTabsFromConfig clears it so a later fallback can rebuild them.
     */
    private boolean tabsLoaded = false;
    /**
     * Static, so it outlives this instance; setupContent sets it and onNewIntent recreates the
     * activity when it is still false.
     */
    public static boolean initialized;
    /**
     * Menu ids handed out by config position: config item i gets tabItemIds[i], so config item 0
     * gets the eats id that setupTabsFromConfig later selects.
     */
    private int[] tabItemIds = new int[]{R.id.action_tab_eats, R.id.action_tab_gift, R.id.action_tab_more_v3, R.id.action_tab_orders, R.id.action_tab_me};
    /**
     * Set by a true Boolean on RxBus and consumed in onResume, which switches to the orders tab
     * and clears it.
     */
    private boolean pendingOrdersTab = false;
    /**
     * True from onSaveInstanceState until onResume; while true no ad dialog or dialog chain is
     * started and isViewActive reports false.
     */
    private boolean instanceStateSaved = false;
    /**
     * True only after applyConfig gets a non-null config; gates push handling in onNewIntent and
     * the countdown refresh in onResume.
     */
    private boolean hasConfig = false;

    /**
     * Pager order of menu ids: indexOf(id) gives the pager position, and tabFragments holds that
     * tab's fragment at the same index.
     */
    private List<Integer> tabIds = new ArrayList<>();
    private List<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * Tab the user tried to open while logged out; onActivityResult reselects it when request 110
     * returns logged in.
     */
    private int pendingTabId;
    private Disposable loginDisposable;
    //切换tab的disposable
    private Disposable tabSwitchDisposable;
    //处理loading框的disposable
    private Disposable loadingDisposable;

    private MainPresenterV2 presenter;
    private AlertDialog updateDialog;
    private AlertDialog betaDialog;
    private AdDialog adDialog;
    private PopupWindow popupWindow;
    /**
     * Wall-clock time in ms when the countdown icon expires; selectTab shows leftIcon on the eats
     * tab only before this time.
     */
    private long popupEndTime;

    private static class TabInfo {
        public String url;
        public BaseFragment fragment;
        /**
         * Caches a positive answer only; a false answer is recomputed on each call.
         */
        private boolean loginVerified;//缓存：已确认此页面需要登录

        public TabInfo(int id, BaseFragment fragment, String url) {
            this.fragment = fragment;
            this.url = url;
        }

        /**
         * Login is required when the URL has query login=1 or authority orders. For the fixed
         * orders tab the authority is orders, so this returns true and caches it; a web tab URL
         * without login=1 returns false.
         */
        public boolean needLogin() {
            if (loginVerified) {
                return true;
            }
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                String login = uri.getQueryParameter("login");
                if (TextUtils.equals(login, "1")) {
                    loginVerified = true;
                    return true;
                } else if (TextUtils.equals(authority, "orders")) {
                    loginVerified = true;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Keyed by menu id; selectTab reads tabInfos.get(id) and uses it directly, so every selectable
     * id needs an entry here.
     */
    private Map<Integer, TabInfo> tabInfos = new HashMap<>();

    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private long lastBackPressTime = 0L;

    /**
     * When non-empty, selecting a MeFragmentV2 tab hides its dot, asks the presenter to clear this
     * key and then empties it, so the clear happens once.
     */
    private String redPointKey;
    private RedPkgDialog redPkgDialog;
    //按消息类型隐藏对应的视图
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message code is the type passed to showCountDown or hideCountDown: 1 hides
            // leftIcon, 2 centerIcon, 3 rightIcon, 4 the cart layout; other codes do nothing.
            if (msg.what == 1) {
                leftIcon.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                centerIcon.setVisibility(View.GONE);
            } else if (msg.what == 3) {
                rightIcon.setVisibility(View.GONE);
            } else if (msg.what == 4) {
                cartLayout.setVisibility(View.GONE);
            }
        }
    };
    private Disposable miscDisposable;

    /**
     * State 200 carries a config to apply, 404 falls back to the fixed tabs, and any other state
     * only closes the ad and red packet dialogs, leaving the tabs untouched.
     */
    private void handleLocationResult(MainLocationControl.LocationState state) {
        switch (state.state) {
            case 200:
                Config mConfig = state.data.conf;
                applyConfig(mConfig);
                break;
            case 404:
                setupDefaultTabs();
                break;
            default:
                dismissDialogs();
        }
    }

    /**
     * Loading and state views are reset first whatever the config; a null config ends in the fixed
     * tabs, a real one rebuilds the tabs, saves the country and starts popups, countdowns and ads.
     */
    private void applyConfig(@Nullable Config mConfig) {
        hasConfig = mConfig != null;
        hideDefaultLoading();
        stateLayout.showContent();
        if (hasConfig) {
            dismissDialogs();
            setupTabsFromConfig(mConfig);
            saveCountryFromConfig(mConfig);
            // Delayed 200 ms, so it runs after the adapter update and eats selection that
            // setupTabsFromConfig posted without delay.
            navigation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlePushIntent(getIntent());
                }
            }, 200);
            presenter.getPopADInfo();
            // hasConfig is true in this branch, so this passes false, as onResume does.
            presenter.getCountDown(!hasConfig);
            AdvsHelper.getInstance().loadAdvs();
            // Replays the current cart total with no view and zero quantity so the floating cart
            // badge matches the cart after the tab rebuild.
            onFoodAdded(null, 0, OrderCartManager.getInstance().getTotalCount());

            // Chat is set up only when the config carries chat settings.
            if (mConfig != null && mConfig.udesk != null) {
                ChatHelper.initUdesk(this, mConfig.udesk);
            }
        } else {
            setupDefaultTabs();
        }
    }

    /**
     * Dismisses the ad and red packet dialogs only if they are showing, and drops the references
     * so showAdvDialog and showRedPkgDialog can build fresh ones; showRedPkgDialog skips whenever
     * a dialog object is still held.
     */
    private void dismissDialogs() {
        if (adDialog != null && adDialog.isResumed()) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (redPkgDialog != null && redPkgDialog.isShowing()) {
            redPkgDialog.dismiss();
            redPkgDialog = null;
        }
    }

    /**
     * Works on the BottomNavigationView's own children: child 0 is taken as the menu view, and
     * index 2 inside an item view is treated as the badge slot, so a badge is added only when that
     * slot is empty and removed from it. An empty menu or an index above 4 is ignored, and any
     * exception, such as a missing item view, is logged and swallowed.
     */
    private void setRedDotVisible(int itemIndex, boolean visible) {
        // 显示或移除底部导航按钮上的红点
        try {
            if (navigation.getMenu().size() < 1 || itemIndex > 4) {
                return;
            }
            BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(itemIndex);
            if (visible) {
                View activeBadge = itemView.getChildAt(2);
                if (activeBadge == null) {
                    itemView.addView(LayoutInflater.from(navigation.getContext()).inflate(R.layout.layout_active_badge, bottomNavigationMenuView, false));
                }
            } else if (itemView.getChildCount() > 2) {
                itemView.removeViewAt(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(boolean isMain) {
        if (!instanceStateSaved && isMain) {
            showDefaultDialog();
        }
    }

    @Override
    public void showDefaultDialog() {
        updateDialog = UpdateHelper.getInstance().showUpdateDialog(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.showNextDialog();
            }
        });
        if (updateDialog == null) {
            presenter.showNextDialog();
        }
    }

    @Override
    protected boolean shouldShowRationale() {
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main_v2;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        subscribeEvents();
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        navigation.setOnNavigationItemSelectedListener(this);
        navigation.setItemIconTintList(null);

        pagerAdapter = new MenuFragmentAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setUserInputEnabled(false);
    }

    @Override
    public void OnOAuthInvalid(String id) {
        LoginActivity.startWithExtras(this, id, null, true);
    }

    @Override
    protected void onPermissionsReady() {
        setupDefaultTabs();
        // check location to get config
        MainLocationControl.getInstance().getStateLiveData().observe(this, state -> handleLocationResult(state));
        if (MainLocationControl.getInstance().getStateLiveData().getValue() == null) {
            MainLocationControl.getInstance().locate(false);
        }
    }

    @Override
    public void showRedPkgDialog(RedPkg pkgInfo) {
        if (pkgInfo == null) {
            return;
        }
        if (redPkgDialog == null) {
            redPkgDialog = new RedPkgDialog(this).setData(pkgInfo);
            try {
                redPkgDialog.showDialog();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
            redPkgDialog.setOnDismissListener(dialog -> {
                presenter.showNextDialog();
            });
        }
    }

    @Override
    public boolean isViewActive() {
        return !instanceStateSaved && viewPager.getCurrentItem() == 0;
    }

    @Override
    protected void setupContent(@Nullable Bundle savedInstanceState) {
        initialized = true;
        presenter = new MainPresenterV2();
        presenter.attachView(this);
        CashierHelper.instance().addCashierListener(this);
        OrderCartManager.getInstance().addListener(this);
    }

    /**
     * Fallback bar of eats, orders and me, used on first permission, on 404 and when a config has
     * no tab bar; tabsLoaded makes repeat calls return early until setupTabsFromConfig clears it.
     * Menu order comes from integer resources, and the closing selection of eats runs through the
     * selection listener and so through selectTab.
     */
    private void setupDefaultTabs() {
        if (tabsLoaded) {
            return;
        }
        setupFixedTabs();
        navigation.getMenu().clear();
        navigation.getMenu().add(Menu.NONE, R.id.action_tab_eats, getResources().getInteger(R.integer.mas_eats_tab_index), R.string.title_home).setIcon(R.drawable.ic_tab_eats_normal);
        navigation.getMenu().add(Menu.NONE, R.id.action_tab_orders, getResources().getInteger(R.integer.mas_orders_tab_index), R.string.title_orders).setIcon(R.drawable.ic_tab_order_normal);
        navigation.getMenu().add(Menu.NONE, R.id.action_tab_me, getResources().getInteger(R.integer.mas_me_tab_index), R.string.title_account).setIcon(R.drawable.ic_tab_me_normal);
        navigation.setSelectedItemId(R.id.action_tab_eats);
    }

    /**
     * Copies the config city's country fields into a Country for CountryHelper, turning the
     * numeric id into a string by concatenation; skipped when the config has no city info.
     */
    private void saveCountryFromConfig(Config mConfig) {
        if (mConfig == null || mConfig.city_info == null) {
            return;
        }
        Country country = new Country();
        country.id = mConfig.city_info.country_id + "";
        country.code = mConfig.city_info.country_code;
        country.name = mConfig.city_info.country_name;
        country.abbr = mConfig.city_info.country_abbr;
        CountryHelper.getInstance().setSelectedCountry(country);
    }

    /**
     * Either accepted action with data opens that data string through ItemRouter; the push action
     * also sends a notice-click event, with a missing title, job id, channel or data sent as empty
     * strings.
     */
    private void handlePushIntent(Intent intent) {
        if ("au.easi.com.action.PUSH".equals(intent.getAction()) || "au.com.ralleria.customer.ACTION_VIEW".equals(intent.getAction())) {
            if (intent.getDataString() != null) {
                ItemRouter.openItem(this, intent.getDataString());
            }
        }
        if ("au.easi.com.action.PUSH".equals(intent.getAction())) {
            String pushTitle = intent.getStringExtra(BundleKeys.pushTitle);
            if (TextUtils.isEmpty(pushTitle)) pushTitle = "";
            String pushJobId = intent.getStringExtra(BundleKeys.pushJobId);
            if (TextUtils.isEmpty(pushJobId)) pushJobId = "";
            String pushChannel = intent.getStringExtra(BundleKeys.pushChannel);
            if (TextUtils.isEmpty(pushChannel)) pushChannel = "";
            String pushUrl = "";
            if (intent.getDataString() != null) {
                pushUrl = intent.getDataString();
            }

            NoticeClickTrackBean trackBean = new NoticeClickTrackBean(-1, pushTitle, pushUrl);
            trackBean.setJob_id(pushJobId);
            trackBean.setNotice_channel(pushChannel);
            CommonTrackAPI.getTrackInstance().getSourceService().noticeClick(trackBean);
        }
        // 处理完后清空 data
        intent.setData(Uri.EMPTY);
    }

    /**
     * Unselected colour applies to items without state_selected, selected colour to the rest; it
     * is set on the whole bar, and setupTabsFromConfig calls it for config item 0 only.
     */
    private void applyTabTextColor(MenuItem menuItem, String fontColorUnclick, String fontColorClick) {
        int[] colours = new int[]{ColorUtils.parseColor(fontColorUnclick), ColorUtils.parseColor(fontColorClick)};
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        ColorStateList colorStateList = new ColorStateList(states, colours);
        navigation.setItemTextColor(colorStateList);
    }

    //StateListDrawable通过addState()加载unSelect select，两张图都加载完成后才设置图标
    private void loadTabIcon(final MenuItem item, String unselected, String selected, String url) {
        // The same StateListDrawable collects both images, each added under its selection state
        // when its load finishes.
        StateListDrawable drawable = new StateListDrawable();
        // flag[0] marks the unselected image as loaded and flag[1] the selected one; whichever
        // callback finishes second installs the drawable, so if either load never finishes the
        // item keeps its placeholder.
        final int[] flag = new int[2];
        item.setIcon(getTabIcon(item.getItemId()));//占位图
        // A finishing or destroyed activity skips both loads but keeps the placeholder already
        // set.
        if (isFinishing() || isDestroyed()) return;
        ImageLoader.loadImageTo(this, unselected, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.addState(new int[]{-android.R.attr.state_selected}, resource);
                flag[0] = 1;
                if (flag[1] == 1) {
                    item.setIcon(drawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        ImageLoader.loadImageTo(this, selected, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.addState(new int[]{android.R.attr.state_selected}, resource);
                flag[1] = 1;
                if (flag[0] == 1) {
                    item.setIcon(drawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning selectTab's result leaves the bar on the previous tab when selectTab redirects
        // to login.
        boolean flag = selectTab(item.getItemId());
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        return flag;
    }

    private boolean selectTab(int id) {
        // Position comes from tabIds, so it follows whichever tab set was built last.
        int pos = tabIds.indexOf(Integer.valueOf(id));
        // The floating cart shows only when the badge has text and the target fragment asks for it
        // through showPopGlobalCart.
        boolean visible = !TextUtils.isEmpty(cartCountText.getText().toString());
        if (tabFragments != null && tabFragments.size() > pos) {

            if (visible && tabFragments.get(pos).showPopGlobalCart()) {
                cartLayout.setVisibility(View.VISIBLE);
            } else {
                cartLayout.setVisibility(View.GONE);
            }
            // Selecting the tab already on screen scrolls that fragment back to the top.
            if (viewPager.getCurrentItem() == pos) {
                tabFragments.get(pos).gotoTop();
            }
        }

        // The countdown icon appears only on the eats tab, only before popupEndTime and only once
        // its image has been set.
        if (id == R.id.action_tab_eats) {
            if (popupEndTime > System.currentTimeMillis()) {
                if (leftIcon.getDrawable() != null) {
                    leftIcon.setVisibility(View.VISIBLE);
                }
            } else {
                leftIcon.setVisibility(View.GONE);
            }
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        // Opening a MeFragmentV2 tab while a red point key is pending hides that tab's dot and
        // clears the key on the server side through the presenter.
        if (tabInfos.get(id).fragment instanceof MeFragmentV2 && !TextUtils.isEmpty(redPointKey)) {
            setRedDotVisible(pos, false);
            presenter.clearRedPoint(redPointKey);
            redPointKey = "";
        }

        // Logged-out users opening a login tab go to LoginActivity with request 110; the id is
        // stored for onActivityResult, and false keeps the bar on the old tab.
        if (tabInfos.get(id).needLogin() && !App.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(this, 110);
            pendingTabId = id;
            return false;
        } else {
            // Otherwise the pager jumps without animation, and the dialog chain resumes unless a
            // home dialog is already showing.
            viewPager.setCurrentItem(tabIds.indexOf(id), false);
            if (presenter != null && !presenter.isHomeDialogShowing()) {
                presenter.showNextDialog();
            }
        }
        return true;
    }

    /**
     * Placeholder icons for tab ids; any unknown id falls back to the eats icon.
     */
    private int getTabIcon(int id) {
        int icon;
        switch (id) {
            case R.id.action_tab_eats:
                icon = R.drawable.ic_tab_eats_normal;
                break;
            case R.id.action_tab_orders:
                icon = R.drawable.ic_tab_order_normal;
                break;
            case R.id.action_tab_me:
                icon = R.drawable.ic_tab_me_normal;
                break;
            case R.id.action_tab_gift:
                icon = R.drawable.ic_tab_gift_normal;
                break;
            case R.id.action_tab_more_v3:
                icon = R.drawable.ic_tab_more_normal;
                break;
            default:
                icon = R.drawable.ic_tab_eats_normal;
        }
        return icon;
    }

    /**
     * The order of adds fixes the pager positions: eats 0, orders 1, me 2. Eats gets a
     * LocationNotSupportFragment, while orders and me take their fragments from getInstance. The
     * adapter update is posted to the main looper, so it runs on a later turn, after tabsLoaded is
     * set.
     */
    private void setupFixedTabs() {
        tabIds.clear();
        tabFragments.clear();
        tabInfos.clear();
        tabIds.add(R.id.action_tab_eats);
        LocationNotSupportFragment fragment = new LocationNotSupportFragment();
        tabFragments.add(fragment);
        tabInfos.put(R.id.action_tab_eats, new TabInfo(R.id.action_tab_eats, fragment, "au.com.ralleria.customer://home"));
        tabIds.add(R.id.action_tab_orders);
        tabFragments.add(OrderFragment.getInstance());
        tabInfos.put(R.id.action_tab_orders, new TabInfo(R.id.action_tab_orders, OrderFragment.getInstance(), "au.com.ralleria.customer://orders"));
        tabIds.add(R.id.action_tab_me);
        tabFragments.add(MeFragmentV2.getInstance());
        tabInfos.put(R.id.action_tab_me, new TabInfo(R.id.action_tab_me, MeFragmentV2.getInstance(), "au.com.ralleria.customer://me"));
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.setNewData(tabFragments);
            }
        });
        tabsLoaded = true;
    }

    /**
     * Clearing tabsLoaded first lets the fallback path rebuild the fixed tabs when the config has
     * no tab bar or no items.
     */
    private void setupTabsFromConfig(@Nullable Config mConfig) {
        tabsLoaded = false;
        if (mConfig == null || mConfig.tabbar == null || mConfig.tabbar.items == null) {
            setupDefaultTabs();
            return;
        }

        // Dots are removed while the old menu still exists, since setRedDotVisible reads the
        // existing item views.
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            setRedDotVisible(i, false);
        }

        navigation.getMenu().clear();

        //背景的逻辑
        if (mConfig.tabbar.style != null) {
            // A background image takes priority over a background colour, and the image is applied
            // only when its load completes.
            if (!TextUtils.isEmpty(mConfig.tabbar.style.bg_img)) {
                ImageLoader.loadImageTo(this, mConfig.tabbar.style.bg_img, new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        navigation.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } else if (!TextUtils.isEmpty(mConfig.tabbar.style.bg_color)) {
                navigation.setBackgroundColor(ColorUtils.parseColor(mConfig.tabbar.style.bg_color));
            }
        }
        tabIds.clear();
        tabFragments.clear();
        tabInfos.clear();
        //最多5个tab
        for (int i = 0; i < mConfig.tabbar.items.size() && i < 5; i++) {
            Config.TabbarBean.ItemsBean item = mConfig.tabbar.items.get(i);
            BaseFragment fragment = createFragmentForUrl(item.click, item.title);
            if (fragment == null) continue;
            MenuItem menuItem = navigation.getMenu().add(Menu.NONE, tabItemIds[i], i, item.title);
            tabIds.add(tabItemIds[i]);
            tabFragments.add(fragment);
            tabInfos.put(tabItemIds[i], new TabInfo(tabItemIds[i], fragment, item.click));
            if (i == 0) {
                applyTabTextColor(menuItem, item.font_color_unclick, item.font_color_click);
            }
            loadTabIcon(menuItem, item.image_unclick, item.image_click, item.click);
            if (item.red_point) {
                setRedDotVisible(i, true);
            }
        }
        navigation.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        // The adapter swap and the eats selection share one runnable, so the pager already holds
        // the new fragments when selectTab moves to the eats position.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.setNewData(tabFragments);
                navigation.setSelectedItemId(R.id.action_tab_eats);
            }
        });
    }

    @Nullable
    private BaseFragment createFragmentForUrl(String url, String title) {
        Uri uri = Uri.parse(url);
        String host = uri.getAuthority();
        String tabbar = uri.getQueryParameter("tabbar");
        BaseFragment fragment = null;
        if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
            fragment = WebFragment.newInstance(url, title, false);
        } else {
            switch (host == null ? "" : host) {
                case "home":
                    HomeFragmentV3 homeFragment = new HomeFragmentV3();
                    Bundle bundle = new Bundle();
                    bundle.putString(BundleKeys.homeSchemeUrl, url);
                    homeFragment.setArguments(bundle);
                    fragment = homeFragment;
                    break;
                case "orders":
                    fragment = new OrderFragment();
                    break;
                case "me":
                    fragment = new MeFragmentV2();
                    break;
                case "shops":
                    fragment = FoodsFragmentV2.newInstance(tabbar, title, url);
                    break;
                case "web":
                    fragment = WebFragment.newInstance(uri.getQueryParameter("url"), title, false);
                    break;
                default:
                    break;
            }
        }
        return fragment;
    }

    @Override
    public void showCountDown(int type, long duration, String imgUrl, String deepLink) {
        hideHandler.removeMessages(type);
        hideHandler.sendEmptyMessageDelayed(type, duration);
        popupEndTime = System.currentTimeMillis() + duration;
        leftIcon.setOnClickListener(v -> {
            DeepLinkRouter.openUrl(this, deepLink);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Hidden until the image arrives, so an empty icon is never shown.
        leftIcon.setVisibility(View.GONE);

        ImageLoader.loadImageTo(this, imgUrl, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // When the image arrives, the icon is shown only if eats is the selected tab;
                // animated images are started explicitly.
                if (navigation.getSelectedItemId() == R.id.action_tab_eats) {
                    leftIcon.setVisibility(View.VISIBLE);
                } else {
                    leftIcon.setVisibility(View.GONE);
                }
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).start();
                }
                leftIcon.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public String onAccessTokenExpired() {
        return presenter != null ? presenter.getRefreshToken() : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && App.getInstance().isLoggedIn()) {
            navigation.setSelectedItemId(pendingTabId);
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            DeepLinkRouter.openUrl(this, data.getStringExtra("data"));
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000) {
            ToastHelper.showToastNoCenterOff(getString(R.string.back_toast));
            lastBackPressTime = currentTime;
        } else {
            ActivityHelper.getInstance().finishAll();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        //释放 rxbus 订阅
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        if (tabSwitchDisposable != null && !tabSwitchDisposable.isDisposed()) {
            tabSwitchDisposable.dispose();
        }
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        if (miscDisposable != null && !miscDisposable.isDisposed()) {
            miscDisposable.dispose();
        }

        OrderCartManager.getInstance().removeListener(this);
        CashierHelper.instance().removeCashierListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityHelper.getInstance().unregister();
        ActivityHelper.getInstance().register(this);
        setIntent(intent);
        if (!initialized) {
            recreate();
            initialized = true;
        } else if (hasConfig) {
            handlePushIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instanceStateSaved = false;
        if (pendingOrdersTab) {
            MenuItem ordersItem = navigation.getMenu().findItem(R.id.action_tab_orders);
            if (ordersItem != null) {
                ordersItem.setChecked(true);
                selectTab(R.id.action_tab_orders);
            }
            pendingOrdersTab = false;
        }
        if (hasConfig) {
            presenter.getCountDown(!hasConfig);
        }
        if (!presenter.isHomeDialogShowing()) {
            presenter.showNextDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        instanceStateSaved = true;
    }

    @Override
    public void onEasiOrderStatus(String orderID, boolean hasExternalPay, String payQrCode, Bundle payInfo) {
        RxBus.getInstance().post(new RxBus.MessageEvent(orderID));
        try {
            if (hasExternalPay) {
                if (payInfo != null) {
                    FaceBookManager.getInstance().setFundingAmount(payInfo.getFloat("BUNDLE_CASHIER_EASI_ORDER_FUNDING", 0));
                }
                OrderDetailActivity.launchOrderDetailWithStatus(this, Integer.valueOf(orderID), true, payQrCode);
            } else {
                OrderDetailActivity.launchOrderDetail(this, Integer.valueOf(orderID));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openWebView(String url) {
        DeepLinkRouter.openUrl(this, url);
    }

    @Override
    public void showAdvDialog(Adv data) {
        if (data == null) {
            return;
        }
        if (instanceStateSaved) {
            return;
        }
        if (adDialog != null && adDialog.isResumed()) {
            return;
        }
        AdDialog dialog = AdDialog.newInstance(data);
        dialog.setListener(new AdDialog.AdListener() {
            @Override
            public void error() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onDismiss() {
                presenter.showNextDialog();
            }
        });
        adDialog = dialog;
        try {
            adDialog.show(getSupportFragmentManager(), "AdDialog");
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFoodAdded(View viewState, int quantity, int totalQuantity) {
        if (totalQuantity < 1) {
            cartLayout.setVisibility(View.GONE);
            cartCountText.setText("");
        } else {
            String text = totalQuantity > 99 ? "99+" : String.valueOf(totalQuantity);
            cartCountText.setText(text);
            int selectedId = navigation.getSelectedItemId();
            boolean show = (selectedId != R.id.action_tab_me && selectedId != R.id.action_tab_orders);
            if (show) {
                cartLayout.setVisibility(View.VISIBLE);
            } else {
                cartLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPendingDialog() {
        betaDialog = BetaHelper.getInstance().showBetaDialog(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.showNextDialog();
            }
        });
        if (betaDialog == null) {
            presenter.showNextDialog();
        }
    }

    @Override
    public void hideCountDown(int type) {
        hideHandler.sendEmptyMessage(type);
    }

    @Override
    public void clearCountDown() {
        if (popupWindow != null && popupWindow.isShowing()) {
            CountdownView downText = popupWindow.getContentView().findViewById(R.id.countdown);
            if (downText != null) {
                downText.stop();
            }
            try {
                popupWindow.dismiss();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            popupWindow = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        instanceStateSaved = true;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }


    private void subscribeEvents() {
        // Each subscription is made only when absent or disposed, so repeated calls never
        // double-subscribe; a true Boolean marks the orders tab for onResume.
        if (loginDisposable == null || loginDisposable.isDisposed()) {
            loginDisposable = RxBus.getInstance().observe(Boolean.class)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                                pendingOrdersTab = true;
                            }
                        }
                    });
        }
        if (tabSwitchDisposable == null || tabSwitchDisposable.isDisposed()) {
            tabSwitchDisposable = RxBus.getInstance().observe(RxBus.QuantityEvent.class)
                    .subscribe(new Consumer<RxBus.QuantityEvent>() {
                        @Override
                        public void accept(RxBus.QuantityEvent quantityEvent) throws Exception {
                            if (quantityEvent == null) {
                                return;
                            }
                            // quantity picks the tab: 0 selects eats and also moves the pager to
                            // 0, 1 selects orders, 2 selects me, and any other value does nothing.
                            if (quantityEvent.quantity == 0) {
                                navigation.setSelectedItemId(R.id.action_tab_eats);
                                viewPager.setCurrentItem(0, false);
                            } else if (quantityEvent.quantity == 1) {
                                navigation.setSelectedItemId(R.id.action_tab_orders);
                                // For orders, an offset of 10 or more posts a grid event with 1, 0
                                // to 9 posts one with 0, and a negative offset posts nothing;
                                // offset 12 posts (1, 12).
                                if (quantityEvent.offset >= 10) {
                                    RxBus.getInstance().post(new RxBus.GridPositionEvent(1, quantityEvent.offset));
                                } else if (quantityEvent.offset >= 0) {
                                    RxBus.getInstance().post(new RxBus.GridPositionEvent(0, quantityEvent.offset));
                                }
                            } else if (quantityEvent.quantity == 2) {
                                navigation.setSelectedItemId(R.id.action_tab_me);
                            }
                        }
                    });
        }
        // Any checkout event shows the loading view; errors from the stream are only logged.
        if (loadingDisposable == null || loadingDisposable.isDisposed()) {
            loadingDisposable = RxBus.getInstance().observe(RxBus.CheckoutEvent.class)
                    .subscribe(new Consumer<RxBus.CheckoutEvent>() {
                        @Override
                        public void accept(RxBus.CheckoutEvent checkoutEvent) throws Exception {
                            // Posted to the main looper so the loading view is always touched on
                            // the main thread.
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showDefaultLoading();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("MainActivityV2", "EventLoading error" + throwable.getMessage());
                        }
                    });
        }
    }
}
