/*
 * Shows an incoming-call screen as a full-screen overlay window through WindowManager, with the
 * caller's name and number, a muted looping video, and accept and hang-up buttons. The binding is
 * inflated once, and its root, not this view itself, is added to and removed from the window.
 * show() attaches the root and starts the video later. Accept or hang-up reports to the
 * CallListener and then hides the window after 500 ms. hide() releases the player and detaches the
 * root, guarded by isShowing.
 */
package com.elvivan.module.common.widget.call

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvivan.module.common.databinding.LayoutFloatingCallShowBinding
import com.elvivan.module.common.widget.video.VideoPlayerListener
import app.settings.AppSettings

class FloatingCallShow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val mBinding: LayoutFloatingCallShowBinding
            by lazy(LazyThreadSafetyMode.NONE) {
                // Inflated with no parent because its root is attached directly to the window. It
                // is first touched in init, so inflation happens at construction.
                LayoutFloatingCallShowBinding.inflate(LayoutInflater.from(this.context), null, false)
            }

    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams

    init {

        // 初始化WindowManager
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 设置布局参数
        layoutParams = WindowManager.LayoutParams().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, the window may extend into display cutouts on the short edges.
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            format = PixelFormat.TRANSLUCENT
            // API 26 and later use TYPE_APPLICATION_OVERLAY, and older versions use TYPE_PHONE.
            // Either type needs the draw-over-other-apps permission; without it, addView throws
            // inside show()'s catch.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Lets the window cover the whole screen and appear over the lock screen, with
            // translucent system bars.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                .or(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                .or(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                .or(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                .or(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        // 设置点击事件
        mBinding.answerAnimation.setOnClickListener ( ::onAcceptClick )
        mBinding.hangUp.setOnClickListener ( ::onRejectClick )

    }

    /**
     * While this is null, the buttons only hide the window.
     */
    private var callListener: CallListener? = null

    fun setOnCallListener(callListener: CallListener?) {
        this.callListener = callListener
    }

    private fun onAcceptClick(v: View) {
        callListener?.onAccept()

        // The listener runs at once, and hiding waits 500 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            hide()
        }, 500)
    }

    private fun onRejectClick(v: View) {
        callListener?.onReject()

        Handler(Looper.getMainLooper()).postDelayed({
            hide()
        }, 500)
    }

    private fun setupVideoView() = mBinding.videoPlayer.apply {
        setTXVodPlayer( VideoPlayerListener (context) )
        setRenderMode( 0 )
        setMute( true )
        setLoop( true )

        // The path is read each time the video is set up, so a changed setting takes effect on the
        // next show().
        val currentVideoPath = AppSettings.getCustomTag()
        playVideo( currentVideoPath )
    }

    fun setCallerInfo(name: String?, number: String?) {
        // Null or empty values clear the text, so a reused view shows nothing of an earlier call.
        mBinding.contractName.text = name
        mBinding.contractNumber.text = number
    }

    private var isShowing = false

    fun show() {
        try {
            // If the root is already attached or the window cannot be added, addView throws. The
            // delayed video setup is then never posted, and isShowing keeps its previous value.
            windowManager.addView(mBinding.root, layoutParams)

            // The video starts 500 ms after the window is added, reading its path from
            // AppSettings.getCustomTag().
            Handler(Looper.getMainLooper()).postDelayed({
                setupVideoView()
            }, 500)

            isShowing = true
        } catch (e: Exception) {
        }
    }

    fun hide() {
        // Later calls do nothing, for example when a click's delayed hide follows an earlier hide.
        if (!isShowing) return

        try {
            // The player is released before the root leaves the window. If either step throws,
            // isShowing stays true.
            mBinding.videoPlayer.release()
            windowManager.removeView(mBinding.root)

            isShowing = false
        } catch (e: Exception) {
        }
    }

    /**
     * Both callbacks are invoked from the button clicks, before the delayed hide.
     */
    interface CallListener {
        fun onAccept()
        fun onReject()
    }
}
