/*
 * Starts DownloadService again when a broadcast arrives, copying its "url" extra into the service
 * intent; DownloadService registers this receiver for its failure-notification action.
 */
package com.example.youjia.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.putExtra("url", intent.getStringExtra("url"));
        context.startService(downloadIntent);
    }
}
