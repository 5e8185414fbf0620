/*
 * Builds a shop-list widget: a pull-to-refresh, paged list of shops shown with horizontal category
 * and sort strips and a collapsible filter panel of multi-choice condition groups. The host pushes
 * data in through setData and onShopListLoaded and gets user actions back through
 * ExpandFilterMenuListener; the widget issues no requests itself. Category and sort picks apply at
 * once and close the panel. Condition picks are staged in ConditionFilterAdapter and only
 * committed when the confirm button is pressed, and closing the panel any other way rolls them
 * back. Shop clicks and exposure callbacks from ViewExposureTracker are also reported to the
 * to-store tracking service.
 */
package com.ralleria.toshop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.RoundRatioImageView;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.tostore.ToStoreShopClickTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopExposureTrackBean;
import au.com.ralleria.component.track.service.ToStoreService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.LayoutExpandFilterMenuBinding;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.toshop.model.ToShopListBean;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import per.wsj.library.AndRatingBar;

import com.ralleria.customer.utils.ScreenUtils;

public class ExpandFilterMenuLayout extends FrameLayout implements ViewExposureTracker.ExposureListener {
    private LayoutExpandFilterMenuBinding binding;
    private CateFilterAdapter cateAdapter;
    private SortFilterAdapter sortAdapter;
    private ConditionFilterAdapter conditionAdapter;
    private ShopListAdapter shopAdapter;
    /**
     * Optional host callback; every use is null-checked, so events before setActionsListener are
     * dropped.
     */
    private ExpandFilterMenuListener actionsListener;

    /**
     * Static so the static nested adapters can share them with the filter tab for bold (selected)
     * versus normal (unselected) text.
     */
    private static Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    private static Typeface normalTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    /**
     * Ends any running pull-to-refresh, then shows each filter strip only when its list is
     * non-empty, so an absent or empty list hides that strip instead of leaving old items. The
     * shop list is replaced and the empty state is shown for a null or empty list.
     */
    public void setData(@NonNull ToShopListBean data) {
        binding.smartRefreshLayout.finishRefresh();
        if (data.filters != null && data.filters.cate_list != null && data.filters.cate_list.size() > 0) {
            // setNewData selects the first category, so the preset from initFilters must be
            // applied after it to take effect.
            cateAdapter.setNewData(data.filters.cate_list);
            Object cate_id = initFilters.get("cate_id");
            if (cate_id instanceof String) {
                // The preset id is read as a String and parsed; a non-numeric string makes
                // Integer.parseInt throw. Values of other types are ignored and the first item
                // stays selected.
                cateAdapter.setSelItem(new ToShopListBean.CateBean(Integer.parseInt((String) cate_id)));
            }
            binding.recyclerView2.setVisibility(VISIBLE);
        } else {
            binding.recyclerView2.setVisibility(GONE);
        }

        if (data.filters != null && data.filters.sort_list != null && data.filters.sort_list.size() > 0) {
            sortAdapter.setNewData(data.filters.sort_list);
            Object sort_key = initFilters.get("sort_key");
            if (sort_key instanceof String) {
                // Same order rule as the category strip: the preset sort key overrides the default
                // first item chosen by setNewData.
                sortAdapter.setSelItem(new ToShopListBean.SortBean((String) sort_key));
            }
            binding.recyclerView3.setVisibility(VISIBLE);
        } else {
            binding.recyclerView3.setVisibility(GONE);
        }
        if (data.filters != null && data.filters.condition_list != null && data.filters.condition_list.size() > 0) {
            conditionAdapter.setNewData(data.filters.condition_list);
            binding.frameLayout2.setVisibility(VISIBLE);
        } else {
            binding.frameLayout2.setVisibility(GONE);
        }

        shopAdapter.setNewData(data.shops);
        if(data.shops==null||data.shops.isEmpty()){
            binding.stateLayout.showEmpty(getResources().getString(R.string.m_f_no_data));
        }else {
            binding.stateLayout.showContent();
        }
    }

