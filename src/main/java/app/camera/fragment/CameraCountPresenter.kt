/*
 * Drives the counting mode of the camera panel. It sets the shared camera options, shows a guide
 * overlay on the first timeout, and switches between the count hint text and a three-column grid
 * of demo examples. It sends the captured image or a tapped demo to the count-editing screen.
 * countNumBean is written only by onCountItemChanged and read by the save overlay, image
 * forwarding, demo clicks and back handling, so those paths carry a non-null item only after a
 * count item has been chosen. onResultSaved shows a transition overlay that resetCountHint hides
 * and restores 500 ms later.
 */
package app.camera.fragment

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.aspect.camera.CameraPanel
import app.helper.AppConfig
import app.shared.image.navigateFromContext
import com.bumptech.glide.Glide
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.adapter.CountDemoAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.widget.CameraGuideView
import util.DateFormatUtils

/** 数数据相机面板：处理引导、结果保存、示例加载和跳转子页面。 */
class CameraCountPresenter(
    context: Context,
    binding: FragmentCameraBinding,
    private val onGuideDismiss: (() -> Unit)? = null
) : CameraPanel(context, binding) {
    /**
     * Stays null until onCountItemChanged runs; while null, onBackPressed reports an empty item to
     * the listener instead of restoring the title.
     */
    private var countNumBean: CountNumItemBean? = null
    private val adapter by lazy {
        CountDemoAdapter()
    }
    /**
     * Per-instance flag, so the guide check and the opened flag below run only on the first
     * timeout; later timeouts only reset the camera view.
     */
    private var hasShownGuide = false

    override fun resetTips() {
        config.setShowAlbum(false)
        config.setShowFlash(false)
        config.setCameraMode(2)
        config.setShowSwitch(false)
        config.setCancelType(1)
    }

    override fun onCountItemChanged(countNumBean: CountNumItemBean?) {
        this@CameraCountPresenter.countNumBean = countNumBean
        binding.countText.text = countNumBean?.title.orEmpty()
    }

    override fun hideTip() {
        super.hideTip()
        binding.countText.isVisible = false
        binding.countText2.isVisible = false
        binding.shiliRecycler.isVisible = false
        binding.consGuide.isVisible = false
    }

    override fun onTimeout() {
        showCameraView()
        if (hasShownGuide) {
            return
        }
        hasShownGuide = true
        // Formatted as yyyy-MM-dd so it can be compared as plain text with the string returned by
        // AppConfig.mmkv2().
        val currentDate = DateFormatUtils.getNowString(DateFormatUtils.getDateFormat("yyyy-MM-dd"))
        // Set before the guide check, so it is recorded whether or not the guide is shown.
        AppConfig.setCountCameraOpened(true)
        // 引导每天最多显示一次
        if (AppConfig.isCountGuideEnabled() && AppConfig.mmkv2() != currentDate) {
            val guideType = CameraGuideView.TYPE_SCAN
            binding.consGuide.isVisible = true
            binding.cameraGuideView.setPopupType(guideType)
            // The clicked position is passed through, but dismissGuide does not use it.
            binding.cameraGuideView.setOnClick {
                dismissGuide(it)
            }
        } else {
            binding.consGuide.isVisible = false
        }
    }

    override fun onResultSaved() {
        binding.run {
            val glide = Glide.with(context)
            // A missing icon falls back to an empty string for Glide rather than skipping the
            // load.
            glide.load(countNumBean?.icon.orEmpty())
                .into(guochangCenterImage)
            guochangCenterTitle.text = countNumBean?.title.orEmpty()
            guochangGroup.isVisible = true
            // After 500 ms the overlay is hidden and its default icon and title return, so the
            // selected item shows only briefly.
            guochangGroup.postDelayed({
                resetCountHint()
            }, 500)
        }
    }

    private fun dismissGuide(position: Int) {
        binding.consGuide.isVisible = false
        // Only non-VIP users trigger the dismiss callback; VIP users just see the overlay close.
        if (AppConfig.isVip().not()) {
            onGuideDismiss?.invoke()
        }
    }

    private fun showCameraView() {
        binding.run {
            shiliRecycler.isVisible = false
            countText.isVisible = true
            countText2.isVisible = false
        }
    }

    override fun initSettings() {
        super.initSettings()
        binding.run {
            signleOrMultipeGroup.isVisible = false
            // Single mode is preselected and its toggle group is hidden, so addImages takes its
            // navigation branch unless something else changes the selection.
            signle.isSelected = true
            multipe.isSelected = false
            guochangCenterImage.setImageResource(R.mipmap.camera_ic_count)
            guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_count)
            countText.isVisible = true
            shiliRecycler.apply {
                adapter = this@CameraCountPresenter.adapter.apply {
                    // The position indexes adapter.data, which showCountDemo fills; the tapped
                    // demo travels with the current count item and a teaching flag.
                    setOnItemClickListener { _, _, position ->
                        showCameraView()
                        val bundle = bundleOf(
                            "countNumBean" to countNumBean,
                            "countNumDemoBean" to this@CameraCountPresenter.adapter.data[position],
                            "isTeach" to true
                        )
                        navigateFromContext(this@CameraCountPresenter.context, "/autocount/PicEditCountActivity", bundle)
                    }
                }
                layoutManager = GridLayoutManager(this@CameraCountPresenter.context, 3)
            }
        }
    }

    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        // Captured paths are forwarded, then cleared, so the next capture starts from an empty
        // list; with a maximum of one image, each shot is forwarded on its own.
        if (binding.signle.isSelected) {
            navigateFromContext(context, "/autocount/PicEditCountActivity", bundleOf(
                "imagePaths" to imagePaths,
                "countNumBean" to countNumBean
            ))
            clearImages()
        }
    }

    override fun showCountDemo(list: List<CountNumDemoBean>) {
        // Loading demos also replaces the hint text with the grid; showCameraView reverses this.
        adapter.setList(list)
        binding.run {
            countText2.isVisible = true
            countText.isVisible = false
            shiliRecycler.isVisible = true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (countNumBean == null) {
            listener?.onCountItemEmpty()
        } else {
            // Restores the title in case another view changed the count text.
            binding.countText.text = countNumBean?.title.orEmpty()
        }
    }

    override fun onReset() {
    }

    /**
     * 计数相机最多只允许拍摄一次。
     */
    override fun getMaxImageCount(): Int = 1

    /**
     * Returns the transition overlay to its default icon and text, matching the setup in
     * initSettings.
     */
    private fun resetCountHint() {
        binding.guochangGroup.isVisible = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_count)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_count)
    }
}
