/*
 * Answers ActivityResultService callbacks by handing the given context and URL to DeepLinkRouter;
 * @AutoService registers this class as that service's provider.
 */
package com.ralleria.customer.service;

import android.content.Context;

import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.feature.baseui.api.service.ActivityResultService;
import com.google.auto.service.AutoService;

@AutoService(ActivityResultService.class)
public class NavigationServiceImpl implements ActivityResultService {

    @Override
    public void onResult(Context context, String url) {
        DeepLinkRouter.openUrl(context, url);
    }
}
