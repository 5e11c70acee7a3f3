/*
 * Shows one page's OCR result as a list of selectable paragraphs and lets the user copy the
 * selected ones or export them to a Word file. The page is given through setData, and
 * loadContent/runOcr either reuse its stored result or ask the presenter to recognize the image.
 * The result comes back through showResult, which stores it on the page, rebuilds the paragraph
 * list and posts the text count. Selection lives in the isSelect flags of parghList, which are
 * shared by row clicks, select-all, copy and export. The fragment talks to its host only through
 * MessageEvent codes: it posts 7, 8 and 9, and handles 16, 14 and 15.
 */
package com.elvivan.picedit.editocr.newresult.fragment.son

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.annotation.Keep
import app.aop.GoToMember as InterceptAction
import app.stub.TaskHost.TaskCallback
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvivan.lib_pdf.model.TextToWordOptions
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.bean.ParghBean
import com.elvivan.picedit.databinding.FragmentOcrRealPaghBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.elvivan.picedit.editocr.newresult.adapter.OcrParghAdapter
import com.luck.picture.lib.utils.DateUtils
import recognition.RecognitionContract.RecognitionView
import com.smart.adapter.SmartFragmentImpl
import event.MessageEvent
import app.export.WriteWordTask
import app.helper.ConvertHelper as FileOpener
import app.settings.FileStorage
import app.ocr.upload.OcrUploadPresenter
import toast.ToastUtils2
import com.blankj.utilcode.util.ClipboardUtils as ClipboardHelper
import com.blankj.utilcode.util.VibrateUtils as VibrationHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

@Keep
class OcrRealPaghCopyFragment :
    Hilt_OcrRealPaghCopyFragment<FragmentOcrRealPaghBinding, RecognitionView, OcrUploadPresenter>(),
    RecognitionView, SmartFragmentImpl<PageNewBean> {
    /**
     * Set only in onFirstResume; messageEventBusMain ignores every event until then.
     */
    private var attached = false
    /**
     * Stays null until onFirstResume, so an earlier runOcr or showResult skips the loading dialog
     * calls.
     */
    private var activity: OcrNewResultActivity? = null
    /**
     * Its ocrBean caches the recognition result, so runOcr and onPaused reuse it instead of
     * recognizing again.
     */
    var pageBean: PageNewBean? = null
    /**
     * updateSelectAllState counts flags in this list, so the items the adapter toggles must be
     * these same ParghBean objects.
     */
    private val parghList: MutableList<ParghBean> by lazy {
        mutableListOf<ParghBean>()
    }
    private val adapter: OcrParghAdapter by lazy {
        OcrParghAdapter().apply {
            // A tap vibrates for 50 ms, flips that row's flag, redraws only that row and reposts
            // events 8 and 9.
            setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                VibrationHelper.vibrate(50)
                getItem(position).isSelect = !getItem(position).isSelect
                this.refreshSelectionAt(position)
                updateSelectAllState()
            }
        }
    }

    public override fun onFirstResume() {
        activity = getActivity() as OcrNewResultActivity?
        attached = true
    }

    fun updateTextCount() {
        //分页的文本长度
        val sb = StringBuffer()
        // Joins the words of every line with no separator, so lines "ab" and "cd" give a count of
        // 4. The count includes lines that rebuildParghList later drops. It throws if the region
        // list is null.
        pageBean?.ocrBean?.region!!.getOrNull(0)?.regions?.forEachIndexed { _, regionX ->
            regionX.lines?.forEach { l ->
                sb.append(l.words)
            }
        }
        pageBean?.textCount = sb.toString().length
    }

    private fun updateSelectAllState() {
        // With an empty list, the selected count 0 equals the size 0, so event 8 gets false while
        // event 9 gets true.
        val selectedCount = parghList.count { it.isSelect }
        postEventBus(MessageEvent(8, selectedCount > 0))
        val isAllSelected = selectedCount == parghList.size
        postEventBus(MessageEvent(9, isAllSelected))
    }

    fun rebuildParghList() {
        parghList.clear()
        // Only the first region's sub-regions become paragraphs. pageBean, its ocrBean and a
        // region list must exist, or this throws; an empty region list gives no paragraphs.
        pageBean?.ocrBean?.region!!.getOrNull(0)?.regions?.forEachIndexed { index, it ->
            val sb = StringBuffer()
            it.lines?.let { ls ->
                ls.forEach { l ->
                    sb.append(l.words)
                }
            }
            if (sb.toString().isNotEmpty()) {
                // A paragraph is kept only if it has a CJK ideograph in U+4E00–U+9FA5 or an ASCII
                // letter. For example, "12 ." is dropped and "a1" is kept.
                val chinesePattern: Pattern = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]")
                val matcher: Matcher = chinesePattern.matcher(sb.toString())
                if (matcher.find()) {
                    // Each rebuild creates new beans with false, so any earlier selection is lost.
                    parghList.add(ParghBean(sb.toString(), false))
                }
            }
        }
        // The adapter is attached here rather than at view creation, so the list stays empty until
        // a result arrives.
        binding.recyclerView.adapter = adapter
        adapter.setList(parghList)
        LogUtils.dTag("当前选段复制",parghList.size)
    }

    fun loadContent() {
        runOcr()
    }

    /**
     * The path comes from the crop file when the page was cropped, otherwise from imagePath, which
     * throws if it is null. The write flag chooses between uploadAndRecognize and recognizeFile.
     */
    fun runOcr() {
        if (pageBean?.ocrBean != null) {
            showResult(pageBean?.ocrBean)
        } else {
            activity?.showLoadingDialog()
            updateStatus(pageBean?.textCount) //识别中,你可以决定给状态栏显示什么
            val path = if (pageBean?.cropBean != null) {
                pageBean?.cropBean!!.getCropFilePath(requireContext())
            } else {
                pageBean?.imagePath!!
            }
            if (pageBean?.write == true) {
                mPresenter.uploadAndRecognize(path!!) //执行OCR识别
            } else {
                mPresenter.recognizeFile(path!!) //执行OCR识别
            }
        }
    }

    override fun setData(pageBean: PageNewBean) {
        this.pageBean = pageBean
    }

    override fun showResult(ocrResultBean: OcrResultBean?) {
        activity?.loadingPop?.dismiss()
        // A null result only posts the failure status and leaves the current paragraphs and the
        // page's ocrBean as they are.
        if (ocrResultBean == null) {
            updateStatus("识别结果：识别失败")
            return
        }
        binding.ShadowLayout.isVisible = true
        pageBean?.ocrBean = ocrResultBean
        rebuildParghList()
        // A textCount of -1 marks a count not yet computed, so it is worked out only once per
        // page.
        if (pageBean?.textCount == -1) updateTextCount()
        updateStatus(pageBean?.textCount)
    }

    //识别结果状态
    private fun updateStatus(status: Any?) {
        // Code 7 carries either the status text or the numeric text count.
        postEventBus(MessageEvent(7, status))
    }

    @InterceptAction("order_from_ocr")
    private fun textToWord() {
        //导出到WORD
        val text = getSelectedText()
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show("请选择要导出的段落")
            return
        }

