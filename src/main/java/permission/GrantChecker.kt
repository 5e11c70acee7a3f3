package permission

import android.content.Context
import com.hjq.permissions.XXPermissions

/** Whether the app holds permissions, read through XXPermissions. */
object GrantChecker {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

    @JvmStatic
    fun areGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }

    /** The permissions of the list that are not held yet. */
    @JvmStatic
    fun checkPermissions(context: Context, permissions: List<String>): List<String> =
        permissions.filterNot { isGranted(context, it) }
}
