/*
 * AspectJ around-closure that lets advice proceed into ChangeFromWxFragment.viewAroundBody,
 * unpacking the fragment, the View and the join point from state slots 0, 1 and 2.
 */
package document.change.aspect

import org.aspectj.runtime.internal.AroundClosure

class WxFragmentViewAroundClosure(state:Array<Any>) : AroundClosure(state) {
    /**
     * args is ignored, the casts fail if the state order differs, and proceeding always yields
     * null.
     */
    @Throws(NoSuchMethodException::class)
    override fun run(args: Array<Any>): Any? {
        com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment.viewAroundBody(
            this.state[0] as com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment ,
            this.state[1] as android.view.View ,
            this.state[2] as org.aspectj.lang.JoinPoint )
        return null
    }
}
