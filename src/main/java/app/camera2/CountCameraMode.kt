/*
 * Runs a counting camera mode on top of BaseCameraUI by switching views in the shared
 * FragmentCameraBinding and opening "/autocount/PicEditCountActivity". updateCountItem stores the
 * chosen CountNumItemBean. That bean is later sent along when a photo arrives in single mode or
 * when a demo item in the grid is tapped. showCountList fills the adapter and shows the grid,
 * while showPreview and switchCamera hide it again. getFlashModeList sets up the guide overlay
 * only on its first call per instance, and onBackPressed resets flags on the shared state object.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.route.ext.navigateFromContext
import app.settings.AppSettings
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.adapter.CountDemoAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.widget.CameraGuideView
import com.blankj.utilcode.util.TimeUtils

class CountCameraMode(
    context: Context,
    binding: FragmentCameraBinding,
    private var onGuideDismiss: (() -> Unit)? = null
) : BaseCameraUI(context, binding) {

    /**
     * Built on first use; showLoading attaches this same instance to shiliRecycler and
     * showCountList fills it, so both work on one list.
     */
    private val adapter by lazy { CountDemoAdapter() }
    /**
     * Stays false until the first getFlashModeList call, so the guide setup runs once per
     * instance, not on every call.
     */
    private var hasLoaded = false
    /**
     * Null until updateCountItem runs; while null, showGuide calls onConfirm and the navigation
     * bundles carry a null bean.
     */
    private var countNumBean: CountNumItemBean? = null

    override fun showPermissionTip() {
    }

    override fun onTakePhoto() {
    }

    override fun getFlashIndex(): Int = 1

    override fun updateCountItem(countNumBean: CountNumItemBean?) {
        this.countNumBean = countNumBean
        // A null bean or a null title both leave the label empty.
        binding.countText.text = countNumBean?.title ?: ""
    }

    private fun showPreview() {
        binding.shiliRecycler.visibility = View.GONE
        binding.countText.visibility = View.VISIBLE
        binding.countText2.visibility = View.GONE
    }

    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        val b = binding
        // showLoading selects signle and hides the toggle group, so this branch opens the count
        // editor with every stored path and then clears the selection; otherwise only the base
        // handling runs.
        if (b.signle.isSelected) {
            context.navigateFromContext("/autocount/PicEditCountActivity",
                bundleOf("imagePaths" to imagePaths, "countNumBean" to countNumBean)
            )
            clearSelection()
        }
    }

    override fun showGuide() {
        super.showGuide()

        // With no item chosen yet, the listener is asked to confirm first; once a bean exists, its
        // title is shown again instead.
        if (countNumBean == null) {
            listener?.onConfirm()
        } else {
            binding.countText.text = countNumBean?.title ?: ""
        }
    }

    override fun showLoading() {
        super.showLoading()
        val b = binding
        // The single/multi toggle is hidden and single is forced on, because counting works on one
        // photo at a time.
        b.signleOrMultipeGroup.visibility = View.GONE
        b.signle.isSelected = true
        b.multipe.isSelected = false
        b.guochangCenterImage.setImageResource(R.mipmap.camera_ic_count)
        b.guochangCenterTitle.text =
            context.getString(com.elvivan.module.common.R.string.take_photo_count)
        b.countText.visibility = View.VISIBLE

        b.shiliRecycler.adapter = adapter.apply {
            // A tap restores the preview layout and opens the editor in teaching mode, with the
            // tapped demo item taken from adapter.data by position.
            setOnItemClickListener { _, _, position ->
                b.shiliRecycler.visibility = View.GONE
                b.countText.visibility = View.VISIBLE
                b.countText2.visibility = View.GONE
                this@CountCameraMode.context.navigateFromContext("/autocount/PicEditCountActivity",
                    bundleOf(
                        "countNumBean" to countNumBean,
                        "countNumDemoBean" to adapter.data[position],
                        "isTeach" to true
                    )
                )
            }
        }
        // Demo items are laid out three per row.
        b.shiliRecycler.layoutManager = GridLayoutManager(context, 3)
    }

    override fun switchCamera() {
        super.switchCamera()
        binding.countText.visibility = View.GONE
        binding.countText2.visibility = View.GONE
        binding.shiliRecycler.visibility = View.GONE
        binding.consGuide.visibility = View.GONE
    }

    override fun getFlashModeList() {
        // The preview layout is restored on every call, even after the first one has returned
        // early.
        showPreview()
        if (hasLoaded) return
        hasLoaded = true
        val nowDate: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

        AppSettings.setCompactView(true)
        // The guide is shown at most once per day
        val shouldShow = AppSettings.isRefreshEnabled() && AppSettings.getUserName2() != nowDate
        if (shouldShow) {
            val popupType = CameraGuideView.POPUP_TYPE_SCAN
            binding.consGuide.visibility = View.VISIBLE
            binding.cameraGuideView.setPopupType(popupType)
            // Closing the overlay hides it, and onGuideDismiss runs only when isNotifySound is
            // false.
            binding.cameraGuideView.setOnClick { _ ->
                binding.consGuide.visibility = View.GONE
                if (!AppSettings.isNotifySound()) {
                    onGuideDismiss?.invoke()
                }
            }
        } else {
            binding.consGuide.visibility = View.GONE
        }
    }

    override fun showCountList(list: List<CountNumDemoBean>) {
        adapter.setList(list)
        binding.countText2.visibility = View.VISIBLE
        binding.countText.visibility = View.GONE
        binding.shiliRecycler.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // Back navigation puts these shared state fields back to fixed values: flash_type 2 and
        // camera_orientation 1, with the three boolean options off.
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }
}
