/*
 * Rounded-corner frame layout whose height follows its width through the integer
 * rrf_width:rrf_height ratio read from XML attributes. The width is always taken exactly from the
 * incoming spec size. When either ratio value is zero or absent, the parent's height spec passes
 * through unchanged.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ralleria.customer.R;

import com.kproduce.roundcorners.RoundFrameLayout;

public class RoundRatioFrameLayout extends RoundFrameLayout {

    private int widthRatio;
    private int heightRatio;

    public RoundRatioFrameLayout(Context context) {
        this(context, null);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // readAttributes reads the ratio pair from this array and recycles it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRatioFrameLayout,
                0, 0);
        readAttributes(a);
    }

    private void readAttributes(TypedArray a) {
        try {
            widthRatio = a.getInt(R.styleable.RoundRatioFrameLayout_rrf_width, 0);
            heightRatio = a.getInt(R.styleable.RoundRatioFrameLayout_rrf_height, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width, excluding horizontal padding, is the base for the ratio.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int parentHeight = heightMeasureSpec;

        // Example: spec width 300 px, no padding, ratio 16:9 gives an exact height of 300 * 9 / 16
        // = 168, since integer division drops the .75.
        if (widthRatio != 0 && heightRatio != 0) {
            parentHeight = MeasureSpec.makeMeasureSpec(
                    getPaddingTop() + getPaddingBottom() + parentWidth * heightRatio / widthRatio,
                    MeasureSpec.EXACTLY);
        }

        // The width is forced to EXACTLY whatever the parent's mode, so an AT_MOST spec still
        // fills its whole size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth + getPaddingLeft() + getPaddingRight(),
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, parentHeight);
    }
}
