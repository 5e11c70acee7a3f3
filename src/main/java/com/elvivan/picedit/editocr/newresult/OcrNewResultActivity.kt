/*
 * Shows OCR results for a set of pages in a three-tab ViewPager2 (edit, text copy, paragraph copy)
 * and saves them to Realm as a fold. Pages come either from crop beans passed in by the router or,
 * when there are none, from the stored fold with id currentId, whose images' saved JSON results
 * are parsed back. All three PageFatherBean entries hold the same PageNewBean list, and the save
 * methods and the detail button read that list through pageList[0]. EventBus messages drive most
 * actions: code 17 saves, 20 replaces the regions of the current page, 7 updates the result
 * counter, and 10 and 11 switch between the two copy tabs. After a successful save it opens the
 * main activity with the fold id.
 */
package com.elvivan.picedit.editocr.newresult

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import app.realm.store.RealmHelper
import app.realm.store.RealmBeanStoreKt.findFolds
import app.route.ext.navigateFromActivity
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.bean.PicEditCropBean
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.module.common.widget.RichEditor
import com.elvivan.picedit.R
import com.elvivan.picedit.bean.IndexBean
import com.elvivan.picedit.bean.PageFatherBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.bean.RegionX
import com.elvivan.picedit.bean.RelamOcrBean
import com.elvivan.picedit.databinding.ActivityNewocrResultBinding
import com.elvivan.picedit.editocr.newresult.fragment.OcrEditFragment
import com.elvivan.picedit.editocr.newresult.fragment.OcrPaghCopyFragment
import com.elvivan.picedit.editocr.newresult.fragment.OcrTextCopyFragment
import com.elvivan.picedit.editocr.pop.PopOcrLoadingXpop
import com.luck.picture.lib.utils.DateUtils
import com.smart.adapter.SmartViewPager2Adapter
import dagger.hilt.android.AndroidEntryPoint
import app.helper.DocScanHelper
import app.settings.TouchUtils
import com.blankj.utilcode.util.GsonUtils
import event.MessageEvent
import io.realm.Sort
import java.util.ArrayList
import java.util.UUID
import toast.ToastUtils2
import com.lxj.xpopup.XPopup

/**
 * OCR识别结果页：顶部导航 + 编辑/复制分页
 */
