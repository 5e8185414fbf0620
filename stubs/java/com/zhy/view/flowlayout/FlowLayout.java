// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which the registry does not serve.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit.
 * The rows are aligned by the tag_gravity layout attribute (when the app's resources declare
 * it): -1 left (default), 0 center, 1 right.
 */
public class FlowLayout extends ViewGroup {
  private static final int LEFT = -1;
  private static final int CENTER = 0;
  private static final int RIGHT = 1;

  private final int gravity;

  public FlowLayout(Context context) {
    this(context, null);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The gravity is read once and kept as declared for every locale, unlike the library's
    // FlowLayout, which swaps left and right gravity when the default locale is right-to-left.
    gravity = intAttr(context, attrs, "tag_gravity", LEFT);
  }

  /** The integer or enum value of the app attribute with that name, if declared and set. */
  static int intAttr(Context context, AttributeSet attrs, String name, int fallback) {
    int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
    if (attrs == null || attr == 0) {
      return fallback;
    }
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] {attr});
    try {
      return array.getInt(0, fallback);
    } finally {
      array.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int available = widthSize - getPaddingLeft() - getPaddingRight();
    int width = 0;
    int height = 0;
    int lineWidth = 0;
    int lineHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
      if (lineWidth > 0 && widthMode != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > available) {
        width = Math.max(width, lineWidth);
        height += lineHeight;
        lineWidth = 0;
        lineHeight = 0;
      }
      lineWidth += childWidth;
      lineHeight = Math.max(lineHeight, childHeight);
    }
    width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
    height += lineHeight + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int available = getWidth() - getPaddingLeft() - getPaddingRight();
    List<View> line = new ArrayList<>();
    int lineWidth = 0;
    int lineHeight = 0;
    int top = getPaddingTop();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
      if (!line.isEmpty() && lineWidth + childWidth > available) {
        layoutLine(line, lineWidth, top, available);
        top += lineHeight;
        line.clear();
        lineWidth = 0;
        lineHeight = 0;
      }
      line.add(child);
      lineWidth += childWidth;
      lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
    }
    layoutLine(line, lineWidth, top, available);
  }

  private void layoutLine(List<View> line, int lineWidth, int top, int available) {
    int left = getPaddingLeft();
    if (gravity == CENTER) {
      left += (available - lineWidth) / 2;
    } else if (gravity == RIGHT) {
      left += available - lineWidth;
    }
    for (View child : line) {
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childLeft = left + lp.leftMargin;
      int childTop = top + lp.topMargin;
      child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
      left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }
}
