/*
 * Lists LicenseBean entries with an icon, a title and a check mark, and keeps one row checked.
 * Assigning selectedPosition notifies the old row with PAYLOAD_UNCHECK and the new row with
 * PAYLOAD_CHECK before storing the new value. The payload overload then sets the bean's isSelected
 * flag and the mark's visibility together, so a later full bind shows the same state.
 */
package com.elvivan.implement_module_camera.adapter

import app.viewbinding.viewBinding
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ItemLicenseLayoutBinding
import app.bean.LicenseBean

class LicenseAdapter : BaseQuickAdapter<LicenseBean, BaseViewHolder>(R.layout.item_license_layout) {

    companion object {
        const val PAYLOAD_CHECK = 1
        const val PAYLOAD_UNCHECK = 2
    }

    var selectedPosition = 0
        set(value) {
            // Here field still holds the old position, so this must run before field = value.
            // Assigning the current position sends uncheck and then check to the same row, which
            // leaves it checked.
            notifyItemChanged(field, PAYLOAD_UNCHECK)
            notifyItemChanged(value, PAYLOAD_CHECK)
            field = value
        }

    override fun convert(holder: BaseViewHolder, item: LicenseBean) {
        val binding = holder.viewBinding(ItemLicenseLayoutBinding::bind)
        binding.ivIcon.setImageResource(item.res)
        binding.tvName.text = item.title
        // A full rebind reads item.isSelected, not selectedPosition, so the flag must stay in step
        // with the selection.
        binding.viewChecked.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    override fun convert(holder: BaseViewHolder, item: LicenseBean, payloads: List<Any>) {
        payloads.forEach {
            // Each payload must be an Int. When several payloads arrive in one list, they are
            // applied in order, so the last one decides the mark.
            when (it as Int) {
                PAYLOAD_CHECK -> {
                    val binding = holder.viewBinding(ItemLicenseLayoutBinding::bind)
                    item.isSelected = true
                    binding.viewChecked.visibility = View.VISIBLE
                }

                PAYLOAD_UNCHECK -> {
                    val binding = holder.viewBinding(ItemLicenseLayoutBinding::bind)
                    item.isSelected = false
                    binding.viewChecked.visibility = View.GONE
                }
            }
        }
    }
}
