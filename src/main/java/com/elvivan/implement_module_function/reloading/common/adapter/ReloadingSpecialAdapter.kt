/*
 * Binds a single-layout list of ReloadingSpecialBean items, each showing one image loaded through
 * loadWebp from its container_banner_image_text.
 */
package com.elvivan.implement_module_function.reloading.common.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.route.ext.loadWebp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingSpecialBean
import javax.inject.Inject

/**
 *@description: 变脸滚动特殊视图适配器
 */
class ReloadingSpecialAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingSpecialBean, BaseViewHolder>(R.layout.item_banner_change_face_special) {

    /**
     * Looks the image view up by id on every bind and loads the banner image; nothing is resized
     * or hidden here.
     */
    override fun convert(holder: BaseViewHolder, item: ReloadingSpecialBean) {
        holder.getView<AppCompatImageView>(R.id.special_image).loadWebp(
            item.container_banner_image_text
        )
    }
}
