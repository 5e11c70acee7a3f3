/*
 * Declares a marker for value parameters and fields that is dropped after compilation.
 */
package annotations.source

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class SourceFieldMarker
