/*
 * Hit tests that decide whether a touch falls outside the focused input view, for example to
 * decide when to hide the keyboard. Each method reads the view's on-screen rectangle with
 * getLocationInWindow and compares it with the event's x and y. The result is false whenever the
 * focused view is null or of the wrong type.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvivan.module.common.widget.RichEditor;

/**
 * 触摸状态判断工具类
 */
public class TouchUtils {
    /**
     * 判断是否在View范围外
     *
     * @param currentFocus 焦点所在view
     * @param v            当前view
     * @param event        触摸事件
     * @return true - 在view范围外
     */

    public static boolean isTouchOutsideEditTexts(View currentFocus, View v, MotionEvent event) {
        // Only an EditText focus is checked; any other focus returns false even when the touch is
        // elsewhere.
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            int[] l = {0, 0};
            currentFocus.getLocationInWindow(l);
            // Bounds are the top-left corner plus width and height, so for a view at left 100 and
            // width 200, right is 300.
            int left = l[0],
                    top = l[1],
                    bottom = top + currentFocus.getHeight(),
                    right = left + currentFocus.getWidth();
            int[] l2 = {0, 0};
            // v must be non-null here, because it is dereferenced without a check.
            v.getLocationInWindow(l2);
            int left2 = l2[0],
                    top2 = l2[1],
                    bottom2 = top2 + v.getHeight(),
                    right2 = left2 + v.getWidth();
            // True only when the touch lies outside both rectangles. The comparisons are strict,
            // so a touch exactly on an edge, such as x equal to 300 in the example above, counts
            // as outside.
            boolean isTouchOutside = !((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
                    || (event.getX() > left2 && event.getX() < right2
                    && event.getY() > top2 && event.getY() < bottom2));
            return isTouchOutside;
        }
        return false;
    }

    /**
     * 判断是否在View范围外
     *
     * @param currentFocus 焦点所在view
     * @param event        触摸事件
     * @return true - 在view范围外
     */
    public static boolean isTouchOutsideRichEditor(View currentFocus, MotionEvent event) {
        // The RichEditor variant, with a single rectangle and the same strict edge rule as the
        // EditText checks.
        if (currentFocus != null && (currentFocus instanceof RichEditor)) {
            int[] l = {0, 0};
            currentFocus.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + currentFocus.getHeight(),
                    right = left + currentFocus.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 判断是否在View范围外
     *
     * @param currentFocus 焦点所在view
     * @param event        触摸事件
     * @return true - 在view范围外
     */
    public static boolean isTouchOutsideEditText(View currentFocus, MotionEvent event) {
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            int[] l = {0, 0};
            currentFocus.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + currentFocus.getHeight(),
                    right = left + currentFocus.getWidth();
            // Outside means not strictly inside, so a touch on the border returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
