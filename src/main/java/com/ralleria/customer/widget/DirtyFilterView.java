/*
 * Filter header with a sort tab that opens and closes a drop-down list, a horizontal extra-filter
 * row, and a content list that the header slides over. The host fills the RecyclerViews returned
 * by the getters. getContentView also links the header to that list's scrolling through
 * attachScrollListener, which moves the header up as the list scrolls and snaps it fully in or out
 * when scrolling stops. expand and collapse keep the expanded flag, the tab's drawable and the
 * arrow overlay in step, and both notify the DropListener. setEnableShowHide switches the header
 * movement on or off.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DirtyFilterView extends FrameLayout {
    private TextView tabText;
    private RecyclerView contentView;
    private RecyclerView filterExt;
    private RecyclerView filterDropView;
    /**
     * Stays 0 until a scroll event reads it from headerView; while it is 0, the header cannot move
     * away from rest.
     */
    private int headerHeight;
    private DropListener listener;
    private boolean expanded;
    private Typeface boldTypeface;
    private View headerView;
    private View arrowView;
    private boolean enableShowHide = true;
    /**
     * Share of the header height that decides the snap when scrolling stops: 0.7 means the header
     * returns unless more than 70% of it was hidden.
     */
    private float scrollRatio = 0.7f;

    public DirtyFilterView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DirtyFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DirtyFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

        View content = View.inflate(context, R.layout.dirty_filter_view, null);
        addView(content);

        contentView = findViewById(R.id.content_view);
        View placeHolder = findViewById(R.id.placeholder);
        headerView = findViewById(R.id.header_view);
        tabText = findViewById(R.id.tab_text);
        filterExt = findViewById(R.id.filter_ext);
        filterExt.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        View holder = findViewById(R.id.holder);
        filterDropView = findViewById(R.id.filter_drop);
        arrowView = findViewById(R.id.arrow_view);
        arrowView.setNestedScrollingEnabled(true);

        tabText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener hears the tab tap before the state flips, so isMenuShowing still
                // reports the state from before the tap inside onTabClick.
                if (listener != null) {
                    listener.onTabClick(v);
                }
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                collapse();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public RecyclerView getContentView() {
        contentView.setVisibility(VISIBLE);
        // Each call makes contentView visible and adds another scroll listener to it, so the
        // header follows that list's scrolling.
        attachScrollListener(contentView);
        return contentView;
    }

    public RecyclerView getFilterDropView() {
        return filterDropView;
    }

    public RecyclerView getFilterExt() {
        return filterExt;
    }

    public View getTabText() {
        return tabText;
    }

    public void collapse() {
        expanded = false;
        tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shape_filter_normal), null);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dirty_filter_collapse);
        // The drop list stays visible while the collapse animation plays and is set GONE only when
        // it ends; expand instead makes it visible before its animation starts.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterDropView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        filterDropView.startAnimation(animation);
        arrowView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dirty_filter_drop_out));
        arrowView.setVisibility(GONE);
        // collapse passes true to onVisibilityChanged and expand passes false.
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    public void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (headerView == null) {
                    return;
                }

                // When scrolling stops with headerHeight 100, a header at -60 is above the -70
                // threshold and returns to 0, while one at -80 slides fully to -100, each in a 100
                // ms animation.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && enableShowHide) {
                    float transY = headerView.getTranslationY();
                    headerView.animate().translationY(transY > -headerHeight * scrollRatio ? 0 : -headerHeight).setDuration(100).start();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (headerView == null || !enableShowHide) {
                    return;
                }

                // Read lazily because the height is zero until the header has been laid out; once
                // it is non-zero it is cached and never read again.
                if (headerHeight == 0) {
                    headerHeight = headerView.getHeight();
                }
                // Scrolling down (dy > 0) moves the header up by the same amount, clamped to
                // [-headerHeight, 0]. For a 100 px header at -30, dy 50 gives -80 and dy 90 stops
                // at -100.
                float translation = headerView.getTranslationY() - dy;
                if (translation > 0) {
                    translation = 0;
                } else if (translation < -headerHeight) {
                    translation = -headerHeight;
                }

                headerView.setTranslationY(translation);
            }
        });
    }

    public void expand() {
        expanded = true;
        tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shape_filter_selected), null);
        filterDropView.setVisibility(VISIBLE);
        filterDropView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dirty_filter_expand));
        arrowView.setVisibility(VISIBLE);
        arrowView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dirty_filter_drop_in));
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    // 用于设置联动
    public void setEnableShowHide(boolean enable) {
        // Disabling also puts the header back at rest at once, so it never stays half hidden while
        // movement is off.
        this.enableShowHide = enable;
        if (!enableShowHide) {
            headerView.setTranslationY(0);
        }
    }

    public boolean isMenuShowing() {
        return expanded;
    }

    /**
     * Brings the header back to its resting position after it slid away with the list.
     */
    public void showFilter() {
        if (headerView != null) {
            headerView.setTranslationY(0);
        }
    }

    /**
     * Shows the tab as not chosen, e.g. after a sort chip outside the drop list was picked.
     */
    public void resetTabState() {
        tabText.setTypeface(Typeface.DEFAULT);
        tabText.setSelected(false);
    }

    /**
     * Removes the tab's chosen value when none of the drop list's values applies.
     */
    public void clearTab() {
        tabText.setText("");
        resetTabState();
    }

    /**
     * Hides the tab when there is nothing to sort by.
     */
    public void setSortEmpty(boolean empty) {
        tabText.setVisibility(empty ? GONE : VISIBLE);
    }

    public void setListener(DropListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab as chosen: visible, bold and selected. resetTabState undoes the face and the
     * selection but keeps the text.
     */
    public void setTabText(String text) {
        tabText.setVisibility(VISIBLE);
        tabText.setTypeface(boldTypeface);
        tabText.setSelected(true);
        tabText.setText(text);
    }

    /**
     * onVisibilityChanged has an empty default, so implementers only need onTabClick.
     */
    public interface DropListener {
        default void onVisibilityChanged(boolean isDropped) {
        }

        void onTabClick(View v);
    }
}
