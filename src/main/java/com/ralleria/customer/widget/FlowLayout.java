/*
 * Arranges child views left to right and wraps them into rows, with an optional limit on the
 * number of rows. onMeasure measures every child and then calls compute, which works out a
 * rectangle for each child that fits and stores it in that child's tag. compute also counts the
 * placed children in maxSize, records whether the layout counts as single, tells the listener and
 * updates the bound trigger view. onLayout then applies the stored rectangles to the first maxSize
 * children, so it depends on a measure pass having run first.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义单行自展流式布局，排列规则为先横向后纵向。
 */

public class FlowLayout extends ViewGroup {

    /**
     * Written at the end of every compute pass. It stays true when all children fit in one row;
     * once a child overflows it is true only if there is exactly one child.
     */
    private boolean isSingle = true;

    /**
     * Row limit checked in compute; a value of 0 or less leaves the number of rows unlimited.
     */
    private int maxRow;
    private View trigger;

    private ExpandListener listenner;

    /**
     * Number of children that received a rectangle in the last compute pass; onLayout stops after
     * this many.
     */
    private int maxSize = 0;


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param availableWidth 行可以使用的宽度
     * @return allChildWidth：行拥有的总宽度；allChildHeight：所有行的总高度
     */
    private Map<String, Integer> compute(int availableWidth) {
        // 重置最大填充
        maxSize = 0;
        // Both running offsets start at the padding, so the stored rectangles are already in this
        // view's own coordinates.
        int rowWidth = getPaddingLeft();
        int allChildHeight = getPaddingTop();
        int maxHeight = 0;
        // 行号
        int rowNum = 0;
        //换行标志
        boolean changRow = false;
        // 宽度标志
        boolean isSingle = true;
        for (int i = 0; i < getChildCount(); i++) {
            View chlid = getChildAt(i);

            int childWidth = chlid.getMeasuredWidth();
            int childHeight = chlid.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lp = null;
            if (chlid.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                lp = (ViewGroup.MarginLayoutParams) chlid.getLayoutParams();
                childWidth += lp.leftMargin + lp.rightMargin;
                childHeight += lp.topMargin + lp.bottomMargin;
            }

            // availableWidth already excludes the right padding. Example: availableWidth 300,
            // rowWidth 250 and a child 80 wide with margins gives 330 > 300, so the child does not
            // fit on this row.
            if (rowWidth + childWidth > availableWidth) {
                isSingle = getChildCount() == 1;
                // When the overflow happens on the last allowed row, wrapping stops. With maxRow 2
                // and rowNum 1, (1 + 1) == 2 matches. For maxRow above 1 the loop ends before this
                // child gets a rectangle. For maxRow of 1 the child is still placed on the first
                // row and the loop ends after it.
                if(availableWidth>0&& maxRow >0 && (rowNum + 1) == maxRow){
                    changRow = true;
                    if(maxRow>1){
                        break;
                    }
                }else {
                    // The new row starts at the left padding, as the first row does.
                    rowWidth = getPaddingLeft();
                    // A first child that is already too wide has no row above it, so no height is
                    // added and the row number is not advanced.
                    if (i != 0) {
                        allChildHeight += maxHeight;
                        rowNum++;
                    }
                    // The new row's height starts from the child that opens it.
                    maxHeight = childHeight;
                }
            }

            rowWidth += childWidth;
            maxHeight = Math.max(maxHeight, childHeight);


            // The stored rectangle sits inside the margins. Example: a slot starting at x = 16
            // with leftMargin 8 puts the view's left edge at 24.
            if (lp == null) {
                chlid.setTag(new Rect(rowWidth - childWidth, allChildHeight, rowWidth, allChildHeight + childHeight));
            } else {
                chlid.setTag(new Rect(rowWidth - childWidth + lp.leftMargin, allChildHeight + lp.topMargin, rowWidth - lp.rightMargin, allChildHeight + childHeight - lp.bottomMargin));
            }
            // Counts this child as placed, so onLayout lays out children 0 to i.
            maxSize = i + 1;
            if(changRow){
                break;
            }
        }



        Map<String, Integer> map = new HashMap<>();
        // Copies the local result into the field that isSingle() returns.
        this.isSingle = isSingle;

        if (listenner != null) {
            listenner.onSingleChanged(isSingle);
        }

        if (trigger != null) {

            // INVISIBLE rather than GONE, so the trigger keeps its space whether or not it is
            // shown.
            if(isSingle){
                trigger.setVisibility(INVISIBLE);
            }else {
                trigger.setVisibility(VISIBLE);
            }

            // The trigger is selected whenever the row limit is anything other than 1.
            trigger.setSelected(maxRow != 1);
        }


        // In single mode the width is the end of the only row, which includes the left padding but
        // not the right padding. Otherwise the full available width is reported.
        if (isSingle) {
            map.put("allChildWidth", rowWidth);
        } else {
            map.put("allChildWidth", availableWidth);
        }

        // Adds the last row's height, which no wrap has counted yet, plus the bottom padding.
        allChildHeight += maxHeight + getPaddingBottom();

        map.put("allChildHeight", allChildHeight);
        return map;
    }

    private void setSingle(boolean single) {
        isSingle = single;
        invalidate();
    }


    /**
     * Clears the trigger's selection now; its visibility and selection are set again on the next
     * compute pass.
     */
    public void bindTrigger(@NonNull View trigger) {
        trigger.setSelected(false);
        this.trigger = trigger;
    }


    public boolean isSingle() {
        return isSingle;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing was placed in the last pass, so no child is laid out.
        if (maxSize == 0) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View chlid = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            // A child with no stored rectangle is given zero size.
            if (rect == null) {
                chlid.layout(0, 0, 0, 0);
            } else {
                chlid.layout(rect.left, rect.top, rect.right, rect.bottom);
            }

            if ((i + 1) == maxSize) {
                break;
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children must be measured first, because compute reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The width minus the right padding acts as the right edge that rows may not cross.
        Map<String, Integer> params = compute(widthSize - getPaddingRight());

        //根据测量模式得到的不同最终宽高
        //如果宽高为EXACTLY，直接使用测量规格给定的值，否则使用计算的值。
        int width = -1;
        int height = -1;

        // EXACTLY takes the size from the spec. AT_MOST and UNSPECIFIED take the computed size,
        // even if it is larger than an AT_MOST limit.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = params.get("allChildWidth");
                break;
            default:
                width = params.get("allChildWidth");
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = params.get("allChildHeight");
                break;
            default:
                height = params.get("allChildHeight");
                break;
        }

        setMeasuredDimension(width, height);

    }

    public void setExpandListenner(ExpandListener listenner) {
        this.listenner = listenner;
    }

    /**
     * Requests a layout so that compute runs again with the new limit.
     */
    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
        requestLayout();
    }

    /**
     * Called during every compute pass, and so on every measure, even when the value has not
     * changed.
     */
    public interface ExpandListener {
        void onSingleChanged(boolean single);
    }
}
