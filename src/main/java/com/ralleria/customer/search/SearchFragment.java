/*
 * Runs the search entry screen: it reads an initial keyword, a hint and a map of extra query
 * parameters from the fragment arguments, shows saved history and hot tags delivered by
 * SearchPresenter, and turns typed text into debounced suggestion requests. Every way of starting
 * a search (keyboard action, search button, hot or history tag, suggestion row, initial keyword)
 * ends in searchWithState, which opens SearchShowActivity with request code 1003. onActivityResult
 * then either clears the input or refocuses it, depending on the event that screen returns. The
 * presenter is attached in initPresenter and calls back through SearchSuggestView.
 */
package com.ralleria.customer.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.FragmentSearchContainerBinding;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.ViewBindBaseFragment;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.utils.DebouncedCallback;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.KeyboardUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SearchFragment extends ViewBindBaseFragment<FragmentSearchContainerBinding> implements SearchSuggestView,
    View.OnClickListener {

  /**
   * Argument keys read in initView; KEY_SOURCE carries a serializable map that is merged into
   * every suggestion request body and forwarded to the result screen.
   */
  private static final String KEY_WORDS  = "KEY_WORDS";
  private static final String KEY_HINT   = "KEY_HINT";
  private static final String KEY_SOURCE = "KEY_SOURCE";

  //控制是否开启自动搜索
  private static boolean AUTO_SEARCH = true;
  private        String           searchWords;
  private        String           searchHint;
  private        SearchPresenter  presenter;
  private        ObjectAnimator   mLoadingAnimator;
  private        SearchAutoAdapter searchAutoAdapter;
  /**
   * Shared by the suggestion request in the debounce listener and by searchWithState, so both see
   * the same extra parameters.
   */
  private Map<String, String> searchSource;
  /**
   * afterTextChanged hands every edit to this callback, and its listener turns the delivered text
   * into a suggestion request.
   */
  private        DebouncedCallback       mOptionSearch;//防抖动处理
  //搜索来源
  private int                             mSearchSource= SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;

  @Override
  protected BasePresenter initPresenter() {
    // Attaching before returning lets the presenter's callbacks reach this fragment as its view
    // from the first request on.
    presenter = new SearchPresenter();
    presenter.attachView(this);
    return presenter;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_search_container;
  }

  @Override
  protected void initView() {
    // Arguments are expected to be set; the string reads default to "", so searchWords and
    // searchHint are never null later.
    searchSource = (Map<String, String>) getArguments().getSerializable(KEY_SOURCE);
    searchWords = getArguments().getString(KEY_WORDS,"");
    searchHint = getArguments().getString(KEY_HINT,"");
    // All four buttons share onClick, which tells them apart by comparing the view against each
    // binding field.
    mBinding.btnClear.setOnClickListener(this::onClick);
    mBinding.btnSearch.setOnClickListener(this::onClick);
    mBinding.btnClearHistory.setOnClickListener(this::onClick);
    mBinding.btnBack.setOnClickListener(this::onClick);
    if (!TextUtils.isEmpty(searchHint)) {
      mBinding.etSearch.setHint(searchHint);
    }
    // Bound to the main looper, so onResult runs on the UI thread where the presenter updates
    // views and the loading indicator.
    mOptionSearch = new DebouncedCallback(Looper.getMainLooper());
    mOptionSearch.setListener(new DebouncedCallback.Listener() {
      @Override
      public void onResult(String data) {
        // Whitespace-only text such as "   " trims to empty and sends no request; typed
        // suggestions always report the hand-typed source.
        String trim = data.trim();
        if (!TextUtils.isEmpty(trim)) {
          presenter.searchAutoWord(searchSource,trim, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
        }
      }

    });
    //搜索嵌词框初始化
    mBinding.etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Text that trims to empty, including the "" written by the clear button, resets
        // suggestions, hides the clear button and reopens the keyboard. The text is still
        // scheduled when AUTO_SEARCH is on, but the debounce listener drops it after trimming.
        if (TextUtils.isEmpty(editable.toString().trim())) {
          clearInput();
        } else {
          mBinding.btnClear.setVisibility(View.VISIBLE);
        }
        if (AUTO_SEARCH) {
          mOptionSearch.schedule(editable.toString());
        }
      }
    });
    mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search IME action is consumed; an empty field consumes it without searching,
        // and a null keyword makes actionSearchByEdit read the field itself.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          if (TextUtils.isEmpty(mBinding.etSearch.getText())) {
            return true;
          }
          actionSearchByEdit(null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
          return true;
        }
        return false;
      }
    });
    //搜索标签初始化
    mBinding.hotTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // A hot tag with a positive shop_id is a shop recommendation: the presenter fetches the
        // shop, tracks the click and opens it. Any other tag is searched as a keyword.
        SearchKey item = (SearchKey) mBinding.hotTags.getAdapter().getItem(position);
        if (item.getShop_id() != null && item.getShop_id() > 0) {
          //店铺推荐
          KeyboardUtils.hideKeyboard(mBinding.etSearch);
          //搜索点击触发接口
          presenter.getShopInfoById(item.getShop_id(), position, item.getValue(),
              "jump_hot_search");
          return true;
        }
        //关键词推荐
        setInput(item.getValue());
        mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_RECOMMEND;
        searchWithState(item.getValue(), mSearchSource);
        SearchResultClickTrackBean bean = new SearchResultClickTrackBean();
        bean.setKey_word(item.getValue());
        bean.setKey_word_classify("jump_hot_search");
        bean.setPosition_number(position);
        CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);
        mBinding.etSearch.clearFocus();
        return true;
      }
    });

    //历史搜索标签初始化
    mBinding.historyTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // Same flow as the keyword branch of the hot tags, but recorded with the history source
        // type and the "jump_search" classification.
        SearchHistory item = (SearchHistory) mBinding.historyTags.getAdapter().getItem(position);
        setInput(item.getKeyword());
        mSearchSource = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HISTORY;
        searchWithState(item.getKeyword(), mSearchSource);
        SearchResultClickTrackBean bean = new SearchResultClickTrackBean();
        bean.setKey_word(item.getKeyword());
        bean.setKey_word_classify("jump_search");
        bean.setPosition_number(position);
        CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);
        mBinding.etSearch.clearFocus();
        return true;
      }
    });
    //初始化搜索自动嵌词
    searchAutoAdapter = new SearchAutoAdapter(null);
    searchAutoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          SearchAutoWord item = searchAutoAdapter.getItem(position);
          // Local words are the presenter's fallback entries holding the typed text, so tapping
          // one searches that text. Server rows of type "shop" open the shop page by id, or follow
          // jump_url when it is set. Other server rows search their title. Suggestion searches
          // pass -1 as the source type.
          if (item.isLocalWord) {
            //本地嵌词
            actionSearchByEdit(item.search_title, -1);
          } else {
            //服务端嵌词
            if (TextUtils.equals("shop", item.type)) {
              if (TextUtils.isEmpty(item.jump_url)) {
                ShopDetailActivityV2.start(getContext(), item.shop_id);
              } else {
                DeepLinkRouter.openUrl(getContext(), item.jump_url);
              }
            } else {
              actionSearchByEdit(item.search_title, -1);
            }
          }
        } catch (Exception e) {

        }

      }
    });
    mBinding.rvSearchAuto.addItemDecoration(new AutoSearchOptionDecoration(getContext()));
    mBinding.rvSearchAuto.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.rvSearchAuto.setAdapter(searchAutoAdapter);

    //loading 动画
    mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.loadingView, "rotation", 0f, 360f);
    mLoadingAnimator.setDuration(1000L);
    mLoadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    mLoadingAnimator.setRepeatMode(ObjectAnimator.RESTART);
    mLoadingAnimator.setInterpolator(new LinearInterpolator());
    mLoadingAnimator.start();

  }

  /**
   * Cancels any in-flight suggestion request and passes null to showSearchAutoWord, which leaves
   * the list empty and therefore hidden, then returns focus and the keyboard to the field.
   */
  private void clearInput() {
    presenter.cleanSearchAutoAction();
    showSearchAutoWord(null);
    mBinding.btnClear.setVisibility(View.INVISIBLE);
    mBinding.etSearch.setFocusable(true);
    mBinding.etSearch.setFocusableInTouchMode(true);
    mBinding.etSearch.setShowSoftInputOnFocus(true);
    mBinding.etSearch.requestFocus();
    KeyboardUtils.showKeyboard(mBinding.etSearch);

  }

  /**
   * setText fires afterTextChanged, so writing "" runs clearInput and writing a keyword schedules
   * a suggestion request. For a non-empty value the caret moves to the end, e.g. after index 5 for
   * "shoes", and the keyboard is hidden.
   */
  private void setInput(String inputStr) {
    mBinding.etSearch.setText(inputStr);
    if (!TextUtils.isEmpty(inputStr)) {
      mBinding.etSearch.setSelection(inputStr.length());
      KeyboardUtils.hideKeyboard(mBinding.etSearch);
    }
  }

  private void showHideHis(boolean show) {
    mBinding.historyHeader.setVisibility(show ? View.VISIBLE : View.GONE);
    mBinding.historyTags.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * A null or empty keyword falls back to the field text, and whitespace-only input shows the hint
   * toast instead of searching. The click-tracking bean always records the field text, even when
   * the keyword came from a suggestion row.
   */
  private void actionSearchByEdit(String keyword, int ts) {
    if (TextUtils.isEmpty(keyword)) {
      keyword = mBinding.etSearch.getText().toString();
    }
    if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
      ToastHelper.showToastRes(getContext(), R.string.search_hint);
      return;
    }
    if (!TextUtils.isEmpty(keyword)) {
      SearchResultClickTrackBean bean = new SearchResultClickTrackBean(mBinding.etSearch.getText().toString(),"jump_search", 0, "", "",
          "", "", "");
      CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);
      searchWithState(keyword, ts);
      mBinding.etSearch.clearFocus();
    }
  }

  @Override
  protected void initData() {
    // History is read synchronously from local storage, while hot keywords arrive later through
    // the network callback.
    presenter.loadHisData();
    presenter.loadHotData();
    // setInput goes through the text watcher, so an initial keyword also schedules a suggestion
    // request; it is also searched at once, and without one the keyboard opens instead.
    setInput(searchWords);
    if (!TextUtils.isEmpty(searchWords)) {
      searchWithState(searchWords, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    } else {
      KeyboardUtils.showKeyboard(mBinding.etSearch);
    }

  }

  @Override
  public void showHisData(List<SearchHistory> data) {
    // The presenter only calls this with a non-empty list, so the history header and tags appear
    // only when history exists.
    showHideHis(true);
    mBinding.historyTags.setAdapter(new TagAdapter<SearchHistory>(data) {
      @Override
      public View getView(FlowLayout parent, int position, SearchHistory item) {
        // An exposure event is sent each time the flow layout asks for a tag view, so every
        // adapter refresh reports all visible tags again.
        TextView mTv = (TextView) getLayoutInflater()
            .inflate(R.layout.item_home_tag, mBinding.historyTags, false);
        mTv.setText(item.getKeyword());
        //---Track  仪器
        SearchResultExposureTrackBean bean = new SearchResultExposureTrackBean();
        bean.setKey_word(item.getKeyword());
        bean.setKey_word_classify("jump_search");
        bean.setPosition_number(position);
        CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(bean);
        return mTv;
      }
    });
  }

  @Override
  public void showHotData(List<SearchKey> data) {
    mBinding.hotHeader.setVisibility(View.VISIBLE);
    mBinding.hotTags.setVisibility(View.VISIBLE);
    mBinding.hotTags.setAdapter(new TagAdapter<SearchKey>(data) {
      @Override
      public View getView(FlowLayout parent, int position, SearchKey item) {
        TextView mTv = (TextView) getLayoutInflater()
            .inflate(R.layout.item_home_tag, mBinding.hotTags, false);
        mTv.setText(item.getValue());
        //---Track  仪器
        SearchResultExposureTrackBean bean = new SearchResultExposureTrackBean();
        bean.setKey_word(item.getValue());
        bean.setKey_word_classify("jump_hot_search");
        bean.setPosition_number(position);
        CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(bean);
        return mTv;
      }
    });
  }

  @Override
  public void showSearchAutoWord(List<SearchAutoWord> data) {
    // The spinner is hidden before the list changes; the null check covers calls made before
    // initView creates the adapter. The list is shown only when it holds at least one row.
    showAutoSearchLoading(false);
    if (searchAutoAdapter != null) {
      searchAutoAdapter.setNewData(data);
      mBinding.rvSearchAuto
          .setVisibility(searchAutoAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showAutoSearchLoading(boolean show) {
    mBinding.loadingView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public boolean onBackPressed() {
    // System back first clears a non-empty field and consumes the event; with an empty field it
    // falls through to the default handling.
    if (backAction(true)) {
      return true;
    } else {
      return super.onBackPressed();
    }
  }

  @Override
  @NotNull
  protected FragmentSearchContainerBinding initBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container) {
    return FragmentSearchContainerBinding.inflate(inflater, container, false);
  }

  @Override
  public void onClick(View v) {
    if (v == mBinding.btnClear) {
      setInput("");
    } else if (v == mBinding.btnSearch) {
      actionSearchByEdit(null, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    } else if (v == mBinding.btnClearHistory) {
      // History is removed only after confirmation: the positive action hides the section, clears
      // stored history and closes the dialog, and the negative action only closes it.
      CommonDialog.Builder builder = new CommonDialog.Builder(getRootActivity(), 0);
      builder.setTitle(getString(com.ralleria.customer.R.string.clear_history));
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
          presenter.clearHis();
          dialog.dismiss();
        }
      });
      builder.create().show();
    } else if (v == mBinding.btnBack) {
      backAction(false);
    }
  }

  /**
   * 回退，清除按钮事件处理
   */
  private boolean backAction(boolean totalCheck) {
    // With text present both the back key and the back button just clear it. With an empty field,
    // totalCheck true (system back) returns false so the caller continues, and false (back button)
    // finishes the activity.
    if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
      setInput("");
      return true;
    } else {
      if (totalCheck) {
        return false;
      } else {
        getLifecycleActivity().finish();
        return true;
      }
    }
  }

  @Override
  public void onDestroy() {
    // Disposes the pending suggestion subscription and stops the endless spinner so neither
    // outlives the fragment.
    super.onDestroy();
    if (presenter != null) {
      presenter.cleanSearchAutoAction();
    }
    if (mLoadingAnimator != null) {
      mLoadingAnimator.cancel();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only answers to searchWithState's request 1003 with RESULT_OK are handled. cleanEvent
    // empties the field, which through the text watcher also reopens the keyboard. editEvent keeps
    // the text and refocuses the field for editing.
    if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
      if (data == null) {
        return;
      }
      String event = data.getStringExtra("KEY_BACK_EVENT");
      if (TextUtils.isEmpty(event)) {
        return;
      }
      if (TextUtils.equals(event, SearchShowActivity.SearchEventType.cleanEvent)) {
        setInput("");
      } else if (TextUtils.equals(event, SearchShowActivity.SearchEventType.editEvent)) {
        mBinding.etSearch.setFocusable(true);
        mBinding.etSearch.setFocusableInTouchMode(true);
        mBinding.etSearch.setShowSoftInputOnFocus(true);
        mBinding.etSearch.requestFocus();
        KeyboardUtils.showKeyboard(mBinding.etSearch);
      }
    }
  }

  /**
   * 进入搜索结果页
   */
  private void searchWithState(String key, int ts) {
    // The source type travels as KEY_SEARCH_SOURCE, e.g. -1 for suggestion taps, and the argument
    // map as KEY_SEARCH_PARAM. Request code 1003 ties the reply to onActivityResult.
    Intent intent = new Intent();
    intent.setClass(getContext(), SearchShowActivity.class);
    intent.putExtra("KEY_SEARCH_WORD", key);
    intent.putExtra("KEY_SEARCH_SOURCE", ts);
    intent.putExtra("KEY_SEARCH_PARAM", (Serializable) searchSource);
    startActivityForResult(intent, 1003);
  }

}
