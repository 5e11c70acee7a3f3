package app.document.aspect

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure: runs the woven method body with the activity and join point kept in its state.
class DocumentDetailClosure2 constructor(objs: Array<Any>?) : AroundClosure(objs) {
    /**
     * State holds the activity at index 0 and the join point at index 1; the run arguments are
     * ignored and null is always returned.
     */
    public override fun run(objs: Array<Any?>?): Any? {
        val state = this.state
        DocumentSingleDetailActivity.openOcrResult(state[0] as DocumentSingleDetailActivity, state[1] as JoinPoint)
        return null
    }
}
