/*
 * AspectJ around-closure whose run passes the bound activity and join point to
 * DocumentSingleDetailActivity.adviceRenamePopupType2 and returns null.
 */
package app.aspect.document

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class DocumentDetailDismissClosure(bindings: Array<Any>) : AroundClosure(bindings) {
    override fun run(args: Array<Any>): Any? {
        val bound = state
        // Slot 0 must hold the activity and slot 1 the JoinPoint.
        DocumentSingleDetailActivity.adviceRenamePopupType2(bound[0] as DocumentSingleDetailActivity, bound[1] as JoinPoint)
        return null
    }
}
