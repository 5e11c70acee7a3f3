package app.aspect.advice

import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity
import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the woven method body with the state captured at the join point.
class WallPagerManageReloadAdvice(os: Array<Any?>?) : AroundClosure(os) {
    /**
     * Slot 1 must hold a ReloadingBean or null; slot 0 is the activity and slot 2 the join point.
     */
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        WallPagerManageActivity.reloadWallPagerBody(state[0] as WallPagerManageActivity?, state[1] as ReloadingBean?,
            state[2] as JoinPoint?)
        // The reload body returns nothing, so null goes back to the advice.
        return null
    }
}
