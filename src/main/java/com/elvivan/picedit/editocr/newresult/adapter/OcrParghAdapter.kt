/*
 * Shows each ParghBean as a row whose text is its content and whose selected state mirrors
 * isSelect. A full bind sets both the text and the state. A bind carrying the "sel" payload
 * updates only the selected state. refreshAllSelection and refreshSelectionAt raise that payload,
 * so a selection change skips rebinding the text.
 */
package com.elvivan.picedit.editocr.newresult.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.ParghBean
import com.elvivan.picedit.databinding.ItemOcrParghBinding

class OcrParghAdapter : BaseQuickAdapter<ParghBean, BaseViewHolder>(R.layout.item_ocr_pargh) {

    override fun convert(holder: BaseViewHolder, item: ParghBean) {
        holder.getBinding<ItemOcrParghBinding>().apply {
            txtItem.text = item.content // 获取最新数据
            txtItem.isSelected = item.isSelect // 根据数据更新选择状态
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ParghBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // 使用for循环逐个检查payloads
        for (payload in payloads) {
            // Each payload is treated as a String, and only "sel" is acted on; any other string is
            // ignored.
            when (payload as String) {
                "sel" -> {
                    // 精准更新选择状态
                    holder.getBinding<ItemOcrParghBinding>().apply {
                        txtItem.isSelected = item.isSelect // 获取最新数据
                    }
                }
            }
        }
    }

    // 精准更新方法
    fun refreshAllSelection() {
        // Passing the "sel" payload sends each row to the payload convert instead of a full rebind
        // through convert.
        notifyItemRangeChanged(0, itemCount, "sel")
    }

    fun refreshSelectionAt(position: Int) {
        // Rebinds only the row at position through the payload path, and position must lie within
        // the current item count.
        notifyItemChanged(position, "sel")
    }
}
