/*
 * Declares a warning-level opt-in marker, applicable to annotation classes and recorded in
 * generated documentation.
 */
package annotations.bitops

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn
annotation class DocumentedMarker(
)
