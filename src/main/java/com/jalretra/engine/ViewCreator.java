/*
 * ServiceLoader plugin that builds one named view type, binds its data after merging, and frees
 * resources.
 */
package com.jalretra.engine;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public interface ViewCreator {
    String getName();

    ViewTypeEnu getViewType();

    ViewResult createView(ViewData2 viewData, Context context, LifecycleOwner owner) throws Exception;

    void bindView(Context context, View view, ViewData2 viewData);

    void release();
}
