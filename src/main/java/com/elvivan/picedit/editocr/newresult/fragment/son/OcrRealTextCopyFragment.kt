/*
 * Shows one page's OCR text as single selectable characters and runs, and lets the user copy the
 * selection or export it as a Word file. The page arrives through setData; then either
 * applyOcrResult or saveResultFile leads to showResult, which stores the result and rebuilds
 * wordBeans. The selection view edits the isSelected flags of the shared beans, and
 * getSelectedText joins the selected ones back into text. Selection state, copy, export and
 * select-all travel as MessageEvent codes through the event bus, handled in messageEventBusMain
 * only after onFirstResume and while resumed.
 */
package com.elvivan.picedit.editocr.newresult.fragment.son

import android.text.TextUtils
import android.view.View
import app.aop.GoToMember as AspectAction
import com.smart.adapter.SmartFragmentImpl
import com.elvivan.lib_pdf.model.TextToWordOptions
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions
import com.elvivan.ocr.bean.OCRSelectModeWordBean
import com.elvivan.ocr.widget.CustomSelectTextView
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.databinding.FragmentOcrRealTextBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.luck.picture.lib.utils.DateUtils
import recognition.RecognitionContract
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import app.export.WriteWordTask
import app.helper.ConvertHelper as FileOpener
import app.settings.FileStorage
import java.util.regex.Pattern
import app.ocr.upload.OcrUploadPresenter
import app.util.isChinese
import app.util.isNumeric as isDigits
import app.util.isAlphabetic as isLetters
import app.stub.TaskHost.TaskCallback
import toast.ToastUtils2
import com.blankj.utilcode.util.ClipboardUtils
import android.os.SystemClock as ThreadUtils

/**
 * 真实文字复制页面
 */

