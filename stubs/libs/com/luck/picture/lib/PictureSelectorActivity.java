/*
 * Stand-in for com.luck.picture.lib.PictureSelectorActivity of PictureSelector 2.x (not served by any
 * registry here): the gallery / camera screen. There is no gallery or camera here, so it closes at once
 * with RESULT_CANCELED; tests hand picked files back with PictureSelector.putIntentResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
