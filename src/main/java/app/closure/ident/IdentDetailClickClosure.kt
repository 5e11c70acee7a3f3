/*
 * Holds an intercepted IdentDetailActivity click; when AspectJ runs the closure, it passes the
 * activity, view and join point to handleClick and returns null.
 */
package app.closure.ident

import android.view.View
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class IdentDetailClickClosure(args: Array<Any?>) : AroundClosure(args) {

  /**
   * Makes the Java signature declare NoSuchMethodException.
   */
  @Throws(NoSuchMethodException::class)
  override fun run(args: Array<Any?>): Any? {
    // Slots 0 to 2 must be activity, View and JoinPoint.
    val state = this.state
    IdentDetailActivity.handleClick(state[0] as IdentDetailActivity?, state[1] as View?, state[2] as JoinPoint?)
    return null
  }

}
