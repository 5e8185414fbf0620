/*
 * Holds the picker's options as a serializable object built by chaining: the constructor fixes the
 * mode, and each need or with call sets one option and returns the same object so calls can be
 * strung together. Some getters derive their answer rather than return a field, so a camera counts
 * as wanted only when its icon id is non-zero and single mode always reports a count of 1.
 */
package com.ralleria.component.selector.boxing.model.config;

import java.io.Serializable;

/**
 * What the picker offers: one image or several (up to maxCount), a camera entry, gifs, and an
 * optional crop of the single image picked.
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG
    }

    private final Mode mode;
    private int cameraRes;
    private boolean needGif;
    /**
     * The default limit of 9 holds in multi mode when withMaxCount is never called.
     */
    private int maxCount = 9;
    private BoxingCropOption cropOption;
    private int mediaPlaceHolderRes;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /**
     * Shows a camera entry with the given icon.
     */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig needGif() {
        this.needGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
        this.mediaPlaceHolderRes = mediaPlaceHolderRes;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isNeedCamera() {
        // A zero icon id means no camera entry, so needCamera(0) leaves the camera off.
        return cameraRes != 0;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public boolean isNeedGif() {
        return needGif;
    }

    public int getMaxCount() {
        // Single mode ignores withMaxCount: after withMaxCount(5) a SINGLE_IMG config still
        // answers 1.
        return mode == Mode.SINGLE_IMG ? 1 : maxCount;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }

    public int getMediaPlaceHolderRes() {
        return mediaPlaceHolderRes;
    }
}
