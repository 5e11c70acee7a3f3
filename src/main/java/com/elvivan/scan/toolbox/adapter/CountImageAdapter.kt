/*
 * Shows sample images and tracks one selected position. It redraws only the select marker through
 * payload updates rather than reloading images. updateSelection notifies the old and new positions
 * with the two payload codes. The payload overload of convert turns those codes into the marker
 * state, while the plain convert only loads the image.
 */
package com.elvivan.scan.toolbox.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ActivityCountDemoImageItemBinding
import viewbinding.getBinding
import app.route.ext.loadWebp
import javax.inject.Inject

class CountImageAdapter @Inject constructor() :
    BaseQuickAdapter<CountNumSampleBean, BaseViewHolder>(R.layout.activity_count_demo_image_item) {

    /**
     * Holds the selected index, which starts at 0. updateSelection reads it before overwriting it.
     */
    @JvmField
    var selectedPosition = 0

    companion object {
        const val PAYLOAD_SELECTED = 101
        const val PAYLOAD_UNSELECTED = 100
    }

    init {
        // Taps on the image and the select marker go to the adapter's child-click listener.
        addChildClickViewIds(R.id.image, R.id.select)
    }

    public override fun convert(holder: BaseViewHolder, item: CountNumSampleBean) {
        val binding = holder.getBinding(ActivityCountDemoImageItemBinding::bind)
        binding.image.loadWebp(item.image)
    }

    public override fun convert(
        holder: BaseViewHolder, item: CountNumSampleBean, payloads: List<Any>
    ) {
        // Each payload carries the new selection state of the item
        for (payload in payloads) {
            val binding = holder.getBinding(ActivityCountDemoImageItemBinding::bind)
            // Any payload other than PAYLOAD_SELECTED clears the marker, and the last payload in
            // the list sets the final state.
            binding.select.isSelected = (payload as Int) == PAYLOAD_SELECTED
        }
    }

    /**
     * For example, moving from 2 to 5 sends UNSELECTED to item 2 and SELECTED to item 5, then
     * stores 5.
     */
    fun updateSelection(position: Int) {
        notifyItemChanged(selectedPosition, PAYLOAD_UNSELECTED)
        notifyItemChanged(position, PAYLOAD_SELECTED)
        selectedPosition = position
    }
}
