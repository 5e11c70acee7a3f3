/*
 * Drives a document-capture screen: a horizontal list of nine document kinds, a guide image or
 * video for the chosen kind, and a framing mode with an overlay and a prompt before the shutter.
 * The adapter's selectedPosition is the shared state. It indexes the companion lists and picks
 * overlays, prompts, state flags and how many shots a kind needs; cardType, when not -1, overrides
 * it for a fixed kind together with pageSide. showLoading wires the list and buttons and selects
 * position 1, onFlashSwitched enters framing mode, and finishCapture returns to the list. Each
 * result reaches showPhotoPaths, which either asks for a second side or calls
 * openPatchWorkActivity; that method navigates, clears imagePaths and re-enters framing mode after
 * 1500 ms.
 */
package app.camera2

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PicEditViewHelper
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloat
import app.route.ext.getDimenFloatFromAdapter
import app.route.ext.navigateFromContext
import app.settings.FileStorage
import camera.base.BaseCameraUI
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_camera.adapter.LicenseAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import imageloader.ImageLoader
import app.bean.LicenseBean
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * Extends BaseCameraUI and uses its binding, context, imagePaths, state and captureEnabled; the
 * overrides mostly toggle views in FragmentCameraBinding.
 */
class LicenseCameraUI(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {

    companion object {
        /**
         * Labels in position order 0..8. showLoading pairs entry n with iconResIds3[n] to build
         * LicenseBean n, so both lists must keep the same length and order.
         */
        val textResIds = listOf(
            R.string.single_card, R.string.id_card, R.string.reg_book, R.string.reg_book_double,
            R.string.business_license, R.string.pass_port, R.string.driver_license, R.string.driving_license, R.string.double_cards
        )
        /**
         * Item icons, one per position; showLoading maps over this list, so its length decides how
         * many items the adapter gets.
         */
        val iconResIds3 = listOf(
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_single,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_idcard,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_reg,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_reg_dou,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_business,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_passport,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_driver,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_driving,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_item_card_dou
        )
        /**
         * Guide stills read as guideResIds[position] by updateGuideForPosition for every position
         * except 1, which shows the video instead; nine entries, one per position.
         */
        val guideResIds = listOf(
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_msingle_cards,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_business,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_reg_book,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_reg_double,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_business,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_pass_port,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_driver,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_driving,
            com.elvivan.implement_module_camera.R.mipmap.camera_license_guide_double_cards
        )
        /**
         * Nine rectangles, one per position, in the same order as textResIds.
         */
        val cardRects = listOf(
            Rect(25, 152, 350, 356), Rect(25, 151, 351, 357), Rect(24, 133, 351, 365),
            Rect(31, 138, 344, 360), Rect(24, 149, 351, 381), Rect(25, 151, 351, 380),
            Rect(24, 168, 351, 394), Rect(25, 171, 351, 391), Rect(25, 151, 351, 357)
        )
        /**
         * Nine rectangles, one per position, in the same order as textResIds.
         */
        val frameRects = listOf(
            Rect(64, 57, 312, 456), Rect(64, 57, 312, 456),
            Rect(51, 57, 321, 441), Rect(63, 57, 313, 451),
            Rect(49, 70, 326, 460), Rect(42, 57, 333, 474),
            Rect(57, 73, 338, 451), Rect(59, 73, 317, 457), Rect(63, 57, 313, 451)
        )
    }

    // 身份证、户口本双页、行驶证、双卡证需要两张
    override fun getCameraId(): Int =
        when (getLicenseAdapter().selectedPosition) {
            // The result follows selectedPosition only, never cardType; any position not listed,
            // including one outside 0..8, yields 1.
            1, 3, 7, 8 -> 2
            else -> 1
        }

    override fun getFlashIndex(): Int =
        when (getLicenseAdapter().selectedPosition) {
            // Same mapping as getCameraId: 2 for positions 1, 3, 7 and 8, otherwise 1.
            1, 3, 7, 8 -> 2
            else -> 1
        }

    /**
     * Selects item i as if it had been tapped. The work is posted to the list so it runs on a
     * later pass of the UI thread; it marks the item, then stores selectedPosition before
     * updateGuideForPosition reads it, then scrolls the item into view. i must lie in 0..8 because
     * updateGuideForPosition indexes guideResIds with it; getItemOrNull only guards the isSelected
     * step.
     */
    override fun setFlashMode(i: Int) {
        LogUtils.dTag("这边不能替换吗", "1111", i)
        binding.licenseRecyclerView.post {
            getLicenseAdapter().getItemOrNull(i)?.isSelected = true
            getLicenseAdapter().selectedPosition = i
            updateGuideForPosition(i)
            binding.licenseRecyclerView.scrollToPosition(i)
        }
    }

    // ---------- 成员变量 ----------
    var pageSide = 0 //0代表正面 1代表反面

    /**
     * A value in 0..8 replaces selectedPosition in onFlashSwitched and getFocusImageRes, and makes
     * showPhotoPaths send the first image straight to PicEditViewHelper along with cardType and
     * pageSide.
     */
    var cardType: Int = -1 //-1 代表显示所有证件选择项目，非-1显示某一项

    /**
     * One adapter is created on first access and shared by every method, so its selectedPosition
     * is the single record of the chosen kind.
     */
    private val licenseAdapterLazy = lazy { LicenseAdapter() }

    fun getLicenseAdapter(): LicenseAdapter = licenseAdapterLazy.value

    /**
     * Goes straight to the patch-work screen for the current selection, with whatever images have
     * been collected.
     */
    override fun showPermissionTip() {
        openPatchWorkActivity(getLicenseAdapter().selectedPosition)
    }

    /**
     * Enters framing mode. It enables capture, shows both shutters and the focus group, hides the
     * kind list and the retake button, and sets the overlay before the prompt texts. Retake and
     * openPatchWorkActivity call it again to reset the prompt.
     */
    override fun onFlashSwitched() {
        captureEnabled = true
        val binding = binding
        binding.takePhoto2.isVisible = true
        binding.licenseLayout.isVisible = false
        binding.licenseFocusModeGroup.isVisible = true
        binding.takePhoto.isVisible = true
        binding.allFunction.isVisible = false
        binding.licenseFocusModeRetake.isVisible = false
        LogUtils.dTag("这边不能替换吗", "----")
        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
        // A fixed kind from cardType wins. For kinds 1, 3 and 7, pageSide 0 picks the first-side
        // prompt and any other value picks the second-side one; kind 8 shows the same text on both
        // sides. A cardType outside 0..8 sets no text but still returns here.
        if (cardType != -1) {
            when (cardType) {
                0 -> {
                    binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                    binding.licenseFocusModeDes.text = context.getString(R.string.only_single)
                }

                1 -> {
                    if (pageSide == 0) {
                        binding.licenseFocusModeTitle.text = context.getString(R.string.id_crad_header)
                        binding.licenseFocusModeDes.text = context.getString(R.string.id_card)
                    } else {
                        binding.licenseFocusModeTitle.text = context.getString(R.string.id_card_sign)
                        binding.licenseFocusModeDes.text = context.getString(R.string.id_card)
                    }
                }

                2 -> {
                    binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                    binding.licenseFocusModeDes.text = context.getString(R.string.reg_book)
                }

                3 -> {
                    if (pageSide == 0) {
                        binding.licenseFocusModeTitle.text = context.getString(R.string.reg_book_mainpage)
                        binding.licenseFocusModeDes.text = context.getString(R.string.reg_book_double)
                    } else {
                        binding.licenseFocusModeTitle.text = context.getString(R.string.reg_book_person)
                        binding.licenseFocusModeDes.text = context.getString(R.string.reg_book_double)
                    }
                }

                4 -> {
                    binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                    binding.licenseFocusModeDes.text = context.getString(R.string.business_license)
                }

                5 -> {
                    binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                    binding.licenseFocusModeDes.text = context.getString(R.string.pass_port)
                }

                6 -> {
                    binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                    binding.licenseFocusModeDes.text = context.getString(R.string.driver_license)
                }

                7 -> {
                    if (pageSide == 0) {
                        binding.licenseFocusModeTitle.text = "主页与副页"
                        binding.licenseFocusModeDes.text = context.getString(R.string.driving_license)
                    } else {
                        binding.licenseFocusModeTitle.text = context.getString(R.string.drving_carpage)
                        binding.licenseFocusModeDes.text = context.getString(R.string.driving_license)
                    }
                }

                8 -> {
                    if (pageSide == 0) {
                        binding.licenseFocusModeTitle.text = "请框住卡证正面"
                        binding.licenseFocusModeDes.text = context.getString(R.string.double_cards)
                    } else {
                        binding.licenseFocusModeTitle.text = "请框住卡证正面"
                        binding.licenseFocusModeDes.text = context.getString(R.string.double_cards)
                    }
                }
            }
            return
        }
        // Without a fixed kind, the prompt follows the list selection and is always the first-side
        // text. showPhotoPaths sets the second-side prompt after the first shot.
        when (getLicenseAdapter().selectedPosition) {
            0 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = context.getString(R.string.only_single)
            }

            1 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.id_crad_header)
                binding.licenseFocusModeDes.text = context.getString(R.string.id_card)
            }

            2 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = context.getString(R.string.reg_book)
            }

            3 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.reg_book_mainpage)
                binding.licenseFocusModeDes.text = context.getString(R.string.reg_book_double)
            }

            4 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = context.getString(R.string.business_license)
            }

            5 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = context.getString(R.string.pass_port)
            }

            6 -> {
                binding.licenseFocusModeTitle.text = context.getString(R.string.pls_card_in_rect)
                binding.licenseFocusModeDes.text = context.getString(R.string.driver_license)
            }

            7 -> {
                binding.licenseFocusModeTitle.text = "主页与副页"
                binding.licenseFocusModeDes.text = context.getString(R.string.driving_license)
            }

            8 -> {
                binding.licenseFocusModeTitle.text = "请框住卡证正面"
                binding.licenseFocusModeDes.text = context.getString(R.string.double_cards)
            }
        }
    }

    // ---------- 工具 ----------
    fun getFocusImageRes(): Int {
        LogUtils.dTag("这边不能替换吗", "====", getLicenseAdapter().selectedPosition)
        // Picks the framing overlay. A cardType in 0..8 returns at once and uses pageSide only for
        // kind 1; kind 7 shares the driver overlay with 6, and kind 8 shares the single-card
        // overlay with 0.
        if (cardType != -1) {
            when (cardType) {
                0 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_single
                }

                1 -> {
                    return if (pageSide == 0) {
                        com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card
                    } else {
                        com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card_guohui
                    }
                }

                2 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_reg_book
                }

                3 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_booklet_new
                }

                4 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_business
                }

                5 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_pass
                }

                6 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_driver
                }

                7 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_driver
                }

                8 -> {
                    return com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_single
                }
            }
        }

        // Otherwise selectedPosition decides, and any position outside 0..8 gets the horizontal
        // single-card background.
        return when (getLicenseAdapter().selectedPosition) {
            0 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_single
            // The else side is reached only when cardType is neither -1 nor in 0..8, because the
            // block above returns for 0..8; in that case pageSide picks the side.
            1 -> if (cardType == -1) {
                // With no fixed kind, the ID-card side follows the shot count: 0 paths gives the
                // front overlay and 1 or more gives the back. This is how showPhotoPaths and
                // retake switch sides.
                if (imagePaths.size == 0) com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card
                else com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card_guohui
            } else {
                //这里是从单独页面去的
                if (pageSide == 0) {
                    com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card
                } else {
                    com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_id_card_guohui
                }

            }
            2 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_reg_book
            3 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_booklet_new
            4 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_business
            5 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_pass
            6 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_driver
            7 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_hor_driver
            8 -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_ver_single
            else -> com.elvivan.implement_module_camera.R.mipmap.camera_license_focus_bg_hor_single
        }
    }

    /**
     * Opens the patch-work route, passing the images and, as type, the selectedPosition. Positions
     * outside 0..8 skip navigation but still reach the clear and the delayed reset.
     */
    fun openPatchWorkActivity(i: Int) {
        val binding = binding
        when (getLicenseAdapter().selectedPosition) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 ->
                context.navigateFromContext("/picedit/PatchWorkActivity", bundleOf("images" to imagePaths,"type" to  getLicenseAdapter().selectedPosition))

        }
        LogUtils.dTag("我看看这里什么情况跳转", "1111")
        // The paths are emptied after the bundle is built, so the next document starts at zero
        // shots, which getFocusImageRes and showPhotoPaths count on.
        imagePaths.clear()
        // Framing mode and its prompt come back 1500 ms later through the root view's handler.
        binding.root.postDelayed({
            onFlashSwitched()
        }, 1500)

    }

    /**
     * Returns to the selection state after the base work: hides both shutters, the focus group and
     * retake, and shows the kind list and allFunction. onFlashSwitched does the reverse.
     */
    override fun finishCapture() {
        super.finishCapture()
        val binding = binding
        binding.takePhoto2.isVisible = false
        binding.takePhoto.isVisible = false
        binding.licenseLayout.isVisible = true
        binding.licenseFocusModeGroup.isVisible = false
        binding.allFunction.isVisible = true
        binding.licenseFocusModeRetake.isVisible = false
    }

    /**
     * Runs after the base handling of the new paths; every decision below reads imagePaths, not
     * the path argument.
     */
    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        LogUtils.dTag("我看看这里什么情况跳转", "0000")
        // A fixed kind needs only one shot. imagePaths[0] goes to PicEditViewHelper with cardType
        // and pageSide, and an empty imagePaths would throw here.
        if (cardType != -1) {

            PicEditViewHelper.startPatchWorkActivity(context, imagePaths[0], cardType, pageSide)

        } else {
            val binding = binding
            when (getLicenseAdapter().selectedPosition) {
                // One-shot kinds open the editor right after the first image.
                0, 2, 4, 5, 6 -> {
                    openPatchWorkActivity(getLicenseAdapter().selectedPosition)
                }

                // Two-sided kind, handled in two steps. After one image, the prompt switches to
                // the back side, retake appears and the overlay is refreshed; for position 1 the
                // overlay turns to the back because imagePaths now holds one path. The second
                // image opens the editor, and any other count does nothing.
                1 -> {
                    if (imagePaths.size == 1) {
                        binding.licenseFocusModeInputImage.isVisible = false
                        binding.licenseFocusModeTitle.text = context.getString(R.string.id_card_sign)
                        binding.licenseFocusModeRetake.isVisible = true
                        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
                    } else if (imagePaths.size == 2) {
                        openPatchWorkActivity(getLicenseAdapter().selectedPosition)
                    }
                }

                // Same two-step flow for the two-page booklet; getFocusImageRes keeps the same
                // overlay for both pages.
                3 -> {
                    if (imagePaths.size == 1) {
                        binding.licenseFocusModeInputImage.isVisible = false
                        binding.licenseFocusModeTitle.text = context.getString(R.string.reg_book_person)
                        binding.licenseFocusModeRetake.isVisible = true
                        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
                    } else if (imagePaths.size == 2) {
                        openPatchWorkActivity(getLicenseAdapter().selectedPosition)
                    }
                }

                // Same two-step flow for position 7, prompting for the second page after the first
                // shot.
                7 -> {
                    if (imagePaths.size == 1) {
                        binding.licenseFocusModeInputImage.isVisible = false
                        binding.licenseFocusModeTitle.text = context.getString(R.string.drving_carpage)
                        binding.licenseFocusModeRetake.isVisible = true
                        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
                    } else if (imagePaths.size == 2) {
                        openPatchWorkActivity(getLicenseAdapter().selectedPosition)
                    }
                }

                // Same two-step flow for position 8; here the prompt text stays the same for both
                // sides.
                8 -> {
                    if (imagePaths.size == 1) {
                        binding.licenseFocusModeInputImage.isVisible = false
                        binding.licenseFocusModeTitle.text = "请框住卡证正面"
                        binding.licenseFocusModeRetake.isVisible = true
                        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
                    } else if (imagePaths.size == 2) {
                        openPatchWorkActivity(getLicenseAdapter().selectedPosition)
                    }
                }

                else -> {
                    // Any other position shows the last image as a thumbnail plus the running
                    // count; for example, three paths shows "3".
                    binding.inputImagesGroup.isVisible = true
                    ImageLoader.with(context).load(imagePaths.last()).set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO).into(binding.inputImages)
                    binding.imageNum.text = "${imagePaths.size}"
                }
            }
        }
    }

    /**
     * 本页面相关的UI处理
     */
    override fun showLoading() {
        // Runs after the base. It builds nine unselected LicenseBean items, installs the adapter,
        // click handling and a horizontal layout manager, and prepares the guide video and
        // buttons.
        super.showLoading()
        val binding = binding
        val texts = textResIds.map { context.getString(it) }
        val data = iconResIds3.mapIndexed { index, resId ->
            LicenseBean(index, resId, texts[index], false)
        }
        val recyclerView = binding.licenseRecyclerView
        val adapter = getLicenseAdapter()
        adapter.setList(data)
        // A tap stores the position before calling updateGuideForPosition, which reads it back,
        // then checks whether to scroll 200 ms later.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            item.isSelected = true
            adapter.selectedPosition = position
            updateGuideForPosition(position)
            binding.licenseRecyclerView.postDelayed({
                autoScrollIfNeeded(binding, position, adapter)
            }, 200)
        }
        recyclerView.adapter = adapter
        // autoScrollIfNeeded casts this manager, so it must be installed before any tap.
        binding.licenseRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.inputImage.isVisible = false
        binding.takePhoto.isVisible = false
        binding.licenseLayout.isVisible = true
        binding.licenseLayoutVideo.setTXVodPlayer(VideoPlayerListener(context))
        binding.licenseLayoutVideo.setLoop(false)
        binding.licenseLayoutVideo.setRenderMode(0)
        binding.licenseLayoutVideo.setbgColor(context.getColorFromContext(me.charity.core.R.color.transparent))

        // Clipping to this outline rounds the video corners by dp_8, using the view's current
        // width and height each time the outline is computed.
        binding.licenseLayoutVideo.clipToOutline = true
        binding.licenseLayoutVideo.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, context.getDimenFloat(me.charity.core.R.dimen.dp_8))
            }
        }
        // 跳转到默认项
        recyclerView.post {
            // Posted so the default selection, position 1, is applied after the adapter and
            // manager are attached; position 1 brings up the ID-card video.
            adapter.selectedPosition = 1
            updateGuideForPosition(1)
        }
        // Replays the guide for the current selection; updateGuideForPosition shows this button
        // only for position 1.
        binding.licenseRestart.setOnClickListener { playGuideVideo() }
        binding.multipe.isSelected = true
        binding.signle.isSelected = false

        // Retake drops the newest path and re-enters framing mode. For example, an ID card with
        // one path goes back to zero paths, so the front prompt and overlay return. The size check
        // keeps removeLast from throwing on an empty list.
        binding.licenseFocusModeRetake.setOnClickListener {
            binding.licenseFocusModeRetake.isVisible = false
            if (imagePaths.size > 0) {
                imagePaths.removeLast()
            }
            onFlashSwitched()
        }
        // If capture was already enabled, framing mode is restored at once instead of leaving the
        // list showing.
        if (captureEnabled) {
            onFlashSwitched()
        }
    }

    /**
     * Only re-applies the overlay for the current selection or fixed kind.
     */
    override fun onDestroyView() {
        val binding = binding
        binding.licenseFocusModeImage.setImageResource(getFocusImageRes())
    }

    override fun onBackPressed() {
        // Resets capture flags and sets flash_type to 2. updateGuideForPosition calls this on
        // every selection change, so these values are rewritten each time.
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        // 竖版证件为 0，横版证件为 1
        when (getLicenseAdapter().selectedPosition) {
            // Positions outside 0..8 leave camera_orientation unchanged.
            0, 1, 8 -> state.camera_orientation = 0
            2, 3, 4, 5, 6, 7 -> state.camera_orientation = 1
        }
    }

    // ---------- 业务方法 ----------
    fun getCurrentType(): Int = getLicenseAdapter().selectedPosition

    /**
     * After the base switch, shows inputImage and takePhoto and hides the kind list and
     * takePhoto2.
     */
    override fun switchCamera() {
        super.switchCamera()
        val binding = binding
        binding.inputImage.isVisible = true
        binding.takePhoto.isVisible = true
        binding.licenseLayout.isVisible = false
        binding.takePhoto2.isVisible = false
    }

    /**
     * Shows the guide for a position. Callers set selectedPosition first because onBackPressed and
     * playGuideVideo read it rather than the argument; position must lie in 0..8 for guideResIds.
     */
    fun updateGuideForPosition(position: Int) {
        onBackPressed()
        val binding = binding
        // Position 1 shows the video with its restart button and starts playback; every other
        // position shows a still from guideResIds and hides the video.
        if (position == 1) {
            binding.licenseLayoutImage.isVisible = true
            binding.licenseLayoutVideo.isVisible = true
            binding.licenseRestart.isVisible = true
            playGuideVideo()
        } else {
            binding.licenseLayoutImage.isVisible = true
            binding.licenseLayoutVideo.isVisible = false
            binding.licenseRestart.isVisible = false
            binding.licenseLayoutImage.setImageResource(guideResIds[position])
        }
    }

    /**
     * Plays the guide clip for positions 0 and 1 by copying the raw resource through FileStorage
     * under the given name and passing the result to the player; other positions do nothing.
     */
    fun playGuideVideo() {
        val binding = binding
        when (getLicenseAdapter().selectedPosition) {
            // Position 0 also sets the player thumbnail, while position 1 sets only the background
            // image.
            0 -> {
                binding.licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.single_card_video_bg)
                binding.licenseLayoutVideo.setThumb((com.elvivan.implement_module_camera.R.mipmap.single_card_video_bg))
                binding.licenseLayoutVideo.playVideo(FileStorage.copyRawResource(com.elvivan.implement_module_camera.R.raw.single_card_video, "signle_card_video"))
            }

            1 -> {
                binding.licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.id_card_video_bg)
                binding.licenseLayoutVideo.playVideo(FileStorage.copyRawResource(com.elvivan.implement_module_camera.R.raw.id_card_video, "id_card_video"))
            }
        }
    }

    /**
     * Nudges the list by dp_80 over 1000 ms when the tapped item sits near an edge. It needs the
     * LinearLayoutManager from showLoading; a missing or different manager makes the cast throw.
     */
    private fun autoScrollIfNeeded(binding: FragmentCameraBinding, position: Int, adapter: LicenseAdapter) {
        val _first =
            (binding.licenseRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val _last =
            (binding.licenseRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        LogUtils.dTag("滚动查看", position, _first, _last)

        // Scrolls left when the tap is the first or second visible item and the list is not at its
        // start. With first 2 and last 5, tapping 3 scrolls left; with first 0, nothing moves.
        if ((position == _first || position - 1 == _first) && _first != 0) {
            binding.licenseRecyclerView.smoothScrollBy(
                -adapter.getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_80).toInt(), // 左移
                0, null, 1000
            )
        } else if ((position == _last || position + 1 == _last) && _last != getLicenseAdapter().data.size - 1) {
            // Scrolls right as the mirror case. With last 5, tapping 4 scrolls right unless 5 is
            // the final index, which is 8 for nine items.
            binding.licenseRecyclerView.smoothScrollBy(
            adapter.getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_80).toInt(), // 右移
            0, null, 1000
        )
        }
    }
}
