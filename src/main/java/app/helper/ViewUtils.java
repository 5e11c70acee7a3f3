/*
 * Small view helpers: detaching a view from its parent, and building a GradientDrawable background
 * with optional fill, corner radius and border.
 */
package app.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ViewUtils {

     public static void removeFromParent(View view) {
        if (view == null) return;

        ViewParent parent = view.getParent();
        // Only FrameLayout or LinearLayoutCompat parents, including their subclasses, are handled.
        // A view under any other parent, or with no parent, stays where it is.
        if (parent instanceof FrameLayout) {
            FrameLayout parentLayout = (FrameLayout) parent;
            parentLayout.removeView(view);
        } else if (parent instanceof LinearLayoutCompat) {
            LinearLayoutCompat parentLayout = (LinearLayoutCompat) parent;
            parentLayout.removeView(view);
        }
    }

    /**
     * 创建一个带圆角的 Drawable 用于 背景
     * @param storkeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @param cornerRadius 圆角大小
     * @param bgColor 背景颜色 -1 代表没有颜色背景
     */
    public static Drawable createShapeDrawable(int storkeWidth, int strokeColor, int cornerRadius, int bgColor) {
        GradientDrawable smallBtn = new GradientDrawable();
        // -1 means no fill colour is set. A radius or stroke width of zero or below leaves that
        // feature at the drawable's default.
        if (bgColor != -1) {
            smallBtn.setColor(bgColor);
        }
        if (cornerRadius > 0) {
            smallBtn.setCornerRadius(cornerRadius);
        }
        if (storkeWidth > 0) {
            smallBtn.setStroke(storkeWidth, strokeColor);
        }
        return smallBtn;
    }
}
