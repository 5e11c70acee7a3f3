/*
 * Adapts a Java Enumeration to an ElementSequence by first wrapping it as an iterator and then
 * building the sequence from that iterator.
 */
package util.enumeration

import annotations.FunctionMarker
import iteration.EnumerationIterators

import java.util.Enumeration

/**
 * 将 [Enumeration] 转换为 [ElementSequence]
 */
@FunctionMarker
fun <T> Enumeration<T>.asSequence(): ElementSequence<T> {
    return SequenceFactory.fromIterator(EnumerationIterators.toIterator(this))
}
