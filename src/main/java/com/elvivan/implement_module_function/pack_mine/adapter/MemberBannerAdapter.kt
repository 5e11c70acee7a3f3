/*
 * Banner adapter for BannerBean pages. Each page inflates item_member_banner and loads the bean's
 * image as WebP into banner_image.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.route.ext.loadWebp

class MemberBannerAdapter : BaseBannerAdapter<BannerBean>() {

    override fun onBind(holder: BaseViewHolder<BannerBean>, data: BannerBean, position: Int, pageSize: Int) {
        // Position and pageSize are not used, so pages differ only in their image.
        holder.findViewById<AppCompatImageView>(R.id.banner_image).loadWebp(data.image)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_member_banner
    }
}
