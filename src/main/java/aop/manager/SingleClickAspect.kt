/*
 * Drops a repeated call to the same method with the same arguments when it arrives within the
 * interval given by the annotation's value. The key is built from the declaring class name, the
 * method name and each argument's string form. lastClickTime and lastClickKey form one pair shared
 * by every advised method through the single aspect instance, so any call with a different key in
 * between restarts the comparison.
 */
package aop.manager

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.CodeSignature
import aspect.TraceAnnotation

/**
 * 功能:  指定间隔时间内同一方法不可以二次执行
 */
@Aspect
  class SingleClickAspect {
  private var lastClickTime: Long = 0
  private var lastClickKey: String = ""

  @Pointcut("within(@aspect.TraceAnnotation *)")
  fun withinAnnotatedClass() {
  }

  @Pointcut("execution(@aspect.TraceAnnotation * *(..)) || methodInsideAnnotatedType()")
  fun method() {
  }

  @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
  fun methodInsideAnnotatedType() {
  }

  @Around("method() && @annotation(singleClick)")
  fun preventDoubleClick(joinPoint: ProceedingJoinPoint, singleClick: TraceAnnotation) {
    val signature = joinPoint.signature as CodeSignature
    val className = signature.declaringType.name
    val methodName = signature.name
    // For example, class a.B, method onClick and arguments x and 1 give the key
    // "a.B.onClick(x,1)".
    val sb = StringBuilder("$className.$methodName")
    sb.append("(")
    val args = joinPoint.args
    for (i in args.indices) {
      if (i != 0) {
        sb.append(",")
      }
      sb.append(args[i])
    }
    sb.append(")")
    val key = sb.toString()
    val currentTime = System.currentTimeMillis()
    val time = currentTime - lastClickTime
    // With value 500, last time 1000 and now 1300, the gap is 300 < 500 and the key matches, so
    // the call is dropped. A different key proceeds even within the window.
    if (time < singleClick.value && key == lastClickKey) {
      return
    }
    // The pair updates only on calls that proceed, so dropped calls do not extend the window.
    lastClickTime = currentTime
    lastClickKey = key
    joinPoint.proceed()
  }

  companion object {
    private val TAG = SingleClickAspect::class.java.simpleName

    // The single instance that the woven calls advise through, as the AspectJ weaver gives each aspect.
    private val instance = SingleClickAspect()

    @JvmStatic
    fun aspectOf(): SingleClickAspect = instance
  }
}
