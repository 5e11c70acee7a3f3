/*
 * Drives a single-page scan edit screen. It shows a cropped photo, or a downloaded sample in the
 * first-experience flow, and lets the user change filters, rotate and request server-side
 * cleanups. It then saves the page to Realm or turns it into OCR, Word, PDF or Excel output.
 * Startup runs onCreate and then initView while the scanner SDK initialises on a background
 * thread; only after initSDK returns 0 does startEditFlow render the filtered image and, after a
 * fixed 2-second delay, swap the animation for the editing controls. Server jobs go through the
 * presenter, whose answers come back through the PicEditView callbacks, which download the result
 * file and end in startDownloadOrSave and resetEditView. Saving passes from nextStep through
 * handleSelectedType to appendImages, updateImages or saveImages, which share mType, currentId and
 * mPicEditCropBean and navigate once their async write completes.
 */
package com.elvivan.picedit.edit

import aspect.TraceAnnotation
import taskhost.ExportCallback
import com.elvivan.picedit.R
import com.elvivan.module.common.R as CommonR
import com.elvivan.module.res.R as ResR
import camera.config.CameraConfigBean
import app.contract.PicEditContract
import app.db.realm.RealmTransactions
import event.MessageEvent as EventMessage
import app.route.ext.navigateForProvider
import app.common.util.Base64Utils
import app.util.FileUtils
import app.helper.AppConfig
import app.settings.BitmapUtils
import app.helper.ConvertHelper
import app.helper.DocScanHelper
import com.blankj.utilcode.util.GsonUtils
import app.settings.ImageToWordConverter
import app.helper.StoragePaths
import app.http.ApiClient
import export.PdfExportTask
import picedit.edit.presenter.PicEditMutiplePresenter
import app.util.navigateFrom
import lifecycle.LifecycleProvider
import app.rx.bindLifecycle
import toast.ToastUtils2 as ToastUtil
import androidx.core.view.isVisible
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.export_module_function.service.IFunctionService
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.module.common.bean.RealmWordBean
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup
import com.elvivan.picedit.bean.DeHandWriteBean
import com.elvivan.picedit.bean.EditFunctionBean
import com.elvivan.picedit.bean.ExcelBean
import com.elvivan.picedit.bean.FilterBean
import com.elvivan.picedit.databinding.ActivitySingleEditBinding
import com.elvivan.picedit.edit.adapter.PicEditFunctionAdapter
import com.elvivan.picedit.edit.adapter.PicEditNewFilterAdapter
import com.pelrofen.scanner.ScannerSDK
import com.luck.picture.lib.utils.DateUtils
import io.realm.Realm
import java.util.UUID
import com.lxj.xpopup.XPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/picedit/PicEditSingleActivity")
class PicEditSingleActivity :
    Hilt_PicEditSingleActivity<ActivitySingleEditBinding, PicEditContract.PicEditView, PicEditMutiplePresenter>(),
    PicEditContract.PicEditView {
    /**
     * Id of the Realm record the page is saved into. It is read by handleSelectedType,
     * appendImages, updateImages and navigateByType, and overwritten by handleAddCurrentId and
     * saveImages, so the value navigateByType later sees is the record that was actually written.
     */
    @JvmField
    @Autowired(name = "currentId")
    var currentId: String? = null
    /**
     * Path of the last Excel file written by showExcelTable; together with lastScanPath it lets
     * convertToExcel reopen that file instead of uploading the same image again.
     */
    private var excelFilePath: String? = null
    /**
     * Image path most recently sent for Excel recognition, compared by convertToExcel against the
     * next request.
     */
    private var lastScanPath: String? = null

    /**
     * Returns the opposite of the base class answer, so the base title bar's visibility is
     * inverted here; the layout carries its own title text and back button.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    /**
     * Camera options; in startEditFlow its remove_handwriting and bending_correction flags pick
     * which server job runs first. Null means no server job, and the locally filtered result is
     * shown.
     */
    @JvmField
    @Autowired(name = "config")
    var mCameraConfigBean: CameraConfigBean? = null

    /**
     * Sample data for the first-experience flow. When it arrives without a crop bean, the images
     * come from this bean's URLs and cached local paths instead of the scanner SDK.
     */
    @JvmField
    @Autowired(name = "exper_data")
    var mFirstExperienceBean: FirstExperienceBean? = null
    /**
     * True only when the screen was opened with mFirstExperienceBean and no crop bean. It switches
     * initView, startEditFlow and filterWithPosition to the sample-image paths and is passed on to
     * the main screen by navigateByType.
     */
    private var isFirstExperience = false
    private var isBitmapShown = false

    /**
     * The page being edited. Later steps read or change its filter type, degree, filterPath and
     * sourcePath, and several places unwrap it with !!, so it must be non-null after onCreate,
     * which onCreate ensures by returning early or creating one.
     */
    @JvmField
    @Autowired(name = "data")
    var mPicEditCropBean: PicEditCropBean? = null

    /**
     * Screen title; initView falls back to a fixed name when it is null or empty and appends
     * today's date. The resulting header text is also used as the title of saved records.
     */
    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null

    /**
     * Id of an existing record to append to. When non-empty, handleSelectedType appends the page
     * there and finishes instead of saving or converting, and showRecyclerAndButtons swaps the
     * function list and complite button for compliteFromAdd.
     */
    @JvmField
    @Autowired(name = "addCurrentId")
    var mAddCurrentId: String = ""

    /**
     * Flow type that decides where finishing leads: 4 opens OCR, 6 Word, 7 PDF, 8 Excel, and any
     * other value saves and returns to the main screen; it is -1 when the route supplies none.
     */
    @JvmField
    @Autowired(name = "type")
    var mType: Int = -1

    /**
     * Share and the complite buttons go through nextStep, which applies the login checks;
     * first_use_mode_complite calls handleSelectedType directly and skips them.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            onBackPressed()
        } else if (id == R.id.share) {
            nextStep(mType)
        } else if (id == R.id.complite_change) {
            nextStep(mType)
        } else if (id == R.id.complite) {
            nextStep(mType)
        } else if (id == R.id.complite_from_add) {
            nextStep(mType)
        } else if (id == R.id.first_use_mode_complite) {
            handleSelectedType(mType)
        }
    }

    /**
     * Back is ignored while the auto-crop overlay or the startup animation is on screen or
     * isFinishBlocked is set; otherwise the screen finishes. The base implementation is not
     * called, so these checks alone decide.
     */
    override fun onBackPressed() {
        if (mBinding.autoCropLayout.visibility != View.VISIBLE && mBinding.animationGroup.visibility != View.VISIBLE && !isFinishBlocked) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status-bar icons for the light layout.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // Without either data source there is nothing to edit, so the screen closes before any
        // view or SDK setup.
        if (mPicEditCropBean == null && mFirstExperienceBean == null) {
            ToastUtil.showError("数据异常，请稍后重试")
            finish()
            return
        }
        // First-experience flow: a blank crop bean whose filter bean type is 1 is made so that
        // code reading mPicEditCropBean still works; its sourcePath and filterPath are filled
        // later by startEditFlow and loadSharpenedImage.
        if (mPicEditCropBean == null && mFirstExperienceBean != null) {
            val cropBean = PicEditCropBean()
            cropBean.picEditFilterBean.type = 1
            mPicEditCropBean = cropBean
            isFirstExperience = true
        }
        // SDK setup is asynchronous; initView below runs first, and the editing flow starts only
        // from initSdk's success callback.
        initSdk("YOUR_SCANNER_SDK_KEY")
        initView()
    }

    /**
     * Builds the UI while the startup animation runs; viewsGroup stays hidden until startEditFlow
     * or showBitmap reveals it. It shows the unprocessed image behind the animation, wires clicks,
     * and fills the function and filter bars according to mType and isFirstExperience.
     */
    private fun initView() {
        val binding = mBinding
        binding.viewsGroup.visibility = View.GONE
        binding.animationGroup.visibility = View.VISIBLE
        if (isFirstExperience) {
            mFirstExperienceBean?.run {
                // A cached local file is decoded directly; otherwise the remote image is loaded
                // through Glide and shown when ready, and clearing the target does nothing.
                if (!result_original_image_dehand_path.isNullOrEmpty()) {
                    val bitmap = BitmapFactory.decodeFile(result_original_image_dehand_path)
                    showOriginalBitmap(bitmap)
                } else {
                    Glide.with(this@PicEditSingleActivity).asBitmap()
                        .load(result_original_image)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                showOriginalBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        } else {
            mPicEditCropBean?.let {
                // Normal flow: the cropped bitmap from the crop bean is shown behind the crop
                // animation.
                val bitmap = it.getCropBitmap(this)
                showOriginalBitmap(bitmap)
            }
        }
        // All these views route to onClick; the two mask views match no branch there, so clicks on
        // them are consumed without effect.
        val views = arrayOf<View>(
            binding.ivBack,
            binding.complite,
            binding.bottomZezhao,
            binding.firstUseModeComplite,
            binding.bottomZezhao2,
            binding.compliteChange,
            binding.share,
            binding.compliteFromAdd
        )
        setClickListeners(*views)
        // Example: with no title passed, the header reads the default name, a dash and the
        // formatted current date.
        if (mTitle.isNullOrEmpty()) {
            mTitle = "全能扫描王CS"
        }
        binding.title.text = mTitle + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis())
        // Only for that exact title literal is the description replaced with the automatic-mode
        // text.
        if (mTitle.equals("去手写")) {
            binding.desText.text = getString(CommonR.string.single_mode_auto_des)
        }
        // The first-experience flow gets an animated finish button, with a separate image for type
        // 4. Types 6, 7 and 8 relabel compliteChange as the next step and get no function list;
        // only the remaining types build the function list.
        if (isFirstExperience) {
            Glide.with(this).load(if (mType == 4) ResR.mipmap.ic_ocr_complite_animation else ResR.mipmap.ic_complite_animation)
                .into(binding.firstUseModeComplite)
        } else if (mType == 6 || mType == 7) {
            binding.compliteChange.text = getString(CommonR.string.next_step)
        } else if (mType == 8) {
            binding.compliteChange.text = getString(CommonR.string.next_step)
        } else {
            val beans = ArrayList<EditFunctionBean>()
            // Each entry's id is its index, which matches the TYPE_ constants, and
            // onFunctionItemClick dispatches on that id rather than the list position, so dropping
            // an entry does not shift the others. Entries with index above 3 get true as the
            // fourth argument.
            for (i in FUNCTION_NAME_RES_IDS.indices) {
                val bean = EditFunctionBean(
                    getString(FUNCTION_NAME_RES_IDS[i]),
                    FUNCTION_ICON_RES_IDS[i],
                    i,
                    i > 3
                )
                // In OCR mode (type 4) the entry at index 1 is left out and its label goes on the
                // complite button instead, because complite already leads to OCR through
                // nextStep(4). Example: type 4 leaves six entries with ids 0, 2, 3, 4, 5 and 6.
                if (i == 1) {
                    if (mType == 4) {
                        binding.complite.text = getString(CommonR.string.change_wenzi)
                        continue
                    }
                }
                beans.add(bean)
            }

            binding.recyclerView.adapter = functionAdapter.apply {
                setList(beans)
                setOnItemClickListener { _, _, position ->
                    onFunctionItemClick(position)
                }
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        // Filter entries carry their index as id, which filterWithPosition writes into the filter
        // bean as the filter type; the entry whose index equals the crop bean's filterType starts
        // selected.
        val beans = ArrayList<FilterBean>()
        var i: Int = 0
        for (id in FILTER_NAME_RES_IDS) {
            val bean = FilterBean(FILTER_ICON_RES_IDS[i], getString(id), i)
            if (i == mPicEditCropBean!!.filterType) {
                bean.isSelected = true
            }
            beans.add(bean)
            i++
        }
        binding.filterRecyclerView.adapter = filterAdapter.apply {
            setList(beans)
            setOnItemClickListener { _, _, position ->
                selectItem(position)
                filterWithPosition(position)
            }
        }
        // Also tells the adapter itself which item is selected, besides the isSelected flag set on
        // the bean.
        filterAdapter.selectItem(mPicEditCropBean!!.filterType)
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Runs on every zoom change; with the 1.1 threshold a scale of 1.05 keeps the filter bar,
        // while 1.5 hides it until the user zooms back out.
        binding.photoView.setOnScaleChangeListener { _, _, _ ->
            LogUtils.d("scale:" + binding.photoView.scale)
            // the filter bar is only shown while the image is not zoomed in
            if (binding.photoView.scale <= 1.1) {
                binding.filterRecyclerView.visibility = View.VISIBLE
            } else {
                binding.filterRecyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Created on first use in initView; onFunctionItemClick reads entries back from it by
     * position.
     */
    private val functionAdapter by lazy { PicEditFunctionAdapter() }

    /**
     * Holds the filter entries; filterWithPosition reads the chosen one back by position.
     */
    val filterAdapter by lazy { PicEditNewFilterAdapter() }

    /**
     * One popup instance per screen; showFoldDialog rebinds its confirm callback each time it
     * opens.
     */
    private val renameFolderPopup by lazy { RenameFolderXPopup(this) }

    /**
     * When true, onBackPressed ignores the back key.
     */
    var isFinishBlocked = false

    /**
     * SDK thread context from initThreadContext, passed to every getFilterBitmap call; it stays -1
     * until initSdk succeeds.
     */
    private var threadContextId = -1

    /**
     * Applies login gating before finishing. For OCR (4), a logged-out user first goes through the
     * function page and reaches openOcrResult only if it returns RESULT_OK (-1), while a logged-in
     * user opens it at once. Word, PDF and Excel (6, 7, 8) go through launchFunctionForType the
     * same way when logged out. Other types, and any logged-in conversion, go straight to
     * handleSelectedType; example: type 7 while logged in lands in handleSelectedType(7).
     */
    @TraceAnnotation
    private fun nextStep(type: Int) {
        if (type == 4) {
            LogUtils.dTag("探索单页逻辑", "3333", "1111")
            if (!AppConfig.isLogin()) {
                launchOcrFunction()
            } else {
                openOcrResult()
            }
        } else if (!AppConfig.isLogin() && (type == 6 || type == 7 || type == 8)) {
            LogUtils.dTag("探索单页逻辑", "3333", "2222")
            launchFunctionForType(type)
        } else {
            LogUtils.dTag("探索单页逻辑", "3333", "3333")
            handleSelectedType(type)
        }
    }

    /**
     * Asks for a name for a generated Word, PDF or Excel file. The confirm callback passes the
     * entered text to saveFile together with the path and type, and the default text is a fixed
     * prefix plus today's date.
     */
    fun showFoldDialog(filePath: String, type: Int) {
        renameFolderPopup.setOnMessageClickListener { saveFile(filePath, it, type) }
        renameFolderPopup.setFoldText("全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()))
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true).asCustom(renameFolderPopup).show()
    }

    /**
     * Created lazily; initSdk initialises it, and local filtering goes through it together with
     * threadContextId.
     */
    private val scannerSdk by lazy { ScannerSDK() }

    /**
     * Final step of each server job. It records the downloaded file as the crop bean's filterPath,
     * decodes it off the main thread and shows it on success. Success, failure and cancel all end
     * in showProcessResult, so loading is hidden and the edit view restored in every case, with
     * type choosing the toast there.
     */
    private fun startDownloadOrSave(filePath: String, type: Int) {
        showLoadingPopup("", false)
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap?>() {
            override fun doInBackground(): Bitmap? {
                mPicEditCropBean?.filterPath = filePath
                return BitmapFactory.decodeFile(filePath)
            }

            override fun onSuccess(result: Bitmap?) {
                mBinding.photoView.setImageBitmap(result)
                showProcessResult(type)
            }

            override fun onFail(t: Throwable?) {
                showProcessResult(type)
            }

            override fun onCancel() {
                showProcessResult(type)
            }
        })
    }

    /**
     * Runs through the IO executor and on success stores the document record; failure and cancel
     * do nothing, so no record is written then.
     */
    private fun saveFile(filePath: String, fileName: String, type: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                return filePath
            }

            override fun onSuccess(result: String) {
                saveWordRecord(result, fileName, type)
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Inserts a RealmWordBean keyed by a fresh UUID. fileType follows the conversion: 7 (PDF)
     * gives 2, 8 (Excel) gives 3 and anything else 1. After the async write finishes, the main
     * screen opens on its document-result jump with tab 1.
     */
    private fun saveWordRecord(url: String, title: String, type: Int) {
        RealmTransactions.executeAsync({ realm: Realm ->
            val bean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
            bean.title = title
            if (type == 7) {
                bean.fileType = 2
            } else if (type == 8) {
                bean.fileType = 3
            } else {
                bean.fileType = 1
            }
            bean.wordPath = url
        }) {
            navigateFrom("/app/entrance/MainActivity",
                bundleOf("jumpType" to "main_jump_document_result", "tabPos" to 1)
            )
        }
    }

    /**
     * Extras for the function page opened for logged-out users: orderFrom names the current
     * mType's flow, and unknown types send an empty string. Example: mType 7 sends topdf.
     */
    fun buildFunctionBundle(): Bundle {
        return bundleOf("orderFrom" to when (mType) {
            2 -> {
                "scan"
            }
            4 -> {
                "ocr"
            }
            6 -> {
                "toword"
            }
            7 -> {
                "topdf"
            }
            8 -> {
                "toexcel"
            }
            else -> {
                ""
            }
        })
    }

    /**
     * Shows the unprocessed bitmap and, once laid out, sizes the crop animation to the area the
     * image covers inside imageView at its aspect ratio. Example: a 2000x1000 bitmap (ratio 2.0)
     * in a 1080x400 view starts at width 1080 and height 540, which is too tall, so height becomes
     * 400 and width 800.
     */
    private fun showOriginalBitmap(bitmap: Bitmap) {
        val binding = mBinding
        binding.imageView.setImageBitmap(bitmap)
        // post waits for layout so the view's width and height are measured instead of zero.
        binding.imageView.post {
            val width = bitmap.width
            val height = bitmap.height
            val ratio = width * 1.0f / height
            var targetWidth: Int
            var targetHeight: Int
            // fit the animation overlay to the displayed image size
            if (width > height) {
                targetWidth = binding.imageView.width
                targetHeight = (targetWidth / ratio).toInt()
                if (targetHeight > binding.imageView.height) {
                    targetHeight = binding.imageView.height
                    targetWidth = (targetHeight * ratio).toInt()
                }
            } else {
                // Portrait or square images start from the full height. Example: 1000x2000 (ratio
                // 0.5) in a 1080x1600 view gives width 800, which fits, so no second pass is
                // needed.
                targetHeight = binding.imageView.height
                targetWidth = (targetHeight * ratio).toInt()
                if (targetWidth > binding.imageView.width) {
                    targetWidth = binding.imageView.width
                    targetHeight = (targetWidth / ratio).toInt()
                }
            }
            binding.autoCropImage.layoutParams.width = targetWidth
            binding.autoCropImage.layoutParams.height = targetHeight
            Glide.with(this).load(ResR.mipmap.crop_ic_animation).into(binding.autoCropImage)
        }
    }

    /**
     * Initialises the SDK on the CPU pool. A result of 0 counts as success, and only then is the
     * thread context created and startEditFlow called; any other code shows an error and closes
     * the screen. A thrown exception or a cancel does nothing, which leaves the startup animation
     * on screen.
     */
    private fun initSdk(appKey: String) {
        ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<Int>() {
            override fun doInBackground(): Int {
                return scannerSdk.initSDK(this@PicEditSingleActivity, appKey)
            }

            override fun onSuccess(result: Int) {
                if (result == 0) {
                    threadContextId = scannerSdk.initThreadContext()
                    startEditFlow()
                } else {
                    ToastUtil.showError("SDK 初始化失败")
                    finish()
                }
            }

            override fun onFail(t: Throwable) {
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Returns to the normal editing state: hides the auto-crop overlay, shows the SDK-filtered
     * bitmap, reveals the controls with the add-mode swap and hides the animation. The server-job
     * callbacks below end here on failure.
     */
    private fun resetEditView() {
        val binding = mBinding
        binding.autoCropLayout.visibility = View.GONE
        binding.photoView.setImageBitmap(mPicEditCropBean?.getFilterBitmap(this, scannerSdk, threadContextId))
        mBinding.viewsGroup.visibility = View.VISIBLE
        showRecyclerAndButtons()
        mBinding.animationGroup.visibility = View.GONE
    }

    /**
     * Acts only in add mode, when mAddCurrentId is set: it hides the function list and complite
     * and shows compliteFromAdd. Otherwise the visibility is left as the layout has it.
     */
    private fun showRecyclerAndButtons() {
        if (!mAddCurrentId.isNullOrEmpty()) {
            mBinding.recyclerView.isVisible = false
            mBinding.complite.isVisible = false
            mBinding.compliteFromAdd.isVisible = true
        }
    }

    /**
     * Used by the first-experience flow: it shows the bitmap at once but keeps the animation for 2
     * seconds before revealing the controls and the first-use finish button.
     */
    fun showBitmap(bitmap: Bitmap) {
        mBinding.photoView.setImageBitmap(bitmap)
        isBitmapShown = true
        ThreadUtils.runOnUiThreadDelayed({
            mBinding.viewsGroup.visibility = View.VISIBLE
            showRecyclerAndButtons()
            mBinding.bottomZezhao2.visibility = View.VISIBLE
            mBinding.firstUseModeComplite.visibility = View.VISIBLE
            mBinding.animationGroup.visibility = View.GONE
        }, 2000L)
    }

    /**
     * Opens the function page in OCR mode for a logged-out user; RESULT_OK (-1) continues to
     * openOcrResult, and any other result ends the flow.
     */
    private fun launchOcrFunction() {
        val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
        fnService.launchPage(
            this,
            buildFunctionBundle(),
            mStartActivityLauncher
        ) { result: ActivityResult ->
            if (result.resultCode == -1) {
                openOcrResult()
            }
        }
    }

    /**
     * Passes the single page as a one-item list under cropBeans to the OCR result screen; it
     * requires a non-null crop bean.
     */
    fun openOcrResult() {
        val list = ArrayList<PicEditCropBean>()
        list.add(mPicEditCropBean!!)
        val bundle = Bundle()
        bundle.putParcelableArrayList("cropBeans", list)
        navigateFrom("/picedit/OcrResultActivity", bundle)
    }

    /**
     * Runs once the SDK is ready. The first-experience branch obtains the source image,
     * downloading camera_image unless a local path is recorded, then continues in
     * loadSharpenedImage and returns before the camera-option logic. The normal branch first
     * requests the SDK render, discarding the bitmap, before filterPath is read below.
     */
    private fun startEditFlow() {
        if (isFirstExperience) {
            mFirstExperienceBean?.run {
                // With no local file recorded, the target path is cleared first so the download
                // writes a fresh file. On success the path is stored on both the crop bean and the
                // experience bean; a failed download shows an error toast and closes the screen.
                if (camera_image_path.isNullOrEmpty()) {
                    val filePath =
                        StoragePaths.getPicturePath() + "picture-" + StoragePaths.getUrlFileName(camera_image)
                    if (FileUtils.exists(filePath)) {
                        FileUtils.delete(filePath)
                    }
                    val observable = ApiClient.get(camera_image).asDownload(filePath)
                    observable.bindLifecycle(this@PicEditSingleActivity)
                        .subscribe({ sourcePath ->
                            mPicEditCropBean?.sourcePath = sourcePath
                            camera_image_path = sourcePath
                            loadSharpenedImage()
                        }) {
                            showToast("图片处理异常")
                            finish()
                        }
                } else {
                    mPicEditCropBean?.sourcePath = camera_image_path
                    loadSharpenedImage()
                }
            }
            return
        }
        mPicEditCropBean?.getFilterBitmap(this, scannerSdk, threadContextId)
        val config = mCameraConfigBean
        // The camera options pick the server job. Both options remove the handwriting and then
        // correct the bending of the crop file. Bending alone is corrected on the filtered file,
        // handwriting alone is removed from the crop file. With no option the local result is
        // shown.
        if (config != null && (config.remove_handwriting || config.bending_correction)) {
            if (config.bending_correction && config.remove_handwriting) {
                mPresenter.uploadAndRequestImage(mPicEditCropBean?.getCropFilePath(this))
            } else if (config.bending_correction) {
                mPresenter.uploadAndScan(mPicEditCropBean?.filterPath)
            } else if (config.remove_handwriting) {
                mPresenter.recognizeHandWriting(mPicEditCropBean?.getCropFilePath(this))
            }
        } else {
            // No server job: the saved filter file is shown if one exists, otherwise the SDK
            // renders the page. After 2 seconds the controls are revealed, and types 6, 7 and 8
            // also show compliteChange and its mask.
            val cropBean = mPicEditCropBean
            if (cropBean != null) {
                if (cropBean.filterPath.isNullOrEmpty()) {
                    mBinding.photoView
                        .setImageBitmap(cropBean.getFilterBitmap(this, scannerSdk, threadContextId))
                } else {
                    mBinding.photoView.setImageBitmap(BitmapFactory.decodeFile(cropBean.filterPath))
                }
                isBitmapShown = true
            }

            ThreadUtils.runOnUiThreadDelayed({
                mBinding.viewsGroup.visibility = View.VISIBLE
                showRecyclerAndButtons()
                mBinding.animationGroup.visibility = View.GONE
                if (mType == 8 || mType == 6 || mType == 7) {
                    mBinding.bottomZezhao2.visibility = View.VISIBLE
                    mBinding.compliteChange.visibility = View.VISIBLE
                }
            }, 2000L)
        }
    }

    /**
     * Second first-experience step: makes the sharpened sample the crop bean's filterPath,
     * downloading it when no local copy is recorded, then hands it to showBitmap. A download
     * failure shows an error toast and closes the screen.
     */
    private fun loadSharpenedImage() {
        mFirstExperienceBean?.run {
            if (result_plus_sharpening_image_path.isNullOrEmpty()) {
                val resultPath = StoragePaths.getPicturePath() + "picture-" +
                        StoragePaths.getUrlFileName(result_plus_sharpening_image)
                if (FileUtils.exists(resultPath)) {
                    FileUtils.delete(resultPath)
                }
                val observable = ApiClient.get(result_plus_sharpening_image).asDownload(resultPath)
                observable.bindLifecycle(this@PicEditSingleActivity)
                    .subscribe({ filterPath ->
                        result_plus_sharpening_image_path = filterPath
                        mPicEditCropBean?.filterPath = filterPath
                        val bitmap = BitmapFactory.decodeFile(filterPath)
                        showBitmap(bitmap)
                    }) {
                        showToast("图片处理异常")
                        finish()
                    }
            } else {
                mPicEditCropBean?.filterPath = result_plus_sharpening_image_path
                val bitmap = BitmapFactory.decodeFile(result_plus_sharpening_image_path)
                showBitmap(bitmap)
            }
        }
    }

    /**
     * Final save dispatch. Add mode wins and returns early, and type 4 opens OCR without saving.
     * Otherwise a synchronous Realm transaction looks up currentId: an existing non-folder record
     * goes to updateImages, while no id, no record or a folder record goes to saveImages. Both
     * write asynchronously in their own transaction and then navigate by type.
     */
    fun handleSelectedType(type: Int) {
        val hasAddId = handleAddCurrentId()
        if (hasAddId) {
            return
        }
        LogUtils.dTag("确实是进这里了啊", "1111")
        if (type == 4) {
            openOcrResult()
        } else {
            LogUtils.dTag("确实是进这里了啊", "2222")
            RealmTransactions.getInstance().realm.executeTransaction { realm: Realm ->
                val fold = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()
                if (!currentId.isNullOrEmpty() && fold != null && !fold.isFolder) {
                    updateImages(arrayListOf(mPicEditCropBean!!).toList(), type)
                    LogUtils.dTag("确实是进这里了啊", "3333")
                } else {
                    saveImages(arrayListOf(mPicEditCropBean!!).toList(), type)
                    LogUtils.dTag("确实是进这里了啊", "4444")
                }
            }
        }
    }

    /**
     * Returns true when mAddCurrentId is set, after pointing currentId at it and starting the
     * append; the caller must stop then.
     */
    private fun handleAddCurrentId(): Boolean {
        val isAdd = !mAddCurrentId.isNullOrEmpty()
        if (isAdd) {
            this.currentId = mAddCurrentId
            appendImages(arrayListOf(mPicEditCropBean!!).toList())
        }
        return isAdd
    }

    /**
     * Adds the page to the record mAddCurrentId names, then posts event 21 and finishes. A page
     * whose id matches a stored file updates that file in place; any other page becomes a new file
     * with a fresh UUID appended to the record's images.
     */
    private fun appendImages(list: List<PicEditCropBean>) {
        RealmTransactions.executeAsync({ realm: Realm ->
            val fold = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()
            var currentTimeMillis = System.currentTimeMillis()
            for (cropBean in list) {
                // Stops at the first page with no sourcePath; that page and all after it are not
                // written.
                if (TextUtils.isEmpty(cropBean.sourcePath)) {
                    break
                }
                val fileBean = realm.where(RealmFileBean::class.java).equalTo("id", cropBean.id).findFirst()
                // Example: two pages at time T set updateTime to T+20 and then T+40, so the record
                // keeps the last value.
                currentTimeMillis += 20
                fold!!.updateTime = currentTimeMillis
                if (fileBean != null) {
                    fileBean.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                    // With no filterPath yet, the SDK render is requested before filterPath is
                    // copied into the file.
                    if (cropBean.filterPath.isNullOrEmpty()) {
                        cropBean.getFilterBitmap(this, scannerSdk, threadContextId)
                    }
                    fileBean.image = cropBean.filterPath
                    fileBean.rotateDirection = cropBean.degree
                    fileBean.scale = cropBean.scale
                    fileBean.brightness = cropBean.picEditFilterBean.brightness
                    fileBean.contrast = cropBean.picEditFilterBean.contrast
                    fileBean.exposure = cropBean.picEditFilterBean.exposure
                    fileBean.type = cropBean.picEditFilterBean.type
                    fileBean.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                    realm.insertOrUpdate(fileBean)
                    continue
                }
                val newFile = RealmFileBean()
                newFile.id = UUID.randomUUID().toString()
                newFile.title = mBinding.title.text.toString()
                newFile.originalImage = cropBean.sourcePath
                newFile.rotateDirection = cropBean.degree
                newFile.scale = cropBean.scale
                newFile.brightness = cropBean.picEditFilterBean.brightness
                newFile.contrast = cropBean.picEditFilterBean.contrast
                newFile.exposure = cropBean.picEditFilterBean.exposure
                newFile.type = cropBean.picEditFilterBean.type
                newFile.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                if (cropBean.filterPath.isNullOrEmpty()) {
                    cropBean.getFilterBitmap(this, scannerSdk, threadContextId)
                }
                newFile.image = cropBean.filterPath
                fold.images.add(newFile)
            }
        }) {
            LogUtils.dTag("新增拍照逻辑修改", "4444")
            postEventBus(EventMessage(21))
            finish()
        }
    }

    /**
     * Same per-page logic as appendImages, for an existing non-folder record, but it ends by
     * calling navigateByType instead of finishing.
     */
    private fun updateImages(list: List<PicEditCropBean>, type: Int) {
        RealmTransactions.executeAsync({ realm: Realm ->
            val fold = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()
            var currentTimeMillis = System.currentTimeMillis()
            for (cropBean in list) {
                if (TextUtils.isEmpty(cropBean.sourcePath)) {
                    break
                }
                val fileBean = realm.where(RealmFileBean::class.java).equalTo("id", cropBean.id).findFirst()
                currentTimeMillis += 20
                fold!!.updateTime = currentTimeMillis
                if (fileBean != null) {
                    fileBean.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                    if (cropBean.filterPath.isNullOrEmpty()) {
                        cropBean.getFilterBitmap(this, scannerSdk, threadContextId)
                    }
                    fileBean.image = cropBean.filterPath
                    fileBean.rotateDirection = cropBean.degree
                    fileBean.scale = cropBean.scale
                    fileBean.brightness = cropBean.picEditFilterBean.brightness
                    fileBean.contrast = cropBean.picEditFilterBean.contrast
                    fileBean.exposure = cropBean.picEditFilterBean.exposure
                    fileBean.type = cropBean.picEditFilterBean.type
                    fileBean.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                    realm.insertOrUpdate(fileBean)
                    continue
                }
                val newFile = RealmFileBean()
                newFile.id = UUID.randomUUID().toString()
                newFile.title = mBinding.title.text.toString()
                newFile.originalImage = cropBean.sourcePath
                newFile.rotateDirection = cropBean.degree
                newFile.scale = cropBean.scale
                newFile.brightness = cropBean.picEditFilterBean.brightness
                newFile.contrast = cropBean.picEditFilterBean.contrast
                newFile.exposure = cropBean.picEditFilterBean.exposure
                newFile.type = cropBean.picEditFilterBean.type
                newFile.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                if (cropBean.filterPath.isNullOrEmpty()) {
                    cropBean.getFilterBitmap(this, scannerSdk, threadContextId)
                }
                newFile.image = cropBean.filterPath
                fold.images.add(newFile)
            }
        }) {
            navigateByType(type)
        }
    }

    /**
     * With no currentId, a new record with a fresh UUID is made and currentId is set to it, so
     * navigateByType later finds it. If currentId names nothing, a non-folder record reusing that
     * id as both id and folderId is made. If it names a folder, the new record takes the folder's
     * id as folderId and a fresh UUID as id, and currentId is set to that UUID.
     */
    private fun saveImages(list: List<PicEditCropBean>, type: Int) {
        RealmTransactions.executeAsync({ realm: Realm ->
            val fold: RealmFoldBean?
            if (currentId.isNullOrEmpty()) {
                fold = RealmFoldBean()
                currentId = UUID.randomUUID().toString()
                fold.id = currentId
                fold.title = mBinding.title.text.toString()
                // folderType comes from getFolderType only for brand-new records.
                fold.folderType = getFolderType(type)
                fold.isFolder = false
            } else {
                val existing = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()
                if (existing == null || existing.isFolder) {
                    fold = RealmFoldBean()
                    fold.folderId = currentId
                    if (existing != null) {
                        currentId = UUID.randomUUID().toString()
                    }
                    fold.id = currentId
                    fold.title = mBinding.title.text.toString()
                    fold.isFolder = false
                } else {
                    // An existing non-folder record is copied out of Realm so pages can be added
                    // to the detached copy, which copyToRealmOrUpdate writes back below.
                    fold = realm.copyFromRealm(existing)
                }
            }
            // As in appendImages, pages stop at the first one lacking sourcePath; every other page
            // becomes a new file.
            for (cropBean in list) {
                if (TextUtils.isEmpty(cropBean.sourcePath)) {
                    break
                }
                val newFile = RealmFileBean()
                newFile.id = UUID.randomUUID().toString()
                newFile.title = mBinding.title.text.toString()
                newFile.originalImage = cropBean.sourcePath
                newFile.rotateDirection = cropBean.degree
                newFile.scale = cropBean.scale
                newFile.brightness = cropBean.picEditFilterBean.brightness
                newFile.contrast = cropBean.picEditFilterBean.contrast
                newFile.exposure = cropBean.picEditFilterBean.exposure
                newFile.type = cropBean.picEditFilterBean.type
                newFile.locationPoints = GsonUtils.getGson().toJson(cropBean.cropPoints)
                if (cropBean.filterPath.isNullOrEmpty()) {
                    cropBean.getFilterBitmap(this, scannerSdk, threadContextId)
                }
                newFile.image = cropBean.filterPath
                fold!!.images.add(newFile)
            }
            // The last file in the record, old or new, becomes the cover, and then the whole
            // record is inserted or updated.
            val lastImage = fold!!.images[fold.images.size - 1]!!
            fold.coverImage = lastImage.image
            realm.copyToRealmOrUpdate(fold)
        }) {
            navigateByType(type)
        }
    }

    /**
     * Login gate for Word, PDF and Excel: opens the function page and, on RESULT_OK (-1), retries
     * the save with the same type.
     */
    private fun launchFunctionForType(type: Int) {
        val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
        fnService.launchPage(
            this,
            buildFunctionBundle(),
            mStartActivityLauncher
        ) { result: ActivityResult ->
            if (result.resultCode == -1) {
                handleSelectedType(type)
            }
        }
    }

    /**
     * After a save, plain types go to the main screen with the record id and the first-experience
     * flag. Types 6, 7 and 8 read every image path of the record in an async transaction and, once
     * it completes, build the document from them.
     */
    private fun navigateByType(type: Int) {
        if (type != 6 && type != 7 && type != 8) {
            val params = bundleOf("currentId" to currentId, "isFirstExper" to isFirstExperience)
            navigateFrom("/app/entrance/MainActivity",
                params
            )
        } else {
            val imageList = ArrayList<String>()
            RealmTransactions.executeAsync(
                { realm: Realm ->
                    val fold = realm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()
                    if (fold != null) {
                        for (file in realm.copyFromRealm(fold.images)) {
                            imageList.add(file.image)
                        }
                    }
                }) { generateFile(imageList, type) }
        }
    }

    /**
     * Type 6 builds Word with the naming dialog, 7 builds PDF, and 8 sends only the first image to
     * Excel recognition; other types do nothing.
     */
    private fun generateFile(imagePaths: ArrayList<String>, type: Int) {
        if (type == 6) {
            convertToWord(true, imagePaths, type)
        } else if (type == 7) {
            convertToPdf(imagePaths, type)
        } else if (type == 8) {
            convertToExcel(imagePaths.get(0))
        }
    }

    /**
     * Converts the images to Word, with loading shown from onStart until the result. With
     * showDialog true the produced file goes to the naming dialog and a document record; with
     * false it is opened directly. A failure hides loading and shows the message.
     */
    private fun convertToWord(showDialog: Boolean, imagePaths: ArrayList<String>, type: Int) {
        val converter = ImageToWordConverter(this, imagePaths)
        converter.setCallback(object : ImageToWordConverter.ConvertCallback {
            override fun onFailed(message: String) {
                hideLoading()
                ToastUtils.showShort(message)
            }

            override fun onStart() {
                showLoading("制作中")
            }

            override fun onSuccess(url: String) {
                hideLoading()
                if (showDialog) {
                    showFoldDialog(url, type)
                } else {
                    ConvertHelper.openFile(this@PicEditSingleActivity, url)
                }
            }
        })
        converter.start()
    }

    /**
     * An empty list stops with a toast. Otherwise a PDF named with the fixed prefix and the
     * current milliseconds is written to the temp directory, and its path goes to the naming
     * dialog.
     */
    private fun convertToPdf(imagePaths: ArrayList<String>, type: Int) {
        if (imagePaths.size == 0) {
            ToastUtils.showShort("还未选择图片")
            return
        }
        PdfExportTask(
            this,
            imagePaths,
            StoragePaths.getTempFileDir(),
            "全能扫描王CS-" + System.currentTimeMillis(),
            object : ExportCallback {
                override fun onFinished(success: Boolean, path: String) {
                    hideLoading()
                    showFoldDialog(path, type)
                }

                override fun onStart() {
                    showLoading("制作中")
                }
            }).execute()
    }

    private fun convertToExcel(path: String) {
        // reuse the excel already generated for the same image
        if (!lastScanPath.isNullOrEmpty() && lastScanPath.equals(path)) {
            if (!excelFilePath.isNullOrEmpty()) {
                showFoldDialog(excelFilePath!!, mType)
                return
            }
        }
        // Example: a second request for the same path after showExcelTable has run reopens the
        // stored file. A new path, or no stored file yet, records the path and uploads again.
        lastScanPath = path
        mPresenter.uploadScanWithLoading(path)
    }

    /**
     * Dispatches on the entry's id: rotate turns the page by -90 degrees, and OCR, PDF and Word
     * finish through nextStep with types 4, 7 and 6. The other three start server jobs, with the
     * de-handwriting entry running startConvert.
     */
    private fun onFunctionItemClick(position: Int) {
        val bean = functionAdapter.getItem(position)
        if (bean != null) {
            when (bean.id) {
                TYPE_BENDING -> startBending()
                TYPE_DE_HANDWRITE -> startConvert()
                TYPE_DE_MOIRE -> startDeMoire()
                TYPE_ROTATE -> rotateImage(-90)
                TYPE_TO_PDF -> nextStep(7)
                TYPE_TO_WORD -> nextStep(6)
                TYPE_OCR -> nextStep(4)
            }
        }
    }

    /**
     * Writes the chosen filter into the crop bean and marks the filter changed. In the
     * first-experience flow each filter has its own server image: a cached local path is shown
     * directly; otherwise the image is loaded through Glide, saved under the picture directory and
     * cached on the experience bean. The shown file becomes filterPath, while the normal flow
     * re-renders through the SDK.
     */
    private fun filterWithPosition(position: Int) {
        val bean = filterAdapter.getItem(position)
        if (bean != null) {
            mPicEditCropBean?.picEditFilterBean?.type = bean.id
            mPicEditCropBean?.picEditFilterBean?.isChangeFilter = true
            if (isFirstExperience) {
                val filterType = bean.id
                val experienceBean = mFirstExperienceBean
                if (experienceBean != null) {
                    if (experienceBean.getFilterImagePathWithType(filterType).isNullOrEmpty()) {
                        showLoading("")
                        Glide.with(this).asBitmap()
                            .load(experienceBean.getFilterImageUrlWithType(filterType))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    hideLoading()
                                    mBinding.photoView.setImageBitmap(resource)
                                    val filePath = StoragePaths.getPicturePath() + "picture-" +
                                            StoragePaths.getUrlFileName(experienceBean.getFilterImageUrlWithType(filterType))
                                    if (FileUtils.exists(filePath)) {
                                        FileUtils.delete(filePath)
                                    }
                                    BitmapUtils.saveBitmap(resource, filePath)
                                    mPicEditCropBean?.filterPath = filePath
                                    experienceBean.setFilterImagePathWithType(filterType, filePath)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    hideLoading()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    hideLoading()
                                }
                            })
                    } else {
                        mBinding.photoView.setImageBitmap(
                            BitmapFactory.decodeFile(experienceBean.getFilterImagePathWithType(filterType))
                        )
                        mPicEditCropBean?.filterPath = experienceBean.getFilterImagePathWithType(filterType)
                    }
                }
            } else {
                mBinding.photoView.setImageBitmap(mPicEditCropBean?.getFilterBitmap(this, scannerSdk, threadContextId))
            }
        }
    }

    /**
     * Adds degree to the crop bean's rotation; the function bar passes -90, so 0 becomes -90 and
     * then -180. It marks crop and filter changed so the SDK re-renders on the IO pool while
     * bottomZezhao shows for 500 ms. A null result, failure or cancel shows an error and keeps the
     * old image.
     */
    private fun rotateImage(degree: Int) {
        showLoadingPopup("", false)
        mBinding.bottomZezhao.visibility = View.VISIBLE
        ThreadUtils.runOnUiThreadDelayed({ mBinding.bottomZezhao.visibility = View.GONE }, 500L)
        val cropBean = mPicEditCropBean
        if (cropBean != null) {
            cropBean.degree += degree
            cropBean.isCropChange = true
            cropBean.picEditFilterBean.isChangeFilter = true
        }
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Bitmap?>() {
            override fun doInBackground(): Bitmap? {
                return mPicEditCropBean?.getFilterBitmap(this@PicEditSingleActivity, scannerSdk, threadContextId)
            }

            override fun onSuccess(result: Bitmap?) {
                hideLoading()
                if (result == null) {
                    ToastUtil.showError("旋转失败")
                    return
                }
                mBinding.photoView.setImageBitmap(result)
            }

            override fun onFail(t: Throwable?) {
                hideLoading()
                ToastUtil.showError("旋转失败")
            }

            override fun onCancel() {
                hideLoading()
                ToastUtil.showError("旋转取消")
            }
        })
    }

    /**
     * Hides loading and shows the toast for the job type (1 bending, 2 de-moire, 3 de-handwriting,
     * none for 4 or others), then calls resetEditView.
     */
    private fun showProcessResult(type: Int) {
        hideLoading()
        if (type == 1) {
            ToastUtil.showError("弯曲矫正完成")
        } else if (type == 2) {
            ToastUtil.showError("去摩尔纹完成")
        } else if (type == 3) {
            ToastUtil.showError("去手写完成")
        }
        resetEditView()
    }

    /**
     * When logged out, the function page opens and RESULT_OK reruns this method, so the check
     * repeats after login. When logged in, it requests the SDK render, requires a filterPath,
     * shows the bending animation in the auto-crop overlay and uploads that file; back is ignored
     * while the overlay shows.
     */
    private fun startBending() {
        if (!AppConfig.isLogin()) {
            val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
            fnService.launchPage(
                this,
                buildFunctionBundle(),
                mStartActivityLauncher
            ) { result: ActivityResult ->
                if (result.resultCode == -1) {
                    startBending()
                }
            }
            return
        }
        mPicEditCropBean?.getFilterBitmap(this, scannerSdk, threadContextId)
        if (mPicEditCropBean?.filterPath.isNullOrEmpty()) {
            ToastUtil.showError("数据异常，请稍后重试")
            return
        }
        mBinding.autoCropLayout.visibility = View.VISIBLE
        Glide.with(this)
            .load(ResR.mipmap.picedit_ic_bending)
            .into(mBinding.autoCropImage)
        mBinding.autoCropText.text = getString(CommonR.string.auto_bending_now)
        mPresenter.uploadAndScan(mPicEditCropBean?.filterPath)
    }

    /**
     * Logged-in de-handwriting from the function bar sends the crop file, not the filtered one, to
     * recognizeHandWriting; a missing path shows an error instead.
     */
    private fun startConvert() {
        if (!AppConfig.isLogin()) {
            val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
            fnService.launchPage(
                this,
                buildFunctionBundle(),
                mStartActivityLauncher
            ) { result: ActivityResult ->
                if (result.resultCode == -1) {
                    startConvert()
                }
            }
            return
        }
        val filePath: String? = mPicEditCropBean?.getCropFilePath(this)
        if (filePath.isNullOrEmpty()) {
            ToastUtil.showError("数据异常，请稍后重试")
            return
        }
        mPresenter.recognizeHandWriting(filePath)
    }

    /**
     * Like startConvert, but with a loading popup and uploadAndRequestImage, the request
     * startEditFlow makes when both camera options are set.
     */
    private fun startDeHandWrite() {
        if (!AppConfig.isLogin()) {
            val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
            fnService.launchPage(
                this,
                buildFunctionBundle(),
                mStartActivityLauncher
            ) { result: ActivityResult ->
                if (result.resultCode == -1) {
                    startDeHandWrite()
                }
            }
            return
        }
        val filePath: String? = mPicEditCropBean?.getCropFilePath(this)
        if (filePath.isNullOrEmpty()) {
            ToastUtil.showError("数据异常，请稍后重试")
            return
        }
        showLoadingPopup(getString(CommonR.string.now_using) + getString(CommonR.string.de_hand_write), false)
        mPresenter.uploadAndRequestImage(filePath)
    }

    /**
     * De-moire works on the filtered file; when logged out, it retries after RESULT_OK from the
     * function page.
     */
    private fun startDeMoire() {
        if (!AppConfig.isLogin()) {
            val fnService = navigateForProvider("/common/FunctionServiceImpl") as IFunctionService
            fnService.launchPage(
                this,
                buildFunctionBundle(),
                mStartActivityLauncher
            ) { result: ActivityResult ->
                if (result.resultCode == -1) {
                    startDeMoire()
                }
            }
            return
        }
        mPicEditCropBean?.getFilterBitmap(this, scannerSdk, threadContextId)
        if (mPicEditCropBean?.filterPath.isNullOrEmpty()) {
            ToastUtil.showError("数据异常，请稍后重试")
            return
        }
        mPresenter.uploadMoireImage(mPicEditCropBean?.filterPath)
    }

    /**
     * The base64 payload is decoded and written as a timestamped .xlsx file in the temp directory.
     * The path is kept for convertToExcel's reuse and passed to the naming dialog with mType.
     */
    override fun showExcelTable(bean: ExcelBean) {
        val data: ByteArray = Base64Utils.decode(bean.excel)
        val folderPath = StoragePaths.getTempFileDir() + "全能扫描王CS-" + System.currentTimeMillis() + ".xlsx"
        DocScanHelper.writeBytesToFile(data, folderPath)
        excelFilePath = folderPath
        showFoldDialog(folderPath, mType)
    }

    /**
     * An empty URL just restores the edit view. Otherwise the result is downloaded, bound to this
     * screen's lifecycle, and handed to startDownloadOrSave with type 2 for the de-moire toast; a
     * failed download restores the edit view.
     */
    override fun showMoireResult(url: String?) {
        if (url.isNullOrEmpty()) {
            hideLoading()
            resetEditView()
            return
        }
        // The local name comes from the URL, so a repeat of the same result replaces the old file
        // rather than adding another.
        val filePath = StoragePaths.getPicturePath() + "picture-" + StoragePaths.getUrlFileName(url)
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath)
        }
        ApiClient.get(url).asDownload(filePath).to(LifecycleProvider.bindLifecycle(this))
            .subscribe({ path ->
                hideLoading()
                startDownloadOrSave(path, 2)
            }) {
                hideLoading()
                showToast("图片下载失败")
                resetEditView()
            }
    }

    /**
     * A null bean or an empty image_url restores the edit view. Otherwise it follows the same
     * download path as showMoireResult and ends with type 3.
     */
    override fun showHandWriteResult(bean: DeHandWriteBean?) {
        if (bean == null) {
            hideLoading()
            resetEditView()
            return
        }
        val handWriteImage = bean.image_url
        if (handWriteImage.isEmpty()) {
            hideLoading()
            resetEditView()
            return
        }
        val filePath = StoragePaths.getPicturePath() + "picture-" + StoragePaths.getUrlFileName(handWriteImage)
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath)
        }
        ApiClient.get(handWriteImage).asDownload(filePath).to(LifecycleProvider.bindLifecycle(this))
            .subscribe({ path ->
                hideLoading()
                startDownloadOrSave(path, 3)
            }) {
                hideLoading()
                showToast("图片下载失败")
                resetEditView()
            }
    }

    override fun showImageUrl(url: String?) {
        // A missing URL ends the job with an error toast and a restored edit view; otherwise the
        // URL goes on to scanImage.
        hideLoading()
        if (url.isNullOrEmpty()) {
            ToastUtil.showError("图片处理失败")
            resetEditView()
            return
        }
        // The second argument tells the follow-up request whether the URL came from
        // showImageUrl (true) or showFallbackImage (false).
        mPresenter.scanImage(url, true)
    }

    /**
     * Same as showImageUrl, but it marks the URL as the fallback one.
     */
    override fun showFallbackImage(url: String?) {
        hideLoading()
        if (url.isNullOrEmpty()) {
            ToastUtil.showError("图片处理失败")
            resetEditView()
            return
        }
        mPresenter.scanImage(url, false)
    }

    /**
     * Downloads the scan result and finishes through startDownloadOrSave. isSilent picks the
     * result type: true gives 4, which showProcessResult shows without a toast, and false gives 1,
     * the bending-done toast. An empty URL or a failed download hides the auto-crop overlay and
     * restores the edit view.
     */
    override fun showScanResult(url: String?, isSilent: Boolean) {
        if (url.isNullOrEmpty()) {
            hideLoading()
            mBinding.autoCropLayout.visibility = View.GONE
            resetEditView()
            return
        }
        val filePath = StoragePaths.getPicturePath() + "picture-" + StoragePaths.getUrlFileName(url)
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath)
        }
        val resultType = if (isSilent) 4 else 1
        val observable = ApiClient.get(url)
            .asDownload(filePath)
        observable.bindLifecycle(this)
            .subscribe({ path -> startDownloadOrSave(path, resultType) }) {
                hideLoading()
                showToast("图片下载失败")
                mBinding.autoCropLayout.visibility = View.GONE
                resetEditView()
            }
    }

    /**
     * Maps the flow type to the folderType of a newly created record: 0 to 8, 1 to 9, 6 to 5, 7 to
     * 6, and any other type to 1, so Excel (8) and OCR (4) get 1.
     */
    fun getFolderType(type: Int): Int {
        return when (type) {
            0 -> 8
            1 -> 9
            6 -> 5
            7 -> 6
            else -> 1
        }
    }

    /**
     * Function ids equal positions in the two FUNCTION arrays and filter ids equal positions in
     * the two FILTER lists, so each name array and its icon array must keep the same length and
     * order.
     */
    companion object {
        val TYPE_ROTATE = 0
        val TYPE_OCR = 1
        val TYPE_TO_PDF = 2
        val TYPE_TO_WORD = 3
        val TYPE_BENDING = 4
        val TYPE_DE_HANDWRITE = 5
        val TYPE_DE_MOIRE = 6

        val FUNCTION_NAME_RES_IDS = arrayOf(
            CommonR.string.roate_photo,
            CommonR.string.change_wenzi,
            CommonR.string.to_pdf, CommonR.string.to_word, CommonR.string.bending_correction,
            CommonR.string.de_hand_write, CommonR.string.de_moire_pattern
        )

        val FUNCTION_ICON_RES_IDS = arrayOf(
            R.mipmap.pic_edit_ic_roate,
            R.mipmap.pic_edit_ic_wenzi,
            R.mipmap.pic_edit_ic_to_pdf, R.mipmap.pic_edit_ic_to_word, R.mipmap.pic_edit_ic_bending,
            R.mipmap.pic_edit_ic_de_handwrite, R.mipmap.picedit__ic_demiore
        )
        val FILTER_NAME_RES_IDS: ArrayList<Int> = arrayListOf(
            CommonR.string.origin_image,
            CommonR.string.add_power_and_ruihua,
            CommonR.string.add_power,
            CommonR.string.gray_mode,
            CommonR.string.blackwhite_mode
        )
        val FILTER_ICON_RES_IDS: ArrayList<Int> = arrayListOf(
            R.mipmap.filter_ic_origin,
            R.mipmap.filter_ic_zqandruihua,
            R.mipmap.filter_ic_zengqiang, R.mipmap.filter_ic_gray, R.mipmap.filter_ic_blackwhite
        )
    }
}
