// Stand-in for GuideView's Component (com.binioter.guideview): a view the guide shows beside its target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;
    int FIT_CENTER = 16;
    int FIT_START = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view takes: one of the ANCHOR_ values. */
    int getAnchor();

    /** How the view lines up along that side: one of the FIT_ values. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
