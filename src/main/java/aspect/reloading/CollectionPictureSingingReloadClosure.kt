/*
 * An AspectJ around-closure whose run forwards its stored fragment, ReloadingBean and JoinPoint to
 * CollectionPictureSingingListFragment's static validateAndRequest_aroundBody0.
 */
package aspect.reloading

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureSingingListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * [CollectionPictureSingingListFragment] 的 AOP 环绕闭包
 */
open class CollectionPictureSingingReloadClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = state
        // The indices are fixed: 0 is the fragment, 1 is the bean and 2 is the join point, and any
        // other layout fails on the cast.
        CollectionPictureSingingListFragment.validateAndRequest_aroundBody0(
            state[0] as CollectionPictureSingingListFragment,
            state[1] as ReloadingBean,
            state[2] as JoinPoint
        )
        // The result is always null whatever the body does.
        return null
    }
}
