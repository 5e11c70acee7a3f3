/*
 * Runs the camera panel for photographing documents, which offers a horizontal picker of nine
 * document kinds. Picking a kind plays a guide video or shows a guide image, and resetTips sets
 * the capture config for that kind. Captured batches arrive in addImages. Kinds 1, 3, 7 and 8 show
 * a second-side prompt after the first image and open the editor after the second, while kinds 0,
 * 2, 4, 5 and 6 open it after each batch. openEditor hands imagePaths and config to an editing
 * route, then clears imagePaths and restores the capture hints. adapter.selectedPosition is the
 * shared state that drives the focus frame, hint texts, flash mode and image limits, and the
 * companion lists are indexed by that same position.
 */
package app.camera.fragment

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.aspect.camera.CameraPanel
import app.bean.LicenseBean
import app.constant.CameraConstants
import app.glide.GlideApp
import app.helper.StoragePaths
import app.player.VodPlayer
import app.shared.image.getContextColor
import app.shared.image.getContextDimension
import app.shared.image.navigateFromContext
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.elvivan.implement_module_camera.adapter.LicenseAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.R
import com.elvivan.implement_module_camera.R as CameraR

/**
 * Panel for document capture built on CameraPanel; it switches between the picker layout
 * (licenseLayout) and the capture layout (licenseFocusModeGroup with the take-photo buttons).
 */
