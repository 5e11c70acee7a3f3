/*
 * Centered popup that shows a reward-video picture and reports the user's choice through
 * OnStartChangeListener: the start button passes true and dismisses, while the close button passes
 * false. The listener is set from outside and dropped in onDestroy.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import app.route.ext.loadWebp
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupChangeFaceByRewardVideoBinding
import com.lxj.xpopup.core.CenterPopupView

class ChangeFaceByRewardVideoXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupChangeFaceByRewardVideoBinding? = null

    private var listener: OnStartChangeListener? = null

    interface OnStartChangeListener {
        /**
         * doVideo is true only from the start button and false only from the close button.
         */
        fun onStartChange(doVideo: Boolean)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_by_reward_video

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupChangeFaceByRewardVideoBinding.bind(popupImplView)
        this.binding = binding
        binding.rewardVideoImage.loadWebp(R.mipmap.ic_change_face_by_reward_video)
        // 回调 true 并关闭弹窗
        binding.startChange.setOnClickListener {
            listener?.onStartChange(true)
            dismiss()
        }
        // 回调 false，弹窗保持显示
        binding.xpopupClose.setOnClickListener {
            listener?.onStartChange(false)
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference on destroy stops the popup from keeping the caller's listener
        // alive.
        listener = null
    }

    fun setOnStartChangeClickListener(listener: OnStartChangeListener?) {
        this.listener = listener
    }
}
