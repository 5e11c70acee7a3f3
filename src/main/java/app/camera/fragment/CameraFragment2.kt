/*
 * Drives a camera screen with three capture modes, whose indexes 0, 1 and 2 come from the
 * companion titles and icons lists and are chosen in a horizontal list. The adapter's
 * selectedPosition is the shared state read by resetTips, showGridPanel, updateVideoPreview and
 * startCrop, so a new selection is set before those are called. initSettings builds the list, sets
 * up the tutorial video view and selects mode 1 after layout; the base-class hooks then switch
 * groups of views between the mode panel, the capture panel and a first-use overlay. Non-members
 * must pass a server check before cropping, and cropping opens one of two editors depending on how
 * many images were captured. A first-experience sample is picked from a list, its images are
 * downloaded to local paths, and non-members are shown it a limited number of times.
 */
package app.camera.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.LicenseBean
import app.camera.base.CameraFragmentBase
import app.camera.constant.CameraConstants
import app.helper.AppConfig
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import app.network.errorCode
import app.network.errorMsg
import app.player.VodPlayer
import app.util.FileUtils
import app.shared.glide.GlideApp
import app.shared.image.AppConfigImageLoader
import app.shared.image.getContextColor
import app.shared.image.getContextDimension
import app.shared.image.navigateFromContext
import app.shared.launch.IActivityLaunch
import app.rx.bindLifecycle
import toast.ToastUtils2
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.adapter.LicenseAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.R
import io.reactivex.rxjava3.functions.Consumer
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * Uses the base class's binding, mContext, imagePaths, imageGetSetting, firstExperience and
 * listener throughout; each override only toggles views or settings on top of the base behaviour.
 */
