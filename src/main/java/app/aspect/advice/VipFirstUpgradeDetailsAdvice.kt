/*
 * Unpacks the four-slot state array captured at an upgrade join point and hands the handler, the
 * unboxed int, the details bean and the join point to VipFirstUpgradeHandler.processAspectUpgrade,
 * then returns null.
 */
package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity.VipFirstUpgradeHandler
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven upgrade body with the state captured at the join point.
class VipFirstUpgradeDetailsAdvice(os: Array<Any?>?) : AroundClosure(os) {
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        // Reads the state given to the constructor rather than the run argument, and slot order
        // must match how the state was packed.
        VipFirstUpgradeHandler.processAspectUpgrade(state[0] as VipFirstUpgradeHandler?,
            Conversions.intValue(state[1]), state[2] as MemberUpgradeDetailsBean?, state[3] as JoinPoint?)
        return null
    }
}
