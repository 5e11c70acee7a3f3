// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): how a popup's content enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromTop,
    NoAnimation
}
