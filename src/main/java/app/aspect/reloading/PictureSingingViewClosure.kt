package app.aspect.reloading

import android.view.View

import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised click body with the captured fragment, view and join point.
class PictureSingingViewClosure(args: Array<Any>) : AroundClosure(args) {

    /**
     * The state order of fragment, view, then join point must match how the advice packs it; a
     * wrong order makes the casts throw.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = state
        val fragment = state[0] as PictureSingingFragment
        val view = state[1] as View
        val thisJoinPoint = state[2] as JoinPoint
        PictureSingingFragment.onClickImpl(fragment, view, thisJoinPoint)
        // The advised body has no result, so null goes back.
        return null
    }
}
