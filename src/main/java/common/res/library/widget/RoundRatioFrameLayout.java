/*
 * A rounded-corner frame layout that can set its height from its width using two integer
 * attributes, rrf_width and rrf_height, read once in the constructor. When both are non-zero,
 * onMeasure derives an exact height from the content width. Otherwise, the parent's height spec
 * passes through unchanged.
 */
package common.res.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.kproduce.roundcorners.RoundFrameLayout;

import common.res.library.R;

/**
 * 圆角FrameLayout, 宽度与高度的比例设置(高度=宽度*高度比率/宽度比率)
 */
public class RoundRatioFrameLayout extends RoundFrameLayout {

    private int ratioWidth;
    private int ratioHeight;

    public RoundRatioFrameLayout(Context context) {
        this(context, null);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        // No default style attribute or style resource is applied, so only XML attributes and the
        // theme supply the ratio.
        initAttributes(theme.obtainStyledAttributes(attrs, R.styleable.RoundRatioFrameLayout, 0, 0));
    }

    private void initAttributes(TypedArray attributes) {
        try {
            // A missing attribute reads as 0, which turns the ratio off.
            ratioWidth = attributes.getInt(R.styleable.RoundRatioFrameLayout_rrf_width, 0);
            ratioHeight = attributes.getInt(R.styleable.RoundRatioFrameLayout_rrf_height, 0);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (ratioWidth != 0 && ratioHeight != 0) {
            // For example, a 300-pixel spec with 10 pixels of padding on each side gives a content
            // width of 280; a 16:9 ratio gives 280 * 9 / 16 = 157, and adding 20 pixels of
            // vertical padding makes 177.
            int height = width * ratioHeight / ratioWidth + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // The width is always passed on as EXACTLY at the spec's size, whatever mode the parent
        // gave.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
