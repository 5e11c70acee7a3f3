package com.huawei.hiar.exceptions;

/**
 * Stand-in for HUAWEI AR Engine's camera error (not the SDK's code).
 */
public class ARCameraNotAvailableException extends RuntimeException {
    public ARCameraNotAvailableException(String message) {
        super(message);
    }
}
