/*
 * AspectJ around-closure whose run ignores its argument array, reads the state captured at
 * construction, and passes it to IdentifyDetailPresenter.renderResponseMessage, returning null.
 */
package app.aspect3

import com.elvivan.identify.result.detail.IdentifyDetailPresenter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class AdManagerAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val aroundState: IdentifyDetailPresenter? = state[0] as IdentifyDetailPresenter?
        IdentifyDetailPresenter.renderResponseMessage(aroundState, state[1] as String?, state[2] as JoinPoint?)
        return null
    }
}
