/*
 * Shows a preview of an identification photo and hands the chosen image file to the presenter for
 * processing. The image box is sized from the bean's pixel ratio, and a tips banner runs until the
 * first processed bitmap arrives. From then on the screen is driven by a loop of popups: the
 * colour popup leads to the clothes popup, and dismissing the clothes popup reopens the colour
 * popup. Sharing and saving need VIP status, and returning from an upgrade reloads the image once.
 */
package com.elvivan.implement_module_identification.ui.result

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.BgColor
import com.elvivan.implement_module_identification.bean.ClothesBean
import com.elvivan.implement_module_identification.bean.IdentBean
import com.elvivan.implement_module_identification.databinding.ActivityAlriVanBinding
import com.elvivan.implement_module_identification.ui.result.adapter.ArtTipsBannerAdapter
import com.elvivan.implement_module_identification.ui.result.pop.ClothesXpop
import com.elvivan.implement_module_identification.ui.result.pop.ColorXpop
import com.elvivan.implement_module_identification.ui.result.pop.HaveSaveXpop
import com.elvivan.implement_module_identification.ui.result.pop.PopLoadingXpop
import app.shared.image.getContextDimensionPixelSize
import event.MessageEvent
import app.util.FileHashUtils
import com.blankj.utilcode.util.UriUtils
import app.helper.StoragePaths
import app.helper.AppConfig
import app.helper.ImageCompressor
import app.helper.GalleryMediaSaver
import app.settings.BitmapUtils
import imageloader.ImageLoader
import com.lxj.xpopup.XPopup
import app.util.navigateAndMaybeFinish
import toast.ToastUtils2 as ToastUtil
import java.io.File
import dagger.hilt.android.AndroidEntryPoint
import aop.manager.Permissions

