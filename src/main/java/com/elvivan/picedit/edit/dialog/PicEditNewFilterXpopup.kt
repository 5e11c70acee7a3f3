/*
 * Shows a bottom popup with a horizontal list of image filters, built from two parallel resource
 * lists in which each index pairs a name with an icon and also becomes the filter id. Callers pass
 * the wanted filter and checkbox visibility through setSelection, which only stores them until the
 * view exists; onCreate binds the layout, fills the adapter and then applies that stored state.
 * Taps, checkbox changes and the completion text are forwarded to the Listener, and the completion
 * text also dismisses the popup.
 */
package com.elvivan.picedit.edit.dialog

import app.route.ext.getStringFromView
import android.content.Context
import com.elvivan.picedit.bean.FilterBean
import com.elvivan.picedit.databinding.XpopupPiceditMutipleFilterBinding
import com.elvivan.picedit.edit.adapter.PicEditNewFilterAdapter
import com.lxj.xpopup.core.BottomPopupView
import androidx.recyclerview.widget.LinearLayoutManager

class PicEditNewFilterXpopup(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * Parallel to filterIconResIds: onCreate indexes the icon list with this list's indices,
         * so both must keep the same order and the icon list must be at least as long.
         */
        val filterNameResIds = arrayListOf<Int>(
            com.elvivan.module.common.R.string.origin_image,
            com.elvivan.module.common.R.string.add_power_and_ruihua,
            com.elvivan.module.common.R.string.add_power,
            com.elvivan.module.common.R.string.add_power_light,
            com.elvivan.module.common.R.string.gray_mode,
            com.elvivan.module.common.R.string.blackwhite_mode,
            com.elvivan.module.common.R.string.shengmo
        )

        val filterIconResIds = arrayListOf(
            com.elvivan.picedit.R.mipmap.filter_ic_origin,
            com.elvivan.picedit.R.mipmap.filter_ic_zqandruihua,
            com.elvivan.picedit.R.mipmap.filter_ic_zengqiang,
            com.elvivan.picedit.R.mipmap.filter_ic_light,
            com.elvivan.picedit.R.mipmap.filter_ic_gray,
            com.elvivan.picedit.R.mipmap.filter_ic_blackwhite,
            com.elvivan.picedit.R.mipmap.filter_ic_shengmo,
        )
    }

    var binding: XpopupPiceditMutipleFilterBinding? = null

    var listener: Listener? = null
    /**
     * Filter id to highlight; the default -1 matches no bean, since ids run from 0 upward.
     */
    private var selectedId = -1
    private var showCheckBox = false
    override fun getImplLayoutId() = com.elvivan.picedit.R.layout.xpopup_picedit_mutiple_filter
    override fun getMaxHeight() = 0
    override fun getMaxWidth() = 0

    private val filterAdapter: PicEditNewFilterAdapter by lazy { PicEditNewFilterAdapter() }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupPiceditMutipleFilterBinding.bind(popupImplView)
        if (binding == null) return
        val filterBeans = arrayListOf<FilterBean>()
        for (i in filterNameResIds.indices) {
            val icon = filterIconResIds[i]
            val name = getStringFromView(filterNameResIds[i])
            // The loop index is the id, so the fifth entry (index 4) reports id 4 to
            // onFilterSelected.
            filterBeans.add(FilterBean(icon, name, i))
        }
        binding?.run {
            filterAdapter.setNewData(filterBeans)
            filterAdapter.setOnItemClickListener { _, _, position ->
                filterAdapter.selectItem(position)
                filterAdapter.getItem(position)?.run {
                    listener?.onFilterSelected(id)
                }
            }
            recyclerView.adapter = filterAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            checkbox.setOnCheckedChangeListener { compoundButton, b ->
                listener?.onCheckedChanged(b)
            }
            checkbox.visibility = if (showCheckBox) VISIBLE else GONE
            completeText.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
        }

        refreshSelection()
    }

    /**
     * Does nothing while binding is null, so calls made before onCreate only take effect when
     * onCreate calls this again; every bean other than the one with selectedId is cleared, then
     * the whole list is redrawn.
     */
    fun refreshSelection() {
        binding?.run {
            checkbox.visibility = if (showCheckBox) VISIBLE else GONE
            val list = filterAdapter.data
            list.forEachIndexed { index, bean ->
                if (bean.id == selectedId) {
                    filterAdapter.selectItem(index)
                    bean.isSelected = true
                } else {
                    bean.isSelected = false
                }
            }
            filterAdapter.notifyDataSetChanged()
        }
    }


    fun setSelection(id: Int, showCheckBox: Boolean) {
        this.selectedId = id
        this.showCheckBox = showCheckBox
        refreshSelection()
    }

    interface Listener {
        fun onFilterSelected(filterId: Int)
        fun onCheckedChanged(checked: Boolean)
        fun onCancel()
    }


}
