/*
 * Hosts a ViewPager2 of OcrRealEditFragment pages that cannot be swiped, one page per entry in the
 * PageFatherBean given through setData, and moves between them with previous and next buttons.
 * setData must run before the pager is first used, because the lazy adapter reads pageBean.datas.
 * Each page change writes the index back into pageBean.indexBean and the activity's
 * currentPosition, then refreshes the title counter, arrow dimming and paragraph toggle. The other
 * buttons post MessageEvents with codes 12, 13, 14 and 17, and all clicks are ignored while the
 * activity's loading popup is showing.
 */
package com.elvivan.picedit.editocr.newresult.fragment

import event.MessageEvent
import aspect.TraceAnnotation
import app.route.ext.setGoneIf
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.PageFatherBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.databinding.FragmentOcrEditBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealEditFragment
import com.smart.adapter.SmartViewPager2Adapter
import com.smart.adapter.SmartFragmentImpl
import me.charity.core.base.fragment.BaseBindingFragment

class OcrEditFragment : BaseBindingFragment<FragmentOcrEditBinding>(), SmartFragmentImpl<PageFatherBean> {
    private var activity: OcrNewResultActivity? = null
    private var pageBean: PageFatherBean? = null
    /**
     * Built on first access from pageBean.datas, so setData must already have run. The offscreen
     * limit equals the page count, which keeps every page's fragment loaded.
     */
    private val pagerAdapter: SmartViewPager2Adapter<PageNewBean> by lazy {
        SmartViewPager2Adapter.Builder<PageNewBean>(this)
            .overScrollNever()
            .canScroll(false)
            .setOffscreenPageLimit(pageBean?.datas!!.size)
            .addFragment(0, OcrRealEditFragment::class.java)
            .build(binding.viewPager2)
            .addData(pageBean?.datas!!)
    }

    override fun onFirstResume() {
        // The bottom layer is hidden while the soft keyboard is up and shown again when it closes.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true)
            .setOnKeyboardListener { isPopup, _ ->
                binding.layerBottom.setGoneIf(isPopup)
            }.init()

        bindClickListeners(
            binding.btnLastButton,
            binding.btnNextButton,
            binding.btnPargh,
            binding.btnCopyAll,
            binding.btnExportWord,
            binding.btnSave,
        )
        activity = getActivity() as OcrNewResultActivity?
        initPager()
    }

    override fun setData(bean: PageFatherBean) {
        pageBean = bean
    }

    override fun onPaused() {
        KeyboardUtils.hideSoftInput(getActivity())
    }

    private fun initPager() {
        binding.viewPager2.adapter = pagerAdapter
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageBean?.indexBean?.index = position
                binding.txtTitleCenter.text = "${position + 1}/${pageBean?.datas!!.size}"
                // An alpha of 0.3 marks an arrow as unavailable, and onClick checks for alpha 1
                // before moving. For example, with 3 pages at position 2 the title reads 3/3 and
                // only the next arrow dims.
                binding.btnLastButton.alpha = if (position - 1 < 0) 0.3f else 1f
                binding.btnNextButton.alpha = if (position + 1 >= pageBean?.datas!!.size) 0.3f else 1f
                binding.btnPargh.isSelected = pageBean?.datas!![position].paghOff
                // A selected button means paragraphing is off, so the label reads off while it is
                // selected.
                binding.btnPargh.text = if (binding.btnPargh.isSelected) "分段: 关" else "分段: 开"
                activity?.currentPosition = position
            }
        })
        // Jumps without animation to the page stored in indexBean, which also fires onPageSelected
        // for that page.
        syncCurrentPage()
    }

    override fun onResumeVisible() {
        syncCurrentPage()
    }

    private fun syncCurrentPage() {
        binding.viewPager2.setCurrentItem(pageBean?.indexBean!!.index, false)
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        // Every button does nothing while the loading popup has not been dismissed.
        if (!activity?.loadingPop!!.isDismiss())
            return
        when (view.id) {
            R.id.btn_last_button -> {
                if (binding.btnLastButton.alpha == 1f)
                    binding.viewPager2.currentItem = binding.viewPager2.currentItem - 1
            }

            R.id.btn_next_button -> {
                if (binding.btnNextButton.alpha == 1f)
                    binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
            }

            R.id.btn_pargh -> {
                binding.btnPargh.isSelected = !binding.btnPargh.isSelected
                binding.btnPargh.text = if (binding.btnPargh.isSelected) "分段: 关" else "分段: 开"
                postEventBus(MessageEvent(12, binding.btnPargh.isSelected))
            }

            R.id.btn_copy_all -> {
                postEventBus(MessageEvent(13))
            }

            R.id.btn_export_word -> {
                postEventBus(MessageEvent(14))
            }

            R.id.btn_save -> {
                postEventBus(MessageEvent(17))
            }
        }
    }
}
