package ui.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * 屏幕属性工具类
 *
 * 提供整体屏幕属性的获取方法（如屏幕宽度等）。
 */
object ScreenUtils {
    /**
     * 获取屏幕宽度（像素）
     *
     * 使用 `getRealSize` 获取屏幕的真实尺寸，
     * 包含状态栏、导航栏等非应用区域。
     *
     * @param context 上下文
     * @return 屏幕宽度（像素）
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outPoint = Point()
        // getRealSize counts system bars, so on a 1080-pixel-wide display this gives 1080 even
        // when an app area is narrower.
        wm.defaultDisplay.getRealSize(outPoint) // 用该方法获取最接近的真实值
        return outPoint.x
    }

}
