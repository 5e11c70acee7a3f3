/*
 * Visibility and detach helpers for Views.
 */
package app.ads

import android.view.View
import android.view.ViewGroup

/**
 * true gives GONE, which frees layout space; false gives VISIBLE.
 */
fun View.setGoneOrVisible(gone: Boolean) {
    if (gone) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

/**
 * 从父布局中移除当前 View
 */
fun View?.removeFromParent() {
    // A null receiver or a non-ViewGroup parent makes this a no-op.
    this ?: return
    val parent = this.parent
    if (parent !is ViewGroup) return
    parent.removeView(this)
}
