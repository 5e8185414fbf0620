/*
 * Provides a plain coloured spacer between home blocks. createView makes a bare View with a fixed
 * background colour, and bindView sets its height to 8dp.
 */
package com.jalretra.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.jalretra.bean.ViewData;
import com.jalretra.bean.PooledRenderResult;
import com.jalretra.engine.ModuleNameEnu;
import com.jalretra.engine.ViewTypeEnu;
import com.jalretra.engine.ViewResult;
import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.DimenUtils;
import com.google.auto.service.AutoService;

@AutoService(ViewCreator.class)
public class IntervalViewControl extends BaseViewControl implements ViewCreator {

    @Override
    public void bindView(Context context, View root, ViewData2 uiInfo) {
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // The height is converted from dp on each bind, so it scales with screen density and does
        // not depend on the block's data.
        layoutParams.height = DimenUtils.dpToPx(context, 8.0F);
        root.setLayoutParams(layoutParams);
    }

    @Override
    public ViewResult createView(ViewData2 data2, Context context, LifecycleOwner lifecycleOwner) throws Exception {
        ViewData data = (ViewData) data2;

        // A new View is made on every call, with no cache lookup.
        View view = new View(context);
        view.setBackgroundColor(ColorUtils.parseColor("#F7F7FA"));
        PooledRenderResult pooledRenderResult = PooledRenderResult.obtain();
        pooledRenderResult.bind(data2.getUniQueName(), data2.getOrder(), view, data, this);
        return pooledRenderResult;
    }

    @Override
    public ViewTypeEnu getViewType() {
        return ViewTypeEnu.Interval;
    }

    @Override
    public void release() {
        releaseCache();
    }

    @Override
    public String getName() {
        return ModuleNameEnu.Supermarket.getDes();
    }
}
