/*
 * Shows ClothesBean items with a title and a thumbnail, and a marker view on the selected row.
 * setSelectedPosition stores a data index and notifies the old and new rows with "unSel" and "sel"
 * payloads. The payload overload of convert then shows or hides the marker from the payload alone.
 * A full bind derives the marker from selectedPosition instead.
 */
package com.elvivan.implement_module_identification.ui.result.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.ClothesBean
import com.elvivan.implement_module_identification.databinding.ItemClothesListBinding
import app.route.ext.setGoneIf
import imageloader.ImageLoader

class ClothesListAdapter : BaseQuickAdapter<ClothesBean, BaseViewHolder>(
    R.layout.item_clothes_list
){
    /**
     * -1 stands for no selection, so on a full bind every marker is gone until a row is chosen.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: ClothesBean) {
        holder.getBinding<ItemClothesListBinding>().apply {
            text.text = item.title

            // The thumbnail loads only on a full bind, so a payload refresh on selection change
            // leaves the image as it is.
            ImageLoader.with(image).load(item.thumbnail)
                .into(image)

            LogUtils.dTag("头部是否占据一个位置", getItemPosition(item))

            // getItemPosition counts within the data list, excluding headers, so this compares
            // with selectedPosition without any header offset.
            viewSelect.setGoneIf(selectedPosition != getItemPosition(item))

        }

    }

    override fun convert(holder: BaseViewHolder, item: ClothesBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getBinding<ItemClothesListBinding>().apply {

            payloads.forEach { payload ->
                when(payload as String){
                    "sel" ->{
                        LogUtils.dTag("当前选择衣服的操作","1111","选中了",selectedPosition,getItemPosition(item))
                        // Unlike the other adapters, visibility here follows the payload type
                        // directly rather than being recomputed from selectedPosition.
                        viewSelect.setGoneIf(false)
                    }
                    "unSel" ->{
                        LogUtils.dTag("当前选择衣服的操作","2222","未选中",selectedPosition,getItemPosition(item))
                        viewSelect.setGoneIf(true)
                    }
                }
            }
        }

    }

    fun setSelectedPosition(newPosition : Int){
        val previousPosition = selectedPosition

        // For example, with one header, moving from 2 to 5 notifies adapter rows 3 and 4+2, that
        // is 3 and 6.
        if (previousPosition != newPosition){
            selectedPosition = newPosition

            LogUtils.dTag("当前选择衣服的操作","0000","当前点击状态",previousPosition,selectedPosition,headerLayoutCount)
            // adapter positions are offset by the header views
            notifyItemChanged(previousPosition + headerLayoutCount,"unSel")
            notifyItemChanged(selectedPosition + headerLayoutCount,"sel")
        }
    }
}
