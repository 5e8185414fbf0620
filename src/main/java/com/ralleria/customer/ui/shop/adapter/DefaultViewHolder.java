package com.ralleria.customer.ui.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Default view holder.
 */

public class DefaultViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor is protected, so only subclasses create it, passing up their item view.
     */
    protected DefaultViewHolder(View itemView) {
        super(itemView);
    }

}
