package app.document.aspect

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure: runs the woven method body with the activity and join point kept in its state.
class DocumentDetailClosure3 constructor(objs: Array<Any>?) : AroundClosure(objs) {
    /**
     * Reads the activity from state index 0 and the join point from index 1, then runs the body;
     * the returned value is always null.
     */
    public override fun run(objs: Array<Any?>?): Any? {
        val state = this.state
        DocumentSingleDetailActivity.convertImageToTextAndShare(state[0] as DocumentSingleDetailActivity, state[1] as JoinPoint)
        return null
    }
}
