/*
 * Binds VIP-center user comments to rows, loading the comment image and filling the nickname and
 * content texts; created by injection with no initial data.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VipCenterUserCommentBean
import com.elvivan.module.common.databinding.ItemNewsEvaluateBinding
import app.route.ext.loadWebp
import viewbinding.getBinding
import javax.inject.Inject

/**
 * @Deception : VIP中心用户评论列表适配
 */
class VipCenterUserCommentAdapter @Inject constructor() :
    BaseQuickAdapter<VipCenterUserCommentBean, BaseViewHolder>(R.layout.item_news_evaluate) {

    override fun convert(holder: BaseViewHolder, item: VipCenterUserCommentBean) {
        val binding: ItemNewsEvaluateBinding = holder.getBinding(ItemNewsEvaluateBinding::bind)
        // Unlike the other adapters here, the two-argument loadWebp form is called with the view
        // passed explicitly.
        binding.ivEvaluateImg.apply { loadWebp(this, item.image_text)  }
        binding.nicknameText.text = item.nickname
        binding.contentText.text = item.content
    }
}
