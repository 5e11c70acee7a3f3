/*
 * AspectJ around-closure that replays the woven ColorXpop.notifyWxShare body when the advice
 * proceeds.
 */
package ui.popup.aspect

import com.elvivan.implement_module_identification.ui.result.pop.ColorXpop

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 环绕通知闭包，执行 ColorXpop 中被织入的方法体
 */
class ColorXpopClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // State must hold the ColorXpop at index 0 and the JoinPoint at index 1.
        ColorXpop.notifyWxShare(state[0] as ColorXpop, state[1] as JoinPoint)
        return null
    }
}
