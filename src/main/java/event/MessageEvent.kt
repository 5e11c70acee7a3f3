package event

/**
 * An EventBus message: code tells the receivers what happened, data carries the value that goes
 * with it (null when the code alone says it all).
 */
class MessageEvent @JvmOverloads constructor(var code: Int, var data: Any? = null) {

    /** The same value as code; some receivers read it under this name. */
    val type: Int get() = code
}
