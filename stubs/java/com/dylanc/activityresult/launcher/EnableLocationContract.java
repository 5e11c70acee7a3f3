// Stand-in for ActivityResult's EnableLocationContract (com.dylanc.activityresult.launcher): opens the system's
// location settings and gives back whether location is on when the user returns.
package com.dylanc.activityresult.launcher;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.core.location.LocationManagerCompat;

import kotlin.Unit;

public class EnableLocationContract extends ActivityResultContract<Unit, Boolean> {
    private Context context;

    public EnableLocationContract(ActivityResultCaller caller) {
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Unit input) {
        this.context = context.getApplicationContext();
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
