/*
 * Visibility toggles and a detach helper for views; note that setViewGone hides on true, while
 * setViewInvisible shows on true.
 */
package app.shared.image

import android.view.View
import android.view.ViewGroup

public fun View.setViewGone(gone: Boolean): Unit {
  this.visibility = if (gone) View.GONE else View.VISIBLE
}

public fun View?.removeFromParent(): Unit {
  val parent = this?.parent
  if (this != null && parent is ViewGroup) parent.removeView(this)
}

public fun View.setViewInvisible(visible: Boolean): Unit {
  this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
