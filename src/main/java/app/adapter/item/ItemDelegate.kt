/*
 * Describes one row kind: its layout, which items it claims, and how it binds an item into a
 * ViewHolder.
 */
package app.adapter.item

import com.lxj.easyadapter.ViewHolder

interface ItemDelegate<T> {

    fun getLayoutId(): Int

    fun isForViewType(item: T, position: Int): Boolean

    fun convert(holder: ViewHolder, t: T, position: Int)

    fun convertWithPayloads(
        holder: ViewHolder,
        t: T,
        position: Int,
        payloads: List<Any>
    ) {
        // By default payloads are ignored and the row gets a full bind.
        convert(holder, t, position)
    }
}
