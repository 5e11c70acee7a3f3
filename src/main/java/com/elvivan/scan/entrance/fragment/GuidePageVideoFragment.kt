/*
 * Shows one video-type guide page from a GuidePageBean stored by bindPage, playing its file muted
 * and looping, with the cover as thumbnail. onViewReady prepares the player and leaves it paused
 * at the start. onResumeVisible resumes it, onPaused rewinds and pauses it again, and onDestroy
 * releases it. Buttons, labels and tracking work as on the picture page: skip leaves the guide
 * through GuideActivity, and next asks it for the following page.
 */
package com.elvivan.scan.entrance.fragment

import android.view.View
import app.common.util.ViewAnimUtil
import aspect.TraceAnnotation
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.elvivan.scan.R
import com.elvivan.scan.databinding.FragmentGuidePageVideoBinding
import com.elvivan.scan.entrance.activity.GuideActivity
import app.route.ext.getStringFromFragment
import app.route.ext.loadWebp
import me.charity.core.base.fragment.BaseBindingFragment
import com.smart.adapter.SmartFragmentImpl as MvpView
import app.track.reportFragment
import app.track.trackFragmentEvent
import com.gyf.immersionbar.ImmersionBar

/**
 * 引导页片段(视频类型)
 */
class GuidePageVideoFragment : BaseBindingFragment<FragmentGuidePageVideoBinding>(),
    MvpView<GuidePageBean> {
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
        trackFragmentEvent("show", "guideShow_pageNum_$pageNum").reportFragment()
    }

    override fun onResumeVisible() {
        super.onResumeVisible()
        binding.videoPlayer.resumeVideo()
    }

    override fun onPaused() {
        super.onPaused()
        // Rewinding before pausing makes the video start over from its first frame the next time
        // the page becomes visible.
        binding.videoPlayer.getTXVodPlayerWrapper()?.seekTo(0)
        binding.videoPlayer.pauseVideo()
    }

    override fun onViewReady() {
        // 沉浸式状态栏适配
        ImmersionBar.setTitleBar(this, binding.tvNone)

        binding.videoPlayer.run {
            setTXVodPlayer(
                VideoPlayerListener(requireContext()))
            setMute(true)
            setRenderMode(1)
            setLoop(true)
            resetBackground()
            setThumb(pageBean?.cover)
            playVideo(pageBean?.file)
            // Loading starts playback, so the player is rewound and paused at once; the page shows
            // this paused start until onResumeVisible calls resumeVideo.
            getTXVodPlayerWrapper()?.seekTo(0)
            pauseVideo()
        }

        binding.guideTitleImage.loadWebp(pageBean?.show_image)

        if (lastPage) {
            binding.nextStep.text = getStringFromFragment(com.elvivan.module.common.R.string.use_immediately)
            binding.experienceButton.visibility = View.GONE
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

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        binding.videoPlayer.release()
        super.onDestroy()
    }
}
