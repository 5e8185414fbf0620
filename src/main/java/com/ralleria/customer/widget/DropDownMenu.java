/*
 * Builds a vertical container whose constructor adds three children in fixed positions: a
 * horizontal tab bar at 0, a one-pixel divider at 1 and a content frame at 2. Styled attributes
 * are read once there, into fields that start out holding defaults. The two public methods act
 * only on the tab bar's children.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralleria.customer.R;

public class DropDownMenu extends LinearLayout {
    private FrameLayout contentContainer;
    private LinearLayout tabBar;
    /**
     * 标题的选中的index
     */
    private int titleTabIndex = -1;
    /**
     * Colours are ARGB ints, and these defaults remain whenever the layout omits the matching
     * attribute.
     */
    private int tabBackground = 0xffffffff;
    private int textColorSelected = 0xff111111;
    private int textColorNormal = 0xff333333;
    private int maskColor = 0x991c1c1e;
    private int tabTextSize = 14;
    private int tabLayoutId;
    private int popupLayoutId;
    private float dimAlpha = 0.5f;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Values are read by position in the DropDownMenu styleable array, and recycle has to
        // follow the last read because the TypedArray is released after it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // The divider colour and content background are needed only while building children, so
        // they stay local.
        int tabDividerColor = ta.getColor(9, 0xffcccccc);
        tabBackground = ta.getColor(0, tabBackground);
        textColorSelected = ta.getColor(7, textColorSelected);
        textColorNormal = ta.getColor(8, textColorNormal);
        int contentBackground = ta.getColor(2, 0xffffffff);
        maskColor = ta.getColor(1, maskColor);
        // The fallback 14 is returned as raw pixels, so without the attribute the text size is 14
        // px, not scaled units.
        tabTextSize = ta.getDimensionPixelSize(5, tabTextSize);
        tabLayoutId = ta.getResourceId(4, tabLayoutId);
        popupLayoutId = ta.getResourceId(6, popupLayoutId);
        dimAlpha = ta.getFloat(3, dimAlpha);
        ta.recycle();

        // tab
        tabBar = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        // The bar takes the content background colour read above, not tabBackground.
        tabBar.setBackgroundColor(contentBackground);
        tabBar.setLayoutParams(params);
        // The explicit indices fix the top-to-bottom order: tab bar, divider, content.
        addView(tabBar, 0);

        // divider
        View v = new View(getContext());
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        v.setBackgroundColor(tabDividerColor);
        addView(v, 1);

        // middle content container
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }

    public void setTabClickable(boolean clickable) {
        // 设置所有的tab是否可以点击
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            // Only even positions 0, 2, 4 and so on are touched, so with five children positions 1
            // and 3 keep their clickability.
            tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String expectedText) {
        // Nothing happens while the index is -1; otherwise the child at that index must be a
        // TextView, or the cast throws.
        if (titleTabIndex != -1)
            ((TextView) tabBar.getChildAt(titleTabIndex)).setText(expectedText);
    }
}
