/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMOfflinePushConfig of Tencent IM (native SDK, cannot load here):
 * the push business id and device token.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

    public V2TIMOfflinePushConfig(long businessID, String token) {
    }
}
