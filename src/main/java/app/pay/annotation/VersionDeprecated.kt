/*
 * Marks an API that needs opt-in; using it without opting in raises a compiler warning.
 */
package app.pay.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(value = AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin("1.4")
annotation class VersionDeprecated
