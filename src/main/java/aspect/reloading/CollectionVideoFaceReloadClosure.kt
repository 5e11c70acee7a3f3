/*
 * An AspectJ around-closure whose run calls CollectionVideoFaceListFragment's static
 * handleCollectionAdvice_aroundBody4 with the fragment, ReloadingBean and JoinPoint held in its
 * state.
 */
package aspect.reloading

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionVideoFaceListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * [CollectionVideoFaceListFragment] 的 AOP 环绕闭包
 */
open class CollectionVideoFaceReloadClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = state
        // The casts depend on the state order at indices 0, 1 and 2, and the run args are ignored.
        CollectionVideoFaceListFragment.handleCollectionAdvice_aroundBody4(
            state[0] as CollectionVideoFaceListFragment,
            state[1] as ReloadingBean,
            state[2] as JoinPoint
        )
        // The advised call always gets null back.
        return null
    }
}
