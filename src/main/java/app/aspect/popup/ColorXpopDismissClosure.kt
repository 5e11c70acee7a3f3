/*
 * AspectJ around-closure whose run calls ColorXpop.invokeOnDismiss with the bound popup (slot 0)
 * and join point (slot 1), returning null.
 */
package app.aspect.popup

import com.elvivan.implement_module_identification.ui.result.pop.ColorXpop
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ColorXpopDismissClosure(bindings: Array<Any>) : AroundClosure(bindings) {
    override fun run(args: Array<Any>): Any? {
        val bound = state
        ColorXpop.invokeOnDismiss(bound[0] as ColorXpop, bound[1] as JoinPoint)
        return null
    }
}
