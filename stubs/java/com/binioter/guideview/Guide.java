// Stand-in for GuideView's Guide (com.binioter.guideview): shades the activity's
// window except a rounded cut-out around the target, places the components beside it, and goes away on a tap.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder settings;
    private MaskView mask;

    Guide(GuideBuilder settings) {
        this.settings = settings;
    }

    /** Shows the guide over the activity. */
    public void show(Activity activity) {
        if (mask != null || settings.target == null) {
            return;
        }
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : settings.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (settings.listener != null) {
            settings.listener.onShown();
        }
    }

    /** Takes the guide away. */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (settings.listener != null) {
            settings.listener.onDismiss();
        }
    }

    private final class MaskView extends FrameLayout {
        private final Paint shade = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            shade.setColor(settings.alpha << 24);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private void findHole() {
            int[] target = new int[2];
            int[] self = new int[2];
            settings.target.getLocationInWindow(target);
            getLocationInWindow(self);
            float left = target[0] - self[0] - settings.padding;
            float top = target[1] - self[1] - settings.padding;
            hole.set(left, top, left + settings.target.getWidth() + 2 * settings.padding,
                    top + settings.target.getHeight() + 2 * settings.padding);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            findHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                child.setX(place(component.getAnchor(), component.getFitPosition(), true, child.getWidth()) + component.getXOffset());
                child.setY(place(component.getAnchor(), component.getFitPosition(), false, child.getHeight()) + component.getYOffset());
            }
        }

        /** Where a component of this size starts along one axis. */
        private float place(int anchor, int gravity, boolean horizontal, int size) {
            float start = horizontal ? hole.left : hole.top;
            float end = horizontal ? hole.right : hole.bottom;
            boolean across = horizontal
                    ? anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT
                    : anchor == Component.ANCHOR_TOP || anchor == Component.ANCHOR_BOTTOM;
            if (across) {
                boolean before = anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_TOP;
                return before ? start - size : end;
            }
            if (gravity == Component.FIT_START) {
                return start;
            }
            if (gravity == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), shade);
            canvas.drawRoundRect(hole, settings.corner, settings.corner, clear);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
