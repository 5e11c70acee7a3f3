/*
 * Feeds an image carousel that appears endless: the reported count is huge and positions wrap onto
 * the real data by modulo, so getItem and getItemViewType must map positions the same way.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.CarouselTextImageBean
import app.route.ext.loadWebp

class VIPRotationImageAdapter(carouselTextImageBeanList: MutableList<CarouselTextImageBean>)
    : BaseQuickAdapter<CarouselTextImageBean, BaseViewHolder>(R.layout.item_vip_rotation_image, carouselTextImageBeanList) {

    override fun convert(holder: BaseViewHolder, item: CarouselTextImageBean) {
        holder.getView<AppCompatImageView>(R.id.rotation_image).apply { loadWebp(item.image) }
    }

    override fun getItemViewType(position: Int): Int {
        val totalCount = headerLayoutCount + data.size
        // Wraps over headers plus data so view types repeat along with the data.
        return if (totalCount <= 0) super.getItemViewType(position) else super.getItemViewType(position % totalCount)
    }

    override fun getItem(position: Int): CarouselTextImageBean {
        // E.g. with three images, position 7 maps to index 1.
        val truePosition = position % data.size
        return data[truePosition]
    }

    // Reports an endless count so the carousel keeps looping over the data, or none while it is empty
    override fun getItemCount(): Int {
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }
}
