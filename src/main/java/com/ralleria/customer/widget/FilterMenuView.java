/*
 * Lays out equal-width tabs in a row, each tied by a string tag to a list of options. Tapping a
 * tab bolds its label and drops a popup list of that tab's options below the whole bar. The
 * constructor adds three menus, and each tab is labelled with its list's first entry. Two maps
 * keyed by tag link the clicked view's tag to its label and list, and selectedTextView keeps the
 * tapped label so onDismiss can reset it. The host window is dimmed to 0.5 while a popup shows and
 * restored to 1 on dismiss.
 */
package com.ralleria.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterMenuView extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * A repeated tag replaces both map entries but still adds another tab, so every tab with that
     * tag opens the newest list and bolds the newest label.
     */
    private Map<String, MenuItems> menuItemsByTag = new HashMap<>();
    private Map<String, TextView> tabTextViews = new HashMap<>();
    private TextView selectedTextView;
    /**
     * Kept for inflating tabs and for dimming, and dimming works only when this context is an
     * Activity.
     */
    private Context context;

    public FilterMenuView(Context context) {
        this(context, null);
    }

    public FilterMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTabs();
    }

    private void initTabs() {
        setOrientation(HORIZONTAL);
        addMenu("1", new MenuItems());
        addMenu("2", new MenuItems());
        addMenu("3", new MenuItems());
    }

    private View addTab(String menuTag, String text) {
        View tab = LinearLayout.inflate(context, R.layout.spinner_selecter, null);
        // Width 0 with weight 1 splits the bar evenly, so three tabs in a 900 px bar get 300 px
        // each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        tab.setLayoutParams(params);

        tab.setOnClickListener(this);
        // onClick reads this tag back to find the tab's label and list.
        tab.setTag(menuTag);
        TextView tv = tab.findViewById(R.id.tv_menu_tab_name);
        tv.setText(text);
        tabTextViews.put(menuTag, tv);
        addView(tab);
        return tab;
    }

    private void showMenuPopup(MenuItems menuItems) {
        // Each click builds a new view, adapter and window.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_menu, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_filter_menu);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        MenuAdapter adapter = new MenuAdapter(R.layout.spinner_drop_down);
        adapter.setNewData(menuItems.items);
        recyclerView.setAdapter(adapter);
        PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Focus together with a non-null background lets an outside touch or the back key close
        // the popup, which triggers onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景颜色为全透明
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(this);//参数表示show的时候从哪个View下面show

    }

    public void addMenu(String tag, MenuItems menuItems) {
        menuItemsByTag.put(tag, menuItems);
        // The list must hold at least one entry, because get(0) throws on an empty one.
        addTab(tag, menuItems.items.get(0));
    }

    public void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String menuTag = (String) v.getTag();
        // Every tab comes from addMenu, which fills both maps, so these lookups find entries for
        // any tab's tag.
        selectedTextView = tabTextViews.get(menuTag);
        MenuItems menuItems = menuItemsByTag.get(menuTag);
        selectedTextView.getPaint().setFakeBoldText(true);
        selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        showMenuPopup(menuItems);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
        // Relies on onClick having set the label first. It restores the normal typeface and undims
        // the window.
        selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setWindowAlpha(1f);
    }

    public static class MenuItems {
        public MenuItems() {
            // The field initializer runs before this body, so items exists here. Each new list
            // starts with three entries, which keeps get(0) in addMenu from failing.
            items.add("1");
            items.add("2");
            items.add("3");
        }

        public List<String> items = new ArrayList<>();
    }

    static class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MenuAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_menu_menu_item_name, item);
        }
    }
}
