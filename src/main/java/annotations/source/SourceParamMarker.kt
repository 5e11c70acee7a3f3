/*
 * Declares a source-only marker for value parameters and fields; no trace reaches the bytecode.
 */
package annotations.source

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class SourceParamMarker
