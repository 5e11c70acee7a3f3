// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator): a custom way for a popup's content to enter and
// leave; view is the content it moves.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View view;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
