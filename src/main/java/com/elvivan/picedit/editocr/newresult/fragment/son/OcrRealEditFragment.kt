/*
 * Shows one page's OCR result in a rich-text editor, either reusing a result already stored on the
 * page or starting recognition through the presenter, and turns that result into copied text or an
 * exported Word document. The page bean passed to setData is the shared state. showResult stores
 * the recognized result on it, the editor's JSON callback writes edited regions back into its
 * first region entry, and the copy and export paths read text from it. Editor listeners and the
 * activity reference are set up in onFirstResume, and bus events are handled only after that. Text
 * counts go out as type 7 events.
 */
package com.elvivan.picedit.editocr.newresult.fragment.son

import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import app.aop.GoToMember as CheckVip
import app.stub.TaskHost.TaskCallback
import com.blankj.utilcode.util.LogUtils
import com.elvivan.lib_pdf.model.TextToWordOptions
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions
import com.elvivan.module.common.widget.RichEditor
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.PageNewBean
import com.elvivan.picedit.bean.RegionX
import com.elvivan.picedit.bean.RichBean
import com.elvivan.picedit.databinding.FragmentOcrRealEditBinding
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity
import com.luck.picture.lib.utils.DateUtils
import recognition.RecognitionContract.RecognitionView
import com.smart.adapter.SmartFragmentImpl
import event.MessageEvent
import app.helper.ConvertHelper as FileOpenUtils
import app.settings.FileStorage
import org.apache.commons.text.StringEscapeUtils
import app.ocr.upload.OcrUploadPresenter
import com.google.gson.reflect.TypeToken as TypeHolder
import app.route.ext.navigateFragmentAndMaybeFinish
import app.export.WriteWordTask
import toast.ToastUtils2
import com.blankj.utilcode.util.ClipboardUtils as ClipboardHelper
import com.blankj.utilcode.util.GsonUtils

/**
 * 识别结果 - 子界面，展示最终 富文本编辑结果
 */
