/*
 * Drives the search screen: it loads hot keywords from the server, reads and hides local search
 * history, fetches autocomplete suggestions as the user types, runs full searches and opens a
 * tapped shop. Two Disposable fields hold the in-flight suggestion and search subscriptions, and
 * each new request of a kind disposes the previous one so only the latest response reaches the
 * view. Callbacks check mBaseView for null before touching it, because responses can arrive after
 * the view is gone. mSmartBoxResultSearchType records the source of the last non-empty server
 * suggestion list.
 */
package com.ralleria.customer.search;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenterV2 extends BasePresenter<SearchFullView> {

  /**
   * Subscription of the current full search; replaced by doSearchDisposable and cancelled by it or
   * by cleanSearchAction.
   */
  Disposable searchDisposable;
  /**
   * Subscription of the current suggestion request; replaced by searchAutoWord and cancelled by it
   * or by cleanSearchAutoAction.
   */
  Disposable searchAutoDisposable;
  /**
   * Starts as "search_by_hand" and changes only when the server returns a non-empty suggestion
   * list, taking that request's source value.
   */
  private String mSmartBoxResultSearchType = "search_by_hand";

  public String getmSmartBoxResultSearchType() {
    return mSmartBoxResultSearchType;
  }

  /**
   * Null or empty keyword lists are ignored, so the view keeps whatever it showed before, and
   * network errors are swallowed silently.
   */
  public void loadHotData() {
    App.getInstance()
        .getSessionContext()
        .getOAuthContext()
        .getHotSearch(
            new ProSub<Results<SearchKey>>(
                new HttpOnNextListener<Results<SearchKey>>() {
                  @Override
                  public void onNext(Results<SearchKey> results) {
                    if (mBaseView == null) {
                      return;
                    }
                    if (mBaseView != null
                        && results.getData() != null
                        && results.getData().size() > 0) {
                      mBaseView.showHotData(results.getData());
                    }
                  }

                  @Override
                  public void onError(Throwable e) {}
                },
                mBaseView.getRootActivity(),
                false));
  }

  /**
   * An empty or null history list is not pushed to the view, so this never clears entries that are
   * already displayed.
   */
  public void loadHisData() {
    List<SearchHistory> data = SearchHistoryManager.getVisibleHistory();
    if (mBaseView != null && data != null && !data.isEmpty()) {
      mBaseView.showHisData(data);
    }
  }

  /**
   * Only delegates to SearchHistoryManager.hideAll and does not refresh the view, so the caller
   * must update the shown history itself.
   */
  public void clearHis() {
    SearchHistoryManager.hideAll();
  }

  public void cleanSearchAction() {
    if (searchDisposable != null && !searchDisposable.isDisposed()) {
      searchDisposable.dispose();
    }
  }

  /**
   * Disposing stops any pending callback, so the loading indicator is switched off here explicitly
   * rather than left spinning.
   */
  public void cleanSearchAutoAction() {
    if (searchAutoDisposable != null && !searchAutoDisposable.isDisposed()) {
      searchAutoDisposable.dispose();
    }
    if (mBaseView != null) {
      mBaseView.showAutoSearchLoading(false);
    }
  }

  /**
   * Fallback suggestion list: a single entry holding the typed text and flagged isLocalWord, so
   * the box still offers the user's own input when the server has nothing or fails. An empty
   * keyword shows nothing.
   */
  private void showLocalSearchAutoList(String keyWord) {
    if (mBaseView == null) {
      return;
    }
    if (!TextUtils.isEmpty(keyWord)) {
      List<SearchAutoWord> list = new ArrayList<SearchAutoWord>();
      SearchAutoWord localWord = new SearchAutoWord();
      localWord.search_title = keyWord;
      localWord.isLocalWord = true;
      list.add(localWord);
      mBaseView.showSearchAutoWord(list);
    }
  }

  /**
   * Example: mParam {a=1}, keyWord "pizza", type 2, source "history" builds {a=1, s=pizza,
   * type=history, search_source=2}; keys in mParam with the same names are overwritten.
   */
  public void searchAutoWord(
      Map<String, String> mParam, String keyWord, int type, String source) {
    if (mBaseView == null) {
      return;
    }
    // The trimmed copy is used only for the local fallback entry; the request itself sends keyWord
    // as given.
    String keyWord1 = keyWord.trim();
    // Cancelling first keeps a slower, older response from overwriting suggestions for newer text.
    if (searchAutoDisposable != null && !searchAutoDisposable.isDisposed()) {
      searchAutoDisposable.dispose();
    }
    if (TextUtils.isEmpty(keyWord)) {
      mBaseView.showAutoSearchLoading(false);
      return;
    }
    Map<String, String> params = new HashMap<String, String>();
    // Copying into a fresh map leaves the caller's map unchanged.
    params.putAll(mParam);
    params.put("s", keyWord);
    params.put("type", source);
    params.put("search_source", type + "");
    if (mBaseView != null) {
      mBaseView.showAutoSearchLoading(true);
    }
    searchAutoDisposable =
        App.getInstance()
            .getSessionContext()
            .getOAuthContext()
            .getSearchAutoWord(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                results -> {
                  if (mBaseView == null) {
                    return;
                  }
                  // Only a zero code with a non-empty list counts as success; a non-zero code, an
                  // empty list and a thrown error all fall back to the local single-entry list.
                  if (results.getCode() == 0
                      && results.getData() != null
                      && results.getData().size() > 0) {
                    mSmartBoxResultSearchType = source;
                    mBaseView.showSearchAutoWord(results.getData());
                  } else {
                    showLocalSearchAutoList(keyWord1);
                  }
                },
                throwable -> showLocalSearchAutoList(keyWord1));
  }

  /**
   * The previous search is disposed before the view check, so a stale search is cancelled even
   * when no view is attached.
   */
  public void doSearchDisposable(Map<String, String> mParam, String key, int type) {
    if (searchDisposable != null && !searchDisposable.isDisposed()) {
      searchDisposable.dispose();
    }
    if (mBaseView == null) {
      return;
    }
    // A key must contain non-whitespace text; it is saved to history as given with the current
    // time and the history list is reloaded before the request starts.
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim())) {
      SearchHistoryManager.saveKeyword(key, DateUtils.now());
      loadHisData();
      Map<String, String> params = new HashMap<String, String>();
      params.putAll(mParam);
      params.put("s", key);
      params.put("search_source", type + "");
      // The same params map is handed back to the view with the result data.
      searchDisposable =
          App.getInstance()
              .getSessionContext()
              .getOAuthContext()
              .getSearchDataObservable(params)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  results -> {
                    if (mBaseView == null) {
                      return;
                    }
                    // A non-zero code passes the server's message to searchFailed; a transport
                    // error passes an empty string instead.
                    if (results.getCode() == 0) {
                      mBaseView.showSearchData(results.getData(), params);
                    } else {
                      mBaseView.searchFailed(results.getMessage());
                    }
                  },
                  throwable -> {
                    if (mBaseView == null) {
                      return;
                    }
                    mBaseView.searchFailed("");
                  });
    } else {
      ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.tip_search_empty);
    }
  }

  /**
   * Fetches the shop by id; on a zero code with shop_info present it sends a search-result click
   * event with the keyword, classify, position and shop id, name and type, then opens the shop
   * page. Otherwise a fixed failure toast is shown, and errors are ignored.
   */
  public void getShopInfoById(
      int shop_id, int position_number, String keyWord, String key_word_classify) {
    App.getInstance()
        .getSessionContext()
        .getOAuthContext()
        .getShopInfoByIdV2(
            new ProSub<Result<ShopData>>(
                new HttpOnNextListener<Result<ShopData>>() {
                  @Override
                  public void onNext(Result<ShopData> data) {
                    if (mBaseView == null) {
                      return;
                    }
                    if (data.getCode() == 0
                        && data.getData() != null
                        && data.getData().shop_info != null) {
                      SearchResultClickTrackBean trackBean =
                          new SearchResultClickTrackBean(
                              keyWord,
                              key_word_classify,
                              position_number,
                              String.valueOf(data.getData().shop_info.getId()),
                              data.getData().shop_info.getName(),
                              data.getData().shop_info.getShop_type(),
                              "",
                              "");
                      CommonTrackAPI.getTrackInstance()
                          .getSearchService()
                          .searchResultClick(trackBean);

                      ShopNavigator.openShop(mBaseView.getRootActivity(), data.getData().shop_info);
                    } else {
                      ToastHelper.showToastIfNotEmpty(
                          mBaseView.getRootActivity(), "获取商家失败！", 0);
                    }
                  }

                  @Override
                  public void onError(Throwable e) {}
                },
                mBaseView.getRootActivity(),
                true),
            shop_id,
            0);
  }
}
