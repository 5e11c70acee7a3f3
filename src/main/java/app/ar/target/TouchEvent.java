/*
 * Holds one touch event for later handling: a type code, the MotionEvent it came from and, for
 * scrolls, a second event and the distances moved. Each obtain method builds a new instance with
 * its type and first event. Only obtainScroll fills the second event and the distances; the others
 * leave them null and 0.
 */
package app.ar.target;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DOWN = 1;
    public static final int TYPE_MOVE = 2;
    public static final int TYPE_SCROLL = 3;
    public static final int TYPE_UP = 4;


    public static final int TYPE_POINTER_DOWN = 5;

    /**
     * An instance made with the constructor rather than a factory keeps the default 0, which
     * equals TYPE_NONE.
     */
    public int type;

    public MotionEvent e1;
    public MotionEvent e2;

    public float distanceX;
    public float distanceY;

    public static TouchEvent obtainDown(MotionEvent e) {
        TouchEvent result = new TouchEvent();
        result.type = TYPE_DOWN;
        result.e1 = e;
        return result;
    }



    public static TouchEvent obtainPointerDown(MotionEvent e) {
        TouchEvent result = new TouchEvent();
        result.type = TYPE_POINTER_DOWN;
        result.e1 = e;
        return result;
    }

    public static TouchEvent obtainScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        TouchEvent result = new TouchEvent();
        result.type = TYPE_SCROLL;
        result.e1 = e1;
        result.e2 = e2;
        result.distanceX = distanceX;
        result.distanceY = distanceY;
        return result;
    }

    public static TouchEvent obtainMove(MotionEvent e) {
        TouchEvent result = new TouchEvent();
        result.type = TYPE_MOVE;
        result.e1 = e;
        return result;
    }

    public static TouchEvent obtainUp(MotionEvent e) {
        TouchEvent result = new TouchEvent();
        result.type = TYPE_UP;
        result.e1 = e;
        return result;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the second MotionEvent of a scroll; null for every other type.
     */
    public MotionEvent getOtherEvent() {
        return e2;
    }

    public MotionEvent getEvent() {
        return e1;
    }

    public float getDistanceX() {
        return distanceX;
    }

    public float getDistanceY() {
        return distanceY;
    }
}
