/*
 * Declares a warning-level opt-in marker that can be put only on annotation classes and is kept in
 * binaries.
 */
package annotations.bitops

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn
annotation class ClassTargetMarker(
)
