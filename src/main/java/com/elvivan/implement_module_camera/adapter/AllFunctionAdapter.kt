package com.elvivan.implement_module_camera.adapter

import app.viewbinding.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemAllFunctionLayoutBinding
import model.AllFunctionItem

/**
 * Each row shows an icon resource and a title; the layout passed here must stay paired with
 * ItemAllFunctionLayoutBinding used in convert.
 */
class AllFunctionAdapter : BaseQuickAdapter<AllFunctionItem, BaseViewHolder>(R.layout.item_all_function_layout) {

    override fun convert(holder: BaseViewHolder, item: AllFunctionItem) {
        val binding = holder.viewBinding(ItemAllFunctionLayoutBinding::bind)
        binding.ivIcon.setImageResource(item.imageRes)
        binding.tvTitle.text = item.title
    }
}
