/*
 * Expands permission groups: the STORAGE key becomes the read and write external storage
 * permissions, while any other name is passed through unchanged as a one-element array.
 */
package app.permission2;

import android.Manifest;
import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 存储权限管理
 */
@SuppressLint("InlinedApi")
public final class StoragePermissions {
    /** 权限组 key */
    public static final String STORAGE_GROUP_KEY = "STORAGE";

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 将权限组展开为对应的权限
     *
     * @return 权限数组
     */
    public static String[] expandPermissionGroup(final String permission) {
        // Null gives an empty array instead of throwing.
        if (permission == null) {
            return new String[0];
        }
        if (!permission.equals(STORAGE_GROUP_KEY)) {
            return new String[]{permission};
        }
        // Returns the shared constant array itself, not a copy.
        return STORAGE_PERMISSIONS;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionGroup {}
}
