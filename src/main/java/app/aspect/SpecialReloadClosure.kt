package app.aspect

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment
import com.elvivan.module.common.bean.ReloadingSpecialBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Around-closure that runs the woven call with the saved fragment, bean and join point.
 */
class SpecialReloadClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(params: Array<Any?>): Any? {
        // The state must hold the fragment, the bean and the join point at indices 0 to 2; any
        // other order fails the casts.
        val args: Array<Any?> = state
        ReloadingRecommendListFragment.navigateToSpecialDetails(
            args[0] as ReloadingRecommendListFragment,
            args[1] as ReloadingSpecialBean,
            args[2] as JoinPoint
        )
        // Arguments come only from the state, never from params, and the result is always null.
        return null
    }
}