@Keep
class OcrRealEditFragment :
    Hilt_OcrRealEditFragment<FragmentOcrRealEditBinding, RecognitionView, OcrUploadPresenter>(),
    RecognitionView, SmartFragmentImpl<PageNewBean> {

    /**
     * Set only in onFirstResume. It gates messageEventBusMain, so bus events that arrive before
     * the editor listeners are bound are ignored.
     */
    private var isViewReady: Boolean = false
    /**
     * Stays null until setData is called. The text getters and several handlers apply !! to it and
     * its ocrBean, so they expect it to be set.
     */
    private var pageBean: PageNewBean? = null
    /**
     * The cast is to a nullable type, so a missing activity gives null. A host of any other type
     * throws ClassCastException.
     */
    private var resultActivity: OcrNewResultActivity? = null

    override fun setData(key: PageNewBean) {
        pageBean = key
    }

    override fun onFirstResume() {
        // 初始化Activity引用
        resultActivity = getActivity() as OcrNewResultActivity?
        isViewReady = true
        // Listeners are bound on the first resume rather than when the view is created.
        bindEditorListeners()
    }

    override fun onSessionExpired() {
        navigateFragmentAndMaybeFinish("/common/mine/VipCenterActivity", null, true)
    }

    /**
     * 绑定编辑器 回调方法
     */
    fun bindEditorListeners() {
        binding.richEditor.setOnTextChangeListener {
            val html = binding.richEditor.json
            val length = binding.richEditor.htmlLength
        }
        // The editor reports its edited regions as JSON. The JSON is parsed into RegionX items
        // that replace the regions of the first region entry, so copy and export read the edited
        // text. If region is empty, getOrNull gives null and nothing is stored.
        binding.richEditor.setCallbackJsonListener {
            val type = object : TypeHolder<List<RegionX>>() {}.type
            val datas: List<RegionX> = GsonUtils.fromJson(it, type)
            pageBean?.ocrBean?.region!!.getOrNull(0)?.regions = datas
            LogUtils.dTag("数据没有被更新吗", datas.size, it)
        }
        // The reported length is converted to Int and passed to updateTextCount, which stores it
        // and broadcasts it.
        binding.richEditor.setCallbackLengthListener {
            val length = it.toInt()
            updateTextCount(length)
        }
        binding.richEditor.setImageClickListener(object : RichEditor.OnImageClickListener {
            override fun onClick() {
                binding.richEditor.focusEditor()
            }

            override fun onImageClick(p0: String?) {

            }
        })
    }

    override val isEventBusEnabled: Boolean get() {
        return true
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Events need both a resumed fragment and bound listeners. Events that fail either check
        // are dropped.
        if (isResumed && isViewReady) {
            when (messageEvent.type) {
                // 识别结果 分段开关
                12 -> {
                    // Type 12 data must be a Boolean. Editor mode 1 means paragraphs on and 2
                    // means off, the same ids showRichResult sends.
                    pageBean?.paghOff = messageEvent.data as Boolean
                    binding.richEditor.setMode(if (pageBean?.paghOff == true) 1 else 2)
                }

                // 识别结果 复制全文
                13 -> {
                    // Returns without a toast when there is no first region entry or it has no
                    // regions.
                    if (pageBean?.ocrBean?.region.isNullOrEmpty() || pageBean!!.ocrBean!!.region!![0].regions.isNullOrEmpty()) {
                        return
                    }
                    // The paragraph flag chooses between line-broken text and region-joined text.
                    ClipboardHelper.copyText(
                        if (pageBean!!.paghOff) getTextWithLineBreaks() else getPlainText()
                    )
                    ToastUtils2.showShort("全文复制成功")
                }

                // 识别结果 生成Word
                14 -> {
                    if (!isResumed) {
                        return
                    }
                    // Uses the same guard as copy, so export runs only when the first entry has
                    // regions.
                    if (pageBean?.ocrBean?.region.isNullOrEmpty() || pageBean!!.ocrBean!!.region!![0].regions.isNullOrEmpty()) {
                        return
                    }
                    textToWord()
                }
            }
        }
    }

    // 更新 字数
    fun updateTextCount(textCount: Any?) {
        // Only Int values are stored on the page. Any other value, such as the failure text from
        // showResult, is still posted as a type 7 event.
        if (textCount is Int)
            pageBean?.textCount = textCount
        postEventBus(MessageEvent(7, textCount))
    }

    /**
     * 生成Word
     */
    @CheckVip("order_from_ocr")
    fun textToWord() {
        // Uses the same text choice as the copy-all handler.
        val content = if (pageBean?.paghOff == true) getTextWithLineBreaks() else getPlainText()
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShort("导出内容不能为空~")
            return
        }
        // 按行拆分，每行作为一个段落
        val lines = content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val paragraphs = ArrayList<TextToWordParagraphOptions>()
        for (line in lines) {
            // Each paragraph holds a single run containing its whole line.
            val optionsList = ArrayList<TextToWordOptions>()
            val options = TextToWordOptions()
            options.text = line
            optionsList.add(options)
            val paraOpt = TextToWordParagraphOptions()
            paraOpt.list = optionsList
            paragraphs.add(paraOpt)
        }
        // The document goes to the temp document directory, named with a fixed prefix plus the
        // formatted current time. onStart shows the loading message and onComplete hides it.
        WriteWordTask(
            paragraphs,
            FileStorage.getDocumentTempDir(),
            "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
            object : TaskCallback {
                override fun onComplete(success: Boolean, key: String) {
                    hideLoading()
                    if (success) {
                        // On success, key is treated as the path of the written file, which is
                        // then opened.
                        FileOpenUtils.openFile(requireActivity(), key)
                    } else {
                        ToastUtils2.showShort("制作失败")
                    }
                }

                override fun onStart() {
                    showLoadingMessage("制作中")
                }
            }
        ).execute()
    }

    override fun onResumeVisible() {
        // Runs on every visible resume. It shows a stored result directly and recognizes only when
        // none is stored yet.
        loadOcrResult()
    }

    fun loadOcrResult() {
        if (pageBean?.ocrBean != null) {
            showResult(pageBean?.ocrBean)
        } else {
            // Posts the stored count before recognition starts.
            updateTextCount(pageBean?.textCount)
            // 设置Loading
            resultActivity?.showLoadingDialog()
            // A crop result, when present, is used instead of the original image.
            val cropFilePath: String? = if (pageBean?.cropBean != null) {
                pageBean?.cropBean!!.getCropFilePath(requireContext())
            } else {
                pageBean?.imagePath!!
            }
            // 执行 OCR识别
            if (pageBean?.write == true) {
                // The write flag chooses upload-and-recognize over recognizing the local file.
                mPresenter.uploadAndRecognize(cropFilePath!!)
            } else {
                mPresenter.recognizeFile(cropFilePath!!)
            }
        }
    }

    fun refreshView() {
        if (pageBean?.ocrBean != null) {
            showResult(pageBean?.ocrBean)
        }
        // Scrolls back to the top after the result is redrawn.
        binding.richEditor.scrollTo(0, 0)
    }

    override fun showResult(value: OcrResultBean?) {
        // The loading popup is dismissed for both null and real results.
        resultActivity?.loadingPop?.dismiss()
        if (value == null) {
            updateTextCount("识别结果：识别失败")
            return
        }
        binding.ShadowLayout.visibility = View.VISIBLE
        // Storing the result lets later resumes reuse it instead of recognizing again.
        pageBean?.ocrBean = value
        showRichResult()
    }

    fun showRichResult() {
        val typeId = if (pageBean?.paghOff == true) 1 else 2
        val regions = pageBean?.ocrBean?.region!!.getOrNull(0)?.regions
        val json = RichBean(typeId, regions)
        // The JSON is escaped as ECMAScript string content, so quotes and backslashes in
        // recognized words reach the editor escaped.
        binding.richEditor.setDatas(StringEscapeUtils.escapeEcmaScript(GsonUtils.toJson(json)))
        // 字数未知时让编辑器回调长度
        if (pageBean?.textCount == -1) {
            val htmlLength = binding.richEditor.htmlLength
        }
        // The count is posted even when it is -1.
        updateTextCount(pageBean?.textCount)
    }

    /**
     * 获取分段文本内容（带换行符）
     */
    fun getTextWithLineBreaks(): String {
        // Reads only the first region entry. Example: regions with lines [a, b] and [c] give
        // "a\r\nb\r\nc".
        return StringBuffer().apply {
            pageBean!!.ocrBean!!.region!![0].apply {
                val regions1: List<RegionX>? = this.regions
                if (regions1 != null) {
                    for ((index, it) in regions1.withIndex()) {
                        if (it.lines != null) {
                            for ((lineIndex, lineX) in it.lines!!.withIndex()) {
                                append(lineX.words)
                                // "\r\n" follows every line except the final line of the last
                                // region.
                                if (index != this.regions!!.size - 1 || lineIndex != it.lines!!.size - 1) {
                                    append("\r\n")
                                }
                            }
                        }
                    }
                }
            }
        }.toString()
    }

    /**
     * 获取按区域拼接的文本内容（区域之间空一行）
     */
    fun getPlainText(): String {
        // Lines within a region are joined with no separator. Example: regions [a, b] and [c] give
        // "ab\r\n\nc".
        return StringBuffer().apply {
            pageBean!!.ocrBean!!.region!![0].apply {
                val regions1: List<RegionX>? = this.regions
                if (regions1 != null) {
                    for ((index, it) in regions1.withIndex()) {
                        if (it.lines != null) {
                            for (lineX in it.lines!!) {
                                append(lineX.words)
                            }
                        }
                        // The separator follows every region but the last, even a region whose
                        // lines are null.
                        if (index != this.regions!!.size - 1) {
                            append("\r\n\n")
                        }
                    }
                }
            }
        }.toString()
    }
}
