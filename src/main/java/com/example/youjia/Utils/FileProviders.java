/*
 * Subclasses the AndroidX FileProvider without changing behaviour; onCreate only delegates to the
 * parent.
 */
package com.example.youjia.Utils;

import androidx.core.content.FileProvider;

public class FileProviders extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
