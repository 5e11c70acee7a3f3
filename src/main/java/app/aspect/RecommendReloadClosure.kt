package app.aspect

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment
import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Around-closure that runs the woven call with the saved fragment, bean and join point.
 */
class RecommendReloadClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(params: Array<Any?>): Any? {
        // The state must hold the fragment, bean and join point at indices 0 to 2, or the casts
        // fail.
        val args: Array<Any?> = state
        ReloadingRecommendListFragment.navigateToFacePreview(
            args[0] as ReloadingRecommendListFragment, args[1] as ReloadingBean,
            args[2] as JoinPoint
        )
        // Only the state feeds the call; params is unused and the result is always null.
        return null
    }
}
