/*
 * Draws the theme's list divider between RecyclerView items for a LinearLayoutManager in either
 * orientation. getItemOffsets reserves space after each child: below it when the list is vertical,
 * to its right when horizontal. onDraw then paints the divider into that space with drawVertical
 * or drawHorizontal. The drawable is read from android.R.attr.listDivider on first use and cached
 * for later calls.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * The TypedArray is recycled right after reading. The drawable stays cached, so a theme change
     * after first use is not picked up.
     */
    private void ensureDivider(RecyclerView parent) {
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
    }

    /**
     * Any other layout manager fails the cast and is rethrown as IllegalStateException, so the
     * misuse surfaces at the first offset or draw pass.
     */
    private int getOrientation(RecyclerView parent) {
        try {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
    }

    public void drawHorizontal(Canvas tempCanvas, RecyclerView parent) {
        ensureDivider(parent);
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts past the child's right margin and is clamped to the padded area.
            // For example, right 300 plus margin 8 gives 308, and with a size of 20 and a right
            // bound of 320 the end is cut from 328 to 320.
            int dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            int dividerRight = Math.min(right, dividerLeft + divider.getIntrinsicHeight());
            divider.setBounds(dividerLeft, top, dividerRight, bottom);
            divider.draw(tempCanvas);
        }
    }

    public void drawVertical(Canvas tempCanvas, RecyclerView parent) {
        ensureDivider(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the full padded width.
            // For example, bottom 200, margin 4 and size 2 give bounds from 204 to 206, unless the
            // bottom padding edge is reached first.
            int dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            int dividerBottom = Math.min(bottom, dividerTop + divider.getIntrinsicHeight());
            divider.setBounds(left, dividerTop, right, dividerBottom);
            divider.draw(tempCanvas);
        }
    }

    @Override
    public void getItemOffsets(Rect tempRect, View child, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(tempRect, child, parent, state);
        ensureDivider(parent);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Only the trailing side gets an offset, so no space is left before the first item and
            // the last item also gets a divider after it.
            tempRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            tempRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas tempCanvas, RecyclerView tempRecyclerView, RecyclerView.State tempState) {
        super.onDraw(tempCanvas, tempRecyclerView, tempState);
        if (getOrientation(tempRecyclerView) == LinearLayoutManager.VERTICAL) {
            drawVertical(tempCanvas, tempRecyclerView);
        } else {
            drawHorizontal(tempCanvas, tempRecyclerView);
        }
    }
}
