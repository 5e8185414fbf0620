/*
 * Shows a shop list under a filter bar whose tag opens or closes a panel of category, sort and
 * multi-choice condition filters, and reports user actions through ActionsListener. setInitFilter
 * and then setData fill the filters and the first shop page, and setShopPage replaces or appends
 * later pages. The expanded state is the visibility of dividerView, and every change goes through
 * applyExpanded, which also throws away unconfirmed condition edits on collapse. A category or
 * sort tap takes effect at once and collapses the panel. Condition taps stay pending in
 * ConditionFilterAdapter until the confirm button commits them. Shop clicks and shop rows coming
 * into view are also sent as tracking events tagged with the selected category.
 */
package com.ralleria.toshop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralleria.customer.databinding.LayoutExpandFilterMenuV2Binding;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.CenterLayoutManager;
import com.ralleria.toshop.model.ToShopListBean;
import com.ralleria.toshop.widget.decoration.SpaceDecoration;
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

/**
 * Implements ExposureListener so that the tracker attached in initView calls onViewShow with the
 * adapter position of each shop row that becomes visible.
 */
public class ExpandFilterMenuLayoutV2 extends FrameLayout implements ViewExposureTracker.ExposureListener {
    private ActionsListener actionsListener;
    private ConditionFilterAdapter conditionFilterAdapter;
    private CateFilterAdapter cateFilterAdapter;
    private SortFilterAdapter sortFilterAdapter;
    private ShopListAdapter shopListAdapter;
    private LayoutExpandFilterMenuV2Binding binding;
    /**
     * These typefaces are shared by every instance and by the static adapters below. Bold marks
     * the selected category or sort item and the active filter tag.
     */
    private static Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    private static Typeface normalTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    private void setActState(int count) {
    }

    /**
     * Styles the filter tag from a count of chosen conditions. Any count above zero gives bold and
     * checked, and zero gives normal and unchecked. For example, two confirmed choices make the
     * tag bold.
     */
    private void setTagChecked(int count) {
        if (count > 0) {
            binding.emptyGoneTextView.setTypeface(ExpandFilterMenuLayoutV2.boldTypeface);
            binding.emptyGoneTextView.setChecked(true);
        } else {
            binding.emptyGoneTextView.setTypeface(normalTypeface);
            binding.emptyGoneTextView.setChecked(false);
        }
    }


