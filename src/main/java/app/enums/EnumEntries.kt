package app.enums

import app.meta.ExperimentalApiMeta
import app.meta.KotlinVersionMeta

/**
 * A [List] that holds the entries of an enum class.
 *
 * [EnumEntries] generification is identical to [Enum] declaration.
 * I.e. anything which requires knowledge about actual enum type can use it as well.
 */
@ExperimentalApiMeta
@KotlinVersionMeta(version = "1.8")
public sealed interface EnumEntries<E : Enum<E>> : List<E>
