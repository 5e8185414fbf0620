/*
 * Vertical layout with a text view capped to a set number of lines and a toggle that switches
 * between the capped and full text. The cap comes from the ExpandTextView styleable, with a
 * default of 3, and a value of 0 or less means no cap. setText waits for the next pre-draw pass,
 * when the line count is known. The toggle is shown, with the label and arrow of the current
 * state, only when the text has more lines than the cap. Each tap flips the expanded flag, updates
 * the views and reports the new state to the listener.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExpandLayout extends LinearLayout {
    private int collapsedLines;
    private TextView contentView;
    private TextView expandToggle;
    private boolean expanded;
    private OnExpandStatusListener expandStatusListener;

    public interface OnExpandStatusListener {
        void onExpandStatusChanged(boolean z);
    }

    public ExpandLayout(Context context) {
        // Without attributes collapsedLines stays 0, so initView sets no line cap.
        super(context);
        this.expanded = false;
        initView();
    }

    public ExpandLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.expanded = false;
        // Attributes are read before initView because initView applies collapsedLines to the
        // content view.
        readAttributes(attributeSet);
        initView();
    }

    public ExpandLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.expanded = false;
        readAttributes(attributeSet);
        initView();
    }

    private void showExpandedState() {
        this.contentView.setMaxLines(Integer.MAX_VALUE);
        this.expandToggle.setText(R.string.str_less);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_up, null);
        // setCompoundDrawables draws by the drawable's own bounds, so fixed bounds of 18 by 10
        // pixels are set first.
        drawable.setBounds(0, 0, 18, 10);
        this.expandToggle.setCompoundDrawables(null, null, drawable, null);
    }

    private void readAttributes(AttributeSet attributeSet) {
        Theme theme = getContext().getTheme();
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.ExpandTextView, 0, 0);
        try {
            // The value is read at index 0 of the styleable with a default of 3, and recycle in
            // finally releases the array even if reading throws.
            this.collapsedLines = obtainStyledAttributes.getInt(0, 3);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as the attached root lets the lookups below find the children
        // directly.
        LayoutInflater.from(getContext()).inflate(R.layout.merge_expand_layout, this);
        this.contentView = (TextView) findViewById(R.id.expand_text_view_content);
        int i = this.collapsedLines;
        if (i > 0) {
            this.contentView.setMaxLines(i);
        }
        this.expandToggle = (TextView) findViewById(R.id.expand_text_view_toggle);
        this.expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ExpandLayout.this.expandToggle.getText().toString().trim();
                // The flag is read before it is flipped, so false leads to the expanded look and
                // true to the collapsed one. The listener then receives the new value.
                if (!ExpandLayout.this.expanded) {
                    ExpandLayout.this.showExpandedState();
                    ExpandLayout.this.setExpand(true);
                } else {
                    ExpandLayout.this.showCollapsedState();
                    ExpandLayout.this.setExpand(false);
                }
                if (ExpandLayout.this.expandStatusListener != null) {
                    ExpandLayout.this.expandStatusListener.onExpandStatusChanged(ExpandLayout.this.isExpanded());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void showCollapsedState() {
        // The cap comes back, for example 3 lines by default, or no cap when collapsedLines is 0
        // or less.
        this.contentView.setMaxLines(this.collapsedLines > 0 ? this.collapsedLines : Integer.MAX_VALUE);
        this.expandToggle.setText(R.string.str_more);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down, null);
        drawable.setBounds(0, 0, 18, 10);
        this.expandToggle.setCompoundDrawables(null, null, drawable, null);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Only the flag is stored, and the views follow it on the next tap or setText pre-draw.
     */
    public void setExpand(boolean z) {
        this.expanded = z;
    }

    public void setExpandStatusListener(OnExpandStatusListener onExpandStatusListener) {
        this.expandStatusListener = onExpandStatusListener;
    }

    public void setText(CharSequence charSequence) {
        // The listener is registered before the text changes, so it runs after the new text is
        // laid out and getLineCount is current.
        this.contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the check runs once per setText call.
                ExpandLayout.this.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // With collapsedLines 3, a count of 4 shows the toggle and a count of 3 hides it.
                if (ExpandLayout.this.contentView.getLineCount() > ExpandLayout.this.collapsedLines) {
                    if (ExpandLayout.this.expanded) {
                        ExpandLayout.this.showExpandedState();
                    } else {
                        ExpandLayout.this.showCollapsedState();
                    }
                    ExpandLayout.this.expandToggle.setVisibility(View.VISIBLE);
                } else {
                    ExpandLayout.this.expandToggle.setVisibility(View.GONE);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
        this.contentView.setText(charSequence);
    }
}
