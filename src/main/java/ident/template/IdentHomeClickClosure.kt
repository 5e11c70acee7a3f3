/*
 * An AspectJ around-closure whose run forwards a captured click to
 * IdentHomeActivity.onImgBackClick and returns null.
 */
package ident.template

import android.view.View
import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class IdentHomeClickClosure(state: Array<Any>) : AroundClosure(state) {
    override fun run(args: Array<Any>): Any? {
        val state = state
        // Ignores args; state must hold the activity, View and JoinPoint in this order, or a cast
        // throws.
        IdentHomeActivity.onImgBackClick(
            state[0] as IdentHomeActivity,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
