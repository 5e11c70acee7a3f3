/*
 * Runs a camera screen with three capture modes (book, homework, remove handwriting) by overriding
 * the BaseCameraUI hooks: they switch views, write the capture settings into `state` and play a
 * demo clip for each mode. showLoading builds the horizontal mode list and, once layout has run,
 * selects homework. Each selection sets licenseAdapter.selectedPosition first and then calls
 * onBackPressed and showVideoPreview, because both read that value. A first-experience sample is
 * downloaded in the background and opened in a single-image editor. Captured images collect in
 * imagePaths, and showPermissionTip checks access before openEditor hands them to an editor route.
 */
package app.camera2

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker
import app.bean.LicenseBean
import app.util.FileHashUtils
import imageloader.ImageLoader
import app.launcher.ActivityLauncher
import route.PicEditRoute
import app.http.ApiClient
import app.network.errorCode
import app.network.errorMsg
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloat
import app.route.ext.loadWebp
import app.route.ext.navigateFromContext
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.FileStorage
import toast.ToastUtils2
import camera.base.BaseCameraUI
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.adapter.LicenseAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy

/**
 * Camera screen for three capture modes. The adapter position is 0 for book, 1 for homework and 2
 * for removing handwriting, and every `when` on `licenseAdapter.selectedPosition` depends on that order.
 */
