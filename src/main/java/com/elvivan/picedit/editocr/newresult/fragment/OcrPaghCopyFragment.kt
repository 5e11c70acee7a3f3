/*
 * Shows the OCR result pages in a ViewPager2, one OcrRealPaghCopyFragment per PageNewBean in
 * pageBean.datas, with previous/next buttons, a page counter and copy, export, select-all and save
 * actions. setData must supply pageBean before onFirstResume, because the pager setup dereferences
 * datas and indexBean with !!. The button alpha values double as enabled flags: onPageSelected and
 * event code 8 set them, and onClick checks them. Selection state arrives through event codes 8
 * and 9, and the actions go out as codes 11 and 14 to 17.
 */
package com.elvivan.picedit.editocr.newresult.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import aspect.TraceAnnotation
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.PageFatherBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.databinding.FragmentOcrCopyPaghBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealPaghCopyFragment
import com.smart.adapter.SmartViewPager2Adapter
import event.MessageEvent
import com.smart.adapter.SmartFragmentImpl
import me.charity.core.base.fragment.BaseBindingFragment
import toast.ToastUtils2

class OcrPaghCopyFragment : BaseBindingFragment<FragmentOcrCopyPaghBinding>(),
    SmartFragmentImpl<PageFatherBean> {
    private var pageBean: PageFatherBean? = null
    /**
     * Stays false until onFirstResume has bound the listeners and the pager, and
     * messageEventBusMain drops every event until then.
     */
    var viewReady = false
    private var activity: OcrNewResultActivity? = null
    override fun setData(bean: PageFatherBean) {
        this.pageBean = bean
    }

    override fun onResumeVisible() {
        syncPagerIndex()
    }

    override fun onFirstResume() {
        viewReady = true
        bindClickListeners(
            binding.btnLastButton,
            binding.btnNextButton,
            binding.btnTextCopy,
            binding.btnExportWord,
            binding.btnCopySelect,
            binding.btnSelectAll,
            binding.btnSave
        )
        activity = getActivity() as OcrNewResultActivity?
        setupPager()
    }

    /**
     * Turns on event bus delivery, which messageEventBusMain depends on.
     */
    override val isEventBusEnabled: Boolean get() = true

    /**
     * 初始情况：
     * 1、复制按钮不可点击透明度 0.5
     * 2、全选按钮不选中
     *
     */
    private fun resetSelection() {
        // An alpha of 0.5 marks copy-select as disabled, and onClick only acts on it at exactly
        // 1F.
        binding.btnCopySelect.apply {
            alpha = 0.5f
        }
        binding.btnSelectAll.isSelected = false
    }

    private fun setupPager() {
        // The adapter is set first and the callback registered next, then syncPagerIndex restores
        // the stored page index.
        binding.viewPager2.adapter = pagerAdapter
        // Each selected page writes its position back to pageBean.indexBean and
        // activity.currentPosition, so the stored index follows the pager.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageBean?.indexBean?.index = position
                // For example, position 0 of 3 pages shows "1/3".
                binding.txtTitleCenter.text = (position + 1).toString() + "/" + pageBean?.datas!!.size
                binding.btnLastButton.apply {
                    // At position 0 the previous button gets 0.3, and at position 2 of 3 the next
                    // button gets 0.3 because 2+1<3 is false, so onClick ignores both.
                    alpha = if ((position - 1) < 0) 0.3F else 1F
                }
                binding.btnNextButton.apply {
                    alpha = if ((position + 1) < pageBean?.datas!!.size) 1F else 0.3F
                }
                //切换页面时 选择文本为空 ，UI变回到初始状态
                resetSelection()
                activity?.currentPosition = position
            }
        })
        syncPagerIndex()
    }

    private fun syncPagerIndex() {
        // Passing false jumps to the stored index without a scroll animation.
        binding.viewPager2.setCurrentItem(pageBean?.indexBean!!.index, false)
    }

    /**
     * Built lazily on first access from setupPager, so pageBean must already be set; the offscreen
     * limit equals the page count, so every page stays loaded.
     */
    val pagerAdapter: SmartViewPager2Adapter<PageNewBean> by lazy {
        SmartViewPager2Adapter<PageNewBean>(this, binding.viewPager2)
            .overScrollNever()
            .canScroll(false)
            .setOffscreenPageLimit(pageBean?.datas!!.size)
            .addFragment(0, OcrRealPaghCopyFragment::class.java)
            .addData(pageBean?.datas!!)
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (!isVisible || !viewReady) return
        when (messageEvent.code) {
            //根据选择的文本提供是否可复制
            8 -> {
                binding.btnCopySelect.apply {
                    // Code 8 carries a Boolean for whether any text is selected, which enables or
                    // disables copy-select.
                    alpha = if (messageEvent.data as Boolean) 1F else 0.5F
                }
            }
            //通过全选按钮
            9 -> {
                binding.btnSelectAll.isSelected = messageEvent.data as Boolean
            }
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // All clicks are ignored while the activity's loading popup is showing.
        if (!activity?.loadingPop!!.isDismiss()) return
        when (v.id) {
            R.id.btn_last_button -> {
                if (binding.btnLastButton.alpha == 1F) {
                    // Page moves come from these buttons, which only act when alpha is exactly 1F.
                    binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem - 1)
                }
            }
            R.id.btn_next_button -> {
                if (binding.btnNextButton.alpha == 1F) {
                    binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + 1)
                }
            }
            R.id.btn_text_copy -> {
                postEventBus(MessageEvent(11))
            }
            R.id.btn_export_word -> {
                postEventBus(MessageEvent(14))
            }
            R.id.btn_copy_select -> {
                if (binding.btnCopySelect.alpha == 1F) {
                    postEventBus(MessageEvent(15))
                } else {
                    // Copy-select is disabled, so a toast asks the user to pick a paragraph first.
                    ToastUtils2.showShort("请选择要复制的段落")
                }
            }
            R.id.btn_select_all -> {
                // The toggled state is posted with code 16, so the page fragments follow the
                // select-all button.
                binding.btnSelectAll.isSelected = !binding.btnSelectAll.isSelected
                postEventBus(MessageEvent(16, binding.btnSelectAll.isSelected))
            }
            R.id.btn_save -> {
                postEventBus(MessageEvent(17))
            }
        }
    }

    override fun onPaused() {
    }
}
