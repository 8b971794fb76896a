/*
 * Stand-in for onekeyshare.OnekeyShare, ShareSDK's share-sheet module (not served by any registry here).
 * No share target (WeChat client) can be reached here, so show() shares nothing: with a platform set it
 * reports onError (no client for that platform), without one the sheet counts as closed, onCancel.
 * The callback is posted to the main looper, as the SDK answers later. The last one shown stays in
 * lastShown, so a test can see what was to be shared.
 */
package onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The last share shown (test hook). */
    public static volatile OnekeyShare lastShown;

    private String title;
    private String platform;
    private String comment;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public String getTitle() {
        return title;
    }

    public String getPlatform() {
        return platform;
    }

    public String getComment() {
        return comment;
    }

    public void show(Context context) {
        lastShown = this;
        final PlatformActionListener cb = callback;
        if (cb == null) {
            return;
        }
        final String name = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name != null) {
                    cb.onError(new Platform(), Platform.SHARE,
                            new IllegalStateException("no " + name + " client can be reached here"));
                } else {
                    cb.onCancel(null, Platform.SHARE);
                }
            }
        });
    }
}
