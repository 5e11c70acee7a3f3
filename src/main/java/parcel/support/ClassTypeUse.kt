/*
 * Marks type uses; binary retention keeps it in compiled output but hides it from reflection.
 */
package parcel.support

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class ClassTypeUse
