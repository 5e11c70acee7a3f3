/*
 * Holds the state of an intercepted ReloadingListFragment call so AspectJ advice can run its
 * original body.
 */
package app.reloading.closure

import com.elvivan.implement_module_function.reloading.common.fragment.ReloadingListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ环绕通知的闭包，调用被织入的原方法体
 */
class ReloadingListClosure(p0: Array<Any?>?) : AroundClosure(p0) {
    override fun run(p0: Array<Any?>?): Any? {
        val state: Array<Any?> = this.state
        // State order is fragment, nullable ReloadingBean, then join point; the run result is
        // null.
        ReloadingListFragment.reloadingBeanAroundBody((state[0]) as ReloadingListFragment, (state[1]) as ReloadingBean?, (state[2]) as JoinPoint)
        return null
    }
}
