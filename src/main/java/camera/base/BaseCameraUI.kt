/*
 * Drives the camera screen's bound views from one CameraConfigBean and a list of cached image
 * paths, as a CameraCallback. showLoading builds the four-row settings list from the companion
 * lists. It marks each row from state and forwards the current values to the listener, and row
 * clicks write the toggled value back to state. The bending, de-moire and flash controls each
 * change state and their view together. imagePaths grows through showPhotoPaths and
 * showSelectedPaths and is emptied by hideLoading, clearSelection and requestPermission. The
 * listener must be set through setPathListener first, or every forwarded call is skipped.
 */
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
import app.bean.SettingBean
import camera.config.CameraConfigBean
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
import com.lxj.xpopup.XPopup

abstract class BaseCameraUI(
    val context: Context,
    val binding: FragmentCameraBinding,
) : CameraCallback {


    /**
     * Created on first use and kept for the life of the instance. getFlashModeHolder returns this
     * same object, so changes made through it show here.
     */
    val state by lazy { CameraConfigBean() }
    /**
     * Read here only by isGuideShown; no method of this class writes it.
     */
    var captureEnabled: Boolean = false
    /**
     * One adapter per instance, so each showLoading call replaces its list and its click listener
     * rather than adding another.
     */
    val settingAdapter by lazy { SettingAdapter() }

    override fun isNetworkAvailable(): Boolean {
        return false
    }


    /**
     * Stays null until setPathListener is called; every use goes through ?., so nothing is
     * forwarded while it is unset.
     */
    var listener: PathCallback? = null

    /** 缓存图片的路径列表 */
    val imagePaths = arrayListOf<String>()

    var previewShown: Boolean = false

    /**
     * Written by setRecording.
     */
    var autoPower: Boolean = false

    var firstExperience: FirstExperienceBean? = null

    override fun setPathListener(iCameraUIListener: PathCallback) {
        listener = iCameraUIListener
    }

    override fun showToast(content: String?) {

    }

    /**
     * Calls onBackPressed first, which does nothing here, then builds the settings rows. For
     * example, when state.grid_lines is true, row 3 comes out selected and gridLineView is shown.
     */
    override fun showLoading() {
        onBackPressed()
        val context = this.context;
        binding?.apply {

            val array = ArrayList<SettingBean>()
            // itemTitles is indexed by the same position, so it must be at least as long as
            // iconResIds or this throws.
            iconResIds.forEachIndexed { index, i ->
                val item = SettingBean(iconResIds[index], itemTitles[index])
                when (index) {
                    0 -> {
                        item.isSelected = state.auto_trimming_correction
                        listener?.setEnabled(state.auto_trimming_correction)
                    }

                    1 -> {
                        item.isSelected = state.auto_pic_enhancement
                        listener?.setVisible(state.auto_pic_enhancement)
                    }

                    2 -> {
                        item.isSelected = state.auto_take_photo
                        listener?.setSaving(state.auto_take_photo)
                    }

                    3 -> {
                        item.isSelected = state.grid_lines
                        binding.gridLineView.visibility =
                            if (state.grid_lines) View.VISIBLE else View.GONE
                    }
                }
                array.add(item)
            }
            bending.setSelected(state.bending_correction)
            deMoirePatten.setSelected(state.deMoirePattern)
            // flash_type is used as an index into flashIconIds, so it must stay inside that list's
            // range.
            flashLight.setCompoundDrawablesWithIntrinsicBounds(
                null, context.getDrawable(CameraCallback.flashIconIds
                    .get(state.flash_type)), null, null
            )


            binding.settingWindow.recyclerView.apply {
                settingAdapter.setList(array)
                // toggleItem runs before getItem, so item.isSelected is already the new value; the
                // listener is told first, then state is updated.
                settingAdapter.setOnItemClickListener { adapter, view, position ->
                    settingAdapter.toggleItem(position)
                    val item = settingAdapter.getItem(position)
                    when (position) {
                        0 -> {

                            listener?.setEnabled(item.isSelected)
                            state.auto_trimming_correction = item.isSelected
                        }

                        1 -> {

                            listener?.setVisible(item.isSelected)
                            state.auto_pic_enhancement = item.isSelected
                        }

                        2 -> {

                            listener?.setSaving(item.isSelected)
                            state.auto_take_photo = item.isSelected
                        }

                        3 -> {
                            state.grid_lines = item.isSelected
                            binding.gridLineView.visibility =
                                if (item.isSelected) View.VISIBLE else View.GONE
                        }
                    }
                }
                adapter = settingAdapter
            }
            binding.settingWindow.recyclerView.layoutManager =
                LinearLayoutManager(this@BaseCameraUI.context, RecyclerView.VERTICAL, false)
        }
    }

    override fun hideLoading() {
        // Deletes each cached temp file, empties the list, then switches the mode buttons to
        // single.
        this.imagePaths.forEachIndexed { index, s -> FileUtils.deleteTempFile(s) }
        this.imagePaths.clear()
        binding?.apply {
            // The views are only changed when single is not already selected, so repeated calls
            // leave them as they are.
            if (!signle.isSelected()) {
                signle.setSelected(true)
                multipe.setSelected(false)
            }
        }
    }

    /**
     * Calls the onBackPressed hook, then hides the tips group and the centre layout.
     */
    override fun switchCamera() {
        onBackPressed()
        binding?.apply {
            cameraTipsGroup.visibility = View.GONE
            guochangCenterLayout.visibility = View.GONE
        }
    }

    override fun startPreview() {

        binding?.apply {

            // Shows the settings window; onResume hides it again.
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
            // In single mode, any cached paths are dropped from the list (their files are not
            // deleted) and the input images group is hidden.
            if (signle.isSelected()) {
                clearSelection()
            }
        }
        // Only the eight listed types play the fade. Any running animation is cancelled and the
        // view is reset to fully opaque, then it fades to 0 after a 500 ms delay over 500 ms. The
        // view stays VISIBLE at alpha 0.
        when (this) {


            is CameraFirstUseFragment,
            is CountCameraMode,
            is TakePhotoLearnScannerUI,
            is AreaPhotoFragment,
            is ImageToWordCameraUI,
            is PdfCameraMode,
            is ImageToExcelFragment,
            is IdentifyFragment -> {
                binding.guochangCenterLayout.animate().cancel()
                binding.guochangCenterLayout.visibility = View.VISIBLE
                binding.guochangCenterLayout.alpha = 1f
                binding.guochangCenterLayout.animate().alpha(0f).setDuration(500).setStartDelay(500)
                    .start()
            }
        }
    }

    override fun dismissGuide() {
        // State takes the inverse of the current selection and the view is then flipped the same
        // way, so both end equal; for example, unselected gives state true and a selected view.
        state.bending_correction = !binding.bending.isSelected()
        binding.bending.setSelected(!binding.bending.isSelected())
    }

    override fun requestPermission() {
        // With cached paths, a confirm popup is shown; only its click deletes the files, clears
        // the list and hides the input group before finishCapture. With no paths, finishCapture
        // runs at once.
        if (imagePaths.size > 0) {
            val popup = MessageXPopup(context)
            popup.setMessageTitle(context.getString(com.elvivan.module.common.R.string.clear_all_images))
            popup.setMessageContent(context.getString(com.elvivan.module.common.R.string.quit_take_photo_message))
            popup.setOnMessageClickListener {
                this.imagePaths.forEachIndexed { index, s -> FileUtils.deleteTempFile(s) }
                clearSelection()

                finishCapture()

            }
            XPopup.Builder(context).asCustom(popup).show()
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
        state.flash_type = (state.flash_type + 1) % 3

        // The index cycles 0, 1, 2; for example, 2 becomes (2 + 1) % 3 = 0, so flashIconIds needs
        // at least three entries.
        binding.flashLight.setCompoundDrawablesWithIntrinsicBounds(
            null, context.getDrawable(CameraCallback.flashIconIds
                .get(state.flash_type)), null, null
        )
    }

    override fun setFlashMode(flashMode: Int) {
    }

    override fun isGuideShown(): Boolean {
        return captureEnabled
    }

    override fun openGallery() {
        // Posts getFlashModeList to the UI thread after 200 ms; here that method is empty, so only
        // an override does anything.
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

    override fun isFlashAvailable(): Boolean {
        // True as soon as at least one image path is cached.
        return !imagePaths.isEmpty()
    }

    override fun onTakePhoto() {
    }
    /**
     * Subclasses may override this; by default it only forwards onRetry to the listener, if one is
     * set.
     */
    open fun finishCapture() {
        (this.listener)?.onRetry()
    }

    override fun closeCamera() {

        // Hides only the tips group; the centre layout is left as it is.
        binding.cameraTipsGroup.visibility = View.GONE
    }

    override fun release() {
    }

    override fun getFlashIndex(): Int {
        return 10
    }

    override fun setTorchEnabled(flashSwitch: Boolean) {

    }

    override fun getFlashModeHolder(): CameraConfigBean {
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
        // Appends with no duplicate check, so a path sent twice is listed twice and hideLoading
        // deletes it twice.
        this.imagePaths.addAll(photoPaths)

    }

    override fun updateCountItem(count: CountNumItemBean?) {
    }

    override fun resetZoom() {
    }

    override fun onFlashSwitched() {
    }

    override fun hideCountList() {
        // Flips de-moire the same way dismissGuide flips bending: state is set first from the old
        // selection, then the view is flipped.
        state.deMoirePattern = !binding.deMoirePatten.isSelected()
        binding.deMoirePatten.setSelected(!binding.deMoirePatten.isSelected())

    }

    override fun showFlashMenu() {
    }

    override fun hideFlashMenu() {
    }

    override fun getCameraId(): Int {
        return 1
    }

    override fun showSelectedPaths(photoPaths: ArrayList<String>, isSelectionMode: Boolean) {
        this.imagePaths.addAll(photoPaths);
    }

    /**
     * The reverse of hideLoading's switch: selects multiple and clears single, and only changes
     * anything when multiple is not already selected.
     */
    override fun clearCache() {
        binding.apply {
            if (!multipe.isSelected()) {
                multipe.setSelected(true)
                signle.setSelected(false)
            }
        }
    }

    override fun clearSelection() {
        // Empties the list without deleting files; requestPermission deletes them first when the
        // user confirms.
        this.imagePaths.clear()
        binding.inputImagesGroup.visibility = View.GONE
    }

    override fun hideToolbar() {

    }

    //复写

    open fun popBackStack() {
    }

    companion object {
        /**
         * The order here sets rows 0 to 3, which the when branches in showLoading match by
         * position; both lists must stay aligned and the same length.
         */
        val iconResIds = listOf<Int>(
            R.mipmap.camera_auto_crop, R.mipmap.camera_auto_power_image,
            R.mipmap.camera_auto_take_photo, R.mipmap.camera_gradlines
        )
        val itemTitles = listOf<String>(
            "自动切边矫正", "自动图片增强", "自动拍照", "网格线"
        )
    }
}
