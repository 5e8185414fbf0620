/*
 * Before each draw, finds the first compound drawable in left, top, right, bottom order, sets a
 * gravity toward that side, and shifts the canvas so the drawable and text sit centred together
 * along that side's axis. onDraw calls applyCompoundDrawableGravity, which picks the side and
 * calls translateCanvasForDrawable. That method computes the shift from the text size, the
 * drawable's intrinsic size, the drawable padding and the view's padding. Only one side is
 * positioned. setText(String) returns early for unchanged text and requests a new layout after a
 * change.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RightIconTextView extends AppCompatTextView {
    public RightIconTextView(Context context) {
        this(context, null);
    }

    public RightIconTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 因为可能出现view重绘，所以需要重新计算drawable的位置。
     *
     * @param textView  实现这里面的获取TextView
     * @param canvas    实现这里面的获取绘制面板
     * @param drawable  需要定位的Drawable
     * @param direction 方向，如果左边就只取第一个值（index=0）其实也就是getCompoundDrawables[0],上边就取
     *                  getCompoundDrawables[1],右边就取getCompoundDrawables[2],下边就取getCompoundDrawables[3]。也代表平移
     *                  的方向是Y还是X。
     *                  以onDraw()方式去调整，则不会出现触摸会去重现计算位置的问题--也就是拖动这个view，重新绘制ondraw()的时候就会去重新调整位置
     */
    private void translateCanvasForDrawable(TextView textView, Canvas canvas, Drawable drawable, int direction) {
        float realDrawHeight = 0;
        float realDrawWidth = 0;
        //drawablePadding
        int drawablePadding = textView.getCompoundDrawablePadding();
        float scaleNum = 0;
        // TOP and LEFT set scaleNum to 1 and fall through into BOTTOM and RIGHT, which set it to
        // -1 only while it is still 0. One block of code serves each pair, with the shift
        // direction flipped.
        switch (direction) {
            case Gravity.TOP:
                scaleNum = 1;
            case Gravity.BOTTOM:
                if (scaleNum == 0) {
                    scaleNum = -1;
                }
                //get text height
                Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
                realDrawHeight = fontMetrics.descent - fontMetrics.ascent//文本高度
                        + drawable.getIntrinsicHeight()//drawable高
                        + drawablePadding
                        + textView.getPaddingTop()
                        + textView.getPaddingBottom();//内间距
                // Half the unused height moves the content toward the centre. Example: height 100,
                // text 20, drawable 24, drawable padding 4 and top and bottom padding 6 each give
                // realDrawHeight 60, so the canvas moves 20px down for TOP or 20px up for BOTTOM.
                canvas.translate(0, scaleNum * (textView.getHeight() - realDrawHeight) / 2);
                break;
            case Gravity.LEFT:
                scaleNum = 1;
            case Gravity.RIGHT:
                if (scaleNum == 0) {
                    scaleNum = -1;
                }
                //get text width
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                realDrawWidth = textWidth//文本宽度
                        + drawable.getIntrinsicWidth()//drawable宽
                        + drawablePadding
                        + textView.getPaddingLeft() + textView.getPaddingRight();//内间距
                // The shift applies only when there is room to spare. Content wider than the view
                // leaves the canvas unmoved. Example: width 200, text 80, drawable 24, drawable
                // padding 8 and side padding 4 each give 120, so LEFT moves the canvas 40px right
                // and RIGHT moves it 40px left.
                if (textView.getWidth() > realDrawWidth) {
                    canvas.translate(scaleNum * (textView.getWidth() - realDrawWidth) / 2, 0);
                }
                break;
        }
    }

    /**
     * 在onDraw中进行重新的定位
     */
    private void applyCompoundDrawableGravity(TextView textView, Canvas canvas) {
        // getCompoundDrawables returns the four slots in left, top, right, bottom order. Because
        // of the else-if chain, only the first non-null one is repositioned.
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables != null) {
            if (drawables[0] != null) {
                //left
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                translateCanvasForDrawable(textView, canvas, drawables[0], Gravity.LEFT);
            } else if (drawables[1] != null) {
                //top
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                translateCanvasForDrawable(textView, canvas, drawables[1], Gravity.TOP);
            } else if (drawables[2] != null) {
                //right
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                translateCanvasForDrawable(textView, canvas, drawables[2], Gravity.RIGHT);
            } else if (drawables[3] != null) {
                //bottom
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                translateCanvasForDrawable(textView, canvas, drawables[3], Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before super.onDraw so the text and drawables are painted onto the already
        // translated canvas.
        applyCompoundDrawableGravity(this, canvas);
        super.onDraw(canvas);
    }

    /**
     * 设置text以及重新测量
     */
    public void setText(String msg) {
        // msg must not be null, since equals is called on it. Equal text returns without touching
        // the text or the layout.
        String nowText = getText().toString();
        if (msg.equals(nowText)) return;
        super.setText(msg);
        // Asks for a new measure and layout so the view can resize to the new text before the next
        // onDraw recomputes the shift.
        requestLayout();
    }
}
