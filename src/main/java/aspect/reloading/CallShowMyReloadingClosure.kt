/*
 * An AspectJ around-closure whose run unpacks its stored state and calls
 * CallShowMyReloadingListFragment's static openCallShowActivity_aroundBody0, passing the fragment,
 * the ReloadingBean and the JoinPoint.
 */
package aspect.reloading

import com.elvivan.implement_module_function.pack_mine.fragment.CallShowMyReloadingListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * [CallShowMyReloadingListFragment] 的 AOP 环绕闭包
 */
open class CallShowMyReloadingClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = state
        // The casts require the state order fragment, bean, join point, and the args passed to run
        // are ignored.
        CallShowMyReloadingListFragment.openCallShowActivity_aroundBody0(
            state[0] as CallShowMyReloadingListFragment,
            state[1] as ReloadingBean,
            state[2] as JoinPoint
        )
        return null
    }
}
