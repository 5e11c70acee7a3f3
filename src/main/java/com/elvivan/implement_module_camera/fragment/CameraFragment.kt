package com.elvivan.implement_module_camera.fragment

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import aspect.TraceAnnotation
import camera.callback.CameraCallback
import camera.callback.CameraController
import camera.base.BaseCameraUI
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.activity.NormalCameraLeoActivity
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.implement_module_camera.dialog.FirstExperienceXpopup
import com.elvivan.module.common.bean.CountNumBean
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.widget.dialog.CountMemberGuideXPopup
import com.elvivan.module.common.widget.dialog.SelectCountObjXpopup
import com.elvivan.module.common.widget.dialog.SelectIdentifyObjXpopup
import com.lxj.xpopup.core.BasePopupView
import camera.contract.CameraContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.getColorFromFragment
import app.route.ext.getDimenFloatFromFragment
import app.shared.image.loadImage
import app.route.ext.navigateFragmentAndMaybeFinish
import app.route.ext.setGoneIf
import app.analytics.PicEditViewHelper
import app.analytics.TempFileUtils
import imageloader.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import app.camera2.CountCameraMode as CountCameraUI
import app.camera2.CameraFirstUseFragment as DefaultCameraUI
import app.camera2.LicenseCameraUI
import app.camera2.HomeWorkCameraUI as Mode0CameraUI
import app.camera2.IdentCameraFragment as Mode10CameraUI
import app.camera2.TakePhotoLearnScannerUI as Mode4CameraUI
import app.camera2.AreaPhotoFragment as Mode5CameraUI
import app.camera2.ImageToWordCameraUI as Mode6CameraUI
import app.camera2.PdfCameraMode as Mode7CameraUI
import app.camera2.ImageToExcelFragment as Mode8CameraUI
import app.camera2.SingleResultCameraUI as Mode99CameraUI
import app.camera2.IdentifyFragment as Mode9CameraUI
import app.camera2.NormalCameraUI
import app.camera.hook.CameraDetector as PelroFenCamera
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import com.blankj.utilcode.util.GsonUtils as JsonHelper
import app.statistics.presenter.StatisticsPresenter
import com.lxj.xpopup.interfaces.SimpleCallback as SimpleXPopupCallback
import com.lxj.xpopup.XPopup as Popups
import app.rx.RxUtils
import toast.ToastUtils2
import app.settings.AppSettings
import app.settings.BitmapLoader
import app.settings.BitmapUtils
import app.settings.FileStorage
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * Camera fragment that switches between the camera UI modes.
 */
