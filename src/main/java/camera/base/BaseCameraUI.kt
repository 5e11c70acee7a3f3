package camera.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera2.AreaPhotoFragment
import app.camera2.CameraFirstUseFragment
import app.camera2.CountCameraMode
import app.camera2.IdentifyFragment
import app.camera2.ImageToExcelFragment
import app.camera2.ImageToWordCameraUI
import app.camera2.PdfCameraMode
import app.camera2.TakePhotoLearnScannerUI
import camera.callback.CameraCallback
import camera.callback.PathCallback
import camera.setting.SettingItem
import camera.state.CameraState
import app.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.adapter.SettingAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.widget.dialog.MessageXPopup
import popup.PopupHelper

abstract class BaseCameraUI(
    val context: Context,
    val binding: FragmentCameraBinding,
) : CameraCallback {


    val state by lazy { CameraState() }
    var captureEnabled: Boolean = false
    val settingAdapter by lazy { SettingAdapter() }

    override fun isNetworkAvailable(): Boolean {
        return false
    }


    var listener: PathCallback? = null

    /** 缓存图片的路径列表 */
    val imagePaths = arrayListOf<String>()

    var previewShown: Boolean = false

    var autoPower: Boolean = false

    var firstExperience: FirstExperienceBean? = null

    override fun setPathListener(iCameraUIListener: PathCallback) {
        listener = iCameraUIListener
    }

    override fun showToast(content: String?) {

    }

    override fun showLoading() {
        onBackPressed()
        val context = this.context;
        binding?.apply {

            val array = ArrayList<SettingItem>()
            // The position in iconResIds and itemTitles decides the setting: 0 auto crop, 1 auto
            // enhance, 2 auto capture, 3 grid lines. Both lists must stay the same length and in
            // this order, matching the branches here and in the click handler below.
            iconResIds.forEachIndexed { index, i ->
                val item = SettingItem(iconResIds[index], itemTitles[index])
                when (index) {
                    0 -> {
                        item.setChecked(state.isAutoCrop())
                        // The listener is sent the stored value while the list is built, so it
                        // starts in step with the saved state.
                        listener?.onAutoCropChanged(state.isAutoCrop())
                    }

                    1 -> {
                        item.setChecked(state.isAutoEnhance())
                        listener?.onAutoEnhanceChanged(state.isAutoEnhance())
                    }

                    2 -> {
                        item.setChecked(state.isAutoCapture())
                        listener?.onAutoCaptureChanged(state.isAutoCapture())
                    }

                    3 -> {
                        item.setChecked(state.isGridLines())
                        binding.gridLines.visibility =
                            if (state.isGridLines()) View.VISIBLE else View.GONE
                    }
                }
                array.add(item)
            }
            tvPrimaryToggle.setSelected(state.isPrimaryToggleOn())
            tvSecondaryToggle.setSelected(state.isSecondaryToggleOn())
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(
                null, context.getDrawable(CameraCallback.flashModeIcons
                    .get(state.getFlashModeIndex())), null, null
            )


            binding.settingWindow.settingList.apply {
                settingAdapter.setList(array)
                settingAdapter.setOnItemClickListener { adapter, view, position ->
                    settingAdapter.toggleItem(position)
                    val item = settingAdapter.getItem(position)
                    when (position) {
                        0 -> {

                            listener?.onAutoCropChanged(item.isChecked())
                            state.setAutoCrop(item.isChecked())
                        }

                        1 -> {

                            listener?.onAutoEnhanceChanged(item.isChecked())
                            state.setAutoEnhance(item.isChecked())
                        }

                        2 -> {

                            listener?.onAutoCaptureChanged(item.isChecked())
                            state.setAutoCapture(item.isChecked())
                        }

                        3 -> {
                            state.setGridLines(item.isChecked())
                            binding.gridLines.visibility =
                                if (item.isChecked()) View.VISIBLE else View.GONE
                        }
                    }
                }
                adapter = settingAdapter
            }
            binding.settingWindow.settingList.layoutManager =
                LinearLayoutManager(this@BaseCameraUI.context, RecyclerView.VERTICAL, false)
        }
    }

    override fun hideLoading() {
        this.imagePaths.forEachIndexed { index, s -> FileUtils.deleteTempFile(s) }
        binding?.apply {
            // The tabs are only changed when single shot is not already selected, so the two tabs
            // stay mutually exclusive.
            if (!singleShotTab.isSelected()) {
                singleShotTab.setSelected(true)
                batchShotTab.setSelected(false)
            }
        }
    }

    override fun switchCamera() {
        onBackPressed()
        binding?.apply {
            tipLayout.visibility = View.GONE
            shutterOverlay.visibility = View.GONE
        }
    }

    override fun startPreview() {

        binding?.apply {

            binding.settingWindow.getRoot().visibility = View.VISIBLE
        }
    }

    override fun stopPreview() {
        binding?.apply {
            binding.consGuide.visibility = View.GONE
        }
    }

    override fun showGuide() {
        this.binding?.apply {
            if (singleShotTab.isSelected()) {
                clearSelection()
            }
        }
        // Only the listed screen types get the shutter flash. Any other subclass skips it.
        when (this) {


            is CameraFirstUseFragment,
            is CountCameraMode,
            is TakePhotoLearnScannerUI,
            is AreaPhotoFragment,
            is ImageToWordCameraUI,
            is PdfCameraMode,
            is ImageToExcelFragment,
            is IdentifyFragment -> {
                // Any running fade is cancelled before alpha is reset. Otherwise an earlier
                // animation would keep driving the overlay.
                binding.shutterOverlay.animate().cancel()
                binding.shutterOverlay.visibility = View.VISIBLE
                binding.shutterOverlay.alpha = 1f
                // The overlay is fully opaque, waits 500 ms, then fades to 0 over 500 ms. It stays
                // VISIBLE at alpha 0 afterwards.
                binding.shutterOverlay.animate().alpha(0f).setDuration(500).setStartDelay(500)
                    .start()
            }
        }
    }

    override fun dismissGuide() {
        // The state takes the negation of the current selection, and the view is flipped next.
        // Both end with the same value.
        state.setPrimaryToggleOn(!binding.tvPrimaryToggle.isSelected())
        binding.tvPrimaryToggle.setSelected(!binding.tvPrimaryToggle.isSelected())
    }

    override fun requestPermission() {
        // With cached images the user must confirm first. On confirm the temp files are deleted,
        // the list is cleared, then capture ends. With no images it quits at once.
        if (imagePaths.size > 0) {
            val popup = MessageXPopup(context)
            popup.setMessageTitle(context.getString(com.elvivan.module.common.R.string.clear_all_images))
            popup.setMessageContent(context.getString(com.elvivan.module.common.R.string.quit_take_photo_message))
            popup.setOnMessageClickListener { v ->
                this.imagePaths.forEachIndexed { index, s -> FileUtils.deleteTempFile(s) }
                clearSelection()

                finishCapture()

            }
            PopupHelper.Builder(context).asCustom(popup).show()
        } else {
            finishCapture()
        }
    }

    override fun onBackPressed() {
    }

    override fun onResume() {
        binding?.apply {
            binding.settingWindow.getRoot().visibility = View.GONE
        }
    }

    override fun pauseCamera() {

        // 在三种闪光灯模式之间循环切换
        state.setFlashModeIndex((state.getFlashModeIndex() + 1) % 3)

        // The icon is read back from the stored index, so it always shows the mode just saved.
        binding.tvFlash.setCompoundDrawablesWithIntrinsicBounds(
            null, context.getDrawable(CameraCallback.flashModeIcons
                .get(state.getFlashModeIndex())), null, null
        )
    }

    override fun setFlashMode(flashMode: Int) {
    }

    override fun isGuideShown(): Boolean {
        return captureEnabled
    }

    override fun openGallery() {
        // The flash mode list is fetched on the UI thread after a 200 ms delay, not immediately.
        ThreadUtils.runOnUiThreadDelayed({ getFlashModeList() }, 200)
    }

    override fun showCountList(key: List<CountNumDemoBean>) {
    }

    override fun setRecording(isRecording: Boolean) {
        autoPower = isRecording
    }

    override fun isRecording(): Boolean {
        return false
    }

    override fun hasImages(): Boolean {
        return !imagePaths.isEmpty()
    }

    override fun onTakePhoto() {
    }
    open fun finishCapture() {
        (this.listener)?.onQuit()
    }

    override fun closeCamera() {

        binding.cameraOverlay.visibility = View.GONE
    }

    override fun release() {
    }

    override fun getFlashIndex(): Int {
        return 10
    }

    override fun setFlashSwitch(flashSwitch: Boolean) {

    }

    override fun getFlashModeHolder(): CameraState {
        return state
    }

    override fun getFlashModeList() {
    }


    override fun findFirstExperience(experienceList: List<FirstExperienceBean>?): FirstExperienceBean? {
        return null
    }

    override fun onDestroyView() {

    }

    override fun showIdentifyResult(bean: IdentifyBean?) {
    }

    override fun refreshCounts() {
    }

    override fun showPhotoPaths(photoPaths: ArrayList<String>) {
        // Paths are appended and duplicates are not filtered.
        this.imagePaths.addAll(photoPaths)

    }

    override fun updateCountItem(count: CountNumItemBean?) {
    }

    override fun resetZoom() {
    }

    override fun onFlashSwitched() {
    }

    override fun hideCountList() {
        // This is the same flip as the primary toggle. The state is written first from the old
        // selection, then the view is inverted to match.
        state.setSecondaryToggleOn(!binding.tvSecondaryToggle.isSelected())
        binding.tvSecondaryToggle.setSelected(!binding.tvSecondaryToggle.isSelected())

    }

    override fun showFlashMenu() {
    }

    override fun hideFlashMenu() {
    }

    override fun getDefaultMode(): Int {
        return 1
    }

    override fun showSelectedPaths(photoPaths: ArrayList<String>, isSelectionMode: Boolean) {
        this.imagePaths.addAll(photoPaths);
    }

    override fun clearCache() {
        binding.apply {
            // This mirrors the single shot case: batch is selected and single is deselected
            // together.
            if (!batchShotTab.isSelected()) {
                batchShotTab.setSelected(true)
                singleShotTab.setSelected(false)
            }
        }
    }

    /**
     * This only empties the list and hides the preview. It does not delete files, so callers
     * delete them first, as the confirm handler does.
     */
    override fun clearSelection() {
        this.imagePaths.clear()
        binding.photoPreview.visibility = View.GONE
    }

    override fun hideToolbar() {

    }

    //复写

    open fun popBackStack() {
    }

    companion object {
        val iconResIds = listOf<Int>(
            R.mipmap.camera_auto_crop, R.mipmap.camera_auto_power_image,
            R.mipmap.camera_auto_take_photo, R.mipmap.camera_gradlines
        )
        val itemTitles = listOf<String>(
            "自动切边矫正", "自动图片增强", "自动拍照", "网格线"
        )
    }
}
