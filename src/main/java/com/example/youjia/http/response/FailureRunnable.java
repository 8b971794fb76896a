/*
 * Runnable that reports a generic failure for one request id to a RawResponseHandler, passing
 * error code 0 and a fixed message.
 */
package com.example.youjia.http.response;

class FailureRunnable implements Runnable {
    final RawResponseHandler handler;
    final int reqId;

    FailureRunnable(RawResponseHandler handler, int reqId) {
        this.handler = handler;
        this.reqId = reqId;
    }

    @Override
    public void run() {
        handler.onFailure(reqId,0, "加载失败");
    }
}
