/*
 * Shows identity items from the "data" argument in a three-column grid and keeps mIdentifyBean as
 * the current choice. A tap highlights the cell, stores its item and notifies listener. selectBean
 * highlights the cell whose id matches a given item, both at view setup and when called from
 * outside, but it never notifies listener.
 */
package com.elvivan.module.common.widget.dialog.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.databinding.FragmentCountSelectBinding
import com.elvivan.module.common.widget.dialog.adapter.SelectIdentifyObjAdapter
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@AndroidEntryPoint
@Route(path = "/commonex/IdentifySelectFragment")
class IdentifySelectFragment : Hilt_IdentifySelectFragment<FragmentCountSelectBinding>() {
    fun interface OnIdentifySelectedListener {
        fun onSelected(bean: IdentifyBean?)
    }

    @JvmField
    @Autowired(name = "data")
    var mDatas: ArrayList<IdentifyBean>? = null

    @JvmField
    @Autowired(name = "identify")
    var mIdentifyBean: IdentifyBean? = null

    // 点击监听器
    var listener: OnIdentifySelectedListener? = null

    private val adapter by lazy { SelectIdentifyObjAdapter() }
    override fun onViewReady() {
        binding.recyclerView.apply {
            adapter = this@IdentifySelectFragment.adapter.apply {
                setList(mDatas)
                // 注册点击监听器
                setOnItemClickListener { _, _, position ->
                    // 更新选中位置
                    setSelectedPosition(position)
                    getItem(position)?.let {
                        // Stored so that a later selectBean call, or any reader of the field, sees
                        // the tapped item.
                        mIdentifyBean = it
                        listener?.onSelected(it)
                    }
                }
            }
            layoutManager = GridLayoutManager(this@IdentifySelectFragment.context, 3)
            addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_12))
        }

        selectBean(mIdentifyBean)

    }

    /**
     * Scans mDatas in order, highlights the first item whose id equals the given one, then
     * returns; with ids 3, 7, 9 and a given id of 7, the cell at position 1 is selected. With no
     * match, mIdentifyBean still changes but the highlight does not.
     */
    fun selectBean(identifyBean: IdentifyBean?) {
        LogUtils.dTag("这边没有进来吗","1111111","=======")
        mIdentifyBean = identifyBean
        mDatas?.forEachIndexed { index, identifyBean ->
            LogUtils.dTag("这边没有进来吗","22222",mIdentifyBean?.id,identifyBean.id,mIdentifyBean?.id==identifyBean.id)
            if (mIdentifyBean?.id == identifyBean.id){
                adapter.setSelectedPosition(index)
                return
            }
        }
    }
}
