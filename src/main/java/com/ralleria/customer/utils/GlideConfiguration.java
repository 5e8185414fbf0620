/*
 * A Glide module that sets defaults applied to every image load: ARGB_8888 decoding and a disk
 * cache in the app's internal cache directory. Returning false from isManifestParsingEnabled stops
 * Glide from also looking for modules declared in the manifest.
 */
package com.ralleria.customer.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
    /**
     * 1024 * 1024 * 2000 = 2,097,152,000 bytes, which is 2000 MiB. It is computed in int
     * arithmetic and stays below Integer.MAX_VALUE.
     */
    long DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 2000;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //设置图片解码格式
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
        //设置磁盘缓存的大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,DEFAULT_DISK_CACHE_SIZE));
    }
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
