/*
 * Shows each BgColor as two images, a normal one and a selected one, and makes only one of them
 * visible per row depending on whether that row matches selectedPosition. setSelectedPosition
 * updates the index and notifies the old and new rows with payloads. Those rows flip visibility
 * without reloading either image.
 */
package com.elvivan.implement_module_identification.ui.result.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.BgColor
import com.elvivan.implement_module_identification.databinding.ItemDetailColorBinding
import app.route.ext.setVisibleOrInvisible
import imageloader.ImageLoader

class DetailColorAdapter : BaseQuickAdapter<BgColor,BaseViewHolder>(
    R.layout.item_detail_color
){
    /**
     * Starts at 0, so the first color appears selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: BgColor) {
        holder.getBinding<ItemDetailColorBinding>().apply {

            // Both images load on every full bind, so a selection change only has to swap which
            // one is visible.
            ImageLoader.with(image).load(item.bg_image_r)
                .into(image)

            ImageLoader.with(imageSelected).load(item.bg_image_r_selected)
                .into(imageSelected)

            image.setVisibleOrInvisible(getItemPosition(item) != selectedPosition)

            imageSelected.setVisibleOrInvisible(getItemPosition(item) == selectedPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BgColor, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemDetailColorBinding>().apply {
            payloads.forEach { payload ->
                when(payload as String){
                    "sel","unSel" ->{
                        // The two checks are complements, so exactly one of the pair is visible on
                        // each refreshed row.
                        image.setVisibleOrInvisible(getItemPosition(item) != selectedPosition)
                        imageSelected.setVisibleOrInvisible(getItemPosition(item) == selectedPosition)
                    }
                }
            }
        }
    }

    fun setSelectedPosition(newPosition : Int){
        val previousPosition = selectedPosition

        // The same index posts nothing, so reselecting the current color causes no rebind.
        if (previousPosition != newPosition){
            selectedPosition = newPosition
            notifyItemChanged(previousPosition,"unSel")
            notifyItemChanged(selectedPosition,"sel")
        }
    }
}
