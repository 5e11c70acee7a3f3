package app.aspect.reloading

import android.view.View

import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised click body with the captured fragment, view and join point.
class PictureFaceViewClosure(args: Array<Any>) : AroundClosure(args) {

    /**
     * The state must hold the fragment, the view and the join point in this order, or the casts
     * fail.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = state
        val fragment = state[0] as PictureFaceFragment
        val view = state[1] as View
        val thisJoinPoint = state[2] as JoinPoint
        PictureFaceFragment.onClickImpl(fragment, view, thisJoinPoint)
        // The click body gives no value back, so null goes back.
        return null
    }
}
