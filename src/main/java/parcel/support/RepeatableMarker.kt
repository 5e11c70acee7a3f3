/*
 * Can appear several times on one class or property; source retention drops it at compilation.
 */
package parcel.support

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
