/*
 * Feeds a banner carousel from a list of image URL strings. onCreateHolder inflates
 * item_banner_image and finds its banner_image view once per holder, and onBindView loads each
 * page's URL into that view. The banner library drives both calls, and the adapter keeps no state
 * beyond the list it passes to the base class.
 */
package com.ralleria.customer.ui.homev2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerItemAdapter extends BannerAdapter<String, BannerItemAdapter.BannerViewHolder> {
    public BannerItemAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BannerItemAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from getRealPosition, the index into the URL list, rather than from the raw
        // adapter position the banner passes in.
        return getRealPosition(position);
    }

    @Override
    public void onBindView(BannerItemAdapter.BannerViewHolder holder, String item, int position, int size) {
        ImageLoader.loadImageWithListener(holder.imageView.getContext(),
                ImageLoader.getResizedImageUrl(item, 300),
                R.drawable.placeholder_375x150,
                holder.imageView,
                null);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
        }
    }
}
