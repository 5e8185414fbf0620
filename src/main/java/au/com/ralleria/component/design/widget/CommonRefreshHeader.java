/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that shows a Lottie
 * animation inside an inflated background layout. While the user drags, onMoving maps the drag
 * percentage onto the animation's progress. Once refreshing starts, onStartAnimator plays the
 * animation from the beginning, and onFinish cancels it. The state and finished fields, set by
 * onStateChanged and onFinish, let onMoving ignore movement during a refresh and during the
 * non-dragging retraction after a finish, so the frame is not scrubbed back while the header
 * closes.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralleria.customer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeader extends FrameLayout implements RefreshHeader {

    /**
     * Set by onFinish and cleared only when a new pull-down begins; while set, movement that is
     * not a drag leaves the animation alone.
     */
    protected boolean finished;
    /**
     * Latest state reported by the layout through onStateChanged; null until the first change.
     */
    protected RefreshState state;
    private ConstraintLayout bgLayout;
    private LottieAnimationView lottieView;

    public CommonRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    private void initView(Context context) {
        // The inflated layout becomes this view's only child, so the id lookups below search
        // inside it.
        addView(View.inflate(context, R.layout.layout_design_api_common_refresh_header_layout, null));
        bgLayout = findViewById(R.id.design_api_common_refresh_header_bg_layout);
        lottieView = findViewById(R.id.design_api_common_refresh_header_view);
        // Keeps the header at least 60 dp tall even when the inflated content is smaller.
        setMinimumHeight(com.ralleria.customer.utils.DimenUtils.dpToPx(context, 60));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in place in front of the content instead of scrolling
        // with it.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // During a refresh the animation is already playing from onStartAnimator, so drag progress
        // must not override it.
        if (this.state == RefreshState.Refreshing) {
            return;
        }
        // When the finger is up, either the animation is still running or the header is retracting
        // after a finish; both cases keep the current frame.
        if (!isDragging && (lottieView.isAnimating() || this.finished)) {
            return;
        }
        if (this.state != RefreshState.Refreshing) {
            double amount = Math.max(Math.min(1.0F, Math.abs(1.0F * (float) offset / (float) height)) - 0.4D, 0.0D);
            amount = Math.pow(Math.max(0.0F, Math.min(Math.abs((float) offset) - (float) height, (float) height * 2.0F) / (float) height) / 4.0F, 2.0D);
            // The drag percentage becomes the animation progress, so pulling further advances the
            // frames.
            lottieView.setProgress(percent);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Restarting at 0 makes the refresh animation begin from its first frame whatever frame
        // the drag left it on.
        lottieView.setProgress(0);
        lottieView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Setting the flag before cancelling stops the retraction's onMoving calls from moving the
        // stopped animation.
        finished = true;
        lottieView.cancelAnimation();
        // Zero tells the layout to close the header with no extra delay after the finish.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * The header has no opening animation of its own, so the layout opens it the usual way.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Recorded first so onMoving sees the new state on its next call.
        this.state = newState;
        switch (newState) {
            case PullDownToRefresh:
                // A new pull starts, so the finished lock is lifted and dragging drives the
                // animation again.
                finished = false;
            default:
                break;
        }
    }

    public void setLayoutBackgroundColor(@ColorInt int color) {
        // The guard skips the call when the inflated layout has no view with that id.
        if (bgLayout != null) {
            bgLayout.setBackgroundColor(color);
        }
    }
}
