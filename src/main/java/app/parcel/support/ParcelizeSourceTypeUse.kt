package app.parcel.support

/**
 * Source-only type-use marker.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ParcelizeSourceTypeUse
