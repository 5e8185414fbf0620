/*
 * Reads the same attributes as DropDownMenu but stacks its children in a frame, with the content
 * container at index 0 and the tab bar at index 1 drawn on top of it. Both start at the top edge,
 * so onLayout gives the content's first child a top padding equal to the bar's height, which keeps
 * that child visible below the bar. No divider is added.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralleria.customer.R;

public class DropDownMenuHideMenu extends FrameLayout {
    private FrameLayout contentContainer;
    private LinearLayout tabBar;
    /**
     * 标题的选中的index
     */
    private int titleTabIndex = -1;
    private int tabBackground = 0xffffffff;
    private int textColorSelected = 0xff111111;
    private int textColorNormal = 0xff333333;
    private int maskColor = 0x991c1c1e;
    private int tabTextSize = 14;
    private int tabLayoutId;
    private int popupLayoutId;
    private float dimAlpha = 0.5f;

    public DropDownMenuHideMenu(Context context) {
        this(context, null);
    }

    public DropDownMenuHideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenuHideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        ta.getColor(9, 0xffcccccc);
        tabBackground = ta.getColor(0, tabBackground);
        textColorSelected = ta.getColor(7, textColorSelected);
        textColorNormal = ta.getColor(8, textColorNormal);
        int contentBackground = ta.getColor(2, 0xffffffff);
        maskColor = ta.getColor(1, maskColor);
        tabTextSize = ta.getDimensionPixelSize(5, tabTextSize);
        tabLayoutId = ta.getResourceId(4, tabLayoutId);
        popupLayoutId = ta.getResourceId(6, popupLayoutId);
        dimAlpha = ta.getFloat(3, dimAlpha);
        ta.recycle();

        // tab
        tabBar = new LinearLayout(context);
        // LayoutParams resolves to FrameLayout.LayoutParams here, because the class extends
        // FrameLayout.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(contentBackground);
        tabBar.setLayoutParams(params);

        // middle content container
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Order matters: the later child draws over the earlier one, so the bar overlays the
        // content.
        addView(contentContainer, 0);
        addView(tabBar, 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are laid out first so the bar's height is current. For example, a 120 px bar
        // gives the first content child 120 px of top padding, and an empty container is skipped.
        super.onLayout(changed, left, top, right, bottom);
        if (contentContainer.getChildAt(0)!=null)
            contentContainer.getChildAt(0).setPadding(0,tabBar.getHeight(),0,0);
    }

    public void setTabClickable(boolean clickable) {
        // 设置所有的tab是否可以点击
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            // This uses the same even-position stepping as DropDownMenu, leaving odd positions
            // untouched.
            tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    public void setTabText(String expectedText) {
        // With the index still -1, the text is left unchanged.
        if (titleTabIndex != -1)
            ((TextView) tabBar.getChildAt(titleTabIndex)).setText(expectedText);
    }
}
