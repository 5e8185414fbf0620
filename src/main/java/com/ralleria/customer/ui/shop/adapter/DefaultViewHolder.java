package com.ralleria.customer.ui.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Default view holder.
 */

public class DefaultViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor is protected, so only subclasses create it. No item view is passed up.
     */
    protected DefaultViewHolder() {
        super(null);
    }

}
