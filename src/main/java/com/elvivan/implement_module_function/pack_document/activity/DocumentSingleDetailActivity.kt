/*
 * Shows the pages of a scanned document one at a time in a ViewPager2 and turns the page on screen
 * into other outputs: a gallery image, a PDF, a Word file, OCR text, or a shared file. mCurrentPos
 * is the shared state here; it comes from the route, changes as the pager scrolls, and every
 * export reads it to pick the page. The toolbar PDF and Word buttons send non-VIP users to the VIP
 * center. Each action in the bottom share popup runs only after the interstitial step, and shared
 * or saved images get a watermark unless the user is VIP or has watched a reward video. A saved
 * PDF or Word file goes through a rename dialog, is copied into the document directory, and is
 * stored as a Realm record before the results screen opens.
 */
package com.elvivan.implement_module_function.pack_document.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.analytics.EventTracker
import app.aop.GoToMember
import app.helper.AppConfig
import app.helper.ConvertHelper
import app.helper.GalleryMediaSaver
import app.network.ChannelConfig
import app.realm.store.RealmBeanStoreKt
import app.realm.store.RealmHelper
import app.route.ext.navigateForResult
import app.route.ext.navigateFromActivity
import app.settings.AppSettings
import app.settings.BitmapUtils
import app.settings.FileStorage
import app.settings.ImageToWordConverter
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMInterstitialFullADManager
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.ActivityDicumentSingleDetailBinding
import com.elvivan.implement_module_function.pack_document.adapter.DocumentSingleAdapter
import com.elvivan.implement_module_function.widget.dialog.BottomShowXPopup
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmWordBean
import com.elvivan.module.common.widget.ImgTextView
import com.elvivan.module.common.widget.dialog.CommonListBottomXPopup
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import export.PdfExportTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import taskhost.ExportCallback
import toast.ToastUtils2 as ToastUtil
import tools.WordCreator

@AndroidEntryPoint
@Route(path = "/common/document/DocumentSingleDetailActivity")
class DocumentSingleDetailActivity : Hilt_DocumentSingleDetailActivity<ActivityDicumentSingleDetailBinding>() {

    /**
     * Passed on unchanged to the OCR screen together with mCurrentPos.
     */
    @JvmField
    @Autowired(name = "currentId")
    var currentId: String? = null

    /**
     * The pages to show. onCreate finishes the screen when this is null or empty, so every later
     * `dataArr!!` relies on that check having passed.
     */
    @JvmField
    @Autowired(name = "data")
    var dataArr: ArrayList<RealmFileBean>? = null

    /**
     * Index of the page on screen. It starts from the "pos" extra, the pager callback overwrites
     * it, and every export uses it to choose the image.
     */
    @JvmField
    @Autowired(name = "pos")
    var mCurrentPos = 0

    /**
     * A value of -1 selects the image-to-Word converter. Any other value selects the card flow
     * through showCardRenameDialog.
     */
    @JvmField
    @Autowired(name = "cardType")
    var cardType = -1

    @Inject
    lateinit var mDocumentSingleAdapter: DocumentSingleAdapter

    private var mBottomShowPopup: BottomShowXPopup? = null
    /**
     * Becomes true once a reward video grants its reward. After that, non-VIP share and save skip
     * the watermark for the rest of this screen's life.
     */
    private var isRewardWatched = false

    // 激励视频
    private var mRewardAdManager: GMRewardADManager? = null

    // 插屏广告
    private var mInterstitialAdManager: GMInterstitialFullADManager? = null

    private var mSharePopup: CommonListBottomXPopup? = null

    private var mCardRenamePopup: RenameFolderXPopup? = null

    /**
     * Used by showRenameDialog for converted PDF and Word files. The card flow keeps its own popup
     * in mCardRenamePopup.
     */
    private val renameFolderPopup by lazy { RenameFolderXPopup(this) }

    // 文件名
    var mFileName = ""

