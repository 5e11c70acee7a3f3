/*
 * A LinearLayoutManager whose smooth scrolling stops with the target item centred in the
 * RecyclerView, not just brought into view. smoothScrollToPosition creates a CenterSmoothScroller
 * aimed at the position and starts it. That scroller's calculateDtToFit returns the distance
 * between the two centres.
 */
package com.elvivan.implement_module_function.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚到RecyclerView中心的LayoutManager
 */
class AutoScrollCenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The non-null assertion throws if the RecyclerView passed in is null.
        val smoothScroller = CenterSmoothScroller(recyclerView!!.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the parent box centre minus the child centre, and snapPreference is ignored.
            // For example, with box 0..1000 (centre 500) and view 800..900 (centre 850), it
            // returns -350, so the view moves back 350 px and ends centred. Integer division
            // truncates odd widths by half a pixel.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
