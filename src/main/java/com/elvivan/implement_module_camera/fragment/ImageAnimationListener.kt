/*
 * Finishes the fly-in of a captured image. When the animator ends, it waits 200 ms on the UI
 * thread, then hides animationImage and resets its scale and translation over 10 ms. Finally, it
 * passes the image path to the presenter as a one-item list.
 */
package com.elvivan.implement_module_camera.fragment

import android.animation.Animator
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding

/**
 * 图片动画结束后加入图片列表
 */
class ImageAnimationListener(
    private val binding: FragmentCameraBinding,
    private val imagePath: String,
    private val fragment: CameraFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The 200 ms delay keeps the image visible at its end position briefly before it is
        // hidden.
        ThreadUtils.runOnUiThreadDelayed({
            hideAndAddImage(binding, imagePath, fragment)
        }, 200)
    }

    companion object {
        /**
         * 隐藏图片并且增加到图片列表中
         */
        private fun hideAndAddImage(
            binding: FragmentCameraBinding,
            imagePath: String,
            fragment: CameraFragment
        ) {
            binding.animationImage.visibility = View.GONE
            binding.animationImage
                .animate()
                .scaleX(1f).scaleY(1f)
                .translationY(0f).translationX(0f)
                .setDuration(10)
                .setListener(null)
                .start()
            // 添加
            val list = ArrayList<String>()
            list.add(imagePath)
            // If the presenter is null, the image is dropped without being added.
            CameraFragment.getFragmentPresenter(fragment)?.addImages(list)
        }
    }

}
