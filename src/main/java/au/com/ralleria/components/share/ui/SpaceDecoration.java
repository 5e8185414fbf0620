/*
 * Adds a fixed gap between RecyclerView items on the side chosen by direction. Codes 1 and 2 put
 * the gap before every item but the first, on the left or top. Codes 3 and 4 put it after every
 * item but the last, on the right or bottom. Any other code uses the default offsets.
 */
package au.com.ralleria.components.share.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.a.a_2;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private int spaceDp; // 分割线尺寸
    private int direction;
    private int spacePx;

    public SpaceDecoration(int spaceDp,int direction) {
        this.spaceDp = spaceDp;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        // The pixel value is computed from spaceDp on first use and then cached; because 0 also
        // marks it as not yet computed, a result of 0 is computed again on each call.
        if (spacePx == 0) {
            spacePx = (int) a_2.a(parent.getContext(),spaceDp);
        }

        int position = parent.getChildAdapterPosition(view);
        if (direction == 1) {
             //水平
            if (position == 0){
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(spacePx, 0, 0, 0);
            }
        } else if (direction == 2) {
            //垂直
            if (position == 0){
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, spacePx, 0, 0);
            }
        } else if (direction == 3) {
            //水平
            if (position == state.getItemCount() - 1){
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, spacePx, 0);
            }
        } else if (direction == 4) {
            //垂直
            if (position == state.getItemCount() - 1){
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, spacePx);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn in the gaps, so they show whatever lies behind the items.
        super.onDraw(canvas, parent, state);

    }

}
