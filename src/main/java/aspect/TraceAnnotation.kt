package aspect

/**
 * 防止重复点击, value 为两次执行之间的最小间隔(毫秒)
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TraceAnnotation(val value: Long = 1000)
