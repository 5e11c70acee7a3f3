// Stand-in for a scrambled name of utilcode's LogUtils that the code calls; it logs through the served LogUtils.
package com.blankj.utilcode.util;

public final class lliiiil1i1_2 {
    private lliiiil1i1_2() {
    }

    public static void iiili1IIiI1(Object... contents) {
        LogUtils.d(contents);
    }

    public static void l1i1iIIlII(Object... contents) {
        LogUtils.i(contents);
    }

    public static void ilII1ilIII1(Object... contents) {
        LogUtils.v(contents);
    }

    public static void i111ii1l11I(Object... contents) {
        LogUtils.e(contents);
    }

    public static void iIllII1l1i1iiI(String tag, Object... contents) {
        LogUtils.dTag(tag, contents);
    }

    public static void I1llI1Ii11i1i11i(String tag, Object... contents) {
        LogUtils.iTag(tag, contents);
    }

    public static void lilIIlIIl1i(String tag, Object... contents) {
        LogUtils.wTag(tag, contents);
    }

    public static void ili1i1iI11IIll(String tag, Object... contents) {
        LogUtils.eTag(tag, contents);
    }

    public static Config llliII1IiII() {
        return new Config(LogUtils.getConfig());
    }

    /** The log settings, as far as the code changes them. */
    public static final class Config {
        private final LogUtils.Config config;

        Config(LogUtils.Config config) {
            this.config = config;
        }

        public Config Il1iilIiIli(boolean logSwitch) {
            config.setLogSwitch(logSwitch);
            return this;
        }
    }
}
