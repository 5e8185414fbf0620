/*
 * Horizontal filter bar with a category row, a sort row and a title tab, filled from a
 * ShopV3.Filter through setData. The category row shows one of two adapters, chosen by whether any
 * category item has an image; both adapters receive the same list. The sort row has its own
 * adapter. Taps update the tapped adapter's selection and are forwarded to the single
 * FilterListener, while a title tap is only forwarded. refresh and window attachment scroll the
 * category row to the attached adapter's selection.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.ui.food.CateFilterAdapter;
import com.ralleria.customer.ui.homev2.CateFilterHomeAdapter;
import com.ralleria.customer.ui.homev2.FilterExtHomeAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DirtyFilterHome extends FrameLayout {
    /**
     * Plain and bold sans-serif faces that mark the title as unselected or selected.
     */
    private Typeface sansTypeface;
    private Typeface boldTypeface;

    private RecyclerView cateRecycler;
    private RecyclerView sortRecycler;
    private TextView titleText;
    private View divider;
    private FilterExtHomeAdapter sortAdapter;

    private CateFilterHomeAdapter cateHomeAdapter;
    private CateFilterAdapter cateAdapter;
    private CenterLayoutManager centerLayoutManager;
    private ShopV3.Filter data;
    private FilterListener listener;

    public DirtyFilterHome(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DirtyFilterHome(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DirtyFilterHome(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        sansTypeface = Typeface.SANS_SERIF;
        boldTypeface = Typeface.create(sansTypeface, Typeface.BOLD);

        View content = View.inflate(context, R.layout.cate_filter_ext_home, null);
        addView(content);

        titleText = findViewById(R.id.title_text);
        cateRecycler = findViewById(R.id.cate_recycler);
        sortRecycler = findViewById(R.id.sort_recycler);
        divider = findViewById(R.id.divider);

        // Kept in a field because scrollToSelected drives its smooth scroll.
        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        cateRecycler.setLayoutManager(centerLayoutManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        sortRecycler.setLayoutManager(layoutManager);

        // Created with null data. Neither category adapter is attached to cateRecycler until
        // setData, so before that the category row has no adapter.
        cateHomeAdapter = new CateFilterHomeAdapter(getContext(), null);
        cateHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateHomeAdapter.setLastSel(position);
                if (listener != null) {
                    listener.onCateSelected(position, cateHomeAdapter.getItem(position));
                }
            }
        });

        cateAdapter = new CateFilterAdapter(null);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateAdapter.setLastSel(position);
                if (listener != null) {
                    listener.onCateSelected(position, cateAdapter.getItem(position));
                }
            }
        });

        sortAdapter = new FilterExtHomeAdapter(getContext(), null);
        // bindToRecyclerView attaches the sort adapter to sortRecycler here, unlike the category
        // adapters, which only setData attaches.
        sortAdapter.bindToRecyclerView(sortRecycler);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A sort tap scrolls that chip into view and gives the title its unselected look:
                // not selected and in the plain face.
                sortRecycler.scrollToPosition(position);
                sortAdapter.setLastSel(position);
                titleText.setSelected(false);
                titleText.setTypeface(sansTypeface);
                if (listener != null) {
                    listener.onSortSelected(position, sortAdapter.getItem(position));
                }
            }
        });

        titleText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Uses the selection of whichever category adapter is attached; with none attached or it
     * empty, it scrolls to index 0.
     */
    private void scrollToSelected() {
        int sel = 0;
        if (cateAdapter != null && cateRecycler.getAdapter() == cateAdapter && cateAdapter.getItemCount() > 0) {
            sel = cateAdapter.getSelIndex();
        } else if (cateHomeAdapter != null && cateRecycler.getAdapter() == cateHomeAdapter && cateHomeAdapter.getItemCount() > 0) {
            sel = cateHomeAdapter.getSelIndex();
        }
        centerLayoutManager.smoothScrollToPosition(cateRecycler, new RecyclerView.State(), sel);
    }


    public ShopV3.Filter getData() {
        return data;
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Always makes the title visible; a selected title uses the bold face and an unselected one
     * the plain face, the same look a sort tap resets to.
     */
    public void setTitle(String title, boolean sel) {
        titleText.setVisibility(VISIBLE);
        titleText.setSelected(sel);
        titleText.setText(title);
        if (sel) {
            titleText.setTypeface(boldTypeface);
        } else {
            titleText.setTypeface(sansTypeface);
        }
    }

    /**
     * All three adapters are notified, even though only one category adapter is attached at a
     * time.
     */
    public void refresh() {
        sortAdapter.notifyDataSetChanged();
        cateHomeAdapter.notifyDataSetChanged();
        cateAdapter.notifyDataSetChanged();
        // The scroll is posted 100 ms later instead of run at once, so the notified changes can
        // reach the layout before scrollToSelected reads the selection.
        cateRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToSelected();
            }
        }, 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("Dirty", "onAttachedToWindow: ");
        // Each attach to a window scrolls the category row back to the current selection.
        scrollToSelected();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("Dirty", "onDetachedFromWindow: ");
    }

    /**
     * A null filter is stored but changes no view, so the previous content stays on screen.
     */
    public void setData(ShopV3.Filter data) {
        this.data = data;
        if (data != null) {
            if (data.cate_filter != null && data.cate_filter.size() > 0) {
                // Only the first decoration is removed before one is added, so repeated setData
                // calls keep exactly one decoration as long as nothing else adds decorations to
                // cateRecycler.
                if (cateRecycler.getItemDecorationCount() > 0) {
                    cateRecycler.removeItemDecorationAt(0);
                }
                // One item with a non-empty image is enough. For example, three items where only
                // the second has an image pick cateAdapter with CateFilterDecoration(10, 4, 12,
                // 0); with no images the row uses cateHomeAdapter and CateFilterDecoration(8).
                boolean hasImg = false;
                for (ShopV3.Filter.FilterItem filterItem : data.cate_filter) {
                    if (!TextUtils.isEmpty(filterItem.image)) {
                        hasImg = true;
                        break;
                    }
                }

                if (hasImg) {
                    cateRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 10,4,12, 0));
                    cateRecycler.setAdapter(cateAdapter);
                } else {
                    cateRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 8));
                    cateRecycler.setAdapter(cateHomeAdapter);
                }

                cateRecycler.setVisibility(VISIBLE);
            } else {
                cateRecycler.setVisibility(GONE);
            }
            // Both category adapters get the list even when it is null or empty and the row is
            // hidden.
            cateHomeAdapter.setNewData(data.cate_filter);
            cateAdapter.setNewData(data.cate_filter);

            if (data.sort_filter != null) {
                sortAdapter.setNewData(data.sort_filter.explicit);
                // New sort data always starts with no chip marked. The title then shows the first
                // entry of value as selected, or is hidden when value is null or empty.
                sortAdapter.unSel();

                // 排序显示title
                if (data.sort_filter.value != null && data.sort_filter.value.size() > 0) {
                    setTitle(data.sort_filter.value.get(0).name, true);
                } else {
                    titleText.setVisibility(GONE);
                }

                setDividerVisible(!data.sort_filter.hasData());
            } else {
                setDividerVisible(true);
            }
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the old one; null stops forwarding,
     * because every callback checks for it.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * onCateSelected and onSortSelected receive the tapped position and the adapter's item at it;
     * onTitleClick carries no data.
     */
    public interface FilterListener {
        void onCateSelected(int index, ShopV3.Filter.FilterItem filterItem);

        void onTitleClick();

        void onSortSelected(int index, ShopV3.Filter.FilterItem filterItem);
    }
}
