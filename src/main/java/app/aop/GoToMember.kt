package app.aop

/**
 * Marks a method that only members may run; for anyone else the VIP center opens instead,
 * with [value] passed on as the order source.
 */
@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@Retention(AnnotationRetention.RUNTIME)
annotation class GoToMember(
    val value: String = "other_click"
)
