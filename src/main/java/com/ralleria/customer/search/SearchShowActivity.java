/*
 * Shows search results for a keyword handed over in Intent extras, with one tab per SearchData in
 * a ViewPager2. initView reads the extras, creates SearchDataShowViewModel and observes its
 * LiveData; initData then starts the first search. requestState drives the page state layout, and
 * searchResult delivers a SearchDataBean, from which showSearchData builds the per-tab parameter
 * maps, the pager adapter and the tabs. The edit button, the clean button and focusing the search
 * box each close the screen with a KEY_BACK_EVENT result, while the back button closes it with no
 * result.
 */
package com.ralleria.customer.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.ralleria.customer.databinding.ActivitySearchShowBinding;
import com.ralleria.customer.model.CustomerRequestState;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.search.viewmodel.SearchDataBean;
import com.ralleria.customer.search.viewmodel.SearchDataShowViewModel;
import com.ralleria.feature.baseui.api.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SearchShowActivity extends BaseActivity<ActivitySearchShowBinding> implements SearchResultView, View.OnClickListener {

    /**
     * KEY_SEARCH_PARAM carries a serialized Map of base request parameters and KEY_SEARCH_WORD
     * carries the keyword. KEY_BACK_EVENT is the result extra that names which SearchEventType
     * closed the screen.
     */
    public static final String KEY_SEARCH_PARAM = "KEY_SEARCH_PARAM";
    public static final String KEY_SEARCH_WORD = "KEY_SEARCH_WORD";
    public static final String KEY_BACK_EVENT = "KEY_BACK_EVENT";

    /**
     * Int extra holding the search source; when it is absent, initView falls back to manual (hand)
     * search.
     */
    public static final String KEY_SEARCH_SOURCE = "KEY_SEARCH_SOURCE";

    /**
     * Tab titles, rebuilt on every result and indexed by pager position when TabLayoutMediator
     * configures each tab.
     */
    private List<String> searchResultTab = new ArrayList<>();
    private int mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;
    /**
     * Base request parameters from the Intent, passed to the view model on every search; this is
     * null if the extra was not supplied.
     */
    private Map<String, String> searchSource;
    /**
     * Package-private so that SearchShowRetryTask can read it. It is only ever set from the
     * Intent, so the search button and retry always reuse the original keyword, not edited text.
     */
    String searchWords;

    private SearchDataShowViewModel viewModel;

    /**
     * Values returned in KEY_BACK_EVENT: cleanEvent comes from the clean button, and editEvent
     * comes from the edit button or from focusing the search text.
     */
    public static class SearchEventType {
        public static String cleanEvent = "EVENT_CLEAN";
        public static String editEvent = "EVENT_EDIT";
    }

    @NonNull
    @Override
    protected ActivitySearchShowBinding initBinding() {
        return ActivitySearchShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Runs the first search with the keyword and source from the Intent; this depends on
        // initView having already created viewModel.
        searchWithState(searchWords, mSearchSource);
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(SearchDataShowViewModel.class);

        // Retry: show loading, then search again after a short delay
        mViewBinding.pageStateLayout.setErrorAction(view -> {
            showPageState(0, "");
            // The task keeps a reference to this activity and reads searchWords only when it runs,
            // 1500 ms after the tap.
            mViewBinding.pageStateLayout.postDelayed(new SearchShowRetryTask(this), 1500);
        });
        // Unchecked cast of the extra; if the extra is missing, the value is null and is passed on
        // to every searchData call.
        searchSource = (Map<String, String>) getIntent().getSerializableExtra(KEY_SEARCH_PARAM);
        searchWords = getIntent().getStringExtra(KEY_SEARCH_WORD);
        mSearchSource = getIntent().getIntExtra(KEY_SEARCH_SOURCE, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);

        mViewBinding.searchText.setText(searchWords);

        // Shows the loading state until the view model reports its first state.
        showPageState(0, null);

        mViewBinding.cleanButton.setOnClickListener(this);
        mViewBinding.searchButton.setOnClickListener(this);
        mViewBinding.backButton.setOnClickListener(this);
        mViewBinding.editButton.setOnClickListener(this);

        // Focusing the field does not allow editing in place; it hands control back to the caller
        // with editEvent and closes this screen.
        mViewBinding.searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    backEvent(SearchEventType.editEvent);
                }
            }
        });

        // Results arrive through the SearchDataBean overload of showSearchData, not through the
        // SearchResultView method.
        viewModel.searchResult.observe(this, this::showSearchData);

        viewModel.requestState.observe(this,this::onStateChange);


    }

    /**
     * Maps view model states to the layout: 0 is loading, 1 is content, 2 is empty, and both 3 and
     * 4 show an error with the state's message. Any other value leaves the layout unchanged.
     */
    private void onStateChange(CustomerRequestState customerRequestState) {
        switch (customerRequestState.state) {
            case 0:
                mViewBinding.pageStateLayout.showLoading();
                break;
            case 1:
                mViewBinding.pageStateLayout.showContent();
                break;
            case 2:
                mViewBinding.pageStateLayout.showEmpty();
                break;
            case 3:
                mViewBinding.pageStateLayout.showError(customerRequestState.msg);
                break;
            case 4:
                mViewBinding.pageStateLayout.showError(customerRequestState.msg);
                break;
        }
    }


    public void changeStateLayout(int state, String msg) {
    }

    /**
     * Every search adds the Intent's base parameters; viewModel must already exist, so this must
     * not be called before initView.
     */
    void searchWithState(String keyword, int source) {
        viewModel.searchData(searchSource, keyword, source);
    }

    @Override
    public void onClick(View view) {
        if (view == mViewBinding.cleanButton) {
            backEvent(SearchEventType.cleanEvent);
        } else if (view == mViewBinding.searchButton) {
            // Searches again with searchWords from the Intent and marks the search as manual,
            // whatever the text field now contains.
            searchWithState(searchWords, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
        } else if (view == mViewBinding.backButton) {
            finish();
        } else if (view == mViewBinding.editButton) {
            backEvent(SearchEventType.editEvent);
        }
    }

    /**
     * An empty event type closes the screen with no result; otherwise the screen returns RESULT_OK
     * with the event in KEY_BACK_EVENT before finishing.
     */
    private void backEvent(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_BACK_EVENT, eventType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSearchData(@NotNull List<SearchData> data, Map<String, String> param) {

    }

    /**
     * Routes to state 4, so a non-empty message is shown and an empty one falls back to the
     * default error view.
     */
    @Override
    public void searchFailed(String msg) {
        showPageState(4, msg);
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }


    /**
     * Same numbering as onStateChange, except that state 3 always shows the default error and
     * state 4 uses msg only when it is non-empty.
     */
    public void showPageState(int state, String msg) {
        switch (state) {
            case 0:
                mViewBinding.pageStateLayout.showLoading();
                break;
            case 1:
                mViewBinding.pageStateLayout.showContent();
                break;
            case 2:
                mViewBinding.pageStateLayout.showEmpty();
                break;
            case 3:
                mViewBinding.pageStateLayout.showError();
                break;
            case 4:
                if (TextUtils.isEmpty(msg)) {
                    mViewBinding.pageStateLayout.showError();
                } else {
                    mViewBinding.pageStateLayout.showError(msg);
                }
                break;
        }
    }


    /**
     * Creates one SearchResultFragment per SearchData. It keeps the list reference it is given, so
     * the item count follows that list.
     */
    private class SearchPagerAdapter extends FragmentStateAdapter {

        private List<SearchData> searchDataList;
        private String keyWord;

        public SearchPagerAdapter(@NonNull FragmentActivity fragmentActivity, String keyWord, @NonNull List<SearchData> searchDataList) {
            super(fragmentActivity);
            this.searchDataList = searchDataList;
            this.keyWord = keyWord;
        }

        @NotNull
        @Override
        public Fragment createFragment(int position) {
            // The fragment receives its SearchData under "data", its position under "index" and
            // the keyword under "keyWord".
            Fragment fragment = new SearchResultFragment();
            Bundle args = new Bundle();
            args.putSerializable("data", searchDataList.get(position));
            args.putInt("index", position);
            args.putString("keyWord", keyWord);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return searchDataList.size();
        }
    }

    public void showSearchData(SearchDataBean searchData) {

        // Stays at 0 unless an item is flagged; when several items are flagged, the last one wins,
        // so flags on items 1 and 3 select 3.
        int select = 0;
        searchResultTab.clear();

        for (int i = 0; i < searchData.data.size(); i++) {
            searchResultTab.add(searchData.data.get(i).name);
            // Each item gets its own copy of the param map, carrying that item's search_type.
            searchData.param.put("search_type", searchData.data.get(i).type);
            // The copy is taken right after the put, so items with types "a" and "b" get
            // search_type "a" and "b" respectively, while the shared searchData.param is left
            // holding "b".
            searchData.data.get(i).mParam = new HashMap<>(searchData.param);

            if (searchData.data.get(i).default_selected) {
                select = i;
            }
        }

        // The fragments' keyword comes from the text currently in searchText, not from
        // searchWords.
        mViewBinding.viewPager.setAdapter(new SearchPagerAdapter(SearchShowActivity.this, mViewBinding.searchText.getText().toString(), searchData.data));
        // Attaches a new mediator on each result; titles are looked up in searchResultTab, which
        // was filled in the loop above.
        new TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(searchResultTab.get(position));
                    }
                }
        ).attach();
        // Jumps to the default tab without a scroll animation.
        mViewBinding.viewPager.setCurrentItem(select, false);

        // The tab bar is hidden when there is one result or none.
        mViewBinding.tabLayout.setVisibility(searchData.data.size() > 1 ? View.VISIBLE : View.GONE);
        mViewBinding.contentLayout.setVisibility(View.VISIBLE);
    }

}
