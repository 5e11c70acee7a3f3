package aop.manager

/**
 * 功能:  权限校验标注
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permissions(
  vararg val value: String
)
