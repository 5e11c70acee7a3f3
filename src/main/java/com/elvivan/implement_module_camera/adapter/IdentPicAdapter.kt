/*
 * Shows each IdentBean's a_name as a text row and tracks one selected row by its index in
 * selectedPosition, starting at 0. updateSelection sends "unSel" to the old index and "Sel" to the
 * new one, so only those two rows have their selected state redrawn.
 */
package com.elvivan.implement_module_camera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemIdentCameraListBinding
import com.elvivan.implement_module_identification.bean.IdentBean
import com.dylanc.viewbinding.getBinding

class IdentPicAdapter : BaseQuickAdapter<IdentBean, BaseViewHolder>(R.layout.item_ident_camera_list) {

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: IdentBean) {
        holder.getBinding<ItemIdentCameraListBinding>().apply {
           this.textView.text = item.a_name
           // A full rebind works out the selection from the item's index, so it agrees with what
           // the payloads last set.
           this.textView.isSelected = getItemPosition(item) == selectedPosition
        }
    }

    // Payloads "unSel" / "Sel" toggle only the selection state
    override fun convert(holder: BaseViewHolder, item: IdentBean, payloads: List<Any>) {
        holder.getBinding<ItemIdentCameraListBinding>().apply {
            payloads.forEach {
                val payload = it as String
                if (payload == "unSel") this.textView.isSelected = false
                else if (payload == "Sel") this.textView.isSelected = true
            }
        }
    }

    fun updateSelection(position: Int) {
        // The old row is notified before selectedPosition is overwritten; in the other order, both
        // payloads would reach the new row.
        notifyItemChanged(selectedPosition, "unSel")
        selectedPosition = position
        notifyItemChanged(selectedPosition, "Sel")
    }
}
