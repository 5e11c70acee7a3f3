package resources

import metadata.MethodMarker

/**
 * Executes the given [block] function on this resource and then closes it down correctly whether an exception
 * is thrown or not.
 *
 * In case if the resource is being closed due to an exception occurred in [block], and the closing also fails with an exception,
 * the latter is added to the suppressed exceptions of the former.
 *
 * @param block a function to process this [AutoCloseable] resource.
 * @return the result of [block] function invoked on this resource.
 */
@MethodMarker
@SinceKotlin("1.2")  //特定的Kotlin版本第一次引入
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {  //block: (T) -> R, 参数T,  return R
    // Records whether block failed, so finally knows whether a close failure must be suppressed or
    // thrown.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        // Rethrows the original, so the close failure never replaces it.
        throw e
    } finally {
        this.closeFinally(exception)  //最终执行的方法
    }
}

/**
 * Closes this [AutoCloseable], suppressing possible exception or error thrown by [AutoCloseable.close] function when
 * it's being closed due to some other [cause] exception occurred.
 *
 * The suppressed exception is added to the list of suppressed (see [Throwable.addSuppressed]) exceptions of [cause].
 */
@SinceKotlin("1.2")
public fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    // A null resource is not closed and raises nothing.
    this == null -> {}
    // With no earlier failure, an exception from close propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // Keeps the block's exception primary and attaches the close failure to it.
            cause.addSuppressed(closeException)
        }
}
