/*
 * Works as a banner carousel adapter over a list of image URL strings, inflating
 * item_banner_image2 for each page. Each page loads through an ImageRequest builder from
 * ImageLoaders rather than through ImageLoader.loadImageWithListener. Holders cache the
 * banner_image view when they are created, and onBindView builds a fresh request on every bind, so
 * a recycled holder gets a new request into the same view.
 */
package com.ralleria.customer.ui.homev2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.image.loaders.ImageLoaders;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.image.ImageRequest;

public class BannerItemAdapter2 extends BannerAdapter<String, BannerItemAdapter2.BannerViewHolder2> {
    public BannerItemAdapter2(List<String> list) {
        super(list);
    }

    @Override
    public BannerItemAdapter2.BannerViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image2, parent, false);
        return new BannerViewHolder2(view);
    }

    @Override
    public long getItemId(int position) {
        // Reports the data index from getRealPosition as the item id, so the id follows the image
        // list rather than the banner's adapter positions.
        return getRealPosition(position);
    }

    @Override
    public void onBindView(BannerItemAdapter2.BannerViewHolder2 holder, String item, int position, int size) {
        // The URL and options are set on the builder first, and into is the last call, handing
        // over the target view.
        ImageRequest.Builder request = ImageLoaders.with(holder.imageView.getContext());
        request.setUrl(ImageLoader.getResizedImageUrl(item, 300));
        // The value passed as the animation duration is a drawable resource id, not a time in
        // milliseconds as the method name implies.
        request.setAnimDuration(R.drawable.placeholder_375x280);
        request.into(holder.imageView);
    }

    class BannerViewHolder2 extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder2(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
        }
    }
}
