package com.elvivan.implement_module_identification.ui.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.BgColor
import com.elvivan.implement_module_identification.databinding.ItemDientColorBinding
import app.buildconfig.IllIIl1II1
import ll1lIl11llIllii.IllIIl1II1_2

/**
 * One row per BgColor from the detail bean's bg_color list, inflated from item_dient_color.
 */
class IdentColorAdapter :
    BaseQuickAdapter<BgColor, BaseViewHolder>(R.layout.item_dient_color) {
    override fun convert(holder: BaseViewHolder, item: BgColor) {
        val mBinding = holder.itemView.IllIIl1II1(ItemDientColorBinding::class.java)
        // Only bg_image_r is read from each BgColor.
        IllIIl1II1_2.IIIIIi11I1ii11il(mBinding.ivColor)
            .il1I111iIll(item.bg_image_r)
            .Ii11ii1liili(mBinding.ivColor)
    }
}
