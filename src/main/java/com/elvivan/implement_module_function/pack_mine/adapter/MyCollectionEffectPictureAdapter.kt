/*
 * Binds ReloadingBean items in a collection grid. Each item gets an image sized to keep its aspect
 * ratio, a title that shows only when present, and exactly one of two labels. The label depends on
 * the item's is_free flag and on an AppSettings value read at bind time.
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
import javax.inject.Inject
import app.settings.AppSettings
import viewbinding.getBinding

class MyCollectionEffectPictureAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_reloading) {
    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val mBinding = holder.getBinding(ItemReloadingBinding::bind)

        // Scale the image height so its width fits the item width
        val widthSource = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        // For example, if widthSource resolves to 340px, a 680x1200 item gives ratio 2 and an
        // image height of 600px.
        val ratio = item.width / widthSource
        val wrapImageHeight = item.height / ratio
        val params = mBinding.faceImage.layoutParams
        params.height = wrapImageHeight.toInt()
        mBinding.faceImage.layoutParams = params
        mBinding.faceImage.loadWebp(item.w_file)

        // The text is set even when the view is hidden, so a recycled holder never keeps an
        // earlier item's title.
        if (item.title.isNullOrEmpty()) {
            mBinding.faceName.visibility = View.GONE
        } else {
            mBinding.faceName.visibility = View.VISIBLE
        }
        mBinding.faceName.text = item.title
        // The free label shows only when the item is free and the proxy setting is on; otherwise
        // the VIP label shows. INVISIBLE keeps the hidden label's space in the layout.
        if (item.is_free && AppSettings.isProxyEnabled()) {
            mBinding.timeFreeLabel.visibility = View.VISIBLE
            mBinding.vipLabel.visibility = View.INVISIBLE
        } else {
            mBinding.timeFreeLabel.visibility = View.INVISIBLE
            mBinding.vipLabel.visibility = View.VISIBLE
        }
    }
}
