package app.idphoto

import android.view.View
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised click handler with the arguments captured by the aspect
open class AlriVanViewClosure(args: Array<Any?>?) : AroundClosure(args) {
    /**
     * State order is activity, clicked view, then join point, and a mismatch causes a
     * ClassCastException.
     */
    @Throws(NoSuchMethodException::class)
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        AlriVanActivity.handleResetClick(state[0] as AlriVanActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
