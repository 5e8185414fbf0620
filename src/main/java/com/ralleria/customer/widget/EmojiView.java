/*
 * A checkable RadioView that inflates item_emoji into itself and shows an icon and label taken
 * from its attributes. A click checks it. setChecked copies the checked value into the selected
 * state of both child views before passing it on to RadioView.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EmojiView extends RadioView implements View.OnClickListener {
    private ImageView iconView;
    private TextView labelView;
    private Drawable icon;
    private String label;

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attribute 0 supplies the icon and attribute 1 the label; either one is null when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiView);
        icon = a.getDrawable(0);
        label = a.getString(1);
        a.recycle();
        // The layout is attached to this view, so the lookups below must come after it.
        inflate(getContext(), R.layout.item_emoji, this);
        iconView = findViewById(R.id.iv_icon);
        labelView = findViewById(R.id.tv_label);
        iconView.setImageDrawable(icon);
        labelView.setText(label);
        setOnClickListener(this);
    }

    @Override
    public void setChecked(boolean checked) {
        // The children change only when the value actually flips, but the superclass call runs
        // either way.
        if (isChecked() != checked) {
            iconView.setSelected(checked);
            labelView.setSelected(checked);
        }
        super.setChecked(checked);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click only ever checks the view, never unchecks it.
        setChecked(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
