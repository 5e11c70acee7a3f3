/*
 * Shows one selectable word cell per bean inside a line row. Selection changes go through
 * notifyItemChanged with payload 1 (select) or 2 (unselect). The payload bind writes the bean's
 * isSelected and repaints the cell. The full bind restores both text and state from the bean.
 */
package com.elvivan.ocr.pack_ocr.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewbinding.viewBinding as binding
import com.elvivan.ocr.R
import com.elvivan.ocr.bean.OCRSelectModeWordBean
import com.elvivan.ocr.databinding.ItemSelectedTextLayoutBinding

class OcrSelectModeSingleWordAdapter : BaseQuickAdapter<OCRSelectModeWordBean, BaseViewHolder>(
    R.layout.item_selected_text_layout
) {

    override fun convert(
        holder: BaseViewHolder,
        item: OCRSelectModeWordBean,
        payloads: List<Any>
    ) {
        // Payloads are applied in order, so if several updates merge into one bind the last wins;
        // for example, [1, 2] leaves the word unselected.
        payloads.forEach { payload ->
            when (payload as Int) {
                selectedPayload -> {
                    holder.binding(ItemSelectedTextLayoutBinding::bind).apply {
                        item.isSelected = true
                        contentLayout.isSelected = item.isSelected
                    }
                }

                unselectedPayload -> {
                    holder.binding(ItemSelectedTextLayoutBinding::bind).apply {
                        item.isSelected = false
                        contentLayout.isSelected = item.isSelected
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: OCRSelectModeWordBean) {
        holder.binding(ItemSelectedTextLayoutBinding::bind).apply {
            contentLayout.isSelected = item.isSelected
            text.text = item.word
        }
    }

    /**
     * The bean is not changed here but in the payload bind: a selected word posts 2, and its bind
     * then sets isSelected to false.
     */
    fun refreshItemSelection(itemPosition: Int) {
        val item = getItem(itemPosition)
        if (item.isSelected) {
            // 单个 item 的刷新使用 payloads 部分刷新
            notifyItemChanged(itemPosition, unselectedPayload)
        } else {
            notifyItemChanged(itemPosition, selectedPayload)
        }
    }

    /**
     * Sets the bean first and notifies only on change, so the payload bind then writes the same
     * value again.
     */
    fun setItemSelected(itemPosition: Int, isSelected: Boolean) {
        val item = getItem(itemPosition)
        if (item.isSelected != isSelected) {
            item.isSelected = isSelected
            // 单个 item 的刷新使用 payloads 部分刷新
            notifyItemChanged(itemPosition, if (isSelected) selectedPayload else unselectedPayload)
        }
    }

    companion object {
        const val selectedPayload = 1
        const val unselectedPayload = 2
    }
}
