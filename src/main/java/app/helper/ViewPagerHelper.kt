/*
 * Uses reflection to reach ViewPager2's private mRecyclerView field and change how that inner list
 * scrolls. Both methods turn off the overscroll effect. The second also multiplies the
 * RecyclerView's private mTouchSlop by 6, so a finger must travel farther before a drag counts as
 * scrolling. Any reflection failure, such as a missing field or a failed cast, is swallowed and
 * leaves the rest unchanged.
 */
package app.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 辅助类
 * 提供 ViewPager2 的相关辅助方法
 */
object ViewPagerHelper {
    
    /**
     * 禁用 ViewPager2 的过度滚动效果
     * @param viewPager2 ViewPager2 实例
     */
    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2) {
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        } catch (e: Exception) {
            // 忽略反射异常
        }
    }
    
    /**
     * 禁用 ViewPager2 的过度滚动效果并调整触摸灵敏度
     * @param viewPager2 ViewPager2 实例
     */
    @JvmStatic
    fun disableOverScrollAndIncreaseTouchSlop(viewPager2: ViewPager2) {
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(viewPager2) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            
            // 将内部 RecyclerView 的 mTouchSlop 放大 6 倍
            val recyclerViewTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            recyclerViewTouchSlop.isAccessible = true
            val mTouchSlop = recyclerViewTouchSlop.get(recyclerView) as Int
            // For example, a slop of 8 px becomes 48 px. The current value is read each time, so a
            // second call on the same pager multiplies it again, giving 36 times the original.
            recyclerViewTouchSlop.set(recyclerView, mTouchSlop * 6)
        } catch (e: Exception) {
            // 忽略反射异常
        }
    }
}
