package app.parcel.support

/**
 * Source-only property marker.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ParcelizeRawProperty
