/*
 * Shows a filter strip in which one item is marked selected and a single item, picked by its
 * title, carries a VIP or free-use badge. A full bind draws the image, title, selection and badge.
 * A payload bind changes only the selection or the badge. selectItem moves the mark by flipping
 * isSelected on the old and new beans and posting DESELECT and SELECT payloads. selectedPosition
 * keeps the previous index for the next call.
 */
package com.elvivan.picedit.edit.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.FilterBean
import com.elvivan.picedit.databinding.FilterNewItemBinding
import app.settings.AppSettings
import viewbinding.viewBinding

class PicEditNewFilterAdapter : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.filter_new_item) {

    /**
     * Index last passed to selectItem. It starts at 0, so the first call clears item 0 whatever it
     * held.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val binding = holder.viewBinding(FilterNewItemBinding::bind)
        binding.image.setImageResource(item.resid)
        binding.text.text = item.title
        // The text's selected state and padView both follow the bean's isSelected, not
        // selectedPosition.
        binding.text.isSelected = item.isSelected
        binding.padView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // Only the item whose title equals this literal gets a badge. Every other item hides both
        // badges in the final else.
        if (item.title == "智能高清") {
            if (AppSettings.isVip) {
                binding.imgVipLogo.visibility = View.VISIBLE
                binding.imgFreeUse.visibility = View.GONE
            } else {
                // Non-VIP rules: getLineSpacing() of 1 hides both badges. A value of 0 with
                // getLoginMethod2() above 0 shows free-use. Any other combination shows the VIP
                // logo. For example, getLineSpacing() of 2 falls to the inner else and shows the
                // VIP logo.
                if (AppSettings.getLineSpacing() == 1) {
                    binding.imgVipLogo.visibility = View.GONE
                    binding.imgFreeUse.visibility = View.GONE
                } else {
                    // The VIP logo is hidden first and shown again in the inner else when free-use
                    // does not apply.
                    binding.imgVipLogo.visibility = View.GONE

                    if (AppSettings.getLineSpacing() == 0 && AppSettings.getLoginMethod2() > 0) {
                        binding.imgFreeUse.visibility = View.VISIBLE
                    } else {
                        binding.imgFreeUse.visibility = View.GONE
                        binding.imgVipLogo.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.imgVipLogo.visibility = View.GONE
            binding.imgFreeUse.visibility = View.GONE
        }
    }

    /**
     * Partial rebind: the image and title stay as they are, and each payload is applied in list
     * order.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: FilterBean, payloads: List<Any>
    ) {
        payloads.forEach {
            // Each payload must be an Int, or the cast throws. Int values other than the three
            // constants change nothing.
            when (it as Int) {
                PAYLOAD_SELECT -> {
                    val binding = holder.viewBinding(FilterNewItemBinding::bind)
                    // The bean is written as well, so a later full bind matches what is on screen.
                    item.isSelected = true
                    binding.text.isSelected = item.isSelected
                    binding.padView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                }
                PAYLOAD_DESELECT -> {
                    val binding = holder.viewBinding(FilterNewItemBinding::bind)
                    item.isSelected = false
                    binding.text.isSelected = item.isSelected
                    binding.padView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                }
                // Runs only the badge rules, the same ones as the full bind. Badges can then be
                // refreshed from current AppSettings values without touching the image, title or
                // selection.
                PAYLOAD_STATE -> {
                    val binding = holder.viewBinding(FilterNewItemBinding::bind)
                    if (item.title == "智能高清") {
                        if (AppSettings.isVip) {
                            binding.imgVipLogo.visibility = View.VISIBLE
                            binding.imgFreeUse.visibility = View.GONE
                        } else {
                            if (AppSettings.getLineSpacing() == 1) {
                                binding.imgVipLogo.visibility = View.GONE
                                binding.imgFreeUse.visibility = View.GONE
                            } else {
                                binding.imgVipLogo.visibility = View.GONE

                                if (AppSettings.getLineSpacing() == 0 && AppSettings.getLoginMethod2() > 0) {
                                    binding.imgFreeUse.visibility = View.VISIBLE
                                } else {
                                    binding.imgFreeUse.visibility = View.GONE
                                    binding.imgVipLogo.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        binding.imgVipLogo.visibility = View.GONE
                        binding.imgFreeUse.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * getItemOrNull returns null for an index outside the list, so those flag writes are skipped.
     * The beans are updated before the notifications, so payload and full binds read the same
     * state. Example: with selectedPosition 2, selectItem(5) clears item 2, sets item 5, and
     * leaves selectedPosition at 5.
     */
    fun selectItem(position: Int) {
        getItemOrNull(selectedPosition)?.isSelected = false
        getItemOrNull(position)?.isSelected = true
        notifyItemChanged(selectedPosition, PAYLOAD_DESELECT)
        notifyItemChanged(position, PAYLOAD_SELECT)

        // Stored last, so the next call knows which item to clear.
        selectedPosition = position
    }

    /**
     * Payload codes read by the payload convert, which compares them as Int.
     */
    companion object {
        const val PAYLOAD_SELECT = 1
        const val PAYLOAD_DESELECT = 2
        const val PAYLOAD_STATE = 3
    }
}
