/*
 * Marks type uses; source retention leaves it only for tools that read the source.
 */
package parcel.support

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeAnnotation
