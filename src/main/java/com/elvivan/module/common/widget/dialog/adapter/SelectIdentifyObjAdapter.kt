/*
 * Shows identify items in the same layout as the count list and tracks one selected position.
 * setSelectedPosition clears the old item's flag and sends DESELECT to the old row and SELECT to
 * the new one. The payload convert sets the new item's flag when it applies SELECT. A full bind
 * also forces the flag on for whichever item sits at the remembered position, so a full refresh
 * keeps the mark. getSelectedItem returns the item at that position, or null.
 */
package com.elvivan.module.common.widget.dialog.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.databinding.ItemCountModeLayoutBinding
import imageloader.ImageLoader
import viewbinding.getBinding

class SelectIdentifyObjAdapter : BaseQuickAdapter<IdentifyBean, BaseViewHolder>(R.layout.item_count_mode_layout) {

    companion object {
        const val PAYLOAD_SELECT = 1
        const val PAYLOAD_DESELECT = 2
    }


    override fun convert(holder: BaseViewHolder, item: IdentifyBean) {
        val dataBinding = holder.getBinding(ItemCountModeLayoutBinding::bind)
        ImageLoader.with(context).load(item.image).into(dataBinding.imageView)
        dataBinding.titleText.text = item.title
        dataBinding.selectText.isSelected = item.isSelect
        dataBinding.selectView.visibility = if (item.isSelect) VISIBLE else GONE
        // Runs after the flag-based drawing. The item at selectedPosition is marked even if its
        // isSelect was still false, for example when it is rebound in full before its SELECT
        // payload is applied.
        if (selectedPosition!=-1){
            if (selectedPosition == getItemPosition(item)){
                item.isSelect = true
                dataBinding.selectText.isSelected = item.isSelect
                dataBinding.selectView.visibility = if (item.isSelect) VISIBLE else GONE

            }
        }


    }
    /**
     * Each payload must be an Int and is applied in order. SELECT and DESELECT change the item's
     * flag as well as the views.
     */
    override fun convert(holder: BaseViewHolder, item: IdentifyBean, payloads: List<Any>) {
        payloads.forEach {
            when (it as Int) {
                PAYLOAD_SELECT -> {
                    val itemBinding = holder.getBinding(ItemCountModeLayoutBinding::bind)
                    item.isSelect = true
                    itemBinding.selectText.isSelected = true
                    itemBinding.selectView.visibility = VISIBLE
                    LogUtils.dTag("这边没有进来吗","--==--就进来了","没有走这里吗啊")
                }
                PAYLOAD_DESELECT -> {
                    val itemBinding = holder.getBinding(ItemCountModeLayoutBinding::bind)
                    item.isSelect = false
                    itemBinding.selectText.isSelected = false
                    itemBinding.selectView.visibility = GONE
                }
            }
        }
    }
    private var selectedPosition = -1

    /**
     * Example: from -1 to 4, no item is cleared because getItemOrNull(-1) is null. Row 4 then
     * receives SELECT, which sets its flag when bound, and 4 is stored.
     */
    fun setSelectedPosition(position: Int) {
        // 使用局部更新代替全局更新
        LogUtils.dTag("这边没有进来吗","--==--就进来了",position,selectedPosition)
        getItemOrNull(selectedPosition)?.isSelect = false
        notifyItemChanged(selectedPosition, PAYLOAD_DESELECT)
        notifyItemChanged(position, PAYLOAD_SELECT)
        selectedPosition = position
    }

    fun getSelectedItem(): IdentifyBean? {
        // 获取当前选中项
        return getItemOrNull(selectedPosition)
    }

}
