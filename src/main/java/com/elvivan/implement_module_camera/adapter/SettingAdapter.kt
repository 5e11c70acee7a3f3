/*
 * Shows each SettingBean as a row with an icon, a title and a selection mark, and flips the mark
 * through partial updates instead of full rebinds. toggleItem picks a payload from the item's
 * current state, posts it with notifyItemChanged and then inverts isSelected. The payload overload
 * of convert then changes only the mark, leaving the icon and title as they are.
 */
package com.elvivan.implement_module_camera.adapter

import app.viewbinding.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemSettingLayoutBinding
import app.bean.SettingBean
import javax.inject.Inject

class SettingAdapter @Inject constructor() :
    BaseQuickAdapter<SettingBean, BaseViewHolder>(
        R.layout.item_setting_layout
    ) {

    companion object {
        const val SELECTED_PAYLOAD = 1
        const val DESELECTED_PAYLOAD = 2
    }

    /**
     * Full bind: it sets the icon and title from resource ids and the mark from isSelected, so a
     * recycled row always matches its bean.
     */
    public override fun convert(holder: BaseViewHolder, item: SettingBean) {
        val binding = holder.viewBinding(ItemSettingLayoutBinding::bind)

        binding.imageIcon.setImageResource(item.res)
        binding.titleText.setText(item.title)

        binding.selectedMark.isSelected = item.isSelected
    }

    public override fun convert(holder: BaseViewHolder, item: SettingBean, payloads: List<Any>) {
        for (payload in payloads) {
            // Payloads are applied in order, so if two toggles queue before a bind, the last one
            // decides the mark. Other Int values are ignored.
            when (payload as Int) {
                SELECTED_PAYLOAD -> {
                    holder.viewBinding(ItemSettingLayoutBinding::bind).selectedMark.isSelected = true
                }

                DESELECTED_PAYLOAD -> {
                    holder.viewBinding(ItemSettingLayoutBinding::bind).selectedMark.isSelected = false
                }
            }
        }
    }

    fun toggleItem(position: Int) {
        val item = getItem(position)

        // The payload comes from the state before the flip. An item with isSelected false gets
        // SELECTED_PAYLOAD and then becomes true, which keeps the view and the bean in step.
        if (item.isSelected) {
            notifyItemChanged(position, DESELECTED_PAYLOAD)
        } else {
            notifyItemChanged(position, SELECTED_PAYLOAD)
        }

        item.isSelected = !item.isSelected
    }
}
