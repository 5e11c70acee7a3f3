/*
 * Replays an intercepted call. The state array handed to the constructor is read back in run, and
 * its slots are cast in order to adapter, bean and join point before they go to
 * showMultipleFaceAdvice.
 */
package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import com.elvivan.module.common.bean.ReloadingBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PreviewBeanClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        val adapter = state[0] as ReloadingPreviewAdapter
        val bean = state[1] as ReloadingBean
        val joinPoint = state[2] as JoinPoint
        ReloadingPreviewAdapter.showMultipleFaceAdvice(adapter, bean, joinPoint)
        // Null is returned whatever the advice does, and run never reads its own args.
        return null
    }

}
