/*
 * Builds spannable text for the view in two ways. setTagAndText puts a framed tag before a body
 * text through the private TagSpan. setTag colours a text and appends an icon through
 * CenteredImageSpan. Each call rebuilds the whole text, so whatever was shown before is replaced.
 * TagSpan reports its width to layout in getSize and paints a stroked rounded frame with the text
 * inside it in draw.
 */
package com.ralleria.customer.widget.tagtextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

/**
 * A text view that puts a small framed tag before its text, or a coloured text followed by an icon.
 */
public class TagTextView extends AppCompatTextView {

    private static final String TAG_COLOR = "#FF4800";

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows tag in a frame before text; an empty tag shows the text alone.
     */
    public void setTagAndText(String tag, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            builder.append(tag);
            // The span covers only the tag characters and uses 4dp of padding on each side and a
            // 2dp corner radius.
            builder.setSpan(new TagSpan(ColorUtils.parseColor(TAG_COLOR),
                            DimenUtils.dpToPx(getContext(), 4), DimenUtils.dpToPx(getContext(), 2)),
                    0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A plain space after the tag, outside the span, keeps the body text from touching the
            // frame.
            builder.append(' ');
        }
        // A null text after a tag shows the tag alone; a null text and an empty tag leave the view
        // blank.
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }

    /**
     * Shows text in the given colour and size (sp) followed by the icon drawn iconSize (dp) high.
     */
    public void setTag(Context context, int iconRes, String color, String text, int textSize, int iconSize) {
        // The size is in sp and applies to the whole view, icon line included.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int length = builder.length();
        // Colouring is skipped when there is no text or no colour string, which leaves the view's
        // own text colour.
        if (length > 0 && !TextUtils.isEmpty(color)) {
            builder.setSpan(new ForegroundColorSpan(ColorUtils.parseColor(color)), 0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // An iconRes of 0 means no icon, and only the coloured text is shown.
        Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            int size = DimenUtils.dpToPx(context, iconSize);
            // Scales the width to keep the drawable's aspect ratio at the requested height.
            // Example: a 60 x 30 drawable with a size of 40px gives 40 * 60 / 30 = 80px wide. A
            // drawable without an intrinsic height is drawn square.
            int width = icon.getIntrinsicHeight() > 0
                    ? size * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : size;
            icon.setBounds(0, 0, width, size);
            // The appended space is the character the image span replaces, at index length,
            // directly after the text.
            builder.append(" ");
            builder.setSpan(new CenteredImageSpan(icon), length, length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /**
     * Draws its text in the tag colour inside a rounded frame of the same colour.
     */
    private static class TagSpan extends ReplacementSpan {
        private final int color;
        private final int padding;
        private final int radius;

        TagSpan(int color, int padding, int radius) {
            this.color = color;
            this.padding = padding;
            this.radius = radius;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            // Returns the text width plus padding on both sides. It leaves fm unchanged, so the
            // line keeps the text's height.
            return Math.round(paint.measureText(text, start, end)) + 2 * padding;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            // The colour and style are saved here and restored at the end, so the changes do not
            // carry into text drawn after the span with the same paint.
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            // Recomputed rather than taken from getSize; it matches that width apart from
            // getSize's rounding.
            float width = paint.measureText(text, start, end) + 2 * padding;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The frame runs from ascent to descent around the baseline y, so it hugs the glyphs
            // rather than filling the line from top to bottom.
            RectF frame = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(frame, radius, radius, paint);
            paint.setStyle(Paint.Style.FILL);
            // The text goes on the baseline, shifted right by the padding so it sits inside the
            // frame, in the tag colour.
            canvas.drawText(text, start, end, x + padding, y, paint);
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
        }
    }
}
