/*
 * Declares a marker for parameters and fields that survives only in source, never in class files.
 */
package annotations.source

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class SourceRetainedMarker
