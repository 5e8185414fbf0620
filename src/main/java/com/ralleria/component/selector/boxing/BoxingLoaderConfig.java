/*
 * Eager singleton holding the ImageLoader the picker grid asks for thumbnails.
 */
package com.ralleria.component.selector.boxing;

import com.ralleria.component.selector.boxing.loader.ImageLoader;

/**
 * The image loader the picker shows images with; set by the app before a picker opens.
 */
public class BoxingLoaderConfig {

    private static final BoxingLoaderConfig INSTANCE = new BoxingLoaderConfig();

    /**
     * Null until init; the grid then shows only placeholders, and a later init replaces the
     * loader.
     */
    private ImageLoader loader;

    public static BoxingLoaderConfig getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        this.loader = loader;
    }

    public ImageLoader getLoader() {
        return loader;
    }
}
