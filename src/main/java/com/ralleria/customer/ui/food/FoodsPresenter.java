/*
 * Feeds a HomeView from shop-list, filter, banner, hot-sale, auto-header and single-shop requests
 * made through the session context on App.instance. Each loader copies its parameter map and
 * builds a callback that returns early once mBaseView is null. Results and failures go to view
 * methods such as showShops, setSortOrder, setSortType, refresh or showEmpty. Once past its
 * null-view check, getAdvData also calls getHosSale. Auto-header data is converted on an io thread
 * and delivered on the main thread. The subscription is tracked in a CompositeDisposable, which
 * onDestroy clears when the observed lifecycle reaches ON_DESTROY.
 */
package com.ralleria.customer.ui.food;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalretra.bean.ExtraDataDto;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewData2;
import com.jalretra.utils.BeanPropertyUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.contract.HomeView;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.adv.BannerAdv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.home.Filter;
import com.ralleria.customer.sdk.model.shop.AutoViewResponse;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.SaleFood;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.sdata.SensorShopBean;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class FoodsPresenter extends BasePresenter<HomeView> implements LifecycleObserver {
    private static final String TAG = "FoodsPresenter";

    /**
     * Query string built from the last loadData parameters, for example {page=1, sort=2} gives
     * "page=1&sort=2" or "sort=2&page=1" depending on HashMap order; keys and values are joined as
     * given, with no encoding, and it stays "" until loadData runs.
     */
    private String savedUrl = "";
    /**
     * Written only through setSavedTitle and read only through getSavedTitle; no request in this
     * class touches it.
     */
    private String savedTitle = "";

    /**
     * Null until attachView runs; each successful shop-list response writes its source and the
     * view's keyword, location and city into it.
     */
    private SensorShopBean mSensorShopBean;
    /**
     * Holds auto-header conversion subscriptions so onDestroy can dispose them; onDestroy sets it
     * to null, and later conversions are then not tracked.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(HomeView baseView) {
        super.attachView(baseView);
        // Replaced on every attach, so sensor data recorded before a re-attach is dropped.
        mSensorShopBean = new SensorShopBean();
    }

    public void loadData(Map<String, String> params) {
        // Convenience overload that passes isRefresh as false.
        loadData(params, false);
    }

    public void loadData(Map<String, String> param, boolean isRefresh) {
        // Without a view no request is made, which also keeps mBaseView.getRootActivity() below
        // from running on null.
        if (null == mBaseView) return;

        // The copy fixes the parameters at call time, so the callback's later check of "page" sees
        // what was actually sent; a null map is treated as empty.
        Map<String, String> tmp = new HashMap<>();
        if (null == param) param = new HashMap<>();
        tmp.putAll(param);
        List<String> strings = new ArrayList<>();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            strings.add(entry.getKey() + "=" +
                    entry.getValue());
        }
        savedUrl = TextUtils.join("&", strings);

        DefaultOnNextListener shopV3Listener = new DefaultOnNextListener(new INetCallBack<Result<ShopV3>>() {
            @Override
            public void onQueryReceived(Result<ShopV3> shopV3Result) {
                if (null == mBaseView) return;
                if (shopV3Result.getCode() == 0) {
                    // Filters are only pushed for the first page, when the sent page value is
                    // exactly the string "1"; later pages leave the filter bar as it is.
                    if ("1".equals(tmp.get("page"))) {
                        if (null != shopV3Result.getData().filters) {
                            mBaseView.showSelectedFilter(shopV3Result.getData().filters);
                        }
                    }
                    mBaseView.setTitle(shopV3Result.getData().title);
                    // isNext from the result tells the view whether more pages can be loaded.
                    mBaseView.showShops(shopV3Result.getData().shops, shopV3Result.isNext());

                    mSensorShopBean.setSource(shopV3Result.getData().source_id, shopV3Result.getData().source_name);
                    mSensorShopBean.setTagFilter(mBaseView.getKeyword(), mBaseView.getLocation(), mBaseView.getCity());
                } else {
                    // Every failure path of this loader (non-zero code, network error, cancel)
                    // reports through setSortOrder with 2, carrying the server message only in
                    // this branch.
                    mBaseView.setSortOrder(2, shopV3Result.getMessage());
                }
            }

            @Override
            public void handleError(String msg) {
                if (null != mBaseView)
                    mBaseView.setSortOrder(2, "");
            }
        });
        // Cancelling the request is treated like an error: setSortOrder(2, "") with an empty
        // message.
        ProSub<Result<ShopV3>> prosub = new ProSub<>(shopV3Listener, new HttpCancelListener() {
            @Override
            public void onCancel() {
                if (null != mBaseView) {
                    mBaseView.setSortOrder(2, "");
                }
            }
        }, mBaseView.getRootActivity(), false);

        App.instance.getSessionContext().getShopApi().getShopListV3(prosub, tmp);
    }

    public void getAdvData(Map<String, String> params) {
        if (null == mBaseView) return;

        Map<String, String> tmp = new HashMap<>();
        if (null != params) {
            tmp.putAll(params);
        }
        // A missing data object, a missing advs list and an empty advs list all end loading
        // without a banner; only a non-empty advs list reaches showBanner.
        DefaultOnNextListener listener = new DefaultOnNextListener(new INetCallBack<Result<BannerAdv>>() {
            @Override
            public void onQueryReceived(Result<BannerAdv> result) {
                if (null == mBaseView) return;
                if (result.getCode() == 0) {
                    if (null == result.getData()) {
                        mBaseView.finishLoading();
                        return;
                    }
                    if (null == result.getData().advs) {
                        mBaseView.finishLoading();
                        return;
                    }
                    if (result.getData().advs.size() > 0) {
                        mBaseView.showBanner(result.getData());
                    } else {
                        mBaseView.finishLoading();
                    }
                } else {
                    // Non-zero codes and network errors both report through setSortType with 4;
                    // only the text differs.
                    mBaseView.setSortType(4, result.getMessage());
                }
            }

            @Override
            public void handleError(String msg) {
                if (null != mBaseView)
                    mBaseView.setSortType(4, msg);
            }
        });
        BaseProgressSubscriber<Result<BannerAdv>> prosub = new BaseProgressSubscriber<>(listener);

        App.instance.getSessionContext().getAdvApi().getAdvCarousel(prosub, tmp);

        // The hot-sale request is started after the carousel request with the caller's original
        // map, so each getAdvData call issues two requests.
        getHosSale(params);
    }

    /**
     * A response counts as usable only with code 0 and non-null data; any other response and any
     * network error fall back to mBaseView.refresh().
     */
    public void getHosSale(Map<String, String> params) {
        if (null == mBaseView) return;

        Map<String, String> tmp = new HashMap<>();
        if (null != params) {
            tmp.putAll(params);
        }
        HttpOnNextListener<Result<HotSale>> listener = new HttpOnNextListener<Result<HotSale>>() {
            @Override
            public void onNext(Result<HotSale> result) {
                if (null == mBaseView) return;
                if (result.getCode() == 0 && null != result.getData()) {
                    mBaseView.showHotSale(result.getData());
                } else {
                    mBaseView.refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null == mBaseView) return;
                mBaseView.refresh();
            }
        };
        ProSub<Result<HotSale>> prosub = new ProSub<>(listener, null, false);

        App.instance.getSessionContext().getShopApi().getHotSale(prosub, params);
    }

    /**
     * Unlike the other loaders there is no null-view check before the request; pageKey becomes the
     * tabbar parameter and the tab name, and pageName becomes the banner source of every converted
     * module.
     */
    public void getAutoHeaderView(String pageKey, String pageId, String pageName) {

        // Capacity 2 matches the two keys this map can hold.
        Map<String, Object> pageParams = new HashMap<>(2);
        if (null != pageKey) {
            pageParams.put("tabbar", pageKey);
        }
        if (!TextUtils.isEmpty(pageId)) {
            try {
                // source_id is sent as a number, for example "12" becomes 12; a non-numeric id
                // such as "abc" is logged and simply left out of the request.
                pageParams.put("source_id", Integer.parseInt(pageId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        BaseProgressSubscriber<Result<AutoViewResponse>> pro = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<AutoViewResponse>>() {
            @Override
            public void onNext(Result<AutoViewResponse> stringResult) {
                if (null == mBaseView) return;
                Log.e(TAG, "autoViewResponseResults:" + stringResult.getCode() + " currentThread：" + Thread.currentThread().getName());
                // A null payload or a null or empty home list both end in showEmpty, so
                // convertAutoViewData only ever sees at least one module.
                if (null == stringResult.getData()) {
                    mBaseView.showEmpty();
                    return;
                }
                List<AutoViewResponse.HomeDTO> home = stringResult.getData().getHome();
                if (home == null || home.isEmpty()) {
                    mBaseView.showEmpty();
                    return;
                }
                convertAutoViewData(home, pageName, pageKey);
            }

            @Override
            public void onError(Throwable e) {
                if (null == mBaseView) return;
                mBaseView.showEmpty();
                Log.e(TAG, "autoViewResponseResults:Throwable:" + e);
            }
        });
        App.instance.getSessionContext().getShopApi().getAutoHeaderData(pageParams, pro);
    }

    private void convertAutoViewData(List<AutoViewResponse.HomeDTO> home, String sourceUriStr, String key) {
        // Conversion runs on an io thread and results come back on the main thread; success goes
        // to showTags and any error to showEmpty, each guarded by the view still being attached.
        Disposable disposable = getViewDataObservable(home, sourceUriStr, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ViewData2>>() {
                    @Override
                    public void accept(List<ViewData2> viewData) throws Exception {
                        if (null != mBaseView) {
                            mBaseView.showTags(viewData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != mBaseView) {
                            mBaseView.showEmpty();
                        }
                        Log.e(TAG, "autoViewResponseResults:Throwable:" + throwable);
                    }
                });

        // After onDestroy the field is null, so this subscription still runs but is no longer
        // tracked for disposal.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.add(disposable);
        }
    }

    private Single<List<ViewData2>> getViewDataObservable(List<AutoViewResponse.HomeDTO> home, String sourceUriStr, String key) {
        // The mapping runs lazily when the Single is subscribed, and emits one list whose size and
        // order match home.
        return Single.create(new SingleOnSubscribe<List<ViewData2>>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<List<ViewData2>> emitter) throws Exception {
                emitter.onSuccess(home.stream().map(homeDTO -> {
                    ViewData viewData = new ViewData();
                    ExtraDataDto extraDataDto = new ExtraDataDto();
                    // Every module gets its own ExtraDataDto carrying the same source string and
                    // tab key.
                    extraDataDto.setBannerSource(sourceUriStr);
                    extraDataDto.setTabName(key);
                    // Copy failures are caught per module and only printed, so the module is still
                    // emitted with whatever fields were set before the exception.
                    try {
                        long startTime = System.currentTimeMillis();
                        // scroll is excluded from the bulk copy and copied separately into a new
                        // ScrollDTO, which is set even when the source has none, so scroll is
                        // never null unless an earlier step threw.
                        BeanPropertyUtils.copyPropertiesExcept(homeDTO, viewData, new String[]{"scroll"});
                        ViewData.ScrollDTO scrollDTO = new ViewData.ScrollDTO();
                        if (homeDTO.getScroll() != null) {
                            BeanPropertyUtils.copyProperties(homeDTO.getScroll(), scrollDTO);
                        }
                        // items stays null when the source module has no items; a failed item copy
                        // still yields an item with the fields copied so far.
                        List<ViewData.ItemsDTO> items = null;
                        if (homeDTO.getItems() != null) {
                            items = homeDTO.getItems().stream().map(itemsDTO -> {
                                ViewData.ItemsDTO item = new ViewData.ItemsDTO();
                                try {
                                    BeanPropertyUtils.copyProperties(itemsDTO, item);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return item;
                            }).collect(Collectors.toList());
                        }
                        viewData.setItems(items);
                        viewData.setScroll(scrollDTO);
                        // indexOf compares with equals, so two equal modules both get the first
                        // one's position; for distinct modules, the third in the list gets order
                        // 2.
                        viewData.setOrder(home.indexOf(homeDTO));
                        // Every module produced here is tagged with the Supermarket module name,
                        // whatever tab requested it.
                        viewData.setUniQueName(ModuleNameEnu.Supermarket.getDes());
                        viewData.setExtraData(extraDataDto);
                        // Logs the milliseconds spent converting this one module.
                        Log.e(TAG, String.valueOf(System.currentTimeMillis() - startTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return viewData;
                }).collect(Collectors.toList()));
            }
        });
    }

    private List<SaleFood> getTestData() {
        List<SaleFood> list = new ArrayList();

        SaleFood saleFood = new SaleFood("Test Name", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood1 = new SaleFood("Test Name2", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood2 = new SaleFood("Test Name3", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood3 = new SaleFood("Test Name4", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood4 = new SaleFood("Test Name5", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood5 = new SaleFood("Test Name6", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        SaleFood saleFood6 = new SaleFood("Test Name7", "", "$20.88", "$12.5", "app.example://shop/263?item_id=719636&check_act=1");
        list.add(saleFood);
        list.add(saleFood1);
        list.add(saleFood2);
        list.add(saleFood3);
        list.add(saleFood4);
        list.add(saleFood5);
        list.add(saleFood6);
        return list;
    }

    /**
     * Failures report through setSortOrder with 1, where the shop-list loader uses 2, and cancel
     * sends an empty message.
     */
    public void loadFilter(Map<String, String> params) {
        Map<String, String> mp = new HashMap<>();
        // A null map becomes empty before copying, so the request always gets a map of its own.
        mp.putAll(null == params ? new HashMap<String, String>() : params);
        DefaultOnNextListener filterListener = new DefaultOnNextListener(new INetCallBack<Results<Filter>>() {
            @Override
            public void onQueryReceived(Results<Filter> results) {
                if (null == mBaseView) return;
                if (results.getCode() == 0) {
                    mBaseView.showFilters(results.getData());
                } else {
                    mBaseView.setSortOrder(1, results.getMessage());
                }
            }

            @Override
            public void handleError(String msg) {
                if (null != mBaseView)
                    mBaseView.setSortOrder(1, msg);
            }
        });
        ProSub<Results<Filter>> prosub = new ProSub<>(filterListener, new HttpCancelListener() {
            @Override
            public void onCancel() {
                if (null != mBaseView) {
                    mBaseView.setSortOrder(1, "");
                }
            }
        }, mBaseView.getRootActivity(), true);
        App.instance.getSessionContext().getShopApi().getShopFilter(prosub, mp);
    }

    public void getShopInfoById(int id, Context context) {
        // Network errors are ignored; the shop opens only when the code is 0 and both data and
        // shop_info are present, using the context passed in for both the subscriber and
        // navigation.
        ProSub<Result<ShopData>> prosub = new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result<ShopData> stringResult) {
                if (null == mBaseView) return;
                if (stringResult.getCode() == 0 && stringResult.getData() != null && stringResult.getData().shop_info != null) {
                    ShopNavigator.openShop(context, stringResult.getData().shop_info);
                }
            }
        }, context, true);
        App.instance.getSessionContext().getShopApi().getShopInfoByIdV2(prosub, id, 0);
    }

    /**
     * Runs on the observed lifecycle's ON_DESTROY; clear disposes pending conversions, so their
     * results never reach showTags.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            // Nulling the field makes later convertAutoViewData calls skip tracking instead of
            // adding to a cleared container.
            compositeDisposable = null;
        }
    }

    public String getSavedUrl() {
        return savedUrl;
    }

    public String getSavedTitle() {
        return savedTitle;
    }

    public void setSavedTitle(String title) {
        this.savedTitle = title;
    }

    /**
     * Null before attachView; each attach returns a new instance.
     */
    public SensorShopBean getSensorShopBean() {
        return mSensorShopBean;
    }
}
