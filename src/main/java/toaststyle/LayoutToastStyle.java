/*
 * Immutable toast style that inflates a fixed layout resource and reports fixed placement values.
 * The shorter constructors chain into the six-argument one, defaulting gravity to Gravity.CENTER
 * and offsets and margins to zero. createView and the getters only read the stored fields.
 */
package toaststyle;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import toastcore.ClipboardHelper;

public class LayoutToastStyle implements ClipboardHelper<View> {
    public final int layoutId;

    public final int gravity;
    public final int xOffset;
    public final int yOffset;
    public final float horizontalMargin;
    public final float verticalMargin;

    public LayoutToastStyle(int layoutId) {
        // For example, new LayoutToastStyle(id) yields gravity CENTER, offsets 0 and 0, and
        // margins 0.0f and 0.0f.
        this(layoutId, Gravity.CENTER);
    }

    public LayoutToastStyle(int layoutId, int gravity) {
        this(layoutId, gravity, 0, 0);
    }

    public LayoutToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        this(layoutId, gravity, xOffset, yOffset, 0.0f, 0.0f);
    }

    public LayoutToastStyle(
        int layoutId,
        int gravity,
        int xOffset,
        int yOffset,
        float horizontalMargin,
        float verticalMargin
    ) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout params from the XML are not applied; each
        // call returns a new view.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
