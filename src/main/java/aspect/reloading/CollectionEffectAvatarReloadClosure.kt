/*
 * An AspectJ around-closure whose run passes its stored fragment, ReloadingBean and JoinPoint to
 * CollectionEffectAvatarListFragment's static collectEffect_aroundBody0, and then returns null.
 */
package aspect.reloading

import com.elvivan.implement_module_function.pack_mine.fragment.CollectionEffectAvatarListFragment
import com.elvivan.module.common.bean.ReloadingBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * [CollectionEffectAvatarListFragment] 的 AOP 环绕闭包
 */
open class CollectionEffectAvatarReloadClosure(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = state
        // The state must hold exactly this order at indices 0 to 2, or the casts throw
        // ClassCastException.
        CollectionEffectAvatarListFragment.collectEffect_aroundBody0(
            state[0] as CollectionEffectAvatarListFragment,
            state[1] as ReloadingBean,
            state[2] as JoinPoint
        )
        return null
    }
}
