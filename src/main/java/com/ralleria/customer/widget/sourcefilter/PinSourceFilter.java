/*
 * Builds a filter bar with a horizontal category strip, a horizontal row of quick filters and a
 * sort tab that drops down a vertical menu over a dimming mask. Taps are reported to one
 * PinFilterClickListener. init inflates the layout and wires all three adapters, and every
 * constructor calls it before any setter can be used. The expanded flag is shared by the tab, mask
 * and item clicks: expand and collapse flip it and swap the tab's arrow, and picking a menu item
 * or quick filter closes the menu. attachScrollListener lets a host list slide pinView up by its
 * own height and snap it back when scrolling stops.
 */
package com.ralleria.customer.widget.sourcefilter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import com.ralleria.customer.ui.food.FilterMenuAdapter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.widget.CateFilterDecoration;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PinSourceFilter extends FrameLayout {
    RecyclerView cateRecycler;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;

    private View marginView;
    private View pinView;
    private TextView tabText;
    private FilterExtAdapter filterExtAdapter;
    private RecyclerView filterExtRecycler;
    private RecyclerView menuRecycler;
    private FilterMenuAdapter filterMenuAdapter;
    /**
     * True while the sort menu and mask are shown. The tab click reads it to toggle, and quick
     * filter clicks read it to decide whether to collapse.
     */
    private boolean expanded;
    private View maskView;
    private SourceWithoutImageFilterAdapter cateAdapter;
    private CenterLayoutManager cateLayoutManager;
    private PinFilterClickListener clickListener;
    /**
     * When false, scroll events no longer move pinView, and setEnableShowHide(false) also puts it
     * back at its resting offset of 0.
     */
    private boolean enableShowHide = true;
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Farthest pinView may slide up, in pixels. It stays 0 until the first scroll event after
     * layout, when it takes pinView's height; while the height is still 0 the lookup is retried on
     * the next scroll.
     */
    private int maxTranslationY;
    /**
     * Fraction of maxTranslationY that decides the snap when scrolling stops: the bar hides past
     * 70% of its height and shows otherwise.
     */
    private float scrollRatio = 0.7f;

    public PinSourceFilter(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){

        normalTypeface = Typeface.SANS_SERIF;
        selectedTypeface = Typeface.create(normalTypeface, Typeface.BOLD);
        // The findViewById lookups below must come after this addView, because the views only
        // exist in this widget once the inflated layout is attached.
        addView(View.inflate(context, R.layout.layout_pin_source_filter,null));
        cateRecycler = findViewById(R.id.pin_cate_recycler);
        marginView = findViewById(R.id.pin_margin_view);
        pinView = findViewById(R.id.pin_view);
        tabText = findViewById(R.id.pin_tab_text);
        filterExtRecycler = findViewById(R.id.pin_filter_ext_recycler);
        filterExtRecycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        menuRecycler = findViewById(R.id.pin_menu_recycler);
        maskView = findViewById(R.id.pin_mask_view);
        maskView.setNestedScrollingEnabled(true);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                collapse();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tabText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The tab toggles the menu, so a second tap on an open menu closes it.
                if (expanded){
                    collapse();
                }else {
                    expand();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cateLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        cateRecycler.setLayoutManager(cateLayoutManager);
        cateRecycler.addItemDecoration(new CateFilterDecoration(getContext(), 8));
        cateAdapter = new SourceWithoutImageFilterAdapter(getContext(), null);
        cateAdapter.bindToRecyclerView(cateRecycler);
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category selected and smooth-scrolls the strip to it, then
                // reports its numeric id as a string under the field cate_id.
                cateAdapter.setLastSel(position);
                cateLayoutManager.smoothScrollToPosition(cateRecycler, new RecyclerView.State(), position);
                if (clickListener != null) {
                    clickListener.onCateClick("cate_id", cateAdapter.getItem(position).id + "", cateAdapter.getItem(position).name, view, position);
                }
            }
        });
        filterExtAdapter = new FilterExtAdapter(getContext(),null);
        filterExtAdapter.bindToRecyclerView(filterExtRecycler);
        filterExtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick filters and sort menu choices report under the same statistics field. A
                // quick filter resets the tab to normal type and unselected, closes the menu if it
                // is open and passes fromExpand false.
                filterExtAdapter.setLastSel(position);
                if (clickListener!=null){
                    clickListener.onFilterClick("statistics", filterExtAdapter.getItem(position).val, filterExtAdapter.getItem(position).name,position,false);
                }
                resetTabStyle();
                if (isExpanded()) {
                    collapse();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuRecycler.setLayoutManager(layoutManager);
        filterMenuAdapter = new FilterMenuAdapter(R.layout.item_filter_menu);
        menuRecycler.setAdapter(filterMenuAdapter);
        filterMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A sort menu choice puts its name into the tab in bold, clears the quick filter
                // selection and always collapses, passing fromExpand true.
                filterMenuAdapter.setChecked(position);
                FilterItem item = filterMenuAdapter.getData().get(position);
                setTabText(item.name);
                if (clickListener!=null){
                    clickListener.onFilterClick("statistics", item.val, item.name,position,true);
                }

                filterExtAdapter.unSel();
                collapse();
            }
        });
        fadeInAnimation.setDuration(500);
        fadeOutAnimation.setDuration(500);
    }
    /**
     * Fixed 80 dp converted to pixels for the device density, independent of the inflated layout's
     * measured size.
     */
    public int getPinHeight(){
        return DimenUtils.dpToPx(getContext(),80);
    }

    public View getTabText() {
        return tabText;
    }

    /**
     * The menu and mask stay visible while the collapse animation runs and are set to GONE only in
     * onAnimationEnd.
     */
    public void collapse(){
        expanded = false;
        tabText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_drop_down_ripple),null);
        Animation translateAnimation =
                AnimationUtils.loadAnimation(getContext(), com.ralleria.customer.R.anim.dirty_filter_collapse);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuRecycler.setVisibility(GONE);
                maskView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menuRecycler.startAnimation(translateAnimation);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.ralleria.customer.R.anim.dirty_filter_drop_out));
    }

    public void setMarginViewVisible(boolean visible) {
        marginView.setVisibility(visible?GONE:VISIBLE);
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

    /**
     * sel is an index into the new sourceFilters list, so the list is replaced before the checked
     * position is set.
     */
    public void setMenuData(List<FilterItem> sourceFilters,int sel){
        filterMenuAdapter.setNewData(sourceFilters);
        filterMenuAdapter.setChecked(sel);
    }

    public boolean isExpanded(){
        return expanded;
    }

    public void setEnableShowHide(boolean enable){
        enableShowHide = enable;
        if (!enable){
            pinView.setTranslationY(0);
        }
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
     * Selects a category from code without notifying the listener, unlike a tap on the strip.
     */
    public void setLastSel(int position) {
        cateAdapter.setLastSel(position);
        cateLayoutManager.smoothScrollToPosition(cateRecycler,new RecyclerView.State(),position);
    }

    public void setOnFilterClickListener(PinFilterClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Any text set here makes the tab visible and styles it as selected. resetTabStyle reverts
     * only the typeface and selected state and leaves the text.
     */
    public void setTabText(String text){

        tabText.setVisibility(VISIBLE);
        tabText.setTypeface(selectedTypeface);
        tabText.setSelected(true);
        tabText.setText(text);
    }

    /**
     * 重置拖动的偏移量
     */
    public void resetPinTranslation() {
        pinView.setTranslationY(0);
    }

    /**
     * Chooses the initially selected category. catId is parsed as an int, and a blank catId or one
     * that fails to parse or to match falls back to the first item. Example: with items of ids 5
     * and 9, catId "9" marks and reports index 1, while catId "x" parses to 0 and uses index 0
     * unless the probe with id 0 matches an item.
     */
    public void bindFilter(ShopV3.Filter data, String catId) {
        if (data.cate_filter!=null&&data.cate_filter.size()>0) {
            cateRecycler.setVisibility(View.VISIBLE);

            //更新选择分类
            int index = 0;
            String id = "";
            String name = "";
            if (!TextUtils.isEmpty(catId)) {
                int cateId = 0;
                try {
                    cateId = Integer.parseInt(catId);
                } catch (Exception ignored) {
                }
                // The probe carries only the parsed id, so contains and indexOf depend on how
                // FilterItem defines equals.
                FilterItem filterItem = new FilterItem("");
                filterItem.id = cateId;
                if (data.cate_filter.contains(filterItem)) {
                    index = data.cate_filter.indexOf(filterItem);
                }
                id = data.cate_filter.get(index).id + "";
                name = data.cate_filter.get(index).name;
                // Sets isSelect on the caller's list item itself; the other items' flags are left
                // as they are.
                data.cate_filter.get(index).isSelect = true;
            } else {
                id = data.cate_filter.get(0).id + "";
                name = data.cate_filter.get(0).name;
                data.cate_filter.get(0).isSelect = true;
            }
            if (clickListener != null) {
                clickListener.onDefaultCateLoaded(id,name);
            }
        }else{
            cateRecycler.setVisibility(View.GONE);
        }

        // Runs in both branches, so the strip's data is replaced even when the strip is hidden.
        cateAdapter.setNewData(data.cate_filter);
    }

    /**
     * Each call adds another listener, so attaching the same list twice moves pinView twice per
     * scroll.
     */
    public void attachScrollListener(RecyclerView listView){

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(pinView!=null&&enableShowHide ){
                    if (maxTranslationY==0){
                        maxTranslationY = pinView.getHeight();
                    }
                    // Subtracting dy moves the bar up as the content scrolls up, and the result is
                    // clamped to [-maxTranslationY, 0]. Example with height 200 and offset -50: dy
                    // 30 gives -80; dy -100 gives 50, clamped to 0; dy 300 gives -350, clamped to
                    // -200.
                    float top = pinView.getTranslationY()-dy;
                    if (top>0){
                        top = 0;
                    }else if (top<-maxTranslationY){
                        top = -maxTranslationY;
                    }
                    pinView.setTranslationY(top);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // snap the pin view fully shown or fully hidden once scrolling stops
                if(pinView!=null&&newState==RecyclerView.SCROLL_STATE_IDLE&&enableShowHide){
                    // With maxTranslationY 200 the threshold is -140. An offset of -100 animates
                    // back to 0 over 100 ms, and -150 animates to -200.
                    pinView.animate().translationY(pinView.getTranslationY()>-(maxTranslationY*scrollRatio)?0:-maxTranslationY).setDuration(100).start();
                }
            }
        });
    }


    public PinSourceFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinSourceFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Unlike collapse, which hides the views only after its animation ends, this shows the menu
     * and mask at once and attaches their enter animations with setAnimation.
     */
    public void expand(){
        expanded = true;
        tabText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_drop_up_ripple),null);

        menuRecycler.setVisibility(VISIBLE);
        menuRecycler.setAnimation(AnimationUtils.loadAnimation(getContext(), com.ralleria.customer.R.anim.dirty_filter_expand));
        maskView.setVisibility(VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), com.ralleria.customer.R.anim.dirty_filter_drop_in));
    }

    public void resetTabStyle(){

        tabText.setTypeface(normalTypeface);
        tabText.setSelected(false);
    }

    /**
     * Ids reach the listener as strings. Categories use the field cate_id and filters use
     * statistics, with fromExpand true only for sort menu choices.
     */
    public interface PinFilterClickListener {

        /**
         * 加载默认选择的分类
         */
        void onDefaultCateLoaded(String id, String name);

        /**
         * 分类点击监听
         */
        void onCateClick(String field, String id, String cateName,View view,int position);

        void onFilterClick(String field, String id, String filterName,int position,boolean fromExpand);
    }
}
