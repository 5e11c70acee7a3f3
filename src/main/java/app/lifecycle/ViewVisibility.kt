/*
 * Maps two flags to a view's visibility: visible wins, then invisible, otherwise GONE.
 */
package app.lifecycle

import android.view.View

fun View.applyVisibility(visible: Boolean, invisible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else if(invisible) View.INVISIBLE else View.GONE
}
