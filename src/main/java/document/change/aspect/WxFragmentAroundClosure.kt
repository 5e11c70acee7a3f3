/*
 * AspectJ around-closure that lets advice proceed into ChangeFromWxFragment.aroundBody, unpacking
 * the fragment from state slot 0 and the join point from slot 1.
 */
package document.change.aspect

import org.aspectj.runtime.internal.AroundClosure

class WxFragmentAroundClosure(state:Array<Any>) : AroundClosure(state) {
    /**
     * args is ignored, and proceeding always yields null.
     */
    override fun run(args: Array<Any>): Any? {
        com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment.aroundBody(
            this.state[0] as com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment ,
            this.state[1] as org.aspectj.lang.JoinPoint )
        return null
    }
}
