/*
 * Wraps captured arguments so AspectJ around-advice can later run the MultipleFaceView click body
 * through run.
 */
package app.image.loader

import android.view.View
import com.elvivan.module.common.widget.MultipleFaceView
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * Around-advice closure that runs the woven click body of [MultipleFaceView].
 */
open class FaceViewClosure : AroundClosure {

    constructor(args: Array<Any?>) : super(args)
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state array holds the target view, the clicked View and the join point, in that
        // order.
        MultipleFaceView.onClickAroundBody(state[0] as MultipleFaceView, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
