package app.document.aspect

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure: runs the woven method body with the activity and join point kept in its state.
class DocumentDetailClosure1 constructor(objs: Array<Any>?) : AroundClosure(objs) {
    /**
     * The state array order is fixed by the advice that builds this closure: index 0 is the
     * activity, index 1 the join point; a different order fails the casts.
     */
    public override fun run(objs: Array<Any?>?): Any? {
        val state = this.state
        DocumentSingleDetailActivity.shareImageWx(state[0] as DocumentSingleDetailActivity, state[1] as JoinPoint)
        return null
    }
}
