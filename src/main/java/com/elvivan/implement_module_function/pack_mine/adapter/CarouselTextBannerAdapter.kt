/*
 * Banner adapter with one CarouselTextBean per page. Each page inflates item_carousel_text_banner
 * and shows the bean's content in tip_content.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.CarouselTextBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CarouselTextBannerAdapter : BaseBannerAdapter<CarouselTextBean>() {

    /**
     * Only content is bound; position and pageSize are not used.
     */
    override fun onBind(holder: BaseViewHolder<CarouselTextBean>, data: CarouselTextBean, position: Int, pageSize: Int) {
        val textView = holder.findViewById<AppCompatTextView>(R.id.tip_content)
        textView.text = data.content
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_carousel_text_banner
    }
}
