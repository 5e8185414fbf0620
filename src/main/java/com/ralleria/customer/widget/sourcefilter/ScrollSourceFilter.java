/*
 * Builds a category strip, a row of quick filters and a sort tab inside a pin status view, and
 * forwards taps, pin changes and the initial category to one ScrollFilterClickListener. The strip
 * switches between an image adapter and a plain adapter. bindFilter looks for any category with an
 * image, picks the adapter and its spacing, and feeds the same list to both so either can be
 * shown. The hasImage flag set there also drives getCanScrollY, so that height is only meaningful
 * after bindFilter has run.
 */
package com.ralleria.customer.widget.sourcefilter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.shop.ShopV3.Filter.FilterItem;
import com.ralleria.customer.ui.food.FilterExtAdapter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.customer.widget.shoplego.imp.DefaultScrollPinStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ScrollSourceFilter extends DefaultScrollPinStatusView {
    private TextView tabText;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;

    private View marginView;
    private View pinView;
    private FilterExtAdapter filterExtAdapter;
    private RecyclerView filterExtRecycler;
    private ScrollFilterClickListener clickListener;
    /**
     * Set by bindFilter when some category has a non-empty image. It is false before the first
     * bind and whenever the list is null or empty.
     */
    boolean hasImage;
    RecyclerView cateRecycler;
    private SourceWithImageFilterAdapter imageAdapter;
    private SourceWithoutImageFilterAdapter plainAdapter;
    private CenterLayoutManager cateLayoutManager;
    AlphaAnimation showAnimation = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation hideAnimation = new AlphaAnimation(1.0f, 0.0f);

    public ScrollSourceFilter(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        normalTypeface = Typeface.SANS_SERIF;
        selectedTypeface = Typeface.create(normalTypeface, Typeface.BOLD);
        addView(View.inflate(context, R.layout.layout_scroll_source_filter,null));
        cateRecycler = findViewById(R.id.scroll_cate_recycler);
        pinView = findViewById(R.id.scroll_pin_view);
        tabText = findViewById(R.id.scroll_tab_text);
        filterExtRecycler = findViewById(R.id.scroll_filter_ext_recycler);
        marginView = findViewById(R.id.item_margin);
        filterExtRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        tabText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTabTextClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cateLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        cateRecycler.setLayoutManager(cateLayoutManager);
        // Neither category adapter is bound here; bindFilter attaches one of them with setAdapter.
        // Until the first non-empty bind, the strip has no adapter.
        imageAdapter = new SourceWithImageFilterAdapter(null);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(cateRecycler, new RecyclerView.State(), position);
                if (clickListener != null) {
                    clickListener.onCateClick("cate_id", imageAdapter.getItem(position).id + "", imageAdapter.getItem(position).name, view, position);
                }
            }
        });

        plainAdapter = new SourceWithoutImageFilterAdapter(getContext(),R.layout.item_shop_cate_filter_block);
        plainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                plainAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(cateRecycler, new RecyclerView.State(), position);
                if (clickListener != null) {
                    clickListener.onCateClick("cate_id", plainAdapter.getItem(position).id + "", plainAdapter.getItem(position).name, view, position);
                }
            }
        });

        filterExtAdapter = new FilterExtAdapter(getContext(),null);
        filterExtAdapter.bindToRecyclerView(filterExtRecycler);

        filterExtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A quick filter tap only resets the tab style. There is no menu to close here,
                // and the listener call carries no fromExpand flag.
                filterExtAdapter.setLastSel(position);
                if (clickListener!=null){
                    clickListener.onFilterClick("statistics", filterExtAdapter.getItem(position).val, filterExtAdapter.getItem(position).name,position);
                }
                resetTabStyle();
            }
        });
        showAnimation.setDuration(500);
        hideAnimation.setDuration(500);
    }

    /**
     * Called when the bar leaves its pinned position; notifies the listener with false.
     */
    @Override
    public void unpin() {
        super.unpin();
        if (clickListener!=null){
            clickListener.onPinStateChanged(false);
        }
    }

    /**
     * Called when the bar gets pinned; notifies the listener with true.
     */
    @Override
    public void pin() {
        super.pin();
        if (clickListener!=null){
            clickListener.onPinStateChanged(true);
        }
    }

    /**
     * Example: with images and at least two categories this is 102 - 40 + 8 = 70 dp in pixels;
     * otherwise it is only 8 dp. imageAdapter holds the same list as plainAdapter, so its size
     * counts the categories whichever adapter is shown.
     */
    @Override
    public int getCanScrollY() {

        int headerHeight = DimenUtils.dpToPx(getContext(), 102);
        int paddingTopView = DimenUtils.dpToPx(getContext(), 40);
        return (hasImage&&imageAdapter.getData().size()>1?headerHeight - paddingTopView:0)+DimenUtils.dpToPx(getContext(),8);
    }

    public void setPinViewVisible(boolean visible) {
        pinView.setVisibility(visible?GONE:VISIBLE);
    }

    /**
     * Hides the sort tab when there is nothing to sort by.
     */
    public void setSortEmpty(boolean empty) {
        tabText.setVisibility(empty ? GONE : VISIBLE);
    }

    public void hideTabText() {
        tabText.setVisibility(GONE);
    }

    public void bindFilter(ShopV3.Filter data, String catId) {
        // Cleared first so that a rebind without images, or with no categories, drops back to the
        // smaller scroll height.
        hasImage = false;
        if (data.cate_filter!=null&&data.cate_filter.size()>0) {
            cateRecycler.setVisibility(View.VISIBLE);

            //更新选择分类
            int index = 0;
            String id = "";
            String name = "";
            // An unparsable or unmatched catId falls back to index 0. The chosen item's isSelect
            // is set on the caller's list, and the other items keep their flags.
            if (!TextUtils.isEmpty(catId)) {
                int cateId = 0;
                try {
                    cateId = Integer.parseInt(catId);
                } catch (Exception ignored) {
                }
                // The probe carries only the parsed id, so matching relies on FilterItem's equals.
                FilterItem filterItem = new FilterItem("");
                filterItem.id = cateId;
                if (data.cate_filter.contains(filterItem)) {
                    index = data.cate_filter.indexOf(filterItem);
                }
                id = data.cate_filter.get(index).id + "";
                name = data.cate_filter.get(index).name;
                data.cate_filter.get(index).isSelect = true;
            } else {
                id = data.cate_filter.get(0).id + "";
                name = data.cate_filter.get(0).name;
                data.cate_filter.get(0).isSelect = true;
            }
            if (clickListener != null) {
                clickListener.onDefaultCateLoaded(id,name);
            }


            // Removes the previous bind's spacing before adding a new one, so repeated binds keep
            // a single decoration: 10 for the image strip and 8 for the plain one.
            if(cateRecycler.getItemDecorationCount()>0){
                cateRecycler.removeItemDecorationAt(0);
            }
            // Stops at the first item with a non-empty image, since one such item switches the
            // whole strip to the image adapter.
            for(FilterItem item: data.cate_filter){
                if(!TextUtils.isEmpty(item.image)){
                    hasImage = true;
                    break;
                }
            }
            if(hasImage){
                cateRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 10));
                cateRecycler.setAdapter(imageAdapter);
            }else{
                cateRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 8));
                cateRecycler.setAdapter(plainAdapter);
            }

        }else{
            cateRecycler.setVisibility(View.GONE);
        }

        // Both adapters get the list, even when it is null or empty, so the one not attached stays
        // in step for a later switch.
        imageAdapter.setNewData(data.cate_filter);
        plainAdapter.setNewData(data.cate_filter);
    }

    public void resetFilterExt() {
        filterExtAdapter.unSel();
    }

    public void resetTabStyle(){
        tabText.setTypeface(normalTypeface);
        tabText.setSelected(false);
    }

    public void setFilterData(List<FilterItem> filterData){
        filterExtAdapter.setNewData(filterData);
    }

    public void setFilterExtLastSel(int sel){
        filterExtAdapter.setLastSel(sel);
    }

    public void setFilterVisible(boolean visible) {
        filterExtRecycler.setVisibility(visible?VISIBLE:GONE);
    }

    /**
     * Updates both adapters so the selection holds whichever adapter bindFilter attached. The
     * listener is not notified.
     */
    public void setLastSel(int position) {
        imageAdapter.setLastSel(position);
        plainAdapter.setLastSel(position);
        cateLayoutManager.smoothScrollToPosition(cateRecycler,new RecyclerView.State(),position);
    }

    /**
     * Takes a View visibility constant directly and does nothing when the layout has no
     * item_margin view.
     */
    public void setMarginViewVisible(int visibility){
        if (null!=marginView){
            marginView.setVisibility(visibility);
        }
    }

    public void setOnFilterClickListener(ScrollFilterClickListener listener) {
        this.clickListener = listener;
    }

    public void setTabText(String text){

        tabText.setVisibility(VISIBLE);
        tabText.setTypeface(selectedTypeface);
        tabText.setSelected(true);
        tabText.setText(text);
    }

    public ScrollSourceFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollSourceFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * The sort tab opens nothing itself, so onTabTextClick is its only effect. Category taps
     * report under cate_id and quick filters under statistics, both with ids as strings.
     */
    public interface ScrollFilterClickListener {

        /**
         * 加载默认选择的分类
         */
        void onDefaultCateLoaded(String id, String name);

        /**
         * 分类点击监听
         */
        void onCateClick(String field, String id, String cateName,View view,int position);

        void onPinStateChanged(boolean show);

        void onTabTextClick();

        void onFilterClick(String field, String id, String filterName,int position);
    }
}
