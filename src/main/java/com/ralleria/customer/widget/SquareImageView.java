/*
 * An image view that sets its height from its width and a width:height ratio read from XML
 * attributes. When either ratio part is missing or 0, the view is square.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {
    private int ratioWidth;
    private int ratioHeight;
    private Context context;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs,
                R.styleable.FixRatioImageView
        );
        // Attributes are read by index from the `FixRatioImageView` styleable: index 1 is the
        // width part and index 0 the height part, both defaulting to 0.
        this.ratioWidth = typedArray.getInt(1, 0);
        this.ratioHeight = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is based on the width minus horizontal padding, while the width spec itself
        // is passed on unchanged.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height;
        if (ratioWidth == 0 || ratioHeight == 0) {
            height = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            // Integer division truncates. A 400 px width with ratio 4:3 gives 400 * 3 / 4 = 300
            // px.
            height = MeasureSpec.makeMeasureSpec(width * ratioHeight / ratioWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
