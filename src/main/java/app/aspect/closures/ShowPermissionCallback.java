/*
 * Adapts an OnPermissionCallback to a SetCallShowPermissionActivity. A final result is handed,
 * with the held activity, to a static method on that activity class. Change notices go to
 * PermissionDefaults.notifyChanged with this callback itself.
 */
package app.aspect.closures;

import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity;

import permission.PermissionDefaults;
import java.util.List;
import com.hjq.permissions.OnPermissionCallback;

public final class ShowPermissionCallback
implements OnPermissionCallback {

    public final SetCallShowPermissionActivity activity;

    public ShowPermissionCallback(SetCallShowPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsResult(List<String> permissions, boolean allGranted) {
        SetCallShowPermissionActivity.forwardFinishCallback(activity, permissions, allGranted);
    }

    @Override
    public void onPermissionsChanged(List<String> permissions, boolean allGranted) {
        PermissionDefaults.notifyChanged(this, permissions, allGranted);
    }
}
