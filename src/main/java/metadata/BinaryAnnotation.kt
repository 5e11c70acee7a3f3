/*
 * Type-use marker kept in compiled output but invisible to reflection.
 */
package metadata

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryAnnotation
