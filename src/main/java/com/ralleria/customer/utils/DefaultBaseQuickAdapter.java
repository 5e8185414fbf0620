/*
 * Makes a BaseQuickAdapter show a loading layout in place of an empty list. The constructor
 * installs that layout as the empty view. getItemViewType reports the empty type whenever the data
 * is null or empty. onCreateDefViewHolder then wraps that view in a DefaultEmptyViewHolder.
 */
package com.ralleria.customer.utils;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.widget.DefaultEmptyViewHolder;

public abstract class DefaultBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter {

    public DefaultBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
        setEmptyView(R.layout.layout_action_loading);
    }

    @Override
    public int getItemViewType(int position) {
        return ((getData() == null) || (getData().isEmpty())) ? DefaultItemType.TYPE_EMPTY.ordinal() : DefaultItemType.TYPE_ITEM.ordinal();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder((K) viewHolder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DefaultItemType.TYPE_EMPTY.ordinal()) {
            // The single view stored by setEmptyView is reused here instead of being inflated from
            // parent.
            return new DefaultEmptyViewHolder(getEmptyView());
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    public void setEmptyView(int layoutResId) {
        super.setEmptyView(layoutResId);
    }
}
