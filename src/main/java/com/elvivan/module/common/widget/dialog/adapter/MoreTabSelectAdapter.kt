/*
 * Keeps one selected tab among the bound tab items, tracked by its index in selectedPosition.
 * selectPosition posts an unselect payload for the old index and a select payload for the new one,
 * and the payload bind then flips only the view's selected flag.
 */
package com.elvivan.module.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ItemFaceMoreTabBinding
import tabs.TabItem as MoreTabBean
import viewbinding.viewBinding

class MoreTabSelectAdapter : BaseQuickAdapter<MoreTabBean, BaseViewHolder>(R.layout.item_face_more_tab) {

    companion object {
        const val SELECTED_PAYLOAD = 101
        const val UNSELECTED_PAYLOAD = 100
    }

    /**
     * Starts at 0, so the first tab shows as selected before any selectPosition call.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: MoreTabBean) {
        holder.viewBinding(ItemFaceMoreTabBinding::bind).apply {
            containerView.text = item.tabTitle
            containerView.isSelected = holder.layoutPosition == selectedPosition
        }
    }


    override fun convert(
        holder: BaseViewHolder,
        item: MoreTabBean,
        payloads: List<Any>
    ) {
        payloads.forEach {
           if (it == UNSELECTED_PAYLOAD) {
               holder.viewBinding(ItemFaceMoreTabBinding::bind).containerView.isSelected = false
           } else if (it == SELECTED_PAYLOAD) {
               holder.viewBinding(ItemFaceMoreTabBinding::bind).containerView.isSelected = true
           }
        }
    }

    fun selectPosition(position: Int) {
        // Both notifications are posted before the old index is overwritten. Reselecting 2 queues
        // unselect and then select for 2, so that tab ends up selected.
        notifyItemChanged(selectedPosition, UNSELECTED_PAYLOAD)
        notifyItemChanged(position, SELECTED_PAYLOAD)
        selectedPosition = position
    }


}
