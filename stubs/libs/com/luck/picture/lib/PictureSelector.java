/*
 * Stand-in for com.luck.picture.lib.PictureSelector of LuckSiege's PictureSelector 2.x (not served by any
 * registry here): opens a selection (gallery or camera) from an Activity or Fragment, which starts
 * PictureSelectorActivity for a result, and reads the picked files out of the result Intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Whether the last selection opened asked for compression (applied by putIntentResult). */
    static boolean lastCompress;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** A gallery selection of this PictureMimeType. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** A camera shot of this PictureMimeType. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** The picked files in a selection's result Intent; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list != null) {
                return (List<LocalMedia>) list;
            }
        }
        return new ArrayList<>();
    }

    /**
     * The result Intent a selection hands back with these picked files (what the picker screen
     * returns with RESULT_OK). Each file's real path is its path, and when the selection was opened
     * with compress(true) each one is marked compressed, its compress path being its own path.
     */
    public static Intent putIntentResult(List<LocalMedia> data) {
        ArrayList<LocalMedia> list = new ArrayList<>(data);
        for (LocalMedia media : list) {
            if (media.getRealPath() == null) {
                media.setRealPath(media.getPath());
            }
            if (lastCompress && !media.isCompressed()) {
                media.setCompressed(true);
                media.setCompressPath(media.getPath());
            }
        }
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }
}
