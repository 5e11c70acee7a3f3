/*
 * Gives each banner page one layout and loads the sample's image into that page's banner_image
 * view with loadWebp.
 */
package com.elvivan.scan.toolbox.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.scan.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.route.ext.loadWebp

class CountImageBannerAdapter : BaseBannerAdapter<CountNumSampleBean>() {
    public override fun bindData(
        holder: BaseViewHolder<CountNumSampleBean>,
        data: CountNumSampleBean,
        position: Int,
        pageSize: Int
    ) {
        val view = holder.findViewById<AppCompatImageView>(R.id.banner_image)
        view.loadWebp(data.image)
    }

    /**
     * Every view type gets the same page layout, so viewType is not used.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_count_demo_image
    }
}
