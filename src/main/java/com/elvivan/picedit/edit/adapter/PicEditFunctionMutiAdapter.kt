/*
 * Fills one item_picedit_function_muti_layout cell per EditFunctionBean: the title and its icon
 * share one label, and proLogo shows only for pro entries.
 */
package com.elvivan.picedit.edit.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.EditFunctionBean
import com.elvivan.picedit.databinding.ItemPiceditFunctionMutiLayoutBinding
import viewbinding.viewBinding

class PicEditFunctionMutiAdapter :
    BaseQuickAdapter<EditFunctionBean, BaseViewHolder>(R.layout.item_picedit_function_muti_layout) {
    override fun convert(holder: BaseViewHolder, bean: EditFunctionBean) {
        val binding = holder.viewBinding(ItemPiceditFunctionMutiLayoutBinding::bind)
        binding.text.text = bean.title
        // The drawable goes in the top slot, so it stacks above the title. It keeps its intrinsic
        // bounds, so no size is set here.
        binding.text.setCompoundDrawablesWithIntrinsicBounds(
            null,
            context.getDrawable(bean.resId),
            null,
            null
        )
        // GONE instead of INVISIBLE, so cells for non-pro entries leave no blank space where the
        // logo would be.
        binding.proLogo.visibility = if (bean.isPro) View.VISIBLE else View.GONE
    }
}
