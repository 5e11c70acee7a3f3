/*
 * Estimates how far a linear-layout RecyclerView has scrolled from its first attached child.
 */
package app.image.face

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /**
     * 获取列表已滚动的距离（按首个子项高度计算）
     */
    @JvmStatic
    public fun getScrollGap(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastView = recyclerView.getChildAt(0)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // This assumes equal item heights, for example position 2, height 100 and decorated bottom
        // 40 give 3*100-40=260.
        return (firstVisibleItemPosition + 1) * lastView.height - layoutManager.getDecoratedBottom(lastView)
    }
}
