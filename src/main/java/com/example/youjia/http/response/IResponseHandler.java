/*
 * Callbacks for one HTTP request: success body, failure codes and message, progress and
 * cancellation.
 */
package com.example.youjia.http.response;

public interface IResponseHandler {

    void onSuccess(int statusCode, String responseBody);

    void onFailure(int statusCode, int errCode, String errMsg);

    void onProgress(int current, long currentBytes, long totalBytes);

    void onCancel();

}
