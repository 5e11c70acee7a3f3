/*
 * Shows image beans that each carry a selectable marker, with the bean's isSelected flag as the
 * source of truth. A full bind loads the WebP image and copies the flag to the marker.
 * toggleSelected flips the flag and posts a payload, so the payload bind updates only the marker
 * and does not reload the image.
 */
package com.elvivan.module.common.widget.dialog.adapter

import app.route.ext.loadWebp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeToWordImageBean
import com.elvivan.module.common.databinding.ItemChangewordWindowLayoutBinding
import viewbinding.viewBinding

class ChangeToWordSelectImageAdapter :
    BaseQuickAdapter<ChangeToWordImageBean, BaseViewHolder>(R.layout.item_changeword_window_layout) {

    /**
     * Payload tags that tell the partial bind which state to show; the partial bind ignores any
     * other Int value.
     */
    companion object {
        const val SELECT_PAYLOAD = 1
        const val UNSELECT_PAYLOAD = 2
    }

    override fun convert(holder: BaseViewHolder, item: ChangeToWordImageBean) {
        holder.viewBinding(ItemChangewordWindowLayoutBinding::bind).apply {
            image.loadWebp(item.imagePath)
            selectImage.isSelected = item.isSelected
        }
    }

    fun toggleSelected(position: Int) {
        getItem(position)?.let { item ->
            item.isSelected = !item.isSelected
            // The flag is flipped first so that the payload reports the new state; for example,
            // false becomes true and SELECT_PAYLOAD is sent.
            if (item.isSelected) notifyItemChanged(position, SELECT_PAYLOAD)
            else notifyItemChanged(position, UNSELECT_PAYLOAD)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ChangeToWordImageBean,
        payloads: List<Any>
    ) {
        // Payloads are applied in order, so if several queue up before a rebind, the last one
        // decides both the marker and the bean state.
        for (p in payloads) {
            val payload = p as Int
            if (payload == SELECT_PAYLOAD) {
                holder.viewBinding(ItemChangewordWindowLayoutBinding::bind).apply {
                    item.isSelected = true
                    selectImage.isSelected = true
                }
            } else if (payload == UNSELECT_PAYLOAD) {
                holder.viewBinding(ItemChangewordWindowLayoutBinding::bind).apply {
                    item.isSelected = false
                    selectImage.isSelected = false
                }
            }
        }
    }
}
