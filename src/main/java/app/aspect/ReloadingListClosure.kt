package app.aspect

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment
import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Around-closure that runs the woven call with the saved fragment, bean and join point.
 */
class ReloadingListClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(params: Array<Any?>): Any? {
        // The state must hold the fragment at 0, the bean at 1 and the join point at 2, or the
        // casts throw.
        val args: Array<Any?> = state
        ReloadingListFragment.requestBusinessData(
            args[0] as ReloadingListFragment, args[1] as ReloadingBean,
            args[2] as JoinPoint
        )
        // params is ignored and the closure always yields null.
        return null
    }
}
