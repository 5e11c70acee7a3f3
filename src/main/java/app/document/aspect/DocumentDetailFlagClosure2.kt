package app.document.aspect

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Around-advice closure: runs the woven method body with the activity, its boolean argument and join point kept in its state.
class DocumentDetailFlagClosure2 constructor(objs: Array<Any>?) : AroundClosure(objs) {
    /**
     * Index 0 is the activity, index 1 the boxed boolean unboxed by Conversions.booleanValue, and
     * index 2 the join point; null is always returned.
     */
    public override fun run(objs: Array<Any?>?): Any? {
        val state = this.state
        DocumentSingleDetailActivity.convertImageToPdfAndShare(state[0] as DocumentSingleDetailActivity, Conversions.booleanValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
