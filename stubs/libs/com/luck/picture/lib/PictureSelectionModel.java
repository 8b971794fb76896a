/*
 * Stand-in for com.luck.picture.lib.PictureSelectionModel of PictureSelector 2.x (not served by any
 * registry here): the options of one selection; forResult starts PictureSelectorActivity for a result
 * with them as extras.
 */
package com.luck.picture.lib;

import android.content.Intent;

/**
 * Collects one selection's options through chained setters, then forResult stores the compress
 * flag for PictureSelector.putIntentResult and starts PictureSelectorActivity with the options as
 * extras, from the Fragment when one was given, else from the Activity.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private boolean compress;
    private boolean enableCrop;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.lastCompress = compress;
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra("chooseMode", chooseMode)
                .putExtra("camera", camera)
                .putExtra("maxSelectNum", maxSelectNum)
                .putExtra("selectionMode", selectionMode)
                .putExtra("compress", compress)
                .putExtra("enableCrop", enableCrop);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
