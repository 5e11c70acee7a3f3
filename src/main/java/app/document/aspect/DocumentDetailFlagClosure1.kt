package app.document.aspect

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

// Around-advice closure: runs the woven method body with the activity, its boolean argument and join point kept in its state.
class DocumentDetailFlagClosure1 constructor(objs: Array<Any>?) : AroundClosure(objs) {
    /**
     * State index 1 holds the boolean boxed, so Conversions.booleanValue unboxes it; index 2 must
     * be the join point or the cast throws.
     */
    public override fun run(objs: Array<Any?>?): Any? {
        val state = this.state
        DocumentSingleDetailActivity.shareWordDocument(state[0] as DocumentSingleDetailActivity, Conversions.booleanValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
