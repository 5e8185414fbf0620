/*
 * Drives the shop search screen: it reads filter params, preset words and a hint from its
 * arguments, binds a ToShopSearchViewModel, and shows hot keys and search history as tag rows
 * until results arrive in the filter menu. initData relies on the viewModel and searchWords that
 * initView sets, so initView has to run first. Typed text, the keyboard search action, the search
 * button and both tag rows all end in viewModel.search, which also records history. LiveData
 * observers repaint the UI, and filter-menu callbacks forward paging, category, sort, condition
 * and refresh actions back to the view model.
 */
package com.ralleria.toshop.search;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.ralleria.customer.R;
import com.ralleria.customer.databinding.FragmentToShopSearchContainerBinding;
import com.ralleria.customer.sdk.toshop.model.ToShopSearchHotKeyDTO;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopListBean;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.ralleria.toshop.widget.ExpandFilterMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ToShopSearchFragment extends BaseFragment<FragmentToShopSearchContainerBinding> {

    /**
     * Argument key for the serializable filter-param map; initView reads it back and hands it to
     * viewModel.setFilterParams.
     */
    public static final String KEY_SOURCE = "key_source";
    //自动搜索,点击或者回车搜索
    private static boolean AUTO_SEARCH = false;
    public static final String KEY_WORDS = "key_words";
    public static final String KEY_HINT = "key_hint";
    private ToShopSearchViewModel viewModel;
    /**
     * Preset search text from the arguments, defaulting to "" when the argument is absent; a
     * non-empty value is searched at once in initData.
     */
    private String searchWords;
    private Map<String, String> searchSource;
    private String searchHint;
    /**
     * Debounced search used only by the text watcher when AUTO_SEARCH is set; its listener runs
     * the search and then resets mSearchSource.
     */
    private DebouncedCallback mOptionSearch;
    /**
     * Tracking type of the pending search: tag clicks set it to recommend or history, and the
     * debounce listener puts it back to hand after each debounced search.
     */
    private int mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;


    /**
     * Packs the filter map, preset words and hint into the arguments bundle so they are restored
     * with the fragment.
     */
    public static ToShopSearchFragment newInstance(HashMap<String, String> filterParams, String words, String hint) {
        ToShopSearchFragment fragment = new ToShopSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SOURCE, filterParams);
        bundle.putString(KEY_WORDS, words);
        bundle.putString(KEY_HINT, hint);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Hot keys and history are requested on every initData, before any preset search runs.
        viewModel.loadHotKeys();
        viewModel.loadHistory();
        // With preset words the input is filled and searched right away, which also stores them in
        // history; otherwise clearInput runs 200 ms later through the input view's queue, and its
        // own null check skips it if the binding is gone by then.
        if (!TextUtils.isEmpty(searchWords)) {
            setInput(searchWords);
            viewModel.search(searchWords);
        } else {
            mBinding.searchInput.postDelayed(() -> {
                clearInput();
            }, 200);
        }
    }

    @Override
    public void initView() {
        // The view model is scoped to this fragment, and every observer below uses the fragment as
        // its lifecycle owner.
        viewModel = new ViewModelProvider(this).get(ToShopSearchViewModel.class);

        viewModel.getHotKeys2().observe(this, this::showHotData);

        viewModel.getHistoryData().observe(this, this::showHisData);

        viewModel.getShopList2().observe(this, this::bindData);

        viewModel.getLiveShop().observe(this, this::addLoadMore);

        viewModel.getRequestState().observe(this, this::showPageState);

        addClickViews(mBinding.searchClear, mBinding.backButton, mBinding.searchButton);
        addClickViews(mBinding.historyClear);
        addClickViews(mBinding.searchInput);

        // Any focus change, gained or lost, collapses the filter panel.
        mBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mBinding.filterMenu.setFilterShown(false);
            }
        });

        // Arguments are read after the observers are attached but before filter params and the
        // hint are applied below.
        if (getArguments() != null) {
            searchSource = (Map<String, String>) getArguments().getSerializable(KEY_SOURCE);
            searchWords = getArguments().getString(KEY_WORDS, "");
            searchHint = getArguments().getString(KEY_HINT, "");
        }

        if (searchSource != null) {
            viewModel.setFilterParams(searchSource);
        }

        if (!TextUtils.isEmpty(searchHint)) {
            mBinding.searchInput.setHint(searchHint);
        }

        // The debounce runs on the main looper, so its listener can touch views and call LiveData
        // setValue.
        mOptionSearch = new DebouncedCallback(Looper.getMainLooper());
        mOptionSearch.setListener(new DebouncedCallback.Listener() {
            @Override
            public void onResult(String result) {
                searchWithState(result, mSearchSource);
                mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;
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
                // Whitespace-only text counts as empty: for example "  " trims to "" and resets
                // the screen through clearInput, while any other text shows the clear button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearInput();
                } else {
                    mBinding.searchClear.setVisibility(View.VISIBLE);
                    if (AUTO_SEARCH) {
                        mOptionSearch.schedule(s.toString());
                    }
                }
            }
        });

        // The keyboard's search action goes through the same path as the search button; returning
        // true consumes it, and other actions fall through.
        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    return true;
                }
                return false;
            }
        });

        //hot key tag
        mBinding.hotTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The item comes from the adapter set in showHotData; a shop_id above 0 opens that
                // shop directly, and any other hot key is searched as text with the recommend
                // type.
                final ToShopSearchHotKeyDTO keyDTO = (ToShopSearchHotKeyDTO) mBinding.hotTags.getAdapter().getItem(position);

                if (keyDTO.shop_id > 0) {
                    KeyboardUtils.hideKeyboard(mBinding.searchInput);
                    ToShopShopDetailActivity.start(getContext(), keyDTO.shop_id, "shop_search");
                } else {
                    setInput(keyDTO.value);
                    mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_RECOMMEND;
                    // When AUTO_SEARCH is on, setInput has already fired the text watcher, which
                    // schedules the debounced search carrying mSearchSource, so searching here as
                    // well would run it twice.
                    if (!AUTO_SEARCH) {
                        searchWithState(keyDTO.value, mSearchSource);
                    }
                }
                return true;
            }
        });

        //history  tag
        mBinding.historyTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History tags behave like text hot keys, except that the search type is history.
                final String his = (String) mBinding.historyTags.getAdapter().getItem(position);
                setInput(his);
                mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HISTORY;
                if (!AUTO_SEARCH) {
                    searchWithState(his, mSearchSource);
                }
                return true;
            }
        });

        mBinding.filterMenu.setActionsListener(new ExpandFilterMenuLayout.ExpandFilterMenuListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadNextPage();
            }

            @Override
            public void onCateSelected(ToShopListBean.CateBean cateBean) {
                viewModel.filterByCategory(cateBean.id);
            }

            @Override
            public void onSortSelected(ToShopListBean.SortBean sortBean) {
                viewModel.sortBy(sortBean.val);
            }

            @Override
            public void onConditionsChanged(Set<ToShopListBean.ChoiceBean> choiceBeanSet) {
                // Only each choice's val is passed on, so the view model receives a flat list of
                // condition values.
                List<String> params = new ArrayList<>();
                choiceBeanSet.stream().forEach(cb -> {
                    params.add(cb.val);
                });
                viewModel.filterByConditions(params);
            }

            @Override
            public void onShopClicked(ToShopListBean.ShopBean shopBean) {
                if (shopBean != null)
                    ToShopShopDetailActivity.start(getContext(), shopBean.shop_id, "shop_search");
            }

            @Override
            public void onRefresh() {
                viewModel.reloadFirstPage();
            }
        });
    }

    @Override
    @NonNull
    protected FragmentToShopSearchContainerBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentToShopSearchContainerBinding.inflate(inflater, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks are dispatched by view identity, and trackViewOnClick runs after every branch,
        // including clicks that match no view.
        if (v == mBinding.searchClear) {
            mBinding.filterMenu.clearConditions();
            // Setting empty text fires the text watcher, which runs clearInput and returns the
            // screen to the hot-key and history view.
            setInput("");
        } else if (v == mBinding.backButton) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().finish();
            }
        } else if (v == mBinding.searchButton) {
            mBinding.filterMenu.setFilterShown(false);
            clickSearch();
        } else if (v == mBinding.historyClear) {
            // Asks for confirmation first; only the positive button hides the history section and
            // clears both the in-memory list and the cached copy.
            CommonDialog.Builder builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
            builder.setTitle(getString(R.string.toshop_clear_history_title));
            builder.setContent(getString(R.string.clear_history_confirm));
            builder.setNegativeListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    showHideHis(false);
                    viewModel.clearHistory();
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (v == mBinding.searchInput) {
            mBinding.filterMenu.setFilterShown(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the screen to its pre-search state: the results menu is hidden, the hot-key and
     * history layout is shown, and the input is made focusable, focused and given the keyboard.
     */
    private void clearInput() {
        if (mBinding != null && mBinding.searchInput != null) {
            mBinding.searchClear.setVisibility(View.INVISIBLE);
            mBinding.filterMenu.setVisibility(View.INVISIBLE);
            mBinding.stateLayout.setVisibility(View.VISIBLE);
            mBinding.searchInput.setFocusable(true);
            mBinding.searchInput.setFocusableInTouchMode(true);
            mBinding.searchInput.setShowSoftInputOnFocus(true);
            mBinding.searchInput.requestFocus();
            KeyboardUtils.showKeyboard(mBinding.searchInput);
        }
    }

    /**
     * Empty input is ignored; otherwise the text is searched as a hand search, and the keyboard
     * and focus are dropped.
     */
    private void clickSearch() {
        if (!TextUtils.isEmpty(mBinding.searchInput.getText())) {
            searchWithState(mBinding.searchInput.getText().toString(), SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
            KeyboardUtils.hideKeyboard(mBinding.searchInput);
            mBinding.searchInput.clearFocus();
        }
    }

    /**
     * Only the text reaches viewModel.search, which saves it to history before running the list
     * search.
     */
    private void searchWithState(String search, int searchType) {
        viewModel.search(search);
    }

    private void addLoadMore(ToShopListBean.LiveShopBean liveShopBean) {
        mBinding.filterMenu.onShopListLoaded(liveShopBean);
    }

    /**
     * The first result swaps the hot-key and history layout for the filter menu, which then
     * renders the list.
     */
    private void bindData(ToShopListBean toShopListBean) {
        mBinding.filterMenu.setVisibility(View.VISIBLE);
        mBinding.stateLayout.setVisibility(View.GONE);
        mBinding.filterMenu.setData(toShopListBean);
    }

    /**
     * setText fires the text watcher, so empty input also runs clearInput; non-empty input moves
     * the cursor to the end and hides the keyboard.
     */
    private void setInput(String input) {
        mBinding.searchInput.setText(input);
        if (!TextUtils.isEmpty(input)) {
            mBinding.searchInput.setSelection(input.length());
            KeyboardUtils.hideKeyboard(mBinding.searchInput);
        }
    }

    private void showHideHis(boolean show) {
        mBinding.historyTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.historyTags.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.historyClear.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list leaves the history section as it is; it is only hidden by the
     * clear-history dialog.
     */
    public void showHisData(List<String> strings) {
        if (strings != null && !strings.isEmpty()) {
            showHideHis(true);
            mBinding.historyTags.setAdapter(new TagAdapter<String>(strings) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_to_shop_search_tab_flow_text, mBinding.historyTags, false);
                    tv.setText(o);
                    return tv;
                }

            });
        }
    }

    /**
     * The hot container is made visible whenever data arrives, even for an empty list.
     */
    public void showHotData(List<ToShopSearchHotKeyDTO> toShopSearchHotKeyDTOS) {
        mBinding.hotContainer.setVisibility(View.VISIBLE);
        mBinding.hotTags.setAdapter(new TagAdapter<ToShopSearchHotKeyDTO>(toShopSearchHotKeyDTOS) {

            @Override
            public View getView(FlowLayout parent, int position, ToShopSearchHotKeyDTO o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_to_shop_search_tab_flow_text, mBinding.hotTags, false);
                tv.setText(o.value);
                return tv;
            }

        });
    }

    /**
     * Maps request states to UI: 0 shows the loader, 1 the empty view, 2 the content, while 3 and
     * 4 hide the loader and show a toast; any other value is ignored.
     */
    public void showPageState(RequestState requestState) {
        switch (requestState.state) {
            case 0:
                mBinding.loadingLayout.showLoading();
                break;
            case 1:
                mBinding.loadingLayout.showEmpty();
                break;
            case 2:
                mBinding.loadingLayout.showContent();
                break;
            case 3:
                mBinding.loadingLayout.hideLoading();
                ToastHelper.showToastRes(getContext(), R.string.state_title_none);
                break;
            case 4:
                mBinding.loadingLayout.hideLoading();
                ToastHelper.showToastRes(getContext(), R.string.state_title_network);
        }
    }
}
