/*
 * Shows a horizontal row of text tags built from a list of HomeCard.ItemsBean and tracks which one
 * is selected. setData replaces the list, rebuilds one TextView per item and selects the first
 * one. A click reads the item index from the view's tag. If the selection changes, the tags are
 * restyled and the listener receives the item's click and title values. setSel changes the
 * selection without notifying the listener.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.utils.ColorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeTagMenu extends LinearLayout implements View.OnClickListener {


    /**
     * setData copies items into this list, and getChilds returns the list itself rather than a
     * copy.
     */
    private List<HomeCard.ItemsBean> items = new ArrayList<>();
    private TagClickListener clickListener;
    /**
     * The value -1 means no tag is selected. It matches both an items index and a child index,
     * because tags are added in list order after all views are removed.
     */
    private int selectedIndex = -1;

    public HomeTagMenu(Context context) {
        this(context, null);
    }

    private void addTags() {
        for (int i = 0; i < items.size(); i++) {
            TextView layout = new TextView(getContext());
            // Each tag gets its own view id of 250 plus its index.
            layout.setId(250 + i);
            layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            layout.setMaxLines(1);
            layout.setEllipsize(TextUtils.TruncateAt.END);
            layout.setText(items.get(i).title);
            // The 48 right padding is in raw pixels, not dp.
            layout.setPadding(0, 0, 48, 0);
            layout.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            // onClick reads this index back to find the clicked item.
            layout.setTag(Integer.valueOf(i));
            layout.setOnClickListener(this);
            layout.setGravity(Gravity.CENTER_VERTICAL);

            addView(layout);
        }
        // The divider drawable is shown only between tags, not before the first or after the last.
        setDividerDrawable(getResources().getDrawable(R.drawable.home_tag_tab_divider));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }



    /**
     * The selected tag is bold and #111111; all the others are normal weight and #999999.
     */
    private void updateTagStyles() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {

                //设置选中和非选中tag的字体和颜色
                if (i == selectedIndex) {
                    TextView normalTextView = (TextView) child;
                    normalTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    normalTextView.setTextColor(ColorUtils.parseColor("#111111"));
                } else {
                    TextView normalTextView = (TextView) child;
                    normalTextView.setTypeface(Typeface.DEFAULT);
                    normalTextView.setTextColor(ColorUtils.parseColor("#999999"));
                }
            }
        }
    }

    /**
     * With an empty list this still sets the selection to 0, and no tag is styled.
     */
    public void selectFirst() {
        setSel(0);
    }

    public List<HomeCard.ItemsBean> getChilds() {
        return items;
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Unboxes the Integer index stored by addTags.
        int index = (int) v.getTag();
        boolean isChange = false;
        String click = "";
        String title = "";
        // Clicking the already selected tag leaves isChange false and passes empty click and title
        // strings, but the listener is still called.
        if (selectedIndex != index) {
            isChange = true;
            selectedIndex = index;
            click = items.get(index).click;
            title = items.get(index).title;
            updateTagStyles();
        }

        if (clickListener != null) {
            clickListener.onTagClick(v, isChange, click, title);
        }

        // Reports the click to Sensors analytics after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(List<HomeCard.ItemsBean> items) {
        this.items.clear();
        removeAllViews();
        // Resetting to -1 makes selectFirst see a change even when 0 was selected before, so the
        // new tags are always restyled.
        selectedIndex = -1;
        this.items.addAll(items);
        addTags();
        selectFirst();
    }

    public void setMyClickListener(TagClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * The index is not range-checked. An index that matches no child leaves every tag in the
     * unselected style.
     */
    public void setSel(int index) {
        if (selectedIndex != index) {
            selectedIndex = index;
            updateTagStyles();
        }
    }

    public HomeTagMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTagMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * isChange tells whether the selection moved. When it did not, click and title are empty
     * strings.
     */
    public interface TagClickListener {
        void onTagClick(View view, boolean isChange, String click, String title);
    }
}
