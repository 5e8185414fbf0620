/*
 * Runs the in-shop food search screen. The query box sends paged online searches to
 * ShopSearchPresenter, and its callbacks fill ShopSearchAdapterV2 and switch the StateLayout
 * between loading, empty, error and content. setShop supplies the shop id, currency, name, type
 * and ordering flag, and setKeyword supplies an initial query that initData searches straight
 * away. pageIndex is shared by the request paths and the result callbacks: each new query resets
 * it to 1, and each page shown advances it, so load-more always asks for the next page. Taps on
 * food rows are tracked and posted as FoodSelectedEvent on RxBus, and rows that scroll into view
 * are reported as exposures.
 */
package com.ralleria.customer.uiwest.search;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchInShopResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchInShopResultExposureTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import easi.customer.statelayout.StateLayout;

import java.util.List;

/**
 *  菜品搜索页
 */
public class ShopSearchFragmentV2 extends BaseFragment implements ShopSearchView {

    /**
     * This is the initial query applied by initData; the clear action empties it.
     */
    private String keyword;
    private String shopName;
    private String shopType;
    private int    shopId;
    private String currencySymbol;
    private String shopSource;
    /**
     * Passed to the adapter as its ordering flag, which decides whether rows show cart controls.
     */
    private boolean canMakeOrder;


    @BindView(R.id.rootView)
    View layoutInput;
    @BindView(R.id.et_input)
    EditText        inputText;
    @BindView(R.id.tv_clear)
    View            clearView;
    @BindView(R.id.recycler)
    RecyclerView    recyclerView;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    private ShopSearchAdapterV2 adapter;
    private ShopSearchPresenter   presenter;
    private ViewExposureTracker mExposureTracker;


    private static boolean debounceEnabled;
    private DebouncedCallback searchDebouncer;
    /**
     * The next page to request. For example, a new query sets it to 1, the first results raise it
     * to 2, and a load-more then asks for page 2 and leaves it at 3.
     */
    private int pageIndex = 1;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private void clearInput() {
        clearView.setVisibility(View.INVISIBLE);
        // Empties the result list and reopens the keyboard for a new query.
        adapter.setNewData(null);
        focusInput();
    }

    private void focusInput() {
        // Focusability is restored before requestFocus, because requestFocus does nothing on a
        // view that cannot take focus.
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        KeyboardUtils.showKeyboard(inputText);
    }

