/*
 * Intercepts methods marked with @RunOnUiThread, or every non-synthetic method inside a type
 * carrying it, and hands the body to ThreadUtils.runOnUiThread instead of running it in place.
 */
package aop.manager

import com.blankj.utilcode.util.ThreadUtils
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 * 功能:  主线程中执行
 */
@Aspect
  class RunOnUiThreadAspect {
  @Pointcut("execution(@aop.manager.RunOnUiThread * *(..)) || methodInsideAnnotatedType()")
  fun method() {
  }

  @Pointcut("within(@aop.manager.RunOnUiThread *)")
  fun withinAnnotatedClass() {
  }

  @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
  fun methodInsideAnnotatedType() {
  }

  @Around("method()")
  fun runOnUiThread(joinPoint: ProceedingJoinPoint) { // 强制让其运行在主线程中
    // Called off the main thread, the body is posted, and the advice returns before the body has
    // run.
    ThreadUtils.runOnUiThread {
      joinPoint.proceed()
    }
  }
}