class LicenseCameraFragment(context: Context, binding: FragmentCameraBinding) :
    CameraPanel(context, binding) {
    /**
     * Holds the current selection in selectedPosition, which almost every method below reads, so
     * it must be set before showGuideImage, resetTips or getFocusFrameRes run.
     */
    val adapter by lazy { LicenseAdapter() }

    override fun initSettings() {
        super.initSettings()
        // Titles are looked up by the icon's index, so licenseTitles needs at least as many
        // entries as licenseIcons or List.get throws; both hold nine.
        adapter.setList(licenseIcons.mapIndexed { index, icon ->
            LicenseBean(
                index,
                icon,
                mContext.getString(licenseTitles[index]),
                false
            )
        })
        // selectedPosition is assigned before showGuideImage because resetTips and loadGuideVideo
        // inside it branch on that field.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).selected = true
            adapter.selectedPosition = position
            showGuideImage(position)
        }
        binding.licenseRecyclerView.adapter = adapter
        binding.licenseRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // The panel opens in picker mode: the normal image-input and shutter controls are hidden
        // and the document list is shown.
        binding.inputImages.isVisible = false
        binding.takePhoto.isVisible = false
        binding.licenseLayout.isVisible = true
        // A new VodPlayer is created and attached each time initSettings runs.
        val vodPlayer = VodPlayer(mContext)
        binding.licenseLayoutVideo.setTXVodPlayer(vodPlayer)
        binding.licenseLayoutVideo.setLoop(false)
        binding.licenseLayoutVideo.setRenderMode(0)
        binding.licenseLayoutVideo.setbgColor(getContextColor(mContext, me.charity.core.R.color.transparent))
        // Clipping to the outline rounds the video's corners. The round rect is built from the
        // view's current width and height with an 8dp radius, so it follows any resize.
        binding.licenseLayoutVideo.clipToOutline = true
        binding.licenseLayoutVideo.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    getContextDimension(mContext, me.charity.core.R.dimen.dp_8).toFloat()
                )
            }
        })
        // Posted to the RecyclerView's queue so the default selection of position 1 runs after the
        // adapter and layout manager assigned above take effect; position 1 takes the guide-video
        // branch.
        binding.licenseRecyclerView.post {
            adapter.selectedPosition = 1
            showGuideImage(1)
        }
        // Replays the guide for the current selection; the button is only visible for positions 0
        // and 1, the only ones loadGuideVideo handles.
        binding.licenseRestart.setOnClickListener { loadGuideVideo() }
        binding.multipe.isSelected = true
        binding.signle.isSelected = false
        // Retake: drop the last captured image and restore the capture hints
        binding.licenseFocusModeRetake.setOnClickListener {
            binding.licenseFocusModeRetake.isVisible = false
            // Guards removeLast, which throws on an empty list. Removing the first capture of a
            // two-sided kind makes imagePaths.size 0 again, so the onDialogDismissed call below
            // restores the first-side focus frame.
            if (imagePaths.size > 0) {
                imagePaths.removeLast()
            }
            onDialogDismissed()
        }
        // When the grid is already enabled, the panel skips the picker and goes straight to the
        // capture hints.
        if (isGridEnabled) {
            onDialogDismissed()
        }
    }

    override fun onSettingChanged(position: Int) {
        // Posted so the change applies after pending RecyclerView work. getItemOrNull leaves item
        // flags untouched when no item exists at position.
        binding.licenseRecyclerView.post {
            adapter.getItemOrNull(position)?.selected = true
            adapter.selectedPosition = position
            showGuideImage(position)
            binding.licenseRecyclerView.scrollToPosition(position)
        }
    }

    /**
     * resetTips runs first so the config matches the new selection. Positions 0 and 1 show a
     * video, with licenseLayoutImage set by loadGuideVideo to the video background. Every other
     * position shows the static guideImages entry, for example position 5 shows
     * camera_license_guide_pass_port.
     */
    fun showGuideImage(position: Int) {
        resetTips()
        if (position == 0 || position == 1) {
            binding.licenseLayoutImage.isVisible = true
            binding.licenseLayoutVideo.isVisible = true
            binding.licenseRestart.isVisible = true
            loadGuideVideo()
        } else {
            binding.licenseLayoutImage.isVisible = true
            binding.licenseLayoutVideo.isVisible = false
            binding.licenseRestart.isVisible = false
            binding.licenseLayoutImage.setImageResource(guideImages[position])
        }
    }

    override fun getDefaultMode(): Int {
        // Positions 1, 3 and 8 use mode 2; every other position takes the base class default.
        return if (adapter.selectedPosition == 1 || adapter.selectedPosition == 3 || adapter.selectedPosition == 8) {
            2
        } else {
            super.getDefaultMode()
        }
    }

    override fun getMaxImageCount(): Int {
        // For positions 1, 3 and 8 the limit is what remains of two shots. With one image already
        // captured, 2 - 1 = 1 more is allowed. Other positions defer to the base class.
        return if (adapter.selectedPosition == 1 || adapter.selectedPosition == 3 || adapter.selectedPosition == 8)
            2 - imagePaths.size else
            super.getMaxImageCount()
    }

    override fun addImages(path: ArrayList<String>) {
        // The base call runs first, and the size checks below count imagePaths as it stands
        // afterwards.
        super.addImages(path)
        when (adapter.selectedPosition) {
            // Single-shot kinds go to the editor after every batch.
            0, 2, 4, 5, 6 -> {
                openEditor(adapter.selectedPosition)
            }

            1 -> {
                // The first image of a two-sided kind hides the input thumbnail, switches the
                // title to the second-side prompt and shows retake. With size now 1,
                // getFocusFrameRes returns the second-side frame, for example
                // camera_license_focus_hor_id_card_guohui in orientation 0. The second image opens
                // the editor.
                if (imagePaths.size == 1) {
                    binding.licenseFocusModeInputImage.isVisible = false
                    binding.licenseFocusModeTitle.text = mContext.getString(R.string.id_card_sign)
                    binding.licenseFocusModeRetake.isVisible = true
                    binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
                } else if (imagePaths.size == 2) {
                    openEditor(adapter.selectedPosition)
                }
            }

            3 -> {
                // Same two-step flow as position 1, with the register-book second-page prompt.
                if (imagePaths.size == 1) {
                    binding.licenseFocusModeInputImage.isVisible = false
                    binding.licenseFocusModeTitle.text = mContext.getString(R.string.reg_book_person)
                    binding.licenseFocusModeRetake.isVisible = true
                    binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
                } else if (imagePaths.size == 2) {
                    openEditor(adapter.selectedPosition)
                }
            }

            7 -> {
                // Same two-step flow, with the vehicle-page prompt; the frame switches to
                // camera_license_focus_hor_driving2 once an image exists.
                if (imagePaths.size == 1) {
                    binding.licenseFocusModeInputImage.isVisible = false
                    binding.licenseFocusModeTitle.text = mContext.getString(R.string.drving_carpage)
                    binding.licenseFocusModeRetake.isVisible = true
                    binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
                } else if (imagePaths.size == 2) {
                    openEditor(adapter.selectedPosition)
                }
            }

            8 -> {
                // Same two-step flow, with the other-card prompt and the orientation-dependent
                // other_card frame.
                if (imagePaths.size == 1) {
                    binding.licenseFocusModeInputImage.isVisible = false
                    binding.licenseFocusModeTitle.text = mContext.getString(R.string.other_card)
                    binding.licenseFocusModeRetake.isVisible = true
                    binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
                } else if (imagePaths.size == 2) {
                    openEditor(adapter.selectedPosition)
                }
            }

            else -> {
                // Only positions outside 0..8 reach here. They show the latest image as a preview
                // through Glide with the WebP frame cache option, plus the running count.
                binding.inputImagesGroup.isVisible = true
                GlideApp.with(mContext)
                    .load(imagePaths.last())
                    .set(
                        WebpFrameLoader.FRAME_CACHE_STRATEGY,
                        CameraConstants.defaultOption
                    )
                    .into(binding.inputImagesPreview)
                binding.imageNum.text = imagePaths.size.toString()
            }
        }

    }

    /**
     * Puts the panel into capture-hint mode, the inverse of notifyClosed: grid on, shutter buttons
     * shown, picker hidden and retake hidden.
     */
    override fun onDialogDismissed() {
        setGridEnabled(true)
        binding.takePhoto2.visibility = View.VISIBLE
        binding.licenseLayout.visibility = View.GONE
        binding.licenseFocusModeGroup.visibility = View.VISIBLE
        binding.takePhoto.visibility = View.VISIBLE
        binding.allFunction.visibility = View.GONE
        binding.licenseFocusModeRetake.visibility = View.GONE
        // The frame is recomputed before the texts, so it reflects the current selection,
        // orientation and image count.
        binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
        // Positions 1 and 3 get a first-side title. Position 8 uses the bank_card string for both
        // title and description. A position outside 0..8 keeps the previous texts.
        when (adapter.selectedPosition) {
            0 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.only_single)
            }

            1 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.id_crad_header)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.id_card)
            }

            2 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.reg_book)
            }

            3 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.reg_book_mainpage)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.reg_book_double)
            }

            4 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.business_license)
            }

            5 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.pass_port)
            }

            6 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.driver_license)
            }

            7 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.driving_license)
            }

            8 -> {
                binding.licenseFocusModeTitle.text = mContext.getString(R.string.bank_card)
                binding.licenseFocusModeDes.text = mContext.getString(R.string.bank_card)
            }
        }
    }

    override fun resetTips() {
        // Every selection resets to no tip, no grid, mode 2 and auto power off; only the flash
        // mode differs by position.
        config.isShowTip = false
        config.isGridEnabled = false
        config.mode = 2
        config.isAutoPowerEnabled = false
        when (adapter.selectedPosition) {
            // Positions 0, 1 and 8 use flash mode 0, and 2 to 7 use mode 1; any other position
            // leaves flashMode as it was.
            0, 1, 8 -> {
                config.flashMode = 0
            }

            2, 3, 4, 5, 6, 7 -> {
                config.flashMode = 1
            }
        }
    }

    /**
     * Left empty, so the base class's grid panel is not shown for document capture.
     */
    override fun showGridPanel() {}

    override fun onExit() {
        // Only refreshes the focus frame from the current selection, orientation and image count.
        binding.licenseFocusModeImage.setImageResource(getFocusFrameRes())
    }

    override fun notifyClosed() {
        // Returns to picker mode after the base close: capture controls hidden, document list and
        // allFunction shown.
        super.notifyClosed()
        binding.takePhoto2.visibility = View.GONE
        binding.takePhoto.visibility = View.GONE
        binding.licenseLayout.visibility = View.VISIBLE
        binding.licenseFocusModeGroup.visibility = View.GONE
        binding.allFunction.visibility = View.VISIBLE
        binding.licenseFocusModeRetake.visibility = View.GONE
    }

    override fun openGuide() {
        // Sends the current images to the editor, exactly as a completed capture does.
        openEditor(adapter.selectedPosition)
    }

    fun openEditor(position: Int) {
        when (adapter.selectedPosition) {
            // All nine picker positions go to the PatchWork route with the images, the kind as
            // type, the capture config and nextType 1. Any other position goes to the
            // multiple-image editor with the picker title, which getItemOrNull turns into null
            // when no item exists.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                navigateFromContext(
                    mContext,
                    "/picedit/PatchWorkActivity",
                    bundleOf("images" to imagePaths, "type" to adapter.selectedPosition, "config" to config, "nextType" to 1)
                )
            }

            else -> {
                navigateFromContext(
                    mContext, "/picedit/PicEditMutipleActivity", bundleOf(
                        "imagePaths" to imagePaths, "config" to config,
                        "title" to adapter.getItemOrNull(adapter.selectedPosition)?.title,
                        "nextType" to 1
                    )
                )
            }
        }
        // Clearing the list makes the next getFocusFrameRes call return the first-side frame.
        // onDialogDismissed then restores the capture hints for another shot.
        imagePaths.clear()
        onDialogDismissed()
    }

    fun getFocusFrameRes(): Int {
        // The frame depends on three inputs. The selection picks the kind, config.orientation 0
        // picks the horizontal art and any other value the vertical one, and imagePaths.size 0
        // versus more picks the first or second side. Positions 2, 4, 5 and 6 use one fixed frame,
        // and an unknown position falls back to the single horizontal frame.
        return when (adapter.selectedPosition) {
            0 -> {
                if (config.orientation == 0)
                    CameraR.mipmap.camera_license_focus_bg_hor_single
                else
                    CameraR.mipmap.camera_license_focus_ver_single
            }

            1 -> {
                if (config.orientation == 0) {
                    if (imagePaths.size == 0) CameraR.mipmap.camera_license_focus_hor_id_card else CameraR.mipmap.camera_license_focus_hor_id_card_guohui
                } else {
                    if (imagePaths.size == 0) CameraR.mipmap.camera_license_focus_ver_id_card else CameraR.mipmap.camera_license_focus_ver_id_card_guohui

                }
            }

            2 -> {
                CameraR.mipmap.camera_license_focus_hor_reg_book
            }

            3 -> {
                if (imagePaths.size == 0) CameraR.mipmap.camera_license_focus_ver_reg_double else CameraR.mipmap.camera_license_focus_ver_reg_double2
            }

            4 -> {
                CameraR.mipmap.camera_license_focus_hor_business
            }

            5 -> {
                CameraR.mipmap.camera_license_focus_hor_pass
            }

            6 -> {
                CameraR.mipmap.camera_license_focus_hor_driver
            }

            7 -> {
                if (imagePaths.size == 0) CameraR.mipmap.camera_license_focus_hor_driving
                else
                    CameraR.mipmap.camera_license_focus_hor_driving2
            }

            8 -> {
                // Example: position 8 in orientation 1 with no images gives
                // camera_license_focus_ver_card_double, and after one capture it gives
                // camera_license_focus_ver_other_card.
                if (config.orientation == 0) {
                    if (imagePaths.size == 0)
                        CameraR.mipmap.camera_license_focus_double_card
                    else
                        CameraR.mipmap.camera_license_focus_hor_other_card
                } else {
                    if (imagePaths.size == 0) CameraR.mipmap.camera_license_focus_ver_card_double
                    else
                        CameraR.mipmap.camera_license_focus_ver_other_card
                }
            }

            else -> {
                CameraR.mipmap.camera_license_focus_bg_hor_single
            }
        }
    }

    override fun hideTip() {
        // After the base hides the tip, switches to capture controls: image input and shutter
        // shown, picker and the second shutter hidden.
        super.hideTip()
        binding.inputImages.isVisible = true
        binding.takePhoto.isVisible = true
        binding.licenseLayout.isVisible = false
        binding.takePhoto2.isVisible = false
    }

    fun loadGuideVideo() {
        // Only positions 0 and 1 load anything; other selections leave the image and video
        // unchanged. The same background serves as the still image and the video thumbnail. The
        // raw video is copied to storage under the given name, and the result of that copy becomes
        // the video path.
        when (adapter.selectedPosition) {
            0 -> {
                binding.licenseLayoutImage.setImageResource(CameraR.mipmap.single_card_video_bg)
                binding.licenseLayoutVideo.setThumb(CameraR.mipmap.single_card_video_bg)
                binding.licenseLayoutVideo.setVideoPath(
                    StoragePaths.copyRawToStorage(
                        CameraR.raw.single_card_video,
                        "signle_card_video",
                    )
                )
            }

            1 -> {
                binding.licenseLayoutImage.setImageResource(CameraR.mipmap.id_card_video_bg)
                binding.licenseLayoutVideo.setThumb(CameraR.mipmap.id_card_video_bg)
                binding.licenseLayoutVideo.setVideoPath(
                    StoragePaths.copyRawToStorage(
                        CameraR.raw.id_card_video,
                        "id_card_video",
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Picker titles in position order; initSettings reads them by the icon's index.
         */
        val licenseTitles = listOf(
            R.string.single_card, R.string.id_card, R.string.reg_book,
            R.string.reg_book_double, R.string.business_license, R.string.pass_port,
            R.string.driver_license, R.string.driving_license, R.string.double_cards
        )
        /**
         * Picker icons in position order, nine entries, one per title.
         */
        val licenseIcons = listOf(
            CameraR.mipmap.camera_license_item_single, CameraR.mipmap.camera_license_item_idcard,
            CameraR.mipmap.camera_license_item_reg, CameraR.mipmap.camera_license_item_reg_dou,
            CameraR.mipmap.camera_license_item_business, CameraR.mipmap.camera_license_item_passport,
            CameraR.mipmap.camera_license_item_driver, CameraR.mipmap.camera_license_item_driving,
            CameraR.mipmap.camera_license_item_card_dou
        )
        /**
         * Guide images indexed by position in showGuideImage. Entries 0 and 1 are never shown
         * there, because those positions play the guide video instead.
         */
        val guideImages = listOf(
            CameraR.mipmap.camera_license_guide_business, CameraR.mipmap.camera_license_guide_business,
            CameraR.mipmap.camera_license_guide_reg_book, CameraR.mipmap.camera_license_guide_reg_double,
            CameraR.mipmap.camera_license_guide_business, CameraR.mipmap.camera_license_guide_pass_port,
            CameraR.mipmap.camera_license_guide_driver, CameraR.mipmap.camera_license_guide_driving,
            CameraR.mipmap.camera_license_guide_double_cards
        )
        /**
         * Nine rectangles, the same count as licenseTitles.
         */
        val focusRects = listOf(
            Rect(25, 152, 350, 356), Rect(25, 151, 351, 357),
            Rect(24, 133, 351, 365), Rect(31, 138, 344, 360),
            Rect(24, 149, 351, 381), Rect(25, 151, 351, 380),
            Rect(24, 168, 351, 394), Rect(25, 171, 351, 391),
            Rect(25, 151, 351, 357)
        )
        /**
         * Nine rectangles, the same count as licenseTitles and focusRects.
         */
        val cropRects = listOf(
            Rect(64, 57, 312, 456), Rect(64, 57, 312, 456),
            Rect(51, 57, 321, 441), Rect(63, 57, 313, 451),
            Rect(49, 70, 326, 460), Rect(42, 57, 333, 474),
            Rect(57, 73, 338, 451), Rect(59, 73, 317, 457),
            Rect(63, 57, 313, 451)
        )
    }
}
