/*
 * Draws a prefix at the left edge of an edit text and widens the left padding so the typed text
 * starts after it. The prefix is a space plus leadText, or a single space when leadText is unset.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class FixEditTextView extends AppCompatEditText {

    private String leadText;


    public FixEditTextView(@NonNull Context context) {
        super(context);
        new Rect();
    }

    public FixEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new Rect();
    }

    public FixEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Rect();
    }

    public String getLeadText() {
        if (leadText == null) {
            return " ";
        } else {
            return " " + leadText;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Centres the text between the font's top and bottom: height 100, top -30 and bottom 8
        // give 50 + 15 - 4 = 61.
        int i = (int) (getHeight()/2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);
        canvas.drawText(getLeadText(), 2, i, getPaint());
        // The padding is the prefix width plus 4 and is set before super draws, so a 20 px prefix
        // gives 24 px.
        setPadding((int) getPaint().measureText(getLeadText()) + 4, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        super.onDraw(canvas);
    }
    /**
     * The new text takes effect on the next draw, since nothing is invalidated here.
     */
    public void setLeadText(String leadText) {
        this.leadText = leadText;
    }
}
