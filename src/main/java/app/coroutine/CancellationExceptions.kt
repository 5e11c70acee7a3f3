/*
 * Builds cancellation exceptions that carry a cause, attached through initCause.
 */
package app.coroutine

import java.util.concurrent.CancellationException

@SinceKotlin("1.4")
public fun CancellationException(message: String?, cause: Throwable?): CancellationException = CancellationException(message).also { it.initCause(cause) }

/**
 * The message is the cause's toString, or null when the cause is null.
 */
@SinceKotlin("1.4")
public fun CancellationException(cause: Throwable?): CancellationException = CancellationException(cause?.toString()).also { it.initCause(cause) }
