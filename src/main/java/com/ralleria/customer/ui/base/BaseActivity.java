/*
 * Subclasses fill in hooks instead of overriding onCreate. The base builds the view tree itself,
 * so any hook that looks up views runs after the layout and the ButterKnife binding exist. Three
 * flags (default set-up, immersive mode, background) are read once in onCreate. The saved state is
 * kept for the onPostResume hook, and a one-shot flag guards onPermissionsReady. A single pending
 * callback receives storage answers, and one LoadingDialogManager at a time owns the loading
 * dialog, which onDestroy closes.
 */
package com.ralleria.customer.ui.base;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.ralleria.customer.control.ActivityHelper;
import com.ralleria.customer.sdk.loading.LoadingDialogManager;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.SimpleBackNavigator;

import easi.customer.statelayout.StateLayout;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Activity of the ButterKnife family. onCreate sets the window up, puts the page layout (from
 * getContentLayoutRes, or getLayoutId / getLayoutRes / getLayoutResId) inside a state layout with
 * a layer of floating icons and the global cart above it, binds the annotated views and then runs
 * the set-up hooks a page overrides, in this order: extras, toolbar, views, presenter, listeners,
 * data, setupContent. Last comes the permission step: pages that need the location ask for
 * it first, and onPermissionsReady runs once that is answered (at once for the other pages).
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * The request codes tell the two permission requests apart in permissionReceiver, so they must
     * differ from each other and from any codes a page uses itself.
     */
    private static final int REQUEST_LOCATION = 0x1a01;
    private static final int REQUEST_STORAGE = 0x1a02;
    /**
     * Fine and coarse location are requested together; hasPermissions on this array is true only
     * when both are granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Log tag of the page: its class name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Floating icons over the page, hidden until a page shows them.
     */
    protected ImageView leftIcon;
    protected ImageView centerIcon;
    protected ImageView rightIcon;
    protected ImageView floatingIcon;
    /**
     * The floating global cart: cartLayout opens it, cartCountText shows the item count inside the
     * badge (cartBadge and cartCountLayout are that badge).
     */
    protected View cartLayout;
    protected TextView cartCountText;
    protected View cartBadge;
    protected View cartCountLayout;
    /**
     * Wraps the page layout, so a page can put a loading, empty or error state over it.
     */
    protected StateLayout stateLayout;

    private FrameLayout floatLayer;
    private FrameLayout cartHolder;
    private LoadingDialogManager loadingManager;
    private PermissionCallback permissionCallback;
    /**
     * Set by the first dispatchPermissionsReady and never reset, so onPermissionsReady and
     * startLocation run at most once per instance.
     */
    private boolean permissionsReady;
    /**
     * The bundle onCreate received, kept only to hand to the onPostResume hook; it is null on a
     * fresh start and never updated afterwards.
     */
    private Bundle createdState;

    /**
     * The defaults are: status bar set-up on, not immersive, and a white window background.
     */
    private boolean defaultSetupEnabled = true;
    /**
     * Read only inside applyStatusBarStyle, so changing it later takes effect only when
     * applyStatusBarStyle is called again.
     */
    private boolean immersiveMode = false;
    private boolean backgroundEnabled = true;

    /**
     * Told whether a permission asked for through requestStoragePermission was granted.
     */
    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked so ActivityHelper can tell the top screen and finish them all (forced update).
        ActivityHelper.getInstance().register(this);
        createdState = savedInstanceState;
        // With the default set-up off, the status bar is left as the theme sets it; the window
        // background below is still applied.
        if (defaultSetupEnabled) {
            applyStatusBarStyle();
        }
        if (backgroundEnabled) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        } else {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        overrideTransition();
        onPreInit(savedInstanceState);
        initSavedState(savedInstanceState);

        // The content view is built before ButterKnife.bind because binding looks the annotated
        // views up in the inflated layout, and binding first would find nothing.
        setContentView(buildContentView());
        ButterKnife.bind(this);

        // Extras are null when there is no intent or the intent carries none, so the extras hooks
        // must accept null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        onCreateExtras(savedInstanceState);
        initExtras(extras);
        setupExtras(extras);
        initExtras();
        loadIntentData();

        // Only the first toolbar found in the layout gets the back listener. initToolbar runs
        // afterwards, so a page can replace that listener.
        if (isToolbarEnabled()) {
            Toolbar toolbar = findToolbar(stateLayout);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        }
        initToolbar(savedInstanceState);

        // Views are set up before the presenter, and listeners after both, so a presenter can
        // assume its views exist and listeners can call into the presenter.
        beforeInitView(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
        initViewsAndPresenter(savedInstanceState);
        initOptionalViews(savedInstanceState);
        afterInitView(savedInstanceState);
        initPresenter(savedInstanceState);

        initListeners(savedInstanceState);
        initListeners();
        initListener(savedInstanceState);
        initListener();
        setupListeners(savedInstanceState);
        initCustom(savedInstanceState);

        // Data hooks run only after listeners are attached, so data loaded synchronously in them
        // already finds its listeners in place.
        initData(savedInstanceState);
        initData();
        loadData(savedInstanceState);
        loadData();
        setupContent(savedInstanceState);
        loadInitialData();
        loadOrder();
        handleLaunchIntent(savedInstanceState);

        onPostInit(savedInstanceState);
        onCreateCompleted(savedInstanceState);
        // The permission step comes last, so startLocation and onPermissionsReady can rely on
        // every set-up hook having run.
        checkStartPermissions();
    }

    /**
     * The root FrameLayout gets two full-size children: the state layout holding the page, then
     * the float layer, which is drawn on top because it is added second.
     */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        stateLayout = new StateLayout(this);
        int layoutRes = getContentLayoutRes();
        // If all four getters return 0, nothing is inflated and the state layout stays empty; no
        // error is raised.
        if (layoutRes == 0) {
            layoutRes = getLayoutId();
        }
        if (layoutRes == 0) {
            layoutRes = getLayoutRes();
        }
        if (layoutRes == 0) {
            layoutRes = getLayoutResId();
        }
        if (layoutRes != 0) {
            // Inflated with the state layout as parent so it gets that parent's layout params, but
            // attached through addView, because the false argument leaves attaching to the caller.
            stateLayout.addView(getLayoutInflater().inflate(layoutRes, stateLayout, false));
        }
        root.addView(stateLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        floatLayer = new FrameLayout(this);
        root.addView(floatLayer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // All offsets are dp converted through DimenUtils, so positions scale with screen density.
        // With the default 96 dp bottom offset, the floating icon sits 168 dp above the bottom
        // edge and the cart 240 dp above it.
        int margin = dp(12);
        int bottom = getBottomOffset();
        leftIcon = addIcon(Gravity.BOTTOM | Gravity.START, margin, bottom);
        centerIcon = addIcon(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottom);
        rightIcon = addIcon(Gravity.BOTTOM | Gravity.END, margin, bottom);
        // floatingIcon shares the bottom-right corner with rightIcon but sits 72 dp higher,
        // clearing the 64 dp icon below it with 8 dp to spare.
        floatingIcon = addIcon(Gravity.BOTTOM | Gravity.END, margin, bottom + dp(72));

        cartHolder = new FrameLayout(this);
        FrameLayout.LayoutParams holderParams = new FrameLayout.LayoutParams(dp(56), dp(56),
                Gravity.BOTTOM | Gravity.END);
        // The cart sits 144 dp above the icon row, two 72 dp steps, so it stacks above
        // floatingIcon.
        holderParams.setMargins(margin, 0, margin, bottom + dp(144));
        floatLayer.addView(cartHolder, holderParams);

        FrameLayout cart = new FrameLayout(this);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        round.setStroke(dp(1), Color.LTGRAY);
        cart.setBackground(round);
        // The cart starts GONE. setGlobalCartVisible only toggles its holder, so the cart appears
        // only when both the cart and the holder are visible.
        cart.setVisibility(View.GONE);
        // A tap opens the global cart page through the simple back navigator, from whichever page
        // shows the cart.
        cart.setOnClickListener(v -> SimpleBackNavigator.startSimpleBack(this, SimpleBackPage.UI_GLOBAL_CART));
        cartHolder.addView(cart, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout badge = new FrameLayout(this);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeBackground.setColor(Color.RED);
        badge.setBackground(badgeBackground);
        cart.addView(badge, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        count.setGravity(Gravity.CENTER);
        badge.addView(count, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // cartBadge and cartCountLayout are the same view, so hiding either one hides the count as
        // well.
        cartLayout = cart;
        cartBadge = badge;
        cartCountLayout = badge;
        cartCountText = count;
        return root;
    }

    /**
     * Each icon is a 64 dp square added to the float layer, hidden until a page gives it a picture
     * and shows it. The same margin is set on both sides, but it only matters on the side the
     * gravity touches.
     */
    private ImageView addIcon(int gravity, int sideMargin, int bottomMargin) {
        ImageView icon = new ImageView(this);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setAdjustViewBounds(true);
        icon.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(64), dp(64), gravity);
        params.setMargins(sideMargin, 0, sideMargin, bottomMargin);
        floatLayer.addView(icon, params);
        return icon;
    }

    /**
     * Converts a dp value to pixels through DimenUtils for this activity's display.
     */
    private int dp(float value) {
        return DimenUtils.dpToPx(this, value);
    }

    /**
     * Searches depth-first, children in index order, and returns the first Toolbar it meets. It
     * returns null when the tree has none, and the page then gets no back listener.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- layout of the page: the first non-zero of these is inflated ----

    protected int getContentLayoutRes() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Distance in pixels of the floating icons from the bottom edge of the page.
     */
    protected int getBottomOffset() {
        // 96 dp by default, converted to pixels; a page can return more to lift the icons and the
        // cart higher.
        return dp(96);
    }

    /**
     * When true, the navigation button of the page's toolbar goes back.
     */
    protected boolean isToolbarEnabled() {
        // Off by default, so a page with a toolbar must opt in for its navigation button to call
        // onBackPressed.
        return false;
    }

    /**
     * Plays the page's own enter and exit animation; called as the page opens and as it finishes.
     */
    protected void overrideTransition() {
    }

    // ---- set-up hooks, called by onCreate in the order they are listed ----

    protected void onPreInit(Bundle savedInstanceState) {
    }

    /**
     * Runs before the content view exists, so it must not touch views; only onPreInit runs
     * earlier.
     */
    protected void initSavedState(Bundle savedInstanceState) {
    }

    /**
     * The extras hooks run in this order: onCreateExtras with the saved state, then initExtras and
     * setupExtras with the same extras bundle, then the no-argument initExtras and loadIntentData.
     */
    protected void onCreateExtras(Bundle savedInstanceState) {
    }

    protected void initExtras(Bundle extras) {
    }

    protected void setupExtras(Bundle extras) {
    }

    protected void initExtras() {
    }

    protected void loadIntentData() {
    }

    protected void initToolbar(Bundle savedInstanceState) {
    }

    protected void setupContent(Bundle savedInstanceState) {
    }

    protected void beforeInitView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViewsAndPresenter(Bundle savedInstanceState) {
    }

    protected void initOptionalViews(Bundle savedInstanceState) {
    }

    protected void afterInitView(Bundle savedInstanceState) {
    }

    protected void initPresenter(Bundle savedInstanceState) {
    }

    protected void initListeners(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void initListener(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void setupListeners(Bundle savedInstanceState) {
    }

    protected void initCustom(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void loadInitialData() {
    }

    protected void loadOrder() {
    }

    protected void handleLaunchIntent(Bundle savedInstanceState) {
    }

    protected void onPostInit(Bundle savedInstanceState) {
    }

    protected void onCreateCompleted(Bundle savedInstanceState) {
    }

    /**
     * Runs after every onResume, with the state the page was created from.
     */
    protected void onPostResume(Bundle savedInstanceState) {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onPostResume(createdState);
    }

    // ---- permissions ----

    /**
     * Pages that work with the device location answer true: they ask for it, explaining why when
     * it was refused before, and onPermissionsReady waits for the answer.
     */
    protected boolean shouldShowRationale() {
        return false;
    }

    /**
     * Pages that answer true ask for the location as they open and call startLocation once it is
     * granted.
     */
    protected boolean needsLocationPermission() {
        return false;
    }

    protected void startLocation() {
    }

    /**
     * Runs once the permissions the page asked for as it opened are answered, granted or not.
     */
    protected void onPermissionsReady() {
    }

    private void checkStartPermissions() {
        // If neither flag is set, the page is ready at once without location. Otherwise location
        // is requested unless both fine and coarse are already held. Either way the answer reaches
        // dispatchPermissionsReady.
        if (!shouldShowRationale() && !needsLocationPermission()) {
            dispatchPermissionsReady(false);
        } else if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            dispatchPermissionsReady(true);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, REQUEST_LOCATION, LOCATION_PERMISSIONS).build());
        }
    }

    private void dispatchPermissionsReady(boolean locationGranted) {
        // Stops a second run, for example a permission answer that arrives after the page was
        // already made ready, so the page hooks see exactly one call.
        if (permissionsReady) {
            return;
        }
        permissionsReady = true;
        // startLocation needs both a grant and needsLocationPermission, so a page that only sets
        // shouldShowRationale is asked for location but never gets startLocation.
        if (locationGranted && needsLocationPermission()) {
            startLocation();
        }
        onPermissionsReady();
    }

    public boolean hasStoragePermission() {
        // From API level Q on, storage counts as allowed without asking; below Q,
        // WRITE_EXTERNAL_STORAGE must be granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the storage permission; the callback set through setPermissionCallback gets the
     * answer.
     */
    public void requestStoragePermission() {
        // When storage is already allowed, the callback is answered synchronously before this
        // method returns, so setPermissionCallback must be called first or the answer is lost.
        if (hasStoragePermission()) {
            deliverPermissionResult(true);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).build());
        }
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    private void deliverPermissionResult(boolean granted) {
        // The callback is cleared before it is called, so each request is answered once, and a
        // callback that sets a new one during its call keeps that new one.
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback != null) {
            callback.onPermissionResult(granted);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to EasyPermissions, which calls back permissionReceiver with
        // the granted or denied list for each request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                permissionReceiver);
    }

    private final EasyPermissions.PermissionCallbacks permissionReceiver =
            new EasyPermissions.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                    if (requestCode == REQUEST_LOCATION) {
                        dispatchPermissionsReady(true);
                    } else if (requestCode == REQUEST_STORAGE) {
                        deliverPermissionResult(true);
                    }
                }

                @Override
                public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                    if (requestCode == REQUEST_LOCATION) {
                        // A denial still makes the page ready. If coarse location was granted and
                        // fine was refused, it counts as granted and startLocation still runs.
                        dispatchPermissionsReady(EasyPermissions.hasPermissions(BaseActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION));
                    } else if (requestCode == REQUEST_STORAGE) {
                        deliverPermissionResult(false);
                    }
                }

                // Left empty because the outer onRequestPermissionsResult already forwards the
                // answer, and the granted and denied methods do the work.
                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                       @NonNull int[] grantResults) {
                }
            };

    // ---- loading dialog ----

    public void showLoading() {
        // showLoading and showDefaultLoading both show a non-cancelable dialog; hideLoading and
        // hideDefaultLoading both dismiss it.
        showCancelableLoading(false);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void showDefaultLoading() {
        showCancelableLoading(false);
    }

    public void hideDefaultLoading() {
        dismissLoadingDialog();
    }

    /**
     * Shows the loading dialog unless one is already up; a cancelable one closes on back and then
     * calls onCancel.
     */
    public void showCancelableLoading(boolean cancelable) {
        // Nothing is shown for a finishing or destroyed page.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingManager == null || !loadingManager.isLoading()) {
            // A new manager is made for each dialog and holds the activity only through a
            // WeakReference; this activity is passed as the cancel listener.
            loadingManager = new LoadingDialogManager(new WeakReference<>(this));
            loadingManager.showLoading(null, this, cancelable);
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was ever shown.
        if (loadingManager != null) {
            loadingManager.hideLoading();
        }
    }

    /**
     * The user cancelled the loading dialog; a page overrides this to drop what the dialog was
     * waiting for.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    // ---- floating icons and cart ----

    /**
     * Shows or hides the whole layer of floating icons and the cart, e.g. hidden while a list
     * scrolls and shown again once it stops.
     */
    public void setBarShown(boolean shown) {
        if (floatLayer == null) {
            return;
        }
        // Cancelling first stops a pending hide whose end action would otherwise set the layer
        // INVISIBLE after a show has started.
        floatLayer.animate().cancel();
        if (shown) {
            floatLayer.setVisibility(View.VISIBLE);
            floatLayer.animate().alpha(1f).setDuration(200).start();
        } else {
            // INVISIBLE rather than GONE, so the layer keeps its size while it is hidden.
            floatLayer.animate().alpha(0f).setDuration(200)
                    .withEndAction(() -> floatLayer.setVisibility(View.INVISIBLE)).start();
        }
    }

    public void setIconShown(boolean shown) {
        setBarShown(shown);
    }

    public void setScrollIdle(boolean idle) {
        setBarShown(idle);
    }

    public void showFloatButton(boolean shown) {
        setBarShown(shown);
    }

    /**
     * Lets the floating global cart appear (as cartLayout's own visibility says) or keeps it out of
     * sight on this page.
     */
    public void setGlobalCartVisible(boolean visible) {
        if (cartHolder != null) {
            // GONE hides the cart whatever cartLayout's own visibility says; true only restores
            // the holder.
            cartHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ---- window and status bar ----

    /**
     * Turns off the status bar and background set-up that onCreate does by default; call it
     * before super.onCreate.
     */
    protected void setDefaultSetupEnabled(boolean enabled) {
        this.defaultSetupEnabled = enabled;
    }

    /**
     * With false the window gets no background, for pages drawn over the one below; call it
     * before super.onCreate.
     */
    protected void setBackgroundEnabled(boolean enabled) {
        this.backgroundEnabled = enabled;
    }

    /**
     * In immersive mode the page is laid out under a transparent status bar.
     */
    protected void setImmersiveMode(boolean immersive) {
        this.immersiveMode = immersive;
    }

    /**
     * Applies the status bar style of the page: transparent over the page in immersive mode, else
     * the plain white bar of initStatusBar.
     */
    protected void applyStatusBarStyle() {
        // onCreate calls this only when the default set-up is on; calling setImmersiveMode after
        // that changes nothing until this method runs again.
        if (immersiveMode) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            // The layout flags are OR-ed into the current ones, so other system UI flags set
            // earlier are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setLightStatusBar(true);
        } else {
            initStatusBar();
        }
    }

    /**
     * A white status bar with dark icons, the page laid out below it.
     */
    protected void initStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // Clears only the two layout flags that the immersive branch adds and leaves other flags
        // alone, so switching back from immersive works.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        setLightStatusBar(true);
    }

    /**
     * true draws dark status bar icons (for a light bar), false light ones.
     */
    protected void setLightStatusBar(boolean light) {
        // Below API level M the light status bar flag is not set, so the icon colour is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Name of the page for tracking; the class name unless a page gives its own.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * A picture of the page as it is shown now, e.g. to share it; null before it is laid out.
     */
    protected Bitmap getSourcePage() {
        // Captures the state layout, not the float layer, so the floating icons and the cart are
        // not in the picture. An ARGB_8888 bitmap takes 4 bytes per pixel; for example, 1080 by
        // 1920 gives about 8.3 MB.
        View page = stateLayout;
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so that it applies to the closing
        // transition.
        super.finish();
        overrideTransition();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window does not outlive
        // the page.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
