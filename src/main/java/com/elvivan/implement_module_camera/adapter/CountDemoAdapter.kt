/*
 * Shows each CountNumDemoBean as one item_count_demo_layout row whose only content is an image
 * that Glide loads from the bean's true_image value.
 */
package com.elvivan.implement_module_camera.adapter

import app.viewbinding.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemCountDemoLayoutBinding
import com.elvivan.module.common.bean.CountNumDemoBean
import com.bumptech.glide.Glide
class CountDemoAdapter : BaseQuickAdapter<CountNumDemoBean, BaseViewHolder>(R.layout.item_count_demo_layout) {

    /**
     * No text or other field of the bean is bound here; the row shows the image alone.
     */
    override fun convert(holder: BaseViewHolder, item: CountNumDemoBean) {
        val binding = holder.viewBinding(ItemCountDemoLayoutBinding::bind)
        // Load the demo image into the item's image view
        Glide.with(context).load(item.true_image).into(binding.imageView)
    }
}
