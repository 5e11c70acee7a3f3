/*
 * Mutable pair of an integer code, default 0, and untyped data, default null.
 */
package app.model.result

class ResultHolder(
    var code: Int = 0,
    var data: Any? = null
)
