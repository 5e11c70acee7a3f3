/*
 * Integer status codes held as compile-time constants, with error kinds in a separate -10xx block.
 */
package app.constants

object ErrorCodes {

    const val FAILED = -1
    const val SUCCESS = 0
    const val PARTIAL = 2
    const val STARTED = 1

    // Error Code, -10xx
    const val NETWORK_ERROR = -1003
    const val UNKNOWN_ERROR = -1000
    const val PARSE_ERROR = -1001

    /**
     * Equals FAILED, so the two cannot be told apart by value.
     */
    const val ABORTED = -1
    const val CANCELLED = -4
    const val TIMED_OUT = -9

    const val PENDING = -2
    const val INVALID_INPUT = -3
}
