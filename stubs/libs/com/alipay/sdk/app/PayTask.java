/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (not served by any registry here): billing
 * stand-in. No payment can be made here, so payV2 answers as when the user leaves the payment screen
 * unpaid: resultStatus "6001". A test may set nextResultStatus (e.g. "9000", paid) for the next call
 * only. Like the SDK it blocks its caller's thread (callers run it off the main thread).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The resultStatus of the next payV2 call only (test hook); null: "6001", user cancelled. */
    public static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "处理成功" : "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
