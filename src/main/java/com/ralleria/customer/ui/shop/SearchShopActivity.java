/*
 * Screen for searching shops by keyword, with hot keywords and past searches shown as tag lists
 * and results in a paged list. Typed text goes through a debouncer, whose result triggers the
 * refresh layout's auto-refresh; the refresh listener asks the presenter for page 1, and load-more
 * asks for page + 1. The presenter calls back into this view to replace or append results, report
 * failures, fill the tag lists and set the hint. The searchType field records whether the next
 * search came from typing, a hot tag or a history tag. An exposure tracker reports each visible
 * result row to analytics.
 */
package com.ralleria.customer.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.common.AppConstants;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.model.shop.SearchShopV2;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.storage.SearchHistoryStore;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.shop.adapter.SearchShopAdapterV2;
import com.ralleria.customer.ui.shop.presenter.SearchActions;
import com.ralleria.customer.ui.shop.presenter.SearchShopPresenter;
import com.ralleria.customer.ui.shop.presenter.SearchShopView;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.DebouncedCallback;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdata.Analytics;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view, since the presenter is created with this activity in
 * initViews, and as the exposure tracker's listener.
 */
@Deprecated
public class SearchShopActivity extends BaseActivity implements SearchShopView, ViewExposureTracker.ExposureListener {

    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_list)
    RecyclerView mSearchList;
    @BindView(R.id.history_flow_layout)
    TagFlowLayout mHistoryList;
    @BindView(R.id.hot_flow_layout)
    TagFlowLayout mHotList;
    @BindView(R.id.hot_title)
    TextView mHotTitle;
    @BindView(R.id.history_title)
    RelativeLayout mHistoryTitle;
    @BindView(R.id.search_key_layout)
    ScrollView mSearchKeyLayout;

    /**
     * Last page loaded. showShops and the debounced search set it to 1, appendShops increments it,
     * and load-more requests page + 1. Example: after the first results page is 1, the first
     * load-more asks for 2, and when that page arrives page becomes 2.
     */
    int page = 1;
    SearchShopAdapterV2 adapter;
    LayoutInflater inflater;
    SearchActions presenter;
    DebouncedCallback debouncer;
    ViewExposureTracker exposureTracker;

    /**
     * Search origin sent with the next refresh. Hot and history taps set it before they write
     * their keyword into the box. afterTextChanged only schedules the debouncer while this equals
     * the input type, so that text change does not start a second, debounced search.
     */
    private int searchType = Analytics.SEARCH_TYPE_INPUT;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initExtras(Bundle extras) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //全局修改沉浸模式
        StatusBarUtil.setColor(this, getColor(R.color.white), 0);
        presenter = new SearchShopPresenter(this, this);
        inflater = LayoutInflater.from(this);

        Looper looper = getMainLooper();
        debouncer = new DebouncedCallback(looper);
        debouncer.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String key) {
                // An empty keyword hides the list and clears the results instead of searching.
                if (TextUtils.isEmpty(key)) {
                    mSearchList.setVisibility(View.GONE);
                    adapter.setNewData(null);
                } else {
                    Analytics.trackSearch(mSearchText.getText().toString(), Analytics.SOURCE_KEYWORD, 0, "", "", "", "", "");
                    // Resets paging before the refresh, so follow-up pages count from this new
                    // result set.
                    page = 1;
                    searchType = Analytics.SEARCH_TYPE_INPUT;
                    // autoRefresh shows the refresh header and fires the OnRefreshListener set
                    // below, which makes the actual request.
                    refreshLayout.autoRefresh();
                }
            }
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces is scheduled as an empty keyword.
                String keyword = mSearchText.getText().toString().trim();
                if (searchType == Analytics.SEARCH_TYPE_INPUT) {
                    debouncer.schedule(keyword);
                }
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setHeaderInsetStart(-4);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always requests page 1 with the box text and the current search type.
                // It then resets the type so later typed searches count as input again.
                presenter.searchShops(mSearchText.getText().toString(), 1, searchType);
                searchType = Analytics.SEARCH_TYPE_INPUT;
            }
        });
        adapter = new SearchShopAdapterV2(null);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayout.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);
        divider.setDrawable(dividerDrawable);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSearchList.setLayoutManager(layoutManager);
        // Row spacing and separator painting come from SectionDividerDecoration.
        mSearchList.addItemDecoration(new SectionDividerDecoration());
        mSearchList.setAdapter(adapter);
        adapter.bindToRecyclerView(mSearchList);
        adapter.setEmptyView(R.layout.view_empty_search);
        // Load-more stays off while the first page does not fill the list.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Follow-up pages pass -1 as the search type and leave page unchanged. appendShops
                // advances page only when the page arrives, so a failed load asks for the same
                // page number again.
                presenter.searchShops(mSearchText.getText().toString(), page + 1, -1);
            }
        }, mSearchList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click position beyond the end of the current data.
                if (SearchShopActivity.this.adapter.getData().size() <= position) {
                    return;
                }
                // Shop rows open the shop by its id. Item rows open shop detail with the item's
                // shop id and item id.
                if (SearchShopActivity.this.adapter.getData().get(position) instanceof SearchShopV2) {
                    presenter.openShopByKeyword(((SearchShopV2) SearchShopActivity.this.adapter.getData().get(position)).id, position, Analytics.SOURCE_SHOP);
                } else if (SearchShopActivity.this.adapter.getData().get(position) instanceof SearchShopV2.ItemBean) {
                    ShopV2.ItemsBean dish = ((SearchShopV2.ItemBean) SearchShopActivity.this.adapter.getData().get(position));
                    presenter.openShopDetail(dish.shop_id, dish.id, position, dish.name);
                }

            }
        });

        // The tracker calls onViewShow with a row position as rows appear in the list.
        exposureTracker = new ViewExposureTracker(this, this::onViewShow);
        exposureTracker.attachToRecyclerView(mSearchList);

        mSearchText.requestFocus();
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //修改回车键功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key flushes the debouncer and refreshes at once. Returning true
                    // marks the action handled; other actions return false and are left to the
                    // default handling.
                    debouncer.flush();
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // Starts the presenter's initial load and then prefills any keyword passed in the intent.
        // Setting that text fires the text watcher, which schedules a search because searchType
        // starts as the input type.
        presenter.loadInitialData();
        String keyword = getIntent().getStringExtra(AppConstants.EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            mSearchText.setText(keyword);
            // Puts the cursor at the end of the prefilled keyword.
            mSearchText.setSelection(keyword.length());
        }
    }

    @Override
    public void appendShops(ArrayList<? extends MultiItemEntity> data, boolean hasMore) {
        // Advances the page counter only once a follow-up page has arrived.
        page++;
        adapter.addData(data);
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // loadMoreEnd(true) stops paging and hides the load-more footer.
            adapter.loadMoreEnd(true);
        }
        // Expands all expandable entries so their sub-items appear as rows. Both showShops and
        // appendShops do this after every data change.
        adapter.expandAll();
    }

    @Override
    public void showHotKeys(List<SearchKey> searchKeys) {
        // The hot title appears once hot keys arrive, even if the list is empty.
        mHotTitle.setVisibility(View.VISIBLE);
        mHotList.setAdapter(new TagAdapter<SearchKey>(searchKeys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey s) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_search_history, mHotList, false);
                textView.setText(s.getValue());
                return textView;
            }
        });
        mHotList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A missing or zero shop id means the tag is a plain keyword, which is written
                // into the box and searched with the hot type. Otherwise the tag points to one
                // shop, which is opened directly after the current box text is saved to history.
                if (searchKeys.get(position).getShop_id() == null || searchKeys.get(position).getShop_id() == 0) {
                    Analytics.trackSearch(searchKeys.get(position).getValue(), Analytics.SOURCE_HOT, position, "", "", "", "", "");
                    searchType = Analytics.SEARCH_TYPE_HOT;
                    mSearchText.setText(searchKeys.get(position).getValue());
                    mSearchText.setSelection(searchKeys.get(position).getValue().length());
                    refreshLayout.autoRefresh();
                } else {
                    String userId = DateUtils.now();
                    SearchHistoryStore.saveHistory(mSearchText.getText().toString().trim(), userId);
                    presenter.openShopByKeyword(searchKeys.get(position).getShop_id(), position, Analytics.SOURCE_HOT);
                }
                return true;
            }
        });
    }

    @Override
    public void setHint(String value) {
        mSearchText.setHint(value);
    }

    @Override
    public void showShops(ArrayList<? extends MultiItemEntity> data, boolean hasMore) {
        // Ends the refresh spinner, shows the list and replaces all rows with a fresh first page,
        // so the page counter restarts at 1.
        refreshLayout.finishRefresh();
        mSearchList.setVisibility(View.VISIBLE);
        page = 1;
        adapter.setNewData((List<MultiItemEntity>) data);
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        adapter.expandAll();
    }

    @Override
    public void showLoadError() {
        // Ends both the refresh spinner and the load-more footer, because the failed request may
        // have been either kind.
        refreshLayout.finishRefresh();
        adapter.loadMoreFail();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showHistory(List<SearchHistory> searchHistories) {
        // The history title is hidden for a null or empty list.
        if (searchHistories != null && !searchHistories.isEmpty()) {
            mHistoryTitle.setVisibility(View.VISIBLE);
        } else {
            mHistoryTitle.setVisibility(View.GONE);
        }
        mHistoryList.setAdapter(new TagAdapter<SearchHistory>(searchHistories) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_search_history, mHistoryList, false);
                textView.setText(searchHistory.getKeyword());
                return textView;
            }
        });
        mHistoryList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchType = Analytics.SEARCH_TYPE_HISTORY;
                mSearchText.setText(searchHistories.get(position).getKeyword());
                mSearchText.setSelection(searchHistories.get(position).getKeyword().length());
                refreshLayout.autoRefresh();
                // The analytics call reads the box after setText, so it reports the tapped history
                // keyword.
                Analytics.trackSearch(mSearchText.getText().toString(), Analytics.SOURCE_KEYWORD, position, "", "", "", "", "");
                return true;
            }
        });
    }

    @Override
    public String getKeyword2() {
        // Trimmed box text, used as the keyword in the result-exposure events below.
        return mSearchText.getText().toString().trim();
    }

    @OnClick({R.id.back_button, R.id.clear_button})
    void onClick(View view) {
        // Back closes the screen; clear asks the presenter to show its clear-history dialog.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.clear_button:
                presenter.showClearHistoryDialog();
                break;
            default:
        }
    }

    @Override
    public void onViewShow(int position) {
        // Drops exposure callbacks that arrive before the adapter exists or while it holds no
        // data.
        if (adapter == null) {
            return;
        }
        if (adapter.getData().isEmpty()) {
            return;
        }
        try {
            // Rows of view type 3 are not reported. Type 2 rows are cast to item beans and
            // reported with their parent shop's id, name and type. Any other type is cast to a
            // shop and reported with empty item fields. Exceptions thrown while doing this are
            // caught and ignored.
            if (adapter.getItemViewType(position) != 3) {
                if (adapter.getItemViewType(position) == 2) {
                    SearchShopV2.ItemBean itemsBean = ((SearchShopV2.ItemBean) adapter.getData().get(position));
                    Analytics.trackResultShow(getKeyword2(), Analytics.SOURCE_DISH, position, String.valueOf(itemsBean.parentItem.id), itemsBean.parentItem.name, itemsBean.parentItem.shop_type,
                            String.valueOf(itemsBean.id), itemsBean.name);
                } else {
                    SearchShopV2 shopsBean = ((SearchShopV2) adapter.getData().get(position));
                    Analytics.trackResultShow(getKeyword2(), Analytics.SOURCE_SHOP, position, String.valueOf(shopsBean.id), shopsBean.name, shopsBean.shop_type,
                            "", "");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Leaves a gap above each row, 10dp above view type 1 rows and 1dp above the others, and
     * onDraw paints those gaps. getItemOffsets stores the heights in fields for onDraw, so onDraw
     * uses the values from the most recently measured rows.
     */
    private class SectionDividerDecoration extends RecyclerView.ItemDecoration {
        private float dividerHeight = 1f;
        private float headerHeight;
        private Paint dividerPaint;

        public SectionDividerDecoration() {
            dividerPaint = new Paint();
            dividerPaint.setAntiAlias(true);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int viewType = parent.getChildViewHolder(view).getItemViewType();
            if (viewType == 1) {
                headerHeight = DimenUtils.dpToPx(view.getContext(), 10f);
                outRect.set(0, (int) headerHeight, 0, 0);
            } else {
                dividerHeight = DimenUtils.dpToPx(view.getContext(), 1f);
                outRect.set(0, (int) dividerHeight, 0, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            c.save();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                float left = 0;
                float top;
                float right = parent.getWidth();
                // The rectangle ends at the child's top, so it fills exactly the offset area above
                // that child.
                float bottom = view.getTop();
                int position = parent.getLayoutManager().getPosition(view);

                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

                // The gap above the first row is not painted.
                if (position == 0) {
                    continue;
                }

                // For rows other than type 1 the bar starts at the child's left padding, so it is
                // inset. Type 1 gaps keep a left edge of 0 and span the full width.
                if (holder.getItemViewType() != 1) {
                    top = view.getTop() - dividerHeight;

                    left = view.getLeft() + view.getPaddingLeft();
                    dividerPaint.setColor(ColorUtils.parseColor("#ECECEC"));
                } else {
                    top = view.getTop() - headerHeight;
                    dividerPaint.setColor(ColorUtils.parseColor("#f7f7fa"));
                }

                c.drawRect(left, top, right, bottom, dividerPaint);
            }
            c.restore();
        }
    }
}
