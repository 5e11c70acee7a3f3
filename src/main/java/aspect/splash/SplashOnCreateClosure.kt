/*
 * State holds the SplashNewActivity and its JoinPoint; run ignores args, passes both to
 * adviseShowRetainPopup and returns null.
 */
package aspect.splash

import com.elvivan.scan.entrance.SplashNewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SplashOnCreateClosure(arguments: Array<Any?>) : AroundClosure(arguments) {
    override fun run(args: Array<Any?>): Any? {
        val that = state[0] as SplashNewActivity
        val joinPoint = state[1] as JoinPoint
        SplashNewActivity.adviseShowRetainPopup(that, joinPoint)
        return null
    }
}
