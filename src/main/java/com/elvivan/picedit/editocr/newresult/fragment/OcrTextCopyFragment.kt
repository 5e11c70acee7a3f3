/*
 * Shows OCR text pages in a ViewPager2 that the user cannot swipe, with previous/next buttons, a
 * page counter and copy, export, select-all and save buttons. The host passes page data through
 * setData before the first resume. onFirstResume then wires the clicks, takes the host activity
 * and builds the pager. Page changes write the index into the shared indexBean and the activity's
 * currentPosition, and each visible resume jumps back to that stored index. Buttons talk to the
 * child pages only through event-bus messages, and incoming codes 8 and 9 update the button
 * states.
 */
package com.elvivan.picedit.editocr.newresult.fragment

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.elvivan.picedit.R
import com.elvivan.picedit.bean.PageFatherBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.databinding.FragmentOcrCopyTextBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.elvivan.picedit.editocr.newresult.fragment.son.OcrRealTextCopyFragment
import com.smart.adapter.SmartViewPager2Adapter

import toast.ToastUtils2

import aspect.TraceAnnotation

import com.smart.adapter.SmartFragmentImpl

import event.MessageEvent

import me.charity.core.base.fragment.BaseBindingFragment

class OcrTextCopyFragment : BaseBindingFragment<FragmentOcrCopyTextBinding>(), SmartFragmentImpl<PageFatherBean> {

    private var mActivity: OcrNewResultActivity? = null
    private var pageBean: PageFatherBean? = null


    /**
     * Stays false until onFirstResume has run, so event messages that arrive earlier are ignored.
     */
    private var initialized: Boolean = false
    /**
     * Built on first access from setupPager, so pageBean and binding must exist by then; datas!!
     * throws if setData was never called. The offscreen limit equals the page count, so every page
     * fragment stays alive.
     */
    private val adapterLazy = lazy {
        val adapter = SmartViewPager2Adapter<PageNewBean>(this, binding.viewPager2)
            .overScrollNever()
            .canScroll(false)
            .setOffscreenPageLimit(pageBean?.datas!!.size)
            .addFragment(0, OcrRealTextCopyFragment::class.java)
            .addData(pageBean?.datas!!)
        adapter
    }


    override val isEventBusEnabled: Boolean get() {
        return true
    }

    override fun setData(bean: PageFatherBean) {
        this.pageBean = bean
    }


    /**
     * Moves the pager back to the index held in indexBean, which onPageSelected keeps up to date.
     */
    override fun onResumeVisible() {
        syncPagerPosition()
    }


    override fun onPaused() {

    }

    override fun onFirstResume() {
        initialized = true
        binding.run {
            bindClickListeners(
                btnLastButton,
                btnNextButton,
                btnParghCopy,
                btnExportWord,
                btnCopySelect,
                btnSelectAll,
                btnSave
            )
        }

        mActivity = getActivity() as OcrNewResultActivity?

        setupPager()
    }

    /**
     * The alpha doubles as the enabled flag: onClick treats only exactly 1.0f as enabled. It is
     * reset on each page change because any selection belonged to the previous page.
     */
    private fun resetCopyButtons() {
        binding.btnCopySelect.setAlpha(0.5f)
        binding.btnSelectAll.setSelected(false)
    }

    private fun setupPager() {

        binding.viewPager2.setAdapter(pagerAdapter)

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageBean?.indexBean?.index = position
                binding.txtTitleCenter.setText("${position + 1}/${pageBean?.datas!!.size}")
                // Dim arrows mark the ends. With 3 pages at position 0, the title reads "1/3",
                // previous is set to 0.3 (disabled) and next to 1.0.
                binding.btnLastButton.setAlpha(if (position - 1 >= 0) 1.0f else 0.3f)
                binding.btnNextButton.setAlpha(if (position + 1 < pageBean?.datas!!.size) 1.0f else 0.3f)
                resetCopyButtons()
                mActivity?.currentPosition = position
            }
        })

        // Jumps without animation to the stored index, so the pager opens on the page last
        // recorded in indexBean.
        syncPagerPosition()
    }

    private fun syncPagerPosition() {
        binding.viewPager2.setCurrentItem(pageBean?.indexBean!!.index, false)
    }

    private val pagerAdapter: SmartViewPager2Adapter<PageNewBean>
        get() = adapterLazy.value

    /**
     * Messages are handled only while visible and after initialization, so binding and the buttons
     * are ready.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (isVisible && initialized) {
            // 8: whether a selection can be copied, 9: select-all state
            when (messageEvent.code) {
                8 -> {
                    binding.btnCopySelect.setAlpha(if (messageEvent.data as Boolean) 1.0f else 0.5f)
                }

                9 -> {
                    binding.btnSelectAll.setSelected(messageEvent.data as Boolean)
                }

                else -> {
                }
            }
        }
    }


    @TraceAnnotation
    override fun onClick(v: View) {
        // All clicks are ignored while the activity's loading popup is showing; the !! throws if
        // the activity or popup is null.
        if (mActivity?.loadingPop!!.isDismiss()) {
            when (v.id) {
                R.id.btn_last_button -> {
                    if (binding.btnLastButton.getAlpha() == 1.0f) {
                        binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem - 1)
                    }
                }
                R.id.btn_next_button -> {
                    if (binding.btnNextButton.getAlpha() == 1.0f) {
                        binding.viewPager2.setCurrentItem(
                            binding.viewPager2.currentItem + 1
                        )
                    }
                }
                R.id.btn_pargh_copy -> {
                    postEventBus(MessageEvent(10))
                }
                R.id.btn_export_word -> {
                    postEventBus(MessageEvent(14))
                }
                R.id.btn_copy_select -> {
                    // When nothing is selected, shows a toast instead of posting code 15.
                    if (binding.btnCopySelect.getAlpha() == 1.0f) {
                        postEventBus(MessageEvent(15))
                    } else {
                        ToastUtils2.show("请选择要复制的文字")
                    }
                }
                R.id.btn_select_all -> {
                    // The state is flipped first, so the new selection state is what gets posted
                    // with code 16.
                    binding.btnSelectAll.setSelected(!binding.btnSelectAll.isSelected())
                    postEventBus(MessageEvent(16, binding.btnSelectAll.isSelected()))
                }
                R.id.btn_save -> {
                    postEventBus(MessageEvent(17))
                }
                else -> {}
            }
        }
    }

}
