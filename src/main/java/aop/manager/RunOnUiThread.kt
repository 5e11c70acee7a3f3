package aop.manager

/**
 * 功能:  主线程中执行
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RunOnUiThread
