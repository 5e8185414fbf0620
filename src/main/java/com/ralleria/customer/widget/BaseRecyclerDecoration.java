/*
 * A divider decoration that takes a ready color int and skips the first item. getItemOffsets
 * reserves bottom space for every item but position 0, and onDraw paints a strip of the same
 * height ending at each later item's top edge. setInsets sets the thickness and horizontal insets;
 * before it is called they are all 0.
 */
package com.ralleria.customer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;

public class BaseRecyclerDecoration extends RecyclerView.ItemDecoration {

    private int leftInset, rightInset, dividerHeight;
    private Paint dividerPaint = new Paint();

    public BaseRecyclerDecoration(@ColorInt int lineColor) {
        dividerPaint.setAntiAlias(true);
        // A color of 0 falls back to a fixed default parsed from a hex string, so fully
        // transparent black cannot be chosen.
        if(lineColor == 0){
            dividerPaint.setColor(ColorUtils.parseColor("#EDEDF0"));
        } else {
            dividerPaint.setColor(lineColor);
        }
    }

    public void setInsets(int left, int right, int height) {
        this.leftInset = left;
        this.rightInset = right;
        this.dividerHeight = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first adapter position reserves no space, so the list starts without a gap.
        if(position == 0){
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getLayoutManager().getPosition(view);
            // Uses the layout manager's position rather than the adapter position read in
            // getItemOffsets.
            if (position != 0) {
                c.drawRect(parent.getPaddingLeft() + leftInset, view.getTop() - dividerHeight, parent.getWidth() - parent.getPaddingRight() - rightInset, view.getTop(), dividerPaint);
            }
        }
    }
}
