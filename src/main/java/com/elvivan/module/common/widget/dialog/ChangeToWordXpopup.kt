/*
 * Bottom popup that lists images in a horizontal row for choosing which ones to turn into a Word
 * document. setData stores the list, and updateCount hands it to the adapter and writes the count
 * once the binding exists, so data given before the popup is created is shown by onCreate. Item
 * taps, the select-all button and setAllDataState change the items' isSelected flags and rewrite
 * the count text. The confirm button collects the selected paths and passes them to mListener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeToWordImageBean
import com.elvivan.module.common.databinding.XpopupChangewordLayoutBinding
import com.elvivan.module.common.widget.dialog.adapter.ChangeToWordSelectImageAdapter
import com.lxj.xpopup.core.BottomPopupView
import toast.ToastUtils2

class ChangeToWordXpopup(context: Context) : BottomPopupView(context) {

    private var binding: XpopupChangewordLayoutBinding? = null

    /**
     * Holds the latest setData list and is the source handed to the adapter in updateCount.
     */
    private val imageList = ArrayList<ChangeToWordImageBean>()

    private val mChangeToWordSelectImageAdapter: ChangeToWordSelectImageAdapter by lazy {
        ChangeToWordSelectImageAdapter()
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_changeword_layout
    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    var mListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm(paths: List<String>)
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupChangewordLayoutBinding.bind(popupImplView)

        binding?.recyclerView?.apply {
            mChangeToWordSelectImageAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                mChangeToWordSelectImageAdapter.toggleSelected(position)
                //计算选中数量
                var selectList: MutableList<ChangeToWordImageBean> = mutableListOf()
                // Counts by scanning all adapter items after the toggle; for example, 2 of 3
                // selected gives the text 2 and turns select-all off, while 3 of 3 turns it on.
                mChangeToWordSelectImageAdapter.data.forEach {
                    if (it.isSelected) {
                        selectList.add(it)
                    }
                }
                binding?.des?.text =
                    "每次最多将10张图片转换为Word文档，\n当前已经选择${selectList.size}张"
                if (selectList.size == mChangeToWordSelectImageAdapter.data.size) {
                    //全部选中
                    binding?.selectAll?.isSelected = true
                    binding?.selectAll?.text = "取消全选"
                } else {
                    //未全部选中
                    binding?.selectAll?.isSelected = false
                    binding?.selectAll?.text = "全选"
                }
            }
            adapter = mChangeToWordSelectImageAdapter
            layoutManager = LinearLayoutManager(this@ChangeToWordXpopup.context, RecyclerView.HORIZONTAL, false)
        }
        //关闭
        binding?.close?.setOnClickListener {
            dismiss()
        }
        //全选
        binding?.selectAll?.setOnClickListener {
            // The button's own isSelected flag records whether everything is selected; it is
            // flipped here, and the same value is then applied to every item.
            if (it.isSelected) {
                it.isSelected = false
                binding?.selectAll?.text = "全选"
            } else {
                it.isSelected = true
                binding?.selectAll?.text = "取消全选"
            }
            //更换列表样式
            setAllDataState(it.isSelected)
        }
        //确认
        binding?.beginChange?.setOnClickListener { view ->
            val paths = mutableListOf<String>()
            mChangeToWordSelectImageAdapter.data.forEach { item ->
                if (item.isSelected) {
                    paths.add(item.imagePath)
                }
            }
            if (paths.isEmpty()) {
                ToastUtils2.showTipText("请选择要转换的图片")
                return@setOnClickListener
            }
            // Select-all applies to every item, so with 12 images it selects all 12 and this check
            // stops the confirm with a toast; only 1 to 10 paths reach the listener.
            if (paths.size > 10) {
                ToastUtils2.showTipText("最多不能超过10张图片")
                return@setOnClickListener
            }
            mListener?.onConfirm(paths)
            dismiss()
        }
        updateCount()
    }

    fun updateCount() {
        // Before onCreate the binding is null, so calls from setData only store the data until the
        // popup is built.
        val b = binding ?: return
        mChangeToWordSelectImageAdapter.setList(imageList)
        //计算选择的数量
        var count = 0
        imageList.forEach {
            if (it.isSelected) {
                count++
            }
        }
        b.des.text = "每次最多将10张图片转换为Word文档，\n当前已经选择${count}张"
    }

    /**
     * Does not change the select-all button; the caller sets its state and text.
     */
    fun setAllDataState(boolean: Boolean) {
        //将所有数据的选中状态改为传入的值
        mChangeToWordSelectImageAdapter.data.forEach {
            it.isSelected = boolean
        }
        binding?.des?.text =
            "每次最多将10张图片转换为Word文档，\n当前已经选择${if (boolean) mChangeToWordSelectImageAdapter.data.size else 0}张"
        mChangeToWordSelectImageAdapter.notifyDataSetChanged()
    }

    fun setData(data: List<ChangeToWordImageBean>) {
        // Replaces any earlier list rather than adding to it.
        if (imageList.size > 0) {
            imageList.clear()
        }
        imageList.addAll(data)
        updateCount()
    }
}