class HomeWorkCameraUI(
    context: Context,
    binding: FragmentCameraBinding,
    private val launcher: ActivityLauncher
) : BaseCameraUI(context, binding) {

    /**
     * Set by showFlashMenu when it leaves for the sample editor. showGuide consumes it once,
     * calling hideFlashMenu and clearing it, so later showGuide calls leave the layout alone.
     */
    private var pendingReturn = false
    /**
     * True only when the last list tap chose position 2, and the startup post resets it to false.
     * setFlashMode and isNetworkAvailable change the selection without touching it, and openEditor
     * passes it only on the multi-image route.
     */
    private var writeFlag = false

    companion object {
        /**
         * Each index here becomes an adapter position, and showLoading reads iconResIds2 with
         * every title index. Both lists must therefore keep the same order and length, or the item
         * lookup throws.
         */
        val titleResIds = listOf(R.string.take_photo_book, R.string.take_photo_home_work, R.string.de_hand_write)
        val iconResIds2 = listOf(
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_take_book,
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_take_homework,
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_de_handwrite
        )
    }

    /**
     * Created lazily, so the one instance holds the selection across every showLoading rebuild.
     */
    private val licenseAdapter by lazy { LicenseAdapter() }

    /**
     * Takes the first bean whose textin_route equals "unhandwriting" and ignores later matches. On
     * a null list or no match, firstExperience keeps whatever value it already had. Downloads are
     * started either way, and the method returns that field.
     */
    override fun findFirstExperience(list: List<FirstExperienceBean>?): FirstExperienceBean? {
        if (list != null) {
            for (bean in list) {
                if (bean.textin_route == "unhandwriting") {
                    firstExperience = bean
                    break
                }
            }
        }
        downloadExperienceImages()
        return firstExperience
    }

    /**
     * Each image is fetched only while its local path is still empty, so a call after both
     * downloads succeed does nothing. Errors are ignored, which leaves the path empty, and
     * resetZoom then falls back to the remote URL.
     */
    private fun downloadExperienceImages() {
        firstExperience?.let { bean ->
            if (bean.camera_image_path.isNullOrEmpty()) {
                val path = FileStorage.getPictureDir() + "pic-${FileStorage.getFileName(bean.camera_image)}"
                // Any existing file at the target path is removed before the new download writes
                // to it.
                if (FileHashUtils.exists(path)) {
                    FileHashUtils.delete(path)
                }
                // The context must be a LifecycleOwner, otherwise the cast throws
                // ClassCastException before any request starts.
                ApiClient.download(bean.camera_image).asDownload(path).bindLifecycle(context as LifecycleOwner)
                    .subscribe({ filePath ->
                        bean.camera_image_path = filePath
                        // Stays null when no listener is set.
                        bean.result_original_image_dehand_path = listener?.resolvePath(filePath)
                    }, { })
            }
            if (bean.result_plus_sharpening_image_path.isNullOrEmpty()) {
                val path = FileStorage.getPictureDir() + "pic-${FileStorage.getFileName(bean.result_original_image)}"
                if (FileHashUtils.exists(path)) {
                    FileHashUtils.delete(path)
                }
                ApiClient.download(bean.result_plus_sharpening_image).asDownload(path).bindLifecycle(context as LifecycleOwner)
                    .subscribe({ filePath -> bean.result_plus_sharpening_image_path = filePath }, { })
            }
        }
    }

    /**
     * Shows the first-use sample in place of the capture controls. It loads the downloaded local
     * file if one exists, otherwise the remote camera_image.
     */
    override fun resetZoom() {
        binding.firstUseGroup.visibility = View.VISIBLE
        binding.takePhoto.visibility = View.GONE
        binding.allFunction.visibility = View.GONE
        binding.inputImage.visibility = View.GONE
        firstExperience?.let { bean ->
            binding.firstUseImage.loadWebp(
                if (bean.camera_image_path.isNullOrEmpty()) bean.camera_image else bean.camera_image_path
            )
        }
    }

    /**
     * Applies only to non-VIP users while the counter in AppSettings.imageQuality is below
     * popup_number. Each hit adds one, so with popup_number 3 and a counter at 0, the first three
     * calls return true and the fourth returns false. A hit forces position 2, hides the list and
     * plays its clip. Without firstExperience it always returns false.
     */
    override fun isNetworkAvailable(): Boolean {
        firstExperience?.let { bean ->
            if (!AppSettings.isVip && AppSettings.imageQuality < bean.popup_number) {
                AppSettings.imageQuality = AppSettings.imageQuality + 1
                binding.licenseLayout.visibility = View.GONE
                licenseAdapter.selectedPosition = 2
                onBackPressed()
                showVideoPreview(2)
                return true
            }
        }
        return false
    }

    /**
     * Enters capture layout by resetting every view first and then applying per-mode texts. Only
     * book mode (0) also shows the guide line and center image, and any other position leaves the
     * texts unchanged.
     */
    override fun onFlashSwitched() {
        captureEnabled = true
        binding.takePhoto2.visibility = View.VISIBLE
        binding.licenseLayout.visibility = View.GONE
        binding.licenseFocusModeGroup.visibility = View.VISIBLE
        binding.takePhoto.visibility = View.VISIBLE
        binding.allFunction.visibility = View.GONE
        binding.licenseFocusModeRetake.visibility = View.GONE
        binding.licenseFocusModeImage.visibility = View.GONE
        binding.homeworkLayout.visibility = View.VISIBLE
        binding.homeworkLine.visibility = View.GONE
        binding.homeworkCenterImage.visibility = View.GONE
        when (licenseAdapter.selectedPosition) {
            0 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.take_book_tip)
                binding.licenseFocusModeDes.text = context.getString(R.string.take_photo_book)
                binding.homeworkLine.visibility = View.VISIBLE
                binding.homeworkCenterImage.visibility = View.VISIBLE
            }
            1 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.home_work_tip)
                binding.licenseFocusModeDes.text = context.getString(R.string.test_paper)
            }
            2 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.home_work_tip)
                binding.licenseFocusModeDes.text = context.getString(R.string.de_hand_write)
            }
        }
    }

    /**
     * Leaves the first-use view, restores the mode list and function bar, and asks the listener,
     * if any, to retry.
     */
    override fun hideFlashMenu() {
        binding.firstUseGroup.visibility = View.GONE
        binding.allFunction.visibility = View.VISIBLE
        binding.licenseLayout.visibility = View.VISIBLE
        listener?.onRetry()
    }

    /**
     * Opens the single-image editor with the sample bean and suppresses the transition animation.
     */
    override fun showFlashMenu() {
        context.navigateFromContext("/picedit/PicEditSingleActivity", bundleOf(
                "type" to 0, "exper_data" to firstExperience,
                "title" to "去手写"
            ))
        (context as Activity).overridePendingTransition(0, 0)
        pendingReturn = true
        // Runs hideFlashMenu after 500 ms whether or not showGuide later consumes pendingReturn,
        // so the layout can be restored twice.
        binding.firstUseGroup.postDelayed({ hideFlashMenu() }, 500)
    }

    override fun openGallery() {}

    override fun showGuide() {
        // The base behaviour runs before the pending restore.
        super.showGuide()
        if (pendingReturn) {
            pendingReturn = false
            hideFlashMenu()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Builds the items fresh on each call, all unselected.
        val titleItems = titleResIds.mapIndexed { index, resId ->
            LicenseBean(index, iconResIds2[index], context.getString(resId), false)
        }
        binding.licenseRecyclerView.apply {
            licenseAdapter.setList(titleItems)
            // Sets the selection before onBackPressed and showVideoPreview because both read
            // selectedPosition; setting it after would apply the previous mode's settings and
            // clip.
            licenseAdapter.setOnItemClickListener { _, _, position ->
                writeFlag = position == 2
                licenseAdapter.getItem(position).isSelected = true
                licenseAdapter.selectedPosition = position
                onBackPressed()
                showVideoPreview(position)
            }
            adapter = licenseAdapter
            layoutManager = LinearLayoutManager(this@HomeWorkCameraUI.context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.inputImage.visibility = View.GONE
        binding.takePhoto.visibility = View.GONE
        binding.licenseLayout.visibility = View.VISIBLE
        // The player plays once without looping, uses render mode 0 and has a transparent
        // background. The outline provider below clips it to corners of dp_8 radius.
        val txPlayer = VideoPlayerListener(context)
        binding.licenseLayoutVideo.setTXVodPlayer(txPlayer)
        binding.licenseLayoutVideo.setLoop(false)
        binding.licenseLayoutVideo.setRenderMode(0)
        binding.licenseLayoutVideo.setbgColor(context.getColorFromContext(me.charity.core.R.color.transparent))
        binding.licenseLayoutVideo.setClipToOutline(true)
        binding.licenseLayoutVideo.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, context.getDimenFloat(me.charity.core.R.dimen.dp_8))
            }
        }
        // Queued on the list's message queue, so it runs after this method returns. It defaults to
        // homework (1) and overrides any selection made earlier in this call.
        binding.licenseRecyclerView.post {
            writeFlag = false
            licenseAdapter.selectedPosition = 1
            onBackPressed()
            showVideoPreview(1)
        }
        binding.licenseRestart.setOnClickListener { updateVideoThumb() }
        binding.multipe.isSelected = true
        binding.signle.isSelected = false
        // Retake discards the most recent captured path (none when the list is empty) and
        // re-enters capture layout.
        binding.licenseFocusModeRetake.setOnClickListener {
            binding.licenseFocusModeRetake.visibility = View.GONE
            val paths = imagePaths
            if (paths.size > 0) {
                paths.removeLast()
            }
            onFlashSwitched()
        }
        // Restores capture layout if capture was already active when the list was rebuilt.
        if (captureEnabled) {
            onFlashSwitched()
        }
    }

    /**
     * The clip is chosen from licenseAdapter.selectedPosition, so callers must set the selection before
     * calling this.
     */
    private fun showVideoPreview(index: Int) {
        // Shows the player and restart button before the clip loads.
        binding.licenseLayoutVideo.visibility = View.VISIBLE
        binding.licenseRestart.visibility = View.VISIBLE
        updateVideoThumb()
    }

    /**
     * Each branch puts the same background on the still image and the player thumbnail, copies the
     * mode's raw clip through FileStorage.copyRawResource under a fixed name and plays the
     * returned path. A position outside 0–2 does nothing. The restart button calls this again to
     * replay.
     */
    fun updateVideoThumb() {
        when (licenseAdapter.selectedPosition) {
            0 -> {
                binding.licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.take_book_video_bg)
                binding.licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.take_book_video_bg)
                binding.licenseLayoutVideo.playVideo(
                    FileStorage.copyRawResource(
                        com.elvivan.implement_module_camera.R.raw.take_photo_book,
                        "take_photo_book"
                    )
                )
            }
            1 -> {
                binding.licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.shijuan_video_bg)
                binding.licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.shijuan_video_bg)
                binding.licenseLayoutVideo.playVideo(
                    FileStorage.copyRawResource(
                        com.elvivan.implement_module_camera.R.raw.homework_video,
                        "homework_video"
                    )
                )
            }
            2 -> {
                binding.licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.dehandwrite_video_bg)
                binding.licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.dehandwrite_video_bg)
                binding.licenseLayoutVideo.playVideo(
                    FileStorage.copyRawResource(
                        com.elvivan.implement_module_camera.R.raw.de_hand_write,
                        "de_hand_write"
                    )
                )
            }
        }
    }

    /**
     * Shows gallery input and shutter and hides the mode list.
     */
    override fun switchCamera() {
        super.switchCamera()
        binding.inputImage.visibility = View.VISIBLE
        binding.takePhoto.visibility = View.VISIBLE
        binding.takePhoto2.visibility = View.GONE
        binding.licenseLayout.visibility = View.GONE
    }

    override fun getFlashModeList() {
        binding.licenseLayout.visibility = View.VISIBLE
    }

    /**
     * Deferred with post like the startup selection, so the order in which posts run decides the
     * final mode. getItemOrNull leaves no item flagged for an out-of-range position, yet
     * selectedPosition is still set. `state` is not rewritten here.
     */
    override fun setFlashMode(position: Int) {
        binding.licenseRecyclerView.post {
            licenseAdapter.getItemOrNull(position)?.isSelected = true
            licenseAdapter.selectedPosition = position
            showVideoPreview(position)
            binding.licenseRecyclerView.scrollToPosition(position)
        }
    }

    /**
     * Writes fixed capture settings. remove_handwriting is true for any position except 0 and 1,
     * so 2 gives true and 0 gives false.
     */
    override fun onBackPressed() {
        state.bending_correction = true
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = licenseAdapter.selectedPosition != 1 && licenseAdapter.selectedPosition != 0
        state.camera_orientation = 1
    }

    /**
     * Leaves capture mode: the shutters and focus views hide, and the mode list and function bar
     * return.
     */
    override fun finishCapture() {
        super.finishCapture()
        captureEnabled = false
        binding.takePhoto2.visibility = View.GONE
        binding.takePhoto.visibility = View.GONE
        binding.licenseLayout.visibility = View.VISIBLE
        binding.licenseFocusModeGroup.visibility = View.GONE
        binding.allFunction.visibility = View.VISIBLE
        binding.licenseFocusModeRetake.visibility = View.GONE
        binding.homeworkLayout.visibility = View.GONE
    }

    override fun isRecording(): Boolean = true

    /**
     * Restores capture layout first. Exactly one image goes to PicEditActivity with
     * currentPageType 0 and comeWhere 1. Any other count, zero included, goes to
     * PicEditRoute.picEditPath with nextType and writeFlag. The title is null when the selection
     * is out of range.
     */
    fun openEditor() {
        onFlashSwitched()
        if (imagePaths.size == 1) {
            LogUtils.dTag("拍书本是一个坑啊", "0000")
            context.navigateFromContext("/picedit/PicEditActivity", bundleOf("imagePaths" to imagePaths, "config" to state,
                "currentPageType" to 0,
                "title" to licenseAdapter.getItemOrNull(licenseAdapter.selectedPosition)?.title,
                "comeWhere" to 1))
        } else {
            context.navigateFromContext(PicEditRoute.picEditPath, bundleOf("imagePaths" to imagePaths, "config" to state,
                "title" to licenseAdapter.getItemOrNull(licenseAdapter.selectedPosition)?.title, "nextType" to 0,
                "writeFlag" to writeFlag))
        }
        clearSelection()
    }

    /**
     * The thumbnail comes from imagePaths, not the paths argument, and imagePaths.last() throws
     * NoSuchElementException when it is empty. The count label shows its size.
     */
    override fun showPhotoPaths(paths: ArrayList<String>) {
        super.showPhotoPaths(paths)
        binding.inputImagesGroup.visibility = View.VISIBLE
        binding.inputImage.visibility = View.GONE
        ImageLoader.with(context).load(imagePaths.last())
            .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)
            .into(binding.inputImages)
        binding.imageNum.text = imagePaths.size.toString()
    }

    /**
     * VIP users go straight to openEditor. Others wait for a server check whose success is moved
     * to the UI thread before views are touched. On failure the error text is shown, and code 502
     * also tracks an event and opens the VIP center.
     */
    override fun showPermissionTip() {
        if (AppSettings.isVip) {
            openEditor()
            return
        }
        ApiClient.post("/index/Statisticalquantity/authority_check").add("type", "exam_assignment")
            .asResponse(String::class.java).subscribe(
                {
                    ThreadUtils.runOnUiThread { openEditor() }
                }, {
                    ToastUtils2.showToast(it.errorMsg())
                    if (it.errorCode() == 502) {
                        EventTracker.trackEvent(context, "vipcenter.open.show", mapOf("source" to "homework"))
                        context.navigateFromContext("/common/mine/VipCenterActivity", bundleOf("orderFromUM" to "homework"))
                    }
                })
    }
}
