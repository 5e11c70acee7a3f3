/*
 * Boolean-driven visibility helpers for View, plus detaching a possibly null view from its parent.
 */
package app.route.ext

import android.view.View
import android.view.ViewGroup

/**
 * 设置View的可见性
 * @param gone true为隐藏，false为显示
 */
fun View.setGoneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * 设置View的可见性
 * @param visible true为显示，false为隐藏
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    // INVISIBLE hides the view but keeps its layout space, unlike GONE in setGoneIf.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 从父容器中移除自身
 */
fun View?.removeFromParent() {
    val parent = this?.parent
    // A null receiver or a parent that is not a ViewGroup fails this check, so nothing happens.
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}
