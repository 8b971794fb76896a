/*
 * FileProvider subclass whose onCreate just defers to the androidx implementation.
 */
package com.example.youjia.service;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
