/*
 * Hosts the app's main screen: a bottom navigation bar whose selection swaps tab fragments inside
 * one container, with each switch going through showFragment. It starts with a built-in set of
 * five tabs. Once the presenter reports the service as available, a config fetch can replace those
 * tabs with remote-defined items whose urls decide the fragment, icon and menu id. Location errors
 * or an unavailable service fall back to the built-in tabs. Event-bus messages can request the
 * order or home tab. The presenter calls back here to show a red-packet dialog, a countdown popup
 * and an ad dialog.
 */
package com.ralleria.customer.ui.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.R;
import com.ralleria.customer.common.AppConstants;
import com.ralleria.customer.control.AdvsHelper;
import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.ConfigHelper;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.RedPkg;
import com.ralleria.customer.ui.ad.AdDialog;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.food.FoodsFragment;
import com.ralleria.customer.ui.food.SupperMarketFragment;
import com.ralleria.customer.ui.homev2.HomeFragmentV2;
import com.ralleria.customer.ui.main.presenter.MainPresenter;
import com.ralleria.customer.ui.main.presenter.MainPresenterContract;
import com.ralleria.customer.ui.main.presenter.MainView;
import com.ralleria.customer.ui.main.redpkg.RedPkgDialog;
import com.ralleria.customer.ui.me.new_ui.MeFragmentV2;
import com.ralleria.customer.ui.order.OrderFragment;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ChatHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sdata.Analytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 主界面Activity
 */
