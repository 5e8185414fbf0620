/*
 * Eager singleton holding the CropProcessor the picker hands single picks to.
 */
package com.ralleria.component.selector.boxing;

import com.ralleria.component.selector.boxing.loader.CropProcessor;

/**
 * The crop processor the picker hands a crop to; set by the app before a crop picker opens.
 */
public class BoxingManager {

    private static final BoxingManager INSTANCE = new BoxingManager();

    /**
     * Null until init; single picks then finish uncropped even when the config has a crop option.
     */
    private CropProcessor processor;

    public static BoxingManager getInstance() {
        return INSTANCE;
    }

    public void init(CropProcessor processor) {
        this.processor = processor;
    }

    public CropProcessor getProcessor() {
        return processor;
    }
}
