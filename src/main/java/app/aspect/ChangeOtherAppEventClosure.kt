/*
 * Forwards an AspectJ around-advice call that carries no View. The state array holds only the
 * fragment in slot 0 and the JoinPoint in slot 1.
 */
package app.aspect

import com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 其他应用互导页面的 AspectJ 环绕闭包（无 View 参数），转调织入后的原方法体。
 */
class ChangeOtherAppEventClosure(data: Array<Any?>) : AroundClosure(data) {
    override fun run(args: Array<Any?>): Any? {
        val aroundState = getState()
        ChangeOtherAppFragment.handleAspect(
            aroundState[0] as ChangeOtherAppFragment,
            aroundState[1] as JoinPoint,
        )
        return null
    }
}
