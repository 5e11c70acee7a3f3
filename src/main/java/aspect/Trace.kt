/*
 * A runtime-visible marker annotation for functions that carries no values.
 */
package aspect

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Trace