    /**
     * Handles one page of a reload or load-more. A refresh replaces the list. On load-more,
     * hasNext with an empty page ends paging, hasNext with items appends them and re-arms loading,
     * and no next page appends whatever came and ends paging. For example, hasNext=false with 3
     * shops appends the 3 and then stops load-more.
     */
    public void onShopListLoaded(@NonNull ToShopListBean.LiveShopBean data) {
        binding.smartRefreshLayout.finishRefresh();
        if (data.isRefresh) {
            shopAdapter.setNewData(data.shops);
        } else {
            if (data.hasNext) {
                if (data.shops == null || data.shops.size() == 0)
                    shopAdapter.loadMoreEnd(true);
                else {
                    shopAdapter.loadMoreComplete();
                    shopAdapter.addData(data.shops);
                }
            } else {
                if (data.shops != null && data.shops.size() > 0)
                    shopAdapter.addData(data.shops);
                shopAdapter.loadMoreEnd(true);
            }
        }
        // The empty or content state is judged only on refresh; an empty load-more page leaves the
        // existing rows on screen.
        if(data.isRefresh){
            if(data.shops==null||data.shops.isEmpty()){
                binding.stateLayout.showEmpty(getResources().getString(R.string.m_f_no_data));
            }else {
                binding.stateLayout.showContent();
            }
        }
    }

    public void setActionsListener(ExpandFilterMenuListener listener) {
        this.actionsListener = listener;
    }

    /**
     * Preset filters read by setData under the keys "cate_id" and "sort_key"; they are applied on
     * every setData call, so they must be set before the data arrives.
     */
    private Map<String, Object> initFilters = new HashMap<>();

    public void setInitFilter(Map<String, Object> filters) {
        initFilters.clear();
        // Copies the entries so later changes to the caller's map do not reach this widget.
        initFilters.putAll(filters);
    }

    /**
     * Styles the filter tab as active when at least one condition is applied, e.g. 2 applied
     * choices give bold and checked, 0 gives normal and unchecked.
     */
    private void updateFilterTab(int conditionSize) {
        if (conditionSize > 0) {
            binding.textView2.setTypeface(boldTypeface);
            binding.textView2.setChecked(true);
        } else {
            binding.textView2.setTypeface(normalTypeface);
            binding.textView2.setChecked(false);
        }
    }

    public boolean isFilterShown() {
        // The divider's visibility is the single record of whether the panel is open; it is set
        // together with frameLayout in updateFilterVisibility.
        return binding.dividerView.getVisibility() == VISIBLE;
    }


