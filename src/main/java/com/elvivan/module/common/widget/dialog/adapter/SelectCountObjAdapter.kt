/*
 * Shows count-mode items with an image, a title and a selected marker, and keeps one remembered
 * position as the marked item. setSelectedPosition moves the mark with DESELECT and SELECT
 * payloads, so only the two affected rows are redrawn through the payload convert. getSelectedItem
 * reads back the item at that position.
 */
package com.elvivan.module.common.widget.dialog.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.databinding.ItemCountModeLayoutBinding
import imageloader.ImageLoader
import viewbinding.getBinding

class SelectCountObjAdapter : BaseQuickAdapter<CountNumItemBean, BaseViewHolder>(R.layout.item_count_mode_layout) {

    /**
     * Payload codes for notifyItemChanged. The payload convert casts every payload to Int, so only
     * these values should be sent.
     */
    companion object {
        const val PAYLOAD_SELECT = 1
        const val PAYLOAD_DESELECT = 2
    }


    override fun convert(holder: BaseViewHolder, item: CountNumItemBean) {
        val dataBinding = holder.getBinding(ItemCountModeLayoutBinding::bind)
        ImageLoader.with(context).load(item.image).into(dataBinding.imageView)
        dataBinding.titleText.text = item.title
        dataBinding.selectText.isSelected = item.isSelect
        dataBinding.selectView.visibility = if (item.isSelect) VISIBLE else GONE
    }
    /**
     * Applies each payload in turn. It updates both the item's flag and the views, so a later full
     * bind draws the same state.
     */
    override fun convert(holder: BaseViewHolder, item: CountNumItemBean, payloads: List<Any>) {
        payloads.forEach {
            when (it as Int) {
                PAYLOAD_SELECT -> {
                    val itemBinding = holder.getBinding(ItemCountModeLayoutBinding::bind)
                    item.isSelect = true
                    itemBinding.selectText.isSelected = true
                    itemBinding.selectView.visibility = VISIBLE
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
    /**
     * Index into the data list; at -1, getItemOrNull returns null and nothing is marked.
     */
    private var selectedPosition = -1

    /**
     * Example: moving from 0 to 3 clears item 0, sets item 3, and stores 3. Re-picking the current
     * position clears and then sets the same flag, so it stays true.
     */
    fun setSelectedPosition(position: Int) {
        // 使用局部更新代替全局更新
        getItemOrNull(selectedPosition)?.isSelect = false
        getItemOrNull(position)?.isSelect = true
        notifyItemChanged(selectedPosition, PAYLOAD_DESELECT)
        notifyItemChanged(position, PAYLOAD_SELECT)
        selectedPosition = position
    }

    fun getSelectedItem(): CountNumItemBean? {
        // 获取当前选中项
        return getItemOrNull(selectedPosition)
    }

}
