/*
 * AspectJ around-closure whose run calls HaveSaveXpop.invokeOnNo with the bound popup (slot 0) and
 * join point (slot 1), returning null.
 */
package app.aspect.popup

import com.elvivan.implement_module_identification.ui.result.pop.HaveSaveXpop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class HaveSaveXpopAroundClosure(bindings: Array<Any>) : AroundClosure(bindings) {
    override fun run(args: Array<Any>): Any? {
        val bound = state
        HaveSaveXpop.invokeOnNo(bound[0] as HaveSaveXpop, bound[1] as JoinPoint)
        return null
    }
}
