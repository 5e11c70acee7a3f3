// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): checks the asked permissions, asks the system for
// the missing runtime ones through a headless fragment, and reports what is granted and what is refused.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Permission groups, e.g. the read and write storage pair. */
    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        // Only these three permissions get their own check here; XXPermissions treats more as
        // special, such as installing packages, and adapts checks to the Android version.
        switch (permission) {
            case Manifest.permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Permissions the user grants in a settings screen rather than in the request dialog. */
    private static boolean isSpecial(String permission) {
        return permission.equals(Manifest.permission.WRITE_SETTINGS)
                || permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)
                || permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Special permissions are left out of the request, so one not yet granted is only
            // reported as denied; XXPermissions opens its settings screen for the user instead.
            if (!isGranted(context, permission) && !isSpecial(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !(context instanceof FragmentActivity)) {
            report(callback, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.callback = callback;
        fragment.missing = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private void report(OnPermissionCallback callback, boolean doNotAskAgain) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Asks the system for the missing runtime permissions once, reports, and removes itself. */
    public static final class RequestFragment extends Fragment {
        XXPermissions request;
        OnPermissionCallback callback;
        String[] missing;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(missing);
        }

        private void onResult(Map<String, Boolean> results) {
            boolean doNotAskAgain = false;
            for (Map.Entry<String, Boolean> result : results.entrySet()) {
                if (!result.getValue() && !shouldShowRequestPermissionRationale(result.getKey())) {
                    doNotAskAgain = true;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.report(callback, doNotAskAgain);
        }
    }
}
