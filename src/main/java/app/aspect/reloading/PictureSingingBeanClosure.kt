/*
 * Lets AspectJ around advice resume PictureSingingFragment's navigation body by passing the state
 * captured at construction to navigateToSpecialDetails. The argument array given to run goes
 * unused.
 */
package app.aspect.reloading

import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment
import com.elvivan.module.common.bean.ReloadingSpecialBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised body with the captured fragment, bean and join point.
class PictureSingingBeanClosure(args: Array<Any>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = state
        // The casts rely on the state order fragment, bean, join point; any other order throws
        // ClassCastException.
        val fragment = state[0] as PictureSingingFragment
        val bean = state[1] as ReloadingSpecialBean
        val thisJoinPoint = state[2] as JoinPoint
        PictureSingingFragment.navigateToSpecialDetails(fragment, bean, thisJoinPoint)
        return null
    }
}
