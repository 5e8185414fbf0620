/*
 * Supplies SearchSuggestView with its data: stored history through SearchHistoryUtils, hot
 * keywords and shop details through ProSub-wrapped network callbacks, and keyword suggestions
 * through an Rx request. Only the latest suggestion subscription is kept, so a new request or
 * cleanAutoAction-style cleanup disposes the previous one before its reply can reach the view.
 * Each asynchronous reply first checks that a view is still attached.
 */
package com.ralleria.customer.search;

import android.text.TextUtils;
import android.widget.Toast;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.cache.SearchHistoryUtils;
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
import com.ralleria.customer.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchSuggestView> {

  // 用于接收搜索嵌词请求
  Disposable searchAutoDisposable;

  public void clearHis() {
    SearchHistoryUtils.clearHistory();
  }

  public void cleanSearchAutoAction() {
    // Disposing here stops a pending reply from refilling the list after the input was cleared,
    // and the spinner is hidden because that reply will never arrive.
    if (searchAutoDisposable != null && !searchAutoDisposable.isDisposed()) {
      searchAutoDisposable.dispose();
    }
    if (mBaseView != null) {
      mBaseView.showAutoSearchLoading(false);
    }
  }

  public void loadHotData() {
    App.getInstance().getSessionContext().getOAuthContext().getHotSearch(
        new ProSub<>(new HttpOnNextListener<Results<SearchKey>>() {

          @Override
          public void onNext(Results<SearchKey> listResults) {
            if (mBaseView == null) {
              return;
            }
            // A null or empty hot list never calls showHotData, so this request never makes the
            // hot section visible.
            if (mBaseView != null && listResults.getData() != null && listResults.getData().size() > 0) {
              mBaseView.showHotData(listResults.getData());
            }
          }

          @Override
          public void onError(Throwable e) {
          }
        }, mBaseView.getRootActivity(), false));
  }

  public void loadHisData() {
    List<SearchHistory> data = SearchHistoryUtils.getHistory();
    if (mBaseView != null && data != null && !data.isEmpty()) {
      mBaseView.showHisData(data);
    }
  }

  /**
   * Builds a one-row list holding the typed text as a local word, so the user can always search
   * exactly what was typed.
   */
  private void showLocalSearchAutoList(String s) {
    if (mBaseView == null || TextUtils.isEmpty(s)) {
      return;
    }
    // 本地嵌词
    List<SearchAutoWord> suggestList = new ArrayList<>();
    SearchAutoWord localWord = new SearchAutoWord();
    localWord.isLocalWord = true;
    localWord.search_title = s;
    suggestList.add(localWord);
    mBaseView.showSearchAutoWord(suggestList);
  }

  /**
   * @param keyword        搜索关键词
   * @param searchSource   搜索来源
   */
  public void searchAutoWord(Map<String, String> queryParams,String keyword, int searchSource) {
    if (mBaseView == null) {
      return;
    }
    // The trimmed text feeds only the fallback list; the request body sends the keyword unchanged.
    String s = keyword.trim();
    // 关键字长度低于1个不进行嵌词检索
    if (searchAutoDisposable != null && !searchAutoDisposable.isDisposed()) {
      // Disposing the older subscription keeps a slow reply for an earlier prefix from overwriting
      // suggestions for newer text.
      searchAutoDisposable.dispose();
    }
    if (TextUtils.isEmpty(keyword)) {
      mBaseView.showAutoSearchLoading(false);
    } else {
      HashMap<String,String> body = new HashMap<>();
      // The body holds the caller's extra parameters plus "s" for the keyword and "search_source"
      // as a decimal string; these two keys override same-named entries from the map.
      body.putAll(queryParams);
      body.put("s", keyword);
      body.put("search_source", "" + searchSource);
      if (mBaseView != null) {
        mBaseView.showAutoSearchLoading(true);
      }
      searchAutoDisposable = App.getInstance().getSessionContext().getOAuthContext()
          .getSearchAutoWord(body).subscribeOn(Schedulers.io()).
          observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            if (mBaseView == null) {
              return;
            }
            // Only code 0 with at least one row shows server suggestions. Any other reply, and any
            // request error, falls back to the single local row.
            if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
              mBaseView.showSearchAutoWord(response.getData());
            } else {
              showLocalSearchAutoList(s);
            }
          }, throwable -> showLocalSearchAutoList(s));
    }
  }

  public void getShopInfoById(int shop_id, int position, String value, String key_word_classify) {
    // On a code 0 reply with shop_info present, the click is tracked with the shop's id, name and
    // type and the shop is opened; any other reply shows a failure toast.
    App.getInstance().getSessionContext().getOAuthContext().getShopInfoByIdV2(
        new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
          @Override
          public void onNext(Result<ShopData> result) {
            if (mBaseView == null) {
              return;
            }
            // Both data and shop_info are null-checked before use.
            if (result.getCode() == 0 && result.getData() != null && result.getData().shop_info != null) {
              SearchResultClickTrackBean bean = new SearchResultClickTrackBean(value, key_word_classify, position,
                  String.valueOf(result.getData().shop_info.getId()), result.getData().shop_info.getName(),
                  result.getData().shop_info.getShop_type(), "", "");
              CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(bean);
              ShopNavigator.openShop(mBaseView.getRootActivity(), result.getData().shop_info);
            } else {
              ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(),
                  "获取商家失败！", Toast.LENGTH_SHORT);
            }
          }

          @Override
          public void onError(Throwable e) {

          }
        }, mBaseView.getRootActivity(), true), shop_id, 0);
  }



}
