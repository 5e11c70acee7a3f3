/*
 * An AspectJ around-closure. When run, it passes its stored fragment, clicked View and join point
 * to PictureSingingFragment.onMoreClickAdvice.
 */
package app.reloading.aspect

import android.view.View
import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PictureSingingClickClosure(`object`: Array<out Any?>?) : AroundClosure(`object`) {
    /**
     * The argument is ignored, and null is returned because the advice produces no value.
     */
    override fun run(`object`: Array<out Any?>?): Any? {
        val state = state
        PictureSingingFragment.onMoreClickAdvice(
            state[0] as PictureSingingFragment,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
