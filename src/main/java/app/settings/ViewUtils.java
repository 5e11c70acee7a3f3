/*
 * View helpers: one detaches a view from certain parent types, and one builds a GradientDrawable
 * rectangle background from optional fill, corner and stroke settings.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View相关工具类
 */
public class ViewUtils {
    /**
     * 将View从父布局中移除
     *
     * @param view 要移除的view
     */
    public static void removeFromParent(View view) {
        if (view==null)
            return;
        ViewParent parent = view.getParent();
        // Only FrameLayout and LinearLayoutCompat parents are handled; a view under any other
        // parent stays attached.
        if (parent instanceof FrameLayout) {
            // 使用FrameLayout的API将其移除
            ((FrameLayout) parent).removeView(view);
        } else if (parent instanceof LinearLayoutCompat) {
            // 使用LinearLayoutCompat的API将其移除
            ((LinearLayoutCompat) parent).removeView(view);
        }
    }

    /**
     * 创建带颜色的矩形背景图
     *
     * @param width      边框大小
     * @param strokeColor 边框颜色
     * @param radius     圆角半径
     * @param fillColor  填充颜色
     * @return 背景图
     */
    public static Drawable createShapeDrawable(int width, int strokeColor, int radius, int fillColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // -1 means no fill. Opaque white is also -1 (0xFFFFFFFF), so it cannot be set as the fill
        // here.
        if (fillColor!=-1) {
            gradientDrawable.setColor(fillColor);
        }
        // A radius of 0 or less leaves square corners.
        if (radius>0) {
            gradientDrawable.setCornerRadius(radius);
        }
        // The stroke is applied only for a positive width, and strokeColor is ignored otherwise.
        if (width>0) {
            gradientDrawable.setStroke(width, strokeColor);
        }
        return gradientDrawable;
    }
}
