/*
 * Marks functions, properties and constructors; kept in compiled output but not visible to runtime
 * reflection.
 */
package metadata

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(FUNCTION, PROPERTY, CONSTRUCTOR)
@Retention(BINARY)
annotation class FunctionMarker