//        按\n分段
        val words = text?.split("\n".toRegex())?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()

        val list = mutableListOf<TextToWordParagraphOptions>()
//        word是以段为单位的
        words?.forEachIndexed { _, paragraph ->
            val paddList = mutableListOf<TextToWordOptions>()

            val tp = TextToWordOptions()
            tp.text = paragraph
            paddList.add(tp)

            val td = TextToWordParagraphOptions()
            td.list = paddList
            list.add(td)
        }

        var wordTask: WriteWordTask? = null
        // The file goes to the document temp directory, named with a fixed prefix plus the current
        // time as formatted by DateUtils.
        wordTask = WriteWordTask(
            list,
            FileStorage.getDocumentTempDir(), "文档助手-${
                DateUtils.getYearDataFormat(System.currentTimeMillis())
            }",
            object : TaskCallback {
                override fun onStart() {
                    showStatus("制作中")
                }

                // Progress is hidden on both outcomes; only a successful write opens the produced
                // file.
                override fun onComplete(success: Boolean, path: String) {
                    hideProgress()
                    if (success) {
                        FileOpener.openFile(
                            requireActivity(),
                            path
                        )
                    } else {
                        ToastUtils2.show("制作失败")
                    }
                }
            }
        )
        wordTask.execute()

    }

    private fun copySelectedText() {
        val selectedContentBuilder = StringBuffer()
        // Selected paragraphs are joined in list order with one newline between them. With nothing
        // selected, an empty string is copied and the success toast still shows.
        parghList.forEachIndexed { _, content ->
            if (content.isSelect) {
                if (selectedContentBuilder.isNotEmpty()) {
                    selectedContentBuilder.append("\n")
                }
                selectedContentBuilder.append(content.content)
            }
        }
        ClipboardHelper.copyText(selectedContentBuilder.toString())
        ToastUtils2.show("复制成功")
    }

    /**
     * Builds the same joined text as the copy path; an empty result means nothing is selected,
     * which textToWord uses to refuse the export.
     */
    private fun getSelectedText(): String {
        val selectedContentBuilder = StringBuffer()
        parghList.forEachIndexed { _, content ->
            if (content.isSelect) {
                if (selectedContentBuilder.isNotEmpty()) {
                    selectedContentBuilder.append("\n")
                }

                selectedContentBuilder.append(content.content)

            }
        }

        return selectedContentBuilder.toString()
    }

    //状态提示
    private fun showStatus(status: String?) {
        showLoadingMessage(status)
    }

    //隐藏进度
    override fun hideProgress() {
        hideLoading()
    }

    override fun onSessionExpired() {

    }

    override fun onPaused() {
        // Calling showResult again rebuilds the paragraphs from the cached result, which clears
        // the selection.
        if (pageBean?.ocrBean != null) {
            showResult(pageBean?.ocrBean)
        }
    }

    override val isEventBusEnabled: Boolean get() = true

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Events are handled only while resumed and after the first resume.
        if (!isResumed || !attached) return

        when (messageEvent.code) {
            16 -> {//全选/选择
                // Sets every flag to the sent value and posts event 8 with it; event 9 is not
                // reposted here.
                val boolean = messageEvent.data as Boolean
                parghList.forEach {
                    it.isSelect = boolean
                }
                adapter.refreshAllSelection()
                postEventBus(MessageEvent(8, boolean))
            }
            14 -> {
                //导出到WORD
                if (!isResumed) return
                // Export runs only when the first region has sub-regions, the same source
                // rebuildParghList reads from.
                if (pageBean?.ocrBean != null && pageBean?.ocrBean?.region?.isNotEmpty() == true && pageBean?.ocrBean?.region?.get(
                        0
                    )?.regions?.isNotEmpty() == true
                ) {
                    textToWord()
                }
            }
            15 -> {
                //复制选中文本
                if (pageBean?.ocrBean != null && pageBean?.ocrBean?.region?.isNotEmpty() == true && pageBean?.ocrBean?.region?.get(
                        0
                    )?.regions?.isNotEmpty() == true
                ) {
                    copySelectedText()
                }

            }
            else -> {

            }
        }
    }
}
