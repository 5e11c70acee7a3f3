/*
 * Moves execution onto the main thread. The pointcuts select every non-synthetic method of a class
 * annotated with aop.manager.RunOnUiThread, plus any method carrying that annotation, and the
 * around advice hands the original body to ThreadUtils.
 */
package aspect

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ThreadUtils
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class AspectContext {

    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")   //方法切入点
    fun methodInsideAnnotatedType() {
    }

    @SuppressLint("NewApi")
    @Pointcut("within(@aop.manager.RunOnUiThread *)") //在注解的类的方法内
    fun withinAnnotatedClass() {
    }

    @SuppressLint("NewApi")
    @Pointcut("execution(@aop.manager.RunOnUiThread * *(..)) || methodInsideAnnotatedType()") //方法切入点
    fun method() {
    }

    @SuppressLint("NewApi")
    // 切换到主线程执行原方法
    @Around("method()")
    fun runOnUiThread(joinPoint: ProceedingJoinPoint) {
        // The original method body runs inside this lambda, so it executes on the main thread
        // rather than the caller's thread.
        ThreadUtils.runOnUiThread { joinPoint.proceed() }
    }
}
