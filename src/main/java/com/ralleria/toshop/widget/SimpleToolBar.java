/*
 * Toolbar with a back icon and a title, inflated from a binding and configured from the
 * SimpleToolBar styleable attributes. The icon tint and title colour default to color_999999, and
 * the title text and root background are applied only when given. When the context is an Activity,
 * tapping the icon calls onBackPressed and records the click with Sensors analytics. With any
 * other context the icon gets no click handler.
 */
package com.ralleria.toshop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.LayoutToShopSimpleToolbarBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SimpleToolBar extends FrameLayout {

    LayoutToShopSimpleToolbarBinding binding;

    public SimpleToolBar(@NonNull Context context) {
        this(context, null);
    }

    public SimpleToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SimpleToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = LayoutToShopSimpleToolbarBinding.inflate(LayoutInflater.from(context), this, false);
        // Values are read by their index in the R.styleable.SimpleToolBar array, so reordering
        // that array changes which attribute each index picks up.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SimpleToolBar, defStyleAttr, defStyleRes);
        int tint = a.getColor(0,
                getResources().getColor(R.color.color_999999));
        int textColor = a.getColor(3,
                getResources().getColor(R.color.color_999999));
        if (a.hasValue(2)) {
            binding.titleText.setText(a.getString(2));
        }
        if (a.hasValue(1)) {
            binding.getRoot().setBackground(a.getDrawable(1));
        }
        binding.iconImage.setImageTintList(ColorStateList.valueOf(tint));
        binding.titleText.setTextColor(textColor);
        // Recycled only after every read, because a recycled TypedArray must not be read again.
        a.recycle();
        addView(binding.getRoot());

        // A wrapping context such as a ContextThemeWrapper is not an Activity, so the back handler
        // is not installed in that case.
        if (context instanceof Activity) {
            binding.iconImage.setOnClickListener(v -> {
                ((Activity) context).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
