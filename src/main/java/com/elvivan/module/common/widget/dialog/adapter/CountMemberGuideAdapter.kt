/*
 * Binds each common item bean into a guide row: its content is passed to the image loader as the
 * source for the icon view, and its name becomes the title text, with no selection or payload
 * handling.
 */
package com.elvivan.module.common.widget.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.common.databinding.ItemCommonCountMemberGuideBinding
import imageloader.ImageLoader
import viewbinding.viewBinding

class CountMemberGuideAdapter :
    BaseQuickAdapter<CommonItemBean, BaseViewHolder>(R.layout.item_common_count_member_guide) {

        override fun convert(holder: BaseViewHolder, item: CommonItemBean) {
            holder.viewBinding(ItemCommonCountMemberGuideBinding::bind).apply {
                ImageLoader.with(context).load(item.content).into(errorIcon)
                title.text = item.name
            }
        }
}