    private void initView(Context mContext) {
        // The binding is inflated with this view as parent and attached to it, so every child
        // referenced below lives inside this layout.
        binding = LayoutExpandFilterMenuV2Binding.inflate(LayoutInflater.from(getContext()), this, true);

        cateFilterAdapter = new CateFilterAdapter();
        sortFilterAdapter = new SortFilterAdapter();
        conditionFilterAdapter = new ConditionFilterAdapter(() -> setActState(conditionFilterAdapter.getSelSize()));
        shopListAdapter = new ShopListAdapter();

        binding.recyclerView2.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView3.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cateFilterAdapter.bindToRecyclerView(binding.recyclerView2);
        sortFilterAdapter.bindToRecyclerView(binding.recyclerView3);
        conditionFilterAdapter.bindToRecyclerView(binding.recyclerView4);
        shopListAdapter.bindToRecyclerView(binding.recyclerView);
        binding.recyclerView.addItemDecoration(new SpaceDecoration(8, 4));

        // onFilterClose fires on every tag tap, before the toggle, whether the tap opens or closes
        // the panel.
        binding.emptyGoneTextView.setOnClickListener((v) -> {
            if (actionsListener != null) {
                actionsListener.onFilterClose();
            }
            toggleExpanded();
        });
        // dividerView is visible only while expanded, and a hidden view receives no taps, so a tap
        // here always collapses the panel.
        binding.dividerView.setOnClickListener((v) -> toggleExpanded());
        // The shop list's load-more trigger is tied to recyclerView. Each request is forwarded,
        // and the next page comes back through setShopPage.
        shopListAdapter.setOnLoadMoreListener(() -> {
            if (actionsListener != null) {
                actionsListener.onLoadMore();
            }
        }, binding.recyclerView);

        // The listener is notified before tracking runs. A tracking failure, including a null
        // buried_point, is caught and printed, so it cannot stop the click from being delivered.
        shopListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ToShopListBean.ShopBean item = shopListAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (actionsListener != null) {
                actionsListener.onShopClick(item);
            }

            // The category is read when the click happens. With no category selected, empty
            // strings are sent for its id and name.
            ToShopListBean.CateBean cate = cateFilterAdapter.getSelItem();
            /*--------商家点击的指标埋点上报-START-------*/
            try {
                ToStoreService trackService = CommonTrackAPI.getTrackInstance().getToStoreService();
                ToStoreShopClickTrackBean trackBean = new ToStoreShopClickTrackBean(cate == null ? "" : cate.id + "", cate == null ? "" : cate.name,
                        item.shop_id + "", item.shop_name, item.buried_point.shop_type, position, item.buried_point.distance_from_customer);
                trackService.ToStoreShopClick(trackBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*--------商家点击的指标埋点上报-END-------*/

        });
        // The strip scrolls to the tapped item even when the tap ends up ignored.
        cateFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.recyclerView2.smoothScrollToPosition(position);
            ToShopListBean.CateBean item = cateFilterAdapter.getItem(position);
            // Tapping the already selected category does nothing more, so the listener is not
            // called again for an unchanged choice.
            if (Objects.equals(item, cateFilterAdapter.getSelItem())) {
                return;
            }
            cateFilterAdapter.setSelItem(position);
            // Selecting a category collapses the panel with animation. Because collapsing runs
            // applyExpanded, any unconfirmed condition edits are discarded too.
            setExpanded(false);
            if (actionsListener != null) {
                actionsListener.onCateSelected(cateFilterAdapter.getSelItem());
            }
        });
        // Works the same way as the category strip: a repeated tap is ignored, and a new choice
        // collapses the panel and then notifies the listener.
        sortFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.recyclerView3.smoothScrollToPosition(position);
            ToShopListBean.SortBean item = sortFilterAdapter.getItem(position);
            if (Objects.equals(item, sortFilterAdapter.mSelItem)) {
                return;
            }
            sortFilterAdapter.setSelItem(position);
            setExpanded(false);
            if (actionsListener != null) {
                actionsListener.onSortSelected(sortFilterAdapter.getSelItem());
            }
        });
        // Reset clears only the pending choices. The confirmed set stays until confirm is tapped,
        // or is restored if the panel closes first.
        binding.textView2.setOnClickListener((v) -> {
            conditionFilterAdapter.reset();
            setActState(0);
        });
        // Confirm commits the pending choices through getConditions, which hands their union to
        // the listener, and then collapses the panel.
        binding.textView.setOnClickListener((v) -> {
            if (actionsListener != null) {
                actionsListener.onConditionsConfirmed(conditionFilterAdapter.getConditions());
            }
            toggleExpanded();
        });
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a ClassCastException is thrown here.
        ViewExposureTracker tracker = new ViewExposureTracker((Activity) getContext(), this);
        tracker.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Page handling: a refresh replaces the list; otherwise a page's shops are appended, and a page
     * with hasNext false, or one with no shops, ends load-more. The empty/content state changes
     * only on refresh, so an empty later page keeps the existing rows shown.
     */
    public void setShopPage(@NonNull ToShopListBean.LiveShopBean page) {
        if (page.isRefresh) {
            shopListAdapter.setNewData(page.shops);
        } else if (!page.hasNext) {
            if (page.shops != null && page.shops.size() > 0) {
                shopListAdapter.addData(page.shops);
            }
            shopListAdapter.loadMoreEnd(true);
        } else {
            if (page.shops == null || page.shops.size() == 0) {
                shopListAdapter.loadMoreEnd(true);
            } else {
                shopListAdapter.loadMoreComplete();
                shopListAdapter.addData(page.shops);
            }
        }
        if (page.isRefresh) {
            if (page.shops == null || page.shops.isEmpty()) {
                binding.stateLayout.showEmpty(getResources().getString(R.string.hint_nothing));
            } else {
                binding.stateLayout.showContent();
            }
        }
    }

    /**
     * dividerView visibility is the single record of the expanded state. applyExpanded sets it
     * together with frameLayout.
     */
    public boolean isFilterExpanded() {
        return binding.dividerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onViewShow(int position) {//商家曝光的指标埋点上报
        ToShopListBean.ShopBean item = shopListAdapter.getItem(position);
        if (item == null) {
            return;
        }

        ToShopListBean.CateBean cate = cateFilterAdapter.getSelItem();
        /*--------商家曝光的指标埋点上报-START-------*/
        try {
            ToStoreService trackService = CommonTrackAPI.getTrackInstance().getToStoreService();
            ToStoreShopExposureTrackBean trackBean = new ToStoreShopExposureTrackBean(cate == null ? "" : cate.id + "", cate == null ? "" : cate.name,
                    item.shop_id + "", item.shop_name, item.buried_point.shop_type, position, item.buried_point.distance_from_customer);
            trackService.ToStoreShopExposure(trackBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*--------商家曝光的指标埋点上报-END-------*/
    }

    /**
     * Callbacks fire only while a listener is set. Every call site checks for null, so events
     * raised without a listener are dropped.
     */
    public interface ActionsListener {
        void onFilterClose();

        void onCateSelected(ToShopListBean.CateBean item);

        void onSortSelected(ToShopListBean.SortBean sel);

        void onExpandChanged(boolean isExpand);

        void onShopClick(ToShopListBean.ShopBean item);

        void onLoadMore();

        /**
         * Receives the union of chosen options across all conditions. Choices that are equal
         * collapse into one entry of the set.
         */
        void onConditionsConfirmed(Set<ToShopListBean.ChoiceBean> sel);
    }

    /**
     * Clears pending and confirmed conditions and collapses the panel without animation.
     * applyExpanded returns early if the panel is already closed, so the tag is restyled
     * explicitly afterwards. The count is 0 by then, so the tag becomes normal and unchecked.
     */
    public void resetFilters() {
        conditionFilterAdapter.clear();
        applyExpanded(false, false);
        setTagChecked(conditionFilterAdapter.getLastSelSize());
    }

    /**
     * Every expand or collapse triggered by the user animates. Only resetFilters skips the
     * animation.
     */
    public void setExpanded(boolean expanded) {
        applyExpanded(expanded, true);
    }

    public void setActionsListener(ActionsListener listener) {
        actionsListener = listener;
    }

    /**
     * Single-choice category strip. The selection is held as an item rather than a position, and a
     * row is highlighted when equals matches it.
     */
    public static class CateFilterAdapter extends BaseQuickAdapter<ToShopListBean.CateBean, BaseViewHolder> {
        public CateFilterAdapter() {
            super(R.layout.item_filter_cate);
        }

        private ToShopListBean.CateBean mSelItem;

        public ToShopListBean.CateBean getSelItem() {
            return mSelItem;
        }

        @Override
        public void setNewData(@Nullable List<ToShopListBean.CateBean> data) {
            if (data != null && data.size() > 0) {
                mSelItem = data.get(0);
            }
            super.setNewData(data);
            if (getRecyclerView() != null) {
                getRecyclerView().scrollToPosition(0);
            }
        }

        /**
         * Rebinds every row so that the old highlight is cleared and the new one is drawn. The
         * listener is not notified from here.
         */
        public void setSelItem(ToShopListBean.CateBean mSelItem) {
            this.mSelItem = mSelItem;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ToShopListBean.CateBean item) {
            baseViewHolder.setText(R.id.text, item.name);
            TextView textView = baseViewHolder.getView(R.id.text);
            textView.setSelected(item.equals(mSelItem));
            textView.setTypeface(textView.isSelected() ? boldTypeface : normalTypeface);
        }

        /**
         * Positions at or beyond the list size are ignored, and the selection stays as it was.
         */
        public void setSelItem(int pos) {
            if (getData() != null && getData().size() > pos) {
                setSelItem(getData().get(pos));
            }
        }
    }

    /**
     * Sort strip that works the same way as CateFilterAdapter, with the first item as default
     * selection and equals-based highlighting.
     */
    public static class SortFilterAdapter extends BaseQuickAdapter<ToShopListBean.SortBean, BaseViewHolder> {
        public SortFilterAdapter() {
            super(R.layout.item_filter_sort);
        }

        private ToShopListBean.SortBean mSelItem;

        public ToShopListBean.SortBean getSelItem() {
            return mSelItem;
        }

        @Override
        public void setNewData(@Nullable List<ToShopListBean.SortBean> data) {
            if (data != null && data.size() > 0) {
                mSelItem = data.get(0);
            }
            super.setNewData(data);
            if (getRecyclerView() != null) {
                getRecyclerView().scrollToPosition(0);
            }
        }

        public void setSelItem(ToShopListBean.SortBean mSelItem) {
            this.mSelItem = mSelItem;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ToShopListBean.SortBean item) {
            baseViewHolder.setText(R.id.textView, item.name);
            TextView textView = baseViewHolder.getView(R.id.textView);
            textView.setSelected(item.equals(mSelItem));
            textView.setTypeface(textView.isSelected() ? boldTypeface : normalTypeface);

        }

        public void setSelItem(int pos) {
            if (getData() != null && getData().size() > pos) {
                setSelItem(getData().get(pos));
            }
        }
    }


    /**
     * Holds two copies of the multi-choice state: pending edits made while the panel is open, and
     * the last confirmed snapshot. Both are keyed by condition name, so two conditions with the
     * same name share one entry.
     */
    public static class ConditionFilterAdapter extends BaseQuickAdapter<ToShopListBean.ConditionBean, BaseViewHolder> {

        public ConditionFilterAdapter(@NonNull SelectionListener listener) {
            super(R.layout.item_filter_condition);
            this.listener = listener;
        }

        /**
         * Set by reset and cleared by updateSel. While it is true, convert leaves rows empty
         * instead of pre-selecting the confirmed positions.
         */
        private boolean isRest;
        private final SelectionListener listener;
        /**
         * Pending choices per condition, filled from chip selections in convert.
         */
        private final Map<String, List<ToShopListBean.ChoiceBean>> selData = new HashMap<>();
        /**
         * Confirmed choices, copied from selData by getConditions.
         */
        private final Map<String, List<ToShopListBean.ChoiceBean>> lastSelData = new HashMap<>();
        /**
         * Pending chip positions per condition. getSelSize counts these.
         */
        private final Map<String, Set<Integer>> selDataId = new HashMap<>();
        /**
         * Confirmed chip positions. They drive the tag styling and pre-select chips on rebind.
         */
        private final Map<String, Set<Integer>> lastSelIds = new HashMap<>();


        /**
         * Clears pending and confirmed selections, so updateSel has no earlier choices to copy
         * back into selData.
         */
        public void clear() {
            selData.clear();
            selDataId.clear();
            lastSelData.clear();
            lastSelIds.clear();
            notifyDataSetChanged();
        }

        /**
         * Has a side effect: besides returning the union of pending choices, it makes the pending
         * state the confirmed one. The maps are copied, but the lists and sets inside them are
         * shared references.
         */
        public Set<ToShopListBean.ChoiceBean> getConditions() {
            Set<ToShopListBean.ChoiceBean> sel = new HashSet<>();
            selData.forEach((key, value) -> sel.addAll(value));
            lastSelData.clear();
            lastSelData.putAll(selData);
            lastSelIds.clear();
            lastSelIds.putAll(selDataId);
            return sel;
        }

        /**
         * Counts confirmed positions across all conditions. A one-element array lets the lambda
         * add to the total. For example, {"A":{0,2},"B":{1}} gives 3.
         */
        public int getLastSelSize() {
            int[] sel = new int[]{0};
            lastSelIds.forEach((key, value) -> sel[0] += value.size());
            return sel[0];
        }

        /**
         * Counts pending positions in the same way as getLastSelSize.
         */
        public int getSelSize() {
            int[] sel = new int[]{0};
            selDataId.forEach((key, value) -> sel[0] += value.size());
            return sel[0];
        }

        /**
         * Clears only the pending maps. The confirmed snapshot stays, so updateSel can restore it
         * if the panel closes without confirm.
         */
        public void reset() {
            isRest = true;
            selData.clear();
            selDataId.clear();
            notifyDataSetChanged();
        }

        /**
         * New conditions invalidate old positions, so the ids and the confirmed choices are
         * cleared.
         */
        @Override
        public void setNewData(@Nullable List<ToShopListBean.ConditionBean> data) {
            selData.clear();
            selDataId.clear();
            lastSelData.clear();
            lastSelIds.clear();
            super.setNewData(data);
        }

        /**
         * Replaces pending edits with the confirmed snapshot and clears the reset flag.
         * applyExpanded calls this on every collapse.
         */
        public void updateSel() {
            isRest = false;
            selData.clear();
            selData.putAll(lastSelData);
            selDataId.clear();
            selDataId.putAll(lastSelIds);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ToShopListBean.ConditionBean item) {
            baseViewHolder.setText(R.id.title, item.name);
            // A new TagAdapter is built on each bind, so chip views and their selection are
            // recreated from the data below.
            TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tag_flow2);
            tagFlowLayout.setAdapter(new TagAdapter<ToShopListBean.ChoiceBean>(item.choice_list) {
                private final int dp6 = DimenUtils.dpToPx(mContext, 6.0F);
                // With four chips in a row, each with 6dp margins on both sides, the row takes
                // 4*minW + 8*dp6, which equals the screen width minus 2*dp6. Example: a 1080px
                // screen at 3x density gives dp6=18 and minW=(1080-180)/4=225px.
                private final int minW = (ScreenUtils.getScreenWidth(mContext) - 10 * dp6) / 4;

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
                    TextView view = (TextView) View.inflate(parent.getContext(), R.layout.item_filter_condition_text, null);
                    view.setText(o.name);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(dp6, dp6, dp6, dp6);
                    view.setMinWidth(minW);
                    view.setLayoutParams(params);
                    return view;
                }
            });
            // The flow layout enforces the limit from maxSelCount when chips are tapped.
            tagFlowLayout.setMaxSelectCount(item.maxSelCount());
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Each change stores the full position set for the condition and rebuilds its
                    // choice list by position, so the two maps stay in step.
                    selDataId.put(item.name, selectPosSet);
                    List<ToShopListBean.ChoiceBean> sel = new ArrayList<>();
                    selectPosSet.stream().forEach((id) -> sel.add(item.choice_list.get(id)));
                    selData.put(item.name, sel);
                    listener.onSelectionChanged();
                }
            });
            // Restores the confirmed positions, not the pending ones. After reset, rows stay empty
            // until updateSel clears the flag.
            if (!isRest) {
                tagFlowLayout.getAdapter().setSelectedList(lastSelIds.get(item.name));
            }
        }

        public interface SelectionListener {
            void onSelectionChanged();
        }

    }

    /**
     * Shop rows. setNewData also handles scrolling and load-more for refreshes.
     */
    public static class ShopListAdapter extends BaseQuickAdapter<ToShopListBean.ShopBean, BaseViewHolder> {

        public ShopListAdapter() {
            super(R.layout.item_shop_list_item);
        }

        @Override
        public void setNewData(@Nullable @org.jetbrains.annotations.Nullable List<ToShopListBean.ShopBean> data) {
            super.setNewData(data);
            // The adapter must already be bound to a RecyclerView, as it is in initView, or
            // getRecyclerView() returns nothing to scroll.
            getRecyclerView().scrollToPosition(0);
            // Turns off load-more when the new rows do not fill the list, so a short first page
            // does not trigger another load.
            disableLoadMoreIfNotFullPage();
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.ShopBean item) {
            // setGone shows the view when its flag is true: the ad badge for is_adv_shop == 1, and
            // the no-rating label for a score of 0 or below.
            helper.setGone(R.id.tvAdShop, item.is_adv_shop == 1);
            helper.setText(R.id.shopNameTv, item.shop_name);
            helper.setText(R.id.tvDist, item.shop_describe);
            helper.setText(R.id.shopDistTv, item.shop_distance);
            helper.setText(R.id.tvPoint, TextFormatUtils.formatOneDecimal(item.shop_score));
            helper.setText(R.id.tvMinOrder, item.shop_per_cost);
            ((AndRatingBar) helper.getView(R.id.ratingBar)).setRating(item.shop_score);
            helper.setGone(R.id.tvShopNoRating, item.shop_score <= 0);
            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.shop_image, 100), R.drawable.main_picture_mr_two, helper.getView(R.id.shopBgIv), null);
            ImageLoader.loadImageTo(mContext, ImageLoader.getResizedImageUrl(item.shop_logo_box, 100), helper.getView(R.id.shopLogoBgIv));
            // The nested strip gets its adapter and decoration only once per view holder. Later
            // binds swap in the data, so recycled rows do not stack extra decorations.
            RecyclerView rv = helper.getView(R.id.recyclerView);
            if (rv.getAdapter() == null) {
                rv.setHasFixedSize(true);
                rv.addItemDecoration(new SpaceDecoration(8, 4));
                rv.setAdapter(new ShopListActiveAdapter(item.shop_items));
            } else {
                ((ShopListActiveAdapter) rv.getAdapter()).setNewData(item.shop_items);
            }
            // Registers item_view for child clicks, which reach the shop-click handler in
            // initView.
            helper.addOnClickListener(R.id.item_view);
        }
    }

    /**
     * Offer cards inside a shop row, built once per holder by ShopListAdapter.
     */
    public static class ShopListActiveAdapter extends BaseQuickAdapter<ToShopListBean.ShopBean.ShopActivityBean, BaseViewHolder> {

        public ShopListActiveAdapter(@Nullable List<ToShopListBean.ShopBean.ShopActivityBean> data) {
            super(R.layout.item_shop_list_item_active, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToShopListBean.ShopBean.ShopActivityBean item) {
            helper.setText(R.id.originPriceTv, item.sale_amount);
            helper.setText(R.id.discountTv, item.discount_rate);
            helper.setText(R.id.cutPriceTv, item.credit_amount);
            ((TextView) helper.getView(R.id.cutPriceTv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.goodsNameTv, item.item_name);
            RoundRatioImageView iv = helper.getView(R.id.goodsIv);
            // icon_scale sets the image's shape before it loads, which keeps each card's
            // proportions.
            iv.setRadioWH(item.icon_scale);
            ImageLoader.loadImageTo(mContext, item.icon_url, iv);
        }
    }

    /**
     * The single place where expanded state changes. The tag, the panel, the divider and the
     * listener all follow from it.
     */
    public void applyExpanded(boolean expanded, boolean hasAnim) {
        // A call that does not change the state returns here, so onExpandChanged fires only on a
        // real change.
        if (isFilterExpanded() == expanded) {
            return;
        }
        if (expanded) {
            // When open, the tag is always bold, checked and selected, whatever the number of
            // chosen conditions.
            binding.emptyGoneTextView.setTypeface(ExpandFilterMenuLayoutV2.boldTypeface);
            binding.emptyGoneTextView.setChecked(true);
            binding.emptyGoneTextView.setSelected(true);
            binding.frameLayout.setVisibility(VISIBLE);
            binding.dividerView.setVisibility(VISIBLE);
            if (hasAnim) {
                binding.frameLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.expand_menu_show));
                binding.dividerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.expand_menu_show_delay));
            }
        } else {
            // When closed, the tag reflects only confirmed conditions, because pending edits are
            // discarded just after.
            setTagChecked(conditionFilterAdapter.getLastSelSize());
            binding.emptyGoneTextView.setSelected(false);
            binding.frameLayout.setVisibility(GONE);
            binding.dividerView.setVisibility(GONE);
            if (hasAnim) {
                binding.frameLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.expand_menu_hide));
                binding.dividerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.expand_menu_hide_delay));
            }
            // Collapsing without confirm restores the last confirmed choices. After confirm,
            // getConditions has already made both copies equal.
            conditionFilterAdapter.updateSel();
        }
        if (actionsListener != null) {
            actionsListener.onExpandChanged(expanded);
        }
    }

    /**
     * Each filter strip is shown only when its list is non-empty. An empty or missing list hides
     * the strip and leaves its adapter unchanged.
     */
    public void setData(@NonNull ToShopListBean pageData) {
        ToShopListBean.FiltersBean filters = pageData.filters;
        if (filters != null && filters.cate_list != null && filters.cate_list.size() > 0) {
            cateFilterAdapter.setNewData(pageData.filters.cate_list);
            // setNewData has already selected the first category, and a String cate_id from
            // setInitFilter overrides it. A non-numeric string makes parseInt throw, and a value
            // of any other type is ignored. The listener is not notified of this initial choice.
            Object cate_val = initFilter.get("cate_id");
            if (cate_val instanceof String) {
                cateFilterAdapter.setSelItem(new ToShopListBean.CateBean(Integer.parseInt((String) cate_val)));
            }
            binding.recyclerView2.setVisibility(VISIBLE);
        } else {
            binding.recyclerView2.setVisibility(GONE);
        }
        filters = pageData.filters;
        if (filters != null && filters.sort_list != null && filters.sort_list.size() > 0) {
            sortFilterAdapter.setNewData(pageData.filters.sort_list);
            // A String sort_key likewise overrides the default first sort, and the listener is not
            // called.
            Object sort_val = initFilter.get("sort_key");
            if (sort_val instanceof String) {
                sortFilterAdapter.setSelItem(new ToShopListBean.SortBean((String) sort_val));
            }
            binding.recyclerView3.setVisibility(VISIBLE);
        } else {
            binding.recyclerView3.setVisibility(GONE);
        }
        filters = pageData.filters;
        if (filters != null && filters.condition_list != null && filters.condition_list.size() > 0) {
            // New conditions clear both pending and confirmed choices.
            conditionFilterAdapter.setNewData(pageData.filters.condition_list);
            binding.frameLayout2.setVisibility(VISIBLE);
        } else {
            binding.frameLayout2.setVisibility(GONE);
        }
        // Always replaces the shop list and sets the empty or content state, just as a refreshed
        // page does in setShopPage.
        shopListAdapter.setNewData(pageData.shops);

        if (pageData.shops == null || pageData.shops.isEmpty()) {
            binding.stateLayout.showEmpty(getResources().getString(R.string.hint_nothing));
        } else {
            binding.stateLayout.showContent();
        }
    }

    /**
     * Initial selections read only by setData, so they take effect only if set before it is
     * called.
     */
    private Map<String, Object> initFilter = new HashMap<>();

    /**
     * Copies the entries into this view's own map, so later changes to the caller's map have no
     * effect. A null map throws.
     */
    public void setInitFilter(Map<String, Object> initFilter) {
        this.initFilter.clear();
        this.initFilter.putAll(initFilter);
    }

    /**
     * Switches between open and closed through setExpanded, with animation.
     */
    public void toggleExpanded() {
        setExpanded(!isFilterExpanded());
    }

    /**
     * Every constructor runs initView, so the binding, adapters and listeners exist once
     * construction ends.
     */
    public ExpandFilterMenuLayoutV2(@NonNull Context context) {
        super(context);
        initView(context);

    }

    public ExpandFilterMenuLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpandFilterMenuLayoutV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
