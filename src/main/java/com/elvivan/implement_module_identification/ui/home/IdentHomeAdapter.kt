/*
 * Binds each list bean to a row, showing its image, its name, and two size labels.
 */
package com.elvivan.implement_module_identification.ui.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.IdentBean
import com.elvivan.implement_module_identification.databinding.ItemIdentHomeBinding
import com.dylanc.viewbinding.getBinding
import imageloader.ImageLoader

class IdentHomeAdapter :
    BaseQuickAdapter<IdentBean, BaseViewHolder>(R.layout.item_ident_home) {

    override fun convert(holder: BaseViewHolder, item: IdentBean) {
        val binding = holder.getBinding<ItemIdentHomeBinding>()
        // 加载证件照片
        ImageLoader.with(binding.logoImage).load(item.image).into(binding.logoImage)

        // 设置文本
        binding.titleText.text = item.name
        // Commas become "x" for the print size and "*" for the pixel size. For example, "35,45"
        // becomes "35x45mm" and "390,567" becomes "390*567px".
        binding.sizeText.text = "${item.print_xy.replace(",", "x")}mm"
        binding.picSizeText.text = "${item.pic_xy.replace(",", "*")}px"
    }
}
