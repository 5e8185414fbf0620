/*
 * Uploads locally stored search keywords that have not yet been sent, running as a background job.
 * onHandleWork loads the pending history, drops entries whose keyword is empty, serialises the
 * rest to one JSON array with Gson and posts it. Only a response with code 0 leads to
 * markUploaded.
 */
package com.ralleria.customer.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.FixJobIntentService;

import com.ralleria.customer.App;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PushSearchHistoryService extends FixJobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // 获取未上传的关键词
        List<SearchHistory> list = SearchHistoryManager.getPendingUpload();
        // Null and empty lists both end the job without any network call.
        if (list == null || list.isEmpty()) {
            return;
        }

        List<SearchHistory> validHistory = new ArrayList<>();
        for (SearchHistory item : list) {
            // TextUtils.isEmpty treats null and "" alike, so entries with either are skipped; e.g.
            // keywords "shoes", "" and null upload only "shoes".
            if (!TextUtils.isEmpty(item.getKeyword())) {
                validHistory.add(item);
            }
        }

        if (validHistory.isEmpty()) { // 如果没有有效的搜索关键词，就没有上传的必要
            return;
        }

        Gson mGson = new Gson();
        // The whole filtered list goes in a single request, not one call per keyword.
        String json = mGson.toJson(validHistory);
        if (!validHistory.isEmpty()) {
            App.getInstance().getSessionContext().getSearchApi().uploadSearchKeyword(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {

                @Override
                public void onError(Throwable e) {
                    // On a transport error nothing is marked, and onDestroy is called directly.
                    PushSearchHistoryService.this.onDestroy();
                }

                @Override
                public void onNext(Result result) {
                    if (result.getCode() == 0) {
                        // 标记
                        SearchHistoryManager.markUploaded();
                    }
                    // Reached for every response, including non-zero codes, after any marking has
                    // happened.
                    PushSearchHistoryService.this.onDestroy();
                }
            }), json);
        } else {
            onDestroy();
        }
    }
}
