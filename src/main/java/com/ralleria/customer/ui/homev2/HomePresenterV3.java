/*
 * Drives the home screen: loadData fetches home cards and config for the current city, and
 * parsData keeps the shop card whose click link getDefURL returns. parsData then starts getZipData
 * and checkLastGroupOrder. getZipData converts the cards to ViewData and zips them with a
 * task-banner request, then hands the combined HomeBanners to the view or shows the empty state.
 * Other public methods fetch hot sales and paged shop lists, or send a city-opening request, and
 * each reports back through the attached ShopListView. The zip subscription is kept in a
 * CompositeDisposable that onDestroy clears and drops. attachView must run before a shop list
 * response arrives, because that response writes into the sensor bean it creates.
 */
package com.ralleria.customer.ui.homev2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalretra.bean.ExtraDataDto;
import com.jalretra.bean.ViewData;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewData2;
import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ShopListView;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.model.HomeBanners;
import com.ralleria.customer.model.HomeLoadDataActionEnum;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.home.HomeCard;
import com.ralleria.customer.sdk.model.home.TaskBannerBean;
import com.ralleria.customer.sdk.model.shop.HotSale;
import com.ralleria.customer.sdk.model.shop.ShopV2;
import com.ralleria.customer.sdk.model.shop.ShopV3;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.model.user.UserLocationV2;
import com.ralleria.customer.ui.base.BaseProxyPresenter;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdata.SensorShopBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class HomePresenterV3 extends BaseProxyPresenter<ShopListView> implements LifecycleObserver {

    private static final String TAG = "HomePresenterV3";
    /**
     * Holds the zip subscription from getZipData. onDestroy clears it and sets it to null, and
     * after that getZipData no longer adds new disposables to it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The last non-null card of type ShopView found by parsData. loadData resets it to null, so
     * getDefURL returns null until a new response has been parsed.
     */
    private HomeCard dataView2;//服务器返回的数据信息
    /**
     * Created anew on each attachView and filled by loadShopList with source and filter data. It
     * is null before the first attachView.
     */
    private SensorShopBean mSensorShopBean;
    /**
     * Set by the constructor and copied into the bannerSource of every card's ExtraDataDto in
     * getHomeViewDataObservable.
     */
    protected String schemeSource = "";

    public HomePresenterV3(String schemeSource) {
        this.schemeSource = schemeSource;
    }

    private void addTestData(List<ViewData2> result) {
        ViewData data = new ViewData();
        data.setName("你收到六一儿童节的免费运费优惠券,你收到六一儿童节的免费运费优惠券,你收到六一儿童节的免费运费优惠券,你收到六一儿童节的免费运费优惠券");
        data.setClick("example.customer://deliveryfee/discount?id=5");
        data.setType("delivery_fee_discount");

        ExtraDataDto dto = new ExtraDataDto();
        dto.setBannerSource(null);//埋点：首页对应名称
        dto.setTabName(null);//埋点：点击的标签名称
        data.setOrder(0);
        data.setUniQueName(ModuleNameEnu.Supermarket.getDes());
        data.setExtraData(dto);//埋点预留
        result.add(0, data);
    }

    /**
     * 检查上一次分享的群组订单。
     */
    private void checkLastGroupOrder() {
        // Guests skip the request entirely, and errors from the request are ignored without any
        // feedback.
        if (App.getInstance().isLoggedIn()) {
            App.getInstance()
                    .getSessionContext()
                    .getGroupOrderProvider()
                    .checkLastGroupOrder(
                            new ProSub<Result<GroupOrder>>(
                                    new HttpOnNextListener<Result<GroupOrder>>() {
                                        @Override
                                        public void onNext(Result<GroupOrder> result) {
                                            // Only a code-0 reply that carries data opens the
                                            // group order screen, using that order's shop_id and
                                            // friends_order_id.
                                            if (result.getCode() == 0
                                                    && result.getData() != null) {
                                                GroupOrderActivity.launch(
                                                        mProxyView.getRootActivity(),
                                                        result.getData().shop_id,
                                                        result.getData().friends_order_id);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }
                                    },
                                    mProxyView.getRootActivity(),
                                    false));
        }
    }

    /**
     * 获取Home载入的动作。
     */
    private String getHomeLoadAction() {
        // Falls back to the description of RELOAD_DATA when nothing is stored. loadData sends this
        // value as the action parameter and removes the key after a successful load, so a stored
        // action lasts for one successful request.
        return CustomerPrefs.getStringWithDefault(
                mProxyView.getRootActivity(),
                "HOME_LOAD_ACTION_KEY",
                HomeLoadDataActionEnum.RELOAD_DATA.getDes());
    }

    /**
     * A null list yields null instead of a Single. Single.zip in getZipData then throws on the
     * null source, and its catch block logs the error without updating the view. For a non-null
     * list, the body of Single.create runs only when the zip subscribes.
     */
    private Single<List<ViewData2>> getHomeViewDataObservable(List<HomeCard> list) {
        return Optional.ofNullable(list)
                .flatMap(given -> Optional.ofNullable(
                        Single.<List<ViewData2>>create(
                                emitter -> {
                                    emitter.onSuccess(
                                            list.stream()
                                                    .filter(Objects::nonNull)
                                                    .map(
                                                            bean -> {
                                                                HomeCard dataBean = bean;
                                                                ViewData viewData = null;
                                                                try {
                                                                    // Each card is copied into a ViewData by serializing
                                                                    // it to JSON and parsing it back, so fields carry
                                                                    // over by matching JSON names.
                                                                    String jsonStr = GsonUtils.toJson(dataBean);
                                                                    viewData =
                                                                            (ViewData) GsonUtils.fromJson(
                                                                                    jsonStr,
                                                                                    new TypeToken<ViewData>() {
                                                                                    }
                                                                                            .getType());

                                                                    ExtraDataDto dto =
                                                                            new ExtraDataDto();
                                                                    dto.setBannerSource(schemeSource);//埋点：首页对应名称
                                                                    dto.setTabName(null);//埋点：点击的标签名称
                                                                    // The order is the card's index in the unfiltered
                                                                    // list, found with indexOf. Null entries still take
                                                                    // up positions, and an equal card that appears twice
                                                                    // gets its first index. For [A, null, B] the orders
                                                                    // are 0 and 2.
                                                                    viewData.setOrder(given.indexOf(dataBean));
                                                                    viewData.setUniQueName(ModuleNameEnu.Home.getDes());
                                                                    viewData.setExtraData(dto);//埋点预留
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    // Rethrown as an unchecked exception. Single.create
                                                                    // routes a throw from its body to onError, so one
                                                                    // card that fails to convert fails the whole list
                                                                    // and the view shows the empty state.
                                                                    throw Exceptions.propagate(e);
                                                                }

                                                                return viewData;
                                                            })
                                                    .collect(Collectors.toList()));
                                })))
                .orElse(null);
    }

    private void getZipData(List<HomeCard> list) {
        Single<List<ViewData2>> observable1 = getHomeViewDataObservable(list);
        // The task request starts only when the zip subscribes, because Single.create defers its
        // body until then.
        Single<List<TaskBannerBean>> observable2 = getHomeTaskInfoWithSingle();
        try {

            // Banners are shown only when both the card conversion and the task request succeed;
            // either failure reaches showEmpty.
            Disposable disposable =
                    Single.zip(
                            observable1,
                            observable2,
                            (allBean, allTaskInfo) -> new HomeBanners(allBean, allTaskInfo))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    homeBanners -> {
                                        mProxyView.setSortOption(homeBanners);
                                    },
                                    throwable -> {
                                        mProxyView.showEmpty();
                                        Log.e(TAG, "异常：" + throwable);
                                    });
            // After onDestroy the composite is null, so the new disposable is not tracked and its
            // subscription runs until it finishes.
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            Log.e(TAG, "zip数据异常：" + e);
            e.printStackTrace();
        }
    }

    private void parsData(List<HomeCard> list1) {
        // forEach overwrites dataView2 on each match, so the last ShopView card wins. A null list
        // leaves dataView2 as loadData or the previous parse left it.
        Optional.ofNullable(list1)
                .ifPresent(v ->
                        v.stream()
                                .filter(Objects::nonNull)
                                .filter(it -> it.type.equals("ShopView"))
                                .forEach(it -> this.dataView2 = it));
        // Both the conversion and the group-order check run even when the list is null.
        getZipData(list1);
        checkLastGroupOrder();
    }

    /**
     * 删除本地Home载入的动作。
     */
    private void removeHomeLoadAction() {
        CustomerPrefs.remove(mProxyView.getRootActivity(), "HOME_LOAD_ACTION_KEY");
    }

    public void customerNeedService() {
        App.getInstance()
                .getSessionContext()
                .getCityProvider()
                .hopeOpenCity(
                        new ProSub<Result>(
                                new HttpOnNextListener<Result>() {
                                    @Override
                                    public void onNext(Result res) {
                                        // Only a code-0 reply shows the request-received toast.
                                        // Other codes and transport errors show nothing.
                                        if (res.getCode() == 0) {
                                            ToastHelper.showToastRes(
                                                    null,
                                                    R.string.city_request_received);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                },
                                mProxyView.getRootActivity(),
                                true));
    }

    @Override
    public void attachView(ShopListView V) {
        super.attachView(V);
        mSensorShopBean = new SensorShopBean();
    }

    public String getDefURL() {
        // A missing or empty click link counts as no default URL.
        if (dataView2 != null && !TextUtils.isEmpty(dataView2.click)) {
            return dataView2.click;
        }
        return null;
    }

    public Single<List<TaskBannerBean>> getHomeTaskInfoWithSingle() {
        // Adapts the callback API to a Single. A reply with code 0 and non-null data emits the
        // list; any other reply, and any transport error, ends in onError.
        return Single.create(emitter -> App.getInstance()
                .getSessionContext()
                .getHomeProvider()
                .getTaskInfo(new ProSub<Results<TaskBannerBean>>(new HttpOnNextListener<Results<TaskBannerBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onNext(Results<TaskBannerBean> result) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            emitter.onSuccess(result.getData());
                        } else {
                            // The error text carries both values. For code 3 with no data it reads
                            // "result code: 3 result data:null".
                            emitter.onError(new Exception("result code: " + result.getCode() + " result data:" + result.getData()));
                        }
                    }
                }, mProxyView.getRootActivity(), false)));
    }

    public void getHosSale(Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        if (null != data) {
            params.putAll(data);
        }
        App.instance.getSessionContext()
                .getShopProvider()
                .getHotSale(new ProSub<>(new HttpOnNextListener<Result<HotSale>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors, a non-zero code and null data all fall back to
                        // mProxyView.refresh instead of showing hot sales.
                        mProxyView.refresh();
                    }

                    @Override
                    public void onNext(Result<HotSale> result) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            mProxyView.showHotSale(result.getData());
                        } else {
                            mProxyView.refresh();
                        }
                    }
                }, null, false), data);
    }

    public SensorShopBean getSensorShopBean() {
        return mSensorShopBean;
    }

    public void loadData() {
        // Cleared before the city check, so getDefURL returns null while a reload is pending and
        // also after an early return for an empty city id.
        dataView2 = null;
        if (TextUtils.isEmpty(App.getInstance().getLocalContext().load().getCityId())) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        //只是起到一个城市ID的作用而已
        ReceiveAddress receiveAddress = MainLocationControl.getInstance().getCurrentAddress();
        // city_id is sent only for a positive localCid, as a decimal string: 310 becomes "310".
        // Otherwise the server receives only the action.
        if (receiveAddress != null && receiveAddress.localCid > 0) {
            param.put("city_id", "" + receiveAddress.localCid);
        }
        param.put("action", getHomeLoadAction());

        App.instance
                .getSessionContext()
                .getHomeProvider()
                .getHomeAndConfigByParam(new ProSub<Result<UserLocationV2>>(new DefaultOnNextListener<Result<UserLocationV2>>(new INetCallBack<Result<UserLocationV2>>() {
                    @Override
                    public void handleError(String err) {
                        // A transport error shows an empty title and leaves the cards and the
                        // stored action unchanged.
                        mProxyView.showTitle("");
                    }

                    @Override
                    public void onQueryReceived(Result<UserLocationV2> result) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            List<HomeCard> list = result.getData().home;
                            parsData(list);

                            // The stored load action is removed only after a successful response
                            // and after parsing has started. A failed request keeps the action for
                            // the next loadData.
                            removeHomeLoadAction();
                        } else {
                            // A non-zero code or missing data shows the server message as the
                            // title and keeps the stored action.
                            mProxyView.showTitle(result.getMessage());
                        }
                    }
                }), mProxyView.getRootActivity(), false), param);
    }

    public void loadShopList(Map<String, String> data) {
        Map<String, Object> param = new HashMap<>();
        // A null map is treated as empty. The success path still reads param.get("page") as a
        // String and parses it, so callers supply a numeric page entry.
        if (data == null) {
            data = new HashMap<>();
        }
        param.putAll(data);
        App.instance.getSessionContext()
                .getShopProvider()
                .getShopListV3(new ProSub<>(new HttpOnNextListener<Result<ShopV3>>() {
                    @Override
                    public void onError(Throwable e) {
                        mProxyView.showHint("");
                    }

                    @Override
                    public void onNext(Result<ShopV3> result) {
                        if (result.getCode() == 0) {
                            List<ShopV2> shops = result.getData().shops;
                            Gson gson = new Gson();
                            // 将JSON字符串转换为对应的实体类对象
                            List<MultiData> list2 = gson.fromJson(gson.toJson(shops), new TypeToken<List<MultiData>>() {
                            }.getType());

                            // Filters are pushed to the view only for page "1", and only when the
                            // response includes them.
                            if ("1".equals(param.get("page")) && (result.getData().filters != null)) {
                                mProxyView.showFilter(result.getData().filters);
                            }
                            // The page number passed to the view is parsed from the request
                            // parameters and sent together with result.isNext().
                            mProxyView.showMultiData(list2,
                                    Integer.parseInt((String) param.get("page")),
                                    result.isNext());

                            // Needs the bean created in attachView; the keyword, location and city
                            // are read back from the view at the time of the response.
                            mSensorShopBean.setSource(result.getData().source_id, result.getData().source_name);
                            mSensorShopBean.setTagFilter(mProxyView.getKeyword(),
                                    mProxyView.getLocation(),
                                    mProxyView.getCity());
                        } else {
                            mProxyView.showHint(result.getMessage());
                        }
                    }
                }, mProxyView.getRootActivity(), false), param);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // The null check makes any later destroy call do nothing, and getZipData checks the same
        // field before adding.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    /**
     * Parses an already fetched UserLocationV2 without a network call. It runs the same card, zip
     * and group-order path as a successful loadData, but leaves the stored load action in place,
     * then passes conf.placeholder to showError.
     */
    public void parsConfig(@NonNull UserLocationV2 v) {
        parsData(v.home);
        mProxyView.showError(v.conf.placeholder);
    }
}
