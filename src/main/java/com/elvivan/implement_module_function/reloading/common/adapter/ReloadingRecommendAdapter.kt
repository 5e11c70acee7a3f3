/*
 * Binds the recommend list, whose ReloadingRecommendMultitypeBean rows can be image cards (types
 * -4 and -5), special images (-3), diversion cards (-6) or ads (-2). convert switches on the
 * holder's view type and passes the matching nested bean to one binder. Each card binder returns
 * early on a null bean and scales the image height from the bean's width and height against
 * dp_170. Ad rows use AdBinder.bindRecommend with one GMFeedADManager kept for the adapter.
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
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.databinding.ItemReloadingBinding
import com.elvivan.module.common.databinding.ItemReloadingDiversionBinding
import com.elvivan.module.common.databinding.ItemReloadingSpecialBinding
import javax.inject.Inject
import phonelistener.AdBinder

/**
 *@description: 推荐页面列表
 */
class ReloadingRecommendAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<ReloadingRecommendMultitypeBean, BaseViewHolder>(null) {
    /**
     * Created on first access and shared by all ad rows of this adapter.
     */
    private val adManager: GMFeedADManager by lazy { GMFeedADManager() }

    /**
     * Item types -4 and -5 inflate the same layout and are bound alike in convert.
     */
    init {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        addItemType(-4, R.layout.item_reloading)
        addItemType(-5, R.layout.item_reloading)
        addItemType(-3, R.layout.item_reloading_special)
        addItemType(-6, R.layout.item_reloading_diversion)
        addItemType(-2, R.layout.item_ad)
    }

    override fun convert(helper: BaseViewHolder, item: ReloadingRecommendMultitypeBean) {
        // The when has no else branch, so a view type outside these five gets no binding.
        when (helper.itemViewType) {
            -4, -5 -> {
                bindReloadingItem(helper, item.reloadingBean)
            }
            -6 -> {
                bindDiversionItem(helper, item.reloadingDiversionBean)
            }
            -3 -> {
                bindSpecialItem(helper, item.reloadingSpecialBean)
            }
            -2 -> {
                bindAdItem(helper, item)
            }
        }
    }


    /**
     * Sets only the image size and its image_text picture; no title or label is touched.
     */
    private fun bindSpecialItem(helper: BaseViewHolder, item: ReloadingSpecialBean?) {
        if (item == null) {
            return
        }
        val binding = helper.viewBinding(ItemReloadingSpecialBinding::bind)
        // 按 dp_170 的列宽等比缩放图片高度
        val dp170 = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        // As in the other binders, an item.width of 510 with dp_170 at 170 px gives scale 3, so an
        // item.height of 600 becomes a 200 px image.
        val scale = item.width / dp170
        val height = item.height / scale
        binding.faceImage.apply {
            layoutParams = layoutParams.apply { this.height = height.toInt() }
        }
        binding.faceImage.loadWebp(item.image_text)
    }

    /**
     * Unlike bindReloadingItem, the caption comes from name checked with isEmpty rather than
     * isNullOrEmpty, and no free or VIP label is set.
     */
    private fun bindDiversionItem(helper: BaseViewHolder, item: ReloadingDiversionBean?) {
        if (item == null) {
            return
        }
        val binding = helper.viewBinding(ItemReloadingDiversionBinding::bind)
        // 按 dp_170 的列宽等比缩放图片高度
        val dp170 = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        val scale = item.width / dp170
        val height = item.height / scale
        binding.faceImage.apply {
            layoutParams = layoutParams.apply { this.height = height.toInt() }
        }
        binding.faceImage.loadWebp(item.image_text)
        binding.faceName.apply {
            visibility = if (item.name.isEmpty()) View.GONE
            else View.VISIBLE
            text = item.name
        }
    }

    /**
     * Same steps as the card binder in ReloadingAdapter: scaled image from w_file, title hidden
     * when null or empty, and label choice from is_free and the proxy setting.
     */
    private fun bindReloadingItem(helper: BaseViewHolder, item: ReloadingBean?) {
        if (item == null) {
            return
        }
        val binding = helper.viewBinding(ItemReloadingBinding::bind)
        // 按 dp_170 的列宽等比缩放图片高度
        val dp170 = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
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
        // The time-free label shows only when the item is free and the proxy setting is on; each
        // branch sets both labels so a recycled row is reset.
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
        item: ReloadingRecommendMultitypeBean
    ) {
        // Loads only for items that hold no nativeAd yet. An item that already has one shows it in
        // this row, which may have been recycled from another item.
        item.nativeAd?.let {
            // Returning ends the method, so bindRecommend runs only for items without a nativeAd.
            return AdBinder.show(it, holder)
        }
        AdBinder.bindRecommend(adManager, item, holder, this)

    }

}
