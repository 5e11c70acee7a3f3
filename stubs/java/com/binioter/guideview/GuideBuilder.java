// Stand-in for GuideView's GuideBuilder (com.binioter.guideview): the settings of a
// guide that shades the screen except a cut-out around one target view and shows components beside it.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    /** The guide being shown and dismissed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    int corner;
    int padding;
    int alpha = 150;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /** The view the cut-out shows. */
    public GuideBuilder setTargetView(View target) {
        this.target = target;
        return this;
    }

    /** The cut-out's corner radius, in pixels. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** How far the cut-out reaches past the target, in pixels. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** The shade's alpha, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /** Creates the guide with these settings. */
    public Guide createGuide() {
        return new Guide(this);
    }
}
