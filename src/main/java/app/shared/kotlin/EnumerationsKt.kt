/*
 * Adapts an Enumeration to a Kotlin Iterator by forwarding both calls.
 */
package app.shared.kotlin

import java.util.Enumeration

public fun <T> Enumeration<T>.asIterator(): Iterator<T> =
  object : Iterator<T> {
    override fun hasNext(): Boolean = hasMoreElements()
    override fun next(): T = nextElement()
  }
