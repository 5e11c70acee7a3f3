/*
 * The superclass calls setScrimsShown as the toolbar collapses and expands. The override lets the
 * superclass do its work first and then reports only real changes to the listener.
 */
package me.charity.core.frame

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout that tells its listener each time the scrims (the collapsed look)
 * are shown or hidden.
 */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    fun interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean)
    }

    private var listener: OnScrimsListener? = null
    /**
     * The flag starts false, so a first call with true is reported and a first call with false is
     * not.
     */
    private var scrimsShown = false

    fun setOnScrimsListener(listener: OnScrimsListener?) {
        this.listener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // Calls that repeat the current state are not passed on to the listener.
        if (shown != scrimsShown) {
            scrimsShown = shown
            listener?.onScrimsStateChange(this, shown)
        }
    }
}
