/*
 * Binds HomeItem rows in one of two layouts chosen by view type and loads each item's image as
 * WebP into it.
 */
package com.elvivan.scan.home.adapter

import app.route.ext.loadWebp
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.scan.R
import com.elvivan.scan.databinding.ItemHomeBigImageBinding
import com.elvivan.scan.databinding.ItemHomeBigImagesecondBinding
import model.HomeItem
import javax.inject.Inject

class HomeBigImageAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder>() {

    /**
     * Type 0 and type 1 map to separate layouts; the multi-item adapter takes each row's view type
     * from its item type.
     */
    init {
        addItemType(0, R.layout.item_home_big_image)
        addItemType(1, R.layout.item_home_big_imagesecond)
    }

    override fun convert(holder: BaseViewHolder, item: HomeItem) {
        // Any view type other than 0 falls to the second layout's binding.
        if (holder.itemViewType == 0) {
            ItemHomeBigImageBinding.bind(holder.itemView).image.loadWebp(item.image)
        }else{
            ItemHomeBigImagesecondBinding.bind(holder.itemView).image.loadWebp(item.image)
        }
    }
}