    public void closeSearch() {
        if (isAdded()) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, though the removal can then be lost on restore.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Clearing the text fires the watcher, which calls clearInput and shows the keyboard, so
        // hiding the keyboard has to come after it.
        inputText.setText("");
        KeyboardUtils.hideKeyboard(inputText);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clear})
    public void onActionClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            closeSearch();
        } else if (view.getId() == R.id.tv_clear) {
            // With the keyword dropped, initData takes its empty branch and clears the list.
            keyword = "";
            initData();
        }
    }

    @Override
    protected void initData() {
        stateLayout.showContent();
        // The box is emptied first; setting the keyword below fires the watcher again, which makes
        // clearView visible.
        inputText.setText("");
        // Shop data is pushed to the adapter on every run, so results for a newly set shop bind
        // with that shop's currency and ordering flag.
        adapter.setCurrencySymbol(currencySymbol);
        adapter.setShopParam(shopName,shopType,canMakeOrder);
        if (!TextUtils.isEmpty(keyword)) {
            clearView.setVisibility(View.VISIBLE);
            inputText.setText(keyword);
            pageIndex = 1;
            presenter.searchItemOnline(shopId, keyword, pageIndex, shopSource);
        } else {
            clearInput();
        }
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }

    @Override
    public void onFailed(String message) {
        // A failure on the first page replaces the screen with the error state, whose retry action
        // is set in initView. A failure on a later page only ends the adapter's load-more and
        // shows the message as a toast.
        if (pageIndex == 1) {
            stateLayout.showError(message);
        }else {
            adapter.loadMoreFail();
            ToastHelper.showToastIfNotEmpty(getRootActivity(), message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showFilteredCategories(List<ShopData.CategoryData> categories) {
    }

    @Override
    public void showSearchResults(List<ShopFood> results,boolean hasNext) {
        // An empty first page shows the empty state and leaves pageIndex at 1.
        if (pageIndex == 1 && (results == null || results.isEmpty())) {
            stateLayout.showEmpty();
            return;
        }
        stateLayout.showContent();
        // Later pages are appended, and the adapter is told whether more can load, with
        // loadMoreEnd(true) ending paging; the first page replaces the list instead.
        if (pageIndex > 1) {
            if(hasNext){
                adapter.loadMoreComplete();
            }else {
                adapter.loadMoreEnd(true);
            }
            adapter.addData(results);
        }else {
            adapter.setNewData(results);
        }
        // Advanced only after a non-empty first page or any later page, so the next load-more asks
        // for the following page.
        pageIndex++;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while this fragment is attached and visible; otherwise the
        // base class decides.
        if (isAdded() && !isHidden()) {
            closeSearch();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // inputText is null before the views are bound, so focus is requested only once they
        // exist.
        if (!hidden && inputText != null) {
            focusInput();
        }
    }

    public void setShop(ShopEn shopEn,String source) {
        // A null shop is ignored, and the earlier values stay in place.
        if (shopEn == null) {
            return;
        }
        shopId = shopEn.getId();
        currencySymbol = shopEn.currencySymbol;
        shopName = shopEn.getName();
        shopType = shopEn.getShop_type();
        canMakeOrder = shopEn.getBusinessInfo().is_can_make_order;
        shopSource =source;
        // initData touches the bound views, so before binding the values are only stored.
        if (inputText != null) {
            initData();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_search_v2;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new ShopSearchPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        stateLayout.showInit();
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Retry uses the current box text rather than keyword, so it repeats what the user
                // last typed.
                String text = inputText.getText().toString().trim();
                if(TextUtils.isEmpty(text)){
                    stateLayout.showContent();
                }else {
                    // 请求太多 延迟移除Loading
                    stateLayout.showInit();
                    stateLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageIndex =1;
                            presenter.searchItemOnline(shopId, text, pageIndex, shopSource);
                        }
                    },1500);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // English-language sessions get the compact row style.
        adapter = new ShopSearchAdapterV2(App.getInstance().isEnglish());
        adapter.bindToRecyclerView(recyclerView);

        searchDebouncer = new DebouncedCallback(Looper.getMainLooper());
        searchDebouncer.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String text) {
                if (TextUtils.isEmpty(text)) {
                    adapter.setNewData(null);
                } else {
                    pageIndex =1;
                    presenter.searchItemOnline(shopId, text, pageIndex, shopSource);
                }
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty and clears the
                // list.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    clearInput();
                } else {
                    clearView.setVisibility(View.VISIBLE);
                    if (debounceEnabled) {
                        searchDebouncer.schedule(text);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap at a position outside the current data is logged and ignored.
                try {
                    if(adapter.getData().get(position) instanceof ShopFood){
                        ShopFood food = (ShopFood) adapter.getData().get(position);
                        String text = inputText.getText().toString().trim();
                        SearchInShopResultClickTrackBean trackBean = new SearchInShopResultClickTrackBean(text,position,String.valueOf(shopId),shopName,shopType,String.valueOf(food.id),food.name);
                        CommonTrackAPI.getTrackInstance().getSearchService().searchInShopResultClick(trackBean);
                        // Every child click is tracked, but only item_choose, which the adapter
                        // registers for foods with option groups, posts the selection.
                        if(view.getId() == R.id.item_choose) {
                            RxBus.getInstance().post(new RxBus.FoodSelectedEvent(food));
                        }
                    }
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    if(adapter.getData().get(position) instanceof ShopFood){
                        ShopFood food =(ShopFood) adapter.getData().get(position);
                        String text = inputText.getText().toString().trim();
                        SearchInShopResultClickTrackBean trackBean = new SearchInShopResultClickTrackBean(text,position,String.valueOf(shopId),shopName,shopType,String.valueOf(food.id),food.name);
                        CommonTrackAPI.getTrackInstance().getSearchService().searchInShopResultClick(trackBean);
                        // A tap on the row itself always posts the food as selected, whatever
                        // controls the row shows.
                        RxBus.getInstance().post(new RxBus.FoodSelectedEvent(food));
                    }
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the box text with the current pageIndex; if the text is empty,
                // no request is made.
                String text = inputText.getText().toString().trim();
                if(!TextUtils.isEmpty(text)){
                    presenter.searchItemOnline(shopId, text, pageIndex, shopSource);
                }
            }
        }, recyclerView);

        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query. Returning true consumes it so the default
                // editor action does not run, and any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = inputText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        pageIndex =1;
                        presenter.searchItemOnline(shopId, text, pageIndex, shopSource);
                        // The loading state stays until showSearchResults or onFailed swaps it.
                        stateLayout.showLoading();
                        KeyboardUtils.hideKeyboard(inputText);
                    }
                    return true;
                }
                return false;
            }
        });

        mExposureTracker = new ViewExposureTracker(getRootActivity(), new ViewExposureTracker.ExposureListener() {
            @Override
            public void onViewShow(int position) {
                if (adapter == null) {
                    return;
                }
                try {
                    // Any failure while building the exposure event, such as a stale position, is
                    // caught and logged.
                    ShopFood shopFood = adapter.getData().get(position);
                    String text = inputText.getText().toString().trim();
                    SearchInShopResultExposureTrackBean trackBean = new SearchInShopResultExposureTrackBean(text,position,String.valueOf(shopId),shopName,shopType,String.valueOf(shopFood.id),shopFood.name);
                    CommonTrackAPI.getTrackInstance().getSearchService().searchInShopResultExposure(trackBean);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mExposureTracker.attachToRecyclerViewChecked(recyclerView,false);
    }

}
