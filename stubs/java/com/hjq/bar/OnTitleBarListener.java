// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar): clicks on a title bar's left, title and right views.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) {
        i1lil1I11il1(titleBar);
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
        ilIIil11iii(titleBar);
    }

    /** The code's other name for a left click. */
    default void i1lil1I11il1(TitleBar titleBar) {
    }

    /** The code's other name for a right click. */
    default void ilIIil11iii(TitleBar titleBar) {
    }
}
