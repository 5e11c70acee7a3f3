/*
 * AspectJ around-closure that replays the woven HaveSaveXpop.notifyNo body when the advice
 * proceeds.
 */
package ui.popup.aspect

import com.elvivan.implement_module_identification.ui.result.pop.HaveSaveXpop

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 环绕通知闭包，执行 HaveSaveXpop 中被织入的方法体
 */
class HaveSaveXpopClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // State must hold the HaveSaveXpop at index 0 and the JoinPoint at index 1.
        HaveSaveXpop.notifyNo(state[0] as HaveSaveXpop, state[1] as JoinPoint)
        return null
    }
}
