/*
 * Reports RecyclerView item positions to a listener as they come into view. Each
 * reportVisibleItems pass takes the visible position range from the layout manager and checks each
 * item view against a vertical bound of screenHeight. Items that pass are collected into
 * currentVisible. onViewShow is called only for positions missing from lastReported, and then
 * lastReported becomes a copy of currentVisible, so a position is reported again only after it has
 * left view and come back. attachToRecyclerView runs a pass on the first scroll event and each
 * time scrolling goes idle. reset clears all tracking so that everything is reported again.
 */
package com.ralleria.customer.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;

/**
 * 列表/控件曝光监听工具
 */
public class ViewExposureTracker {
    /**
     * Stays true until the first onScrolled after attach or reset runs a pass, so items already on
     * screen are reported without waiting for an idle state.
     */
    private boolean pendingInitialReport = true;

    /**
     * Both maps are used as sets: the key and the value are the same adapter position.
     */
    private ConcurrentHashMap<Integer, Integer> lastReported = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, Integer> currentVisible = new ConcurrentHashMap<>();
    private boolean reportFirstItemAlways = false;
    /**
     * Fallback vertical bound in pixels; the Activity constructor replaces it with the real
     * display height.
     */
    int screenHeight = 1000;

    public interface ExposureListener {
        void onViewShow(int position);
    }

    public ViewExposureTracker(@NonNull Activity activity, ExposureListener listener) {
        this.listener = listener;

        WindowManager windowManager = activity.getWindowManager();
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Real metrics include the system bars, so the bound is the full physical screen
            // height.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }

    }

    public ViewExposureTracker(int screenHeight, ExposureListener listener) {
        this.listener = listener;
        this.screenHeight = screenHeight;
    }

    /**
     * May be null; passes still update lastReported but notify no one.
     */
    private ExposureListener listener;

    /**
     * @param first: 各列的firstVisibleItemPosition
     * @param last: 各列的lastVisibleItemPosition
     * @return [minVisiblePosition, maxVisiblePosition]
     */
    private int[] mergeBounds(int[] first, int[] last) {
        // Both arrays hold one entry per span and must be non-empty; two spans with first {4, 3}
        // and last {9, 10} give {3, 10}.
        int min = first[0];
        int max = last[0];

        for (int i = 1; i < first.length; i++) {
            if (min > first[i]) {
                min = first[i];
            }
        }
        for (int i = 1; i < last.length; i++) {
            if (max < last[i]) {
                max = last[i];
            }
        }
        return new int[]{min, max};
    }

    private int[] getGridVisibleRange(GridLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    private int[] getLinearVisibleRange(LinearLayoutManager linearLayoutManager) {
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    private int[] getStaggeredVisibleRange(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        int spanCount = staggeredGridLayoutManager.getSpanCount();
        int[] firstPositions = new int[spanCount];
        int[] lastPositions = new int[spanCount];
        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
        return mergeBounds(firstPositions, lastPositions);
    }

    private void collectIfVisible(View itemView, int adapterPosition) {
        // A false result from getGlobalVisibleRect means no part of the item is on screen.
        if (itemView != null && itemView.getVisibility() == View.VISIBLE && itemView.isShown()) {
            if (itemView.getGlobalVisibleRect(new Rect())) {
                int top = itemView.getTop();
                int bottom = itemView.getBottom();
                int height = itemView.getHeight();
                // 豁免分支 1 ：支持 reportFirstItemAlways = true:
                if (reportFirstItemAlways && adapterPosition == 0) {
                    currentVisible.put(adapterPosition, adapterPosition);
                    return;
                }
                // 分支 2：防止已完全滚出顶部的view被判定为可视
                if (top < 0 && Math.abs(top) > height) {
                    return;
                }
                // 分支 3：防可视区域以下的view被判定为可视
                if (top > screenHeight - height) {
                    return;
                }
                currentVisible.put(adapterPosition, adapterPosition);

            }
        }
    }

    public void reset() {
        pendingInitialReport = true;
        lastReported.clear();
        currentVisible.clear();
    }

    public void reportVisibleItems(RecyclerView recyclerView) {
        // Cleared first so an early return leaves no positions from an earlier pass; lastReported
        // keeps the last completed pass.
        currentVisible.clear();
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown()) {
            return;
        }
        if (!recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        try {
            int[] range = new int[2]; // {min, max}
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // This branch also matches GridLayoutManager, which is a subclass of
            // LinearLayoutManager.
            if (layoutManager instanceof LinearLayoutManager) {
                range = getLinearVisibleRange((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof GridLayoutManager) {
                range = getGridVisibleRange((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = getStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
            }
            // A layout manager matching none of the branches leaves range at {0, 0}, so only
            // position 0 is checked.
            if (range == null || range.length < 2) {
                return;
            }
            // 遍历所有可视item
            for (int i = range[0]; i <= range[1]; i++) {
                View targetView = layoutManager.findViewByPosition(i);
                collectIfVisible(targetView, i);
            }
            if (listener != null) {
                Set<Integer> visibleSet = currentVisible.keySet();
                // ConcurrentHashMap iteration is not sorted, so new positions may be reported in
                // any order.
                for (Integer key : visibleSet) {
                    if (!lastReported.containsKey(key)) {
                        listener.onViewShow(key);
                    }
                }
            }
            // 将当前可视区域更新到lastReported
            lastReported.clear();
            lastReported.putAll(currentVisible);
        } catch (Exception e) {
            // Any exception ends the pass after printing, and lastReported keeps its previous
            // contents.
            e.printStackTrace();
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        attachToRecyclerViewChecked(recyclerView, true);
    }

    public void attachToRecyclerViewChecked(RecyclerView recyclerView, boolean checkVisibility) {
        // Only lastReported is cleared here; pendingInitialReport keeps whatever value it already
        // had.
        lastReported.clear();
        if (recyclerView == null)
            return;
        // When checking is on, a RecyclerView that is not VISIBLE gets no scroll listener at all,
        // and is tracked only if attached again later.
        if (checkVisibility && recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reporting only when scrolling settles skips items that merely flash past during
                // a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (pendingInitialReport) {
                    reportVisibleItems(recyclerView);
                    // Cleared after the first pass, so later scroll events wait for the idle
                    // state.
                    pendingInitialReport = false;
                }
            }
        });
    }

    /**
     * 为 true 时，position 0 只要可见即上报，不做上下边界判断
     */
    public void setReportFirstItemAlways(boolean reportFirstItemAlways) {
        this.reportFirstItemAlways = reportFirstItemAlways;
    }

    /**
     * 设置可视区域高度，0 时忽略
     */
    public void setScreenHeight(int screenHeight) {
        // Zero is ignored and the previous bound kept; any other value, negative included,
        // replaces it.
        if (screenHeight == 0) {
            return;
        }
        this.screenHeight = screenHeight;
    }
}
