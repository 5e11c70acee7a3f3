package com.elvivan.implement_module_function.pack_document.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.ads.AdManager
import app.ads.AdManager.SimpleCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.PicEditViewHelper
import app.analytics.WordExporter
import app.common.util.navigateActivityTo
import helper.ShareHelper
import app.settings.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmWordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import task.FileCallback
import task.TaskHost
import java.util.UUID

/**
 * 文档详情
 */
@Route(path = FrameworkRouterConfig.implement_MainService_RouterActivity_DocumentSingleDetail)
class DocumentSingleDetailActivity : BaseNewUiActivity() {

    private val binding by lazy { ActivityDocumentSingleDetailBinding.inflate(layoutInflater) }

    @Autowired
    @JvmField
    var dataArr: ArrayList<RealmFileBean>? = null

    @Autowired
    @JvmField
    var mCurrentPos: Int = 0

    @Autowired
    @JvmField
    var currentId: String?  = ""

    @Autowired
    @JvmField
    var cardType: Int = -1

    override fun getRootView(): View {
        return binding.root
    }

    private var isProcessing: Boolean = false
    private var isSkipSave = false
    private var rewardAdManager: GMRewardADManager? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.imageAction = ImageAction(this)
        binding.pdfAction = PdfAction(this)
        binding.saveAction = SaveAction(this)
        binding.exportAction = ExportAction(this)
        binding.toggleAction = ToggleAction(this)
        binding.clearAction = ClearAction(this)
        binding.reloadAction = ReloadAction(this)
        binding.viewClickAction = ViewClickAction(this)
        binding.cardTypeAction = CardTypeAction(this)
        binding.cardTypeBranchAction = CardTypeBranchAction(this)
        binding.cardTypeClickAction = CardTypeClickAction(this)
        binding.refreshAction = RefreshAction(this)

