/*
 * Stand-in for com.luck.picture.lib.config.PictureMimeType of LuckSiege's PictureSelector 2.x (not served
 * by any registry here): the kinds of media a selection is opened for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
