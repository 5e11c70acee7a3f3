/*
 * Marks functions, properties and their accessors; binary-retained, hidden from reflection.
 */
package metadata

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.BINARY)
annotation class MethodMarker
