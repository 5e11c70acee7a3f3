/*
 * An AspectJ around-closure whose run calls CollectionPictureFaceListFragment's static
 * validateAndRequest_aroundBody0 with the fragment, ReloadingBean and JoinPoint taken from its
 * state.
 */
package aspect.reloading

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionPictureFaceListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * [CollectionPictureFaceListFragment] 的 AOP 环绕闭包
 */
open class CollectionPictureFaceReloadClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = state
        // The run args are unused, and the values come only from the state captured when the
        // closure was built, in this order.
        CollectionPictureFaceListFragment.validateAndRequest_aroundBody0(
            state[0] as CollectionPictureFaceListFragment,
            state[1] as ReloadingBean,
            state[2] as JoinPoint
        )
        return null
    }
}
