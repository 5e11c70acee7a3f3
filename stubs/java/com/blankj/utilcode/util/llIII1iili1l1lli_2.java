// Stand-in for a scrambled name of utilcode's LogUtils that the code calls; it logs through the served LogUtils.
package com.blankj.utilcode.util;

public final class llIII1iili1l1lli_2 {
    private llIII1iili1l1lli_2() {
    }

    public static void IIIIiii1iIIl(String tag, Object... contents) {
        LogUtils.dTag(tag, contents);
    }

    public static void iiIliIii111ii(Object... contents) {
        LogUtils.d(contents);
    }

    public static void IlIiilIIIiI(Object... contents) {
        LogUtils.i(contents);
    }
}
