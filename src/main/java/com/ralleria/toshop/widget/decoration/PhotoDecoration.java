/*
 * Separates photo rows in a RecyclerView. Each item of view type 2, except the one at layout
 * position 0, gets an 18dp gap above it. onDraw paints an 8dp light strip across the full width at
 * the bottom of that gap. Both methods use the same position and type test, so a strip appears
 * only where an offset was reserved.
 */
package com.ralleria.toshop.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;

public class PhotoDecoration extends RecyclerView.ItemDecoration {


    private Paint paint = new Paint();
    private int dividerHeight;
    private int topOffset;

    public PhotoDecoration(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.parseColor("#f7f7fa"));
        // The reserved gap is larger than the painted strip. For example, with 18dp and 8dp, 10dp
        // of the gap stays unpainted above the strip.
        topOffset = DimenUtils.dpToPx(context,18);
        dividerHeight = DimenUtils.dpToPx(context,8);

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childLayoutPosition = parent.getLayoutManager().getPosition(view);
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        // The first item never gets a gap, even when it is of type 2.
        if (childLayoutPosition != 0 && viewType == 2) {
            outRect.set(0,topOffset,0,0);
        }else{
            outRect.set(0,0,0,0);
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.save();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // This must match the test in getItemOffsets; otherwise the strip is painted over
            // content that has no gap reserved for it.
            int childLayoutPosition = parent.getLayoutManager().getPosition(child);
            int viewType = parent.getChildViewHolder(child).getItemViewType();
            if (childLayoutPosition != 0 && viewType == 2) {
                // divider strip right above the child
                float left = child.getTop()-dividerHeight;
                float top = child.getTop();
                float right = parent.getWidth();
                c.drawRect(0, left, right, top, paint);
            }
        }

        c.restore();
    }


}
