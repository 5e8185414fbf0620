/*
 * A text view built on EmptyGoneTextView. Its setChecked and setSelected overrides only forward to
 * the parent, and its constructors pass their arguments straight up, so it behaves just like its
 * parent.
 */
package com.ralleria.toshop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import org.jetbrains.annotations.NotNull;

public class ExpandMenuFilterTagView extends EmptyGoneTextView {
    private static Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    private static Typeface normalTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    public ExpandMenuFilterTagView(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public ExpandMenuFilterTagView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandMenuFilterTagView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
