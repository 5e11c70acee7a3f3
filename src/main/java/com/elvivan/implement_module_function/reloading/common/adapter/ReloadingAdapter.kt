/*
 * Binds a list of ReloadingMultitypeBean rows where item type -2 is an ad and types -4 and -5 are
 * image cards. convert reads the holder's view type and passes the row to bindAdItem, or passes
 * the bean's reloadingBean to bindReloadingItem. Card rows size their image from the bean's own
 * width and height. Ad rows go through AdBinder with one GMFeedADManager kept for the adapter.
 */
package com.elvivan.implement_module_function.reloading.common.adapter

import android.view.View
import app.viewbinding.viewBinding
import app.route.ext.getDimenFloat
import app.route.ext.loadWebp
import app.settings.AppSettings
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.ItemReloadingBinding
import javax.inject.Inject
import phonelistener.AdBinder

/**
 *@description: 默认页面列表
 */
class ReloadingAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<ReloadingMultitypeBean, BaseViewHolder>(null) {
    /**
     * Built on first use, then reused for every ad row this adapter binds.
     */
    private val adManager: GMFeedADManager by lazy { GMFeedADManager() }

    /**
     * Each addItemType pairs an item type with the layout inflated for it; -4 and -5 share one
     * card layout and are bound the same way.
     */
    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        addItemType(-4, R.layout.item_reloading)
        addItemType(-5, R.layout.item_reloading)
        addItemType(-2, R.layout.item_ad)
    }


    /**
     * Returns without touching the views when the bean is null, so a recycled row keeps whatever
     * it showed before.
     */
    private fun bindReloadingItem(helper: BaseViewHolder, item: ReloadingBean?) {
        if (item == null) {
            return
        }
        val binding = helper.viewBinding(ItemReloadingBinding::bind)
        // 按 dp_170 的列宽等比缩放图片高度
        val dp170 = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        // Height is scaled by the same factor as width: with item.width 340, dp_170 at 170 px and
        // item.height 500, scale is 2 and the image gets 250 px.
        val scale = item.width / dp170
        val height = item.height / scale
        binding.faceImage.apply {
            layoutParams = layoutParams.apply { this.height = height.toInt() }
        }
        binding.faceImage.loadWebp(item.w_file)
        binding.faceName.apply {
            visibility = if (item.title.isNullOrEmpty()) View.GONE
            else View.VISIBLE
            text = item.title
        }
        // Both labels are set in each branch because the row may be recycled; INVISIBLE keeps the
        // hidden label's space in the layout.
        if (item.is_free && AppSettings.isProxyEnabled()) {
            binding.timeFreeLabel.visibility = View.VISIBLE
            binding.vipLabel.visibility = View.INVISIBLE
        } else {
            binding.timeFreeLabel.visibility = View.INVISIBLE
            binding.vipLabel.visibility = View.VISIBLE
        }
    }

    /**
     * 广告
     */
    private fun bindAdItem(
        holder: BaseViewHolder,
        item: ReloadingMultitypeBean
    ) {
        // Loads only for items that hold no nativeAd yet. An item that already has one shows it in
        // this row, which may have been recycled from another item.
        item.nativeAd?.let {
            // Returning here skips the load below.
            return AdBinder.show(it, holder)
        }
        AdBinder.bind(adManager, item, holder, this)

    }

    override fun convert(holder: BaseViewHolder, item: ReloadingMultitypeBean) {
        // Every view type other than -2, including any unregistered one, is treated as a card row.
        if (holder.itemViewType == -2) {
            bindAdItem(holder, item)
        } else {
            bindReloadingItem(holder, item.reloadingBean)
        }
    }
}
