/*
 * Reaches ViewPager2's private mRecyclerView through reflection to turn off over-scroll, and can
 * also enlarge that RecyclerView's private mTouchSlop so a drag must travel further before paging
 * starts.
 */
package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPager2Helper {
    /**
     * 反射去掉ViewPager2的过度滑动
     */
    @JvmStatic
    fun disableOverScroll(viewPager2: ViewPager2) {
        // Any reflection failure, such as a missing field or a failed cast, is swallowed, and the
        // pager keeps its defaults.
        try {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            (field.get(viewPager2) as RecyclerView).overScrollMode =
                View.OVER_SCROLL_NEVER
        } catch (ignored: Exception) {

        }
    }

    /**
     * 反射去掉ViewPager2的过度滑动，并将内部RecyclerView的mTouchSlop放大6倍
     */
    @JvmStatic
    fun disableOverScrollAndBoostTouchSlop(viewPager2: ViewPager2) {
        try {
            val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val recyclerView = field.get(viewPager2) as RecyclerView
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            // mTouchSlop is declared on RecyclerView itself. For example, a slop of 16 px becomes
            // 96, and calling this again multiplies it once more, to 576.
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 6) // 6 为放大倍数
        } catch (ignored: Exception) {

        }
    }
}
