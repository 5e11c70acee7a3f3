package app.parcel.support

/**
 * Type-use marker that is kept in the compiled binary.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class ParcelizeBinaryTypeUse
