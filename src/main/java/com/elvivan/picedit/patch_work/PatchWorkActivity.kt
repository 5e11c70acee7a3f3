/*
 * Shows one or two captured card or document images laid out by the card type in mCameraType, lets
 * the user re-shoot, edit or filter them, then draws them onto one A4-sized white bitmap and
 * stores it with the source images in Realm. Images arrive either as paths or as ready crop beans.
 * Paths get border points detected in the background, but only after the scanner SDK has been
 * initialized, because the threadContext it returns is passed to every detection and filter call.
 * Both inputs end up in mImageBeans, which every layout, filter, editor, re-shoot and save step
 * reads and rewrites. A task button checks VIP status, builds the composite on an IO thread,
 * compresses it, appends it to a copy of the list and hands off to the Realm save or update step,
 * which then navigates to the main screen with nextStep encoded in the bundle.
 */
package com.elvivan.picedit.patch_work

import com.lxj.xpopup.XPopup as XPopupBuilder
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_camera.service.ICameraService
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.picedit.R
import com.elvivan.picedit.databinding.ActivityPatchworkBinding
import com.elvivan.picedit.edit.PicEditActivity
import com.elvivan.picedit.edit.dialog.PicEditNewFilterXpopup
import com.pelrofen.scanner.ScannerSDK
import com.luck.picture.lib.utils.DateUtils
import app.helper.AppConfig
import app.settings.BitmapUtils
import app.helper.DocScanHelper
import app.settings.ImageCompressor
import app.helper.ScreenUtils
import app.helper.StoragePaths
import app.db.realm.RealmTransactions
import app.shared.image.getContextColor
import app.shared.image.getContextString
import app.shared.image.getViewDimensionPixelSize
import app.shared.image.getProvider
import app.shared.image.navigateActivityFinishing
import app.util.navigateAndMaybeFinish
import camera.config.CameraConfigBean
import toast.ToastUtils2
import me.charity.core.base.activity.BaseBindingActivity
import java.util.UUID
import aop.manager.Permissions

@Route(path = "/picedit/PatchWorkActivity")
class PatchWorkActivity : BaseBindingActivity<ActivityPatchworkBinding>() {

    /**
     * Which task button was pressed last. doTaskWithType sets it before the composite is built,
     * and navigateToMain reads it to choose the bundle; it starts as the complete action.
     */
    private var nextStep: Int = TYPE_COMPLETE

    /**
     * Camera settings from the launching screen. An orientation of 0 gives each new crop bean a
     * -90 degree rotation, and auto enhancement presets filter type 1 during the background load.
     */
    @JvmField
    @Autowired(name = "config")
    var mCameraConfigBean: CameraConfigBean? = null

    /**
     * Index into titleResIds and the selector for every layout and compositing branch. Values 0 to
     * 8 are handled; titleResIds has nine entries, so a larger value throws in initView.
     */
    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    /**
     * Raw image paths, used only when mImageBeans arrives null, to build crop beans in
     * loadImagesInBackground.
     */
    @JvmField
    @Autowired(name = "images")
    var mImagePaths: ArrayList<String>? = null

    /**
     * The working list shared by layout, filter, editor, re-shoot and save steps. The editor
     * result and a re-shoot replace its contents in place, so slot 0 and slot 1 keep their
     * positions.
     */
    @JvmField
    @Autowired(name = "data")
    var mImageBeans: ArrayList<PicEditCropBean>? = null

    /**
     * Id of the Realm record to save into. Null or empty means a new document, and the save steps
     * may replace it with a new id before navigating, so the main screen receives the record that
     * was actually written.
     */
    @JvmField
    @Autowired(name = "sql_id")
    var mCurrentId: String? = null

    @JvmField
    @Autowired(name = "nextType")
    var nextType: Int = 0

    /**
     * Created on first use. initSDK runs on a CPU thread before any other call uses it.
     */
    private val scannerSdk by lazy { ScannerSDK() }

    /**
     * Handle from initThreadContext after a successful init. It stays -1 until then, and every
     * border detection and filter call receives it.
     */
    private var threadContext: Int = -1

    /**
     * Built once, on first show. Picking a filter writes the same type into every bean's filter
     * settings, sets isChangeFilter and redraws the previews, so all images share one filter.
     */
    private val filterPopupLazy: Lazy<PicEditNewFilterXpopup> =
        lazy {
            val layout =
                PicEditNewFilterXpopup(this@PatchWorkActivity).apply {
                    listener =
                        object : PicEditNewFilterXpopup.Listener {
                            override fun onFilterSelected(type: Int) {
                                mImageBeans?.forEach { picEditCropBean ->
                                    picEditCropBean.picEditFilterBean?.run {
                                        this.type = type
                                        isChangeFilter = true
                                    }
                                }
                                updateImageViews()
                            }

                            override fun onCancel() {}

                            override fun onCheckedChanged(type: Boolean) {}
                        }
                }
            layout
        }

