/*
 * An ImageSpan that draws its drawable centred vertically on the text between the font's ascent
 * and descent, instead of using the usual image span alignment.
 */
package com.ralleria.customer.widget.tagtextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // For example, with a baseline y of 100, an ascent of -30 and a descent of 10, the text
        // centre is (10+100+100-30)/2=90. With a bounds bottom of 20, transY is 80. Bounds.bottom
        // is treated as the height, which assumes bounds.top is 0.
        int transY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;

        // Saving and restoring the canvas keeps the translation from shifting anything drawn after
        // this span.
        canvas.save();
        canvas.translate(x, transY);

        drawable.draw(canvas);
        canvas.restore();

    }
}
