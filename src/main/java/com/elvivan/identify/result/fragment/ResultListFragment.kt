/*
 * Shows one identification result as a card. The result bean and the fallback image URL come from
 * the fragment arguments that newInstance sets, and they are read lazily. onViewReady fills in the
 * name, the similarity text, the cover frame and the picture, then shows the card. Tapping the
 * card on a successful result opens the detail activity with a shared-element transition and sets
 * a flag. While that flag is set, a code 2 event replaces the bean's description, and
 * onResumeVisible clears the flag.
 */
package com.elvivan.identify.result.fragment

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.elvivan.identify.R
import com.elvivan.identify.databinding.FragmentResultListBinding
import com.elvivan.module.common.bean.IdentifyResultSonBean
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent

/**
 *  结果列表Fragment
 */
@AndroidEntryPoint
class ResultListFragment :
    Hilt_ResultListFragment<FragmentResultListBinding, ResultListContract.Presenter, ResultListPresenter>(),
    ResultListContract.Presenter {

    /**
     *  识别结果
     */
    private val identifyResult by lazy { requireArguments().getSerializable("bean") as IdentifyResultSonBean }

    /**
     *  空项目显示图片Str
     */
    private val emptyShowImg by lazy { requireArguments().getString("emptyImg")!! }

    /**
     * The flag stays 1 from a card tap until the next onResumeVisible, and description updates are
     * only taken while it is 1.
     */
    private var pendingNavigation: Int = 0 // 跳转详情页后为1

    override val isEventBusEnabled: Boolean
        get() = true

    override fun onFirstResume() {
        super.onFirstResume()
    }

    /**
     * 所有数据准备OK，在此之中进行View的处理，刷新完成后，View应显示出来
     * @see View.VISIBLE
     */
    override fun onViewReady() {
        super.onViewReady()
        bindClickListeners(binding.layerSuccess)

        // Formats the score as a percentage with one decimal, for example 0.8734 becomes "87.3".
        val score = "%.1f".format(identifyResult.score * 100)
        if (identifyResult.isSuccess) {
            binding.txtName.text = identifyResult.name
            binding.txtDes.text = "相似度：$score%"
            binding.imgCover.setImageResource(com.elvivan.module.res.R.mipmap.image_stroke)
        } else {
            binding.txtName.text = "这有点难倒我了"
            // A negative score uses the "may not be" wording with no percentage, while zero or
            // above shows the score.
            if (identifyResult.score < 0) {
                binding.txtDes.text = "它可能不是" + identifyResult.name
            } else {
                binding.txtDes.text = "它可能是" + identifyResult.name + "（相似度：$score%）"
            }
            binding.imgCover.setImageResource(com.elvivan.module.res.R.mipmap.image_stroke_notxt)
        }

        // A null baike_info and an empty image URL both fall back to emptyShowImg.
        if (identifyResult.baike_info?.image_url.isNullOrEmpty()) {
            Glide
                .with(this)
                .load(emptyShowImg)
                .into(binding.img)
        } else {
            Glide
                .with(this)
                .load(identifyResult.baike_info?.image_url)
                .into(binding.img)
        }

        // Set after the text and image requests, though Glide may still be loading the picture.
        binding.layerSuccess.visibility = View.VISIBLE
    }

    override fun onResumeVisible() {
        super.onResumeVisible()
        // From this point, later events no longer overwrite the description.
        pendingNavigation = 0
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.stickyMessageEventBusMain(messageEvent)
        // Only code 2 events count, and only between a tap and the next onResumeVisible. The data
        // must be a String or the cast throws.
        if (messageEvent.code == 2 && pendingNavigation == 1) {
            LogUtils.dTag("这到底行不行呢", "这应该就执行了一次。。")
            // Writes into the same bean this fragment holds, and nothing happens when baike_info
            // is null.
            identifyResult.baike_info?.description = messageEvent.data as String
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.layer_success -> {
                // A failed result ignores taps, so no navigation happens and the flag is not set.
                if (identifyResult.isSuccess) {
                    pendingNavigation = 1 // 标记需要跳转
                    // The names "img" and "imgCover" must match the shared element names the
                    // target screen uses.
                    var options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(binding.img, "img"),
                        Pair(binding.imgCover, "imgCover"),
                    )
                    // Sends the same two keys this fragment reads, "bean" and "emptyImg".
                    ARouter
                        .getInstance()
                        .build("/identify/IdentifyDetailActivity")
                        .with(
                            bundleOf(
                                "bean" to identifyResult,
                                "emptyImg" to emptyShowImg
                            )
                        )
                        .withOptionsCompat(options)
                        .navigation(requireContext())
                }
            }
        }
    }

    companion object {

        /**
         * Both values go into the arguments, so a fragment the system recreates still has them.
         */
        fun newInstance(identifyResultSonBean: IdentifyResultSonBean, emptyShowImg: String): ResultListFragment {
            var resultListFragment = ResultListFragment()
            resultListFragment.arguments = bundleOf("bean" to identifyResultSonBean, "emptyImg" to emptyShowImg)
            return resultListFragment
        }
    }
}
