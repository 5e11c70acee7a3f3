// Stand-in for GuideView's GuideBuilder, under the name the code uses (com.binioter.guideview): the settings of a
// guide that shades the screen except a cut-out around one target view and shows components beside it.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class IllIIl1II1_2 {
    /** The guide being shown and dismissed. */
    public interface IllIIl1II1_3 {
        void onShown();

        void onDismiss();
    }

    View target;
    int corner;
    int padding;
    int alpha = 150;
    IllIIl1II1_3 listener;
    final List<Component> components = new ArrayList<>();

    /** The view the cut-out shows. */
    public IllIIl1II1_2 lllIllil11I1ii(View target) {
        this.target = target;
        return this;
    }

    /** The cut-out's corner radius, in pixels. */
    public IllIIl1II1_2 il1I111iIll(int corner) {
        this.corner = corner;
        return this;
    }

    /** How far the cut-out reaches past the target, in pixels. */
    public IllIIl1II1_2 IIii111llllI1(int padding) {
        this.padding = padding;
        return this;
    }

    /** The shade's alpha, 0 to 255. */
    public IllIIl1II1_2 i1i1lIi1lIlI11I(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public IllIIl1II1_2 l11lIii1l11i(IllIIl1II1_3 listener) {
        this.listener = listener;
        return this;
    }

    public IllIIl1II1_2 ilIlIlliliillI1I(Component component) {
        components.add(component);
        return this;
    }

    /** Creates the guide with these settings. */
    public ilIlIlliliillI1I_2 IllIIl1II1() {
        return new ilIlIlliliillI1I_2(this);
    }
}
