/*
 * Shows one picture-type guide page from a GuidePageBean, which bindPage stores as the bean itself
 * plus its last-page flag and index. onViewReady loads the images and sets the next button's label
 * depending on whether this is the last page. onFirstResume wires the three buttons and reports a
 * show event. onClick sends skip or next actions to the hosting GuideActivity.
 */
package com.elvivan.scan.entrance.fragment

import android.view.View
import app.common.util.ViewAnimUtil
import aspect.TraceAnnotation
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.scan.R
import com.elvivan.scan.databinding.FragmentGuidePagePictureBinding
import com.elvivan.scan.entrance.activity.GuideActivity
import app.route.ext.getStringFromFragment
import app.route.ext.loadWebp
import me.charity.core.base.fragment.BaseBindingFragment
import com.smart.adapter.SmartFragmentImpl as MvpView
import app.track.reportFragment
import app.track.trackFragmentEvent
import com.gyf.immersionbar.ImmersionBar

/**
 * 引导页片段(图片类型)
 */
class GuidePagePictureFragment : BaseBindingFragment<FragmentGuidePagePictureBinding>(),
    MvpView<GuidePageBean> {
    /**
     * Stays null until bindPage runs; the image loads in onViewReady would then be given null.
     */
    var pageBean: GuidePageBean? = null
    var lastPage: Boolean = false
    var pageNum: Int = 0

    override fun bindPage(bean: GuidePageBean) {
        pageBean = bean
        lastPage = bean.isLastPage
        pageNum = bean.index
    }

    override fun onFirstResume() {
        bindClickListeners(binding.skipGuide, binding.nextStep, binding.experienceButton)
        // pageNum is read here, so bindPage must run first or the event reports page 0.
        trackFragmentEvent("show", "guideShow_pageNum_$pageNum").reportFragment()
    }

    override fun onResumeVisible() {

    }

    override fun onViewReady() {
        // 沉浸式状态栏适配
        ImmersionBar.setTitleBar(this, binding.tvNone)
        binding.guideImage.loadWebp(pageBean?.file)
        binding.guideTitleImage.loadWebp(pageBean?.show_image)

        if (lastPage) {
            binding.nextStep.text = getStringFromFragment(com.elvivan.module.common.R.string.use_immediately)
            binding.experienceButton.visibility = View.GONE
            // Posting runs the pulse on a later pass of the UI thread, after the text and
            // visibility changes above have been applied.
            binding.nextStep.post { ViewAnimUtil.startSlowPulse(binding.nextStep) }
        } else {
            binding.nextStep.text = getStringFromFragment(com.elvivan.module.common.R.string.next_page)
        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            //跳过引导页
            R.id.experlence_immediately, R.id.skip_guide -> {
                trackFragmentEvent("click", "guideClick_buttonName_skip_pageNum_$pageNum").reportFragment()
                (requireActivity() as GuideActivity).exitGuide()
            }
            //显示下一页
            R.id.next_step -> {
                (requireActivity() as GuideActivity).onNextClicked()
            }
        }
    }
}
