/*
 * An AspectJ around-closure whose run forwards a captured click to OcrTextCopyFragment.handleClick
 * and returns null.
 */
package aspect.click

import android.view.View
import com.elvivan.picedit.editocr.newresult.fragment.OcrTextCopyFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class OcrTextCopyClickClosure(state: Array<Any>) : AroundClosure(state) {
    override fun run(args: Array<Any>): Any? {
        val state = state
        // Ignores args; state must hold the fragment, View and JoinPoint in this order, or a cast
        // throws.
        OcrTextCopyFragment.handleClick(
            state[0] as OcrTextCopyFragment,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
