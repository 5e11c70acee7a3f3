package app.enums

import java.io.Serializable

/**
 * A serialized [EnumEntries] object for the Enum class [E].
 *
 * @param [E] the enum class to serialize entries for.
 */
class EnumEntriesSerialized<E : Enum<E>>(
    entries: Array<E>,
) : Serializable {
    /**
     * Only the enum class is stored; the array itself is not kept as a field.
     */
    private val c: Class<E> = @Suppress("UNCHECKED_CAST") (entries.javaClass.componentType!! as Class<E>)

    /**
     * On deserialization, entries are rebuilt from the class's current constants, not from the
     * stream.
     */
    private fun readResolve(): Any {
        val values: Array<E> = c.enumConstants
        return enumEntries(values)
    }

    companion object {
        @Suppress("unused") // JDK should see it for Java interop
        private const val serialVersionUID: Long = 0L
    }
}
