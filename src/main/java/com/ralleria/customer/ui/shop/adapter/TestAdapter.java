/*
 * Fills a RecyclerView with ten rows of the item_address_swipe layout and binds no data to them,
 * so each row shows its layout exactly as inflated.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;


    public TestAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(layoutInflater.inflate(R.layout.item_address_swipe, parent, false));
    }

    @Override
    public int getItemCount() {
        // A fixed count; no data list backs these rows.
        return 10;
    }

    /**
     * Nothing is written to the row, so a recycled holder keeps whatever state its views already
     * had.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds only the inflated row view and has no fields of its own.
     */
    public class TestViewHolder extends RecyclerView.ViewHolder {

        public TestViewHolder(View itemView) {
            super(itemView);
        }
    }
}
