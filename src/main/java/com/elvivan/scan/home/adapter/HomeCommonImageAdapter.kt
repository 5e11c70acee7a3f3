/*
 * Binds HomeItem rows into one shared layout, loading the item's image as WebP and showing its
 * title; the no-argument constructor lets it be injected.
 */
package com.elvivan.scan.home.adapter

import app.route.ext.loadWebp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ItemHomeCommonImageBinding
import model.HomeItem
import javax.inject.Inject

class HomeCommonImageAdapter @Inject constructor() :
    BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_home_common_image) {
    override fun convert(holder: BaseViewHolder, item: HomeItem) {
        // The binding is rebuilt from the recycled item view on each convert call.
        val binding = ItemHomeCommonImageBinding.bind(holder.itemView)
        binding.image.loadWebp(item.image)
        binding.title.text = item.title
    }
}
