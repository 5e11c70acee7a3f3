// Stand-in for a scrambled name of utilcode's ThreadUtils that the code calls; it runs through the served ThreadUtils.
package com.blankj.utilcode.util;

import android.os.Handler;

public final class i1iiiI1Ii111IiI_2 {
    private i1iiiI1Ii111IiI_2() {
    }

    public static void Iil1Il1iIllll111(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void IIIl1IIl1lIII11l(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    public static Handler ll1l1lIIi1I1() {
        return ThreadUtils.getMainHandler();
    }
}