@AndroidEntryPoint
@Route(path = "/picedit/OcrResultActivity")
class OcrNewResultActivity :
    Hilt_OcrNewResultActivity<ActivityNewocrResultBinding>() {

    /**
     * Null means the pages came from crop beans and a new fold must be created on save, while
     * non-null names an existing fold to load and update. createNewFold assigns a fresh UUID here
     * and resets it to null on failure, so the next save event takes the create path again.
     */
    @Autowired(name = "currentId") @JvmField var currentId: String? = null
    /**
     * Passed unchanged into the IndexBean shared by all three page entries.
     */
    @Autowired(name = "pos") @JvmField var index: Int = 0

    /**
     * 当前所在的位置
     */
    var currentPosition:Int = 0

    /**
     * When non-empty, pages are built one per crop bean in the same order, and createNewFold
     * relies on this by indexing mCropBeans and the page list with the same i.
     */
    @Autowired(name = "cropBeans") @JvmField var mCropBeans: ArrayList<PicEditCropBean>? = null

    /**
     * Stored in every saved RelamOcrBean. While a fold is loaded it takes the write flag of each
     * parsed result, so every page built after a parsed result gets that value.
     */
    @Autowired(name = "write") @JvmField var mWrite: Boolean = false

    /**
     * Holds three entries whose third argument 0, 1 and 2 matches the fragment registered at that
     * index in pagerAdapter.
     */
    private var pageList: MutableList<PageFatherBean> = mutableListOf()


    /**
     * 加载中的弹窗
     */
    val loadingPop: PopOcrLoadingXpop by lazy {
        // Created once. Its isDismiss state is what keeps the tab and detail buttons inactive
        // while a load is running.
        PopOcrLoadingXpop(this)
    }

    /**
     * 使用默认的Copy Fragment布局
     */
    var useDefaultCopyTab = true

    /**
     * Built only when setupViewPager first touches it, which is after pageList is filled, so the
     * offscreen limit is 3. Because canScroll is false, pages change only through setCurrentItem.
     */
    private val pagerAdapter: SmartViewPager2Adapter<PageFatherBean> by lazy {
        SmartViewPager2Adapter.Builder<PageFatherBean>(this)
            .overScrollNever()
            .canScroll(false)
            .addFragment(0, OcrEditFragment::class.java)
            .addFragment(1, OcrTextCopyFragment::class.java)
            .addFragment(2, OcrPaghCopyFragment::class.java)
            .setOffscreenPageLimit(pageList.size)
            .build(binding.viewPager2)
    }

    /**
     * Each tab and detail action is ignored while the loading popup is showing.
     */
    @TraceAnnotation
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_finish -> {
                finish()
            }

            R.id.btn_bar_edit -> {
                if (loadingPop.isDismiss()) {
                    binding.btnBarEdit.isSelected = true
                    binding.btnBarCopy.isSelected = false
                    binding.viewPager2.setCurrentItem(0, false)
                }
            }

            R.id.btn_bar_copy -> {
                if (loadingPop.isDismiss()) {
                    binding.btnBarEdit.isSelected = false
                    binding.btnBarCopy.isSelected = true
                    // Goes to page 2 instead of 1 once event 10 has set useDefaultCopyTab to
                    // false.
                    binding.viewPager2.setCurrentItem(
                        if (useDefaultCopyTab) 1 else 2, false
                    )
                }
            }

            R.id.btn_detail_look -> {
                if (loadingPop.isDismiss()) {

                    // The current page is taken from the shared list by currentPosition.
                    val currentData = pageList[0].datas!!

                    val pageBean =  currentData[currentPosition]

                    val relamOcrResultBean = pageBean.ocrBean

                    // Pages loaded from a fold carry imagePath, while pages built from crop beans
                    // have it null and fall back to the crop file path.
                    val imagePath = if (pageBean.imagePath.isNullOrEmpty()) {
                        pageBean.cropBean?.getCropFilePath(this)
                    } else {
                        pageBean.imagePath
                    }

                    // Pages without an OCR result open nothing.
                    if (relamOcrResultBean != null) {
                        val bundle = bundleOf(
                            "bean" to relamOcrResultBean,
                            "path" to imagePath
                        )

                        navigateFromActivity(
                            "/picedit/OcrDetailEditorActivity",
                            bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * 创建新的Fold
     */
    private fun createNewFold() {
        // currentId is set before the transaction so that openMainActivity, which runs in the
        // success callback, passes the new fold's id.
        showLoading("请稍后")
        // 创建一个新的Fold
        currentId = UUID.randomUUID().toString()

        val sonList = pageList[0].datas

        RealmHelper.executeTransaction({ mRealm ->
            val newFold = RealmFoldBean()
            newFold.id = currentId

            val timeString = DateUtils.getYearDataFormat(System.currentTimeMillis())
            newFold.title = "${
                getString(com.elvivan.module.common.R.string.change_wenzi)
            }-${timeString}"
            newFold.isFolder = false
            newFold.folderType = 10

            // Each crop bean becomes one RealmFileBean carrying its source path, rotation, scale,
            // filter values, crop points and crop file path.
            for (i in mCropBeans!!.indices) {
                val newFile = RealmFileBean()
                newFile.id = UUID.randomUUID().toString()
                newFile.originalImage = mCropBeans!![i].sourcePath

                // The OCR JSON is attached only when the matching page has an ocrBean. Pages
                // without a result are saved with no recognized text.
                if (sonList.isNullOrEmpty().not()) {

                    val relamOcrResultBean = sonList!![i].ocrBean

                    if (relamOcrResultBean != null) {

                        var relamOcrBean = RelamOcrBean(
                            mWrite, relamOcrResultBean
                        )
                        newFile.newRecognizeText = GsonUtils.toJson(relamOcrBean)
                    }
                }

                newFile.rotateDirection = mCropBeans!![i].degree
                newFile.scale = mCropBeans!![i].scale

                val filterBean = mCropBeans!![i].picEditFilterBean

                newFile.brightness = filterBean.brightness

                newFile.contrast = filterBean.contrast

                newFile.exposure = filterBean.exposure

                newFile.type = filterBean.type


                val rectPoints = mCropBeans!![i].cropPoints

                val pointsJson = DocScanHelper.getInstance().pointsToJson(rectPoints)

                newFile.locationPoints = pointsJson

                newFile.image = mCropBeans!![i].getCropFilePath(this)
                newFold.images.add(newFile)
            }

            // 封面取最后一张
            var lastImage = newFold.images[newFold.images.size - 1]
            // The cover is the image of the last crop bean.
            newFold.coverImage = lastImage.image

            LogUtils.dTag("什么情况哦这是", "0000", newFold.title)

            // 查询是否有重名的
            findFolds("title", newFold.title, mRealm) { foldList ->
                if (foldList != null) {
                    if (foldList.isNotEmpty()) {
                        LogUtils.dTag("什么情况哦这是", "1111", foldList.size)
                        // The query runs before the new fold is written, so it only counts
                        // existing folds. For example, with 2 folds already titled the same, the
                        // new title becomes "title(2)".
                        newFold.title += "(${foldList.size})"
                    }
                }
            }

            // The id is a fresh UUID, so this inserts a new fold.
            mRealm.copyToRealmOrUpdate(newFold)
        }, {

            hideLoading()
            // 完成结果识别
            openMainActivity()

        }) { e ->
            hideLoading()
            // Cleared so that a retried save creates a fold again instead of updating one that was
            // never written.
            currentId = null

            ToastUtils2.showShort("保存失败，请稍后再试~")
        }
    }


    /**
     * 是否展示标题栏
     */
    override fun shouldShowTitleBar(): Boolean {

        // The activity draws its own top bar from the layout instead.
        return false
    }

    /**
     * Builds the pages either directly from the crop beans or, when there are none, asynchronously
     * from the stored fold.
     */
    private fun initPages() {
        val paramBean = IndexBean(index)
        if (mCropBeans.isNullOrEmpty()
                .not()
        ) {
            // 构建content集合
            val pageContent = mutableListOf<PageNewBean>()

            mCropBeans?.forEach { item ->
                pageContent.add(PageNewBean(item, null, null, mWrite, 0))
            }

            // The same pageContent list object goes into all three entries. Only the tab index
            // differs.
            pageList.add(PageFatherBean(pageContent, paramBean, 0))
            pageList.add(PageFatherBean(pageContent, paramBean, 1))
            pageList.add(PageFatherBean(pageContent, paramBean, 2))

            setupViewPager()

        } else {
            // 展示加载中的框
            showLoadingDialog()

            // 查询的文件夹内容
            RealmHelper.executeTransaction({
                // 查询所有子项

                val realmFoldBean = it.where(RealmFoldBean::class.java)
                    .equalTo("id", currentId)
                    .findFirst()
                val addList = mutableListOf<PageNewBean>()

                // Sorted by updateTime ascending. saveEditedFold uses the same sort, so page i
                // maps back to the same image.
                val list = realmFoldBean!!.images.sort("updateTime", Sort.ASCENDING)
                for (childBean in list) {
                    // 解析保存的识别结果

                    var bean: RelamOcrBean? = null

                    if (childBean.newRecognizeText.isNullOrEmpty().not()) {
                        try {
                            bean = GsonUtils.fromJson(
                                childBean.newRecognizeText,
                                RelamOcrBean::class.java
                            )
                            // A result without an ocrBean or with an empty region list is handled
                            // as no result, and so is a JSON parse error.
                            if (bean?.ocrBean == null
                                || bean.ocrBean?.region.isNullOrEmpty()
                            ) {
                                bean = null
                            } else {
                                mWrite = bean.write
                            }

                        } catch (e: Exception) {
                            bean = null
                        }
                    }


                    // Loaded pages have no crop bean, and their image path comes from the stored
                    // file.
                    val newItem = PageNewBean(
                        null,
                        bean?.ocrBean,
                        childBean.image,
                        mWrite,
                        0
                    )
                    addList.add(newItem)
                }
                pageList.add(PageFatherBean(addList, paramBean, 0))
                pageList.add(PageFatherBean(addList, paramBean, 1))
                pageList.add(PageFatherBean(addList, paramBean, 2))


            }, {

                // The pager is set up only after the transaction has filled pageList.
                setupViewPager()
            }, { error ->
                ToastUtils2.showShort("数据异常，请稍后再试~")
                finish()
            })
        }
    }

    private fun setupViewPager() {
        // This first access builds the lazy adapter, which reads pageList.size, so it has to
        // happen after the pages are added.
        pagerAdapter.addData(pageList)
        binding.viewPager2
            .setAdapter(pagerAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the custom top bar below the status bar and gives the status bar dark icons on
        // white.
        ImmersionBar.setTitleBar(this, binding.constraintTitleTop)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .statusBarColor(com.elvivan.module.common.R.color.white)
            .init()

        setClickListeners(
            binding.btnFinish,
            binding.btnBarEdit,
            binding.btnBarCopy,
            binding.btnDetailLook
        )

        // Matches the pager's initial page 0, the edit tab.
        binding.btnBarEdit.isSelected = true

        initPages()
    }


    /**
     * On ACTION_DOWN outside the rich editor, a focused RichEditor hides its keyboard. super is
     * always called, so the touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 任何焦点在点击的时候都触发隐藏

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            // 检查是否点击在RichEditor之外
            if (TouchUtils.isTouchOutsideRichEditor(currentFocusedView, ev)) {
                if (currentFocusedView is RichEditor) {
                    // 使编辑器失去焦点
                    currentFocusedView.hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 显示等待框
     */
    fun showLoadingDialog() {

        // Runs only when the popup is not already showing. It destroys the old popup and shows the
        // same lazy instance again as a non-cancelable view-mode popup.
        if (loadingPop.isDismiss()) {
            loadingPop.destroy()

            XPopup.Builder(this)
                .navigationBarColor(Color.parseColor("#000000"))
                .dismissOnBackPressed(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(loadingPop)
                .show()

        }

    }

    /**
     * 打开首页
     */
    private fun openMainActivity() {
        // Sends the fold id and tab position 1 to the main activity.
        val bundle = Bundle()
        bundle.putString("currentId", currentId)
        bundle.putInt("tabPos", 1)
        startActivity("/app/entrance/MainActivity", bundle)
    }


    /**
     * 保存编辑后的状态
     */
    private fun saveEditedFold() {
        // Only newRecognizeText is rewritten, and only for pages that have an ocrBean. The fold's
        // updateTime is refreshed, but the images' updateTime is not, so their order stays stable.
        showLoading("请稍后")
        val sonList = pageList[0].datas
        RealmHelper.executeTransaction({ mRealm ->
            val fold =
                mRealm.where(RealmFoldBean::class.java).equalTo("id", currentId).findFirst()

            fold?.updateTime = System.currentTimeMillis()


            // This uses the same ascending updateTime order as initPages, so index i matches page
            // i of sonList.
            for ((i, newFile) in fold!!.images.sort("updateTime", Sort.ASCENDING)
                .withIndex()) {
                if (sonList.isNullOrEmpty().not()) {

                    val relamOcrResultBean = sonList!![i].ocrBean

                    if (relamOcrResultBean != null) {
                        val relamOcrBean = RelamOcrBean(
                            mWrite, relamOcrResultBean
                        )
                        newFile.newRecognizeText = GsonUtils.toJson(relamOcrBean)
                    }
                }
            }
            // Writes the updated fold back into the database.
            mRealm.insertOrUpdate(fold)
        }, {
            hideLoading()
            openMainActivity()
        }) { e ->
            hideLoading()
            ToastUtils2.showShort("保存失败，请稍后再试~")
        }
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // An Int of -1 clears the counter and hides the detail button. Any other Int shows the
            // character count with the button visible. A String is shown as-is with the button
            // hidden.
            7 -> {
                val content = messageEvent.data
                if (content is Int) {
                    if (content == -1) {
                        binding.txtResultCount.text = ""
                        binding.btnDetailLook.visibility = View.GONE
                    } else {
                        binding.txtResultCount.text = "识别结果：共${content}字"
                        binding.btnDetailLook.visibility = View.VISIBLE
                    }
                } else if (content is String) {
                    binding.txtResultCount.text = content
                    binding.btnDetailLook.visibility = View.GONE
                }


            }

            17 -> {
                if (currentId == null)
                // 空是创建新的
                {
                    // A null id means the pages came from crop beans and no fold exists yet.
                    createNewFold()
                } else {
                    saveEditedFold()
                }

            }

            // The event data is cast without a check to a list of RegionX.
            20 -> {
                val code: MutableList<RegionX> =
                    messageEvent.data as MutableList<RegionX>
                // 找到这条信息然后更新一下

                val sonList = pageList[0].datas

                // The whole region list of the current page is replaced by region[0].regions. This
                // throws if the page has no ocrBean; an empty region list stays empty. The page's
                // textCount is then set to -1.
                sonList!![currentPosition].ocrBean!!.region!!.getOrNull(0)?.regions = code

                pageList[0].datas!![currentPosition]
                    .textCount = -1

            }

            10 -> {
                // The flag is remembered so that a later tap on the copy tab also opens the
                // paragraph copy page.
                useDefaultCopyTab = false

                binding.viewPager2.setCurrentItem(2, false)

            }

            11 -> {
                // This restores the default text copy page for later taps on the copy tab.
                useDefaultCopyTab = true

                binding.viewPager2.setCurrentItem(1, false)

            }
        }

    }


}
