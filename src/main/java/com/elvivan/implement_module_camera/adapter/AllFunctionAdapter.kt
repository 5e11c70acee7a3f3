/*
 * Binds each AllFunctionBean to one item_all_function_layout row, showing its drawable resource
 * res as the icon and its title as the label.
 */
package com.elvivan.implement_module_camera.adapter

import app.viewbinding.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemAllFunctionLayoutBinding
import app.bean.AllFunctionBean

class AllFunctionAdapter : BaseQuickAdapter<AllFunctionBean, BaseViewHolder>(R.layout.item_all_function_layout) {

    override fun convert(holder: BaseViewHolder, item: AllFunctionBean) {
        // Wraps the holder's row view in the generated binding so its views are reached by id.
        val binding = holder.viewBinding(ItemAllFunctionLayoutBinding::bind)
        binding.imageView.setImageResource(item.res)
        binding.titleView.text = item.title
    }
}
