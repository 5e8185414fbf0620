/*
 * Vertical layout that stacks a full-width SeeMoreTextView above a second, wrap-content TextView.
 * setContent sets text only on the first view; the second view gets padding here but no text.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralleria.customer.utils.DimenUtils;

/**
 * 多行文本折叠布局
 */
public class SeeMoreLayout extends LinearLayout {

    private SeeMoreTextView seeMoreTextView;

    public SeeMoreLayout(Context context) {
        this(context, null);
    }

    public SeeMoreLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeeMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeeMoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        seeMoreTextView = new SeeMoreTextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        seeMoreTextView.setLayoutParams(layoutParams);
        addView(seeMoreTextView);
        // Padding is 12 dp horizontally and 8 dp vertically, each value converted to pixels with
        // DimenUtils.
        TextView t = new TextView(context);
        t.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        t.setPadding(DimenUtils.dpToPx(context, 12), DimenUtils.dpToPx(context, 8),
                DimenUtils.dpToPx(context, 12), DimenUtils.dpToPx(context, 8));
        addView(t);

        // Ellipsis reports from the text view arrive after every layout pass, but this lambda's
        // body is empty, so they change nothing in this layout.
        seeMoreTextView.setOnEllipsisListener((isEllipsized, count) -> {

        });
    }

    public void setContent(CharSequence content) {
        seeMoreTextView.setText(content);
    }
}
