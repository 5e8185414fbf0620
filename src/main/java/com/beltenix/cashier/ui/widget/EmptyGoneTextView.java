/*
 * A text view that hides itself whenever its text is empty. TextView routes its setText overloads
 * through setText(CharSequence, BufferType), so overriding this one covers all of them. Null or ""
 * text sets GONE, and any other text sets VISIBLE.
 */
package com.beltenix.cashier.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmptyGoneTextView extends AppCompatTextView {

    public EmptyGoneTextView(@NonNull Context context) {
        super(context);
    }

    public EmptyGoneTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyGoneTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
