/*
 * A list decoration that leaves a `bottomSpacing` gap under each item and fills that gap with a
 * rectangle in `dividerPaint`. The rectangle is indented by `dividerIndent` on the left.
 * `getItemOffsets` reserves the space and `onDraw` paints into it for each visible child except
 * the last adapter item.
 */
package com.ralleria.customer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubmitOrderItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    private float bottomSpacing;
    private float dividerIndent;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int pos = parent.getLayoutManager().getPosition(view);
        // Every adapter position is below the item count, so the last item also keeps its bottom
        // gap; only the divider is skipped for it.
        if (pos < itemCount) {
            outRect.set(0, 0, 0, (int) bottomSpacing);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    // 在Item之间绘制分隔条
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();

        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            View view = parent.getChildAt(i);
            // 获取这个view在数据源中的位置
            int index = parent.getLayoutManager().getPosition(view);
            if((1+index) == state.getItemCount()){//当进行到list的尾部时，退出
                break;
            }
            // The divider starts at the child's bottom edge and is exactly `bottomSpacing` tall,
            // filling the gap reserved above.
            float top = view.getBottom();
            float left = parent.getPaddingLeft() + dividerIndent;
            float bottom = top + bottomSpacing;
            float right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
        c.restore();
    }
}
