/*
 * Shows one page's source bitmap in a crop view, restoring crop points, rotation and scale from
 * the PicEditCropBean handed in through setData before the view is ready. Event-bus messages drive
 * it: code 19 animates a rotation by the given amount, and code 18 switches between a full-image
 * crop and the points saved before it, each handled only while the fragment is resumed. The bean
 * is the shared state, and rotation results are written back to it only when the animation ends.
 */
package com.elvivan.picedit.editocr.edit

import event.MessageEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.picedit.databinding.FragmentOcrBitBinding
import app.settings.BitmapLoader
import app.settings.ToastHelper
import com.smart.adapter.SmartFragmentImpl
import me.charity.core.base.fragment.BaseBindingFragment

class OcrBitFragment : BaseBindingFragment<FragmentOcrBitBinding>(),
    SmartFragmentImpl<PicEditCropBean> {
    private var cropBean: PicEditCropBean? = null
    private var rotating = false

    var savedCropPoints: Array<Point>? = null
    override fun onFirstResume() {
        super.onFirstResume()
        LogUtils.dTag("看看当前的是否全部", "lazyInit", cropBean?.isAllPart)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Any failure here, including a missing bean or degree hitting !!, shows an error toast
        // and closes the activity unless it is already destroyed or finishing.
        try {
            binding.cropImage.setImageBitmap(cropBean?.sourceBitmap)
            binding.cropImage.cropPoints = cropBean?.cropPoints
            val degree: Int? = cropBean?.degree
            binding.cropImage.rotation = degree!!.toFloat()
            binding.cropImage.scaleY = cropBean?.scale!!
            binding.cropImage.scaleX = cropBean?.scale!!
        } catch (e: Exception) {
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                ToastHelper.showToast(getString(com.elvivan.module.common.R.string.app_err_msg))
                requireActivity().finish()
            }
        }
    }

    fun rotateImage(i: Int) {
        // Rejects new rotations until the running animation's end callback clears this flag.
        if (rotating) return
        rotating = true
        val measuredWidth = binding.cropImage.measuredWidth
        val measuredHeight = binding.cropImage.measuredHeight
        val scale: Float = measuredWidth * 1.0f / measuredHeight
        var finalScale = scale
        val bitmap = BitmapLoader.getBitmap(requireContext(), cropBean?.sourcePath)!!
        // For example, a 1080x1440 view gives 0.75, and a landscape bitmap turns that into about
        // 1.333. The bitmap is decoded only for this size check and is recycled straight after.
        if (bitmap.width > bitmap.height) {
            finalScale = 1 / scale
        }
        bitmap.recycle()
        // Alternates the scale: if the bean already holds this value from the previous rotation,
        // the view returns to 1.
        if (finalScale == cropBean?.scale) {
            finalScale = 1f
        }
        val targetDegree = cropBean?.degree?.plus(i)
        binding.cropImage.animate().scaleX(finalScale)
            .scaleY(finalScale).rotation(targetDegree!!.toFloat())
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    cropBean?.degree = targetDegree
                    cropBean?.scale = finalScale
                    rotating = false
                }
            }).start()
    }

    override fun setData(bean: PicEditCropBean) {
        cropBean = bean
    }

    override val isEventBusEnabled: Boolean get() {
        return true
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // rotate the crop image by the given degrees
            19 -> {
                if (isResumed) {
                    rotateImage(messageEvent.data as Int)
                }
            }
            // toggle between whole-image and saved crop points
            18 -> {
                LogUtils.dTag("看看当前的是否全部", "messageEventBusMain", cropBean?.isAllPart)
                if (isResumed) {
                    applyCropPoints()
                }
            }
        }
    }

    fun applyCropPoints() {
        // Before switching to the full crop, the current points are kept so the other branch can
        // put them back later.
        if (cropBean?.isAllPart == true) {
            savedCropPoints = binding.cropImage.cropPoints
            binding.cropImage.setFullCrop()
            cropBean?.cropPoints = binding.cropImage.cropPoints
        } else {
            binding.cropImage.cropPoints = savedCropPoints
            cropBean?.cropPoints = savedCropPoints
        }
    }
}
