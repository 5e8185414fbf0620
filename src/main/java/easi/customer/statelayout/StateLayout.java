/*
 * A FrameLayout that lays init, loading, error and empty views over one content child and switches
 * which of them is shown. The constructor inflates the four state views from the same attributes,
 * adds them with descending elevation and hides them. The first other child added through any
 * addView or addViewInLayout override becomes the content view. The show methods route through
 * showView and switchView, which hide currentView (optionally animated) and reveal the target.
 * Loading is a separate overlay: showLoading only makes it visible without changing currentView,
 * and each showView call hides it again.
 */
package easi.customer.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.BaseButton;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class StateLayout extends FrameLayout {

    /**
     * 五态
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface State {
        /**
         * Integer codes 0 to 4 naming the five states. With SOURCE retention the annotation only
         * documents which ints a parameter accepts and leaves nothing at runtime.
         */
        int Init = 0;
        int Loading = 1;
        int Content = 2;
        int Empty = 3;
        int Error = 4;
    }

    /**
     * The view switchView last revealed and will hide next. The loading overlay is never stored
     * here.
     */
    private View currentView;
    private View contentView;
    private View loadingView;
    private TextView loadingText;
    private View emptyView;
    private TextView emptyDesc;
    private BaseButton emptyActionNav;
    private BaseButton emptyAction;

    private ImageView emptyImage;

    /**
     * A null animation makes switchView hide or show that side instantly, even while
     * shouldPlayAnim is true.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    private View initView;
    private TextView initText;
    private View errorView;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorDesc;
    private BaseButton errorActionNav;
    private BaseButton errorAction;

    /**
     * When false, switchView skips both animations and just toggles visibility.
     */
    private boolean shouldPlayAnim = true;

    public StateLayout(Context context) {
        super(context);
        initLayout(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    /**
     * Only the first non-state child is captured; later children are ignored. It also becomes
     * currentView, so the first state switch hides it. The null check makes repeated calls for the
     * same child harmless, as when one addView overload forwards to another.
     */
    private void captureContentView(View view) {
        if (this.contentView == null) {
            boolean isStateView = (view == errorView || view == loadingView || view == emptyView || view == initView);
            if (!isStateView) {
                contentView = view;
                currentView = contentView;
            }
        }
    }

    /**
     * The preset for the code is applied first, then each explicit attribute value overrides it.
     * For example, code 2 (Coupon) with an emptyTitle attribute keeps Coupon's image, description
     * and button but shows the attribute's title.
     */
    private void fillView(View view, int code, Drawable drawableResId, String titleResId, String descResId, String navResId, String posResId) {
        StateEmptyPage stateEmptyPage = findPage(code);

        ImageView image = view.findViewById(R.id.state_empty_image);
        TextView title = view.findViewById(R.id.state_empty_title);
        TextView desc = view.findViewById(R.id.state_empty_desc);
        TextView actionNav = view.findViewById(R.id.state_empty_option_nav);
        TextView action = view.findViewById(R.id.state_empty_option_pos);
        if (stateEmptyPage != null) {
            if (stateEmptyPage.getDrawableResId() > 0) {
                image.setImageResource(stateEmptyPage.getDrawableResId());
            }
            if (stateEmptyPage.getTitleResId() > 0) {
                title.setText(stateEmptyPage.getTitleResId());
            }
            if (stateEmptyPage.getDescResId() > 0) {
                desc.setText(stateEmptyPage.getDescResId());
            }

            // Action buttons are only ever made visible here, never hidden, so a preset or
            // attribute without button text leaves the button as the inflated layout had it.
            if (stateEmptyPage.getNavResId() > 0) {
                actionNav.setText(stateEmptyPage.getNavResId());
                actionNav.setVisibility(VISIBLE);
            }
            if (stateEmptyPage.getPosResId() > 0) {
                action.setText(stateEmptyPage.getPosResId());
                action.setVisibility(VISIBLE);
            }
        }
        // Despite its name, this parameter is a Drawable from the attributes. A null means the
        // attribute was absent.
        if (drawableResId != null) {
            image.setImageDrawable(drawableResId);
        }
        if (!TextUtils.isEmpty(titleResId)) {
            title.setText(titleResId);
        }
        if (!TextUtils.isEmpty(descResId)) {
            desc.setText(descResId);
        }

        if (!TextUtils.isEmpty(navResId)) {
            actionNav.setText(navResId);
            actionNav.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(posResId)) {
            action.setText(posResId);
            action.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses the same numbers as StateEmptyPage's codes. An absent attribute arrives as -1 and gives
     * null, so fillView then applies only the explicit strings and drawable.
     */
    private StateEmptyPage findPage(int stateCode) {

        switch (stateCode) {

            case 0:
                return StateEmptyPage.Common;
            case 1:
                return StateEmptyPage.ShopCart;
            case 2:
                return StateEmptyPage.Coupon;
            case 3:
                return StateEmptyPage.Shop;
            case 4:
                return StateEmptyPage.Goods;
            case 5:
                return StateEmptyPage.Collect;
            case 6:
                return StateEmptyPage.Address;
            case 7:
                return StateEmptyPage.Order;
            case 8:
                return StateEmptyPage.HomeLocation;
            case 9:
                return StateEmptyPage.SearchAddress;
            case 10:
                return StateEmptyPage.DeliveryFee;
            case 100:
                return StateEmptyPage.Error;
            case 101:
                return StateEmptyPage.ErrorLocation;
            default:
                return null;
        }
    }

    /**
     * The state views are inflated and added before any XML child, so contentView is normally
     * still null here. currentView gets set later, when captureContentView sees the content child.
     */
    private void initLayout(Context context, AttributeSet attrs) {
        inflateViews(context, attrs);

        initView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        loadingView.setVisibility(GONE);

        currentView = contentView;
    }

    private void inflateViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reads the page presets and override values from the layout attributes of this view.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateLayout, 0, 0);
        int errorPageEnum;
        Drawable errorDrawable;
        String errorTitle;
        String errorDesc;
        String errorNavStr;
        String errorPosStr;
        int emptyPageEnum;
        Drawable emptyDrawable;
        String emptyTitle;
        String emptyDesc;

        String emptyNavStr;
        String emptyPosStr;

        try {


            // -1 is the marker for no preset; findPage maps it to null.
            errorPageEnum = typeArray.getInt(R.styleable.StateLayout_errorPageEnum, -1);
            errorDrawable = typeArray.getDrawable(R.styleable.StateLayout_errorDrawable);
            errorTitle = typeArray.getString(R.styleable.StateLayout_errorTitle);
            errorDesc = typeArray.getString(R.styleable.StateLayout_errorDesc);

            errorNavStr = typeArray.getString(R.styleable.StateLayout_errorNavStr);
            errorPosStr = typeArray.getString(R.styleable.StateLayout_errorPosStr);
            emptyPageEnum = typeArray.getInt(R.styleable.StateLayout_emptyPageEnum, -1);
            emptyDrawable = typeArray.getDrawable(R.styleable.StateLayout_emptyDrawable);
            emptyTitle = typeArray.getString(R.styleable.StateLayout_emptyTitle);
            emptyDesc = typeArray.getString(R.styleable.StateLayout_emptyDesc);

            emptyNavStr = typeArray.getString(R.styleable.StateLayout_emptyNavStr);
            emptyPosStr = typeArray.getString(R.styleable.StateLayout_emptyPosStr);

        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typeArray.recycle();
        }

        // Each state view field is assigned before its addView call, so captureContentView
        // recognises it and does not take it as content.
        initView = inflater.inflate(R.layout.state_view_init, this, false);
        initText = initView.findViewById(R.id.state_init_text);
        addView(initView);
        // Elevation sets drawing order among visible children: init (5) over loading (4) over
        // error (3) over empty (2), all over content at the default.
        initView.setElevation(5);

        loadingView = inflater.inflate(R.layout.state_view_loading, this, false);
        loadingText = loadingView.findViewById(R.id.state_loading_text);
        addView(loadingView);
        loadingView.setElevation(4);

        errorView = inflater.inflate(R.layout.state_view_empty, this, false);
        errorImage = errorView.findViewById(R.id.state_empty_image);
        // The this qualifier is needed because local String variables with the same names shadow
        // these view fields in this method.
        this.errorTitle = errorView.findViewById(R.id.state_empty_title);
        this.errorDesc = errorView.findViewById(R.id.state_empty_desc);
        errorActionNav = errorView.findViewById(R.id.state_empty_option_nav);
        errorAction = errorView.findViewById(R.id.state_empty_option_pos);
        // Error and empty pages inflate the same layout and differ only in the presets and
        // overrides filled in here.
        fillView(errorView, errorPageEnum, errorDrawable, errorTitle, errorDesc, errorNavStr, errorPosStr);


        addView(errorView);
        errorView.setElevation(3);

        emptyView = inflater.inflate(R.layout.state_view_empty, this, false);
        emptyImage = emptyView.findViewById(R.id.state_empty_image);
        TextView emptyTitleView = emptyView.findViewById(R.id.state_empty_title);
        this.emptyDesc = emptyView.findViewById(R.id.state_empty_desc);
        emptyActionNav = emptyView.findViewById(R.id.state_empty_option_nav);
        emptyAction = emptyView.findViewById(R.id.state_empty_option_pos);
        fillView(emptyView, emptyPageEnum, emptyDrawable, emptyTitle, emptyDesc, emptyNavStr, emptyPosStr);

        addView(emptyView);
        emptyView.setElevation(2);

    }

    /**
     * Hiding loading afterwards means any switch between init, content, empty and error also ends
     * a loading overlay.
     */
    private void showView(final View target) {
        switchView(target, true);
        loadingView.setVisibility(GONE);
    }

    /**
     * The animated branch sets GONE on the old view only when the hide animation ends, so it stays
     * visible during the animation. The plain branch hides it at once.
     */
    private void switchView(final View target, boolean hideLast) {
        final View last = currentView;

        // Returning early avoids replaying animations when the requested view is already current.
        if (last == target) {
            return;
        }
        if (shouldPlayAnim) {
            if (last != null && hideLast) {

                if (hideAnimation != null) {
                    // The shared hideAnimation gets a fresh listener on each switch, so it is
                    // bound to the view being hidden this time.
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            last.setVisibility(GONE);
                        }
                    });
                    // With fill-after off, a view does not keep the animation's final frame once
                    // the animation ends; visibility alone decides what remains shown.
                    hideAnimation.setFillAfter(false);

                    last.startAnimation(hideAnimation);
                } else {
                    last.setVisibility(GONE);
                }
            }

            // A null target, such as showContent before any content child was added, hides the
            // current view but leaves currentView unchanged.
            if (target != null) {
                if (target.getVisibility() != VISIBLE) {
                    target.setVisibility(View.VISIBLE);
                }
                currentView = target;

                if (showAnimation != null) {
                    showAnimation.setFillAfter(false);
                    target.startAnimation(showAnimation);
                }
            }
        } else {

            if (last != null && hideLast) {
                last.setVisibility(GONE);
            }

            if (target != null) {
                currentView = target;
                target.setVisibility(View.VISIBLE);
            }
        }
    }

    @Deprecated
    private void setErrorAndEmptyAction(OnClickListener o) {
        errorView.setOnClickListener(o);
        emptyView.setOnClickListener(o);
    }

    /**
     * Every addView and addViewInLayout overload runs captureContentView first, so the content
     * child is found however it is attached.
     */
    @Override
    public void addView(View child) {
        captureContentView(child);
        super.addView(child);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        captureContentView(child);
        return super.addViewInLayout(child, index, params);
    }

    /**
     * Only removes the loading overlay; whichever view is current stays as it is.
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public ImageView getEmptyImageView() {
        return emptyImage;
    }

    public ImageView getErrorImageView() {
        return errorImage;
    }

    public Animation getHideAnimation() {
        return hideAnimation;
    }

    public Animation getShowAnimation() {
        return showAnimation;
    }

    public void showContent() {
        showView(contentView);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    /**
     * An empty or null text keeps the description already shown, such as one set by an earlier
     * showEmpty call or by fillView.
     */
    public void showEmpty(String text) {
        onBeforeShow();
        if (!TextUtils.isEmpty(text)) {
            emptyDesc.setText(text);
        }
        showView(emptyView);
    }

    public void showError() {
        showError(null);
    }

    public void showError(String errorTip) {
        onBeforeShow();

        // The title is overwritten on every call, replacing any title set by fillView. Without a
        // tip it falls back to the state_title_network string.
        if (TextUtils.isEmpty(errorTip)) {
            errorTip = getContext().getString(R.string.state_title_network);
        }
        errorTitle.setText(errorTip);
        showView(errorView);
    }

    public void showInit() {
        showInit(null);
    }

    public void showInit(String text) {
        onBeforeShow();
        if (!TextUtils.isEmpty(text)) {
            initText.setText(text);
        }
        showView(initView);
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * Does not go through switchView, so the current view stays visible beneath the loading
     * overlay until showView or hideLoading hides it.
     */
    public void showLoading(String loadingTip) {
        onBeforeShow();
        if (!TextUtils.isEmpty(loadingTip)) {
            loadingText.setText(loadingTip);
        }
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * These setters attach listeners to the button, description or image views captured during
     * inflation. The listeners stay in place across state switches.
     */
    public void setEmptyAction(OnClickListener action) {
        emptyAction.setOnClickListener(action);
    }


    public void setEmptyActionNav(OnClickListener action) {
        emptyActionNav.setOnClickListener(action);
    }

    public void setEmptyDesc(String desc) {
        emptyDesc.setText(desc);
    }

    public void setEmptyDescAction(OnClickListener action) {
        emptyDesc.setOnClickListener(action);
    }

    public void setEmptyImage(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
    }

    public void setErrorAction(OnClickListener action) {
        errorAction.setOnClickListener(action);
    }

    public void setErrorActionNav(OnClickListener action) {
        errorActionNav.setOnClickListener(action);
    }

    public void setErrorDescAction(OnClickListener action) {
        errorDesc.setOnClickListener(action);
    }

    public void setHideAnimation(Animation hideAnimation) {
        this.hideAnimation = hideAnimation;
    }

    public void setShouldPlayAnim(boolean shouldPlayAnim) {
        this.shouldPlayAnim = shouldPlayAnim;
    }

    public void setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
    }

    /**
     * A null provider leaves the current animations as they are. A provider returning null
     * disables that side's animation.
     */
    public void setViewSwitchAnimProvider(ViewSwitchAnimProvider provider) {
        if (provider != null) {
            showAnimation = provider.createShowAnimation();
            hideAnimation = provider.createHideAnimation();
        }
    }


    @Override
    public void addView(View child, int index) {
        captureContentView(child);
        super.addView(child, index);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        captureContentView(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        captureContentView(child);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        captureContentView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        captureContentView(child);
        super.addView(child, width, height);
    }

    /**
     * Subclass hook run at the start of showInit, showLoading, showEmpty and showError, but not
     * showContent.
     */
    protected void onBeforeShow() {

    }
}
