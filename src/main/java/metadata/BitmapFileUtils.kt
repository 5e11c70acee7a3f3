/*
 * Marks constructors, functions and properties; binary-retained, available since Kotlin 1.7.
 */
package metadata

@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.7")
annotation class BitmapFileUtils