    private fun getFilterPopup(): PicEditNewFilterXpopup = filterPopupLazy.value

    /**
     * The composite bean from the last task. Its sourcePath goes out as auto_source when
     * navigating for the word, PDF or image actions.
     */
    private var singleCropBean: PicEditCropBean? = null


    companion object {
        /** 完成 */
        const val TYPE_COMPLETE = 4


        /** 转图片 */
        const val TYPE_TO_IMAGE = 3

        /** 转PDF */
        const val TYPE_TO_PDF = 2

        /** 转word */
        const val TYPE_TO_WORD = 1

        /**
         * Target size handed to ImageCompressor for the saved composite.
         */
        const val IMAGE_WIDTH: Int = 1920

        const val IMAGE_HEIGHT: Int = 2400


        /**
         * Title strings indexed by mCameraType, so their order must match the type numbers used in
         * the layout and compositing branches.
         */
        val titleResIds = listOf(
            com.elvivan.module.common.R.string.single_card,
            com.elvivan.module.common.R.string.id_card,
            com.elvivan.module.common.R.string.reg_book,
            com.elvivan.module.common.R.string.reg_book_double,
            com.elvivan.module.common.R.string.business_license,
            com.elvivan.module.common.R.string.pass_port,
            com.elvivan.module.common.R.string.driver_license,
            com.elvivan.module.common.R.string.driving_license,
            com.elvivan.module.common.R.string.double_cards
        )

    }