    // 分享格式对应的图标
    private val shareIcons = intArrayOf(
        com.elvivan.module.common.R.mipmap.ic_common_document_pdf,
        com.elvivan.module.common.R.mipmap.ic_common_document_word,
        com.elvivan.module.common.R.mipmap.ic_common_document_long_picture,
        com.elvivan.module.common.R.mipmap.ic_common_document_picture
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check must come before initView, because the adapter and every click handler
        // dereference dataArr without a null check.
        if (dataArr.isNullOrEmpty()) {
            ToastUtil.showError("数据异常，请稍后再试")
            finish()
            return
        }
        initView()
    }

    private fun initView() {
        mBinding.apply {
            ImmersionBar.with(this@DocumentSingleDetailActivity)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(tvTitle)
                .init()
            // A single onClick override handles all of these views.
            setClickListeners(tvCancel, tvAlbum, tvEdit, tvPdf, tvWord, tvText, tvShare, txtNewShare)
            updateTitle()

            mDocumentSingleAdapter.setList(dataArr)
            viewPager.adapter = mDocumentSingleAdapter
            // onPageScrolled also fires during a drag, so the title and mCurrentPos follow the
            // page that is mostly in view as it settles.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    mCurrentPos = position
                    updateTitle()
                }
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_album -> {
                // Saves the original file with no watermark, unlike saveImageToAlbum in the share
                // popup.
                if (GalleryMediaSaver.saveImageFileToGallery(this, dataArr!![mCurrentPos].image)) {
                    ToastUtil.showSuccess("保存至相册成功")
                } else {
                    ToastUtil.showError("保存失败")
                }
            }

            R.id.tv_edit -> {
                backToEdit()
            }

            R.id.tv_pdf -> {
                if (!AppConfig.isVip()) {
                    EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Topdf"))
                    val bundle = Bundle()
                    bundle.putString("orderFrom", "order_from_docdetail")
                    bundle.putString("orderFromUM", "Topdf")
                    navigateFromActivity("/common/mine/VipCenterActivity", bundle, false)
                } else {
                    // Passing false sends the finished PDF through the rename dialog, which saves
                    // it as a record instead of sharing it.
                    imageToPdf(isShare = false)
                }
            }

            R.id.tv_word -> {
                if (!AppConfig.isVip()) {
                    EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Toword"))
                    val bundle = Bundle()
                    bundle.putString("orderFrom", "order_from_docdetail")
                    bundle.putString("orderFromUM", "Toword")
                    navigateFromActivity("/common/mine/VipCenterActivity", bundle, false)
                } else {
                    if (cardType == -1) {
                        // With true, the converted file goes to the rename dialog and is saved.
                        // The card branch below shares it instead, because type 0 is not 1.
                        imageToWordShare(isOnlyChange = true)
                    } else {
                        showCardRenameDialog(0)
                    }
                }
            }

            R.id.tv_text -> {      // 文字
                // The event is sent for every tap, whether or not the user is VIP; openOcr decides
                // where to go next.
                EventTracker.trackEvent(this, "vipcenter.open.show", mapOf("source" to "OCR"))
                openOcr()
            }

            R.id.tv_share -> {      // 分享
                showSharePopup()
            }

            R.id.txt_new_share -> {
                // The popup is built only once, and its listener captures the activity. onResume
                // later calls refreshState on this same instance.
                if (mBottomShowPopup == null) {
                    val popup = BottomShowXPopup(this)
                    // A single page is its own long picture, so the long-picture actions act on it.
                    popup.setListener(object : BottomShowXPopup.PopupActionListener {
                        override fun onWxSharePic() {
                            // Each action is passed as a lambda to showGMInterstitialFullAD, so it
                            // runs only after that method's ad step reports back or right away
                            // when ads are disabled.
                            showGMInterstitialFullAD { shareCurrentImage(true) }
                        }

                        override fun onWxSharePicLong() = onWxSharePic()

                        override fun onSharePic() {
                            showGMInterstitialFullAD { shareCurrentImage(false) }
                        }

                        override fun onSharePicLong() = onSharePic()

                        override fun onSaveImagePic() {
                            showGMInterstitialFullAD { saveImageToAlbum() }
                        }

                        override fun onSaveImagePicLong() = onSaveImagePic()

                        override fun onWxSharePdf() {
                            showGMInterstitialFullAD { imageToPdfWx() }
                        }

                        override fun onSharePdf() {
                            showGMInterstitialFullAD { imageToPdf(true) }
                        }

                        override fun onSaveImagePdf() {
                            showGMInterstitialFullAD { imageToPdf(false) }
                        }

                        override fun onWxShareWord() {
                            // The Word actions branch on cardType in the same way as the toolbar
                            // Word button: -1 converts the image, and any other value uses the
                            // card dialog with type 0, 2 or 1.
                            showGMInterstitialFullAD { if (cardType == -1) imageToWordShareWx() else shareCardWordWx() }
                        }

                        override fun onShareWord() {
                            showGMInterstitialFullAD { if (cardType == -1) imageToWordShare(false) else shareMoreCardWord() }
                        }

                        override fun onSaveImageWord() {
                            showGMInterstitialFullAD { if (cardType == -1) imageToWordShare(true) else saveCardWord() }
                        }

                        override fun onWatermarkRemove(view: ImgTextView) {
                            val bundle = Bundle()
                            bundle.putString("orderFrom", "order_from_docdetail")
                            // The button label decides the path. While it shows the VIP prompt,
                            // the VIP center opens for a result; after that result arrives, the
                            // label changes so the next tap takes the reward-video path.
                            if (view.getText().contains("开通会员移除")) {
                                // 开通VIP
                                navigateForResult(
                                    "/common/mine/VipCenterActivity",
                                    mStartActivityLauncher,
                                    { _, _ ->
                                        AppSettings.watermarkRemoved = true
                                        view.setText("看广告移除")
                                        ToastUtil.show("新人福利：可看广告去水印")
                                    },
                                    bundle
                                )
                            } else {
                                // 激励视频
                                showRewardVideo()
                            }
                        }
                    })
                    mBottomShowPopup = popup
                }
                XPopup.Builder(this).asCustom(mBottomShowPopup).show()
            }
        }
    }

    /**
     * 更改图名称
     */
    fun showCardRenameDialog(type: Int) {
        // The default name uses minute precision, for example a tap at 14:05 gives a name ending
        // "2024-01-01 14:05". Two files made in the same minute therefore start with the same
        // default name.
        mFileName = "全能扫描王CS-${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")}"
        if (mCardRenamePopup == null) {
            mCardRenamePopup = RenameFolderXPopup(this)
        }
        // The listener is replaced on every call, so the `type` it captures is always the one from
        // the latest call.
        mCardRenamePopup!!.setOnMessageClickListener { s ->
            showLoadingPopup("", false)
            var name = s!!
            // 去掉名称中括号及之后的内容
            val index = name.indexOf("(")
            if (index != -1) {
                name = name.substring(0, index)
            }
            mFileName = name
            showLoadingPopup("", false)
            // Counts the Word records of fileType 1 that have the same title. For example, if two
            // records named "Scan" exist, mFileName becomes "Scan(2)".
            RealmHelper.getInstance().realm.executeTransaction { realm ->
                RealmBeanStoreKt.findWords(1, "title", mFileName, realm) { words ->
                    if (words.isNotEmpty()) mFileName = "$mFileName(${words.size})"
                }
            }
            // The card goes into a Word file under that title; the file is saved when type is 1
            // and shared otherwise.
            WordCreator.createWord(dataArr!![mCurrentPos].image, mFileName) { path ->
                runOnUiThread {
                    hideLoading()
                    // An empty path marks a failed build. Only type 1 stores a record, while types
                    // 0 and 2 both share the file.
                    if (path.isEmpty()) ToastUtil.showError("制作失败")
                    else if (type == 1) saveToRealm(path, mFileName, 1)
                    else ConvertHelper.shareFiles(this, arrayListOf(path))
                }
            }
        }
        // The default name is set after the listener, and the user may edit it before confirming.
        mCardRenamePopup!!.setFoldText(mFileName)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(mCardRenamePopup)
            .show()
    }

    // 保存记录到数据库，成功后进入文档结果页
    private fun saveToRealm(url: String, text: String, type: Int) {
        // The PDF path calls this with 6, which gives fileType 2. The Word paths call it with 1,
        // which gives fileType 1. Any other value would also give 1.
        var fileType = if (type == 6) 2 else 1
        // The record is written in an async transaction with a random UUID as its key. The second
        // lambda, which opens the results screen, runs once that write is done.
        RealmHelper.executeAsync({ realm ->
            val bean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
            RealmBeanStoreKt.findWords(fileType, "title", text, realm) { words ->
                bean.title = if (words.isEmpty()) text else "$text(${words.size})"
                bean.fileType = fileType
                bean.wordPath = url
            }
        }, {
            navigateFromActivity("/common/DocumentResultsActivity")
        })
    }

    private fun updateTitle() {
        // Shows a one-based index padded to two digits: position 0 gives "01", 11 gives "12" and
        // 100 gives "101".
        mBinding.tvTitle.text = String.format("%02d", mCurrentPos + 1)
    }

    override fun onResume() {
        super.onResume()
        // Lets the popup update its labels after the user comes back from another screen, such as
        // the VIP center.
        mBottomShowPopup?.refreshState()
        // Puts the pager back on mCurrentPos without animation whenever the activity resumes.
        mBinding.viewPager.setCurrentItem(mCurrentPos, false)
    }

    // 复制文件到文档目录后保存记录
    private fun copyAndSave(url: String, text: String, type: Int) {
        // Copying runs on the IO scheduler. The resulting path is handed to saveToRealm on the
        // main thread.
        Observable.just(url)
            .subscribeOn(Schedulers.io())
            .map { s ->
                val name = FileUtils.getFileName(s)
                // Only the file name is kept. For example "/tmp/a.pdf" becomes the document
                // directory followed by "a.pdf".
                val newPath = FileStorage.getDocumentDir() + name
                // When the file already sits at the target path, no copy is made and the same path
                // is passed on.
                if (s == newPath) {
                    return@map s
                }
                // When the copy fails, an empty path goes on to saveToRealm.
                if (!FileUtils.copy(FileUtils.getFileByPath(s), FileUtils.getFileByPath(newPath))) "" else newPath
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    saveToRealm(s, text, type)
                }

            })

    }

    /**
     * 选择分享格式
     */
    private fun showSharePopup() {
        if (mSharePopup == null) {

            val txtArr = resources.getStringArray(com.elvivan.module.common.R.array.common_xpopup_share_category)

            val arr = arrayListOf<CommonItemBean>()

            // String index 2 is left out, and indices 0 and 1 get flag 1. Because icons are picked
            // by the original index, the fourth string keeps the picture icon but appears at popup
            // position 2.
            txtArr.forEachIndexed { index, txt ->
                // 跳过第三项
                val isVip = when (index) {
                    2 -> {
                        return@forEachIndexed
                    }

                    0, 1 -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
                arr.add(CommonItemBean(shareIcons[index], txt, if (isVip) 1 else 0))
            }

            mSharePopup = CommonListBottomXPopup(this@DocumentSingleDetailActivity, arr).apply {
                // 0 = pdf, 1 = word, 2 = 图片
                setListener { position ->
                    when (position) {
                        0 -> {
                            imageToPdf(isShare = true)
                        }

                        1 -> {
                            imageToWordShare(isOnlyChange = false)
                        }

                        2 -> {
                            ConvertHelper.shareFiles(this@DocumentSingleDetailActivity, arrayListOf(dataArr!![mCurrentPos].image))
                        }
                    }
                }
            }
        }
        // The title is set again on every show, even when the popup came from the cache.
        mSharePopup?.setTitle("选择要分享的格式")
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(mSharePopup)
            .show()
    }


    /**
     * 分享当前图片，非会员且未看过激励视频时加水印
     */
    private fun shareCurrentImage(toWeChat: Boolean) {
        // VIP users and those who watched the reward share the original file. Everyone else gets a
        // watermarked copy in the temp directory.
        if (AppConfig.isVip() || isRewardWatched) {
            // 是VIP或者是已经看过激励视频的
            if (toWeChat) {
                ConvertHelper.shareFiles(this, arrayListOf(dataArr!![mCurrentPos].image))
            } else {
                ConvertHelper.shareFiles(this, arrayListOf(dataArr!![mCurrentPos].image))
            }
        } else {
            showLoadingPopup("请稍后", false)

            // 不是VIP且未看过激励视频的
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground(): Boolean {
                    val imgName = FileUtils.getFileName(dataArr!![mCurrentPos].image)
                    // The copy keeps the original file name inside the temp directory, so it
                    // overwrites any earlier copy of the same page.
                    val newFilePath = FileStorage.getTempFileDir() + imgName

                    val bitmap = BitmapFactory.decodeFile(dataArr!![mCurrentPos].image)
                    val mBackBitmap = BitmapFactory.decodeResource(resources, com.elvivan.module.res.R.mipmap.ic_nwather_logo)

                    // The logo's right and bottom edges sit one twentieth of the image width away
                    // from the image edges. For a 1000x1500 image with a 200x80 logo, x is
                    // 1000-200-50=750 and y is 1500-80-50=1370. The alpha of 255 draws the logo
                    // fully opaque.
                    val waterBitmap = ImageUtils.addImageWatermark(
                        bitmap, mBackBitmap, bitmap.width - mBackBitmap.width - bitmap.width / 20, bitmap.height - mBackBitmap.height - bitmap.width / 20, 255, true
                    )

                    // waterBitmap is recycled only after saveBitmap returns, so the file has been
                    // written before the bitmap memory is released.
                    val imagePath = BitmapUtils.saveBitmap(waterBitmap!!, newFilePath)
                    waterBitmap.recycle()
                    if (toWeChat) {
                        ConvertHelper.shareFiles(this@DocumentSingleDetailActivity, arrayListOf(imagePath))
                    } else {
                        ConvertHelper.shareFiles(this@DocumentSingleDetailActivity, arrayListOf(imagePath))
                    }
                    return true
                }

                override fun onFail(t: Throwable?) {

                }

                override fun onCancel() {

                }

                // The loading popup is hidden only here, after doInBackground has returned.
                override fun onSuccess(result: Boolean?) {
                    hideLoading()
                }
            })
        }
    }


    /**
     * 保存图片至相册
     */
    private fun saveImageToAlbum() {
        // Follows the same VIP or reward rule as shareCurrentImage, but the result goes to the
        // gallery instead of a share sheet.
        if (AppConfig.isVip() || isRewardWatched) {
            if (GalleryMediaSaver.saveImageFileToGallery(this, dataArr!![mCurrentPos].image)) {
                ToastUtil.showSuccess("保存至相册成功")
            } else {
                ToastUtil.showError("保存失败")
            }
        } else {
            // 不是VIP且未看过激励视频的
            showLoadingPopup("请稍后", false)

            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground(): Boolean {
                    val imgName = FileUtils.getFileName(dataArr!![mCurrentPos].image)
                    val newFilePath = FileStorage.getTempFileDir() + imgName

                    val bitmap = BitmapFactory.decodeFile(dataArr!![mCurrentPos].image)
                    val mBackBitmap = BitmapFactory.decodeResource(resources, com.elvivan.module.res.R.mipmap.ic_nwather_logo)

                    val waterBitmap = ImageUtils.addImageWatermark(
                        bitmap, mBackBitmap, bitmap.width - mBackBitmap.width - bitmap.width / 20, bitmap.height - mBackBitmap.height - bitmap.width / 20, 255, true
                    )

                    val image = BitmapUtils.saveBitmap(waterBitmap!!, newFilePath)
                    waterBitmap.recycle()

                    // The gallery gets the watermarked copy from the temp directory, not the
                    // original image.
                    if (GalleryMediaSaver.saveImageFileToGallery(this@DocumentSingleDetailActivity, image)) {
                        ToastUtil.showSuccess("保存至相册成功")
                    } else {
                        ToastUtil.showError("保存失败")
                    }
                    return true
                }

                override fun onFail(t: Throwable?) {

                }

                override fun onCancel() {

                }

                override fun onSuccess(result: Boolean?) {
                    hideLoading()
                }
            })

        }
    }


    /**
     * 转为pdf文档
     */
    @GoToMember("order_from_doc_single_detail")
    private fun imageToPdf(isShare: Boolean) {
        // Only the page on screen goes into the PDF. The file name ends in milliseconds, so two
        // exports in a row get different names.
        val list = arrayListOf(dataArr!![mCurrentPos].image)
        val dir = FileStorage.getDocumentDir()
        val fileName = "全能扫描王CS-" + System.currentTimeMillis()
        val listener = pdfListener { path ->
            if (isShare) {
                ConvertHelper.shareFiles(this, arrayListOf(path))
            } else {
                // Type 6 makes saveToRealm store the record with fileType 2.
                showRenameDialog(path, 6)
            }
        }
        PdfExportTask(this, list, dir, fileName, listener).execute()
    }

    /**
     * 转为word文档
     */
    @GoToMember("order_from_doc_single_detail")
    private fun imageToWordShare(isOnlyChange: Boolean) {
        val list = arrayListOf(dataArr!![mCurrentPos].image)
        val converter = ImageToWordConverter(this, list)
        converter.setCallback(wordListener { path ->
            if (isOnlyChange) {
                // Type 1 makes saveToRealm store the record with fileType 1.
                showRenameDialog(path, 1)
            } else {
                ConvertHelper.shareFiles(this, arrayListOf(path))
            }
        })
        converter.start()
    }

    @TraceAnnotation
    private fun showGMInterstitialFullAD(listener: () -> Unit) {
        // 广告关闭时直接执行
        if (!AppConfig.isAdEnabled()) {
            listener()
            return
        }
        showLoadingPopup("正在加载", false)
        // A new manager is made on every call and replaces the one held before. Loading stays
        // visible until onEvent hides it and then runs the action.
        mInterstitialAdManager = AdManager.loadInterstitialAd(lifecycle, this, object : AdManager.SimpleCallback {
            override fun onEvent() {
                hideLoading()
                listener()
            }
        })
        mInterstitialAdManager!!.loadAd(this, "YOUR_INTERSTITIAL_AD_ID")
    }

    @TraceAnnotation
    private fun showRewardVideo() {
        showLoadingPopup("正在加载", false)
        // 激励广告的调用实现
        if (mRewardAdManager == null) {
            mRewardAdManager = AdManager.loadRewardAd(
                lifecycle,
                this,
                AppConfig.getUserId(),
                ChannelConfig.getChannel(),
                object : AdManager.RewardListener {
                    override fun onRewardArrived(verify: Boolean, rewardType: Int, map: Bundle?) {
                        hideLoading()
                        // Granting the reward is the only place that sets isRewardWatched. Closing
                        // the ad without a reward leaves the flag as it was.
                        isRewardWatched = true
                    }

                    // Show, error and video-error callbacks all hide loading. Closing and caching
                    // do nothing.
                    override fun onAdShow() = hideLoading()
                    override fun onAdClose() {}
                    override fun onError(code: Int, message: String?) = hideLoading()
                    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {}
                    override fun onVideoError() = hideLoading()
                }
            )
        }
        mRewardAdManager!!.loadAd(this, "YOUR_REWARD_AD_ID")
    }

    /**
     * 去修改
     */
    private fun backToEdit() {
        val intent = Intent()
        // Returns the page index to the calling screen with RESULT_OK. Finishing the activity is
        // what delivers this result.
        intent.putExtra("index", mCurrentPos)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * OCR图片文字识别
     */
    private fun openOcr() {
        // VIP users open OCR for the current page. Everyone else goes to the VIP center with OCR
        // as the order source.
        if (AppConfig.isVip()) {
            navigateFromActivity("/picedit/OcrResultActivity", bundleOf(
                "currentId" to currentId,
                "pos" to mCurrentPos
            ), false)
        } else {
            navigateFromActivity("/common/mine/VipCenterActivity", bundleOf(
                "orderFrom" to "OCR",
                "orderFromUM" to "OCR"
            ))
        }
    }

    private fun showRenameDialog(url: String, type: Int) {
        mFileName = "全能扫描王CS-" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
        renameFolderPopup.apply {
            // The listener is replaced on every call, so the url and type used are the ones from
            // the latest call. Unlike the card dialog, this one keeps any bracket in the name.
            setOnMessageClickListener { s -> copyAndSave(url, s!!, type) }
            setFoldText(mFileName)
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(renameFolderPopup)
            .show()
    }


    /** Loading while the Word file is made, then [onConverted] with its path; a failure is told. */
    private fun wordListener(onConverted: (String) -> Unit) = object : ImageToWordConverter.ConvertCallback {
        override fun onStart() = showLoadingPopup("制作中", false)

        override fun onSuccess(result: String) {
            hideLoading()
            onConverted(result)
        }

        override fun onFailed(error: String) {
            hideLoading()
            ToastUtil.showError(error)
        }
    }

    /** Loading while the PDF is written, then [onCreated] with its path; a failure is told. */
    private fun pdfListener(onCreated: (String) -> Unit) = object : ExportCallback {
        override fun onStart() = showLoadingPopup("制作中", false)

        override fun onFinished(success: Boolean, path: String) {
            hideLoading()
            // When success is false, the path is ignored and only an error toast is shown.
            if (success) onCreated(path) else ToastUtil.showError("制作失败")
        }
    }

    /**
     * Reads a JSON array of objects with integer "x" and "y" keys. For example, [{"x":1,"y":2}]
     * gives one Point(1,2). Malformed JSON gives an empty array.
     */
    private fun parsePoints(content: String): Array<Point> {
        return try {
            val jsonArray = JSONArray(content)
            Array(jsonArray.length()) { index ->
                val jsonObject = jsonArray[index] as JSONObject
                val point = Point(jsonObject.getInt("x"), jsonObject.getInt("y"))
                point
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            arrayOf()
        }
    }


    /**
     * 转为word并分享到微信
     */
    @GoToMember("order_from_doc_single_detail")
    private fun imageToWordShareWx() {
        // Always shares the result; it never opens the rename dialog or stores a record.
        val list = arrayListOf(dataArr!![mCurrentPos].image)
        val converter = ImageToWordConverter(this, list)
        converter.setCallback(wordListener { path ->
            ConvertHelper.shareFiles(this, arrayListOf(path))
        })
        converter.start()
    }

    /**
     * 分享这个pdf文档
     */
    @GoToMember("order_from_doc_single_detail")
    private fun imageToPdfWx() {
        // Builds the same single-page PDF as imageToPdf, but always shares it and never stores a
        // record.
        val list = arrayListOf(dataArr!![mCurrentPos].image)
        val dir = FileStorage.getDocumentDir()
        val fileName = "全能扫描王CS-" + System.currentTimeMillis()
        val listener = pdfListener { path ->
            ConvertHelper.shareFiles(this, arrayListOf(path))
        }
        PdfExportTask(this, list, dir, fileName, listener).execute()
    }

    /**
     * 分享这张卡片
     */
    @GoToMember("order_from_docdetail")
    private fun shareCardWordWx() {
        // Type 0 builds the card's Word file and shares it.
        showCardRenameDialog(0)
    }

    /**
     * 保存这张卡片
     */
    @GoToMember("order_from_docdetail")
    private fun saveCardWord() {
        // Type 1 is the only card type that saves a record and opens the results screen.
        showCardRenameDialog(1)
    }

    /**
     * 更多分享
     */
    @GoToMember("order_from_docdetail")
    private fun shareMoreCardWord() {
        // Type 2 shares the file, the same as type 0.
        showCardRenameDialog(2)
    }

    /**
     * Returns the opposite of what the base class returns.
     */
    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

}
