/*
 * Stand-in for com.luck.picture.lib.entity.LocalMedia of PictureSelector 2.x (not served by any registry
 * here): one picked file with its paths. The stand-in "compress" keeps the file as it is, so a
 * compressed item's compress path is its own path.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String androidQToPath;
    private String realPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /** The copy in the app's own storage made on Android Q and later; null when none was made. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
