/*
 * Draws a solid divider above each list item except items of view type 546, using a color resolved
 * from a resource. setInsets supplies the horizontal insets and thickness, and until it is called
 * the thickness is 0, so nothing is reserved or drawn.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseAdapterDecoration extends RecyclerView.ItemDecoration {

    private int leftInset, rightInset, dividerHeight;
    private Paint dividerPaint = new Paint();

    public BaseAdapterDecoration(Context context, @ColorRes int lineColor) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getColor(lineColor));
    }

    public void setInsets(int left, int right, int height) {
        this.leftInset = left;
        this.rightInset = right;
        this.dividerHeight = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item reserves dividerHeight below itself, whatever its type.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getLayoutManager().getPosition(view);
            // The position comes from the layout manager so that the adapter can be asked for the
            // item's type.
            if (parent.getAdapter().getItemViewType(position) != 546) {
                // The strip spans the padded width minus the insets and ends at the child's top
                // edge, inside the space below the item above.
                c.drawRect(parent.getPaddingLeft() + leftInset, view.getTop() - dividerHeight, parent.getWidth() - parent.getPaddingRight() - rightInset, view.getTop(), dividerPaint);
            }
        }
    }
}
