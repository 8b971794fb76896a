/*
 * Callback base for file downloads: finish, failure and byte progress must be implemented, while
 * onStart and onCancel default to doing nothing.
 */
package com.example.youjia.http.response;

import java.io.File;

public abstract class DownloadResponseHandler {
    public abstract void onFinish(File downloadFile);
    public abstract void onFailure(String error_msg);
    public abstract void onProgress( long currentBytes, long totalBytes);

    public void onStart(long totalBytes) { }

    public void onCancel() { }
}
