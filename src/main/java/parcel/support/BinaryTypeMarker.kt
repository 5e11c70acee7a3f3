/*
 * Marks classes; binary retention keeps it in compiled output but hides it from reflection.
 */
package parcel.support

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BinaryTypeMarker
