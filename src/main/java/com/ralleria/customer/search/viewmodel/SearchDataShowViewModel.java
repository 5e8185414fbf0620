/*
 * Runs a keyword search and publishes its outcome through two LiveData fields. searchData records
 * the keyword in local history, merges the keyword and search source into the caller's parameters,
 * and sends the request. The callback first updates requestState. Then, on a zero result code, it
 * converts the payload and posts it, along with the parameters, to searchResult.
 */
package com.ralleria.customer.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.model.CustomerRequestState;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.utils.DateUtils;
import com.google.common.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDataShowViewModel extends ViewModel {

    /**
     * Receives a SearchDataBean only after a response with code 0; failed searches leave its last
     * value untouched.
     */
    public MutableLiveData<SearchDataBean> searchResult = new MutableLiveData<>();

    public MutableLiveData<CustomerRequestState> requestState = new MutableLiveData<>();

    public void searchData(Map<String, String> params, String keyWord, int searchSource) {
        // State 1 is set before the history write and the request, so observers see it first; the
        // callback later sets 2 or 4.
        requestState.setValue(new CustomerRequestState(1, null));
        // 保存搜索关键词
        SearchHistoryManager.saveKeyword(keyWord, DateUtils.now());
        // Copying into a new map leaves the caller's map unchanged; putAll throws
        // NullPointerException if params is null.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.putAll(params);
        // Written after putAll, so these two keys replace any "s" or "search_source" entry already
        // in params, e.g. params {"s":"a"} with keyWord "b" sends "b".
        requestParams.put("s", keyWord);
        requestParams.put("search_source", searchSource + "");

        App.getInstance().getSessionContext().getOAuthContext().getSearchData(new BaseProgressSubscriber<>(new HttpOnNextListener<Results<SearchData>>() {
            @Override
            public void onError(Throwable e) {
                requestState.setValue(new CustomerRequestState(4, null));
            }

            @Override
            public void onNext(Results<SearchData> searchDataResults) {
                if (searchDataResults.getCode() == 0) {
                    // Success state is posted before searchResult, so an observer of requestState
                    // runs before the data observer is notified.
                    requestState.setValue(new CustomerRequestState(2, null));
                    List<SearchData> dataList = GsonUtils.convert(searchDataResults.getData(), new TypeToken<List<SearchData>>() {
                    }.getType());

                    SearchDataBean bean = new SearchDataBean();
                    bean.data = dataList;
                    // Stores the merged map, including the keyword and source, so consumers know
                    // which query produced this list.
                    bean.param = requestParams;
                    searchResult.setValue(bean);

                } else {
                    // A non-zero code reuses state 4 as for transport errors but carries the
                    // server message; onError passes null instead.
                    requestState.setValue(new CustomerRequestState(4, searchDataResults.getMessage()));
                }
            }
        }), requestParams);
    }
}
