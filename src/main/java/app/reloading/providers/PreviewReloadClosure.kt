package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PreviewReloadClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any>): Any? {
        // State slots are fixed: adapter at 0, JoinPoint at 1. The args parameter is ignored and
        // the result is always null.
        val state = this.state
        val adapter = state[0] as ReloadingPreviewAdapter
        val joinPoint = state[1] as JoinPoint
        ReloadingPreviewAdapter.showChoiceFaceAdvice(adapter, joinPoint)
        return null
    }

}
