/*
 * A mutable holder pairing an integer event code, default 0, with optional data.
 */
package event

class EventMessage(var eventCode: Int = 0, var data: Any? = null)
