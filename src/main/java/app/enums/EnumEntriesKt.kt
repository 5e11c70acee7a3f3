/*
 * Wraps enum entry arrays as EnumEntries lists, from either a ready array or a provider function,
 * both through EnumEntriesList.
 */
@file:JvmName("EnumEntriesKt")

package app.enums

import app.meta.ExperimentalApiMeta
import app.meta.KotlinVersionMeta
import app.meta.WasExperimentalMeta

@ExperimentalApiMeta
@WasExperimentalMeta
@KotlinVersionMeta(version = "1.8")
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    val list = EnumEntriesList { entries }
    // size is read once before the list is handed out
    list.size
    return list
}

/**
 * Unlike enumEntries, this hands the provider over as is and reads no size here.
 */
@ExperimentalApiMeta
@WasExperimentalMeta
@KotlinVersionMeta(version = "1.8")
internal fun <E : Enum<E>> enumEntriesFromProvider(entriesProvider: () -> Array<E>): EnumEntries<E> = EnumEntriesList(entriesProvider)
