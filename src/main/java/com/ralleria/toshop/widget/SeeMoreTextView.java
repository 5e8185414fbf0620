/*
 * Text view that, after every global layout pass, tells its OnEllipsisListener whether its last
 * line was ellipsized and by how many characters. Every constructor registers the layout listener.
 * The report is sent on each pass, not only when the ellipsis state changes.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenix.cashier.ui.widget.EmptyGoneTextView;

/**
 * 多行文本折叠布局
 */
public class SeeMoreTextView extends EmptyGoneTextView {

    private OnEllipsisListener ellipsisListener;
    public SeeMoreTextView(@NonNull Context context) {
        super(context);
        registerLayoutListener();
    }

    public SeeMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener();
    }

    public SeeMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }

    /**
     * Only the last line is checked, because with end ellipsizing under a line limit the
     * truncation shows there. A line count of 0 means there is no layout yet, and getLayout may
     * then be null, so nothing is reported.
     */
    private void notifyEllipsis() {
        if (ellipsisListener != null) {
            Layout layout = getLayout();
            int lines = getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                ellipsisListener.onEllipsisChanged(ellipsisCount > 0, ellipsisCount);
            }
        }
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                notifyEllipsis();
            }
        });
    }

    /**
     * Can be set after construction; layout passes before that are skipped by the null check in
     * notifyEllipsis.
     */
    public void setOnEllipsisListener(OnEllipsisListener ellipsisListener) {
        this.ellipsisListener = ellipsisListener;
    }

    public interface OnEllipsisListener {
        void onEllipsisChanged(boolean isEllipsized, int ellipsisCount);
    }
}