class CameraFragment2(
    context:Context,
    binding: FragmentCameraBinding,
    private val launcher: IActivityLaunch
) : CameraFragmentBase(context,binding) {

    /**
     * True after onCameraReady opens the single-image editor; onBackPressed checks it and clears
     * it, so one back press after that trip restores the main panel once more.
     */
    private var hideFirstExperienceView = false

    /**
     * Lazy, so whichever runs first, initSettings or an early resetTips, creates it; its
     * selectedPosition (0 to 2) is the current mode.
     */
    private val adapter by lazy { LicenseAdapter() }

    /**
     * Runs after the base has added the paths, then shows the thumbnail group with Glide and sets
     * the count from imagePaths; for example, three captured paths make imageNum read "3".
     */
    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        binding.apply {
            inputImagesGroup.isVisible = true
            licenseFocusModeInputImage.isVisible = false
            GlideApp.with(mContext)
                .load(iiIIIlIill.liI11iI1iIi1liI_2.i1IiiliIilIiIl(imagePaths))
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.DEFAULT_FRAME_STRATEGY)
                .into(inputImages)
            imageNum.text = imagePaths.size.toString()
        }
    }

    /**
     * Replaces the capture controls with the first-use overlay.
     */
    override fun onPhotoTaken() {
        binding.apply {

            firstUseGroup.isVisible = true
            takePhoto.isVisible = false

            allFunction.isVisible = false
            inputImage.isVisible=false
            firstExperience?.let {

                // Uses the local copy written by downloadFirstExperience when present, and the
                // remote camera_image while camera_image_path is null or empty.
                AppConfigImageLoader.loadImage(
                    firstUseImage,
                    if(it.camera_image_path.isNullOrEmpty()){
                        it.camera_image
                    }else{
                        it.camera_image_path
                    }
                )
            }
        }
    }

    /**
     * Opens the single-image editor with type 0 and the first experience as its data, with no
     * transition animation.
     */
    override fun onCameraReady() {
        mContext.navigateFromContext(
            "/picedit/PicEditSingleActivity", bundleOf(
                "type" to 0,
                "exper_data" to firstExperience,
                "title" to "去手写"
            )
        )

        (mContext as Activity).overridePendingTransition(0, 0);
        hideFirstExperienceView = true
        // After 500 ms the overlay is hidden and the main panel restored, whether or not the user
        // has come back; a back press with the flag still set runs the same restore again.
        binding.firstUseGroup.postDelayed({
            onPermissionGranted()
        },500)

    }

    /**
     * Also notifies the listener that the overlay closed; with no listener nothing is notified.
     */
    override fun onPermissionGranted() {
        binding.apply {
            firstUseGroup.isVisible = false
            allFunction.isVisible = true
            licenseFocusModeGroup.isVisible = true
        }
        listener?.onFirstUseClosed()
    }

    override fun onDialogDismissed() {
    }

    /**
     * Shows the capture panel for the selected mode; the book tip views are hidden first so only
     * mode 0 shows them again.
     */
    override fun showGridPanel(){
        setFocusModeShown(true)
        binding.apply {
            takePhoto2.isVisible = true
            licenseFocusModeGroup.isVisible = false
            licenseLayout.isVisible = true
            takePhoto.isVisible = true
            allFunction.isVisible = false
            licenseFocusModeRetake.isVisible = false
            licenseFocusModeImage.isVisible = false
            licenseFocusModeContent.isVisible = true
            bookTipIcon.isVisible = false
            bookTipText.isVisible = false
            // Modes 1 and 2 share the homework title; any other value leaves the title and
            // description as they were.
            when(adapter.selectedPosition){
                0 -> {
                    licenseFocusModeTitle.text = mContext.getString(R.string.take_book_tip)
                    licenseFocusModeDes.text = mContext.getString(R.string.take_photo_book)
                    bookTipIcon.isVisible = true
                    bookTipText.isVisible = true

                }

                1 -> {
                    licenseFocusModeTitle.text = mContext.getString(R.string.home_work_tip)
                    licenseFocusModeDes.text = mContext.getString(R.string.test_paper)
                }

                2 -> {
                    //去手写
                    licenseFocusModeTitle.text = mContext.getString(R.string.home_work_tip)
                    licenseFocusModeDes.text = mContext.getString(R.string.de_hand_write)
                }
            }
        }
    }

    /**
     * Undoes showGridPanel after the base closes: both shutter buttons and the tutorial layout are
     * hidden and the mode panel returns.
     */
    override fun notifyClosed() {
        super.notifyClosed()
        setFocusModeShown(false)
        binding.apply {
            takePhoto2.isVisible = false

            takePhoto.isVisible = false
            licenseFocusModeGroup.isVisible = true
            licenseLayout.isVisible = false
            allFunction.isVisible = true
            licenseFocusModeRetake.isVisible = false
            licenseFocusModeContent.isVisible = false

        }
    }

    /**
     * Sets the capture settings for the selected mode; only showTip depends on it, so mode 1 sets
     * it to false and modes 0 and 2 set it to true.
     */
    override fun resetTips(){
        imageGetSetting.leftFlashEnabled = true
        imageGetSetting.enableAutoCrop = false
        imageGetSetting.maxSheetCount = 2
        imageGetSetting.showTip = adapter.selectedPosition != 1
        imageGetSetting.cameraDefaultMode = 1

    }


    /**
     * Maps the mode to a background image, thumbnail and raw video; StoragePaths turns the raw
     * resource into a file path under the given name. The replay button calls this again to reload
     * the same video.
     */
    private fun updateVideoPreview(){
        binding.apply {
            when(adapter.selectedPosition){
                0 -> {
                    licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.take_book_video_bg)
                    licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.take_book_video_bg)
                    licenseLayoutVideo.setVideoPath(StoragePaths.getRawResPath(com.elvivan.implement_module_camera.R.raw.take_photo_book, "take_photo_book"))
                }
                1 -> {
                    licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.shijuan_video_bg)
                    licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.shijuan_video_bg)
                    licenseLayoutVideo.setVideoPath(StoragePaths.getRawResPath(com.elvivan.implement_module_camera.R.raw.homework_video, "homework_video"))
                }
                2 -> {
                    licenseLayoutImage.setImageResource(com.elvivan.implement_module_camera.R.mipmap.dehandwrite_video_bg)
                    licenseLayoutVideo.setThumb(com.elvivan.implement_module_camera.R.mipmap.dehandwrite_video_bg)
                    licenseLayoutVideo.setVideoPath(StoragePaths.getRawResPath(com.elvivan.implement_module_camera.R.raw.de_hand_write, "de_hand_write"))
                }
            }
        }
    }
    /**
     * The preview is chosen from adapter.selectedPosition, so the adapter's selection must already
     * be set when this is called.
     */
    private fun updateVideoTab(position:Int){
        binding.apply {
            licenseLayoutVideo.isVisible = true
            licenseVideoReplay.isVisible = true
            updateVideoPreview()


        }
    }

    override fun initSettings() {
        super.initSettings()
        binding.apply {
            val imageInfoList = mutableListOf<LicenseBean>()
            // Builds one LicenseBean per icon, pairing index i with titles[i]; titles must be at
            // least as long as icons or titles[index] throws.
            icons.forEachIndexed { index, s ->
                imageInfoList.add(LicenseBean(index, s ,mContext.getString(titles[index]), false))
            }

            licenseRecyclerView.run {
                this@CameraFragment2.adapter.run {
                    setNewInstance(imageInfoList)
                    // Marks the tapped item, moves the selection, then refreshes settings and
                    // video in that order because both read selectedPosition.
                    setOnItemClickListener { _, _, position ->
                        getItem(position).selected = true
                        setSelectedPosition(position)
                        resetTips()
                        updateVideoTab(position)
                    }
                }
                this.adapter = this@CameraFragment2.adapter
                layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            }

            inputImage.isVisible = false
            takePhoto.isVisible = false

            licenseFocusModeGroup.isVisible =true
            // The player is set to play once, with render mode 0, on a transparent background.
            val tXVodPlayer = VodPlayer(mContext)
            licenseLayoutVideo.setTXVodPlayer(tXVodPlayer)
            licenseLayoutVideo.setLoop(false)
            licenseLayoutVideo.setRenderMode(0)
            licenseLayoutVideo.setbgColor(getContextColor(mContext, me.charity.core.R.color.transparent))
            licenseLayoutVideo.clipToOutline = true
            // Rounds the video corners with an 8dp radius; clipToOutline makes the view clip to
            // this outline.
            licenseLayoutVideo.outlineProvider = object: ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, getContextDimension(mContext,
                        me.charity.core.R.dimen.dp_8))
                }
            }

            // Posted so the default mode 1 is applied after the list is attached, using the same
            // order of steps as a tap.
            licenseRecyclerView.post {
                adapter.setSelectedPosition(1)
                resetTips()
                updateVideoTab(1)
            }

            licenseVideoReplay.setOnClickListener {
                updateVideoPreview()
            }

            widthFull.isSelected = true
            widthOne.isSelected = false
            // Retake hides itself, passes the current paths to the helper only when there is at
            // least one, and goes back to the capture panel.
            licenseFocusModeRetake.setOnClickListener {
                licenseFocusModeRetake.isVisible = false
                val paths = imagePaths
                if (paths.size > 0) {
                    iiIIIlIill.iII1I1i1Ill.i11iI1I1l1llIll(paths)
                }
                showGridPanel()
            }
            if(shouldShowGridPanel()){
                showGridPanel()
            }
        }
    }

    /**
     * Members crop at once. Others first call the authority_check endpoint with type
     * exam_assignment, and the crop runs on the UI thread when it succeeds. On error the message
     * is shown as a toast, and code 502 also opens the VIP centre. The early return keeps the crop
     * waiting on the check.
     */
    override fun checkPermissionAndStartCrop() {
        if(!AppConfig.isMember){
            RequestBuilder.textCall("/index/Statisticalquantity/authority_check").putParam("type","exam_assignment").observableOf(String::class.java).subscribe(Consumer{
                ThreadUtils.runOnUiThread { startCrop() }
            }, Consumer {
                ToastUtils2.showToast(errorMsg(it))
                if(it.errorCode() == 502){
                    mContext.navigateFromContext("/common/mine/VipCenterActivity", null)
                }
            })
            return
        }
        startCrop()
    }

    /**
     * Exactly one image opens PicEditActivity; zero or several open PicEditMutipleActivity. Both
     * get the paths, the settings and the selected item's title2, which is null if the selection
     * has no item. The flash is turned off afterwards.
     */
    fun startCrop(){
        showGridPanel()
        // 直接进入剪切
        if(imagePaths.size ==1 ){
            mContext.navigateFromContext("/picedit/PicEditActivity", bundleOf(
                "imagePaths" to imagePaths,
                "config" to imageGetSetting,
                "currentPageType" to 0,
                "title" to adapter.getItemOrNull(adapter.selectedPosition)?.title2,
                "comeWhere" to 1
            ))
        }else{
            mContext.navigateFromContext(
                "/picedit/PicEditMutipleActivity" ,bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to imageGetSetting,"title" to adapter.getItemOrNull(adapter.selectedPosition)?.title2,
                    "nextType" to 0
                )

            )

        }
        selectFlashOff()
    }

    /**
     * Posted so it runs after pending layout; it moves the selection, updates the video and
     * scrolls the item into view, but unlike a tap it does not call resetTips.
     */
    override fun onSettingChanged(position: Int) {
        binding.licenseRecyclerView.post {
            run {
                adapter.getItemOrNull(position)?.selected = true
                adapter.setSelectedPosition(position)
                updateVideoTab(position)
                binding.licenseRecyclerView.scrollToPosition(position)
            }

        }

    }

    override fun isAutoCropAvailable(): Boolean {
        return true
    }

    /**
     * For a non-member with a first experience, each call while countXpopupTimes < popup_number
     * adds one, switches to mode 2 and returns true. With popup_number 3, the first three calls
     * return true (0→1, 1→2, 2→3) and the fourth returns false. Members always get false, and so
     * does a null firstExperience.
     */
    override fun isSettingsVisible(): Boolean {
        firstExperience?.let {
            if(!AppConfig.isMember){
                if (AppConfig.countXpopupTimes < it.popup_number) {
                    AppConfig.countXpopupTimes += 1

                    binding.licenseFocusModeGroup.isVisible = false
                    adapter.setSelectedPosition(2)
                    resetTips()
                    updateVideoTab(2)
                    //特殊处理，第一次进入~~~~
                    return true
                }
            }
        }
        return false
    }

    /**
     * Takes the first item whose textin_route is "unhandwriting"; if there is none or the list is
     * null, the earlier firstExperience stays. Either way a download is started and the current
     * value is returned, which may be null.
     */
    override fun pickFirstExperience(
        firstExper: MutableList<FirstExperienceBean>?
    ): FirstExperienceBean? {
        firstExper?.firstOrNull { it.textin_route == "unhandwriting" }?.let {
            setFirstExperience(it)
        }
        downloadFirstExperience()
        return firstExperience
    }

    /**
     * Starts a download only for an image whose local path is still empty.
     */
    private fun downloadFirstExperience(){

        firstExperience?.run {
            if(this.camera_image_path.isNullOrEmpty()){
                // Target is the picture dir + "pic-" + the URL's file name; an existing file there
                // is deleted first so the download writes a new one.
                val cameraImagePath = StoragePaths.getPictureDir()+ "pic-" +StoragePaths.getUrlFileName(this.camera_image)
                if(FileUtils.exists(cameraImagePath)){
                    FileUtils.delete(cameraImagePath)
                }

                // Bound to mContext's lifecycle, so mContext must be a LifecycleOwner or the cast
                // throws. On success it stores the path and asks the listener for the dehand path,
                // which stays null without a listener.
                bindLifecycle(RequestBuilder.get(this.camera_image).asDownload(cameraImagePath), mContext as LifecycleOwner).subscribe(Consumer {
                    camera_image_path = it
                    result_original_image_dehand_path = this@CameraFragment2.listener?.dehandImagePath(it)
                }, Consumer {
                    // The path stays empty, so a later check downloads the image again.
                })
            }
            // Same pattern for the sharpened result image, whose finished path goes into
            // result_plus_sharpening_image_path.
            if(this.result_plus_sharpening_image_path.isNullOrEmpty()){
                val originImagePath = StoragePaths.getPictureDir()+ "pic-" +StoragePaths.getUrlFileName(this.result_original_image)

                if(FileUtils.exists(originImagePath)){
                    FileUtils.delete(originImagePath)
                }

                bindLifecycle(RequestBuilder.get(this.result_plus_sharpening_image).asDownload(originImagePath), mContext as LifecycleOwner).subscribe(Consumer {
                    result_plus_sharpening_image_path = it
                }, Consumer {
                    // The path stays empty, so a later check downloads the image again.
                })
            }
        }
    }

    /**
     * After the base handles the press, restores the main panel once if the editor was opened from
     * onCameraReady.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(hideFirstExperienceView){
            hideFirstExperienceView = false
            onPermissionGranted()
        }
    }

    /**
     * After the base hides the tip, shows the gallery button and main shutter and hides the
     * secondary shutter and mode panel.
     */
    override fun hideTip() {
        super.hideTip()
        binding.apply {
            inputImage.isVisible = true
            takePhoto.isVisible = true
            takePhoto2.isVisible = false
            licenseFocusModeGroup.isVisible = false
        }
    }

    override fun onTimeout(){
        binding.licenseFocusModeGroup.isVisible = true
    }

    /**
     * List order sets the adapter positions that showGridPanel, updateVideoPreview and the
     * defaults depend on (1 at start, 2 for the first-experience popup).
     */
    companion object{

        val titles = listOf(
            R.string.take_photo_book,
            R.string.take_photo_home_work,
            R.string.de_hand_write)

        val icons = listOf(
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_take_book,
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_take_homework,
            com.elvivan.implement_module_camera.R.mipmap.camera_homework_de_handwrite)
    }

}
