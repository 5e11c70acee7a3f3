/*
 * Shows a centered guide popup with one correct example image and caption above a grid of three
 * wrong examples, plus a toggle and a capture button. onCreate binds the layout and creates the
 * adapter, and setData fills them through non-null assertions, so setData works only after the
 * popup has been created. The toggle views, setData (which clears it) and the capture button
 * (which hands its inverse to VipUtils before closing) all share isChecked.
 */
package com.elvivan.module.common.widget.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.helper.VipUtils
import imageloader.ImageLoader
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.databinding.XpopupCountMemberGuideBinding
import com.elvivan.module.common.widget.dialog.adapter.CountMemberGuideAdapter
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.frame.decoration.SpacesItemDecoration

class CountMemberGuideXPopup(context: Activity) : CenterPopupView(context), View.OnClickListener {
    // The popup base's own getActivity() is the same activity; the JVM name keeps the two apart.
    @get:JvmName("getHostActivity")
    val activity: Activity
    /**
     * Null until onCreate runs, and setData depends on it being set by then.
     */
    var adapter: CountMemberGuideAdapter? = null
    var binding: XpopupCountMemberGuideBinding? = null
    /**
     * Backs the toggle, and viewCheck2's selected state mirrors it after every change.
     */
    var isChecked = false

    init {
        activity = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_count_member_guide
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupCountMemberGuideBinding.bind(popupImplView)
        adapter = CountMemberGuideAdapter()
        binding?.apply {
            viewCheck.setOnClickListener(this@CountMemberGuideXPopup)
            viewCheck2.setOnClickListener(this@CountMemberGuideXPopup)
            ivClose.setOnClickListener(this@CountMemberGuideXPopup)
            tvCapture.setOnClickListener(this@CountMemberGuideXPopup)
        }

        // Grid of the wrong examples: 3 columns, dp_16 spacing.
        binding!!.rvError.adapter = adapter
        binding!!.rvError.layoutManager = GridLayoutManager(activity, 3)
        val decoration = SpacesItemDecoration(
            binding!!.rvError.context,
            0
        )
        decoration.configure(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_16
        )
        binding!!.rvError.addItemDecoration(decoration)
    }

    override fun onClick(v: View?) {
        // A null view has a null id and matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tv_capture -> {
                dismiss()
                // The flag passed on is the inverse of the checkbox state.
                VipUtils.setCaptureAgreed(!isChecked)
            }

            // Both views flip the same flag, so tapping each once leaves it where it started. Only
            // viewCheck2 shows the state.
            R.id.view_check,
            R.id.view_check2 -> {
                isChecked = !isChecked
                binding!!.viewCheck2.isSelected = isChecked
            }

            // Closing this way leaves VipUtils untouched, because only the capture button reports
            // the flag.
            R.id.iv_close -> dismiss()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreate, because binding and adapter are
     * still null then.
     */
    fun setData(item: CountNumItemBean) {
        LogUtils.d(item.introduction)
        // The wrong examples are added in the order one, two, three, so with three grid columns
        // they fill a single row from left to right.
        val errorList: MutableList<CommonItemBean> = ArrayList()
        errorList.add(
            CommonItemBean(
                item.example_diagram_false_one,
                item.example_diagram_false_one_text
            )
        )
        errorList.add(
            CommonItemBean(
                item.example_diagram_false_two,
                item.example_diagram_false_two_text
            )
        )
        errorList.add(
            CommonItemBean(
                item.example_diagram_false_three,
                item.example_diagram_false_three_text
            )
        )
        ImageLoader.loadImage(item.example_diagram, binding!!.ivRight)
        binding!!.tvRight.text = item.example_diagram_text
        adapter!!.setList(errorList)
        // Each new item starts unchecked, so a capture right after setData passes true.
        isChecked = false
        binding!!.viewCheck2.isSelected = isChecked
    }
}