@AndroidEntryPoint
class OcrRealTextCopyFragment :
    Hilt_OcrRealTextCopyFragment<FragmentOcrRealTextBinding,
            RecognitionContract.RecognitionView,
            OcrUploadPresenter>(),
    RecognitionContract.RecognitionView, SmartFragmentImpl<PageNewBean> {

    /**
     * Page this fragment renders; set by setData, which only stores it, so nothing is shown until
     * applyOcrResult or saveResultFile runs.
     */
    private var pageBean: PageNewBean? = null
    /**
     * Display units of the current result, handed to the recyclerView by reference, so its
     * selection flags and this list are the same objects.
     */
    private val wordBeans = ArrayList<OCRSelectModeWordBean>()
    /**
     * Set only in onFirstResume, after the listeners are bound; messageEventBusMain drops events
     * until then.
     */
    private var isViewReady = false
    /**
     * Host activity, used for its loading dialogs; null if the fragment has no activity.
     */
    var ocrActivity: OcrNewResultActivity? = null

    override fun setData(pageBean: PageNewBean) {
        this.pageBean = pageBean
    }

    override  fun onFirstResume() {
        // A null activity gives null here, but a non-null activity of any other type throws
        // ClassCastException.
        this.ocrActivity = activity as OcrNewResultActivity?
        this.isViewReady = true
        bindListeners();
    }

    /**
     * 更新文本字数统计
     */
    private fun updateTextCount() {
        val ocrResultBean = pageBean?.ocrBean
        val region = ocrResultBean?.region
        // Counts the characters of every line in the first region, with nothing added between
        // lines. An empty region gives a count of 0.
        val regionBean = region?.firstOrNull()
        val sb = StringBuffer()
        regionBean?.regions?.forEach {
            it.lines?.forEach { line ->
                sb.append(line.words)
            }
        }
        // Counts every character of the joined words, spaces and punctuation included.
        pageBean?.textCount = sb.toString().length
    }

    /**
     * 应用OCR结果
     */
    fun applyOcrResult() {
        // Does nothing if the page has no result yet; it never starts recognition.
        if(pageBean?.ocrBean!=null){
            showResult(pageBean?.ocrBean)
        }
    }

    private fun postMessageEvent(data:Any?){
        postEventBus(MessageEvent(7,data))
    }

    private fun postSelectionState() {
        // Posts code 8 with whether any bean is selected and code 9 with whether all are; with an
        // empty list the count 0 equals size 0, so code 9 reports true.
        var hasSelection = false
        var selectedCount = 0

        wordBeans.forEach {
            if (it.isSelected) {
                selectedCount++
                hasSelection = true
            }
        }
        postEventBus(MessageEvent(8, hasSelection))
        postEventBus(MessageEvent(9, selectedCount == wordBeans.size))
    }


    override fun onSessionExpired() {}

    fun onSaveRequested() {
        saveResultFile()
    }

    /**
     * 已有识别结果时直接展示，否则上传图片进行识别
     */
    private fun saveResultFile() {
        // An existing result is shown again and no new recognition runs.
        if (pageBean?.ocrBean != null) {
            showResult(pageBean?.ocrBean)
            return
        }
        ocrActivity?.showLoadingDialog()
        // Posts the current textCount before recognition, which may still be the page's earlier
        // value.
        postMessageEvent(pageBean?.textCount)
        val cropBean = pageBean?.cropBean
        // The cropped file path wins when a cropBean exists; otherwise imagePath is used.
        val path = if (cropBean != null) cropBean.getCropFilePath(requireContext()) else pageBean?.imagePath!!
        // The write flag picks uploadAndRecognize; otherwise recognizeFile is called on the same
        // path.
        if (pageBean?.write==true) {
            mPresenter.uploadAndRecognize(path!!)
        } else {
            mPresenter.recognizeFile(path!!)
        }
    }

    /**
     * 构建单个文字数据集合
     */
    private fun buildWordList() {
        // Rebuilds the list from scratch, so repeated results never duplicate entries. Only the
        // first entry of region is read; an empty region gives an empty list.
        wordBeans.clear()
        val region = pageBean?.ocrBean?.region
        val regionBean = region?.firstOrNull()
        val regions = regionBean?.regions
        if (regions != null) {
            // index is the position of the next bean across all lines, so wordBeans[index - 1] is
            // always the last bean added.
            var index = 0
            regions.forEachIndexed { cIndex, tb ->
                val lines = tb.lines
                if (lines != null) {
                    lines.forEachIndexed { lineId, element ->
                        val pattern = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]")
                        val matcher = pattern.matcher(element.words)
                        if (matcher.find()){
                            val sb = StringBuilder(element.words)
                            var id = 0
                            // id is the character offset within the current line and restarts at 0
                            // for each line; cid is the position of the block in regions.
                            while (id < sb.length) {
                                val char = sb[id]
                                val word: String = sb.substring(id, id + 1)
                                if (isChinese(word)) {
                                    val bean = OCRSelectModeWordBean()
                                    bean.index = index
                                    bean.word = word
                                    bean.id = id
                                    bean.cid = cIndex
                                    bean.type = OCRSelectModeWordBean.TYPE_CHINESE
                                    wordBeans.add(bean)
                                } else if (isLetters(word)) {
                                    // Merging needs a previous bean and id > 0, so a letter run
                                    // never joins the last run of the line before. For "ab1": 'a'
                                    // becomes bean 0, 'b' is appended to make "ab" without moving
                                    // index, and '1' starts a new number bean because "ab" is not
                                    // digits.
                                    if (index > 0 && id > 0) {
                                        val lastWord = wordBeans[index - 1].word!!
                                        if (isLetters(lastWord)) {
                                            val lastBean = wordBeans[index - 1]
                                            lastBean.word = lastBean.word + word
                                            // The merged bean keeps the id of its first character;
                                            // only id moves on, so index still matches the list
                                            // size.
                                            id++
                                            continue
                                        }
                                    }
                                    val bean = OCRSelectModeWordBean()
                                    bean.index = index
                                    bean.word = word
                                    bean.id = id
                                    bean.cid = cIndex
                                    bean.type = OCRSelectModeWordBean.TYPE_EN
                                    wordBeans.add(bean)
                                } else if (isDigits(word)) {
                                    if (index > 0 && id > 0) {
                                        val lastWord = wordBeans[index - 1].word!!
                                        if (isDigits(lastWord)) {
                                            val lastBean = wordBeans[index - 1]
                                            lastBean.word = lastBean.word + word
                                            id++
                                            continue
                                        }
                                    }
                                    val bean = OCRSelectModeWordBean()
                                    bean.index = index
                                    bean.word = word
                                    bean.id = id
                                    bean.cid = cIndex
                                    bean.type = OCRSelectModeWordBean.TYPE_NUMBER
                                    wordBeans.add(bean)
                                } else {
                                    val bean = OCRSelectModeWordBean()
                                    bean.index = index
                                    bean.word = word
                                    bean.id = id
                                    bean.cid = cIndex
                                    // A single space gets its own type; any other character here
                                    // is typed as other.
                                    if (word == " ") {
                                        bean.type = OCRSelectModeWordBean.TYPE_EMPTY
                                    } else {
                                        bean.type = OCRSelectModeWordBean.TYPE_OTHER
                                    }
                                    wordBeans.add(bean)
                                }
                                index++
                                id++
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.setDatas(wordBeans)
    }

    /**
     * 展示识别结果
     */
    override fun showResult(
        ocrBean: OcrResultBean?,
    ) {
        // The loading popup is dismissed first, so it closes on failure too.
        ocrActivity?.loadingPop?.dismiss()
        if (ocrBean == null) {
            // A null result posts a failure message with code 7 and leaves the stored result
            // untouched.
            postMessageEvent("识别结果：识别失败")
            return
        }

        with(this@OcrRealTextCopyFragment.binding.ShadowLayout){
            visibility = View.VISIBLE
        }
        pageBean?.ocrBean = ocrBean
        buildWordList()
        // The count is computed only while textCount is -1, so a count that was already set is
        // kept.
        if (pageBean != null && pageBean!!.textCount == -1) {
            updateTextCount()
        }
        postMessageEvent(pageBean?.textCount)
    }

    private fun getSelectedText():String{
        val sb = StringBuilder()
        // Selected beans are joined in list order. A change of cid starts a new line; within one
        // cid a space is added when the next bean does not start right after the last. Example:
        // "ab" at id 0 ends at 0 + 2, so a bean at id 3 gets a space and one at id 2 does not.
        var lastBean: OCRSelectModeWordBean? = null
        var selectedCount = 0
        wordBeans.forEach {
            if (it.isSelected) {
                if (selectedCount == 0) {
                    sb.append(it.word)
                    selectedCount++
                    lastBean = it
                } else {
                    if (lastBean!!.cid != it.cid) {
                        sb.append("\n")
                        sb.append(it.word)
                    } else {
                        if (lastBean!!.id + (lastBean!!.word?.length ?: 1) != it.id) {
                            sb.append(" ")
                        }
                        sb.append(it.word)
                    }
                    lastBean = it
                }
            }
        }
        return sb.toString()
    }

    /**
     *  文字转Word
     */
    @AspectAction("order_from_ocr")
    private fun textToWord() {
        val text = getSelectedText()
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.show("请选择要导出的内容")
            return
        }
        // Each line of the selection becomes one paragraph holding a single run; trailing empty
        // lines are dropped.
        val strings = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val options = ArrayList<TextToWordParagraphOptions>()
        for (element in strings) {
            val list = ArrayList<TextToWordOptions>()
            val item = TextToWordOptions()
            item.text = element
            list.add(item)
            val paragraph = TextToWordParagraphOptions()
            paragraph.list = list
            options.add(paragraph)
        }
        // The file goes to the temp document folder, named with a fixed prefix plus the formatted
        // current time.
        val task =
            WriteWordTask(options, FileStorage.getDocumentTempDir(), "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),(object : TaskCallback{
                override fun onStart() {
                    showLoadingMessage("制作中")
                }

                // On success the written file is opened through the helper; otherwise a failure
                // toast is shown.
                override  fun onComplete(success: Boolean, filePath: String) {
                    hideLoading()
                    if (success) {
                        FileOpener.openFile(requireActivity(), filePath)
                    } else {
                        ToastUtils2.show("制作失败")
                    }
                }

            }))
        task.execute()
    }

    private fun bindListeners(){
        binding.recyclerView.listener = object : CustomSelectTextView.SelectListener {

            override fun onSelectStart() {
                ThreadUtils.sleep(50)
            }

            override fun onRectSelected() {
                ThreadUtils.sleep(50)
            }

            // Each selection change reposts codes 8 and 9 so listeners can update their state.
            override fun onSelectChanged() {
                postSelectionState()
            }
        }
        // The scroll view is given the text view so the two can coordinate while the user selects.
        binding.scrollView.setListener(binding.recyclerView)
    }

    fun getWordBeans(): ArrayList<OCRSelectModeWordBean> {
        // Returns the live list, not a copy; callers that change it change what this fragment
        // copies and exports.
        return wordBeans
    }
    fun isTextSelectable(): Boolean {
       return true
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Events are ignored before onFirstResume and while another pageBean is in front. This keeps a
        // hidden pageBean from copying or exporting.
        if(!isResumed || !isViewReady){
            return
        }
        when (messageEvent.code) {
            // Copy: needs a result whose first region has at least one block, and writes to the
            // clipboard only when some text is selected.
            15 ->{
                if (pageBean?.ocrBean != null) {
                    if (pageBean?.ocrBean?.region == null||pageBean?.ocrBean?.region?.isEmpty()!!) {
                        return
                    }
                    if (pageBean?.ocrBean?.region!![0].regions == null||pageBean?.ocrBean?.region!![0].regions?.isEmpty()!!){
                        return
                    }
                    val ids = getSelectedText();
                    if (!TextUtils.isEmpty(ids)) {
                        ClipboardUtils.copyText(ids)
                        ToastUtils2.show("复制成功")
                    }
                }
            }
            // Export: same result checks as copy, then textToWord, which shows a toast itself if
            // nothing is selected.
            14 ->{
                if (isResumed) {
                    if (pageBean?.ocrBean != null) {
                        if (pageBean?.ocrBean?.region == null||pageBean?.ocrBean?.region?.isEmpty()!!) {
                            return
                        }
                        if (pageBean?.ocrBean?.region!![0].regions == null||pageBean?.ocrBean?.region!![0].regions?.isEmpty()!!){
                            return
                        }
                        textToWord()
                    }
                }
            }
            16 -> {
                // The event data must be a Boolean or this cast throws; it sets the flag on every
                // bean and posts code 8, but not code 9.
                val `is` = messageEvent.data as Boolean
                wordBeans.forEach {
                    it.isSelected = `is`
                }
                binding.recyclerView.invalidate()
                postEventBus(MessageEvent(8, `is`))
            }
        }
    }

}
