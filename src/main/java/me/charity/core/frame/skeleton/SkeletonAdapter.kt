/*
 * Supplies placeholder rows to a RecyclerView: a set number of items, each inflated from a layout
 * and never bound to data. With no view types every row inflates layoutId. With view types, the
 * type itself is used as the layout resource to inflate, cycling through the array by position.
 */
package me.charity.core.frame.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SkeletonAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemCount = 0
    private var viewTypes: IntArray? = null
    private var layoutId = 0

    /**
     * Example: with three types, position 7 gives index 7 % 3 = 1.
     */
    fun resolveViewType(position: Int): Int {
        return if (hasViewTypes()) viewTypes!![position % viewTypes!!.size] else this.layoutId
    }

    fun hasViewTypes(): Boolean {
        return viewTypes != null && viewTypes!!.isNotEmpty()
    }

    override fun getItemCount(): Int {
        return this.itemCount
    }

    /**
     * Without view types every position reports the default type, so one layout serves all rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasViewTypes()) this.resolveViewType(position) else super.getItemViewType(position)
    }

    fun setViewTypes(types: IntArray?) {
        this.viewTypes = types
    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    fun setItemCount(count: Int) {
        this.itemCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Overwrites layoutId with the layout resource carried as the view type.
        if (hasViewTypes()) {
            layoutId = viewType
        }
        val view = inflater.inflate(layoutId, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Rows show only their inflated layout; nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