@AndroidEntryPoint
@Route(path = "/camera/CameraFragment")
class CameraFragment :
	Hilt_CameraFragment<FragmentCameraBinding, CameraContract.CameraView, StatisticsPresenter>(),
	CameraContract.CameraView {
	@Autowired(name = "model")
	@JvmField
	var countNumBean: CountNumItemBean? = null

	@Autowired(name = "identifyBean")
	@JvmField
	var mIdentifyBean: IdentifyBean? = null

	@Autowired(name = "type")
	@JvmField
	var mType: Int = 0

	/**
	 * Created on first use and bound to the fragment lifecycle. It runs for 5000 ms with 1000 ms
	 * ticks and then closes the tips. Any click, any touch on the shutter and stopCamera cancel
	 * it.
	 */
	val countDownTimer: CountDownTimer by lazy {
		CountDownTimer(
			this.lifecycle,
			5000L,
			1000L
		).apply {
			setListener(object : CountDownTimer.Listener {
				override fun onFinish() {
					cameraUi?.switchCamera()
				}
			})
		}
	}

	@Autowired(name = "childId")
	@JvmField
	var childId: Int = 2

	@Autowired(name = "needShowModelWindow")
	@JvmField
	var needShowModelWindow: Boolean = false

	@Autowired(name = "textin_route")
	@JvmField
	var textin_route: String = ""

	@Autowired(name = "isSingle")
	@JvmField
	var mIsSingle: Boolean = true

	@Autowired(name = "identifyId")
	@JvmField
	var identifyId: Int = 0

	@Autowired(name = "addCurrentId")
	@JvmField
	var mAddCurrentId: String? = null

	private lateinit var memberGuidePopup: CountMemberGuideXPopup
	private var firstResume = true
	private var stopped = false
	var mode = 0
	var imagePaths: List<String>? = null
	var pendingImages: List<String>? = null
	var countNumList: List<CountNumBean> = ArrayList()
	var camera: CameraController? = null
	private var cameraUi: CameraCallback? = null
	var targetIndex = -1
	var lastCaptureTime: Long = 0

	/**
	 * Built on first access, which needs an attached activity; the same applies to the other
	 * popups.
	 */
	val firstExperiencePopup: FirstExperienceXpopup by lazy {
		FirstExperienceXpopup(requireActivity()).apply {
			setListener(object : FirstExperienceXpopup.FirstExperienceListener {
				override fun onShow() {}

				// A confirmed experience opens its sample; a dismissed one continues as normal.
				override fun onConfirm(data: FirstExperienceBean?) {
					cameraUi?.resetZoom()
				}

				override fun onDismiss() {
					cameraUi?.getFlashModeList()
				}

				override fun onCancel() {}
			})
		}
	}

	val selectCountPopup: SelectCountObjXpopup by lazy {
		SelectCountObjXpopup(requireActivity()).apply {
			setListener(object : SelectCountObjXpopup.OnCountItemSelectListener {
				override fun onCountItemSelected(child: CountNumItemBean?) {
					countNumBean = child
					cameraUi?.updateCountItem(child)
				}
			})
		}
	}

	val selectIdentifyPopup: SelectIdentifyObjXpopup by lazy {
		SelectIdentifyObjXpopup(requireActivity()).apply {
			setListener(object : SelectIdentifyObjXpopup.OnItemSelectListener {
				override fun onSelected(child: IdentifyBean?) {
					mIdentifyBean = child
					cameraUi?.showIdentifyResult(child)
				}
			})
		}
	}

	/**
	 * Valid only after applyCameraMode has set cameraUi.
	 */
	override fun isPermissionGranted(): Boolean = cameraUi!!.isFlashAvailable()

	private fun onTabSwitched() {
		// An empty cached list skips parsing and is treated as no experience data.
		val experienceList: List<FirstExperienceBean>? = if (AppSettings.getCameraListJson().isNullOrEmpty())
			null
		else Gson().fromJson<List<FirstExperienceBean>>(
			AppSettings.getCameraListJson(),
			object : TypeToken<List<FirstExperienceBean>>() {}.type
		)

		LogUtils.dTag("tab切换时的整个流程", "2222")
		// A matching experience shows the popup or starts the normal flow. Without one, the list
		// is fetched when the UI asks for it, and the result arrives in onFirstExperienceLoaded.
		val experienceBean = cameraUi?.findFirstExperience(experienceList)
		if (experienceBean != null) {
			if (cameraUi != null && cameraUi!!.isNetworkAvailable()) {
				LogUtils.dTag("tab切换时的整个流程", "33333")
				showFirstExperience(experienceBean)
			} else {
				LogUtils.dTag("tab切换时的整个流程", "44444")
				cameraUi?.getFlashModeList()
			}
			return
		} else {
			LogUtils.dTag("tab切换时的整个流程", "5555")
			if (cameraUi != null && cameraUi!!.isRecording()) {
				LogUtils.dTag("tab切换时的整个流程", "6666")
				mPresenter.loadFirstExperience()
			} else {
				LogUtils.dTag("tab切换时的整个流程", "7777")
				cameraUi?.getFlashModeList()
			}
		}
	}

	private var pendingTabSwitch = false

	private var pendingTabIndex = 1

	/**
	 * The tab switches now only if this fragment already shows tabType. Otherwise cardType is kept
	 * and applied on the next resumeWithMode.
	 */
	fun setModeOrDefer(cardType: Int, tabType: Int) {
		if (mType == tabType) {
			cameraUi?.setFlashMode(cardType)
		} else {
			pendingTabSwitch = true
			pendingTabIndex = cardType
		}
	}

	override fun onFirstResume() {
		super.onFirstResume()
		LogUtils.dTag("简易相机的逻辑", "0000", mType)
		applyCameraMode(mType)

		with(binding) {
			bindClickListeners(
				signle, multipe, bending, deMoirePatten, flashLight,
				cameraSwitch, moreText, nextStep, inputImages, inputImage,
				settingWindow.closeBgView, settingWindow.closeButton,
				allFunction, startImmediately,
				licenseFocusModeBack, cameraTipsClose,
				ivImport, countText, licenseFocusModeInputImage, countText2,
				takePhoto3, firstUseModeBack, constraintIdentifyCategory
			)

			val cameraTakePhoto = com.elvivan.module.res.R.mipmap.camera_take_photo
			takePhoto2.loadImage(cameraTakePhoto)
			takePhoto3.loadImage(cameraTakePhoto)

			// Returning true consumes the whole gesture, so the shutter never goes through
			// onClick. Down shows the pressed image; up captures and hides that image 200 ms
			// later.
			takePhoto.setOnTouchListener { _, event ->
				countDownTimer.cancel()
				when (event.action) {
					MotionEvent.ACTION_DOWN -> {
						takePhoto2.visibility = View.VISIBLE
					}
					MotionEvent.ACTION_UP -> {
						clearCache()
						ThreadUtils.runOnUiThreadDelayed({
							takePhoto2.visibility = View.GONE
						}, 200)
					}
				}
				true
			}

			if (mIdentifyBean == null) {
				if (!AppSettings.getCover().isNullOrEmpty()) {
					val models = JsonHelper.fromJson<List<IdentifyBean>?>(
						AppSettings.getCover(),
						object : TypeToken<List<IdentifyBean>>() {}.type
					)

					LogUtils.dTag("我当前的是带着id进来的", identifyId, "====", textin_route)

					// The cached cover JSON must parse to a non-empty list here. An id of 0 takes
					// the first entry; otherwise the last entry with a matching id wins, and none
					// leaves mIdentifyBean null.
					if (identifyId == 0) mIdentifyBean = models!![0]
					else {
						for (model in models!!) {
							if (model.id == identifyId) {
								mIdentifyBean = model
							}
						}
					}

					LogUtils.dTag(
						"万物识别bean", "33333", mIdentifyBean?.title,
						mIdentifyBean?.image
					)
				}
			}
		}
	}

	fun showFirstExperience(bean: FirstExperienceBean) {
		firstExperiencePopup.setData(bean)
		Popups.Builder(context)
			.asCustom(firstExperiencePopup)
			.show()
	}

	fun applyCameraMode(type: Int) {
		LogUtils.dTag("查看下原图", "4444", imagePaths?.size)
		// The stroke is transparent in license mode (1) and blue in every other mode.
		if (type == 1) {
			if (camera is PelroFenCamera) {
				(camera as PelroFenCamera).strokeColor =
					getColorFromFragment(com.elvivan.module.common.R.color.transparent)
			}
		} else {
			if (camera is PelroFenCamera) {
				(camera as PelroFenCamera).strokeColor =
					getColorFromFragment(com.elvivan.module.res.R.color.c_3799FF)
			}
		}

		// Set before the UI is built, so setupCallbacks checks the new type.
		mType = type

		// Unknown types fall back to DefaultCameraUI, the same as type 2.
		cameraUi = when (type) {
			99 -> Mode99CameraUI(
				requireActivity(),
				binding
			)

			100 -> {
				NormalCameraUI(
					requireActivity(),
					binding
				).apply {
					currentId = mAddCurrentId
				}
			}

			0 -> Mode0CameraUI(
				requireActivity(),
				binding,
				getHelper()
			)

			1 -> LicenseCameraUI(
				requireActivity(),
				binding
			).apply {
				// targetIndex and mode must be set before this call; they are read only when the
				// UI is created.
				cardType = this@CameraFragment.targetIndex
				pageSide = this@CameraFragment.mode
			}

			2 -> DefaultCameraUI(
				requireActivity(),
				binding
			)

			3 -> CountCameraUI(
				requireActivity(),
				binding
			) { showCountSelector() }

			4 -> Mode4CameraUI(
				requireActivity(),
				binding
			)

			5 -> Mode5CameraUI(
				requireActivity(),
				binding
			)

			6 -> Mode6CameraUI(
				requireActivity(),
				binding
			)

			7 -> Mode7CameraUI(
				requireActivity(),
				binding
			)

			8 -> Mode8CameraUI(
				requireActivity(),
				binding
			)

			9 -> Mode9CameraUI(
				requireActivity(),
				binding
			)

			10 -> Mode10CameraUI(
				requireActivity(),
				binding
			)

			else -> DefaultCameraUI(
				requireActivity(),
				binding
			)
		}

		// Restore previously taken images into the normal camera UI
		if (imagePaths != null && cameraUi is NormalCameraUI) {
			val normalUi = cameraUi as NormalCameraUI
			normalUi.setRemovedPaths2(imagePaths!!)
			binding.inputImagesGroup.visibility = View.VISIBLE
			ImageLoader.with(requireContext())
				.load(imagePaths!!.last())
				.set(
					WebpFrameLoader.FRAME_CACHE_STRATEGY,
					WebpFrameCacheStrategy.AUTO
				)
				.into(binding.inputImages)
			binding.imageNum.text = imagePaths!!.size.toString()
			normalUi.showPhotoPaths(imagePaths!!.toCollection(ArrayList()))
		}

		// Applied after imagePaths, so when both lists are set, the thumbnail and count show
		// pendingImages.
		if (pendingImages != null) {
			if (cameraUi is NormalCameraUI) {
				val normalUi = cameraUi as NormalCameraUI
				normalUi.setPendingPaths2(pendingImages!!)
				binding.inputImagesGroup.visibility = View.VISIBLE
				ImageLoader.with(requireContext())
					.load(pendingImages!!.last())
					.set(
						WebpFrameLoader.FRAME_CACHE_STRATEGY,
						WebpFrameCacheStrategy.AUTO
					)
					.into(binding.inputImages)
				binding.imageNum.text = pendingImages!!.size.toString()
				normalUi.showPhotoPaths(pendingImages!!.toCollection(ArrayList()))
			}
		}
	}

	fun resumeWithMode(cameraMode: Int) {
		if (requireActivity() == null) {
			return
		}
		stopCamera()
		applyCameraMode(cameraMode)
		setupCallbacks()
		// Posted after stopCamera has cleared the main handler, so it survives. It runs 200 ms
		// later, after the pending tab switch below has already been applied.
		ThreadUtils.runOnUiThreadDelayed({ onTabSwitched() }, 200)

		// Deferred by setModeOrDefer. It is applied only after applyCameraMode, so it reaches the
		// new cameraUi and not the one just replaced.
		if (pendingTabSwitch) {
			pendingTabSwitch = false
			cameraUi?.setFlashMode(pendingTabIndex)
		}
	}

	/**
	 * Unlike resumeWithMode, this skips the first-experience flow and any deferred tab. It
	 * switches tabs directly and fires the start_immediately click at once.
	 */
	fun startWithMode(cameraMode: Int, tabIndex: Int) {
		if (requireActivity() == null) {
			return
		}
		stopCamera()
		applyCameraMode(cameraMode)
		setupCallbacks()
		cameraUi?.setFlashMode(tabIndex)
		binding.startImmediately.performClick()
	}

	/**
	 * The camera is paused before the current selections are pushed into the new UI.
	 */
	override fun setupCallbacks() {
		super.setupCallbacks()
		cameraUi?.showLoading()
		cameraUi?.updateCountItem(countNumBean)
		cameraUi?.showToast(textin_route)
		cameraUi?.setRecording(mIsSingle)

		// The count list is requested only on the first setup in count mode. memberGuidePopup is
		// lateinit and is assigned only here.
		if (mType == 3 && firstResume) {
			firstResume = false
			memberGuidePopup = CountMemberGuideXPopup(requireActivity())
			mPresenter.loadTemplateCategories(needShowModelWindow)
		}

		// Modes 0 and 4 never start the tips timer.
		if (mType != 0 && mType != 4) {
			countDownTimer.start()
		}
	}

	override fun stopCamera() {
		super.stopCamera()
		stopped = true
		// This clears every pending callback on the shared main handler, not only this fragment's.
		// That includes the delayed onTabSwitched and the delayed steps of the capture animations.
		ThreadUtils.getMainHandler().removeCallbacksAndMessages(null)
		countDownTimer.cancel()
	}

	@TraceAnnotation
	override fun onClick(v: View) {
		countDownTimer.cancel()

		when (v.id) {
			R.id.signle -> {
				cameraUi?.hideFlashMenu()
				cameraUi?.showLoading()
			}

			R.id.multipe -> {
				cameraUi?.clearCache()
			}

			R.id.bending -> {
				cameraUi?.dismissGuide()
			}

			R.id.de_moire_patten -> {
				cameraUi?.hideCountList()
			}

			R.id.flash_light -> {
				cameraUi?.pauseCamera()
				// Both cameraUi and its flash mode holder must be non-null here.
				camera?.setZoom(cameraUi!!.getFlashModeHolder().flash_type)
			}

			R.id.camera_switch -> {
				binding.flashLight.setGoneIf(binding.flashLight.visibility == View.VISIBLE)
				camera?.saveImage2()
			}

			R.id.next_step, R.id.input_images -> {
				cameraUi?.showPermissionTip()
			}

			R.id.input_image, R.id.license_focus_mode_input_image -> {
				// The popups need a live activity.
				if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
					return
				}

				// A targetIndex of -1 lets the UI choose the picker limits. Any other value allows
				// exactly one image.
				if (cameraUi is LicenseCameraUI) {
					if (targetIndex == -1) {
						selectImage(cameraUi!!.getFlashIndex(), cameraUi!!.getCameraId())
						return
					}
					selectImage(1, 1)
					return
				}

				// One image when single mode is both selected and visible; otherwise the UI's
				// limit applies.
				var count = 1
				if (!(binding.signle.isSelected && binding.signle.visibility == View.VISIBLE)) {
					count = cameraUi!!.getFlashIndex()
				}

				selectImage(count)
			}

			R.id.close_bg_view, R.id.close -> {
				cameraUi?.onResume()
			}

			R.id.more_text -> {
				cameraUi?.startPreview()
			}

			R.id.all_function -> {
				callback?.onCameraClosed()
			}

			R.id.start_immediately -> {
				cameraUi?.onFlashSwitched()
				callback?.onCameraOpened()
			}

			R.id.license_focus_mode_back -> {
				if (targetIndex == -1) {
					cameraUi?.requestPermission()
				} else if (requireActivity() is NormalCameraLeoActivity) {
					(requireActivity() as NormalCameraLeoActivity).requestExit()
				}
			}

			R.id.camera_tips_close -> {
				cameraUi?.closeCamera()
			}

			R.id.iv_import -> {
				binding.consCountImport.visibility = View.GONE
				countNumBean?.let {
					mPresenter.loadTemplateSamples(it.id)
				}
				AppSettings.setIsMember(false)
			}

			R.id.count_text2, R.id.count_text -> showCountSelector()
			R.id.first_use_mode_back -> cameraUi?.hideFlashMenu()
			R.id.take_photo_3 -> cameraUi?.showFlashMenu()
			R.id.constraint_identify_category -> showIdentifyPopup()
		}
	}

	fun showIdentifyPopup() {
		// With no cached list, the load is requested with showPopup true and the popup opens from
		// onIdentifyListLoaded.
		if (AppSettings.getCover().isNullOrEmpty()) {
			mPresenter.loadIdentifyList(true)
		} else {
			mIdentifyBean?.let {
				selectIdentifyPopup.setSelectItem(it)
			}

			Popups.Builder(context)
				.asCustom(selectIdentifyPopup)
				.show()
		}
	}

	override fun showIdentifyList(
		modelList: List<IdentifyBean>?,
		showPopup: Boolean
	) {
		// A null or empty result changes nothing: no popup and no selection.
		if (modelList.isNullOrEmpty()) return
		if (showPopup) {
			AppSettings.setAccountName(JsonHelper.toJson(modelList))
			showIdentifyPopup()
		} else {
			// Without a popup, the first model becomes the selection.
			mIdentifyBean = modelList[0]
			AppSettings.setAccountName(JsonHelper.toJson(modelList))
			cameraUi?.showIdentifyResult(mIdentifyBean)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding.licenseLayoutVideo.release()
	}

	override fun onRecordStart() {
		LogUtils.dTag(
			"万物识别bean", "11111", mIdentifyBean?.title,
			mIdentifyBean?.image
		)
		val identifyBean = mIdentifyBean
		if (identifyBean != null) {
			cameraUi?.showIdentifyResult(identifyBean)
		} else {
			mPresenter.loadIdentifyList(false)
		}
	}

	override fun onTakePhoto() {
		LogUtils.dTag(
			"万物识别bean", "2222", mIdentifyBean?.title,
			mIdentifyBean?.image
		)
		val countBean = countNumBean
		if (countBean != null) {
			cameraUi?.updateCountItem(countBean)
		} else {
			mPresenter.loadTemplateCategories(false)
		}
	}

	/**
	 * The list is cached as JSON before matching. A non-empty list with no match for this UI does
	 * nothing further.
	 */
	override fun showFirstExperience(beans: List<FirstExperienceBean>?) {
		if (beans.isNullOrEmpty()) {
			cameraUi?.getFlashModeList()
			return
		}

		AppSettings.setAdPlacement(Gson().toJson(beans))
		val clickBean = cameraUi?.findFirstExperience(beans)
		if (clickBean != null) {
			if (cameraUi != null && cameraUi!!.isNetworkAvailable()) {
				showFirstExperience(clickBean)
			} else {
				cameraUi?.getFlashModeList()
			}
		}
	}

	fun showCountSelector() {
		// An empty list triggers a load with showPopup true, which opens the popup when the data
		// arrives.
		if (countNumList.size != 0 && selectCountPopup != null) {
			selectCountPopup.setupTabs()
			selectCountPopup.setData(countNumList)
			Popups.Builder(context)
				.asCustom(selectCountPopup)
				.show()
		} else {
			mPresenter.loadTemplateCategories(true)
		}
	}

	override fun showCategories(
		list: List<CountNumBean>?,
		showPopup: Boolean
	) {
		// An empty result keeps the previous list. A null list clears countNumBean; otherwise the
		// first item of the first group becomes the default.
		if (!list.isNullOrEmpty()) {
			countNumList = list.toMutableList()
		}

		if (showPopup) {
			showCountTabPopup()
		} else {
			val itemBean = list?.get(0)?.list?.get(0)
			countNumBean = itemBean
			cameraUi?.updateCountItem(itemBean)
		}
	}

	fun showCountTabPopup() {
		selectCountPopup.setData(countNumList)
		Popups.Builder(context).setPopupCallback(object : SimpleXPopupCallback() {
			override fun onShow(popupView: BasePopupView?) {
				var index = 0
				// The last group whose id equals childId wins; with no match the first tab is
				// used.
				for ((index1, model) in countNumList.withIndex()) {
					if (model.id == childId) {
						index = index1
					}
				}
				selectCountPopup.setIndexTab(index)
			}
		})
			.asCustom(selectCountPopup)
			.show()
	}

	/**
	 * Same steps as showCountTabPopup.
	 */
	fun showCountTabPopupAgain() {
		selectCountPopup.setData(countNumList)
		Popups.Builder(context).setPopupCallback(object : SimpleXPopupCallback() {
			override fun onShow(popupView: BasePopupView?) {
				var index = 0
				for ((index1, model) in countNumList.withIndex()) {
					if (model.id == childId) {
						index = index1
					}
				}
				selectCountPopup.setIndexTab(index)
			}
		})
			.asCustom(selectCountPopup)
			.show()
	}

	override fun showTemplateDemos(demoList: List<CountNumDemoBean>?) {
		if (demoList.isNullOrEmpty()) {
			ToastUtils2.showMessage("获取示例失败")
			return
		}

		cameraUi?.showCountList(demoList)
	}

	override fun showTemplateSamples(samples: List<CountNumSampleBean>?) {
		if (samples != null) {
			// A null or empty list does not navigate.
			if (samples.size == 0) {
				return
			}
			navigateFragmentAndMaybeFinish(
				"/scan/CountDemoImageActivity",
				bundleOf(
					"data" to samples,
					"countNumBean" to countNumBean
				)
			)
		}
	}

	/**
	 * Deletes temp files for images taken in this session that are not in the list the screen
	 * opened with. imagePaths takes precedence over pendingImages; with neither, every image is
	 * deleted.
	 */
	fun syncImagePaths() {
		val images = (cameraUi as BaseCameraUI).imagePaths
		if (imagePaths != null) {
			for (imagePath in images) {
				if (!imagePaths!!.contains(imagePath)) {
					TempFileUtils.deleteTempFile(imagePath)
				}
			}
		} else if (pendingImages != null) {
			for (imagePath in images) {
				if (!pendingImages!!.contains(imagePath)) {
					TempFileUtils.deleteTempFile(imagePath)
				}
			}
		} else {
			for (imagePath in images) {
				TempFileUtils.deleteTempFile(imagePath)
			}
		}
	}

	/**
	 * Only the counts are compared, so a same-sized list with different paths counts as unchanged.
	 * With neither list set, this always returns true.
	 */
	fun hasImageChanged(): Boolean {
		val images = (cameraUi as BaseCameraUI).imagePaths
		if (imagePaths != null) {
			if (images.size == imagePaths!!.size) {
				return false
			}
		} else if (pendingImages != null) {
			if (images.size == pendingImages!!.size) {
				return false
			}
		}
		return true
	}

	fun processCapturedImage(imagePath: String) {
		val binding = binding
		// In license mode the file must decode, because each branch below dereferences the bitmap
		// with !!. Other modes pass the result straight to the preview.
		var bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)

		if (cameraUi is LicenseCameraUI) {
			val licenseType = (cameraUi as LicenseCameraUI).getCurrentType()
			when (licenseType) {
				0, 1, 8 -> {
					// Crop edges are fractions of a 375 x 500 reference frame, multiplied before
					// dividing to keep integer precision. For a 3000 x 4000 image the arguments
					// are 200, 1176, 2608 and 1632.
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 25) / 375,
						(bitmap.height * 147) / 500,
						(bitmap.width * 326) / 375,
						(bitmap.height * 204) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					LogUtils.dTag(
						"看看当前的图片的长宽", "0000",
						newBitmap.width, newBitmap.height, newBitmap.byteCount
					)

					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					LogUtils.dTag(
						"看看当前的图片的长宽", "1111",
						bitmap.width, bitmap.height, bitmap.byteCount
					)
					// Overwrites the captured file in place, so later steps read the cropped,
					// halved image from the same path.
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
				2 -> {
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 23) / 375,
						(bitmap.height * 18) / 500,
						(bitmap.width * 329) / 375,
						(bitmap.height * 462) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
				3 -> {
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 28) / 375,
						(bitmap.height * 133) / 500,
						(bitmap.width * 319) / 375,
						(bitmap.height * 235) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
				4 -> {
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 23) / 375,
						(bitmap.height * 18) / 500,
						(bitmap.width * 329) / 375,
						(bitmap.height * 462) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
				5 -> {
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 18) / 375,
						(bitmap.height * 18) / 500,
						(bitmap.width * 339) / 375,
						(bitmap.height * 461) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
				6, 7 -> {
					val rect = BitmapUtils.rectToPoints(
						(bitmap!!.width * 108) / 375,
						(bitmap.height * 18) / 500,
						(bitmap.width * 159) / 375,
						(bitmap.height * 464) / 500
					)
					val newBitmap = BitmapUtils.cropBitmap(bitmap, rect)
					bitmap = BitmapUtils.scaleBitmap(newBitmap, 0.5f)
					BitmapLoader.saveBitmap(bitmap, imagePath)
				}
			}
		}

		binding.animationImage.setImageBitmap(bitmap)
		binding.animationImage.visibility = View.VISIBLE
		// First step: a 200 ms shrink to 0.9, then a 200 ms pause before the move to the
		// thumbnail.
		binding.animationImage.animate()
			.scaleX(0.9f)
			.scaleY(0.9f)
			.setDuration(200)
			.setListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {
				}

				override fun onAnimationEnd(animation: Animator) {
					ThreadUtils.runOnUiThreadDelayed({
						animateCapturedImage(imagePath)
					}, 200)
				}

				override fun onAnimationCancel(animation: Animator) {
				}

				override fun onAnimationRepeat(animation: Animator) {
				}
			})
			.start()
	}

	/**
	 * In single mode the picked path goes straight to the UI. Otherwise it runs the capture crop
	 * and animation.
	 */
	override fun onImagePicked(imagePath: String?) {
		if (imagePath != null) {
			if (binding.signle.isSelected) {
				val imageList = ArrayList<String>()
				imageList.add(imagePath)
				val ui = cameraUi
				if (ui is Mode99CameraUI) {
					ui.showSelectedPaths(imageList, true)
				} else {
					ui?.showPhotoPaths(imageList)
				}
			} else {
				processCapturedImage(imagePath)
			}
		}
	}

	/**
	 * Shrinks the capture to a 35dp square over the thumbnail. Scale is target over start, e.g.
	 * 105 / 1080 = 0.097 on a 1080-wide preview. Each offset subtracts the gap a centre-pivot
	 * scale leaves on each side.
	 */
	fun animateCapturedImage(imagePath: String) {
		val dp35 = me.charity.core.R.dimen.dp_35
		val targetWidth = getDimenFloatFromFragment(dp35)
		val targetHeight = getDimenFloatFromFragment(dp35)

		val binding = binding
		val startWidth = binding.previewView.width.toFloat()
		val startHeight = binding.previewView.height.toFloat()

		binding.animationImage
			.animate()
			.apply {
				scaleY(targetHeight / startHeight)
				scaleX(targetWidth / startWidth)
			}
			.apply {
				translationX(
					binding.inputImagesView.x - (startWidth - targetWidth) / 2
				)
				translationY(
					binding.inputImagesView.y - (startHeight - targetHeight) / 2
							- binding.previewView.y
				)
			}
			.setDuration(200)
			.setListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animation: Animator) {}
				override fun onAnimationEnd(animation: Animator) {
					// The view is reset to scale 1 and zero translation with a 10 ms animation,
					// ready for the next capture. License mode does this at once; other modes wait
					// 200 ms first.
					if (cameraUi is LicenseCameraUI) {
						binding.animationImage.visibility = View.GONE
						binding.animationImage
							.animate()
							.apply {
								scaleX(1f)
								scaleY(1f)
							}
							.apply {
								translationY(0f)
								translationX(0f)
							}
							.setDuration(10)
							.setListener(null)
							.start()

						cameraUi?.showPhotoPaths(
							arrayListOf(imagePath)
						)
					} else {
						ThreadUtils.runOnUiThreadDelayed({
							binding.animationImage.visibility = View.GONE
							binding.animationImage
								.animate()
								.apply {
									scaleX(1f)
									scaleY(1f)
								}
								.apply {
									translationY(0f)
									translationX(0f)
								}
								.setDuration(10)
								.setListener(null)
								.start()

							cameraUi?.showPhotoPaths(
								arrayListOf(imagePath)
							)
						}, 200)
					}
				}

				override fun onAnimationCancel(animation: Animator) {}
				override fun onAnimationRepeat(animation: Animator) {}
			})
			.start()
	}

	/**
	 * License images are halved on an io thread and delivered on the main thread, bound to the
	 * lifecycle. A targetIndex of -1 sends the whole list on; otherwise only the first image is
	 * used.
	 */
	override fun onImagesSelected(images: ArrayList<String>) {
		if (cameraUi is LicenseCameraUI) {
			showLoadingMessage("")

			if (targetIndex == -1) {
				RxUtils.bindLifecycle(
					Observable.fromCallable {
						compressPictureList(
							images
						)
					}.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()),
					lifecycleProvider()
				)
					.subscribe(object : Consumer<Any> {
						override fun accept(o: Any) {
							val list = o as ArrayList<String>

							hideLoading()

							this@CameraFragment.navigateFragmentAndMaybeFinish(
								"/picedit/PatchWorkActivity",
								bundleOf(
									"type" to (cameraUi as LicenseCameraUI).getCurrentType(),
									"images" to list
								)
							)
						}
					})
			} else {
				RxUtils.bindLifecycle(
					Observable.fromCallable {
						compressPictureBatch(
							images
						)
					}.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()),
					lifecycleProvider()
				)
					.subscribe(object : Consumer<Any> {
						override fun accept(o: Any) {
							val list = o as ArrayList<String>

							hideLoading()

							PicEditViewHelper.startPatchWorkActivity(
								requireContext(),
								list[0],
								targetIndex,
								mode
							)
						}
					})
			}
		} else {
			cameraUi?.showPhotoPaths(images)
		}
	}

	/**
	 * After a cancelled pick, zoom is restored from the UI's holder when one exists.
	 */
	override fun onSelectionCancelled() {
		cameraUi?.let { ui ->
			ui.getFlashModeHolder().let { holder ->
				camera?.setZoom(holder.flash_type)
			}
		}
	}

	override val cameraController: CameraCallback?
		get() = cameraUi

	/**
	 * camera must be set before this is called.
	 */
	override val fragmentPresenter: CameraController
		get() = camera!!

	companion object {

		/**
		 * Each image is halved and written to a new file named with the current time. The input
		 * files are left untouched.
		 */
		private fun compressPictureList(images: ArrayList<String>): ArrayList<String> {
			val paths = ArrayList<String>()
			for (image in images) {
				val bitmap = BitmapFactory.decodeFile(image)
				val targetMaxSize = BitmapUtils.scaleBitmap(bitmap, 0.5f)

				val imagePath = FileStorage.getPictureDir() + "picture-compress-" + System
					.currentTimeMillis() + ".jpg"
				BitmapLoader.saveBitmap(targetMaxSize, imagePath)

				paths.add(imagePath)
			}

			return paths
		}

		private fun compressPictureBatch(images: ArrayList<String>): ArrayList<String> {
			val paths = ArrayList<String>()
			for (image in images) {
				val bitmap = BitmapFactory.decodeFile(image)
				val targetMaxSize = BitmapUtils.scaleBitmap(bitmap, 0.5f)

				val imagePath = FileStorage.getPictureDir() + "picture-compress-" + System
					.currentTimeMillis() + ".jpg"
				BitmapLoader.saveBitmap(targetMaxSize, imagePath)

				paths.add(imagePath)
			}

			return paths
		}
	}
}
