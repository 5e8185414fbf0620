/*
 * Runs a search screen: typing in the input is debounced and sent to the presenter for suggestion
 * words, which fill a list. A keyword submitted from the keyboard, the cancel text, a tag or a
 * suggestion is either searched in place or passed to SearchActivity, depending on
 * showSearchContent. The presenter answers through the view callbacks (showHisData, showHotData,
 * showSearchAutoWord, showSearchData, searchFailed), and showSearchData builds one ViewPager2 page
 * and tab per SearchData group. initView and initData both use the presenter created in
 * initPresenter, and initData relies on searchWords and searchSource read from the arguments in
 * initView. mSearchSource and mSmartBoxSearchType record how the current keyword arrived, and
 * clicks and exposures are sent as tracking beans.
 */
package com.ralleria.customer.search;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultExposureTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.FragmentSearchContainerBinding;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.ViewBindBaseFragment;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.MeOptionDecoration;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SearchFragmentV2 extends ViewBindBaseFragment<FragmentSearchContainerBinding> implements SearchFullView, View.OnClickListener, ViewExposureTracker.ExposureListener {
    /**
     * Debounces text changes so presenter.searchAutoWord runs only after typing pauses for the
     * delay set in initView (500 ms).
     */
    private DebouncedCallback mOptionSearch;
    /**
     * Mirrors the input's focus as reported by its focus listener; the scroll listener and
     * showAutoSearchLoading read it.
     */
    private boolean searchHasFocus;
    private String searchHint;
    /**
     * Query-string form of searchSource built in initData, e.g. entries a=1 and b=2 give "a=1&b=2"
     * in the map's iteration order; attached to smart-box tracking beans and left empty when there
     * is no source.
     */
    private String searchSourceQuery;
    /**
     * Source parameters read from the arguments under KEY_SOURCE, may be null; passed to every
     * presenter search call and to SearchActivity.
     */
    private Map<String, String> searchSource;
    private SearchPresenterV2 presenter;
    /**
     * Initial keyword from the arguments; when non-empty, initData searches it at once instead of
     * opening the keyboard.
     */
    private String searchWords;
    /**
     * Tab titles kept parallel to the SearchData list in showSearchData; the tab configuration
     * strategy indexes it by page position.
     */
    private List<String> searchResultTab;
    /**
     * Reports suggestion rows as they become visible to onViewShow; reset for each new suggestion
     * list so rows are counted again.
     */
    private ViewExposureTracker showCountUtils;
    /**
     * While true, every text change schedules a suggestion lookup.
     */
    private static boolean AUTO_SEARCH = true;
    /**
     * 搜索埋点入参，默认主动搜索
     */
    private int mSearchSource;
    /**
     * Tracking label for how the keyword reached the box: search_by_hand on focus, search_by_auto
     * for initial words, search_by_recommend or search_by_history on tag clicks; passed to
     * searchAutoWord.
     */
    private String mSmartBoxSearchType;
    /**
     * Rotates searchImage endlessly once started in initView; showAutoSearchLoading toggles the
     * image's visibility rather than the animator, and onDestroy cancels it.
     */
    private ObjectAnimator mLoadingAnimator;
    private SearchAutoAdapter searchAutoAdapter;
    /**
     * 是否显示自身页面内索搜索内容。
     */
    private boolean showSearchContent;


    /**
     * Defaults to a hand-typed search with an empty source query, no focus and results shown on
     * this page.
     */
    public SearchFragmentV2() {
        searchSourceQuery = "";
        searchResultTab = new ArrayList<>();
        mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;
        searchHasFocus = false;
        showSearchContent = true;
        mSmartBoxSearchType = "search_by_hand";
    }

    /**
     * Submits a keyword: null or empty text falls back to the input's contents, and
     * whitespace-only text shows a toast and stops. In-page mode searches the input's current
     * text, not the argument, so callers passing a word copy it in with setInput first. E.g.
     * pressing cancel with "shoes" typed turns null into "shoes" and searches it.
     */
    private void actionSearchByEdit(String text, int dataSource) {
        if (TextUtils.isEmpty(text)) {
            text = mBinding.searchInput.getText().toString();
        }

        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            ToastHelper.showToastRes(getContext(), R.string.tips_input_keyword);
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (showSearchContent) {
            SearchResultClickTrackBean bean = new SearchResultClickTrackBean(mBinding.searchInput.getText().toString(),
                    "jump_search", 0, "", "", "", "", "");
            CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);

            // The search reads the input field, which is why suggestion and tag handlers fill the
            // input before getting here.
            this.searchWithState(mBinding.searchInput.getText().toString(), dataSource);
            KeyboardUtils.hideKeyboard(mBinding.searchInput);
            // Dropping focus matters: the next tap regains focus, and the focus listener then
            // cancels these results and returns to the history and hot view.
            mBinding.searchInput.clearFocus();
        } else {
            // Outside in-page mode the resolved text, either the argument or the input's contents,
            // goes to SearchActivity with the source map, hint and tracking source.
            SearchActivity.launchWithExtras(getContext(), (HashMap<String, String>) searchSource, searchHint, text, dataSource);
        }
    }

    /**
     * First clears non-empty input and reports the press as handled. With empty input,
     * clearText=false finishes the activity while clearText=true returns false so the caller falls
     * through; onBackPressed passes true and the cover image passes false.
     */
    private boolean backAction(boolean clearText) {
        String text = mBinding.searchInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            setInput("");
            return true;
        }

        if (!clearText) {
            getLifecycleActivity().finish();
            return true;
        }

        return false;
    }

    /**
     * Runs when the trimmed text becomes empty: cancels pending suggestion and search requests,
     * empties the suggestion list, hides the clear button and result tabs, and refocuses the input
     * with the keyboard.
     */
    private void clearInput() {
        presenter.cleanSearchAutoAction();
        showSearchAutoWord(null);
        presenter.cleanSearchAction();

        if (mBinding == null) {
            return;
        }
        mBinding.clearImage.setVisibility(View.INVISIBLE);
        mBinding.tabContainer.setVisibility(View.INVISIBLE);

        mBinding.searchInput.setFocusable(true);
        mBinding.searchInput.setFocusableInTouchMode(true);
        mBinding.searchInput.setShowSoftInputOnFocus(true);
        mBinding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(mBinding.searchInput);
    }

    /**
     * Shows loading first; the presenter answers later through showSearchData or searchFailed,
     * which replace that state.
     */
    final void searchWithState(String text, int source) {
        showPageState(0, null);
        presenter.doSearchDisposable(searchSource, text, source);
    }

    /**
     * Setting text fires afterTextChanged, so empty text runs clearInput and any other text
     * schedules a suggestion lookup. Non-empty text also moves the cursor to its end and hides the
     * keyboard.
     */
    private void setInput(String text) {
        mBinding.searchInput.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mBinding.searchInput.setSelection(text.length());
            KeyboardUtils.hideKeyboard(mBinding.searchInput);
        }
    }

    /**
     * filterLayout and hotTagLayout always switch together; hotTagLayout holds the history items
     * bound in showHisData.
     */
    private void showHideHis(boolean show) {
        mBinding.filterLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.hotTagLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // History and hot tags are requested before the first search so the content view has
        // something to show.
        presenter.loadHisData();
        presenter.loadHotData();
        showPageState(2, null);

        if (!TextUtils.isEmpty(searchWords)) {
            // Initial words come from the caller, so the suggestion type is marked search_by_auto
            // rather than by hand.
            mSmartBoxSearchType = "search_by_auto";
            setInput(searchWords);
            searchWithState(searchWords, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
        } else {
            mBinding.searchInput.setFocusable(true);
            mBinding.searchInput.setFocusableInTouchMode(true);
            mBinding.searchInput.setShowSoftInputOnFocus(true);
            mBinding.searchInput.requestFocus();
            // The keyboard is shown 500 ms after focus is requested rather than at once.
            mBinding.searchInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the view is destroyed, so the binding is
                    // checked again.
                    if (mBinding == null) {
                        return;
                    }
                    KeyboardUtils.showKeyboard(mBinding.searchInput);
                }
            }, 500L);
        }

        if (searchSource != null) {
            // Joins entries as key=value pairs with "&"; an empty map gives an empty Optional and
            // therefore "".
            searchSourceQuery = searchSource.entrySet().stream()
                    .map(it -> it.getKey() + "=" + it.getValue())
                    .reduce((p, c) -> p + "&" + c)
                    .orElse("");
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is kept in a field because every handler below calls it directly, and it
        // is attached to this fragment as its view.
        presenter = new SearchPresenterV2();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // 网络错误页面重试
        mBinding.stateLayout.setErrorAction(v -> {
            // Retry shows loading at once and posts SearchFragmentTask, given this fragment, 1500
            // ms later.
            showPageState(0, "");
            mBinding.stateLayout.postDelayed(new SearchFragmentTask(SearchFragmentV2.this), 1500L);
        });
        // Requires arguments; KEY_SOURCE is cast unchecked to a String map. Missing words and hint
        // default to "", and the tracking source defaults to hand-typed.
        searchSource = (Map<String, String>) getArguments().getSerializable("KEY_SOURCE");
        searchWords = getArguments().getString("KEY_WORDS", "");
        searchHint = getArguments().getString("KEY_HINT", "");
        mSearchSource = getArguments().getInt("KEY_TRACK_SOURCE", SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
        // Loading stays up until initData switches to content.
        showPageState(0, null);

        mBinding.clearImage.setOnClickListener(this);
        mBinding.cancelText.setOnClickListener(this);
        mBinding.backImage.setOnClickListener(this);
        mBinding.coverImage.setOnClickListener(this);

        if (!TextUtils.isEmpty(searchHint)) {
            mBinding.searchInput.setHint(searchHint);
        }

        mOptionSearch = new DebouncedCallback(Looper.getMainLooper());
        mOptionSearch.setDelayMillis(500);
        mOptionSearch.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String text) {
                // Text is trimmed again here because the watcher schedules the untrimmed string;
                // blank results are dropped and never reach the presenter.
                text = text.trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                presenter.searchAutoWord(searchSource, text, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND, mSmartBoxSearchType);
            }
        });

        mBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                // Gaining focus returns to typing mode: any running search is cancelled, result
                // tabs hide and the history and hot content shows. Losing focus only records the
                // flag.
                if (focused) {
                    mSmartBoxSearchType = "search_by_hand";
                    presenter.cleanSearchAction();
                    mBinding.tabContainer.setVisibility(View.GONE);
                    showPageState(2, null);
                }
                searchHasFocus = focused;
            }
        });

        mBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Trimmed-empty text clears everything, so typing only spaces still hides the
                // clear button and cancels requests.
                if (TextUtils.isEmpty(text)) {
                    clearInput();
                } else {
                    mBinding.clearImage.setVisibility(View.VISIBLE);
                }

                if (AUTO_SEARCH) {
                    mOptionSearch.schedule(s.toString());
                }
            }
        });

        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key with an empty box is consumed without action; whitespace-only
                    // text reaches actionSearchByEdit, which shows the toast.
                    if (TextUtils.isEmpty(mBinding.searchInput.getText())) {
                        return true;
                    }
                    actionSearchByEdit(null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
                    return true;
                }
                return false;
            }
        });

        mBinding.historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // historyTagLayout holds the SearchKey hot items bound in showHotData.
                SearchKey history = (SearchKey) mBinding.historyTagLayout.getAdapter().getItem(position);
                // 跳转店铺id
                if (history.getShop_id() != null && history.getShop_id() > 0) {
                    KeyboardUtils.hideKeyboard(mBinding.searchInput);
                    presenter.getShopInfoById(history.getShop_id(), position, history.getValue(), "jump_hot_search");
                    return true;
                }

                SearchResultClickTrackBean bean = new SearchResultClickTrackBean();
                bean.setKey_word(history.getValue());
                bean.setKey_word_classify("jump_hot_search");
                bean.setPosition_number(position);
                CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);

                mBinding.searchInput.clearFocus();
                // Source and type are set before searching so the presenter and later lookups see
                // a recommended search.
                mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_RECOMMEND;
                mSmartBoxSearchType = "search_by_recommend";

                if (showSearchContent) {
                    setInput(history.getValue());
                    searchWithState(history.getValue(), mSearchSource);
                } else {
                    SearchActivity.launchWithExtras(getContext(), (HashMap<String, String>) searchSource, searchHint, history.getValue(), mSearchSource);
                }
                return true;
            }
        });

        mBinding.hotTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // hotTagLayout holds the SearchHistory items bound in showHisData, so its clicks
                // search with the history source.
                SearchHistory history = (SearchHistory) mBinding.hotTagLayout.getAdapter().getItem(position);
                SearchResultClickTrackBean bean = new SearchResultClickTrackBean();
                bean.setKey_word(history.getKeyword());
                bean.setKey_word_classify("jump_search");
                bean.setPosition_number(position);
                CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);

                mBinding.searchInput.clearFocus();
                mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HISTORY;
                mSmartBoxSearchType = "search_by_history";

                if (showSearchContent) {
                    setInput(history.getKeyword());
                    searchWithState(history.getKeyword(), mSearchSource);
                } else {
                    SearchActivity.launchWithExtras(getContext(), (HashMap<String, String>) searchSource, searchHint, history.getKeyword(), mSearchSource);
                }
                return true;
            }
        });

        // Starts with no rows; showSearchAutoWord supplies the data.
        searchAutoAdapter = new SearchAutoAdapter(null);
        searchAutoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    SearchAutoWord data = searchAutoAdapter.getItem(position);
                    // Local words skip smart-box tracking and are submitted straight away.
                    if (data.isLocalWord) {
                        if (showSearchContent) {
                            setInput(data.search_title);
                        }
                        actionSearchByEdit(data.search_title, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_SMART_BOX);
                        return;
                    }

                    SearchSmartboxResultClickTrackBean bean = new SearchSmartboxResultClickTrackBean();
                    bean.key_word = mBinding.searchInput.getText().toString();
                    bean.position_number = position;
                    bean.recommend_result = data.search_title;
                    bean.search_origin_type = presenter.getmSmartBoxResultSearchType();
                    bean.search_source_query = searchSourceQuery;
                    // Shop suggestions open the shop: via the deep link when jump_url is set,
                    // otherwise ShopDetailActivityV2 by id. Other types submit a search, and the
                    // click bean is sent after either navigation.
                    if (TextUtils.equals("shop", data.type)) {
                        bean.key_word_classify = "jump_shop";
                        bean.shop_type = data.shop_type;
                        bean.shop_id = String.valueOf(data.shop_id);

                        // 跳转店铺详情
                        if (TextUtils.isEmpty(data.jump_url)) {
                            ShopDetailActivityV2.start(getContext(), data.shop_id);
                        } else {
                            DeepLinkRouter.openUrl(getContext(), data.jump_url);
                        }
                    } else {
                        bean.key_word_classify = "jump_search";
                        if (showSearchContent) {
                            setInput(data.search_title);
                        }
                        actionSearchByEdit(data.search_title, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_SMART_BOX);
                    }

                    CommonTrackAPI.getTrackInstance().getSearchService().searchSmartboxResultClick(bean);
                } catch (Exception ignore) {
                }
            }
        });

        mBinding.recyclerView.addItemDecoration(new MeOptionDecoration(getContext()));
        // Two decorations are stacked and both draw over the same list.
        mBinding.recyclerView.addItemDecoration(new AutoSearchOptionDecoration(getContext()));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(searchAutoAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change while the input is focused drops focus and hides the
                // keyboard, so the suggestions can be browsed fully.
                if (searchHasFocus) {
                    mBinding.searchInput.clearFocus();
                    KeyboardUtils.hideKeyboard(mBinding.searchInput);
                }
            }
        });

        // Spins searchImage from 0 to 360 degrees in 1000 ms at constant speed, restarting
        // forever; visibility decides whether it is seen.
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.searchImage, "rotation", 0F, 360F);
        mLoadingAnimator.setDuration(1000);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.start();    //播放动画

        showCountUtils = new ViewExposureTracker(getRootActivity(), this::onViewShow);
        // Each suggestion row that becomes visible is reported to onViewShow by position.
        showCountUtils.attachToRecyclerViewChecked(mBinding.recyclerView, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back first clears typed text; only with an empty input does the press go to the base
        // fragment.
        if (backAction(true)) {
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clearing the text also triggers clearInput through the text watcher.
        if (v == mBinding.clearImage) {
            setInput("");
        } else if (v == mBinding.cancelText) {
            // The cancel text submits the current input as a hand-typed search.
            actionSearchByEdit(null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
        } else if (v == mBinding.backImage) {
            // The back image asks for confirmation before deleting the search history.
            CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
            builder.setTitle(getString(R.string.str_option));
            builder.setContent(getString(R.string.str_sure_del_search_his));
            builder.setNegativeListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    // History layouts hide before the presenter clears the data, so they vanish
                    // without waiting for a reply.
                    showHideHis(false);
                    presenter.clearHis();
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (v == mBinding.coverImage) {
            // The cover clears typed text, or finishes the activity when the input is empty.
            backAction(false);
        }
    }

    @Override
    public void onDestroy() {
        // Pending presenter requests are cancelled and the endless animator stopped so neither
        // outlives the fragment.
        super.onDestroy();
        if (presenter != null) {
            presenter.cleanSearchAction();
            presenter.cleanSearchAutoAction();
        }
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
        }
    }

    @Override
    public void onViewShow(int position) {
        // No rows means nothing to report; a stale position still throws inside the try and is
        // ignored.
        if (searchAutoAdapter == null || searchAutoAdapter.getData() == null || searchAutoAdapter.getData().size() <= 0) {
            return;
        }

        try {
            SearchAutoWord data = searchAutoAdapter.getItem(position);
            // Local words are never reported as smart-box exposures.
            if (data.isLocalWord) {
                return;
            }

            SearchSmartboxResultExposureTrackBean bean = new SearchSmartboxResultExposureTrackBean();
            bean.key_word = mBinding.searchInput.getText().toString();
            bean.position_number = position;
            bean.recommend_result = data.search_title;
            bean.search_origin_type = presenter.getmSmartBoxResultSearchType();
            bean.search_source_query = searchSourceQuery;
            if (TextUtils.equals("shop", data.type)) {
                bean.key_word_classify = "jump_shop";
                bean.shop_type = data.shop_type;
                bean.shop_id = String.valueOf(data.shop_id);
            } else {
                bean.key_word_classify = "jump_search";
            }
            CommonTrackAPI.getTrackInstance().getSearchService().searchSmartboxResultExposure(bean);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void searchFailed(String error) {
        // The failure message goes to the error state, which falls back to the default error when
        // it is empty.
        showPageState(4, error);
    }

    @Override
    public void showAutoSearchLoading(boolean show) {
        // 搜索中显示内容没有搜索完成时，后台显示之前联想搜索内容 或者
        // 没有输入框焦点时，也不显示
        mBinding.searchImage.setVisibility(show && (searchHasFocus || mBinding.tabContainer.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showHisData(List<SearchHistory> list) {
        // History layouts become visible before binding, even when the list is empty.
        showHideHis(true);
        mBinding.hotTagLayout.setAdapter(new TagAdapter<SearchHistory>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.item_common_tag_text, mBinding.hotTagLayout, false);
                text.setText(searchHistory.getKeyword());

                // An exposure is tracked each time the adapter builds a tag view, not once per
                // list.
                SearchResultExposureTrackBean bean = new SearchResultExposureTrackBean();
                bean.setKey_word(searchHistory.getKeyword());
                bean.setKey_word_classify("jump_search");
                bean.setPosition_number(position);
                CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(bean);
                return text;
            }
        });
    }

    @Override
    public void showHotData(List<SearchKey> list) {
        // Title and layout are revealed on every call, regardless of list size.
        mBinding.titleText.setVisibility(View.VISIBLE);
        mBinding.historyTagLayout.setVisibility(View.VISIBLE);
        mBinding.historyTagLayout.setAdapter(new TagAdapter<SearchKey>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SearchKey searchKey) {
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.item_common_tag_text, mBinding.historyTagLayout, false);
                text.setText(searchKey.getValue());

                // Hot tags report exposures with jump_hot_search, matching the label their clicks
                // use.
                SearchResultExposureTrackBean bean = new SearchResultExposureTrackBean();
                bean.setKey_word(searchKey.getValue());
                bean.setKey_word_classify("jump_hot_search");
                bean.setPosition_number(position);
                CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(bean);
                return text;
            }
        });
    }

    // state: 0 loading, 1 net error, 2 content, 3 empty, 4 error
    public void showPageState(int state, String message) {
        // States 1 and 4 with an empty message both show the default error; any other number
        // changes nothing.
        switch (state) {
            case 0:
                mBinding.stateLayout.showLoading();
                break;
            case 2:
                mBinding.stateLayout.showContent();
                break;
            case 3:
                mBinding.stateLayout.showEmpty();
                break;
            case 4:
                if (TextUtils.isEmpty(message)) {
                    mBinding.stateLayout.showError();
                } else {
                    mBinding.stateLayout.showError(message);
                }
                break;
            case 1:
                mBinding.stateLayout.showError();
                break;
        }
    }

    @Override
    public void showSearchAutoWord(List<SearchAutoWord> list) {
        // Hides the spinner and resets exposure counting before swapping data, so the new rows are
        // reported fresh.
        showAutoSearchLoading(false);
        showCountUtils.reset();

        if (searchAutoAdapter != null) {
            searchAutoAdapter.setNewData(list);
            // The list hides when it holds no rows, including after clearInput passes null.
            mBinding.recyclerView.setVisibility(searchAutoAdapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showSearchData(List<SearchData> searchData, Map<String, String> mParam) {
        searchResultTab.clear();
        int defPos = 0;
        for (int i = 0; i < searchData.size(); i++) {
            searchResultTab.add(searchData.get(i).name);

            HashMap<String, String> groupParam = new HashMap<>(mParam);
            groupParam.put("search_type", searchData.get(i).type);
            searchData.get(i).mParam = groupParam;

            if (searchData.get(i).default_selected) {
                defPos = i;
            }
        }

        // Pages receive the input's text as it stands now, not the keyword passed to the
        // presenter.
        mBinding.viewPager.setAdapter(new SearchResultPagerAdapter(SearchFragmentV2.this, mBinding.searchInput.getText().toString(), searchData));
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(searchResultTab.get(position));
            }
        }).attach();

        // Jumps to the default page without a scroll animation.
        mBinding.viewPager.setCurrentItem(defPos, false);
        // The tab strip hides for a single group; the container shows in every case.
        mBinding.tabLayout.setVisibility(searchData.size() > 1 ? View.VISIBLE : View.GONE);
        mBinding.tabContainer.setVisibility(View.VISIBLE);
        showPageState(2, null);
    }

    /**
     * Builds one SearchResultFragment per SearchData group, handing it the group, its index and
     * the keyword.
     */
    private class SearchResultPagerAdapter extends FragmentStateAdapter {
        private List<SearchData> searchDataList;
        private String searchKeyword;

        public SearchResultPagerAdapter(@NonNull Fragment fragment, String text, @NonNull List<SearchData> data) {
            super(fragment);
            this.searchDataList = data;
            this.searchKeyword = text;
        }

        @NotNull
        @Override
        public Fragment createFragment(int position) {
            // Each page gets the group under "data", its position under "index" and the shared
            // keyword under "keyWord".
            SearchResultFragment fragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", searchDataList.get(position));
            bundle.putInt("index", position);
            bundle.putString("keyWord", searchKeyword);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Page count equals group count, so it lines up with searchResultTab.
            return searchDataList.size();
        }
    }

    @NotNull
    @Override
    protected FragmentSearchContainerBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching; the base fragment places the root view.
        return FragmentSearchContainerBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutRes() {
        // Names the same layout the binding inflates.
        return R.layout.fragment_search_container;
    }
}
