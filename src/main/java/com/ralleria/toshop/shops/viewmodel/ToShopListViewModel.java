/*
 * Backs a to-shop list screen. It keeps one params map of query filters, sends it to the shop-list
 * API and publishes the results, and separately builds header views from the auto-header API. The
 * search, filter, sort and paging methods edit params and then call fetchShopList, which strips
 * empty entries and stores the server's next-page key in key for loadNextPage. A request with init
 * true publishes the whole ToShopListBean to shopList; otherwise only the shop list goes to
 * liveShop, with refresh and has-more flags. Header data is turned into ViewData2 items on an io
 * thread and posted to autoViews, and disposables track those subscriptions until onCleared.
 */
package com.ralleria.toshop.shops.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.bean.ExtraDataDto;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.AutoViewResponse;
import com.ralleria.customer.sdk.toshop.model.ToShopListDTO;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopListBean;
import com.google.common.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class ToShopListViewModel extends ViewModel {
    private MutableLiveData<ToShopListBean> shopList = new MutableLiveData<>();
    private MutableLiveData<ToShopListBean.LiveShopBean> liveShop = new MutableLiveData<>();

    private MutableLiveData<RequestState> requestState = new MutableLiveData<>();


    MutableLiveData<List<ViewData2>> autoViews = new MutableLiveData<>();
    /**
     * Next-page key from the last successful shop-list response; null means there is no further
     * page.
     */
    private String key;
    private Map<String, Object> params = new HashMap<>();
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Runs the built Single on an io thread and posts its list, or null on error, to autoViews on
     * the main thread. A null homeList makes buildHomeSingle return null, so subscribeOn throws
     * and the catch posts null. The subscription is tracked only while disposables is neither null
     * nor disposed, which stops being true after onCleared.
     */
    final void subscribeHomeViews(List<AutoViewResponse.HomeDTO> homeList, final String homeFloatInfoDTO) {
        Single<List<ViewData2>> singleViewData = buildHomeSingle(homeList, homeFloatInfoDTO);
        try {
            Disposable singleDis = singleViewData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(viewData2s -> {
                autoViews.setValue(viewData2s);
            }, e -> {
                autoViews.setValue(null);
                e.printStackTrace();
            });
            if (disposables != null && !disposables.isDisposed()) {
                disposables.add(singleDis);
            }
        } catch (Exception e) {
            autoViews.setValue(null);
            e.printStackTrace();
        }
    }


    /**
     * The spacer's order is the list size before it is added, so after items ordered 0 to 2 it
     * gets 3 and sorts last.
     */
    private ViewData2 createIntervalData(List<ViewData2> dataList) {
        ViewData viewData = new ViewData();
        viewData.setType(ViewTypeEnu.Interval.getDes());
        viewData.setOrder(dataList.size());
        viewData.setUniQueName(ModuleNameEnu.ToStore.getDes());
        return viewData;
    }

    private Single<List<ViewData2>> buildHomeSingle(List<AutoViewResponse.HomeDTO> homeList, final String homeFloatInfoDTO) {
        return (Single<List<ViewData2>>) Optional.ofNullable(homeList)
                .flatMap(homeDTOS -> createHomeOptional(homeDTOS, homeFloatInfoDTO))
                .orElse(null);
    }

    private Optional createHomeOptional(final List<AutoViewResponse.HomeDTO> homeList, final String homeFloatInfoDTO) {
        return Optional.ofNullable(Single.create(emitter -> {
            List<ViewData2> dataList = homeList.stream()
                    .filter(homeDTO -> Objects.nonNull(homeDTO))
                    .map(homeDTO -> {
                        ViewData viewData = null;
                        try {
                            viewData = GsonUtils.fromJson(GsonUtils.toJson(homeDTO),
                                    new com.google.gson.reflect.TypeToken<ViewData>() {
                                    }.getType());
                            ExtraDataDto extra = new ExtraDataDto();
                            extra.setBannerSource(homeFloatInfoDTO);
                            extra.setTabName(null);
                            // indexOf counts null entries and returns the first equal element, so
                            // for [null, A, B] the orders are 1 and 2, and equal DTOs share the
                            // first one's index.
                            viewData.setOrder(homeList.indexOf(homeDTO));
                            viewData.setUniQueName(ModuleNameEnu.ToStore.getDes());
                            viewData.setExtraData(extra);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The item stays null, and once the emitter has terminated with this
                            // error it ignores later signals, including the final onSuccess.
                            emitter.onError(e);
                        }
                        return viewData;
                    }).collect(Collectors.toList());
            if (dataList.size() > 0) {
                // 最后面默认添加一个interval组件
                ViewData2 lastInterVal = createIntervalData(dataList);
                dataList.add(lastInterVal);
            }
            emitter.onSuccess(dataList);
        }));
    }

    // 重新请求第一页
    public void reloadFirstPage() {
        // Dropping the page key restarts at page one; init false sends the result to liveShop as a
        // refresh, with no loading state.
        this.params.remove("start_key");
        fetchShopList(params, false, true, false);
    }

    public void loadNextPage() {
        if (key != null) {
            this.params.put("start_key", key);
            fetchShopList(params, false, false, false);
        } else {
            // With no next key no request is sent; a non-refresh LiveShopBean with has-more false
            // and no shops tells the observer that paging has ended.
            liveShop.setValue(new ToShopListBean.LiveShopBean(false, false, null));
        }
    }

    public void search(String keyword) {
        this.params.remove("start_key");
        this.params.put("s", keyword);
        this.params.put("filter_info", "1");
        // Search is an init request, so filter_info "1" is kept for the call and the full
        // ToShopListBean goes to shopList, with a loading state.
        fetchShopList(params, true, true, true);
    }

    public void setFilterParams(Map<String, String> filters) {
        params.clear();
        params.putAll(filters);
    }

    public void updateFilter(String param, Object value) {
        this.params.put(param, value);
        // init is false, so fetchShopList removes filter_info; callers clear start_key themselves
        // when the change should restart paging.
        fetchShopList(params, false, true, true);
    }

    public void applyFilters(Map<String, Object> params) {
        this.params.clear();
        this.params.putAll(params);
        this.params.put("filter_info", "1");
        fetchShopList(this.params, true, true, false);

    }

    public void filterByCategory(int cateId) {
        this.params.remove("start_key");
        updateFilter("cate_id", cateId);
    }

    public void filterByConditions(List<String> conditions) {
        // 切换筛选条件时，重置分页key
        this.params.remove("start_key");
        String conditionStr = TextUtils.join(",", conditions);
        // TextUtils.join with "," turns ["a","b"] into "a,b" and an empty list into "". start_key
        // is already gone even when no request follows.
        if (params.get("condition_keys") == null && TextUtils.isEmpty(conditionStr)) {
            // 两次都是null时，不请求
            return;
        }
        // An empty string still goes through updateFilter when the old value was set;
        // removeEmptyParams then deletes condition_keys, so the next empty selection returns
        // early.
        if (!TextUtils.equals(conditionStr, (String) params.get("condition_keys"))) {
            // 两次的条件不一样，才请求
            updateFilter("condition_keys", conditionStr);
        }
    }

    public void sortBy(String sortKey) {
        // 切换排序条件时，重置分页key
        this.params.remove("start_key");
        updateFilter("sort_key", sortKey);
    }

    public MutableLiveData<List<ViewData2>> getAutoViews() {
        return autoViews;
    }


    public void loadAutoHeader(Map<String, Object> params, String scheme) {
        App.instance.getSessionContext().getShopApi().getAutoHeaderDataInToStore(params
                , new BaseProgressSubscriber<>(new HttpOnNextListener<Result<AutoViewResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        autoViews.setValue(null);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Result<AutoViewResponse> viewResponseResult) {
                        // Posts null when the result is null, the code is not 0, data or home is
                        // null, or home is empty, since Optional.map turns a null into empty.
                        // Returning this only marks the non-empty path so that orElseGet is
                        // skipped. scheme becomes each item's banner source.
                        Optional.ofNullable(viewResponseResult).
                                filter(tResult -> tResult.getCode() == 0)
                                .map(tResult -> tResult.getData())
                                .map(data -> data.getHome())
                                .filter(homeDTOS -> homeDTOS.size() > 0)
                                .map(homes -> {
                                    subscribeHomeViews(homes, scheme);
                                    return this;
                                }).orElseGet(() -> {
                            autoViews.setValue(null);
                            return null;
                        });
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes pending header subscriptions, and the null field makes
        // subscribeHomeViews stop adding new ones.
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }


    public MutableLiveData<ToShopListBean.LiveShopBean> getLiveShop() {
        return liveShop;
    }

    public MutableLiveData<ToShopListBean> getShopList2() {
        return shopList;
    }


    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }


    /**
     * Edits the given map in place before sending it. On code 0 it stores the next key and posts
     * state 2; a nonzero code posts state 4 with the server message and an error posts state 4
     * without one, leaving key unchanged in both cases. For non-init results the has-more flag is
     * whether a next key came back.
     */
    public void fetchShopList(Map<String, Object> params, final boolean init, final boolean isRefresh, boolean showLoading) {
        if (showLoading) {
            requestState.setValue(new RequestState(1, null));
        }
        // 非初始加载时，移除筛选信息标志
        if (!init) {
            params.remove("filter_info");
        }

        removeEmptyParams(params);

        App.getInstance().getSessionContext().getToShopApi().getShopList(params
                , new BaseProgressSubscriber<Result<ToShopListDTO>>(new HttpOnNextListener<Result<ToShopListDTO>>() {
                    @Override
                    public void onNext(Result<ToShopListDTO> result) {
                        if (result.getCode() == 0) {
                            key = result.getNextKey();
                            if (init) {
                                shopList.setValue(GsonUtils.convert(result.getData(), ToShopListBean.class));
                            } else {
                                liveShop.setValue(new ToShopListBean.LiveShopBean(isRefresh, key != null,
                                        GsonUtils.convert(result.getData().shops, new TypeToken<List<ToShopListBean.ShopBean>>() {
                                        }.getType())
                                ));
                            }
                            requestState.setValue(new RequestState(2, null));
                        } else {
                            requestState.setValue(new RequestState(4, result.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestState.setValue(new RequestState(4, null));
                    }
                }));
    }

    // 从params里删除值为null的项
    private void removeEmptyParams(Map<String, Object> params) {
        // Keeps strings only when non-empty and other values only when non-null, so {s:"",
        // cate_id:3, sort_key:null} becomes {cate_id:3}. The filtered copy is written back into
        // the same map, so the caller's params change.
        if (params == null || params.isEmpty()) {
            return;
        }
        Map<String, Object> newParams = new HashMap<>();
        for (String key : params.keySet()) {
            if (params.get(key) instanceof String && !TextUtils.isEmpty((String) params.get(key))) {
                newParams.put(key, params.get(key));
            } else {
                if (params.get(key) != null) {
                    newParams.put(key, params.get(key));
                }
            }
        }
        params.clear();
        params.putAll(newParams);
    }


}