    public void updateFilterVisibility(boolean isShown, boolean useAnimation) {
        // No-op when already in the wanted state, so animations never replay and a repeated hide
        // does not roll back the staged conditions a second time.
        if (isFilterShown() == isShown) return;
        if (isShown) {
            binding.textView2.setTypeface(boldTypeface);
            binding.textView2.setChecked(true);
            binding.textView2.setSelected(true);
            binding.frameLayout.setVisibility(VISIBLE);
            binding.dividerView.setVisibility(VISIBLE);
            if (useAnimation) {
                binding.frameLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_in));
                binding.dividerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in));
            }
        } else {
            // When closing, the tab style follows the applied (last confirmed) conditions, not the
            // unconfirmed ones still on screen.
            updateFilterTab(conditionAdapter.getLastSelSize());
            binding.textView2.setSelected(false);
            binding.frameLayout.setVisibility(GONE);
            binding.dividerView.setVisibility(GONE);
            if (useAnimation) {
                binding.frameLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_out));
                binding.dividerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out));
            }
            // Discards unconfirmed picks by restoring the last confirmed selection, so reopening
            // the panel shows what is actually applied.
            conditionAdapter.updateSel();
        }
    }

    // Drops all selected conditions and hides the filter panel without animation
    public void clearConditions() {
        conditionAdapter.clear();
        // If the panel is already hidden this call returns early, which is why the tab style is
        // reset explicitly on the next line.
        updateFilterVisibility(false, false);
        updateFilterTab(conditionAdapter.getLastSelSize());
    }

    public void setFilterShown(boolean isShown) {
        updateFilterVisibility(isShown, true);
    }

    public void toggleFilter() {
        setFilterShown(!isFilterShown());
    }

    public ExpandFilterMenuLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ExpandFilterMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExpandFilterMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void setActState(int selSize) {
    }

    private void initViews(Context context) {
        // Inflates the layout with this view as the attached parent, so the binding's root becomes
        // this FrameLayout's child.
        binding = LayoutExpandFilterMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (actionsListener != null) actionsListener.onRefresh();
        });
        cateAdapter = new CateFilterAdapter();
        sortAdapter = new SortFilterAdapter();
        // The lambda reads conditionAdapter, which is assigned by this same statement; it only
        // runs later, when a tag is selected, by which time the field is set.
        conditionAdapter = new ConditionFilterAdapter(() -> setActState(conditionAdapter.getSelSize()));
        shopAdapter = new ShopListAdapter();

        // Category and sort strips scroll horizontally; the condition and shop lists keep whatever
        // layout manager the layout defines.
        binding.recyclerView2.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView3.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Binding to the RecyclerView is required before ShopListAdapter.setNewData, which calls
        // getRecyclerView().
        cateAdapter.bindToRecyclerView(binding.recyclerView2);
        sortAdapter.bindToRecyclerView(binding.recyclerView3);
        conditionAdapter.bindToRecyclerView(binding.recyclerView4);
        shopAdapter.bindToRecyclerView(binding.recyclerView);

        binding.recyclerView.addItemDecoration(new SpaceDecoration(8, 4));

        binding.textView2.setOnClickListener(v -> {
            toggleFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.dividerView.setOnClickListener(v -> {
            toggleFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (actionsListener != null) actionsListener.onLoadMore();
            }
        }, binding.recyclerView);

        // Shop taps arrive as child clicks because ShopListAdapter.convert registers ll_shop_item;
        // the host is notified before tracking, so a tracking failure cannot block navigation.
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToShopListBean.ShopBean shopBean = shopAdapter.getItem(position);
                if (shopBean == null) return;
                if (actionsListener != null) actionsListener.onShopClicked(shopBean);
                ToShopListBean.CateBean cateBean = cateAdapter.getSelItem();
                try {
                    ToStoreService toStoreService = CommonTrackAPI.getTrackInstance().getToStoreService();
                    // Without a selected category, empty strings are sent for its id and name; a
                    // missing buried_point throws inside the try and only skips this event.
                    ToStoreShopClickTrackBean track = new ToStoreShopClickTrackBean(cateBean == null ? "" :
                            (cateBean.id + ""), cateBean == null ? "" : cateBean.name, (shopBean.shop_id + ""), shopBean.shop_name,
                            shopBean.buried_point.shop_type, position, shopBean.buried_point.distance_from_customer);
                    toStoreService.ToStoreShopClick(track);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.recyclerView2.smoothScrollToPosition(position);
                // Tapping the already-selected category only scrolls to it; selection, panel close
                // and the host callback happen only on a real change.
                if (!Objects.equals(cateAdapter.getItem(position), cateAdapter.getSelItem())) {
                    cateAdapter.setSelItem(position);
                    setFilterShown(false);
                    if (actionsListener != null) actionsListener.onCateSelected(cateAdapter.getSelItem());
                }
            }
        });
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.recyclerView3.smoothScrollToPosition(position);
                // Same rule as the category strip: re-tapping the current sort option fires no
                // callback.
                if (!Objects.equals(sortAdapter.getItem(position), sortAdapter.getSelItem())) {
                    sortAdapter.setSelItem(position);
                    setFilterShown(false);
                    if (actionsListener != null) actionsListener.onSortSelected(sortAdapter.getSelItem());
                }
            }
        });
        binding.textView.setOnClickListener(v -> {
            // Clears only the staged picks; the applied conditions survive, so closing without
            // confirming restores them.
            conditionAdapter.reset();
            setActState(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.confirmButton.setOnClickListener(v -> {
            if(actionsListener!=null){
                // getConditions also commits the staged picks as the applied ones, and this must
                // come before toggleFilter, whose hide path calls updateSel and would otherwise
                // restore the previous selection.
                actionsListener.onConditionsChanged(conditionAdapter.getConditions());
            }
            toggleFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Requires the view to be created with an Activity context; any other Context type fails
        // this cast during construction.
        ViewExposureTracker exposureTracker = new ViewExposureTracker((Activity) getContext(),this);
        exposureTracker.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onViewShow(int position) {
        ToShopListBean.ShopBean shopBean = shopAdapter.getItem(position);
        if (shopBean == null) return;
        ToShopListBean.CateBean cateBean = cateAdapter.getSelItem();
        try {
            ToStoreService toStoreService = CommonTrackAPI.getTrackInstance().getToStoreService();
            ToStoreShopExposureTrackBean track = new ToStoreShopExposureTrackBean(cateBean == null ? "" :
                    (cateBean.id + ""), cateBean == null ? "" : cateBean.name, (shopBean.shop_id + ""), shopBean.shop_name,
                    shopBean.buried_point.shop_type, position, shopBean.buried_point.distance_from_customer);
            toStoreService.ToStoreShopExposure(track);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one shop row, including a nested horizontal list of the shop's activity items.
     */
    public static class ShopListAdapter extends BaseQuickAdapter<ToShopListBean.ShopBean, BaseViewHolder> {

        public ShopListAdapter() {
            super(R.layout.item_fragment_shop_detail);
        }

        @Override
        public void setNewData(@Nullable @org.jetbrains.annotations.Nullable List<ToShopListBean.ShopBean> data) {
            super.setNewData(data);
            // Each full replacement jumps back to the top, then disables load-more when the new
            // items do not fill the screen, so a short list does not trigger paging at once.
            getRecyclerView().scrollToPosition(0);
            disableLoadMoreIfNotFullPage();
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.ShopBean item) {
            // setGone takes a visibility flag, so the tag is shown only when is_adv_shop is 1.
            helper.setGone(R.id.tv_shop_tag, item.is_adv_shop == 1);
            helper.setText(R.id.t_shop_title, item.shop_name);
            helper.setText(R.id.t_shop_content, item.shop_describe);
            helper.setText(R.id.t_shop_distance, item.shop_distance);
            helper.setText(R.id.t_shop_star, TextFormatUtils.formatOneDecimal(item.shop_score));
            helper.setText(R.id.t_shop_aver, item.shop_per_cost);

            ((AndRatingBar) helper.getView(R.id.rb_shop_star)).setRating(item.shop_score);
            helper.setGone(R.id.t_shop_no_star, item.shop_score > 0);

            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.shop_image, 100),
                    R.drawable.bg_default_main_image, helper.getView(R.id.iv_shop_logo), null);

            ImageLoader.loadImageTo(mContext, ImageLoader.getResizedImageUrl(item.shop_logo_box, 100), helper.getView(R.id.iv_shop_logo_box));

            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // Rows are recycled, so the nested list's adapter and spacing decoration are created
            // only on first bind; adding a decoration on every bind would stack the spacing.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.addItemDecoration(new SpaceDecoration(8, 4));
                recyclerView.setAdapter(new ShopListActiveAdapter(item.shop_items));
            } else {
                ((ShopListActiveAdapter) recyclerView.getAdapter()).setNewData(item.shop_items);
            }
            // Routes taps on the row container to the outer OnItemChildClickListener.
            helper.addOnClickListener(R.id.ll_shop_item);
        }
    }

    /**
     * Renders one activity item of a shop: amounts, item name and an icon sized by its icon_scale
     * ratio.
     */
    public static class ShopListActiveAdapter extends BaseQuickAdapter<ToShopListBean.ShopBean.ShopActivityBean, BaseViewHolder> {

        public ShopListActiveAdapter(@Nullable List<ToShopListBean.ShopBean.ShopActivityBean> data) {
            super(R.layout.item_shop_list_vp, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.ShopBean.ShopActivityBean item) {
            helper.setText(R.id.t_item_sale_count, item.sale_amount);
            helper.setText(R.id.t_item_sale_discount, item.discount_rate);
            helper.setText(R.id.t_item_without_amount, item.credit_amount);
            TextView tv_diff = helper.getView(R.id.t_item_without_amount);
            // setFlags replaces all paint flags, so anti-aliasing is set again next to the
            // strike-through on the credit amount.
            tv_diff.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.t_item_without_content, item.item_name);
            RoundRatioImageView ivMenuPic = helper.getView(R.id.iv_menu_pic);
            ivMenuPic.setRadioWH(item.icon_scale);
            ImageLoader.loadImageTo(mContext, item.icon_url, ivMenuPic);
        }
    }

    /**
     * Keeps two selection states per condition name: a working one (selData, selDataId) edited by
     * taps, and an applied one (lastSelData, lastSelIds) that only getConditions updates.
     * updateSel copies applied back into working, and reset empties working.
     */
    public static class ConditionFilterAdapter extends BaseQuickAdapter<ToShopListBean.ConditionBean, BaseViewHolder> {
        private ConditionChangeListener listener;

        public ConditionFilterAdapter(@NonNull ConditionChangeListener listener) {
            super(R.layout.item_shop_list_filter_sec);
            this.listener = listener;
        }

        public interface ConditionChangeListener {
            void onConditionChanged();
        }

        /**
         * Set by reset and cleared by updateSel; while set, convert does not pre-select the
         * applied tags, so the cleared panel stays blank until it is closed.
         */
        private boolean isRest;
        /**
         * Keyed by condition name; conditions sharing a name would overwrite each other's entries.
         */
        private Map<String, List<ToShopListBean.ChoiceBean>> selData = new HashMap<>();
        private Map<String, List<ToShopListBean.ChoiceBean>> lastSelData = new HashMap<>();
        private Map<String, Set<Integer>> selDataId = new HashMap<>();
        private Map<String, Set<Integer>> lastSelIds = new HashMap<>();

        /**
         * Clears both the working selection and the last applied state, so a later updateSel
         * restores nothing.
         */
        public void clear() {
            selData.clear();
            selDataId.clear();
            lastSelData.clear();
            lastSelIds.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the union of choices from all groups and, as a side effect, commits the working
         * selection as the applied one; duplicate choices collapse by ChoiceBean equality.
         */
        public Set<ToShopListBean.ChoiceBean> getConditions() {
            Set<ToShopListBean.ChoiceBean> result = new HashSet<>();
            selData.forEach((s, choiceBeans) -> result.addAll(choiceBeans));
            lastSelData.clear();
            lastSelData.putAll(selData);
            lastSelIds.clear();
            lastSelIds.putAll(selDataId);
            return result;
        }

        /**
         * Counts applied choices across all groups, e.g. {"Price": {0, 2}, "Rating": {1}} gives 3.
         */
        public int getLastSelSize() {
            int[] size = {0};
            lastSelIds.forEach((ids, cls) -> {
                size[0] += cls.size();
            });
            return size[0];
        }

        /**
         * Same count as getLastSelSize but over the working, unconfirmed selection.
         */
        public int getSelSize() {
            int[] size = {0};
            selDataId.forEach((ids, cls) -> {
                size[0] += cls.size();
            });
            return size[0];
        }

        public void reset() {
            isRest = true;
            selData.clear();
            selDataId.clear();
            notifyDataSetChanged();
        }

        public void updateSel() {
            isRest = false;
            selData.clear();
            selData.putAll(lastSelData);
            selDataId.clear();
            selDataId.putAll(lastSelIds);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.ConditionBean item) {
            helper.setText(R.id.tv_condition_name, item.name);
            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            TagAdapter<ToShopListBean.ChoiceBean> tagAdapter = new TagAdapter<ToShopListBean.ChoiceBean>(item.choice_list) {
                private int dp6 = DimenUtils.dpToPx(mContext, 6);
                // Worked example: a 1080 px wide screen at density 3 gives dp6 = 18, so minW =
                // (1080 − 180) / 4 = 225 px per tag.
                private int minW = (ScreenUtils.getScreenWidth(mContext) - (dp6 * 10)) / 4;//(屏幕宽 - (总计间距2 * 5)) / 4

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    view.setSelected(true);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    view.setSelected(false);
                }

                @Override
                public View getView(FlowLayout parent, int position, ToShopListBean.ChoiceBean o) {
                    TextView view = (TextView) View.inflate(parent.getContext(), R.layout.item_shop_list_filter_sec_tag, null);
                    view.setText(o.name);
                    FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    listParams.setMargins(dp6, dp6, dp6, dp6);
                    view.setMinWidth(minW);
                    view.setLayoutParams(listParams);
                    return view;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            // maxSelCount on the condition decides whether a group is single- or multi-choice.
            flowLayout.setMaxSelectCount(item.maxSelCount());
            flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The positions in the set index into choice_list, so they are turned into the
                    // chosen beans; an empty set stores an empty list and counts as 0.
                    selDataId.put(item.name, selectPosSet);
                    List<ToShopListBean.ChoiceBean> list = new ArrayList<>();
                    selectPosSet.stream().forEach(integer -> {
                        list.add(item.choice_list.get(integer));
                    });
                    selData.put(item.name, list);
                    listener.onConditionChanged();
                }
            });

            // Pre-selects the applied tags, not the working ones; after reset nothing is
            // pre-selected.
            if (!isRest) tagAdapter.setSelectedList(lastSelIds.get(item.name));
        }
    }

    /**
     * Horizontal sort strip that keeps exactly one highlighted option, compared by equals.
     */
    public static class SortFilterAdapter extends BaseQuickAdapter<ToShopListBean.SortBean, BaseViewHolder> {
        private ToShopListBean.SortBean mSelItem;

        public SortFilterAdapter() {
            super(R.layout.item_filter_dis);
        }

        public ToShopListBean.SortBean getSelItem() {
            return mSelItem;
        }

        @Override
        public void setNewData(@Nullable List<ToShopListBean.SortBean> data) {
            // A new non-empty list always re-selects its first option; an empty or null list keeps
            // the previous selection.
            if (data != null && data.size() > 0) mSelItem = data.get(0);
            super.setNewData(data);
        }

        public void setSelItem(ToShopListBean.SortBean mSelItem) {
            this.mSelItem = mSelItem;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.SortBean item) {
            helper.setText(R.id.tv_filter_name, item.name);
            TextView tvFilterName = helper.getView(R.id.tv_filter_name);
            // The highlight relies on SortBean.equals, so a bean built from a sort key alone
            // matches only if equality uses that key.
            tvFilterName.setSelected(item.equals(mSelItem));
            tvFilterName.setTypeface(tvFilterName.isSelected() ? boldTypeface : normalTypeface);
        }

        public void setSelItem(int position) {
            // Positions at or beyond the list size are ignored and the selection stays as it was.
            if (getData() != null && getData().size() > position)
                setSelItem(getData().get(position));
        }
    }

    /**
     * Horizontal category strip with the same single-selection rules as SortFilterAdapter.
     */
    public static class CateFilterAdapter extends BaseQuickAdapter<ToShopListBean.CateBean, BaseViewHolder> {
        private ToShopListBean.CateBean mSelItem;

        public CateFilterAdapter() {
            super(R.layout.item_filter_cate);
        }

        public ToShopListBean.CateBean getSelItem() {
            return mSelItem;
        }

        @Override
        public void setNewData(@Nullable List<ToShopListBean.CateBean> data) {
            // A new non-empty list always re-selects its first category; setData then applies any
            // preset.
            if (data != null && data.size() > 0)
                mSelItem = data.get(0);
            super.setNewData(data);
        }

        public void setSelItem(ToShopListBean.CateBean mSelItem) {
            this.mSelItem = mSelItem;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.CateBean item) {
            helper.setText(R.id.tv_cate_name, item.name);
            TextView tvFilterName = helper.getView(R.id.tv_cate_name);
            // A CateBean built from an id alone, as setData does, is highlighted only if
            // CateBean.equals compares by id.
            tvFilterName.setSelected(item.equals(mSelItem));
            tvFilterName.setTypeface(tvFilterName.isSelected() ? boldTypeface : normalTypeface);
        }

        public void setSelItem(int position) {
            // Positions at or beyond the list size leave the selection unchanged.
            if (getData() != null && getData().size() > position)
                setSelItem(getData().get(position));
        }
    }

    /**
     * Host callbacks; category and sort fire only on a real change, conditions only on confirm,
     * and refresh and load-more when the list asks for data.
     */
    public interface ExpandFilterMenuListener {

        void onCateSelected(ToShopListBean.CateBean cateBean);

        void onSortSelected(ToShopListBean.SortBean sortBean);

        void onConditionsChanged(Set<ToShopListBean.ChoiceBean> result);

        void onShopClicked(ToShopListBean.ShopBean shopBean);

        void onRefresh();

        void onLoadMore();
    }
}
