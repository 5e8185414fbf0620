/*
 * One method: the registered implementation receives the context to act from and the link as a
 * string.
 */
package com.ralleria.feature.baseui.api.service;

import android.content.Context;

/**
 * Service through which a feature page hands back a link to open when it is done; the app
 * registers its implementation with AutoService.
 */
public interface ActivityResultService {
    void onResult(Context context, String url);
}
