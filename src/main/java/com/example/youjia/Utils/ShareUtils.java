/*
 * Opens a one-key share sheet for a short video. It uses the video's title, the publisher's name
 * joined to the title as the text, and the video URL as the link.
 */
package com.example.youjia.Utils;

import android.content.Context;

import com.example.youjia.Bean.VideoListEntity;

import onekeyshare.OnekeyShare;

/**
 * 分享短视频：标题、发布者与视频地址交给一键分享。
 */
public class ShareUtils {

    public static void showShare(Context context, VideoListEntity.DataBean.ListBean video) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(video.getVideo_title());
        oks.setText(video.getRealname() + "：" + video.getVideo_title());
        oks.setUrl(video.getVideo_url());
        oks.show(context);
    }
}
