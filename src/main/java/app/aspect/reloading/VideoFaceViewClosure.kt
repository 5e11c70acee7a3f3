package app.aspect.reloading

import android.view.View

import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised click body with the captured fragment, view and join point.
class VideoFaceViewClosure(args: Array<Any>) : AroundClosure(args) {

    /**
     * The state array must hold the fragment, the view and the join point in that order, or these
     * casts throw.
     */
    override fun run(args: Array<Any?>): Any? {
        val state = state
        val fragment = state[0] as VideoFaceFragment
        val view = state[1] as View
        val thisJoinPoint = state[2] as JoinPoint
        // Returns null because the advised click body gives back no value.
        VideoFaceFragment.onClickImpl(fragment, view, thisJoinPoint)
        return null
    }
}