@Deprecated
public class MainActivity extends BaseActivity
        implements
        BottomNavigationView.OnNavigationItemSelectedListener,
        CusLocationManager.LocationListener2,
        MainView,
        ConfigHelper.ConfigCallback {
    /**
     * Set to true by handleLaunchIntent and passed to the next config fetch in onServiceAvailable,
     * which then resets it. Only the first fetch after a launch sees true.
     */
    public static boolean firstLaunch = false;
    /**
     * Intent extra holding a url. onSuccess routes it once the config has arrived, then removes it
     * so it is not opened again.
     */
    public static String openUrlKey = "openuRL";
    BottomNavigationView bottomNav;
    /**
     * The fragment that is visible now; showFragment hides it before showing the next one and
     * compares against it to skip repeat switches.
     */
    private Fragment currentFragment;
    /**
     * Time of the last back press that showed the exit hint, in milliseconds; onBackPressed
     * compares against it.
     */
    private long lastBackPressTime = 0;
    /**
     * Set when a true Boolean arrives on the event bus; onResume consumes it by switching to the
     * order tab, so the switch waits until the activity is in the foreground.
     */
    private boolean orderTabRequested = false;

    private MainPresenterContract presenter;
    Disposable boolEventSubscription, tabEventSubscription;
    PopupWindow countdownPopup;
    /**
     * True while the built-in tabs are on screen, so repeated fallbacks do not rebuild them.
     * setupTabbar clears it so that a later fallback can replace the config tabs.
     */
    private boolean tabsLoaded = false;   // 防止多次添加 tab

    /**
     * True between onSaveInstanceState and the next onResume. showAdvDialog checks it because a
     * DialogFragment shown after state is saved would throw.
     */
    private boolean stateSaved = false;

    /**
     * Last value reported by onServiceAvailable. When it is false, the supermarket and food tabs
     * open home instead, and onResume skips the refresh.
     */
    private boolean supermarketEnabled;

    /**
     * Shop fragments built from config urls, keyed by the url's tabbar parameter. Reselecting a
     * tab reuses its instance. A missing parameter uses the null key. setupTabbar empties the
     * cache.
     */
    private Map<String, BaseFragment> fragmentCache = new HashMap<>();

    /*----------------------------生命周期相关------------------------------*/

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter must exist before the tabs and events are set up, because the callbacks
        // they trigger call into it.
        presenter = new MainPresenter(this, this);

        // 先显示首页 tab
        showFragment(HomeFragmentV2.getInstance());

        bottomNav = findViewById(R.id.bn_nav);
        bottomNav.setOnNavigationItemSelectedListener(this);
        // A null tint list makes the nav show each icon in its own colours, so selected and
        // unselected config images are not recoloured.
        bottomNav.setItemIconTintList(null);
        showDefaultTabs();

        subscribeEvents();

        // Starting the presenter last means every view and subscription it may call back into is
        // already in place.
        presenter.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean needsLocationPermission() {
        return true;
    }

    @Override
    protected void startLocation() {
        // Registers this activity for the location callbacks below, which select default tabs on
        // failure.
        CusLocationManager.getInstance().addAddressListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every listener on the shared location manager, not only this activity's, so no
        // callback reaches the destroyed activity.
        CusLocationManager.getInstance().clearListeners();

        // Both bus subscriptions are disposed so that events after destruction do not touch the
        // dead views.
        if (boolEventSubscription != null && !boolEventSubscription.isDisposed()) {
            boolEventSubscription.dispose();
        }
        if (tabEventSubscription != null && !tabEventSubscription.isDisposed()) {
            tabEventSubscription.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    @Override
    protected void handleLaunchIntent(Bundle savedInstanceState) {
        firstLaunch = true;
        handlePushIntent(getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Routes a deep link when the intent carries either of the two accepted actions plus a data
     * uri. For the push action it also records the push open, but only if a push id extra is
     * present.
     */
    private void handlePushIntent(Intent intent) {
        if (("au.easi.com.action.PUSH".equals(intent.getAction()) ||
                "au.com.ralleria.customer.ACTION_VIEW".equals(intent.getAction())) && intent.getData() != null) {
            ItemRouter.openItem(this, intent.getData().toString());
        }
        // A push without a data uri is neither routed above nor tracked here.
        if ("au.easi.com.action.PUSH".equals(intent.getAction()) &&
                intent.getData() != null) {
            String extra = intent.getStringExtra(AppConstants.EXTRA_PUSH_ID);
            if (TextUtils.isEmpty(extra))
                return;
            // 打点
            Analytics.trackPushOpen(-1, extra, intent.getData()
                    .toString());
        }
    }

    @Override
    public void onServiceAvailable(boolean available) {
        // Stored first because onNavigationItemSelected and onResume read it to decide between
        // shop tabs and home.
        this.supermarketEnabled = available;
        if (available) {
            // 获取配置接口
            ConfigHelper.getInstance().fetchConfig(this, firstLaunch);
            // Reset right after it is passed on, so later availability reports fetch config as a
            // non-first launch.
            MainActivity.firstLaunch = false;
            // available is true on this branch, so refresh always receives false here.
            presenter.refresh(!available);
            // 获取广告
            AdvsHelper.getInstance().loadAdvs();
            presenter.loadExtraData();
        } else {
            // Without the service the built-in tabs are kept or restored; showDefaultTabs does
            // nothing if they are already showing.
            showDefaultTabs();
        }
    }

    @Override
    public void onLocationUnavailable() {
        showDefaultTabs();
    }

    @Override
    public void onLocation(Location location) {
    }

    @Override
    public void onError2(String message) {
        showDefaultTabs();
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void onAddressFound(String address) {
    }

    @Override
    public void onBackPressed() {
        // The visible fragment gets the first chance to consume back; only if it returns false
        // does the exit logic run.
        if (currentFragment instanceof BaseFragment) {
            if (((BaseFragment) currentFragment).onBackPressed()) return;
        }
        long time = System.currentTimeMillis();
        // Double-press exit with a 2000 ms window. Example: a press at 0 shows the hint and
        // records 0, and a press at 1500 then finishes all activities. A press at 2500 instead
        // shows the hint again and records 2500.
        if (time - lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.app_exit_hint), Toast.LENGTH_SHORT).show();
            lastBackPressTime = time;
        } else {
            ActivityHelper.getInstance().finishAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here because showAdvDialog may commit again only once the activity has resumed.
        stateSaved = false;

        // Handles a tab request that arrived while paused: the menu item is checked by hand and
        // the order fragment is shown directly.
        if (orderTabRequested) {
            bottomNav.getMenu().findItem(R.id.menu_order).setChecked(true);
            showFragment(OrderFragment.getInstance());
            orderTabRequested = false;
        }

        if (supermarketEnabled) {
            // Refreshes on every resume while the service is available; the argument is false
            // here.
            presenter.refresh(!supermarketEnabled);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads set the flag, so either save path blocks ad dialogs until the next
        // onResume.
        stateSaved = true;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Config tabs carry an intent with url and title extras, so they are routed by url. The
        // built-in tabs have no intent and fall through to the id switch.
        if (item.getIntent() != null) {
            showFragment(fragmentForUrl(item.getIntent().getStringExtra("url"), item.getIntent().getStringExtra("title")));
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_home:
                showFragment(HomeFragmentV2.getInstance());
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            case R.id.menu_supermarket:
                // When the service is unavailable, the supermarket and food items show home, but
                // the tapped item still becomes the selected one because true is returned.
                if (supermarketEnabled) {
                    showFragment(SupperMarketFragment.newInstance("supermarket", null, null));
                } else {
                    showFragment(HomeFragmentV2.getInstance());
                }
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            case R.id.menu_food:
                if (supermarketEnabled) {
                    showFragment(FoodsFragment.getInstance("food"));
                } else {
                    showFragment(HomeFragmentV2.getInstance());
                }
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            case R.id.menu_order:
                showFragment(OrderFragment.getInstance());
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            case R.id.menu_me:
                showFragment(MeFragmentV2.getInstance());
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            default:
        }
        // An unknown id returns false, so the navigation view does not move the selection.
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        return false;
    }

    /**
     * @return 根据 url 获取应该显示的 Tab fragment
     */
    private BaseFragment fragmentForUrl(String url, String title) {
        BaseFragment menuFragment = null;
        Uri uri = Uri.parse(url);
        String auth = uri.getAuthority();
        String tag = uri.getQueryParameter("tabbar");
        // A url with no authority gives null here, which is switched on as an empty string.
        switch (auth == null ? "" : auth) {
            case "home":
                menuFragment = HomeFragmentV2.getInstance();
                break;
            case "orders":
                menuFragment = OrderFragment.getInstance();
                break;
            case "me":
                menuFragment = MeFragmentV2.getInstance();
                break;
            case "shops":
                // 先从缓存获取
                BaseFragment fragment = fragmentCache.get(tag);
                // Example: a url with authority shops and tabbar=food creates FoodsFragment for
                // tag food on first use. The next selection returns the cached instance, so its
                // state survives tab switches.
                if (fragment == null) {
                    menuFragment = FoodsFragment.newInstance(tag, title);
                    fragmentCache.put(tag, menuFragment);
                } else {
                    menuFragment = fragment;
                }
                break;
            // An unknown authority falls back to the home tab, as the icon and menu id do.
            default:
                menuFragment = HomeFragmentV2.getInstance();
        }
        return menuFragment;
    }

    /**
     * @return 根据 url 获取应该显示的 Tab icon
     */
    private int iconResForUrl(String url) {
        Uri uri = Uri.parse(url);
        String auth = uri.getAuthority();
        String tag = uri.getQueryParameter("tabbar");
        switch (auth == null ? "" : auth) {
            case "home":
                return R.drawable.ic_nav_home_n;
            case "orders":
                return R.drawable.ic_nav_order_n;
            case "me":
                return R.drawable.ic_nav_me_n;
            case "shops":
                return "food".equals(tag) ? R.drawable.ic_nav_food_n : R.drawable.ic_nav_supermarket_n;
            default:
        }
        return R.drawable.ic_nav_home_n;
    }

    /**
     * @return 根据 url 获取 tab menu id
     */
    private int menuIdForUrl(String url) {
        Uri uri = Uri.parse(url);
        String auth = uri.getAuthority();
        String tag = uri.getQueryParameter("tabbar");
        switch (auth == null ? "" : auth) {
            case "home":
                return R.id.menu_home;
            case "orders":
                return R.id.menu_order;
            case "me":
                return R.id.menu_me;
            case "shops":
                return "food".equals(tag) ? R.id.menu_food : R.id.menu_supermarket;
            default:
        }
        return R.id.menu_home;
    }

    /*----------------------------ui相关------------------------------*/

    private void setupTabbar(Config config) {
        if (config == null || config.tabbar == null || config.tabbar.items == null) {
            showDefaultTabs();
        } else {
            // 清空菜单列表
            bottomNav.getMenu().clear();
            fragmentCache.clear();

            // 设置 tab 背景
            Config.TabbarBean.StyleBean style = config.tabbar.style;
            if (style != null) {
                // A background image wins over a background colour; the colour is used only when
                // the image url is empty.
                if (!TextUtils.isEmpty(style.bg_img)) {
                    Glide.with(this)
                            .load(style.bg_img)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // 设置背景
                                    bottomNav.setBackground(resource);
                                }
                            });
                } else if (!TextUtils.isEmpty(style.bg_color)) {
                    bottomNav.setBackgroundColor(ColorUtils.parseColor(style.bg_color));
                }
            }

            for (int i = 0; i < config.tabbar.items.size(); i++) {
                Menu menu = bottomNav.getMenu();
                Config.TabbarBean.ItemsBean item = config.tabbar.items.get(i);
                // The loop index is the order, so items appear in config order, and the menu id is
                // derived from the url.
                MenuItem menuItem = menu.add(Menu.NONE, menuIdForUrl(item.click), i, item.title);

                Intent intent = new Intent();
                intent.putExtra("url", item.click);
                intent.putExtra("title", item.title);
                menuItem.setIntent(intent);
                // The text colours are applied to the whole nav, not to one item, so the first
                // item's colours stand for every tab.
                if (i == 0) {
                    applyTabTextColor(menuItem, item.font_color_unclick, item.font_color_click);
                }

                loadTabIcon(menuItem, item.image_unclick, item.image_click, item.click);
            }
            // Clearing the flag lets a later location error or unavailable service swap these
            // config tabs back to the built-in set.
            tabsLoaded = false;
            bottomNav.setSelectedItemId(R.id.menu_home);
            showFragment(HomeFragmentV2.getInstance());

        }
    }

    /**
     * Builds a two-state list: the first colour applies when an item is not selected and the
     * second when it is. setItemTextColor applies it to every item.
     */
    private void applyTabTextColor(MenuItem menuItem, String unClick, String click) {
        int[] colors = new int[]{ColorUtils.parseColor(unClick),
                ColorUtils.parseColor(click)
        };
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        bottomNav.setItemTextColor(colorStateList);
    }

    private void loadTabIcon(final MenuItem menuItem, String unclickIconUrl, String clickIconUrl,
                             String url) {
        final StateListDrawable drawable = new StateListDrawable();
        // The local icon from the url is set first, so the item has an icon even if the remote
        // images never load.
        menuItem.setIcon(iconResForUrl(url));
        if (!isFinishing() && !isDestroyed()) {
            // The two images load in sequence: the selected image is requested only after the
            // unselected one arrives, and the icon changes only when both are ready. If the first
            // load fails, the local icon stays.
            Glide.with(this).load(unclickIconUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    drawable.addState(new int[]{-android.R.attr.state_selected}, resource);
                    Glide.with(MainActivity.this)
                            .load(clickIconUrl)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource,
                                                            @Nullable Transition<? super Drawable> transition) {
                                    drawable.addState(new int[]{android.R.attr.state_selected}, resource);
                                    menuItem.setIcon(drawable);
                                }
                            });
                }
            });
        }
    }

    private void subscribeEvents() {
        // Each subscription is created only when absent or disposed, so calling this again does
        // not double-subscribe.
        if (boolEventSubscription == null || boolEventSubscription.isDisposed()) {
            boolEventSubscription = RxBus.getInstance()
                    .observe(Boolean.class)
                    .subscribe(new Consumer<Boolean>() {

                        @Override
                        public void accept(Boolean toPayed) {
                            // Only true sets the flag; false is ignored, and the switch itself
                            // happens in onResume.
                            if (toPayed) {
                                orderTabRequested = true;
                            }
                        }
                    });
        }
        if (tabEventSubscription == null || tabEventSubscription.isDisposed()) {
            tabEventSubscription = RxBus.getInstance()
                    .observe(RxBus.QuantityEvent.class)
                    .subscribe(new Consumer<RxBus.QuantityEvent>() {
                        @Override
                        public void accept(RxBus.QuantityEvent event) {
                            if (event != null) {
                                int toTab = event.quantity;
                                // A quantity of 0 returns to the home tab; every other value is
                                // ignored here.
                                if (toTab == 0) {
                                    bottomNav.setSelectedItemId(R.id.menu_home);
                                    showFragment(HomeFragmentV2.getInstance());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 显示默认的 Tab
     */
    private void showDefaultTabs() {
        // Returns early while the built-in tabs are on screen. Otherwise it rebuilds all five,
        // with each position read from an integer resource.
        if (tabsLoaded)
            return;
        bottomNav.getMenu().clear();
        bottomNav.getMenu()
                .add(Menu.NONE, R.id.menu_home, getResources()
                        .getInteger(R.integer.menu_home_order), R.string.home_menu_title_1)
                .setIcon(R.drawable.ic_nav_home_n);
        bottomNav.getMenu()
                .add(Menu.NONE, R.id.menu_food, getResources()
                        .getInteger(R.integer.menu_food_order), R.string.home_menu_title_2)
                .setIcon(R.drawable.ic_nav_food_n);
        bottomNav.getMenu()
                .add(Menu.NONE, R.id.menu_supermarket, getResources()
                        .getInteger(R.integer.menu_supermarket_order), R.string.home_menu_title_0)
                .setIcon(R.drawable.ic_nav_supermarket_n);
        bottomNav.getMenu()
                .add(Menu.NONE, R.id.menu_order, getResources()
                        .getInteger(R.integer.menu_order_order), R.string.home_menu_title_3)
                .setIcon(R.drawable.ic_nav_order_n);
        bottomNav.getMenu()
                .add(Menu.NONE, R.id.menu_me, getResources()
                        .getInteger(R.integer.menu_me_order), R.string.home_menu_title_4)
                .setIcon(R.drawable.ic_nav_me_n);
        bottomNav.setSelectedItemId(R.id.menu_home);
        showFragment(HomeFragmentV2.getInstance());

        tabsLoaded = true;
    }

    private void showFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            // A fragment still held by a manager from another context is removed there first, so
            // it can be added to this activity's container.
            if (fragment.getFragmentManager() != null && fragment.getContext() != this) {
                try {
                    fragment.getFragmentManager()
                            .beginTransaction()
                            .remove(fragment)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Fragments are added once and then only hidden or shown, which keeps their state
            // across tab switches.
            if (!fragment.isAdded()) {
                transaction.add(R.id.container, fragment);
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
            // commitAllowingStateLoss lets a switch from a bus event or callback go through even
            // after state has been saved.
            transaction.show(currentFragment)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    public void onSuccess(Config config) {
        // The tab bar is rebuilt before the posted work runs, so city checks and url routing
        // happen over the new tabs.
        setupTabbar(config);
        // 保存国家
        saveCountry(config);
        // Posted to the nav's message queue, so it runs after the current callback and pending
        // layout rather than inside them.
        bottomNav.post(new Runnable() {
            @Override
            public void run() {
                if (!CityHelper.getInstance().hasCity()) {
                    presenter.checkCity();
                }
            }
        });
        bottomNav.post(new Runnable() {
            @Override
            public void run() {
                String url = getIntent().getStringExtra(openUrlKey);
                if (url != null && !TextUtils.isEmpty(url)) {
                    getIntent().removeExtra(openUrlKey);
                    ItemRouter.openItem(MainActivity.this, url);
                }
            }
        });

        if (config.udesk != null) {
            ChatHelper.initUdesk(this, config.udesk);
        }
    }

    private void saveCountry(Config config) {
        if (config != null && config.city_info != null) {
            Country country = new Country();
            // The numeric id is turned into a string by concatenating it to an empty string.
            country.id = "" + config.city_info.country_id;
            country.code = config.city_info.country_code;
            country.name = config.city_info.country_name;
            country.abbr = config.city_info.country_abbr;
            CountryHelper.getInstance().setSelectedCountry(country);
        }
    }

    @Override
    public void showRedPacket(RedPkg pkg) {
        new RedPkgDialog(this).setData(pkg)
                .showDialog();
    }

    @Override
    public void showCountDown(long countdown, String image) {
        // The first call builds and shows the popup. A later call only restarts the countdown and
        // shows it again if the popup exists but is hidden, and a call while it is showing does
        // nothing.
        if (countdownPopup == null && !isFinishing()) {
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.popup_countdown, null, false);
            ImageView actImg = contentView.findViewById(R.id.act_img);
            CountdownView countdownView = contentView.findViewById(R.id.countdown);
            countdownView.start(countdown);
            // When the countdown ends, hideCountDown dismisses the popup and drops it, so the next
            // call builds a new one.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // 倒计时结束，消失弹出框
                    hideCountDown();
                }
            });
            RelativeLayout clHome = contentView.findViewById(R.id.cl_home);
            clHome.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SimpleBackNavigator.startSimpleBack(MainActivity.this, (SimpleBackPage.DISCOUNT_SHOP));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Not focusable and not closed by outside touches, so the popup stays over the screen
            // without taking input from it.
            countdownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            countdownPopup.setOutsideTouchable(false);
            countdownPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            countdownPopup.setClippingEnabled(false);
            if (!isFinishing()) {
                try {
                    // Anchored to the nav's window at the bottom-right gravity with offsets of 30
                    // and 500 pixels. Errors from showing, such as those from a window that is
                    // going away, are swallowed.
                    countdownPopup.showAtLocation(bottomNav, Gravity.BOTTOM | Gravity.RIGHT, 30, 500);
                } catch (Exception e) {
                    // ignore
                }
            }

            Glide.with(this).load(image).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The image loads after the popup is shown, so the popup appears first and the
                    // picture fills in later.
                    if (actImg != null) {
                        actImg.setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else if (countdownPopup != null && !countdownPopup.isShowing() && !isFinishing()) {
            CountdownView countdownView =
                    countdownPopup.getContentView().findViewById(R.id.countdown);
            countdownView.start(countdown);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // 倒计时结束，消失弹出框
                    hideCountDown();
                }
            });
            if (!isFinishing()) {
                try {
                    countdownPopup.showAtLocation(bottomNav, Gravity.BOTTOM | Gravity.RIGHT, 30, 500);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void hideCountDown() {
        // Acts only while the popup is showing: it stops the timer, dismisses the popup and drops
        // the reference. A hidden popup is kept for reuse by showCountDown.
        if (countdownPopup != null && countdownPopup.isShowing()) {
            CountdownView countdownView =
                    countdownPopup.getContentView().findViewById(R.id.countdown);
            countdownView.stop();
            countdownPopup.dismiss();
            countdownPopup = null;
        }
    }

    @Override
    public void showAdvDialog(final Adv adv) {
        // Skipped after state is saved or for a null ad, because showing a DialogFragment then
        // would throw.
        if (stateSaved || adv == null)
            return;
        final AdDialog dialog = AdDialog.newInstance(adv);
        dialog.setListener(new AdDialog.AdListener() {
            @Override
            public void error() {
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
                // 广告关闭后开始请求
                presenter.requestDialogs(2);

            }

        });
        dialog.show(getSupportFragmentManager(), "AdDialog");
    }
}
