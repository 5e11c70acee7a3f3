/*
 * Shows the count items from the "data" argument as a three-column grid, highlights whichever cell
 * is tapped and reports that item, together with the fixed "index" argument, to listener. Once the
 * RecyclerView has been laid out, a posted block selects position 0 and reports the first item. So
 * listener has to be assigned before that block runs, or the default choice goes unreported.
 */
package com.elvivan.module.common.widget.dialog.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.databinding.FragmentCountSelectBinding
import com.elvivan.module.common.widget.dialog.adapter.SelectCountObjAdapter
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.frame.decoration.GridSpaceItemDecoration

@AndroidEntryPoint
@Route(path = "/commonex/CountSelectFragment")
class CountSelectFragment : Hilt_CountSelectFragment<FragmentCountSelectBinding>() {
    /**
     * Receives the chosen item and this fragment's index argument, not the tapped grid position.
     */
    interface OnCountSelectedListener {
        fun onSelected(bean: CountNumItemBean?, index: Int)
    }

    @JvmField
    @Autowired(name = "data")
    var mDatas: ArrayList<CountNumItemBean>? = null

    @JvmField
    @Autowired(name = "index")
    var index: Int = 0
    // 点击监听器
    var listener: OnCountSelectedListener? = null

    private val adapter by lazy { SelectCountObjAdapter() }
    override fun onViewReady() {
        binding.recyclerView.apply {
            adapter = this@CountSelectFragment.adapter.apply {
                setList(mDatas)
                // 注册点击监听器
                setOnItemClickListener { _, _, position ->
                    // 更新选中位置
                    setSelectedPosition(position)
                    getItem(position)?.let {
                        listener?.onSelected(it,index)
                    }
                }
            }
            layoutManager = GridLayoutManager(this@CountSelectFragment.context, 3)
            addItemDecoration(GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_12))
        }
        // 默认选中第一个
        binding.recyclerView.post {
            // Runs after layout, so the highlight lands on a filled list; a null mDatas reports
            // null to the listener.
            adapter.setSelectedPosition(0)
            listener?.onSelected(mDatas?.get(0),index)
        }
    }
}
