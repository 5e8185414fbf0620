/*
 * Extends the shop list view model with search history and hot keys: each search first records its
 * key, newest first and capped at 20, in a list that is published to historyData and saved in
 * CacheStore under "KEY_HISTORY", then runs the parent search. loadHistory restores that list from
 * the cache, and loadHotKeys fetches hot keys from the to-shop API into hotKeys. Because setValue
 * is used throughout, these methods have to be called on the main thread.
 */
package com.ralleria.toshop.search;

import androidx.lifecycle.MutableLiveData;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.cache.CacheStore;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopSearchHotKeyDTO;
import com.ralleria.toshop.shops.viewmodel.ToShopListViewModel;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class ToShopSearchViewModel extends ToShopListViewModel {

    /**
     * The same list instance is posted to historyData every time, so observers get that one list,
     * changed in place.
     */
    private ArrayList<String> history = new ArrayList<>();

    private final MutableLiveData<List<ToShopSearchHotKeyDTO>> hotKeys = new MutableLiveData<>();

    private final MutableLiveData<List<String>> historyData = new MutableLiveData<>();

    private final MutableLiveData<String> cateTypeDefLD = new MutableLiveData<>();

    public ToShopSearchViewModel() {
    }

    /**
     * Removing before inserting moves a repeated key to the front instead of duplicating it: [a,
     * b, c] after searching b becomes [b, a, c]. A 21st entry trims the list back to the newest
     * 20.
     */
    private void saveHistory(String key) {
        history.remove(key);
        history.add(0, key);
        if (history.size() > 20) {
            List<String> limit = history.stream().limit(20).collect(Collectors.toList());
            history.clear();
            history.addAll(limit);
        }
        historyData.setValue(history);
        CacheStore.getInstance(App.getInstance()).put("KEY_HISTORY", history);
    }

    @Override
    public void search(String key) {
        saveHistory(key);
        super.search(key);
    }

    public void clearHistory() {
        history.clear();
        historyData.setValue(history);
        CacheStore.getInstance(App.getInstance()).remove("KEY_HISTORY");
    }

    /**
     * If the cache holds no list, or something that is not an ArrayList, the cast or addAll
     * throws; the exception is caught and printed, history stays empty and historyData is not
     * updated.
     */
    public void loadHistory() {
        try {
            history.clear();
            history.addAll((ArrayList<String>) CacheStore.getInstance(App.getInstance()).getObject("KEY_HISTORY"));
            historyData.setValue(history);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result with code 0 publishes hot keys; other codes and errors leave hotKeys
     * unchanged, so the hot container stays as it was.
     */
    public void loadHotKeys() {
        App.getInstance().getSessionContext().getToShopApi().getHotKeys(new BaseProgressSubscriber<Results<ToShopSearchHotKeyDTO>>(new HttpOnNextListener<Results<ToShopSearchHotKeyDTO>>() {
            @Override
            public void onNext(Results<ToShopSearchHotKeyDTO> toShopSearchHotKeyDTOResults) {
                if (toShopSearchHotKeyDTOResults.getCode() == 0) {
                    hotKeys.setValue(toShopSearchHotKeyDTOResults.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    public MutableLiveData<List<String>> getHistoryData() {
        return historyData;
    }

    public MutableLiveData<List<ToShopSearchHotKeyDTO>> getHotKeys2() {
        return hotKeys;
    }
}
