/*
 * Shows a centered popup that loops a preview video with rounded corners and offers a close button
 * and two apply buttons, each reporting through SetCallShowListener before dismissing. Callers may
 * set the video, the button text and the visibility of the no-tip button before or after showing.
 * The setters store values in fields and the update methods apply them once binding exists;
 * onCreate calls those update methods right after binding. Dismissing releases the player, and
 * onDestroy drops the listener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import app.route.ext.getDimenFloatFromView
import app.settings.AppSettings
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupSetCallShowBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.elvivan.module.common.widget.video.VideoView
import com.lxj.xpopup.core.CenterPopupView

class SetCallShowXPopup(context: Context) : CenterPopupView(context) {

    private var videoThumb: String? = null

    private var content: String? = null

    private var listener: SetCallShowListener? = null

    private var videoUrl: String? = null

    var binding: XpopupSetCallShowBinding? = null

    private var buttonVisible = true

    override fun onCreate() {
        super.onCreate()

        // The secure flag is added to the host activity's window only when both settings are off,
        // and this class never clears it, so it outlasts the popup.
        if (!AppSettings.isPictureEnhanceOn() && !AppSettings.isAnalyticsOptIn()) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        binding = XpopupSetCallShowBinding.bind(popupImplView)

        setupVideoPlayer()

        updateButtonVisibility()

        updateContent()

        binding!!.apply {
            videoPlayer.run {
                clipToOutline = true
                outlineProvider = CallShowOutlineProvider(videoPlayer)
            }

            xpopupClose.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }

            setCallShow.setOnClickListener {
                listener?.onApply()
                dismiss()
            }

            setCallShowWithoutTip.setOnClickListener {
                // Stores the current time as the tips marker before applying.
                AppSettings.setTipsDayMillis(System.currentTimeMillis())
                listener?.onApply()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_set_call_show

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    fun setButtonVisible(visible: Boolean) {
        buttonVisible = visible
        updateButtonVisibility()
    }

    fun stopVideo() {
        binding?.videoPlayer?.pauseVideo()
    }

    private fun updateContent() {
        if (content.isNullOrEmpty()) return

        binding?.setCallShow?.text = content
    }

    /**
     * Called after onCreate, this reconfigures the player at once. Called before, setupVideoPlayer
     * finds no binding and does nothing, and onCreate applies the values later.
     */
    fun setVideo(videoThumb: String, videoUrl: String) {
        this.videoThumb = videoThumb
        this.videoUrl = videoUrl
        setupVideoPlayer()
    }

    private fun updateButtonVisibility() {
        // GONE rather than INVISIBLE, so the hidden button frees its layout space.
        binding?.setCallShowWithoutTip?.visibility = if (buttonVisible) VISIBLE else GONE
    }

    override fun onDismiss() {
        super.onDismiss()
        binding?.videoPlayer?.release()
    }

    /**
     * With no video set, the thumb and URL are passed as null.
     */
    private fun setupVideoPlayer() {
        binding?.videoPlayer?.run {
            setTXVodPlayer(VideoPlayerListener(this@SetCallShowXPopup.context))
            setLoop(true)
            setThumb(videoThumb)
            playVideo(videoUrl)
        }
    }

    /**
     * Resumes playback paused by stopVideo.
     */
    fun releaseVideo() {
        binding?.videoPlayer?.resumeVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnSetCallShowListener(null)
    }

    fun setCallShowContent(content: String) {
        this.content = content
        updateContent()
    }

    fun setOnSetCallShowListener(listener: SetCallShowListener?){
        this.listener = listener
    }

    /**
     * Clips to a rounded rectangle covering the full view bounds, with the radius read from the
     * dp_16 dimension on each outline request.
     */
    class CallShowOutlineProvider(private val videoPlayer: VideoView) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0, 0, view.width, view.height,
                videoPlayer.getDimenFloatFromView(me.charity.core.R.dimen.dp_16)
            )
        }
    }

    interface SetCallShowListener {

        /**
         * The empty default means implementers only have to supply onApply.
         */
        fun onCancel() {

        }
        fun onApply()

    }

}
