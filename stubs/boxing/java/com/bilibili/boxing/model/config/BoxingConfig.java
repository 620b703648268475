/*
 * Stand-in for boxing com.bilibili.boxing.model.config.BoxingConfig (library not served), written from the
 * app's calls: what the picker is asked for (single or multiple images, most items, camera tile, crop,
 * placeholder, GIFs).
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG,
        VIDEO
    }

    private final Mode mode;
    private int cameraRes;
    private BoxingCropOption cropOption;
    private int placeHolderRes;
    private int maxCount = 9;
    private boolean needGif;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Shows a camera tile with this icon as the first item. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    /** Single image: the chosen image is cropped into the option's destination. */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    /** Drawable shown for an image that can't be decoded. */
    public BoxingConfig withMediaPlaceHolderRes(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
        return this;
    }

    /** Multiple images: how many may be chosen. */
    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Lists GIF images too. */
    public BoxingConfig needGif() {
        this.needGif = true;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }

    public int getPlaceHolderRes() {
        return placeHolderRes;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isNeedGif() {
        return needGif;
    }
}
