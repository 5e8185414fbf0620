/*
 * Shows one section of search results passed in the arguments as SearchData, together with the
 * section index and keyword. initView reads the arguments and builds the adapter from the first
 * page; initData then picks the empty, content or loading path and relies on mData set there.
 * Further pages come from merging the query parameters of the next URL into mData.mParam and
 * calling getSearchData, taking the response entry at index. Clicks and on-screen exposures are
 * reported to the tracking service, and isViewDetach stops network callbacks from touching the
 * view after onDestroyView.
 */
package com.ralleria.customer.search;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.FragmentSearchResultBinding;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.ViewBindBaseFragment;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ViewExposureTracker;
import com.ralleria.customer.widget.BaseAdapterDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

public class SearchResultFragment extends ViewBindBaseFragment<FragmentSearchResultBinding>
    implements ViewExposureTracker.ExposureListener {
  private SearchResultAdapter adapter;
  private SearchData mData;
  /**
   * Position of this fragment's section in each page response list.
   */
  private int index;
  private String keyWord;
  /**
   * Next-page URL; empty means there are no more pages.
   */
  private String mNext;
  private boolean isViewDetach;
  private ViewExposureTracker showCountUtils;

  @NonNull
  @Override
  protected FragmentSearchResultBinding initBinding(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return FragmentSearchResultBinding.inflate(inflater, container, false);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_search_result;
  }

  /**
   * No presenter is used; this fragment sends its requests directly through the App session
   * context.
   */
  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initData() {
    // With no rows and no next URL the empty state is shown; with no rows but a next URL the next
    // page is fetched at once; otherwise content is shown. A null mData also shows content.
    if (mData != null) {
      List<SearchData.SearchItem> result = mData.result;
      if (result == null || result.size() == 0) {
        if (TextUtils.isEmpty(mData.next)) {
          mBinding.stateLayout.showEmpty();
        } else {
          getMoreData(mData.next);
        }
        return;
      }
    }
    mBinding.stateLayout.showContent();
  }

  @Override
  protected void initView() {
    isViewDetach = false;
    mData = (SearchData) getArguments().getSerializable("data");
    index = getArguments().getInt("index");
    keyWord = getArguments().getString("keyWord");
    if (mData != null) {
      mNext = mData.next;
      // getMoreData writes into mParam, so it must not be null.
      if (mData.mParam == null) {
        mData.mParam = new HashMap<>();
      }
      BaseAdapterDecoration decoration =
          new BaseAdapterDecoration(getContext(), R.color.search_result_divider);
      decoration.setInsets(0, 0, DimenUtils.dpToPx(getContext(), 8.0F));
      mBinding.recyclerView.addItemDecoration(decoration);
      adapter = new SearchResultAdapter(mData.getStyleType());
      // Goods results use the no_result image for the empty state.
      if (mData.getStyleType() == 2) {
        mBinding.stateLayout.setEmptyImage(getResources().getDrawable(R.drawable.no_result));
      }
      adapter.bindToRecyclerView(mBinding.recyclerView);
      adapter.setOnItemClickListener(
          new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
              // The URL opens first, then the click is tracked; shop rows report the item's own id
              // and name as the shop, goods rows report the owning shop plus the item's id and
              // name.
              SearchData.SearchItem item = SearchResultFragment.this.adapter.getData().get(i);
              DeepLinkRouter.openUrl(SearchResultFragment.this.getContext(), item.jump_url);
              SearchResultClickTrackBean trackBean = new SearchResultClickTrackBean();
              trackBean.setKey_word(keyWord);
              trackBean.setPosition_number(i);
              trackBean.setShop_type(item.shop_type);
              if (mData.getStyleType() == 1) {
                trackBean.setKey_word_classify("jump_shop");
                trackBean.setShop_id(String.valueOf(item.id));
                trackBean.setShop_name(item.name);
              } else if (mData.getStyleType() == 2) {
                trackBean.setKey_word_classify("jump_item");
                trackBean.setShop_id(String.valueOf(item.shop_id));
                trackBean.setShop_name(item.shop_name);
                trackBean.setItem_id(String.valueOf(item.id));
                trackBean.setItem_name(item.name);
              }
              CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(trackBean);
            }
          });
      adapter.setNewData(mData.result);
      adapter.setOnLoadMoreListener(
          new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
              getMoreData(mNext);
            }
          },
          mBinding.recyclerView);
      // Load-more is enabled only when the first page came with a next URL.
      adapter.setEnableLoadMore(!TextUtils.isEmpty(mNext));
    }
    // The loading state stays until initData or a page result switches it.
    mBinding.stateLayout.showLoading();
    mBinding.stateLayout.setErrorAction(
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            // Retrying re-runs initData, which re-requests the next page when the first page had
            // none of its own rows.
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
    showCountUtils = new ViewExposureTracker(getRootActivity(), this::onViewShow);
    showCountUtils.attachToRecyclerView(mBinding.recyclerView);
  }

  /**
   * Example: a next value ending in ?page=2&s=tea puts page=2 and s=tea into mParam, overwriting
   * those keys and keeping the others. An empty URL sends the request with the current params.
   */
  private void getMoreData(String nextUrl) {
    if (!TextUtils.isEmpty(nextUrl)) {
      Uri data = Uri.parse(nextUrl);
      try {
        for (String queryItem : data.getQueryParameterNames()) {
          mData.mParam.put(queryItem, data.getQueryParameter(queryItem));
        }
      } catch (UnsupportedOperationException e) {
        e.printStackTrace();
      }
    }
    BaseProgressSubscriber<Results<SearchData>> subscriber =
        new BaseProgressSubscriber<Results<SearchData>>(
            new HttpOnNextListener<Results<SearchData>>() {

              @Override
              public void onNext(Results<SearchData> results) {
                if (isViewDetach) {
                  return;
                }
                if (results.getCode() == 0) {
                  // Only this fragment's section of the response is used; a non-empty page is
                  // appended and mNext updated, and an empty mNext hides the load-more footer.
                  if (results.getData().get(index).result != null
                      && !results.getData().get(index).result.isEmpty()) {
                    adapter.addData(results.getData().get(index).result);
                    mNext = results.getData().get(index).next;
                    if (TextUtils.isEmpty(mNext)) {
                      adapter.loadMoreEnd(true);
                    } else {
                      adapter.loadMoreComplete();
                    }
                    mBinding.stateLayout.showContent();
                  } else {
                    // An empty page ends paging, and shows the empty state only when no rows are
                    // listed.
                    adapter.loadMoreEnd(true);
                    if (adapter.getData().isEmpty()) {
                      mBinding.stateLayout.showEmpty();
                    } else {
                      mBinding.stateLayout.showContent();
                    }
                  }
                } else {
                  // A non-zero code stops paging through onFailed with the server message; a
                  // transport error does the same with an empty message.
                  onFailed(results.getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                if (isViewDetach) {
                  return;
                }
                onFailed("");
              }
            });
    App.getInstance().getSessionContext().getOAuthContext().getSearchData(subscriber, mData.mParam);
  }

  /**
   * Paging always stops on failure, but the error state replaces the list only when no rows are
   * shown, so a failed later page keeps earlier rows visible.
   */
  private void onFailed(String failMsg) {
    adapter.loadMoreEnd(true);
    if (adapter.getData() == null || adapter.getData().size() == 0) {
      mBinding.stateLayout.showError(failMsg);
    }
  }

  @Override
  public void onAttach(Context context) {
    isViewDetach = false;
    super.onAttach(context);
  }

  @Override
  public void onDestroyView() {
    // Set before the base teardown so late network callbacks return without touching the view.
    isViewDetach = true;
    super.onDestroyView();
  }

  @Override
  public void onViewShow(int position) {
    if (adapter != null && adapter.getData() != null) {
      SearchData.SearchItem item = adapter.getData().get(position);
      SearchResultExposureTrackBean trackBean = new SearchResultExposureTrackBean();
      trackBean.setKey_word(keyWord);
      trackBean.setPosition_number(position);
      trackBean.setShop_type(item.shop_type);
      if (mData.getStyleType() == 1) {
        trackBean.setKey_word_classify("jump_shop");
        trackBean.setShop_id(String.valueOf(item.id));
        trackBean.setShop_name(item.name);
      } else if (mData.getStyleType() == 2) {
        trackBean.setKey_word_classify("jump_item");
        trackBean.setShop_id(String.valueOf(item.shop_id));
        trackBean.setShop_name(item.shop_name);
        trackBean.setItem_id(String.valueOf(item.id));
        trackBean.setItem_name(item.name);
      }
      CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(trackBean);
    }
  }
}
