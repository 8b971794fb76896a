/*
 * Stand-in for com.luck.picture.lib.config.PictureConfig of PictureSelector 2.x (not served by any
 * registry here): its constants.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** The request code the library's own samples use for a selection. */
    public static final int CHOOSE_REQUEST = 188;
    /** selectionMode: one item. */
    public static final int SINGLE = 1;
    /** selectionMode: several items. */
    public static final int MULTIPLE = 2;
    /** Key of the picked media list in the result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
