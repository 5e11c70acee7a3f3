/*
 * Marks properties only; source retention means compiled code keeps no trace of it.
 */
package parcel.support

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class SourceOnlyMarker
