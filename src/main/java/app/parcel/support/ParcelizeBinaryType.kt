package app.parcel.support

/**
 * Class marker that is kept in the compiled binary.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ParcelizeBinaryType
