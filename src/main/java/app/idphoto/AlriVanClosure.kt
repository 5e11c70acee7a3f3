package app.idphoto

import com.elvivan.implement_module_identification.ui.result.AlriVanActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised method with the arguments captured by the aspect
open class AlriVanClosure(args: Array<Any?>?) : AroundClosure(args) {
    /**
     * Slot 0 holds the activity and slot 1 the join point, and this order must match how the
     * aspect packs its state.
     */
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        AlriVanActivity.finishAndNotify(state[0] as AlriVanActivity, state[1] as JoinPoint)
        return null
    }
}
