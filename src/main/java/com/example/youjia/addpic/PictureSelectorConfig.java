/*
 * Starts the picture selector with preset options for five cases. The three image pickers take an
 * Activity, compress the result and limit the selection count. The two video pickers take a
 * Fragment, don't compress, and also report under REQUEST_SINGLE, so a screen that starts both an
 * image pick and a video pick must tell the results apart itself.
 */
package com.example.youjia.addpic;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 打开相册/相机的统一配置。结果在调用者的 onActivityResult 里按请求码取：
 * 单张图片 188（压缩），多张图片 20002（压缩），视频 188。
 */
public class PictureSelectorConfig {

    /** 单张图片（头像、执照等） */
    public static final int REQUEST_SINGLE = PictureConfig.CHOOSE_REQUEST;
    /** 多张图片 */
    public static final int REQUEST_MULTI_PICTURE = 20002;

    /**
     * 选一张图片，压缩。
     */
    public static void initSingleConfig(Activity activity) {
        // Single mode with a limit of one, so the result under REQUEST_SINGLE holds one picture.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .compress(true)
                .forResult(REQUEST_SINGLE);
    }

    /**
     * 选一张图片，压缩；crop 为 true 时允许裁剪（封面）。
     */
    public static void initHeadPic(Activity activity, boolean crop) {
        // With crop set to false, the chain differs from initSingleConfig only by the explicit
        // enableCrop call.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .enableCrop(crop)
                .compress(true)
                .forResult(REQUEST_SINGLE);
    }

    /**
     * 选多张图片（最多 maxCount 张），压缩。
     */
    public static void commodityDetailsPic(Activity activity, int maxCount) {
        // maxCount is the most pictures the picker lets the user select; results come back under
        // REQUEST_MULTI_PICTURE, not REQUEST_SINGLE.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxCount)
                .compress(true)
                .forResult(REQUEST_MULTI_PICTURE);
    }

    /**
     * 用相机拍一段视频。
     */
    public static void RecordVideo(Fragment fragment) {
        // Opens the camera in video mode instead of the gallery; no selection limit is set, and
        // the result goes to the fragment under REQUEST_SINGLE.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(REQUEST_SINGLE);
    }

    /**
     * 从相册选一段视频。
     */
    public static void initMultiConfig(Fragment fragment) {
        // Single mode with a limit of one, so exactly one gallery video comes back under
        // REQUEST_SINGLE.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .forResult(REQUEST_SINGLE);
    }
}
