/*
 * Binds each EditFunctionBean to one grid cell: its title and icon go into a single label, and a
 * pro marker appears only when isPro is set.
 */
package com.elvivan.picedit.edit.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.EditFunctionBean
import com.elvivan.picedit.databinding.ItemPiceditFunctionLayoutBinding
import viewbinding.viewBinding

class PicEditFunctionAdapter:
    BaseQuickAdapter<EditFunctionBean, BaseViewHolder>(R.layout.item_picedit_function_layout) {
    override fun convert(holder: BaseViewHolder, bean: EditFunctionBean) {
        val binding = holder.viewBinding(ItemPiceditFunctionLayoutBinding::bind)
        binding.item.text = bean.title
        // The arguments are left, top, right and bottom, so the icon from resId is drawn above the
        // title at its intrinsic size.
        binding.item.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(bean.resId), null, null)
        binding.proText.visibility = if (bean.isPro) View.VISIBLE else View.GONE
    }
}