@AndroidEntryPoint
@Route(path = "/ident/AlriVanActivity")
class AlriVanActivity :
    Hilt_AlriVanActivity<ActivityAlriVanBinding, ResultContract.View2, ResultActivity>(),
    ResultContract.View2 {

    @JvmField
    @Autowired(name = "bean")
    var mBean: IdentBean? = null
    /**
     * Path of the source image file; it is both loaded for display and passed to processing.
     */
    @JvmField
    @Autowired(name = "result")
    var mPath: String = ""
    /**
     * VIP state captured in onCreate, so onResume can detect an upgrade that happened while away.
     */
    private var wasVip = false
    /**
     * Decides whether closing the colour popup ends the activity; only onPreview clears it, and
     * only for one dismissal.
     */
    private var finishOnDismiss = true
    /**
     * Parsed from pic_xy; a value of 0 means the ratio is missing, and initView then exits.
     */
    private var pictureWidth = 0
    private var pictureHeight = 0

    /**
     * Shown by showLoadingPop and dismissed by showTitle or showImage.
     */
    private val loadingPop by lazy {
        PopLoadingXpop(this)
    }

    /**
     * Built on first use with mBean!!, so the bean must be set before the first bitmap triggers
     * showColorPop.
     */
    private val colorPop by lazy {
        ColorXpop(this, mBean!!).apply {
            setListener(object : ColorXpop.ColorListContract {
                override fun onWxShare() {
                    if (AppConfig.isVip()) {
                        // Writes to a fixed temp.png, so each share overwrites the previous file.
                        val path = StoragePaths.getPictureDir() + File.separator + "frames/"
                        FileHashUtils.createDir(path)
                        val file = BitmapUtils.saveBitmap(
                            presenter.previewBitmap!!,
                            "${path}temp.png"
                        )
                        // Shares through a content URI and grants the receiver read access to it.
                        val intent = Intent().apply {
                            action = "android.intent.action.SEND"
                            putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(file)))
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "image/*"
                        }
                        startActivity(Intent.createChooser(intent, "分享"))
                    } else {
                        // Non-VIP users are sent to the VIP center instead; onResume reloads the
                        // image if they come back upgraded.
                        this@AlriVanActivity.navigateAndMaybeFinish(
                            "/common/mine/VipCenterActivity",
                            null,
                            false
                        )
                    }
                }

                override fun onSave() {
                    if (AppConfig.isVip()) {
                        val path = StoragePaths.getPictureDir() + File.separator + "frames/"
                        FileHashUtils.createDir(path)
                        // A timestamped name keeps every save as a separate file before it is
                        // copied to the gallery.
                        val fileName = "${System.currentTimeMillis()}.png"
                        val file = BitmapUtils.saveBitmap(
                            presenter.previewBitmap!!,
                            "${path}${fileName}"
                        )
                        // The toast appears only when the gallery copy reports success.
                        if (GalleryMediaSaver.saveImageFileToGallery(this@apply.context, file)) {
                            ToastUtil.showToast("保存成功")
                        }
                    } else {
                        this@AlriVanActivity.navigateAndMaybeFinish(
                            "/common/mine/VipCenterActivity",
                            null,
                            false
                        )
                    }
                }

                // Clears the flag before dismissing, so onDismiss opens the clothes popup instead
                // of finishing.
                override fun onPreview() {
                    finishOnDismiss = false
                    dismiss()
                }

                override fun onColorSelected(selectedColor: BgColor) {
                    presenter.updateImageUrl(selectedColor.bg_image_s)
                }

                // Every dismissal except the onPreview path finishes the activity, including a
                // back press, because showColorPop leaves back-press dismissal on.
                override fun onDismiss() {
                    if (finishOnDismiss) {
                        finish()
                    } else {
                        LogUtils.dTag("走了这里是吗", "=====")
                        finishOnDismiss = true
                        showClothesPop()
                    }
                }
            })
        }
    }

    /**
     * Every dismissal reopens the colour popup, so the two popups alternate until the activity
     * finishes.
     */
    private val clothesPop by lazy {
        ClothesXpop(this).apply {
            setListener(object : ClothesXpop.ClothesListContract {

                override fun onConfirm() {
                    // With no identBean there is nothing to ask about, so the popup simply closes.
                    if (presenter.identBean == null) {
                        dismiss()
                    } else {
                        showHaveSavePop()
                    }
                }

                override fun onCancel() {
                    presenter.saveResult()
                    dismiss()
                }

                override fun onDismiss() {
                    showColorPop()
                }
            })
        }
    }

    /**
     * Both answers also dismiss clothesPop, which in turn reopens the colour popup.
     */
    private val haveSavePop by lazy {
        HaveSaveXpop(this).apply {
            setListener(object : HaveSaveXpop.PopResultListener {
                // Posts event 703 and resets the preview rather than saving.
                override fun onYes() {
                    postEventBus(MessageEvent(703))
                    presenter.resetPreview()
                    dismiss()
                    clothesPop.dismiss()
                }

                override fun onNo() {
                    presenter.saveResult()
                    dismiss()
                    clothesPop.dismiss()
                }

            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        setTitleName("照片预览")
        mBinding.txtTitle.text = mBean?.name
        // pic_xy is expected as "width,height"; any other shape leaves both sizes at 0.
        val pic_xy = mBean?.pic_xy?.split(",")

        if (pic_xy != null && pic_xy.size == 2) {
            pictureWidth = pic_xy[0].toInt()
            pictureHeight = pic_xy[1].toInt()
        }

        if (pictureWidth == 0 || pictureHeight == 0) {
            ToastUtil.showToast("数据异常，请稍后再试~")
            finish()
            return
        }

        val layoutParams = mBinding.img.layoutParams
        // Height is fixed at the dp_322 size and width follows the ratio, multiplied before the
        // integer division. For example, 966 px with "295,413" gives 966*295/413 = 690.
        layoutParams.width =
            getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_322) * pictureWidth / pictureHeight
        layoutParams.height =
            getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_322)

        mBinding.img.layoutParams = layoutParams

        LogUtils.dTag("当前已经完成合成", "动态修改空间大小",
            getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_322) * pictureWidth / pictureHeight,
            getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_322))

        ImageLoader
            .with(mBinding.img)
            .load(mPath)
            .into(mBinding.img)

        // Print size labels are set only when print_xy has exactly two parts; otherwise the layout
        // keeps its defaults.
        val print_xy = mBean?.print_xy?.split(",")

        if (print_xy != null && print_xy.size == 2) {
            mBinding.txtWidth.text = "${print_xy[0]}mm"
            mBinding.txtHeight.text = "${print_xy[1]}mm"
        }


        // Files above 3 MB are recompressed before they are processed
        if (File(mPath).length() > 3 * 1024 * 1024) {
            LogUtils.dTag("当前文件走哪的呢", "1111", File(mPath).length())
            // The recompressed PNG path replaces mPath for processing only; the displayed preview
            // still loads mPath.
            val newPath = ImageCompressor.compressWithFormat(this, mPath, Bitmap.CompressFormat.PNG)
            presenter.processImage(File(newPath), 1, pictureWidth, pictureHeight)
        } else {
            LogUtils.dTag("当前文件走哪的呢", "2222", File(mPath).length())
            presenter.processImage(File(mPath), 1, pictureWidth, pictureHeight)
        }
    }

    /**
     * Tips rotate while processing runs, and showImage hides and stops the banner. The lifecycle
     * observer ties the banner's playback to this activity.
     */
    fun initTipsBanner() {
        val datas = listOf(
            "拍摄时推荐您露出双耳，平视摄像头",
            "拍摄时请尽量露出双肩，剪裁效果更佳",
            "条件允许的情况下，后置摄像头效果更佳",
            "如果抠像效果不佳，请尝试背靠纯色背景",
            "尽量不要穿着与背景同色的服装",
            "标准一寸照可以满足90%以上场合的证件照需求"
        )
        val bannerAdapter = ArtTipsBannerAdapter(datas)
        mBinding.banner.setAdapter(bannerAdapter)
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.visibility = View.VISIBLE
    }

    /**
     * Code 701 carries a ClothesBean to apply, 702 clears clothes, and any other code is ignored.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            701 -> presenter.applyClothes(messageEvent.data as ClothesBean)
            702 -> presenter.applyClothes(null)
            else -> {

            }
        }
    }

    override fun showResultItem(path: String?, success: Int) {

    }

    override fun showLoading() {
        showLoadingPop()
    }

    /**
     * Closes the loading popup, shows the message and ends the activity.
     */
    override fun showTitle(msg: String) {
        loadingPop.dismiss()
        ToastUtil.showToast(msg)
        finish()
    }

    /**
     * Called for every processed bitmap, including reloads and colour or clothes changes; each
     * call replaces the preview and reveals the reset button.
     */
    override fun showImage(bitmap: Bitmap) {
        loadingPop.dismiss()
        mBinding.img.setImageBitmap(bitmap)
        mBinding.btnReset.visibility = View.VISIBLE

        // Opens the colour popup only while neither popup reports haveUsed(), so later bitmaps
        // update the image without reopening it.
        if (!clothesPop.haveUsed() && !colorPop.haveUsed()) {
            showColorPop()
        }

        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.visibility = View.GONE
            mBinding.banner.stop()
        }

    }

    /**
     * Returning true is what routes posted events to messageEventBusMain.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The annotation lists camera and storage permissions for this method.
     */
    @Permissions(
        value = [Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    /**
     * Finishes first, then posts event 704.
     */
    private fun resetCamera() {
        finish()
        postEventBus(MessageEvent(704))
    }

    /**
     * Outside touches are ignored, but back press is allowed and ends the activity through
     * onDismiss.
     */
    fun showColorPop() {
        XPopup.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .enableDrag(true)
            .isRequestFocus(true)
            .asCustom(colorPop)
            .show()
    }

    /**
     * The animation is started before the popup is shown. Neither outside touches nor back press
     * can close it, so only the presenter callbacks dismiss it.
     */
    fun showLoadingPop() {
        loadingPop.playAnimation()
        XPopup.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(true)
            .isRequestFocus(true)
            .asCustom(loadingPop)
            .show()
    }

    /**
     * Back press is blocked, so the user leaves only through onConfirm or onCancel.
     */
    fun showClothesPop() {
        XPopup.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(true)
            .isRequestFocus(true)
            .asCustom(clothesPop)
            .show()
    }

    /**
     * Back press is blocked, but unlike the other popups this one still closes on an outside
     * touch, which skips both onYes and onNo.
     */
    fun showHaveSavePop() {
        XPopup.Builder(this)
            .shadowBgColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .asCustom(haveSavePop)
            .show()
    }

    /**
     * Only the reset button is registered, through setClickListeners in onCreate.
     */
    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reset -> {
                resetCamera()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before any popup can send the user to the VIP center.
        wasVip = AppConfig.isVip()

        // Must come before initView, because processing and clothesPop's onConfirm read
        // presenter.identBean.
        presenter.identBean = mBean
        setClickListeners(mBinding.btnReset)
        initView()
        initTipsBanner()
    }

    override fun onResume() {
        super.onResume()
        // wasVip is updated before reloading, so an upgrade triggers only one reload.
        if (AppConfig.isVip() && !wasVip) {
            wasVip = AppConfig.isVip()
            presenter.reloadImage()
        }
    }


}
