/*
 * Filters repeated calls to methods carrying TraceAnnotation. For each call, invoke builds a key
 * from the class name, the method name and the argument values. It skips the body when the same
 * key recurs within the annotation's interval. One instance holds the last key and time, which
 * every advised method shares.
 */
package aspect

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.CodeSignature

@Aspect
class AspectManager {

    companion object {
        private val tag = AspectManager::class.java.simpleName

        // The single instance that the woven calls advise through, as the AspectJ weaver gives each aspect.
        private val instance = AspectManager()

        @JvmStatic
        fun aspectOf(): AspectManager = instance
    }

    /**
     * Time and key of the last call let through; a call with a different key replaces both, so
     * only back-to-back identical calls are filtered.
     */
    private var lastClickTime = 0L
    private var lastClickKey: String = ""

    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")   //方法切入点
    fun methodInsideAnnotatedType() {
    }

    @Pointcut("within(@aspect.TraceAnnotation *)")   //在注解的类的方法内
    fun withinAnnotatedClass() {
    }

    @Pointcut("execution(@aspect.TraceAnnotation * *(..)) || methodInsideAnnotatedType()") //方法切入点
    fun method() {
    }

    @android.annotation.SuppressLint("NewApi")
    @Around("method() && @annotation(singleClick)")     // 在连接点进行方法替换
    fun invoke(joinPoint: ProceedingJoinPoint, singleClick: TraceAnnotation) {
        val codeSignature = joinPoint.signature as CodeSignature
        // 获取类名
        val clazzName = codeSignature.declaringType.name
        // 拼接方法名
        val methodName = codeSignature.name
        // 根据方法名解析对应的参数值
        val keys = StringBuilder(clazzName + "." + methodName).apply {
            append("(")
            // Each argument is appended by its string form and separated by commas, so Main.click
            // called with 5 gives the key Main.click(5).
            joinPoint.args.forEachIndexed { index, arg ->
                if (index != 0) {
                    append(",")
                }
                append(arg)
            }
            append(")")
        }.toString()

        val currentTime = System.currentTimeMillis()
        // 对应key值的时间点与现在的时间差
        val lastClickInterval = currentTime - lastClickTime
        // 间隔时间小于设置时间,并且key相同,直接返回,不执行方法体
        if (lastClickInterval < singleClick.value && keys == lastClickKey) {
            return
        }
        // The time and key are stored before proceed, so they are recorded even if the body
        // throws.
        lastClickTime = currentTime
        this.lastClickKey = keys
        joinPoint.proceed()
    }
}
