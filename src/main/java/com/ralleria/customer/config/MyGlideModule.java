/*
 * Registers app-wide Glide options through Glide's annotation processor, keeping the defaults and
 * replacing the in-memory image cache.
 */
package com.ralleria.customer.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // 524288000 bytes is 500 × 1024 × 1024, which gives a 500 MiB LRU memory cache.
        builder.setMemoryCache(new LruResourceCache(524288000L));
    }
}
