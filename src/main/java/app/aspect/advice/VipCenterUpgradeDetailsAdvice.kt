/*
 * Unpacks the four-slot state array captured at an upgrade join point and hands the listener, the
 * unboxed int, the details bean and the join point to UpgradeClickListener.executeUpgrade, then
 * returns null.
 */
package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity.UpgradeClickListener
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Runs the woven upgrade body with the state captured at the join point.
class VipCenterUpgradeDetailsAdvice(os: Array<Any?>?) : AroundClosure(os) {
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        // Slot order must match how the state was packed, and Conversions.intValue unboxes slot 1.
        UpgradeClickListener.executeUpgrade(state[0] as UpgradeClickListener?,
            Conversions.intValue(state[1]), state[2] as MemberUpgradeDetailsBean?, state[3] as JoinPoint?)
        return null
    }
}
