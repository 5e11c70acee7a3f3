// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that are granted; allGranted when that is every one asked for. */
    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    /** The permissions that are refused; doNotAskAgain when the system will not ask the user again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
