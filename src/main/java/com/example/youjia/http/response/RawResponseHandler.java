/*
 * Turns IResponseHandler's two-argument onSuccess into the abstract three-argument overload,
 * posted to EdbHttpClient.mHandler with code 0; progress is ignored.
 */
package com.example.youjia.http.response;

import com.example.youjia.http.EdbHttpClient;

public abstract class RawResponseHandler implements IResponseHandler{
    public abstract void onSuccess(final int reqId,final int code, final String content);

    /**
     * Final, so subclasses receive results only through the posted three-argument overload.
     */
    @Override
    public final void onSuccess(final int reqId,final String finalResponseBodyStr) {
        EdbHttpClient.mHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(reqId,0, finalResponseBodyStr);
            }
        });
    }

    @Override
    public void onProgress(int i, long a, long b) {

    }

}
