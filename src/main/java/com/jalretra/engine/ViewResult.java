/*
 * Creator output: the view, plus its creator, data and sort order for binding.
 */
package com.jalretra.engine;

import android.view.View;

public abstract class ViewResult {
    public abstract ViewCreator getCreator();

    public abstract View getView();

    public abstract ViewData2 getViewData();

    public abstract int getOrder();

}
