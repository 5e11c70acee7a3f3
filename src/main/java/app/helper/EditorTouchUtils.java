/*
 * Decides whether a touch event lies outside a view's on-screen box, for rich editors and plain
 * text fields only. Any other view, including null, is never treated as outside.
 */
package app.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvivan.module.common.widget.RichEditor;

public class EditorTouchUtils {
    public static boolean isOutsideRichEditor(View v, MotionEvent event) {
        if (v != null && (v instanceof RichEditor)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The view's window position gives a box, and the event's coordinates are tested
            // strictly inside it, so a touch exactly on an edge counts as outside. For example,
            // with left 100 and width 200, x=100 and x=300 are both outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        // 不是RichEditor则忽略
        return false;

    }

    public static boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The same strict bounds test as the rich editor case, applied to an EditText.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);

        }
        // 不是EditText则忽略
        return false;

    }
}
