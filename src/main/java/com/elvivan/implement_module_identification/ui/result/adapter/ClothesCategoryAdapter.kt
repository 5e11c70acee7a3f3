/*
 * Lists ClothesCategoryBean titles and marks one row as selected through the text view's selected
 * state. The selected index is kept in the adapter. setSelectedPosition changes it and posts
 * string payloads for the old and new rows only. Those rows then rebind through the payload
 * overload of convert instead of a full bind.
 */
package com.elvivan.implement_module_identification.ui.result.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean
import com.elvivan.implement_module_identification.databinding.ItemClothesCategoryBinding

class ClothesCategoryAdapter : BaseQuickAdapter<ClothesCategoryBean, BaseViewHolder>(
    R.layout.item_clothes_category
){
    /**
     * Starts at 0, so the first row shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: ClothesCategoryBean) {

        holder.getBinding<ItemClothesCategoryBinding>().apply {

            text.text = item.title
            // getItemPosition is the item's index in the data list, so a full bind recomputes the
            // selection from the stored index.
            text.isSelected = getItemPosition(item) == selectedPosition
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ClothesCategoryBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemClothesCategoryBinding>().apply {
            // payloads come from setSelectedPosition and only refresh the selection state
            payloads.forEach { payload ->
                when(payload as String){
                    "sel","unSel" ->{
                        // Both payloads lead to the same recompute, so each notified row takes its
                        // state from the already updated selectedPosition.
                        text.isSelected = getItemPosition(item) == selectedPosition
                    }
                }
            }
        }
    }

    fun setSelectedPosition(newPosition : Int){
        val previousPosition = selectedPosition

        // An unchanged position posts nothing, so tapping the current row triggers no rebind.
        if (previousPosition != newPosition){
            selectedPosition = newPosition
            notifyItemChanged(previousPosition,"unSel")
            notifyItemChanged(selectedPosition,"sel")
        }
    }
}
