/*
 * Lets AspectJ around advice resume PictureFaceFragment's navigation body by replaying the state
 * captured at construction into navigateToSpecialDetails. run ignores its own argument array.
 */
package app.aspect.reloading

import com.elvivan.implement_module_function.reloading.face.fragment.PictureFaceFragment
import com.elvivan.module.common.bean.ReloadingSpecialBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised body with the captured fragment, bean and join point.
class PictureFaceBeanClosure(args: Array<Any>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = state
        // The state must hold the fragment, bean and join point in that order, or these casts
        // throw.
        val fragment = state[0] as PictureFaceFragment
        val bean = state[1] as ReloadingSpecialBean
        val thisJoinPoint = state[2] as JoinPoint
        PictureFaceFragment.navigateToSpecialDetails(fragment, bean, thisJoinPoint)
        return null
    }
}
