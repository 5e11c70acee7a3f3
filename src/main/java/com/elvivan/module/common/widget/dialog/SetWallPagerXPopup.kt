/*
 * Shows a centered popup that loops a preview video and offers two ways to confirm setting a
 * wallpaper, plus a close button. Callers may call setVideo, setWallPagerContent and setVisible
 * before or after the popup is created. Each setter stores its value, and the matching update
 * method applies it only once onCreate has bound the layout; onCreate then replays all three.
 * Every button reports to the single registered listener and then dismisses. Dismissal releases
 * the player, and destruction drops the listener.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import app.helper.VipUtils
import app.shared.image.getViewDimension
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupSetWallPagerBinding
import com.lxj.xpopup.core.CenterPopupView
import com.elvivan.module.common.widget.video.VideoPlayerListener as VodPlayer

@SuppressLint("ViewConstructor")
class SetWallPagerXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupSetWallPagerBinding? = null
    private var content: String? = null

    private var listener: OnSetWallPagerListener? = null

    private var thumb: String? = null
    private var videoUrl: String? = null

    /**
     * Controls only the button that also records the current time: true shows it, and false
     * removes it from layout with GONE.
     */
    private var visible = true

    @Suppress("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        // When neither VipUtils check returns true, FLAG_SECURE keeps the window out of
        // screenshots and screen recordings. The flag goes on the host activity's window, not just
        // on this popup.
        val window = activity.window;
        if (!(VipUtils.isVip() || VipUtils.isTourist())) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = XpopupSetWallPagerBinding.bind(popupImplView)
        setupPlayer()
        updateContentText()
        updateVisibility()
        binding!!.apply {
            videoPlayer.apply {
                // 设置圆角
                clipToOutline = true
                // The radius is read from the dp_16 dimension each time the outline is requested,
                // using the view's current width and height, so the rounded corners follow any
                // resize.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            getViewDimension(videoPlayer, me.charity.core.R.dimen.dp_16)
                        )
                    }
                }
            }
            xpopupClose.setOnClickListener(::onCancelClick)
            setWallPager.setOnClickListener(::onSetClick)
            setWallPagerWithoutTip.setOnClickListener(::onTimedSetClick)
        }
    }

    private fun onSetClick(v: View) {
        listener?.onSet()
        dismiss();
    }

    private fun onCancelClick(v: View) {
        listener?.onCancel()
        dismiss()
    }

    /**
     * Stores the click time through VipUtils before notifying the listener, then behaves like
     * onSetClick.
     */
    private fun onTimedSetClick(v: View) {
        VipUtils.saveSetWallPagerTime(System.currentTimeMillis());
        listener?.onSet()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The binding is null if the popup was never created, in which case there is no player to
        // release.
        binding?.videoPlayer?.release()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_set_wall_pager
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnSetWallPagerListener(null)
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        updateVisibility()
    }

    private fun updateVisibility() {
        binding?.apply {
            setWallPagerWithoutTip.visibility = if (visible) VISIBLE else GONE
        }
    }

    fun setOnSetWallPagerListener(listener: OnSetWallPagerListener?) {
        this.listener = listener
    }

    fun setVideo(videoThumb: String, videoUrl: String) {
        this.thumb = videoThumb
        this.videoUrl = videoUrl
        // If the popup already exists, this attaches a new VodPlayer and starts the new URL;
        // before creation it only records the values.
        setupPlayer()
    }

    private fun setupPlayer() {
        binding?.videoPlayer?.apply {
            setTXVodPlayer(VodPlayer(this@SetWallPagerXPopup.context))
            setLoop(true)
            setThumb(thumb)
            playVideo(videoUrl)
        }
    }

    fun setWallPagerContent(content: String) {
        this.content = content
        updateContentText()
    }

    private fun updateContentText() {
        // A null or empty content leaves the button's text from the layout unchanged.
        if (content.isNullOrEmpty()) return
        binding?.apply {
            setWallPager.text = content
        }
    }

    fun pausePlayer() {
        binding?.videoPlayer?.pauseVideo()
    }

    fun resumePlayer() {
        binding?.videoPlayer?.resumeVideo()
    }

    interface OnSetWallPagerListener {
        fun onSet()
        /**
         * Has an empty default body, so implementers need only override onSet.
         */
        fun onCancel() {}
    }
}
