/*
 * Declares an opt-in marker for annotation classes whose unmarked use is a compile error rather
 * than a warning.
 */
package annotations.bitops

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
annotation class DeprecatedMarker(
)
