/*
 * Abstract IResponseHandler with no members; subclasses implement every callback.
 */
package com.example.youjia.http.response;

public abstract class JsonResponseHandler implements IResponseHandler {
}
