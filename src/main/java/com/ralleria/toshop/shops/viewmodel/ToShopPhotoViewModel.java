/*
 * Loads a shop's photos for one shop id and exposes them in two forms: LiveData lists of
 * ShopImageBean for the shop and item sections, and flat url, name and section-start lists for
 * browsing the images in order. requestShopPhoto sets the request state and calls the shop
 * service. On a successful result it builds every list on an io thread, refills the flat lists on
 * the main looper and posts the LiveData values. The getters return the live instances, so callers
 * see each later refill in place.
 */
package com.ralleria.toshop.shops.viewmodel;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.toshop.model.ToShopPhotoDTO;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopPhotoBean.ShopImageBean;
import com.google.common.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


import java.util.ArrayList;
import java.util.List;

public class ToShopPhotoViewModel extends ViewModel {
    private MutableLiveData<List<ShopImageBean>> shopImages = new MutableLiveData<>();
    private MutableLiveData<List<ShopImageBean>> itemImages = new MutableLiveData<>();
    private MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    private List<String> shopImageUrls = new ArrayList<>();
    private List<String> shopImageNames = new ArrayList<>();
    /**
     * Index in shopImageUrls and shopImageNames where each section begins; for 3 shop images and 2
     * item images it becomes [0, 3] and the url list holds 5 entries.
     */
    private List<Integer> sectionStarts = new ArrayList<>();
    private int shopId;

    public ToShopPhotoViewModel(int shopId) {
        this.shopId = shopId;
    }

    public void requestShopPhoto() {
        // State 0 is set synchronously before the call; the failure paths set 4, and success posts
        // 2 once the lists are built.
        requestState.setValue(new RequestState(0, null));
        App.getInstance().getSessionContext().getToShopService().getShopPhoto(shopId, new BaseProgressSubscriber<Result<ToShopPhotoDTO>>(new HttpOnNextListener<Result<ToShopPhotoDTO>>() {

            @Override
            public void onError(Throwable e) {
                requestState.setValue(new RequestState(4, null));
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(Result<ToShopPhotoDTO> themeBaseDTOResult) {
                // Only code 0 counts as success; any other code reports state 4 together with the
                // server message.
                if (themeBaseDTOResult.getCode() == 0) {
                    // The list building runs on a background scheduler, so only postValue is used
                    // below. The plain lists are built off the main thread, then refilled on the
                    // main thread, since the getters hand out the same instances.
                    Observable.just(themeBaseDTOResult.getData())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<ToShopPhotoDTO>() {
                                @Override
                                public void accept(ToShopPhotoDTO data) throws Exception {
                                    // All three lists are cleared before the refill so a
                                    // repeated request doesn't append to earlier results.
                                    final List<String> urls = new ArrayList<>();
                                    final List<String> names = new ArrayList<>();
                                    final List<Integer> starts = new ArrayList<>();

                                    // start index of each section in the combined url/name lists
                                    starts.add(0);
                                    data.shop_image.stream().forEach(item -> {
                                        urls.add(item.image);
                                        names.add(item.name);
                                    });

                                    // The item section starts right after the shop images, so an
                                    // empty shop_image gives starts of [0, 0].
                                    starts.add(data.shop_image.size());
                                    data.item_image.stream().forEach(item -> {
                                        urls.add(item.image);
                                        names.add(item.name);
                                    });
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        shopImageUrls.clear();
                                        shopImageNames.clear();
                                        sectionStarts.clear();
                                        shopImageUrls.addAll(urls);
                                        shopImageNames.addAll(names);
                                        sectionStarts.addAll(starts);
                                    });

                                    // The Gson round trip copies each DTO entry into a
                                    // ShopImageBean by matching field names, giving a fresh
                                    // mutable list that the header can be inserted into.
                                    List<ShopImageBean> sh = (List<ShopImageBean>) GsonUtils.fromJson(GsonUtils.toJson(data.shop_image), new TypeToken<List<ShopImageBean>>() {
                                    }.getType());
                                    // A bean built from 1 and the emptiness flag goes in front, so
                                    // the posted list has one more entry than shop_image: 3 images
                                    // give 4 entries, and none gives 1.
                                    sh.add(0, new ShopImageBean(1, sh.isEmpty()));
                                    shopImages.postValue(sh);

                                    List<ShopImageBean> it = (List<ShopImageBean>) GsonUtils.fromJson(GsonUtils.toJson(data.item_image), new TypeToken<List<ShopImageBean>>() {
                                    }.getType());
                                    // Same header scheme with 2 for the item section: 2 item
                                    // images give 3 entries.
                                    it.add(0, new ShopImageBean(2, it.isEmpty()));
                                    itemImages.postValue(it);

                                    requestState.postValue(new RequestState(2, null));
                                }
                            });
                } else {
                    requestState.setValue(new RequestState(4, themeBaseDTOResult.getMessage()));
                }
            }
        }));
    }

    public MutableLiveData<List<ShopImageBean>> getShopImages() {
        return shopImages;
    }

    public MutableLiveData<List<ShopImageBean>> getItemImages() {
        return itemImages;
    }

    /**
     * Returns the live list, not a copy; its contents are replaced on the main thread after each
     * successful load.
     */
    public List<Integer> getSectionStarts() {
        return sectionStarts;
    }

    public List<String> getShopImageNames() {
        return shopImageNames;
    }

    public List<String> getShopImageUrls() {
        return shopImageUrls;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }
}
