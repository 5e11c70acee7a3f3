// Stand-in for a scrambled name of utilcode's ActivityUtils that the code calls; it works through the served ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ilIlIlliliillI1I_2 {
    private ilIlIlliliillI1I_2() {
    }

    public static Activity ilI1liiI1I11() {
        return ActivityUtils.getTopActivity();
    }

    public static void i1i1lIi1lIlI11I(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    public static void I1111lI1IiIi111() {
        ActivityUtils.finishAllActivities();
    }

    public static void IlIiilIIIiI() {
        ActivityUtils.finishAllActivitiesExceptNewest();
    }

    public static void iiillI1ll111ii1() {
        ActivityUtils.startHomeActivity();
    }
}
