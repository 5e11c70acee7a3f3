/*
 * Shows OCR results as two row types: type 0 holds a nested horizontal list of word cells, and
 * type 1 is one selectable word. A full bind fills text and selection from the bean, while a bind
 * with a payload only repaints selection. Selection is stored in each bean's isSelected, so
 * rebinding a row restores it.
 */
package com.elvivan.ocr.pack_ocr.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewbinding.viewBinding as binding
import com.elvivan.ocr.R
import com.elvivan.ocr.bean.OCRSelectModeWordBean
import com.elvivan.ocr.databinding.ItemListviewLayoutBinding
import com.elvivan.ocr.databinding.ItemSelectedTextLayout2Binding

class OcrSelectModeAdapter : BaseMultiItemQuickAdapter<OCRSelectModeWordBean, BaseViewHolder>() {

    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // Maps each type code, which the beans report as their item type, to the layout inflated
        // for it.
        addItemType(listViewType, R.layout.item_listview_layout)
        addItemType(selectedTextViewType, R.layout.item_selected_text_layout2)
    }

    /**
     * Any payload value triggers this repaint, but type 0 rows ignore payload binds, so their
     * nested words are not redrawn from here.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: OCRSelectModeWordBean,
        payloads: List<Any>
    ) {
        // 通过 notifyItemChanged() 触发
        when (holder.itemViewType) {
            selectedTextViewType -> {
                holder.binding(ItemSelectedTextLayout2Binding::bind)
                    .contentLayout.isSelected = item.isSelected
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: OCRSelectModeWordBean) {
        when (holder.itemViewType) {
            listViewType -> bindListView(holder, item)
            selectedTextViewType -> bindSelectedText(holder, item)
        }
    }

    /**
     * Notifies only on a real change, so setting the current value again causes no redraw, and
     * payload 1 sends it to the partial bind.
     */
    fun setItemSelected(itemPosition: Int, isSelected: Boolean) {
        val item = getItem(itemPosition)
        if (item.isSelected != isSelected) {
            item.isSelected = isSelected
            notifyItemChanged(itemPosition, 1)
        }
    }

    /**
     * Unlike setItemSelected, this always flips and notifies, so calling it twice restores the
     * first state.
     */
    fun toggleSelected(itemPosition: Int) {
        val item = getItem(itemPosition)
        item.isSelected = !item.isSelected
        notifyItemChanged(itemPosition, 1)
    }

    /** 绑定lineWords，它是一个recyclerview */
    fun bindListView(holder: BaseViewHolder, item: OCRSelectModeWordBean) {
        holder.binding(ItemListviewLayoutBinding::bind)
            .listView.apply {
                // 横向排列且禁止横向滚动
                layoutManager = object : LinearLayoutManager(
                    this@OcrSelectModeAdapter.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                ) {
                    override fun canScrollHorizontally(): Boolean = false
                }
                // A new word adapter is built on every bind and fed the same preLineWords beans,
                // so a recycled row keeps the selection stored in them.
                adapter = OcrSelectModeSingleWordAdapter().apply {
                    setList(item.preLineWords)
                    // position indexes preLineWords, not this outer adapter.
                    setOnItemClickListener { _, _, position ->
                        // 非 adapter 中的 item 需要在这里点击事件中手动更新进行选择和取消
                        refreshItemSelection(position)
                    }
                }
            }
    }

    fun bindSelectedText(holder: BaseViewHolder, item: OCRSelectModeWordBean) {
        holder.binding(ItemSelectedTextLayout2Binding::bind).apply {
            contentLayout.isSelected = item.isSelected
            text.text = item.word
        }
    }

    companion object {
        const val listViewType = 0
        const val selectedTextViewType = 1
    }
}
