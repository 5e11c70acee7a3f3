/*
 * The return type Nothing lets a call stand wherever any value is expected. The argument is
 * ignored.
 */
package app.guard

// Both functions reject every call.
fun blockCall(value: Any?): Nothing =
    throw UnsupportedOperationException("This function can only be used privately")

fun blockInvoke(value: Any?): Nothing =
    throw UnsupportedOperationException("This function can only be used privately")
