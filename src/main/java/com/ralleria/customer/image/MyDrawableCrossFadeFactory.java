/*
 * Builds Glide transitions for drawables. Images served from the memory cache appear with no
 * animation. Every other source gets the custom cross-fade transition, which is created once per
 * factory and then reused.
 */
package com.ralleria.customer.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class MyDrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean isCrossFadeEnabled;
    /**
     * Created on the first request that is not from the memory cache, then shared by all later
     * requests from this factory.
     */
    private MyDrawableCrossFadeTransition resourceTransition;


    public MyDrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    private Transition<Drawable> getResourceTransition() {
        if (resourceTransition == null) {
            resourceTransition = new MyDrawableCrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return resourceTransition;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.<Drawable>get() : getResourceTransition();

    }

}
