package app.aspect

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment
import com.elvivan.module.common.bean.ReloadingDiversionBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Around-closure that runs the woven call with the saved fragment, bean and join point.
 */
class DiversionReloadClosure(state: Array<Any?>) : AroundClosure(state) {
    override fun run(params: Array<Any?>): Any? {
        // The state order is fragment, diversion bean, join point; a mismatch throws
        // ClassCastException at these casts.
        val args: Array<Any?> = state
        ReloadingRecommendListFragment.onDiversionDetailsStart(
            args[0] as ReloadingRecommendListFragment,
            args[1] as ReloadingDiversionBean,
            args[2] as JoinPoint
        )
        // The closure always returns null; the params argument is never read.
        return null
    }
}
