/*
 * Binds wallpaper entries to preview rows, resizing each preview to keep the entry's aspect ratio
 * at a fixed column width, then loading its WebP image.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemWallPagerManageBinding
import app.route.ext.getDimenFloat
import app.route.ext.loadWebp
import viewbinding.getBinding
import javax.inject.Inject

class WallPagerManageAdapter @Inject constructor() : BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_wall_pager_manage) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val binding: ItemWallPagerManageBinding = holder.getBinding(ItemWallPagerManageBinding::bind)
        // Scale the image height so that its width fits a 170dp column
        val i170dp = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        val radtioImg: Float = item.width / i170dp
        // Height divided by the ratio; e.g. a 500 by 900 item at a 250-pixel column gives ratio 2
        // and height 450.
        val hei: Float = item.height / radtioImg
        binding.previewImage.apply {
            val params = layoutParams
            params.height = hei.toInt()
            // Reassigning layoutParams makes the view apply the new height.
            layoutParams = params
            loadWebp(item.w_file)
        }
    }
}
