/*
 * A runtime-visible function annotation whose value lists the Android permission strings to
 * request.
 */
package aspect

@Retention(AnnotationRetention.RUNTIME)  //表示注解的保留策略是在运行时
@Target(AnnotationTarget.FUNCTION)   //表示当前注解是作用在方法上的
annotation class RequiresPermissions(val value: Array<String>)
