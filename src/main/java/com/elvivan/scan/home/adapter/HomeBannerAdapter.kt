/*
 * Supplies pages to a banner view: every page inflates the same item layout whatever its view
 * type, and bindData loads each BannerBean's image as WebP into that page's banner_image view.
 */
package com.elvivan.scan.home.adapter

import app.route.ext.loadWebp
import androidx.appcompat.widget.AppCompatImageView
import com.elvivan.module.common.bean.BannerBean
import com.elvivan.scan.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter : BaseBannerAdapter<BannerBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner

    override fun bindData(
        viewHolder: BaseViewHolder<BannerBean>,
        data: BannerBean,
        position: Int,
        pageSize: Int,
    ) {
        val image = viewHolder.findViewById<AppCompatImageView>(R.id.banner_image)

        image.loadWebp(data.image)
    }
}
