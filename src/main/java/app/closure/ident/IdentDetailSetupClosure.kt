/*
 * Holds an intercepted IdentDetailActivity call; when AspectJ runs the closure, it passes the
 * activity and join point to openGallery2 and returns null.
 */
package app.closure.ident

import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class IdentDetailSetupClosure(args: Array<Any?>) : AroundClosure(args) {

  override fun run(args: Array<Any?>): Any? {
    // Slot 0 must be the activity, slot 1 the JoinPoint.
    val state = this.state
    IdentDetailActivity.openGallery2(state[0] as IdentDetailActivity?, state[1] as JoinPoint?)
    return null
  }

}
