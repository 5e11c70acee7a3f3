/*
 * A bottom popup lists eight image filters in a horizontal row, and each filter is built from the
 * same index of the two companion resource lists, with that index as its id. A tap on a filter may
 * first show a coupon pop, then passes a busy check, a same-item check and a debounce before it is
 * selected and reported to listener. Callers set state through updateSelection and selectGaoqing.
 * selectedId and checkboxVisible are stored so that state set before onCreate still takes effect
 * when onCreate ends by calling refreshFilterSelection. Checkbox changes and confirm go to
 * listener, and both buttons dismiss the popup.
 */
package com.elvivan.picedit.edit.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvivan.module.common.R
import com.elvivan.picedit.bean.FilterBean
import com.elvivan.picedit.databinding.XpopupPiceditMutipleFilterBinding
import com.elvivan.picedit.edit.adapter.PicEditNewFilterAdapter
import com.lxj.xpopup.core.BottomPopupView
import android.content.Context
import app.route.ext.getStringFromView
import app.settings.AppSettings
import app.settings.CouponGuideHelper
import app.settings.RetainPopHelper
import app.settings.ToastHelper
import util.fromDeviceRotation
import util.toDeviceRotation

class PicEditGaoQingFilterXpopup(context: Context, var mType: Int) :
    BottomPopupView(
        context
    ) {
    var binding: XpopupPiceditMutipleFilterBinding? = null
    private val filterAdapter: PicEditNewFilterAdapter by lazy { PicEditNewFilterAdapter() }
    var gaoqingPath: String? = null
    /**
     * Holds the time of the last accepted tap, in milliseconds, and is updated only when a tap
     * passes every check.
     */
    var lastClickTime = 0L
    /**
     * Holds the value in the caller's mapped form, and it is converted with fromDeviceRotation
     * wherever it is compared with list indices; it stays -1 until updateSelection runs.
     */
    private var selectedId: Int = -1
    private var checkboxVisible: Boolean = false
    /**
     * While this is false, taps only show a toast, though the coupon pop may still appear before
     * that check.
     */
    var canClick: Boolean = true
    var listener: OnFilterListener? = null

    interface OnFilterListener {
        fun onFilterSelected(position: Int)
        fun onCheckChanged(checked: Boolean)
        fun onConfirm()

    }

    override fun getImplLayoutId(): Int {
        return com.elvivan.picedit.R.layout.xpopup_picedit_mutiple_filter
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val b = XpopupPiceditMutipleFilterBinding.bind(popupImplView)
        binding = b
        b?.run {
            val list = mutableListOf<FilterBean>()
            // iconResIds is read at the same index, so both companion lists must keep the same
            // length, or this loop throws.
            titleResIds.forEachIndexed { index, i ->
                list.add(
                    FilterBean(
                        iconResIds[index],
                        getStringFromView(
                            this@PicEditGaoQingFilterXpopup,
                            i
                        ),
                        index
                    )
                )
            }
            refreshRecyclerView.run {
                val a = filterAdapter.apply {
                    setList(list)
                    setOnItemClickListener { adapter, view, position ->
                        // Eligible users tapping the HD filter are shown the coupon pop first
                        if (CouponGuideHelper.couponGuide != null && AppSettings.getLineSpacing() == 0 && !AppSettings.isVip) {
                            val showCouponPop =
                                CouponGuideHelper.couponGuide?.pop_info?.pop_switch == 1
                            // The pop is shown only for position 1 and only when getLoginMethod2
                            // is at most 0, on top of the outer checks.
                            if (showCouponPop && position == 1 && AppSettings.getLoginMethod2() <= 0) {
                                RetainPopHelper.showCouponPopForOrder(
                                    activity,
                                    mType
                                )
                                // When gaoqingPath is not empty, the tap continues after the pop
                                // and the filter is selected as usual.
                                if (gaoqingPath.isNullOrEmpty())
                                    return@setOnItemClickListener
                            }
                        }
                        if (canClick.not()) {
                            ToastHelper.showToast("高清图生成中，请稍后再操作")
                            return@setOnItemClickListener
                        }
                        if (selectedPosition == position) return@setOnItemClickListener
                        // For example, with a last accepted tap at 1000 ms, a tap at 1400 is
                        // dropped because the gap of 400 is at most 500, and a tap at 1600 is
                        // accepted.
                        if (System.currentTimeMillis() - lastClickTime <= 500) return@setOnItemClickListener
                        lastClickTime = System.currentTimeMillis()
                        selectItem(position)
                        // The item is selected in every case, but the listener is told only when
                        // i11l1lliilIi1 returns a non-null value for this position.
                        if (i11l1lliilIi1(position) != null) {
                            listener?.onFilterSelected(position.toDeviceRotation())
                        }
                        // Uses the same rule as updateSelection, so the checkbox is hidden when
                        // the mapped value is 7.
                        checkBox.visibility =
                            if (position.toDeviceRotation() == 7) View.GONE else View.VISIBLE
                    }
                }
                adapter = a
                layoutManager = LinearLayoutManager(
                    this@PicEditGaoQingFilterXpopup.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckChanged(isChecked)
            }
            checkBox.visibility = if (checkboxVisible) View.VISIBLE else View.GONE

            btnConfirm.setOnClickListener {
                // The listener runs before dismiss, while the popup and its state still exist.
                listener?.onConfirm()
                dismiss()
            }
            btnClose.setOnClickListener {
                dismiss()
            }

        }
        // Applies any selection that was stored by updateSelection before the view existed.
        refreshFilterSelection()
    }

    fun refreshFilterSelection(){
        // Returns early before onCreate has run, so the stored fields are applied later.
        val b = binding ?: return
        b.checkBox.visibility = if (checkboxVisible) View.VISIBLE else View.GONE
        filterAdapter.data.forEachIndexed { index, filterBean ->
            if (filterBean.id == selectedId.fromDeviceRotation()) {
                filterAdapter.selectItem(selectedId.fromDeviceRotation())
                filterBean.selected = true
            } else {
                filterBean.selected = false
            }
        }
        filterAdapter.notifyDataSetChanged()
        b.refreshRecyclerView.scrollToPosition(selectedId.fromDeviceRotation())
    }

    fun selectGaoqing() {
        // Goes around the busy check, the debounce and the coupon logic, and leaves selectedId
        // unchanged.
        filterAdapter.selectItem(1)
        listener?.onFilterSelected(1.toDeviceRotation())
    }

    fun updateSelection(id: Int, show: Boolean) {
        selectedId = id
        // The checkbox is shown for every id except 7.
        checkboxVisible = id != 7
        refreshFilterSelection()
    }

    fun notifyFilterChanged() {
        // Rebinds every item with payload 3, and the adapter decides what that payload redraws.
        filterAdapter.notifyItemRangeChanged(0, filterAdapter.data.size, 3)
    }

    companion object {
        /**
         * The order of this list sets the positions, so index 1 is the one that selectGaoqing and
         * the coupon check refer to.
         */
        val titleResIds = arrayListOf(
            R.string.origin_image,
            R.string.origin_gaoqing,
            R.string.add_power_and_ruihua,
            R.string.add_power,
            R.string.add_power_light,
            R.string.gray_mode,
            R.string.blackwhite_mode,
            R.string.shengmo
        )

        val iconResIds = arrayListOf(
            com.elvivan.picedit.R.mipmap.filter_ic_origin,
            com.elvivan.picedit.R.mipmap.filter_ic_gaoqing,
            com.elvivan.picedit.R.mipmap.filter_ic_zqandruihua,
            com.elvivan.picedit.R.mipmap.filter_ic_zengqiang,
            com.elvivan.picedit.R.mipmap.filter_ic_light,
            com.elvivan.picedit.R.mipmap.filter_ic_gray,
            com.elvivan.picedit.R.mipmap.filter_ic_blackwhite,
            com.elvivan.picedit.R.mipmap.filter_ic_shengmo
        )
    }

}
