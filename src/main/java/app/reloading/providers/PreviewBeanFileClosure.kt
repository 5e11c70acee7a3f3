/*
 * Replays an intercepted call from the state array given to the constructor. Slots 0 to 3 are cast
 * to adapter, bean, file and join point in that fixed order and passed to startMultipleSyreNo.
 */
package app.reloading.providers

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter
import com.elvivan.module.common.bean.ReloadingBean
import java.io.File
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PreviewBeanFileClosure : AroundClosure {
    constructor(args: Array<Any>) : super(args)

    // Runs the original method body with the arguments captured in the closure state.
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        val adapter = state[0] as ReloadingPreviewAdapter
        val bean = state[1] as ReloadingBean
        val file = state[2] as File
        // The join point comes last, at index 3; a state array shorter than four slots fails here
        // with an index error.
        val joinPoint = state[3] as JoinPoint
        ReloadingPreviewAdapter.startMultipleSyreNo(adapter, bean, file, joinPoint)
        return null
    }

}
