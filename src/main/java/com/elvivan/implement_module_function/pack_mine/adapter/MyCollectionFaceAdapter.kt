/*
 * Binds face entries to list rows, sizing each image from the entry's width and height before
 * loading it, hiding an empty title, and choosing between a free label and a VIP label.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemReloadingBinding
import app.route.ext.getDimenFloat
import app.route.ext.loadWebp
import app.settings.AppSettings
import viewbinding.getBinding
import javax.inject.Inject

class MyCollectionFaceAdapter @Inject constructor() : BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_reloading) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val binding: ItemReloadingBinding = holder.getBinding(ItemReloadingBinding::bind)
        // Scale the image height so that its width fits a 170dp column
        val i170dp = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        // E.g. width 680 with the dimension at 340 pixels gives ratio 2, so height 1000 becomes
        // 500.
        val radtioImg: Float = item.width / i170dp
        val hei: Float = item.height / radtioImg
        binding.faceImage.apply {
            val params = layoutParams
            params.height = hei.toInt()
            layoutParams = params
            loadWebp(item.w_file)
        }
        binding.faceName.apply {
            visibility = if(item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = item.title
        }
        // The free label shows only when the entry is free and the proxy setting is on; each
        // branch sets both labels so recycled rows never keep a stale state.
        if(item.is_free && AppSettings.isProxyEnabled()){
            binding.timeFreeLabel.visibility = View.VISIBLE
            binding.vipLabel.visibility = View.INVISIBLE
        }else{
            binding.timeFreeLabel.visibility = View.INVISIBLE
            binding.vipLabel.visibility = View.VISIBLE
        }
    }
}
