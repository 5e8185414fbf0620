/*
 * Reuses ViewResult objects through a bounded synchronized pool. Callers take one with obtain,
 * fill it with bind and hand it back with recycle, which clears its references first.
 */
package com.jalretra.bean;

import android.view.View;

import androidx.core.util.Pools;

import com.jalretra.engine.ViewCreator;
import com.jalretra.engine.ViewData2;
import com.jalretra.engine.ViewResult;

public class PooledRenderResult extends ViewResult {

    /**
     * Keeps at most 20 idle instances, and releases beyond that are dropped. Releasing an instance
     * that is still in the pool throws IllegalStateException.
     */
    private static final Pools.SynchronizedPool<PooledRenderResult> POOL = new Pools.SynchronizedPool<>(20);

    private int order;
    private View view;
    private ViewData2 data;
    private ViewCreator control;

    private PooledRenderResult() {
    }

    public static PooledRenderResult obtain() {
        PooledRenderResult instance = POOL.acquire();
        return instance != null ? instance : new PooledRenderResult();
    }

    @Override
    public ViewCreator getCreator() {
        return control;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public ViewData2 getViewData() {
        return data;
    }

    /**
     * Overwrites all four returned fields and returns this for chaining; the key argument is not
     * stored anywhere.
     */
    public PooledRenderResult bind(String key, int order, View view, ViewData2 data, ViewCreator control) {
        this.order = order;
        this.view = view;
        this.data = data;
        this.control = control;
        return this;
    }

    /**
     * Nulls the view, data and creator before pooling so that an idle instance holds no view. The
     * caller must not read the instance afterwards.
     */
    public void recycle() {
        order = 0;
        view = null;
        data = null;
        control = null;
        POOL.release(this);
    }

}
