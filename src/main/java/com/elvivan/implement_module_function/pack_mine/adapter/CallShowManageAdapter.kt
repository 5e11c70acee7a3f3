/*
 * Binds each ReloadingBean in the call-show list to its item view. The image height is scaled so
 * the item's aspect ratio holds at the dp_170 width, and then w_file is loaded as WebP.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.databinding.ItemCallShowManageBinding
import app.route.ext.getDimenFloat
import app.route.ext.loadWebp
import javax.inject.Inject
import viewbinding.getBinding

class CallShowManageAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_call_show_manage) {
    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        val mBinding = holder.getBinding(ItemCallShowManageBinding::bind)
        var widthSource = context.getDimenFloat(me.charity.core.R.dimen.dp_170)
        var wrapImageHeight: Float
        // For example, if widthSource resolves to 340px, an item 680 wide gives multiply 2, and a
        // height of 1000 becomes 500px.
        var multiply = item.width / widthSource
        wrapImageHeight = item.height / multiply
        val params = mBinding.image.layoutParams
        params.height = wrapImageHeight.toInt()
        // Setting the height for every item also overwrites whatever height a recycled holder kept
        // from its previous item.
        mBinding.image.layoutParams = params
        mBinding.image.loadWebp(item.w_file)
    }
}
