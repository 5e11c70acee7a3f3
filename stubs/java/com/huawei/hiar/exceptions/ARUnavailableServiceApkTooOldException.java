package com.huawei.hiar.exceptions;

/**
 * Stand-in for HUAWEI AR Engine's "service unavailable" error (not the SDK's code): the AR Engine
 * service is missing or too old for this app.
 */
public class ARUnavailableServiceApkTooOldException extends RuntimeException {
    public ARUnavailableServiceApkTooOldException(String message) {
        super(message);
    }
}
