/*
 * Marks type parameters; kept in compiled output, invisible to reflection.
 */
package metadata

@Target(AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class TypeParameterMarker
