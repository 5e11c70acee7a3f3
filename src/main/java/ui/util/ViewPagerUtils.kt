package ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Field

/**
 * ViewPager2 底层控制工具类
 *
 * ViewPager2 未公开其内部的 RecyclerView，本工具类通过反射访问其
 * `mRecyclerView` 字段实现底层控制。
 */
object ViewPagerUtils {

    /**
     * 通过反射获取 ViewPager2 内部的 RecyclerView
     *
     * @param viewPager2 要获取内部 RecyclerView 的 ViewPager2 实例
     * @return 内部的 RecyclerView 实例；反射失败时返回 null
     */
    @JvmStatic
    fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
        return try {
            // The field is private to ViewPager2 and found by name, so a library change that
            // renames or removes it makes this throw and return null.
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val mRecyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            mRecyclerView
        } catch (e: Exception) {
            // Any reflection or cast failure yields null, so callers must handle the missing
            // RecyclerView.
            null
        }
    }

    /**
     * 禁止 ViewPager2 内部 RecyclerView 的过度滚动效果
     *
     * 将过度滚动模式设为 `OVER_SCROLL_NEVER`；反射失败时忽略。
     *
     * @param viewPager2 要禁用过度滚动的 ViewPager2 实例
     */
    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2) {
        try {
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val mRecyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            // Over-scroll is set on the inner RecyclerView because that view does the scrolling;
            // failures are silently ignored.
            mRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } catch (e: Exception) {

        }
    }
}
