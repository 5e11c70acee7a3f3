/*
 * Lets AspectJ around advice resume VideoFaceFragment's navigation body by handing the state
 * captured at construction to navigateToSpecialDetails. It ignores run's own arguments.
 */
package app.aspect.reloading

import com.elvivan.implement_module_function.reloading.face.fragment.VideoFaceFragment
import com.elvivan.module.common.bean.ReloadingSpecialBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised body with the captured fragment, bean and join point.
class VideoFaceBeanClosure(args: Array<Any>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = state
        // The state must be ordered fragment, bean, join point; a different order makes these
        // casts throw.
        val fragment = state[0] as VideoFaceFragment
        val bean = state[1] as ReloadingSpecialBean
        val joinPoint = state[2] as JoinPoint
        VideoFaceFragment.navigateToSpecialDetails(fragment, bean, joinPoint)
        return null
    }
}
