/*
 * Callbacks for a package download: start, numeric progress, status text, success and failure.
 */
package com.example.youjia.Utils;

/**
 * 安装包下载（DownloadService）的进度回调；downLoading/downLoadProgress 在下载线程里调用。
 */
public interface DownLoadInterface {

    void beforeDownLoad();

    void downLoadProgress(long progress);

    void downLoading(String text);

    void downLoadSuc();

    void downLoadFail();
}
