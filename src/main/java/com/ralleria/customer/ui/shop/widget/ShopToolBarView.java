/*
 * Toolbar for a shop page, inflated from shop_page_toolbar_layout. Its buttons route clicks to a
 * ToolBarListener or finish the bound activity. It keeps a selected state that picks the icons and
 * decides which listener callback fires, and it fades two title views by scroll fraction. When the
 * action, left and trailing items are all shown, the extra choices move into a lazily built popup
 * under a more button. bind must be called before clicks do anything beyond analytics tracking.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.utils.DimenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShopToolBarView extends FrameLayout implements View.OnClickListener {

    public boolean scrolledPast = false;

    View fadeInView,
            fadeOutView;

    /**
     * Current selection, read at click time by both the toolbar buttons and the popup, so
     * callbacks follow the latest applySelected value.
     */
    boolean selected;

    ToolBarListener listener;

    ImageView leftIcon, rightIcon, trailingIcon, secondaryIcon, moreButton;
    View actionView;

    BaseActivity activity;

    private PopupWindow moreMenuPopup;
    private int popupOffsetX = 0;
    /**
     * Replaced with -20dp converted to pixels when the popup is built.
     */
    private int popupOffsetY = -20;

    AlphaAnimation fadeInAnim = new AlphaAnimation(0f, 1f),
            fadeOutAnim = new AlphaAnimation(1f, 0f);

    public ShopToolBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ShopToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Keeps the popup's selection icon in step with the state. If no popup exists yet, it is
     * created here, but only while the more button is visible.
     */
    private void updatePopupIcons(boolean selected) {
        if (moreMenuPopup != null) {
            try {
                View v = moreMenuPopup.getContentView();
                TextView selectedButton = v.findViewById(R.id.more_menu_unselect);
                Drawable drawable = selected ? getContext().getDrawable(R.drawable.ic_stat_done) : getContext().getDrawable(R.drawable.ic_stat_done_outline);
                selectedButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                moreMenuPopup.setContentView(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // updateVisibility sets the more button before calling applySelected, so the popup is
            // built in that same call when all three items are shown.
            if (moreButton.getVisibility() == VISIBLE)
                createPopup(selected);
        }
    }

    /**
     * Builds the popup once; later calls do nothing, and icon changes go through updatePopupIcons.
     */
    private void createPopup(boolean selected) {
        if (moreMenuPopup == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.shop_page_more_menu_popup_shop_layout, null, false);
            TextView secondaryButton = popupView.findViewById(R.id.more_menu_bookmark);
            TextView selectedButton = popupView.findViewById(R.id.more_menu_unselect);
            Drawable drawable = selected ? getContext().getDrawable(R.drawable.ic_stat_done) : getContext().getDrawable(R.drawable.ic_stat_done_outline);
            selectedButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            secondaryButton.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSecondaryClick();
                    }
                    moreMenuPopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            selectedButton.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the view's current selected field rather than the creation-time
                        // argument, so a popup built while unselected still dispatches correctly
                        // after a later selection.
                        if (ShopToolBarView.this.selected) listener.onSelectedClick();
                        else listener.onUnselectedClick();
                    }
                    moreMenuPopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            moreMenuPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            moreMenuPopup.setOutsideTouchable(true);
            // Measured before showing so its natural width is known for the horizontal offset.
            moreMenuPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The negative measured width shifts the popup left by its own width from the
            // gravity-aligned position; a zero width leaves the offset at 0.
            popupOffsetX = moreMenuPopup.getContentView().getMeasuredWidth();
            if (popupOffsetX > 0) {
                popupOffsetX = -1 * popupOffsetX;
            }

            popupOffsetY = -1 * DimenUtils.dpToPx(getContext(), 20.0F);
        }

    }

    private void initViews(Context context) {
        View v = inflate(context, R.layout.shop_page_toolbar_layout, null);
        addView(v);

        fadeInView = findViewById(R.id.shop_page_toolbar_fade_in);
        fadeOutView = findViewById(R.id.shop_page_toolbar_fade_out);

        // Every clickable id shares onClick, which dispatches on the view id.
        findViewById(R.id.toolbar_right_menu_btn).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_shop_back_btn).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_right_menu_btn_shop).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_right_menu_bookmark_btn).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_left_menu_btn_shop).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_right_menu_btn_shop_rt).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_right_menu_bookmark_btn_rt).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_action_button).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_menu).setOnClickListener(this::onClick);
        findViewById(R.id.toolbar_menu_trailing).setOnClickListener(this::onClick);

        leftIcon = findViewById(R.id.toolbar_left_menu_btn_shop);
        rightIcon = findViewById(R.id.toolbar_right_menu_btn_shop_rt);
        trailingIcon = findViewById(R.id.toolbar_right_menu_bookmark_btn_rt);
        secondaryIcon = findViewById(R.id.toolbar_menu_trailing);
        actionView = findViewById(R.id.toolbar_action_button);
        moreButton = findViewById(R.id.toolbar_menu);

        fadeInAnim.setDuration(500);
        fadeOutAnim.setDuration(500);

    }

    private void togglePopup() {
        // Does nothing until bind has supplied an activity, while that activity is finishing, or
        // before the popup exists. Exceptions from showing or dismissing are dropped.
        if (activity == null) return;
        if (!activity.isFinishing() && moreMenuPopup != null) {
            boolean isShowing = moreMenuPopup.isShowing();
            try {
                if (isShowing) {
                    moreMenuPopup.dismiss();
                } else {
                    moreMenuPopup.showAsDropDown(moreButton, popupOffsetX, popupOffsetY, Gravity.RIGHT | Gravity.BOTTOM);
                }
            } catch (Exception e) {

            }
        }

    }

    public void updateVisibility(boolean showAction, boolean showLeft, boolean selected, boolean showTrailing) {


        actionView.setVisibility(showAction ? VISIBLE : GONE);
        trailingIcon.setVisibility(showTrailing ? VISIBLE : GONE);
        leftIcon.setVisibility(showLeft ? VISIBLE : GONE);

        // The more button appears only when action, left and trailing are all shown; for example,
        // (true, false, true) hides it and reveals the secondary icon instead. This method only
        // ever makes rightIcon and secondaryIcon visible, so they stay visible across later calls.
        if (!showAction || !showLeft || !showTrailing) {
            moreButton.setVisibility(GONE);
            if (showLeft) {
                rightIcon.setVisibility(VISIBLE);
            }
            if (showTrailing) {
                secondaryIcon.setVisibility(VISIBLE);
            }
        } else {
            moreButton.setVisibility(VISIBLE);
        }

        this.selected = selected;
        applySelected(selected);

    }

    public void onScrollPosition(int position) {

        if (position < 1) {
            if (!scrolledPast) return;
        } else {
            if (scrolledPast) return;
        }

    }

    public void updateTitleAlpha(int max, int yPos, int shop_toolbar_start) {
        // Fraction of max scrolled. Float division means max 0 gives infinity or NaN instead of
        // throwing. Values within 0.1 of either end snap to 0 or 1.
        float alpha = (float) yPos / (float) max;

        if (alpha > 0.9) {
            alpha = 1f;
        }

        if (alpha < 0.1) {
            alpha = 0f;
        }

        // The fade-out view vanishes past the halfway point, and the fade-in view appears past
        // 0.1. For example, max 400 and yPos 180 give 0.45: both views are visible and fade-in is
        // at 45% alpha. yPos 30 gives 0.075, which snaps to 0 and hides fade-in.
        fadeOutView.setVisibility(alpha > .5 ? View.INVISIBLE : View.VISIBLE);
        fadeInView.setVisibility(alpha > .1 ? View.VISIBLE : View.INVISIBLE);
        fadeInView.setAlpha(alpha);

    }

    /**
     * Sets the state, syncs or lazily builds the popup, then swaps icons: left shows done or gray
     * done, and right shows done or the outline.
     */
    public void applySelected(boolean checked) {
        this.selected = checked;

        updatePopupIcons(checked);

        if (checked) {
            leftIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_stat_done));
            rightIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_stat_done));
        } else {
            leftIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_stat_done_gray));
            rightIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_stat_done_outline));
        }
    }

    /**
     * Both values must be non-null for onClick to act on any button.
     */
    public void bind(ToolBarListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Without both a listener and an activity, the click is only tracked for analytics.
        if (activity == null || listener == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {

            // The left and right selection buttons fire onSelectedClick when already selected and
            // onUnselectedClick otherwise.
            case R.id.toolbar_left_menu_btn_shop:
            case R.id.toolbar_right_menu_btn_shop_rt:
                if (selected) listener.onSelectedClick();
                else listener.onUnselectedClick();
                break;
            case R.id.toolbar_menu:
                togglePopup();
                break;
            case R.id.toolbar_menu_trailing:
            case R.id.toolbar_right_menu_bookmark_btn_rt:
                listener.onSecondaryClick();
                break;
            // Back and right menu buttons close the bound activity directly instead of going
            // through the listener.
            case R.id.toolbar_shop_back_btn:
            case R.id.toolbar_right_menu_btn:
                activity.finish();
                break;
            case R.id.toolbar_right_menu_btn_shop:
            case R.id.toolbar_right_menu_bookmark_btn:
                listener.onMenuClick();
                break;
            case R.id.toolbar_action_button:
                listener.onActionClick();
                break;
        }
        // Every click, including ids not handled above, is reported to the analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for toolbar and popup actions; which of the selection pair fires depends on the
     * current selected state.
     */
    public interface ToolBarListener {

        void onActionClick();

        void onSelectedClick();

        void onMenuClick();

        void onSecondaryClick();

        void onUnselectedClick();

    }

}
