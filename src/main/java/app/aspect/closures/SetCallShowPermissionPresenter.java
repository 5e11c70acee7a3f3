/*
 * Connects the permission library's callback to SetCallShowPermissionActivity. A denial goes to a
 * shared default handler. grantCallShowPermissions passes the permission list and flag to the
 * activity's static forwardRetryCallback, along with the activity stored at construction.
 */
package app.aspect.closures;

import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPermissionActivity;

import java.util.List;
import com.hjq.permissions.OnPermissionCallback;

public final class SetCallShowPermissionPresenter implements OnPermissionCallback {
    public final SetCallShowPermissionActivity activity;

    public SetCallShowPermissionPresenter(SetCallShowPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List arg1, boolean arg2) {
        permissions.PermissionResultListenerDefaults.defaultOnDenied(this, arg1, arg2);
    }

    @Override
    public final void grantCallShowPermissions(List arg1, boolean arg2) {
        SetCallShowPermissionActivity.forwardRetryCallback(activity, arg1, arg2);
    }
}
