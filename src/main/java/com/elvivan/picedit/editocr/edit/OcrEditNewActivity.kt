/*
 * Shows an editing screen for a set of images before OCR. It starts the scanner in the background,
 * and only when initialization returns 0 does it process every image path on a worker thread: each
 * image is compressed and the scanner is asked for its border points. It then fills cropBeans and
 * builds the pager on the main thread. The page-change callback keeps the page counter, the
 * previous/next buttons and the all-part button in step with the visible page, and the start
 * button passes cropBeans and the handwriting flag to the result screen.
 */
package com.elvivan.picedit.editocr.edit

import app.analytics.EventTracker
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.picedit.R
import com.elvivan.picedit.databinding.ActivityPiceditorNewBinding
import com.pelrofen.scanner.ScannerSDK
import com.smart.adapter.SmartViewPager2Adapter
import camera.config.CameraConfigBean
import event.MessageEvent
import app.ads.ThreadPool
import app.settings.BitmapLoader
import app.helper.DocScanHelper
import app.settings.ImageCompressor
import androidx.annotation.Keep
import app.util.navigateAndMaybeFinish
import toast.ToastUtils2
import com.elvivan.module.common.R as CommonR

@Keep
@Route(path = "/picedit/OcrEditNewActivity")
class OcrEditNewActivity : Hilt_OcrEditNewActivity<ActivityPiceditorNewBinding>() {

    /**
     * These limits go to the compressor as width 1920 and height 2400 for every loaded image.
     */
    private val maxHeight = 2400
    private val maxWidth = 1920

    private var scannerSdk: ScannerSDK? = null

    @Autowired(name = "imagePaths")
    @JvmField
    var mImagePaths: ArrayList<String>? = null

    /**
     * Stays -1 until the scanner initializes successfully, then holds the value from
     * initThreadContext, which every border detection call receives.
     */
    private var currentIndex = -1

    @Autowired(name = "config")
    @JvmField
    var mCameraConfigBean: CameraConfigBean? = null  // 可能为null

    private val cropBeans = ArrayList<PicEditCropBean>()

    override fun shouldShowTitleBar(): Boolean = false

