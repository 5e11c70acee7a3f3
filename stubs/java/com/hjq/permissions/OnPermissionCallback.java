// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that are granted; allGranted when that is every one asked for. */
    default void onGranted(List<String> permissions, boolean allGranted) {
        ilIlIlliliillI1I(permissions, allGranted);
    }

    /** The permissions that are refused; doNotAskAgain when the system will not ask the user again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
        IllIIl1II1(permissions, doNotAskAgain);
    }

    /** The code's other name for onGranted. */
    default void ilIlIlliliillI1I(List<String> permissions, boolean allGranted) {
    }

    /** The code's other name for onDenied. */
    default void IllIIl1II1(List<String> permissions, boolean doNotAskAgain) {
    }
}
