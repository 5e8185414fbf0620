/*
 * Receives createViewAsync output: merges sorted views, then gets the result and status.
 */
package com.jalretra.engine;

import android.view.View;

import java.util.List;

public interface CreateResultCallback {
    View mergeViews(List<View> viewResultList);
    void onViewCreated(View view);

    void onStatusChanged(ICreateResultEnu ret);
}
