/*
 * Adds bottomPadding pixels under every RecyclerView item whose view type is not 0x555. onDraw
 * paints a colored bar of that height beneath each attached child, inset from both sides by the
 * parent's padding plus horizontalPadding. Both paddings are raw pixel values and are used without
 * conversion.
 */
package com.ralleria.toshop.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ToShopReviewPaddingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalPadding;

    private int bottomPadding;

    private Paint paint;

    public ToShopReviewPaddingDecoration(int horizontalPadding, int bottomPadding) {
        this.horizontalPadding = horizontalPadding;
        this.bottomPadding = bottomPadding;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#EDEDF0"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int type = parent.getChildViewHolder(view).getItemViewType();
        // Items of type 0x555 get no offset and keep whatever outRect already holds.
        if (type != 0x555) {
            outRect.set(0, 0, 0, this.bottomPadding);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();
        int count = parent.getChildCount();
        // Bars are drawn for every attached child, without the view-type test used for offsets.
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            float left = view.getBottom();
            float top = parent.getPaddingLeft() + this.horizontalPadding;
            float right = view.getBottom() + this.bottomPadding;
            float bottom = parent.getWidth() - parent.getPaddingRight() -this.horizontalPadding;

            // The local names are swapped. The arguments map to x from top to bottom and y from
            // left to right. Example: width 1080, no parent padding, horizontalPadding 16,
            // bottomPadding 2, child bottom 300 gives a bar at x 16 to 1064, y 300 to 302.
            c.drawRect( top,left,  bottom,right, paint);

        }
        c.restore();
    }
}
