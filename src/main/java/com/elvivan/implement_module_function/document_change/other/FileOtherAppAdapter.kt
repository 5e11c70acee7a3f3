/*
 * Binds file rows showing name, modification time, size, type icon, progress bar and a check box.
 * selectedList is the shared selection state. Both convert overloads read it, and check-box
 * clicks, toggleSelection and clearSelection change it, keeping at most five entries. Local files
 * over 20 MB are dimmed and refuse selection. Partial refreshes use the payload overload with
 * "select" or "progress".
 */
package com.elvivan.implement_module_function.document_change.other

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.ItemFileAppBinding
import com.elvivan.module.common.bean.RealmOutFileBean
import app.lifecycle.ifTrue
import com.luck.picture.lib.utils.DateUtils
import app.route.ext.setGoneIf
import app.navigation.IntentParams
import toast.ToastUtils2
import app.util.FileHashUtils
import java.math.BigDecimal
import java.math.RoundingMode

class FileOtherAppAdapter(btnStart: TextView) :
    BaseQuickAdapter<RealmOutFileBean, BaseViewHolder>(R.layout.item_file_app) {
    /**
     * Items are matched with contains and remove, so they are compared by equals, and insertion
     * order is kept.
     */
    val selectedList by lazy {
        mutableListOf<RealmOutFileBean>()
    }
    var animators:MutableMap<Int,ValueAnimator>  = mutableMapOf()

    /**
     * Only check-box clicks change its visibility. toggleSelection and clearSelection leave it as
     * it is.
     */
    var startButton : TextView? = btnStart

    override fun convert(holder: BaseViewHolder, item: RealmOutFileBean) {
        LogUtils.dTag("到底哪些刷新了呢", "convert position == ${this.getItemPosition(item)}")
        val binding = holder.getBinding<ItemFileAppBinding>()
        binding.txtFileName.text = item.title
        // Paths starting with "http" show the stored size string unchanged and are never dimmed.
        // Other paths have their size read from the file.
        if(item.path.startsWith("http")) {

            binding.txtTime.text =
                "修改时间：${DateUtils.getYearDataFormat(item.updateTime)}    ${item.size}"
            binding.root.alpha = 1f
            binding.imgBigFile.visibility = View.GONE

            // Whole seconds since updateTime decide the badge. At 20,999 ms the value is 20, which
            // is not above 20, so the badge stays visible. At 21,000 ms it is 21 and the badge is
            // hidden.
            binding.imgRightNow.setGoneIf(
                (System.currentTimeMillis() - item.updateTime)/1000 > 20
            )
        }else{
            LogUtils.dTag("这个时间是多少呢",  item.updateTime,System.currentTimeMillis() - item.updateTime)

            // Converts bytes to megabytes: 5,242,880 bytes gives 5.0.
            val filesize = (FileHashUtils.getFileLength(item.path).toDouble() / 1024f / 1024f)
            binding.txtTime.text =
                "修改时间：${DateUtils.getYearDataFormat(item.updateTime)}    ${
                    formatSize(
                        filesize,
                        2
                    )
                }MB"
            binding.imgRightNow.setGoneIf(
                (System.currentTimeMillis() - item.updateTime)/1000 > 20
            )

            // onSelectClick enforces the same limit as 20 * 1048576 bytes. A large file also loses
            // the recent badge set just above.
            if (filesize > 20) {
                binding.root.alpha = 0.5f
                binding.imgRightNow.setGoneIf(true)
                binding.imgBigFile.visibility = View.VISIBLE
            } else {
                binding.root.alpha = 1f
                binding.imgBigFile.visibility = View.GONE
            }

        }


        // 1 - word  2 - pdf  3 - excel  其他 - ppt
        when (item.fileType) {
            1 -> {
                binding.image.setImageResource(com.elvivan.module.common.R.mipmap.document_ic_word)

            }
            2 -> {
                binding.image.setImageResource(com.elvivan.module.common.R.mipmap.document_ic_pdf)
            }
            3 -> {
                binding.image.setImageResource(com.elvivan.module.common.R.mipmap.document_ic_excel)
            }
            else -> {
                binding.image.setImageResource(com.elvivan.module.common.R.mipmap.document_ic_ppt)

            }
        }


        binding.seekBar.setGoneIf(item.showProgress == 0)
        binding.seekBar.progress = item.progress
        // 是否选中
        binding.imageCheck.setImageResource(
            if (selectedList.contains(item)) R.mipmap.ic_change_check
            else R.mipmap.ic_change_uncheck
        )
        // The listener is replaced on each bind so it acts on the item now shown in this reused
        // row.
        binding.imageCheck.setOnClickListener {
            onSelectClick(item,this,binding,it)
        }
    }
    private fun onSelectClick(
        item: RealmOutFileBean,
        adapter: FileOtherAppAdapter,
        binding: ItemFileAppBinding,
        view: View?
    ) {
        // Selection is frozen while queryFaceTaskCode is nonzero, and a toast tells the user why.
        if (IntentParams.queryFaceTaskCode != 0) {
            ToastUtils2.show("有文件正在转换，请稍后")
            return

        }
        // Oversized files are ignored without a message, since the row already shows them dimmed
        // with the big-file marker.
        if ((FileHashUtils.getFileLength(item.path) > 20 * 1048576)) {
            return
        }
        // Selected items are removed. Unselected ones are added only while fewer than five are
        // held, so a sixth tap shows the limit toast.
        val inSelect = adapter.selectedList.contains(item)
            ifTrue(inSelect) {
                adapter.selectedList.remove(item)
            }.otherwise {
                if (adapter.selectedList.size == 5) {
                    ToastUtils2.show("最大不超过5个~")
                } else {
                    if (adapter.selectedList.size == 5) {
                        ToastUtils2.show("最大不超过5个~")
                    } else {
                        adapter.selectedList.add(item)
                    }
                }
            }

        // The icon is set directly on the bound view rather than by notifying the adapter, so the
        // row is not rebound.
        binding.imageCheck.setImageResource(
            if (adapter.selectedList.contains(item)) R.mipmap.ic_change_check
            else R.mipmap.ic_change_uncheck
        )

        if (adapter.selectedList.size > 0) {
            adapter.startButton?.visibility = View.VISIBLE
        } else {
            adapter.startButton?.visibility = View.GONE
        }
    }

    /**
     * Applies the same five-item rule as a check-box click but skips the conversion and file-size
     * checks. It then refreshes only the check icon through the "select" payload.
     */
    fun toggleSelection(bean: RealmOutFileBean) {
        val inSelect = selectedList.contains(bean)
            ifTrue(inSelect) {
                selectedList.remove(bean)
            }.otherwise {
                if (selectedList.size == 5) {
                    ToastUtils2.show("最大不超过5个~")
                } else {
                    if (selectedList.size == 5) {
                        ToastUtils2.show("最大不超过5个~")
                    } else {
                        selectedList.add(bean)
                    }
                }
            }
        notifyItemChanged(getItemPosition(bean), "select")
    }

    /**
     * Every row is rebound with the "select" payload so all check icons turn unchecked without a
     * full bind.
     */
    fun clearSelection() {
        selectedList.clear()
        notifyItemRangeChanged(0, itemCount, "select")
    }


    /**
     * Rounds half up to two decimals, and a result of zero is shown as "0.01". For example, 0.004
     * gives "0.00" and then "0.01", while 1.256 gives "1.26". BigDecimal(double) keeps the exact
     * binary value, so 1.005 becomes "1.00".
     */
    fun formatSize(amount: Double, scale: Int): String {
        val bg = BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)
        if (bg.toString() == "0.00") {
            return "0.01"
        }
        return bg.toString()
    }

    /**
     * Handles partial refreshes. Each payload is cast to String, and strings other than "select"
     * or "progress" are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: RealmOutFileBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = holder.getBinding<ItemFileAppBinding>()

        for (payload in payloads) {
            val diff = payload as String
            when  {
                diff == "select" -> {
                    LogUtils.dTag("到底哪些刷新了呢", "select position == ${this.getItemPosition(item)}")
                    // 是否选中
                    binding.imageCheck.setImageResource(
                        if (selectedList.contains(item)) R.mipmap.ic_change_check
                        else R.mipmap.ic_change_uncheck
                    )

                }
                // Progress refreshes update only the bar, leaving the text and icons as they are.
                diff == "progress" -> {
                    LogUtils.dTag("我页不直到为啥", "progress position == ${this.getItemPosition(item)}")
                    binding.seekBar.setGoneIf(item.showProgress == 0)
                    binding.seekBar.progress = item.progress
                }
            }
        }
}
}
