/*
 * Holds the arguments of an intercepted BaseBindingActivity call; when AspectJ runs the closure,
 * it unpacks them and calls BaseBindingActivity.navigateAndFinish, returning null.
 */
package app.closure.base

import android.os.Bundle
import me.charity.core.base.activity.BaseBindingActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class BaseBindingActivityInitClosure(args: Array<Any?>) : AroundClosure(args) {

  override fun run(args: Array<Any?>): Any? {
    // Reads the stored state, not run's args; slots 0 to 3 must hold these types in order, or a
    // cast throws.
    val state = this.state
    BaseBindingActivity.navigateAndFinish(
      (state[0] as BaseBindingActivity?),
      (state[1] as String?),
      (state[2] as Bundle?),
      (state[3] as JoinPoint?)
    )
    return null
  }

}
