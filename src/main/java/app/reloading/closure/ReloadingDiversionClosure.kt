/*
 * Holds the state of an intercepted ReloadingRecommendListFragment call so AspectJ advice can run
 * its original diversion body.
 */
package app.reloading.closure

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingRecommendListFragment
import com.elvivan.module.common.bean.ReloadingDiversionBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ环绕通知的闭包，调用被织入的原方法体
 */
class ReloadingDiversionClosure(p0: Array<Any?>?) : AroundClosure(p0) {
    override fun run(p0: Array<Any?>?): Any? {
        val state: Array<Any?> = this.state
        // State must hold the fragment, a nullable ReloadingDiversionBean and the join point, in
        // that order; the run result is null.
        ReloadingRecommendListFragment.diversionBeanAroundBody((state[0]) as ReloadingRecommendListFragment, (state[1]) as

                ReloadingDiversionBean?, (state[2]) as JoinPoint)
        return null
    }
}
