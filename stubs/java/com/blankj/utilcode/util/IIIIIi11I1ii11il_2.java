// Stand-in for a scrambled name of utilcode's ThreadUtils that the code calls; it runs through the served ThreadUtils.
package com.blankj.utilcode.util;

public final class IIIIIi11I1ii11il_2 {
    private IIIIIi11I1ii11il_2() {
    }

    public static void ll1I11iiIliiilli(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void Ii1IiIii1II1ll(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