        binding.imageList = dataArr!!
        binding.currentPos = mCurrentPos
        binding.cardType.value = cardType
        binding.actionBarUtils.setActionInfo("")
        binding.actionBarUtils.setActionMoreView(R.mipmap.more) {
            BasePopupView(this@DocumentSingleDetailActivity)
                .setContent(R.layout.popup_action_more)
                .setWidth(220)
                .setHeight(-2)
                .setMarginRight(10)
                .setMarginTop(60)
                .setFocusAndOutsideTouchable(true)
                .setOnItemClickListener { pos: Int, str: String? ->
                    when (pos) {
                        0 -> {       //取消
                        }

                        1 -> {          //刷新识别
                            showQqOrWxDialog({
                                imageToPdfWx()
                            }, true)
                        }

                        2 -> {          //重命名
                            renamePopup()
                        }

                        3 -> {          //转为PDF或者Word
                            if (cardType == -1) {
                                ArrayList<RealmFileBean>().apply {
                                    add(dataArr!![mCurrentPos])
                                }.run {
                                    shareFile(false)
                                }
                            } else {
                                saveCardWord()
                            }
                        }
                    }
                }
                .show(binding.actionBarUtils.getMoreView())
        }
    }

    override fun initData() {
        showLoading("")
        rewardAdManager = GMRewardADManager.getInstance(this.applicationContext)
        initRewardAd()
        binding.apply {
            vpViewPager.offscreenPageLimit = 1
            vpViewPager.adapter =
                ImageSlidePagerAdapter(
                    true,
                    this@DocumentSingleDetailActivity,
                    dataArr,
                    mCurrentPos
                )
            vpViewPager.setCurrentItem(mCurrentPos, false)
            vpViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    mCurrentPos = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }


    }

    //获取到Word
    private fun shareCardWordWx(currentPos: Int = -1, view: View? = null) {
        currentPos.takeIf { it != -1 }?.run {
            dataArr?.takeIf { isNotEmpty() }?.run {
                getOrNull(currentPos)?.run {
                    (mCurrentPos == currentPos).takeIf { it }?.run {
                        lifecycleScope.launch(Dispatchers.Main) {
                            setDefaultName(image)
                            showLoading("pdf制作中")
                            val content = CardStorage.getInstance()
                                    .buildWordContent(BeanChooser.findDocumentCard(originRealmBean) as DocumentCardBean,
                                            this@DocumentSingleDetailActivity as Activity)

                            withContext(Dispatchers.IO) {
                                WordUtil.imageToJsonCompose(content,"",
                                        WordUtil.Callback { path, _ ->
                                            runOnUiThread {
                                                dismissLoading()
                                                showNamePopup("", 7)

                                                path?.takeIf { isNotEmpty() }?.run {
                                                    if (isSkipSave) {
                                                        isSkipSave = false
                                                        return@run
                                                    }

                                                }
                                            }
                                        })
                            }
                        }
                    }
                }
            }
        }
    }

    //生成Word
    private fun imageToWordShareWx(currentPos: Int = -1, view: View? = null) {
        currentPos.takeIf { it != -1 }?.run {
            dataArr?.takeIf { isNotEmpty() }?.run {
                getOrNull(currentPos)?.run {
                    (mCurrentPos == currentPos).takeIf { it }?.run {
                        showLoading("图片制作中")
                        ImageViewUtil.viewSaveToImageWord(this@DocumentSingleDetailActivity, originList.lastOrNull()?.path
                                ?: "",
                                removeFilePrefix(binding.actionBarUtils.getActionTitle()), {},
                                {
                                    showNamePopup("", 6)
                                })
                    }
                }
            }
        }
    }

    //OCR识别
    private fun imageToPdfWx() {
       ArrayList<String>().apply {
            dataArr?.forEach { add(it.originRealmBean.path) }
        }.run {
            showLoading("ocr生成中")
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    PdfUtil.recognizeAsync(this@DocumentSingleDetailActivity, this@run) {
                        Log.d("TAG", "imageToPdf: $it")
                        runOnUiThread {
                            dataArr!![mCurrentPos].run {
                                resetRecognition()
                                this.originRealmBean.apply {
                                    setRight(it)
                                }
                                EventBus.getDefault().postSticky(IndexMergeUpdateEvent(cId,
                                        UpdateStatus.updateRecycle))
                            }
                            dismissLoading()
                            ToastHelper.showToast("识别完成")
                        }
                    }
                }
            }
        }
    }

    //生成PDF
    private fun imageToPdf(isPdf: Boolean = false, currentPos: Int = -1, view: View? = null) {
        ArrayList<String>().apply {
            dataArr?.forEach { add(it.originRealmBean.path) }
        }.run {
            val file = RealmFileBean().also { it.id = java.util.UUID.randomUUID().toString() }
            showLoading("pdf制作中")
            DocumentGros.save(this@DocumentSingleDetailActivity, TaskHost.CombineFiles().also {
                it.isPdf = isPdf
                it.files = this
                it.realmFileBean = file
            }, FileResultListener(this@DocumentSingleDetailActivity, isPdf))
        }
    }

    override fun observeEvents(): Boolean {
        return true
    }

    /**
     * 保存到相册
     */
    private fun saveToAlbum(currentPos: Int = -1, view: View? = null) {
        currentPos.takeIf { it != -1 }?.run {
            dataArr?.takeIf { isNotEmpty() }?.run {
                getOrNull(currentPos)?.run {
                    (mCurrentPos == currentPos).takeIf { it }?.run {
                        ImageSlidePagerActions.saveToAlbum(binding.actionBarUtils,cId,
                            binding.actionBarUtils.getActionTitle())
                    }
                }
            }
        }
    }

    /**
     * 显示保存文件名
     */
    private fun showNamePopup(pdfPath: String = "", callType: Int) {
        binding.root.post {
            NamePopupHelper.show(
                binding.actionBarUtils,
                2,
                callType,
                pdfPath,
                getDefaultName(),
                {},
                {
                    isSkipSave = true
                    shareWithoutSave(true)
                },
                {
                    when (callType) {
                        0 -> { //保存Word
                            runOnUiThread {
                                WordTemplateActions.diSaveWord(this@DocumentSingleDetailActivity,
                                    it, { msg ->
                                        ReminderHelper.showMessage(this@DocumentSingleDetailActivity,
                                            msg)
                                    }, {})
                            }
                        }

                        5 -> {  //保存无损PDF
                            runOnUiThread {
                                PdfTextReplacer.savePdf(
                                    dataArr!!.size,
                                    this@DocumentSingleDetailActivity,
                                    getPath(it.trim()),
                                    ShareHelper.Callback { path ->
                                        WordExporter.exportPdfWord(
                                            this@DocumentSingleDetailActivity,
                                            path,
                                            it,
                                            5,
                                        )
                                    })
                            }
                        }

                        6 -> {  //仅保存pdf
                            FileCreateDataHelper.createFile(
                                this@DocumentSingleDetailActivity,
                                pdfPath,
                                getPath(it.trim()),
                                cardType = CardType.word.getDescTypeName()
                            ) { path ->
                                EventBus.getDefault().postSticky(PathUpdateEvent(path))
                                if (isSkipSave) {
                                    isSkipSave = false
                                } else {
                                    runOnUiThread {
                                        ReminderHelper.resultPath(
                                            this@DocumentSingleDetailActivity,
                                            path,
                                            onRightClick = {
                                                startActivity(
                                                    Intent(
                                                        this@DocumentSingleDetailActivity,
                                                        IndexActivity::class.java
                                                    )
                                                )
                                                finish()
                                            },
                                        )
                                    }
                                }
                            }
                        }

                        7 -> {
                            saveCardWord(it)
                        }
                    }
                },
                {
                    isSkipSave = true
                    shareWithoutSave(false)
                },
                pdfFixNameString = ".pdf"
            )
        }
    }

    private fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    /**
     *  版权提示后弹出微信/QQ分享
     */
    private fun showQqOrWxDialog(shareAction: () -> Unit, isShareEncourage: Boolean = false) {
        PopupDialogTitleAndDesc("#版权提示", "将删除文本的版权内容", "#分隔符") {
            DialogShareWxOrQq(
                this@DocumentSingleDetailActivity,
                "需要观看完整视频",
                shareAction,
                hashMapOf(),
                if (isShareEncourage) "分享鼓励制作者一手哦~" else "如有任何侵权，请联系我们"
            )
        }.show(binding.actionBarUtils)
    }


    private fun initRewardAd(isRemove: Boolean = false) {
        AdManager.loadRewardAd(this, isRemove, RewardAdListener(this)) {
            setProcessing(false)
        }
    }

    private fun shareFile(isPdf: Boolean, currentPos: Int = mCurrentPos, view: View? = null) {
        ArrayList<String>().apply {
            add(dataArr!![currentPos].originRealmBean.path)
        }.run {
            val file = RealmFileBean().also { it.id = UUID.randomUUID().toString() }
            showShareLoading()
            DocumentGros.save(this@DocumentSingleDetailActivity,
                    TaskHost.CombineFiles().also {
                        it.isPdf = isPdf
                        it.files = this
                        it.realmFileBean = file
                    },
                    object : FileCallback {
                        override fun onFinished(success: Boolean, filePath: String) {
                            LogUtils.dTag("PDF合成保存", filePath, this@run[0])

                            if (!ListUtils.isEmpty(dataArr)) {

                                dataArr
                                        ?.first()
                                        ?.let {
                                            it.cId?.let {
                                                EventBus
                                                        .getDefault()
                                                        .postSticky(IndexMergeUpdateEvent(it,
                                                                UpdateStatus.htmlToPDF))
                                            }
                                        }
                            }

                            runOnUiThread {
                                if (success) {
                                    if (isPdf) {
                                        runOnUiThread { showShareLoading() }
                                        ShareHelper
                                                .share(this@DocumentSingleDetailActivity,
                                                        filePath,
                                                        suffix = "pdf") {}
                                    } else {
                                        shareWordWx()
                                    }
                                } else {
                                    runOnUiThread {
                                        ToastHelper.showToast("制作失败，请稍后重试")
                                    }
                                }
                            }
                        }

                        override fun onProcessing() {
                            //loading
                            runOnUiThread {
                                showShareLoading()
                            }
                        }

                    })
        }
    }

    private fun shareWordWx() {
        getFullWordBeanList(dataArr!![mCurrentPos].cId, 2) {
            (if (it.isNotEmpty()) {
                it[0] as PackageWordBean
            } else null).run {
                WordUtil.imageToJsonCompose(this, Callback { path, bitmap ->
                    runOnUiThread {
                        dismissLoading()
                        if (TextUtils.isEmpty(path)) {
                            ToastHelper.showToast("制作失败，请稍后重试")
                        } else {
                            runOnUiThread { showShareLoading() }
                            ShareHelper.share(this@DocumentSingleDetailActivity,
                                    path,
                                    "docx") {}
                        }
                    }
                })
            }
        }
    }

    private fun getFullWordBeanList(
        sqlDataId: String,
        type: Int,
        callback: (List<RealmWordBean>?) -> Unit
    ) {
        when (type) {
            1 -> {
                DocumentContract.searchWordListByParentAndPage(
                        "root",
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        object :
                                DocumentContract.CardWordListCallback(type) {
                            override fun onCardWordListCallback(words: List<RealmWordBean>?) {
                                callback.invoke(words)
                            }
                        })

            }

            2 -> {
                DocumentContract.searchWordListByParentAndPage(
                        sqlDataId,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        object :
                                DocumentContract.CardWordListCallback(type) {
                            override fun onCardWordListCallback(words: List<RealmWordBean>?) {
                                callback.invoke(words)
                            }
                        })
            }
        }

    }

    private class PdfAction(private val activity: DocumentSingleDetailActivity) : SimpleCallback {
        override fun onEvent() {
            activity.shareFile(false)
        }
    }

    private class ViewClickAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.saveToAlbum()
        }
    }
    private class ExportAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.imageToPdf(true)
        }
    }

    private class ReloadAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.saveToAlbum()
        }
    }

    private class ToggleAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.shareFile(false)
        }
    }

    private class ClearAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.binding.btnShare.performClick()
        }
    }

    private class ImageAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.shareFile(true)
        }
    }

    private class CardTypeAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            if (activity.cardType == -1) {
                activity.imageToWord(false)
            } else {
                activity.shareCardWordWx()
            }
        }
    }

    private class CardTypeBranchAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            if (activity.cardType == -1) {
                activity.imageToWordShareWx()
            } else {
                activity.renamePopup()
            }
        }
    }

    private class CardTypeClickAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {

            if (activity.cardType == -1) {
                activity.binding.btnExport.performClick()
            } else {
                activity.saveCardWord()
            }
        }
    }

    private class SaveAction(private val activity: DocumentSingleDetailActivity) : SimpleCallback {
        override fun onEvent() {
            activity.shareFile(true)
        }
    }

    private class RefreshAction(private val activity: DocumentSingleDetailActivity) :
        SimpleCallback {
        override fun onEvent() {
            activity.imageToPdfWx()
        }
    }

    private class ChainedCallback(
        private val next: SimpleCallback,
        private val activity: DocumentSingleDetailActivity
    ) : SimpleCallback {
        override fun onEvent() {
            next.onEvent()
            activity.dismissLoading()
        }
    }

    private class FileResultListener(
        private val activity: DocumentSingleDetailActivity,
        private val isPdf: Boolean
    ) : FileCallback {
        override fun onFinished(success: Boolean, filePath: String) {
            activity.dismissLoading()
            if (isPdf) {
                ShareHelper.shareFile(activity, filePath, type = "pdf")
            } else {
                activity.showNamePopup(filePath, 6)
            }
        }

        override fun onProcessing() {
            activity.showLoading("制作中", false)
        }
    }

    private class RewardAdListener(private val activity: DocumentSingleDetailActivity) :
        AdManager.RewardListener {
        override fun onAdClose() {
            LogUtils.dTag("test Reward", "onAdClose")
            if (activity.isProcessing) {
                ToastHelper.showToast("已成功移除水印")
            } else {
                ToastHelper.showToast("完整视频看完才能解锁哦~")
            }
        }

        override fun onAdShow() {
            LogUtils.dTag("test Reward", "onAdShow")
            activity.dismissLoading()
        }

        override fun onError(code: Int, message: String?) {
            LogUtils.dTag("test Reward", "onError", code, message)
            activity.dismissLoading()
            ToastHelper.showToast("广告拉取是失败，请稍后再试~")
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
            LogUtils.dTag("test Reward", "onRewardArrived")
            activity.setProcessing(isRewardValid)
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            LogUtils.dTag("test Reward", "onRewardVideoCached")
            activity.rewardAdManager!!.showRewardAd(activity)
        }

        override fun onVideoError() {
            LogUtils.dTag("test Reward", "onVideoError")
            activity.dismissLoading()
        }
    }

    private class WordListCallback(
        private val activity: DocumentSingleDetailActivity,
        private val processType: Int
    ) : (List<RealmWordBean>?) -> Unit {
        override fun invoke(words: List<RealmWordBean>?) {
            onWordsLoaded(words)
        }

        private fun onWordsLoaded(words: List<RealmWordBean>?) {
            if (words != null && words.size > 0) {
                activity.setDefaultName(activity.getDefaultName() + "(" + words.size + ")")
            }
            PicEditViewHelper.exportWordAsync(
                    activity.dataArr!![0].image,
                    activity.getDefaultName(),
                    ResultCallback(activity, processType)
            )
        }

        private class ResultCallback(
            private val activity: DocumentSingleDetailActivity,
            private val processType: Int
        ) : (String?) -> Unit {
            override fun invoke(string: String?) {
                postResult(string)
            }

            private fun postResult(result: String?) {
                activity.runOnUiThread {
                    Companion.handleResult(activity, result, processType)
                }
            }

            companion object {
                private fun navigateToResults(activity: DocumentSingleDetailActivity) {
                    activity.navigateActivityTo("/common/DocumentResultsActivity")
                }

                private fun handleResult(
                    activity: DocumentSingleDetailActivity,
                    result: String?,
                    processType: Int
                ) {
                    activity.dismissLoading()
                    if (TextUtils.isEmpty(result)) {
                        ToastHelper.showToast("制作失败，请稍后重试")
                        return
                    }
                    when (processType) {
                        0 -> {
                            WordExporter.exportWord(
                                result!!,
                                activity.getDefaultName(),
                                5
                            ) { navigateToResults(activity) }
                        }

                        1 -> ShareHelper.shareWithType(
                            activity,
                            result!!,
                            name = "*"
                        )

                        2 -> ShareHelper.shareDocument(
                            activity,
                            result!!
                        )

                        else -> {}
                    }
                }
            }
        }
    }
}