    /**
     * Returns the opposite of the base class default.
     */
    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status bar icons for this screen.
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }

        // Finishes only when both inputs are missing or empty. Either non-empty paths or non-empty
        // beans are enough to continue.
        if (mImagePaths == null || mImagePaths!!.size == 0) {
            if (mImageBeans == null || mImageBeans!!.size == 0) {
                ToastUtils2.showToast("数据异常")
                finish()
                return
            }
        }
        // Initialization is asynchronous; images are loaded only after it reports success.
        initScanner("YOUR_SCANNER_SDK_APP_KEY")
        initView()
    }

    /**
     * Registers this activity as the click handler for every interactive view. It titles the page
     * with the card type name and the formatted current date; saved Realm records reuse that text
     * as their title.
     */
    fun initView() = with(binding) {
        setClickListeners(
            frontSideImage, backSideImage, cropImage,
            imageFilterText, toWordButton, toPdfButton,
            toImageButton, completeText, backButton,
            backSideClose, frontSideClose, singleLicenseImage, horImage1, horImage2,
            horImageClose1, horImageClose2
        )
        titleText.text =
            getContextString(this@PatchWorkActivity, titleResIds[mCameraType]) + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis())
    }

    /** 初始化 ScannerSDK 并启动后台加载 */
    private fun initScanner(appKey: String) {
        // initSDK runs off the main thread. ThreadUtils delivers onSuccess on the main thread, so
        // threadContext is set and loading starts from there.
        ThreadUtils.executeByCpu(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int {
                return scannerSdk.initSDK(this@PatchWorkActivity, appKey)
            }

            override fun onSuccess(result: Int) {
                onInitResult(result)
            }

            override fun onFail(t: Throwable) {
            }

            override fun onCancel() {
            }

            private fun onInitResult(retCode: Int) {
                // Zero is the only success code; any other value shows a toast and closes the
                // screen.
                if (retCode == 0) {
                    threadContext = scannerSdk.initThreadContext()
                    loadImagesInBackground()
                } else {
                    ToastUtils2.showToast("SDK 初始化失败")
                    finish()
                }
            }
        })
    }


    /** 上下拼接两张图片 */
    private fun createVerticalBitmap(): Bitmap {
        // All sizes are converted from millimetres to pixels, so the canvas matches A4 proportions
        // at whatever scale mmToPx uses.
        val A4_WIDTH = ScreenUtils.mmToPx(210)
        val A4_HEIGHT = ScreenUtils.mmToPx(297)
        val CARD_WIDTH = ScreenUtils.mmToPx(86)
        val CARD_HEIGHT = ScreenUtils.mmToPx(55)
        // Type 3 uses a larger 143 by 105 mm slot; every other stacked type uses the 86 by 55 mm
        // card slot.
        val newWidth = if (mCameraType == 3) ScreenUtils.mmToPx(143) else CARD_WIDTH
        val newHeight =
            if (mCameraType == 3) ScreenUtils.mmToPx(105) else CARD_HEIGHT
        val bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(getContextColor(this@PatchWorkActivity, me.charity.core.R.color.white))
        // Needs two beans. The !! below throws if the list or a bitmap is missing, and that
        // exception reaches the task's onFail, which shows a toast.
        val resizedBitmap = mImageBeans?.get(0)?.getFilterBitmap(
            this@PatchWorkActivity,
            scannerSdk,
            threadContext
        )
        // Scaling ignores the source aspect ratio and, with filtering off, samples the nearest
        // pixels.
        val zhengmian =
            Bitmap.createScaledBitmap(resizedBitmap!!, newWidth, newHeight, false)
        // Centres the first image in the top half. In millimetre terms for a card, top = (297 / 2
        // - 55) / 2 = 46.75 and left = (210 - 86) / 2 = 62.
        val top = (A4_HEIGHT * 1.0f / 2 - newHeight) / 2
        val left = (A4_WIDTH - newWidth) * 1.0f / 2
        canvas.drawBitmap(zhengmian, left, top, null)

        val resizedBitmap2 = mImageBeans?.get(1)?.getFilterBitmap(
            this@PatchWorkActivity,
            scannerSdk,
            threadContext
        )
        val fanmain =
            Bitmap.createScaledBitmap(resizedBitmap2!!, newWidth, newHeight, false)
        // Mirrors the top offset from the bottom edge, so the second image sits centred in the
        // bottom half: 297 - 46.75 - 55 = 195.25 mm.
        canvas.drawBitmap(fanmain, left, A4_HEIGHT - top - newHeight, null)
        return bitmap
    }

    /** 左右拼接两张图片 */
    private fun createHorizontalBitmap(): Bitmap {
        val A4_WIDTH = ScreenUtils.mmToPx(210)
        val A4_HEIGHT = ScreenUtils.mmToPx(297)
        // Both images get the same tall 80 by 233 mm slot, placed side by side.
        val CARD_WIDTH = ScreenUtils.mmToPx(80)
        val CARD_HEIGHT = ScreenUtils.mmToPx(233)
        val newWidth = CARD_WIDTH
        val newHeight = CARD_HEIGHT
        val bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(getContextColor(this@PatchWorkActivity, me.charity.core.R.color.white))
        val bitmap1 = mImageBeans?.get(0)?.getFilterBitmap(
            this@PatchWorkActivity,
            scannerSdk,
            threadContext
        )
        val zhengmian =
            Bitmap.createScaledBitmap(bitmap1!!, newWidth, newHeight, false)
        // Vertically centred: (297 - 233) / 2 = 32 mm from the top.
        val top = (A4_HEIGHT * 1.0f - newHeight) / 2
        // Centred within the left half: (105 - 80) / 2 = 12.5 mm from the left edge.
        val left = (A4_WIDTH * 1.0f / 2 - newWidth) * 1.0f / 2
        canvas.drawBitmap(zhengmian, left, top, null)

        val bitmap2 = mImageBeans?.get(1)?.getFilterBitmap(
            this@PatchWorkActivity,
            scannerSdk,
            threadContext
        )
        val fanmain =
            Bitmap.createScaledBitmap(bitmap2!!, newWidth, newHeight, false)

        // Mirrored into the right half, so the second image starts at 210 - 12.5 - 80 = 117.5 mm.
        canvas.drawBitmap(fanmain, A4_WIDTH - left - newWidth, top, null)
        return bitmap
    }


    /** 生成单个拼图 */
    private fun createSingleBitmap(): Bitmap {
        val A4_WIDTH = ScreenUtils.mmToPx(210)
        val A4_HEIGHT = ScreenUtils.mmToPx(297)
        // The 178 by 252 mm default applies to type 4 and to any type not listed below.
        var newWidth = ScreenUtils.mmToPx(178)
        var newHeight = ScreenUtils.mmToPx(252)

        // Type 2 gets 151 by 205, type 6 gets 80 by 233, type 5 gets 88 by 125 and type 0 gets the
        // 86 by 55 card, all in millimetres.
        when (mCameraType) {
            2 -> {
                newWidth = ScreenUtils.mmToPx(151)
                newHeight = ScreenUtils.mmToPx(205)
            }
            6 -> {
                newWidth = ScreenUtils.mmToPx(80)
                newHeight = ScreenUtils.mmToPx(233)
            }
            5 -> {
                newWidth = ScreenUtils.mmToPx(88)
                newHeight = ScreenUtils.mmToPx(125)
            }

            0 -> {
                newWidth = ScreenUtils.mmToPx(86)
                newHeight = ScreenUtils.mmToPx(55)
            }
        }
        val bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(getContextColor(this@PatchWorkActivity, me.charity.core.R.color.white))
        val resizedBitmap2 = mImageBeans?.get(0)?.getFilterBitmap(
            this@PatchWorkActivity,
            scannerSdk,
            threadContext
        )
        val fanmain =
            Bitmap.createScaledBitmap(resizedBitmap2!!, newWidth, newHeight, false)
        // Centred on the page. For type 0 the card sits (210 - 86) / 2 = 62 mm from the left and
        // (297 - 55) / 2 = 121 mm from the top.
        canvas.drawBitmap(
            fanmain, (A4_WIDTH - newWidth) * 1.0f / 2,
            (A4_HEIGHT * 1.0f - newHeight) / 2, null
        )
        return bitmap
    }


    /**
     * Refreshes bitmaps only and leaves visibility and sizes alone, so it relies on
     * layoutImageViews having run first. The filter choice and the editor result both call it.
     */
    private fun updateImageViews() {
        mImageBeans?.let { imageBeans ->
            when (mCameraType) {
                // Single-image types read only the first bean.
                0, 2, 4, 5, 6 -> {
                    val singleBitmap =
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    binding.singleLicenseImage.setImageBitmap(singleBitmap)
                }

                // Types 1, 3 and 8 stack two images and type 7 places them side by side; each of
                // these needs at least two beans.
                1, 3, 8 -> {
                    binding.frontSideImage.setImageBitmap(
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                    binding.backSideImage.setImageBitmap(
                        imageBeans[1].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                }

                7 -> {
                    binding.horImage1.setImageBitmap(
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                    binding.horImage2.setImageBitmap(
                        imageBeans[1].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /** 从后台线程加载图片并更新UI */
    private fun loadImagesInBackground() {
        // Border detection for each path can be slow, so it runs on a cached pool and touches the
        // UI only through runOnUiThread.
        showLoading("")
        ThreadUtils.getCachedPool().execute {
            // Beans passed in by the caller are used as they are; only a missing list is built
            // from paths.
            if (this.mImageBeans == null) {
                val imageBeans = ArrayList<PicEditCropBean>()
                mImagePaths?.forEach { path ->
                    val itemCropBean = PicEditCropBean().apply {
                        sourcePath = path
                        cropPoints = DocScanHelper.getInstance()
                            .detectBorderPoints(
                                this@PatchWorkActivity,
                                path,
                                scannerSdk,
                                threadContext
                            )

                        mCameraConfigBean?.let { config ->
                            if (config.camera_orientation == 0) {
                                degree = -90
                            }

                            // Auto enhancement presets filter type 1 on each loaded bean.
                            if (config.auto_pic_enhancement) {
                                picEditFilterBean.type = 1
                            }
                        }
                    }
                    imageBeans.add(itemCropBean)
                }
                // Assigned only after every path is processed, so readers see either null or the
                // full list.
                this.mImageBeans = imageBeans
            }
            ThreadUtils.runOnUiThread {
                hideLoading()
                layoutImageViews()
            }
        }
    }

    /** 布局图片视图 */
    private fun layoutImageViews() = with(binding) {
        // Unlike updateImageViews, it reveals the view group for the card type and sets preview
        // sizes from dp dimensions before drawing. A re-shoot runs it again.
        mImageBeans?.let { imageBeans ->
            when (mCameraType) {
                0 -> {
                    binding.singleLicenseImage.apply {
                        visibility = View.VISIBLE
                        // 129 by 83 dp keeps roughly the 86 by 55 mm card ratio used in the
                        // composite.
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_129)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_83)
                        val singleBitmap =
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        binding.singleLicenseImage.setImageBitmap(singleBitmap)
                    }
                }

                1 -> {
                    binding.verLicenseGroup.visibility = View.VISIBLE
                    binding.frontSideImage.setImageBitmap(
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                    binding.backSideImage.setImageBitmap(
                        imageBeans[1].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                }

                2 -> {
                    binding.singleLicenseImage.apply {
                        visibility = View.VISIBLE
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_253)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_343)
                        val singleBitmap =
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        binding.singleLicenseImage.setImageBitmap(singleBitmap)
                    }
                }

                3 -> {
                    binding.verLicenseGroup.visibility = View.VISIBLE
                    binding.frontSideImage.apply {
                        // Type 3 enlarges both stacked slots to 253 by 186 dp, in line with its
                        // larger composite slot.
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_253)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_186)
                        setImageBitmap(
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        )
                    }
                    binding.backSideImage.apply {
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_253)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_186)
                        setImageBitmap(
                            imageBeans[1].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        )
                    }
                }

                // Type 4 keeps the size set by the layout file.
                4 -> {
                    binding.singleLicenseImage.apply {
                        visibility = View.VISIBLE
                        val singleBitmap =
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        binding.singleLicenseImage.setImageBitmap(singleBitmap)
                    }
                }

                5 -> {
                    binding.singleLicenseImage.apply {
                        visibility = View.VISIBLE
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_256)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_363)
                        val singleBitmap =
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        binding.singleLicenseImage.setImageBitmap(singleBitmap)
                    }
                }

                6 -> {
                    binding.singleLicenseImage.apply {
                        visibility = View.VISIBLE
                        // 134 by 390 dp matches the tall 80 by 233 mm slot used for this type in
                        // the composite.
                        layoutParams.width = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_134)
                        layoutParams.height = getViewDimensionPixelSize(this, me.charity.core.R.dimen.dp_390)
                        val singleBitmap =
                            imageBeans[0].getFilterBitmap(
                                this@PatchWorkActivity,
                                scannerSdk,
                                threadContext
                            )
                        binding.singleLicenseImage.setImageBitmap(singleBitmap)
                    }
                }

                7 -> {
                    binding.horLicenseGroup.visibility = View.VISIBLE
                    binding.horImage1.setImageBitmap(
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                    binding.horImage2.setImageBitmap(
                        imageBeans[1].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                }

                8 -> {
                    binding.verLicenseGroup.visibility = View.VISIBLE
                    binding.frontSideImage.setImageBitmap(
                        imageBeans[0].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                    binding.backSideImage.setImageBitmap(
                        imageBeans[1].getFilterBitmap(
                            this@PatchWorkActivity,
                            scannerSdk,
                            threadContext
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /** 显示滤镜弹窗 */
    private fun showFilterPopup() {
        // Preselects the first bean's filter type, since the listener keeps all beans on one type.
        // Does nothing while the list is null.
        val firstPicEditCropBean = mImageBeans?.get(0) ?: return
        getFilterPopup().setSelection(firstPicEditCropBean.picEditFilterBean!!.type, false)
        // Touching outside doesn't dismiss it, so it closes only through its own controls.
        XPopupBuilder.Builder(this@PatchWorkActivity)
            .dismissOnTouchOutside(false)
            .asCustom(getFilterPopup())
            .show()
    }


    /** 打开图片编辑器 */
    private fun openEditor(index: Int) {
        // Passes the whole list, the tapped index, comeWhere 3 and the card type as extras.
        mStartActivityLauncher.startActivityForResult(
            PicEditActivity::class.java,
            bundleOf(
                "sourceData" to this@PatchWorkActivity.mImageBeans,
                "currentIndex" to index,
                "comeWhere" to 3, "currentPageType" to mCameraType
            )
        ) { resultCode: Int, data: Intent? ->
            if (resultCode == RESULT_OK) {
                // The edited list comes back under data inside the cropData bundle. Any other
                // result code, or a missing bundle, leaves the current beans unchanged.
                val resultBundle = data?.getBundleExtra("cropData")
                resultBundle?.let { result ->
                    val resultData = result.getParcelableArrayList<PicEditCropBean>("data")
                    resultData?.let { cropBeans ->
                        mImageBeans?.run {
                            clear()
                            addAll(cropBeans)
                        }
                        // Only bitmaps are redrawn; sizes and visibility were set by the first
                        // layout.
                        updateImageViews()
                    }
                }
            }
        }
    }

    /** 导航到主界面 */
    private fun navigateToMain() {
        // The word, PDF and image steps add their type and the composite's path. Complete and any
        // other value pass only the record id.
        val bundle = when (nextStep) {
            TYPE_TO_WORD -> bundleOf(
                "currentId" to mCurrentId,
                "type" to TYPE_TO_WORD,
                "auto_source" to singleCropBean?.sourcePath
            )

            TYPE_TO_PDF -> bundleOf(
                "currentId" to mCurrentId,
                "type" to TYPE_TO_PDF,
                "auto_source" to singleCropBean?.sourcePath
            )

            TYPE_TO_IMAGE -> bundleOf(
                "currentId" to mCurrentId,
                "type" to TYPE_TO_IMAGE,
                "auto_source" to singleCropBean?.sourcePath
            )

            TYPE_COMPLETE -> bundleOf(
                "currentId" to mCurrentId
            )
            else -> bundleOf(
                "currentId" to mCurrentId
            )
        }
        // Opens the main screen with the chosen bundle.
        navigateAndMaybeFinish("/app/entrance/MainActivity", bundle, true)
    }

    /** 将图片列表保存到新的或重建的 Realm 文件夹 */
    fun saveImagesToRealm(cropList: List<PicEditCropBean>) {
        // Captured for the getFilterBitmap calls inside the write block.
        val activity = this@PatchWorkActivity

        // The first block builds and stores the record; the second navigates to the main screen.
        RealmTransactions.executeAsync(
            { realm ->
                val resultBean: RealmFoldBean = if (this.mCurrentId.isNullOrEmpty()) {
                    // New document: a fresh UUID, also stored in mCurrentId so navigation passes
                    // the id just written.
                    RealmFoldBean().apply {
                        id = UUID.randomUUID().toString().also { this@PatchWorkActivity.mCurrentId = it }
                        title = binding.titleText.text.toString()
                        folderType = 9
                        isFolder = false
                    }
                } else {
                    val bean = realm.where(RealmFoldBean::class.java)
                        .equalTo("id", this.mCurrentId)
                        .findFirst()
                    // When the id is missing, a document is created with that id as both its own
                    // id and folderId; when it points at a folder, a document with a new id is
                    // created in that folder and mCurrentId moves to it, so navigation opens it;
                    // otherwise a detached copy is edited and written back.
                    if (bean == null || bean.isFolder) {
                        RealmFoldBean().apply {
                            folderId = this@PatchWorkActivity.mCurrentId
                            id = if (bean == null) this@PatchWorkActivity.mCurrentId else UUID.randomUUID().toString().also { this@PatchWorkActivity.mCurrentId = it }
                            title = binding.titleText.text.toString()
                            isFolder = false
                        }
                    } else {
                        realm.copyFromRealm(bean)
                    }
                }

                // Each bean becomes a new page record with a fresh id, carrying its rotation,
                // scale, filter settings and crop points as JSON. The loop stops at the first bean
                // with no source path.
                for (picEditCropBean in cropList) {
                    if (TextUtils.isEmpty(picEditCropBean.sourcePath)) {
                        break
                    }
                    val realmFileBean = RealmFileBean().apply {
                        id = UUID.randomUUID().toString()
                        title = binding.titleText.text.toString()
                        originalImage = picEditCropBean.sourcePath
                        this.rotateDirection = picEditCropBean.degree
                        this.scale = picEditCropBean.scale
                        this.brightness = picEditCropBean.picEditFilterBean.brightness
                        this.contrast = picEditCropBean.picEditFilterBean.contrast
                        this.exposure = picEditCropBean.picEditFilterBean.exposure
                        this.type = picEditCropBean.picEditFilterBean.type

                        this.locationPoints =
                            DocScanHelper.getInstance().pointsToJson(picEditCropBean.cropPoints)

                        // When filterPath is empty, getFilterBitmap is called before filterPath is
                        // read into the record.
                        if (picEditCropBean.filterPath.isNullOrEmpty()) {
                            picEditCropBean.getFilterBitmap(
                                activity,
                                scannerSdk,
                                threadContext
                            )
                        }

                        this.image = picEditCropBean.filterPath
                    }

                    // Appends to any pages already on a copied record, so saving again adds pages
                    // instead of replacing them.
                    resultBean.images?.add(realmFileBean)
                }

                // The cover is the last appended page, which for lists from appendCropBean is the
                // composite. last() throws when the list is empty.
                resultBean.coverImage = resultBean.images.last()?.image

                // Inserts or overwrites the document by its id.
                realm.copyToRealmOrUpdate(resultBean)
            },
            {
                navigateToMain()
            })
    }

    /** 将图片列表更新到已有的 Realm 文件夹 */
    fun updateImagesInRealm(cropList: List<PicEditCropBean>) {
        val activity = this@PatchWorkActivity

        RealmTransactions.executeAsync(
            { realm ->
                val folderBean = realm.where(RealmFoldBean::class.java).equalTo("id",
                    this@PatchWorkActivity.mCurrentId)
                    .findFirst()

                // Each processed bean moves updateTime 20 ms past the start time, so after three
                // beans it is start + 60.
                var clickTime = System.currentTimeMillis()
                for (picEditCropBean in cropList) {
                    if (TextUtils.isEmpty(picEditCropBean.sourcePath)) {
                        break
                    }
                    // Matches stored pages by the bean's id; beans with no stored page are
                    // appended as new pages.
                    val realmFileBean = realm.where(RealmFileBean::class.java)
                        .equalTo("id", picEditCropBean.id)
                        .findFirst()

                    clickTime += 20
                    folderBean?.updateTime = clickTime

                    if (realmFileBean != null) {

                        realmFileBean.locationPoints =
                            DocScanHelper.getInstance().pointsToJson(picEditCropBean.cropPoints)

                        if (picEditCropBean.filterPath.isNullOrEmpty()) {
                            picEditCropBean.getFilterBitmap(
                                activity,
                                scannerSdk,
                                threadContext
                            )
                        }

                        // An existing page keeps its id, title and original image path; only the
                        // edit state and filtered image are overwritten.
                        realmFileBean.image = picEditCropBean.filterPath
                        realmFileBean.rotateDirection = picEditCropBean.degree
                        realmFileBean.scale = picEditCropBean.scale
                        realmFileBean.brightness = picEditCropBean.picEditFilterBean.brightness
                        realmFileBean.contrast = picEditCropBean.picEditFilterBean.contrast
                        realmFileBean.exposure = picEditCropBean.picEditFilterBean.exposure
                        realmFileBean.type = picEditCropBean.picEditFilterBean.type
                        realmFileBean.locationPoints =
                            DocScanHelper.getInstance().pointsToJson(picEditCropBean.cropPoints)

                        realm.insertOrUpdate(realmFileBean)
                    } else {
                        // Same mapping as in saveImagesToRealm, for beans that have no stored page
                        // yet.
                        val realmFileBean = RealmFileBean().apply {
                            id = UUID.randomUUID().toString()
                            title = binding.titleText.text.toString()
                            originalImage = picEditCropBean.sourcePath
                            this.rotateDirection = picEditCropBean.degree
                            this.scale = picEditCropBean.scale
                            this.brightness = picEditCropBean.picEditFilterBean.brightness
                            this.contrast = picEditCropBean.picEditFilterBean.contrast
                            this.exposure = picEditCropBean.picEditFilterBean.exposure
                            this.type = picEditCropBean.picEditFilterBean.type
                            this.locationPoints =
                                DocScanHelper.getInstance()
                                    .pointsToJson(picEditCropBean.cropPoints)

                            if (picEditCropBean.filterPath.isNullOrEmpty()) {
                                picEditCropBean.getFilterBitmap(
                                    activity,
                                    scannerSdk,
                                    threadContext
                                )
                            }

                            this.image = picEditCropBean.filterPath
                        }

                        // Added to the document's managed list, so it is written within this
                        // transaction.
                        folderBean?.images?.add(realmFileBean)
                    }
                }
            },
            {
                navigateToMain()
            })
    }

    /** 把拼图结果追加到图片列表，并按文件夹是否已存在选择更新或新建 */
    private fun appendCropBean(bean: PicEditCropBean) {
        // Builds a new list so the composite joins the save without changing mImageBeans.
        val allBeans = ArrayList<PicEditCropBean>()
        allBeans.addAll(this.mImageBeans!!)
        allBeans.add(bean)

        // This synchronous transaction only reads the record, to choose between updating an
        // existing document and saving a new or rebuilt one.
        RealmTransactions.getInstance().realm.executeTransaction { realm ->
            val folderBean =
                realm.where(RealmFoldBean::class.java)
                    .equalTo("id", this.mCurrentId)
                    .findFirst()
            // An empty id, a missing record or a folder all go to saveImagesToRealm.
            if (!this.mCurrentId.isNullOrEmpty() && folderBean != null && !folderBean.isFolder) {
                updateImagesInRealm(allBeans)
            } else {
                saveImagesToRealm(allBeans)
            }
        }
    }

    /**
     * Image taps open the editor at slot 0 or 1, and the close marks re-shoot their slot. The four
     * task buttons pass 1 to 4, matching the TYPE constants.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.zhengmian, R.id.cropimage, R.id.signle_license_image, R.id.hor_image_1 -> {
                openEditor(0)
            }
            R.id.fanmian, R.id.hor_image_2 -> {
                openEditor(1)
            }

            R.id.imagefilter -> {
                showFilterPopup()
            }

            R.id.toWrod -> {
                doTaskWithType(1)
            }
            R.id.toPdf -> {
                doTaskWithType(2)
            }

            R.id.toImage -> {
                doTaskWithType(3)
            }

            R.id.complite -> {
                doTaskWithType(4)
            }

            // Close marks replace an image rather than removing it: they launch the camera for
            // that slot.
            R.id.fanmian_close, R.id.hor_image_close_2 -> {
                openCamera(1)
            }

            R.id.zhengmian_close, R.id.hor_image_close_1 -> {
                openCamera(0)
            }

            R.id.iv_back -> {
                finish()
            }
        }
    }

    /** 重新拍摄指定位置的图片 */
    private fun openCamera(index: Int) {
        // Gets the camera service by route; when none is found, the tap does nothing.
        val cameraService = getProvider("/camera/CameraServiceImpl") as ICameraService?
        cameraService?.launchCamera(this@PatchWorkActivity, null,
            mStartActivityLauncher
        ) { result ->
            if (result?.resultCode == RESULT_OK) {
                val data: Intent = result.data ?: return@launchCamera
                val paths = data.getStringArrayListExtra("data")

                // Missing or empty paths leave the slot unchanged; otherwise only the first path
                // is used.
                paths?.takeIf { it.isNotEmpty() }?.let { paths ->
                    val path = paths[0]
                    val itemCropBean = PicEditCropBean().apply {
                        sourcePath = path
                        cropPoints = DocScanHelper.getInstance()
                            .detectBorderPoints(
                                this@PatchWorkActivity,
                                path,
                                scannerSdk,
                                threadContext
                            )
                        // Applies the same orientation rotation as the background load; no filter
                        // is preset here.
                        mCameraConfigBean?.let { config ->
                            if (config.camera_orientation == 0) {
                                degree = -90
                            }
                        }
                    }
                    // Replaces the bean at the same index so slot order stays fixed. The index
                    // must already exist in the list.
                    mImageBeans?.run {
                        removeAt(index)
                        add(index, itemCropBean)
                    }
                    // A full relayout redraws every slot from the updated list.
                    layoutImageViews()
                }
            }
        }
    }

    /** 生成拼图并保存，非会员跳转会员页 */
    @Permissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Type 1 means word, 2 PDF, 3 image and 4 complete. It is stored in nextStep before the
     * background work, so the navigation at the end picks the matching bundle.
     */
    private fun doTaskWithType(type: Int) {
        // Non-VIP users are sent to the VIP center with orderFrom set to idcard; nothing is built
        // or saved.
        if (!AppConfig.isVip()) {
            navigateActivityFinishing("/common/mine/VipCenterActivity",
                bundleOf("orderFrom" to "idcard"))
        } else {
            showLoading("")
            nextStep = type
            ThreadUtils.executeByIo(
                object : ThreadUtils.Task<Bitmap>() {
                    override fun doInBackground(): Bitmap {
                        // Types 0, 2, 4, 5 and 6 draw one image, 7 draws two side by side, and all
                        // others stack two vertically.
                        return if (mCameraType == 0 || mCameraType == 2 || mCameraType == 4 || mCameraType == 5 || mCameraType == 6) {
                            createSingleBitmap()
                        } else {
                            if (mCameraType == 7) {
                                return createHorizontalBitmap()
                            }
                            createVerticalBitmap()
                        }
                    }

                    override fun onSuccess(result: Bitmap?) {
                        hideLoading()
                        result?.let {
                            val tempBean = PicEditCropBean()

                            // The full-size composite is written first. The compressed copy, sized
                            // toward 1920 by 2400, then becomes the bean's source.
                            val filePic =
                                StoragePaths.getPicturePath() + "picture-" + System.currentTimeMillis() + ".jpg"
                            BitmapUtils.saveBitmap(it, filePic)

                            tempBean.sourcePath =
                                ImageCompressor.compressImageWithSize(
                                    this@PatchWorkActivity,
                                    filePic,
                                    IMAGE_WIDTH,
                                    IMAGE_HEIGHT
                                )

                            // Crop points span the whole image, so the composite skips border
                            // detection.
                            tempBean.cropPoints = DocScanHelper.getInstance()
                                .fullImageCorners(this@PatchWorkActivity, tempBean.sourcePath)

                            singleCropBean = tempBean

                            // appendCropBean starts the Realm save, which navigates away
                            // afterwards.
                            appendCropBean(singleCropBean!!)
                        }
                    }

                    // Exceptions thrown while building the composite, such as a missing second
                    // image, end up here.
                    override fun onFail(t: Throwable?) {
                        hideLoading()
                        ToastUtils2.showToast("保存失败")

                    }

                    override fun onCancel() {
                        hideLoading()
                        ToastUtils2.showToast("保存已取消")
                    }
                }
            )
        }
    }

}
