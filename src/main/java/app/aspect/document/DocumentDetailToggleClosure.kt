/*
 * AspectJ around-closure whose run calls adviceShareImageWithFlag2 with the bound activity, flag
 * and join point, returning null.
 */
package app.aspect.document

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class DocumentDetailToggleClosure(bindings: Array<Any>) : AroundClosure(bindings) {
    override fun run(args: Array<Any>): Any? {
        val bound = state
        // The flag sits boxed in slot 1, so Conversions.booleanValue unwraps it before the call.
        DocumentSingleDetailActivity.adviceShareImageWithFlag2(bound[0] as DocumentSingleDetailActivity, Conversions.booleanValue(bound[1]), bound[2] as JoinPoint)
        return null
    }
}
