package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu SDK's request callback (not the SDK's code).
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
