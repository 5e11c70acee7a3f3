/*
 * AspectJ around-closure whose run ignores its args and calls
 * DocumentSingleDetailActivity.adviceInterstitialAd with the bound state, then returns null.
 */
package app.aspect.document

import callback.Callbacks
import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class DocumentDetailAroundClosure(bindings: Array<Any>) : AroundClosure(bindings) {
    override fun run(args: Array<Any>): Any? {
        val bound = state
        // Slot order is fixed: activity at 0, SimpleCallback at 1, join point at 2.
        DocumentSingleDetailActivity.adviceInterstitialAd(bound[0] as DocumentSingleDetailActivity, bound[1] as Callbacks.SimpleCallback, bound[2] as JoinPoint)
        return null
    }
}
