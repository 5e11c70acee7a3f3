/*
 * Small View extensions: Boolean visibility setters that differ in whether hiding uses GONE or
 * INVISIBLE, and a null-tolerant detach.
 */
package app.ads

import android.view.View
import android.view.ViewGroup

fun View.setViewHidden(isHidden: Boolean) {
    visibility = if (isHidden) View.GONE else View.VISIBLE
}

/**
 * A null receiver or a parent that is not a ViewGroup is a no-op.
 */
fun View?.removeFromParent() {
    this?.apply {
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }
}

fun View.setViewVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
