/*
 * Shows each background-colour entry of a list as one row by loading the entry's bg_image_r image
 * into that row's image view with Glide.
 */
package com.elvivan.implement_module_identification.ui.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.BgColor
import com.elvivan.implement_module_identification.databinding.ItemDientColorBinding
import com.dylanc.viewbinding.getBinding
import com.bumptech.glide.Glide
class IdentColorAdapter :
    BaseQuickAdapter<BgColor, BaseViewHolder>(R.layout.item_dient_color) {
    override fun convert(holder: BaseViewHolder, item: BgColor) {
        // The row's binding comes from the holder, so item_dient_color must be the layout that
        // ItemDientColorBinding was generated from.
        val mBinding = holder.getBinding<ItemDientColorBinding>()
        Glide.with(mBinding.image)
            .load(item.bg_image_r)
            .into(mBinding.image)
    }
}