    /**
     * Built on first use, which in the normal flow is in setupViews after cropBeans is filled, so
     * the offscreen limit equals the page count; 3 images keep all 3 pages alive.
     */
    private val pagerAdapter: SmartViewPager2Adapter<PicEditCropBean> by lazy {
        SmartViewPager2Adapter.Builder<PicEditCropBean>(this@OcrEditNewActivity)
            .overScrollNever()
            .setOffscreenPageLimit(cropBeans.size)
            .addFragment(0, OcrBitFragment::class.java)
            .build(binding.viewPager2)
            .addData(cropBeans)
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_start -> { //完成识别
                EventTracker.trackEvent(
                    this@OcrEditNewActivity,
                    "vipcenter.open.show",
                    mapOf("source" to "OCR"),
                )
                navigateAndMaybeFinish(
                    "/picedit/OcrResultActivity", bundleOf(
                        "cropBeans" to cropBeans,
                        "write" to binding.btnWriteOn.isSelected,
                        "orderFromUM" to "OCR",
                    )
                )
            }

            R.id.btn_auto -> { //全部
                LogUtils.dTag("这里怎么有问题呢", "0000", binding.viewPager2.currentItem)
                // Flips the whole-image flag on the visible page's bean, refreshes the button to
                // match, then posts a MessageEvent.
                val cropBean =
                    pagerAdapter.getItem(binding.viewPager2.currentItem) as PicEditCropBean
                LogUtils.dTag("这里怎么有问题呢", "1111", cropBean.isAllPart)
                cropBean.isAllPart = !cropBean.isAllPart
                updateAllPartButton(cropBean.isAllPart)
                postEventBus(MessageEvent(18))
            }

            R.id.btn_turn_left -> postEventBus(MessageEvent(19, -90))
            R.id.btn_turn_right -> postEventBus(MessageEvent(19, 90))
            R.id.btn_write_on -> {
                binding.btnWriteOn.isSelected = !binding.btnWriteOn.isSelected
                binding.btnWriteOn.text =
                    if (binding.btnWriteOn.isSelected) "手写开" else "手写关"
            }

            // Alpha 1 marks the button as enabled; onPageSelected dims it to 0.3 on the first
            // page, so this check keeps the index from going below 0.
            R.id.btn_last_button -> {
                // 上一页
                if (binding.btnLastButton.alpha == 1f)
                    binding.viewPager2.currentItem = binding.viewPager2.currentItem - 1
            }

            // The same alpha check stops paging past the last page.
            R.id.btn_next_button -> {
                // 下一页
                if (binding.btnNextButton.alpha == 1f)
                    binding.viewPager2.currentItem = binding.viewPager2.currentItem + 1
            }

            R.id.btn_finish -> finish()  // 退出
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, binding.constraintTitleTop)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
        }.init()
        setClickListeners(
            binding.btnLastButton,
            binding.btnNextButton,
            binding.btnFinish,
            binding.btnAuto,
            binding.btnTurnLeft,
            binding.btnTurnRight,
            binding.btnWriteOn,
            binding.btnStart,
        )

        // Image loading does not start here; it starts only from onScannerInitResult after a
        // successful init.
        initScanner("YOUR_SCANNER_AUTH_KEY")
        setupPageChangeListener()
    }

    /**
     * Runs on a worker thread and needs mImagePaths to be non-null; paths are processed one after
     * another, so page order matches path order.
     */
    private fun loadCropBeans() {

        // 每次都新建一个新的 List，最后一次性赋值给 cropBeans
        val newCropBeans = ArrayList<PicEditCropBean>()
        mImagePaths!!.forEachIndexed { index, path ->
            ThreadPool.postToMain {
                // The progress text counts from 1, so the second of three images shows (2/3).
                showLoadingPopup(
                    getString(CommonR.string.on_loading) + "(${index + 1}/${mImagePaths!!.size})",
                    false,
                )
            }
            // 先读取原图的 byte 数组
            val bytes = BitmapLoader.readBytes(this@OcrEditNewActivity, path)
            // 然后把 byte 数组重新写入到文件中
            BitmapLoader.writeBytesToFile(bytes, path)
            // 再把图片压缩到指定尺寸，得到新的文件路径
            val newFilePath = ImageCompressor.compressImageWithSize(this@OcrEditNewActivity, path, maxWidth, maxHeight)
            // 然后把图片路径传给 SDK 自动识别裁切点
            val undeformedPoints = DocScanHelper.getInstance().detectBorderPoints(
                this@OcrEditNewActivity,
                newFilePath,
                scannerSdk,
                currentIndex,
            )
            val cropBean = PicEditCropBean().apply {
                cropPoints = undeformedPoints
                sourcePath = newFilePath
                sourceBitmap = BitmapFactory.decodeFile(newFilePath)
            }
            // 有滤镜的情况下，设置默认的滤镜类型
            if (mCameraConfigBean?.auto_pic_enhancement == true) {
                // Applies only when auto enhancement is true; a null config leaves the default
                // filter type.
                cropBean.picEditFilterBean.type = 1
            }
            newCropBeans.add(cropBean)
        }
        //赋值
        if (cropBeans.size != 0) cropBeans.clear()
        cropBeans.addAll(newCropBeans)
        // Views may only be touched on the main thread, hence the post.
        ThreadPool.postToMain {
            setupViews()
        }
    }

    private fun setupViews() {
        hideLoading()
        // An empty result, for example from an empty path list, shows an error toast and closes
        // the screen instead of building an empty pager.
        if (cropBeans.size == 0) {
            ToastUtils2.showToast("数据异常，请稍后再试~")
            finish()
            return
        }

        binding.viewPager2.adapter = pagerAdapter

        binding.desText.visibility = View.VISIBLE

        if (cropBeans.size > 1) {
            binding.groupCount.visibility = View.VISIBLE
        }

        binding.groupBottom.visibility = View.VISIBLE
    }

    /**
     * Sets the title to 1/N before data arrives. On each page change it updates the title, dims
     * the previous button at position 0 and the next button at the last page (with 3 pages,
     * position 2 gives 2+1<3 false, so 0.3), and syncs the all-part button with that page's bean.
     */
    private fun setupPageChangeListener() {
        binding.txtTitleCenter.text = "1/${mImagePaths?.size}"
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position) // 页面切换时，更新页码
                binding.txtTitleCenter.text = "${position + 1}/${mImagePaths?.size}"
                binding.btnLastButton.alpha = if (position - 1 < 0) 0.3f else 1f
                binding.btnNextButton.alpha =
                    if (position + 1 < mImagePaths!!.size) 1f else 0.3f
                val cropBean = pagerAdapter.getItem(position) as PicEditCropBean
                updateAllPartButton(cropBean.isAllPart)
            }
        })
    }

    private fun loadCropBeansAsync() {
        showLoadingPopup(getString(CommonR.string.on_loading), false)
        ThreadPool.execute {
            loadCropBeans()
        }
    }

    /**
     * When allPart is true, the button shows the auto text and is unselected; when it is false, it
     * shows the all-part text and is selected.
     */
    private fun updateAllPartButton(allPart: Boolean) {
        binding.btnAuto.text = getString(if (allPart) CommonR.string.auto else CommonR.string.all_part)
        binding.btnAuto.isSelected = !allPart
    }

    /**
     * initSDK runs on a cached background pool; only onSuccess continues the flow, while cancel
     * and failure do nothing further.
     */
    private fun initScanner(authkey: String) {
        scannerSdk = ScannerSDK()
        ThreadUtils.executeByCached(object : ThreadUtils.Task<Int>() {
            override fun doInBackground(): Int = scannerSdk?.initSDK(this@OcrEditNewActivity, authkey)!!
            override fun onSuccess(initResult: Int?) = onScannerInitResult(initResult!!)
            override fun onCancel() {}
            override fun onFail(t: Throwable) {}
        })
    }

    /**
     * Zero means success. The thread context must be set before loading, because loading passes
     * currentIndex to border detection; any other code closes the screen.
     */
    private fun onScannerInitResult(initResult: Int) {
        if (initResult == 0) {
            currentIndex = scannerSdk!!.initThreadContext()
            loadCropBeansAsync()
        } else {
            ToastUtils2.showToast("SDK 初始化失败")
            finish()
        }
    }

}
