/*
 * Generic IResponseHandler base that adds no members, leaving every callback to subclasses.
 */
package com.example.youjia.http.response;

public abstract class GsonResponseHandler<T> implements IResponseHandler{
}
