/*
 * Converts java.time.Duration to kotlin.time.Duration and back, using whole seconds plus a
 * nanosecond part.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.duration

import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * java nano always lies in 0..999,999,999, so -1.5s is -2 seconds plus 500,000,000 nanoseconds.
 */
@InlineOnly
@WasExperimental(ExperimentalTime::class)
@SinceKotlin("1.6")
fun java.time.Duration.toLongSeconds(): Duration = seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)

@InlineOnly
@WasExperimental(ExperimentalTime::class)
@SinceKotlin("1.6")
fun Duration.toJavaDuration(): java.time.Duration {
    // ofSeconds normalises the nanosecond part into range itself.
    return toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}
