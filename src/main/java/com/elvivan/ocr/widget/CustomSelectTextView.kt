/*
 * Lays out a list of OCR word beans as rounded rectangles that flow left to right in rows, and
 * lets the user select words by tapping or dragging. onMeasure calls layoutWords, which positions
 * the beans once per data set. It stores each rectangle in the bean and in mPosRectFs, and records
 * row tops and row members in mLineTopMap and mLineData. onDraw paints each bean from its stored
 * rectangle. Touch input arrives through onScrollChanged, whose offset is added to the event's y
 * before hit testing against those maps. Selection lives in each bean's isSelected flag, and
 * setDatas swaps in a new list and clears the cached layout so the next measure rebuilds it.
 */
package com.elvivan.ocr.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.elvivan.ocr.R
import com.elvivan.ocr.bean.OCRSelectModeWordBean
import app.shared.image.getViewColor
import app.shared.image.getViewDimension

/**
 * transfer origin words to layout
 */

class CustomSelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), CustomRecyclerView.TouchListener {

    /**
     * Lazy so the color is read on first use, after init has applied the XML attributes; an eager
     * initializer here would run before the color fields below are even assigned.
     */
    private val mRectSelectedPaint by lazy {
        Paint().apply {
            color = selectedRectColor
            isAntiAlias = true
        }
    }
    private val mRectUnSelectedPaint by lazy {
        Paint().apply {
            color = unSelectedRectColor
            isAntiAlias = true
        }
    }

    /**
     * Layout measures all text with this paint. The unselected text paint gets the same size, so
     * widths match whichever paint draws. The qualified textSize refers to the view's field, not
     * TextPaint's own property.
     */
    private val mTextSelectedPaint by lazy {
        TextPaint().apply {
            color = selectedTextColor
            textSize = this@CustomSelectTextView.textSize
            textAlign = Align.CENTER
            isAntiAlias = true
        }
    }
    private val mTextUnSelectedPaint by lazy {
        TextPaint().apply {
            color = unSelectedTextColor
            textSize = this@CustomSelectTextView.textSize
            textAlign = Align.CENTER
            isAntiAlias = true
        }
    }
    private var selectedTextColor = getViewColor(this, me.charity.core.R.color.c_333333)//default:black333333
    private var textSize = 16f
    private var unSelectedTextColor = getViewColor(this, me.charity.core.R.color.c_333333)//default:black333333

    private var selectedRectColor = getViewColor(this, com.elvivan.module.res.R.color.c_3799FF)//default:blue3799FF
    private var unSelectedRectColor = getViewColor(this, com.elvivan.module.common.R.color.c_f7f7f7)

    private var rectHeight = getViewDimension(this, me.charity.core.R.dimen.dp_32)
    /**
     * Inner padding on each side of a word's text inside its rectangle; unlike the other sizes it
     * has no XML attribute.
     */
    private var horizontalPadding = getViewDimension(this, me.charity.core.R.dimen.dp_8)

    /**
     * spaceDecoration separates wrapped rows and the sub-lines of a long word, textDecoration
     * separates adjacent words in a row, and paragraphDecoration goes before a bean whose cid
     * differs from the previous one.
     */
    private var spaceDecoration = getViewDimension(this, me.charity.core.R.dimen.dp_6)
    private var textDecoration = getViewDimension(this, me.charity.core.R.dimen.dp_2)
    private var paragraphDecoration = getViewDimension(this, me.charity.core.R.dimen.dp_12)

    /**
     * Bean index in mWordBeanArray to its background rectangle, used for tap hit testing.
     */
    private val mPosRectFs:HashMap<Int, RectF> by lazy { HashMap<Int, RectF>() }
    /**
     * Row number to the top y of that row in content coordinates; rows are numbered from 0 in
     * layout order.
     */
    private val mLineTopMap:HashMap<Int,Float> by lazy { HashMap<Int,Float>() }
    /**
     * Row number to the beans placed in that row, used together with mLineTopMap by findWordBean.
     */
    private val mLineData: HashMap<Int, List<OCRSelectModeWordBean>> by lazy { HashMap<Int, List<OCRSelectModeWordBean>>() }

    /**
     * Held by reference from setDatas, so selection flags written here change the caller's beans.
     */
    private var mWordBeanArray = ArrayList<OCRSelectModeWordBean>()

    /**
     * Once true, layoutWords skips positioning and only reports the height from the last bean's
     * stored rectangle. Later measures with a different width reuse the old layout until setDatas
     * resets this flag.
     */
    var mIsCalculate: Boolean = false

    var listener: SelectListener?= null

    /**
     * Down position, compared exactly against the up position to tell a tap from a drag.
     */
    var down_x: Float = 0f
    var down_y: Float = 0f

    /**
     * isBegin marks that the current drag has already called onSelectStart; mIsSelected is the
     * state the drag writes into each word it covers.
     */
    var isBegin: Boolean = false
    var mIsSelected: Boolean = false
    /**
     * Bounds of the range the current select-drag last marked, or -1 when no drag range exists
     * yet.
     */
    var preFirstIndex: Int = 0
    var preLastIndex: Int = 0

    /**
     * Anchor word of a drag, taken at the down position or at the first move that lands on a word.
     */
    var mFirstBean: OCRSelectModeWordBean?= null

    var down_time: Long = 0

    interface SelectListener{
        fun onSelectStart()
        fun onSelectChanged()
        fun onRectSelected()
    }


    /**
     * Each XML attribute overrides the default assigned above; absent attributes keep those
     * defaults.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomSelectTextView)
        selectedTextColor =
            attributes.getColor(R.styleable.CustomSelectTextView_text_selected_color, selectedTextColor)
        unSelectedTextColor = attributes.getColor(
            R.styleable.CustomSelectTextView_text_unSelected_color,
            unSelectedTextColor
        )
        textSize = attributes.getDimension(R.styleable.CustomSelectTextView_text_size, textSize)
        selectedRectColor =
            attributes.getColor(R.styleable.CustomSelectTextView_rect_selected_color, selectedRectColor)
        unSelectedRectColor = attributes.getColor(
            R.styleable.CustomSelectTextView_rect_unSelected_color,
            unSelectedRectColor
        )
        rectHeight =
            attributes.getDimension(R.styleable.CustomSelectTextView_rect_height, rectHeight)
        spaceDecoration =
            attributes.getDimension(R.styleable.CustomSelectTextView_space_decoration, spaceDecoration)
        textDecoration =
            attributes.getDimension(R.styleable.CustomSelectTextView_text_decoration, textDecoration)
        paragraphDecoration =
            attributes.getDimension(R.styleable.CustomSelectTextView_paragraph_decoration, paragraphDecoration)
        // -1 means no previous drag range, matching the check in onScrollChanged.
        preFirstIndex = -1
        preLastIndex = -1
    }

    /**
     * A drag selects or clears the range from the anchor word to the word under the finger, and a
     * tap toggles one word. The range loops index mWordBeanArray by bean.index, so each bean's
     * index must equal its position in the list.
     */
    override fun onScrollChanged(event: MotionEvent?, offset: Int) {

        event?.let {
            when(it.action){
                MotionEvent.ACTION_DOWN ->{
                    down_x = it.x
                    down_y = it.y
                    down_time = System.currentTimeMillis()
                    // Anchor for a possible drag; null when the point maps to no row.
                    mFirstBean = findWordBean(it.x,it.y+offset)
                    isBegin = false
                }
                MotionEvent.ACTION_MOVE ->{
                    // If the down point hit nothing, each move tries again to anchor until a word
                    // is found.
                    if (mFirstBean == null){
                        mFirstBean = findWordBean(it.x,it.y+offset)
                    }else{
                        if (!isBegin){
                            listener?.onSelectStart()
                            isBegin = true
                            // Dragging from an unselected word selects the range; dragging from a
                            // selected word deselects it.
                            mIsSelected = !mFirstBean!!.isSelected
                        }
                        val findWordBean = findWordBean(it.x, it.y + offset)
                        findWordBean?.let {toBean ->
                            val fromIndex = if (mFirstBean!!.index <= toBean.index) mFirstBean!!.index else toBean.index
                            val toIndex = if (mFirstBean!!.index > toBean.index) mFirstBean!!.index else toBean.index
                            LogUtils.d("firstindex:$fromIndex lastindex:$toIndex")
                            // In deselect mode only the current range is written, so words the
                            // finger moves back out of stay deselected.
                            if (!mIsSelected){
                                // cancel selected rects in rects[fromIndex,toIndex]
                                if (fromIndex <= toIndex){
                                    (fromIndex..toIndex).forEach { i ->
                                        mWordBeanArray[i].isSelected = false
                                    }
                                }
                            }else{
                                // unselect the previous drag range, then select rects in rects[fromIndex,toIndex]
                                if (preFirstIndex != -1 && preLastIndex != -1 && preFirstIndex <= preLastIndex){
                                    (preFirstIndex..preLastIndex).forEach { i->
                                        mWordBeanArray[i].isSelected = false
                                    }
                                }
                                // Remembered so the next move can undo it; shrinking from 3..7 to
                                // 3..5 unmarks 3..7 and then marks 3..5, leaving 6 and 7
                                // unselected.
                                preFirstIndex = fromIndex
                                preLastIndex = toIndex
                                if (fromIndex <= toIndex){
                                    (fromIndex..toIndex).forEach { i ->
                                        mWordBeanArray[i].isSelected = true
                                    }
                                }
                            }

                            // Only fires while the finger is over a word; moves that resolve to no
                            // word change nothing.
                            listener?.onSelectChanged()
                            invalidate()
                        }
                    }
                }
                MotionEvent.ACTION_UP ->{
                    isBegin = false
                    // Clears the drag range so the next gesture has no previous range to undo.
                    preFirstIndex = -1
                    preLastIndex = -1
                    // Exact float equality, so any movement between down and up, even sub-pixel,
                    // skips tap handling. onSelectChanged is sent whether the tap toggled a word
                    // or cleared all.
                    if (down_x == it.x && down_y == it.y){
                        selectWordsAt(it.x,it.y+offset)
                        listener?.onSelectChanged()
                    }
                }
                else ->{}
            }
        }

    }

    /**
     * Maps a content point to a word without an exact hit. It first picks the row whose band, from
     * its top to the next row's top, holds y, then the word whose span, from its left to the next
     * word's left, holds x. Row tops 0, 40 and 80 with y = 50 pick row 1. Returns null when no row
     * was laid out or the chosen row has no entry in mLineData.
     */
    private fun findWordBean(x:Float,y: Float):OCRSelectModeWordBean? {
        var lineIndex: Int = -1
        for (i in mLineTopMap.keys) {
            val topCur=mLineTopMap.getValue(i)
            val topNext = if (mLineTopMap.containsKey(i+1)) {
                mLineTopMap.getValue(i+1)
            } else {
                -1f
            }
            // A row with no successor matches any y, so points below the content resolve to the
            // last row; y above row 0's top resolves to row 0.
            if (topNext == -1f || (y >= topCur && y < topNext) || (y < topCur && i==0)) {
                lineIndex =i
                break
            }
        }

        val lineBeans = mLineData[lineIndex] ?: return null
        var targetBean: OCRSelectModeWordBean ?= null

        for (i in lineBeans.indices){
            val cur = lineBeans[i]
            val next = if (i<lineBeans.size-1) lineBeans[i+1] else null
            // The row's last word takes every remaining x, and an x left of the first word takes
            // the first word.
            if ((next == null)
                ||(x >= cur.rectF.left && x <next.rectF.left)
                || (x < cur.rectF.left && i==0)){
                targetBean = cur
                break
            }
        }

        return targetBean
    }

    /**
     * Toggles the first word whose widened rectangle contains the point and reports
     * onRectSelected; a tap outside every rectangle clears all selections instead.
     */
    private fun selectWordsAt(x: Float, y: Float) {
        var isGetHit = false
        for (i in mPosRectFs.keys){
            val rectF = mPosRectFs.getValue(i)
            // Extending right by textDecoration and down by spaceDecoration lets taps in the gaps
            // count for the word to the left or above.
            val temp = RectF().apply {
                right = rectF.right + textDecoration
                bottom = rectF.bottom + spaceDecoration
                left = rectF.left
                top = rectF.top
            }
            if (temp.contains(x,y)){
                // click, change select state
                mWordBeanArray[i].isSelected = !mWordBeanArray[i].isSelected
                invalidate()
                listener?.onRectSelected()
                isGetHit = true
                break
            }
        }
        if (!isGetHit){
            mWordBeanArray.forEach {
                it.isSelected = false
            }
            invalidate()
        }
    }

    /**
     * AT_MOST and EXACTLY both take the full offered width; only UNSPECIFIED falls back to
     * suggestedMinimumWidth.
     */
    private fun measureWidth(widthMeasureSpec: Int):Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val spaceWidth = MeasureSpec.getSize(widthMeasureSpec)
        return if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            spaceWidth
        } else {
            suggestedMinimumWidth
        }
    }

    /**
     * for long text's layout needs
     * transfer long word to multi line, return the total height of its lines
     */
    private fun layoutLongWord(
        bean: OCRSelectModeWordBean,
        posX: Float,
        posY: Float,
        measuredWidth: Int
    ): Float {
        // Collects the current sub-line. Each finished sub-line is appended to bean.preLineWords
        // as a bean carrying only text and rectangle, which drawWord paints line by line.
        val sb = StringBuilder()

        // Width available for text: content width minus the word's padding on both sides.
        val spaceWith = measuredWidth - paddingStart - paddingEnd - horizontalPadding*2
        // Makes drawWord paint preLineWords left aligned instead of centering bean.word.
        bean.isLongText = true

        // Full line height from the same paint used for measuring.
        val textHeight = mTextSelectedPaint.descent() - mTextSelectedPaint.ascent()

        var lineCount = 0
        var startX = 0f

        bean.word?.let { wordStr ->

            for (i in wordStr.indices){
                // Walks the word one char at a time, adding each char's width to startX.
                val str = wordStr.substring(i,i+1)
                startX += mTextSelectedPaint.measureText(str)
                // A char that would push the line past spaceWith is held back to start the next
                // sub-line.
                if (startX <= spaceWith){
                    sb.append(str)
                }
                // A sub-line closes on overflow or at the word's end. Since the last char always
                // closes one, sb is afterwards empty unless that last char overflowed.
                if (i == wordStr.length-1 || startX > spaceWith){
                    val data = OCRSelectModeWordBean().apply {
                        word = sb.toString()
                        rectF.left = posX + horizontalPadding
                        // Sub-lines stack below posY with spaceDecoration above each; textHeight
                        // 20 and spaceDecoration 6 put tops at posY+6, posY+32 and posY+58.
                        rectF.top = posY + spaceDecoration + (spaceDecoration+textHeight)*lineCount
                        rectF.right = posX + horizontalPadding + startX
                        rectF.bottom = rectF.top + textHeight

                    }
                    bean.preLineWords.add(data)
                    sb.clear()
                    if (startX > spaceWith){
                        sb.append(str)
                    }
                    lineCount++
                    startX = 0f
                }
            }
            // Reached only when the final char overflowed and was carried into sb; it becomes one
            // more sub-line.
            if (sb.isNotEmpty()){
                val data = OCRSelectModeWordBean().apply {
                    word = sb.toString()
                    rectF.left = posX + horizontalPadding
                    rectF.top = posY + spaceDecoration + (spaceDecoration+textHeight)*lineCount
                    rectF.right = posX + horizontalPadding + mTextSelectedPaint.measureText(sb.toString())
                    rectF.bottom = rectF.top + textHeight
                }
                bean.preLineWords.add(data)
                lineCount++
            }
        }


        // Becomes the background rectangle's height. Three sub-lines of height 20 with gap 6 give
        // 78, matching the last sub-line's bottom at posY+58+20.
        return (textHeight + spaceDecoration) * lineCount
    }

    /**
     * Draws one bean's rounded background and text from its stored rectangle, choosing paints by
     * isSelected.
     */
    private fun drawWord(canvas: Canvas?, bean: OCRSelectModeWordBean) {
        // Empty beans still take horizontalPadding of width in layout but are never painted.
        if (bean.type == OCRSelectModeWordBean.TYPE_EMPTY){
            return
        }
        canvas?.run {

            if (bean.isSelected) {
                drawRoundRect(
                    bean.rectF,
                    getViewDimension(this@CustomSelectTextView, me.charity.core.R.dimen.dp_2),
                    getViewDimension(this@CustomSelectTextView, me.charity.core.R.dimen.dp_2),
                    mRectSelectedPaint
                )
            } else {
                drawRoundRect(
                    bean.rectF,
                    getViewDimension(this@CustomSelectTextView, me.charity.core.R.dimen.dp_2),
                    getViewDimension(this@CustomSelectTextView, me.charity.core.R.dimen.dp_2),
                    mRectUnSelectedPaint
                )
            }

            // textAlign is set on every draw because the same paint serves both centered short
            // words and left-aligned sub-lines.
            if (bean.isLongText){

                bean.preLineWords.forEach {
                    val word = it.word!!
                    val x = it.rectF.left
                    // The baseline is the top minus ascent; ascent is negative, so the text sits
                    // one ascent below the sub-line's top.
                    val y = it.rectF.top - mTextSelectedPaint.ascent()

                    if (bean.isSelected){
                        mTextSelectedPaint.textAlign = Align.LEFT
                        drawText(word, x, y, mTextSelectedPaint)
                    }else{
                        mTextUnSelectedPaint.textAlign = Align.LEFT
                        drawText(word, x, y, mTextUnSelectedPaint)
                    }
                }
            }else{

                // Non-empty beans must carry a word; a null word throws here.
                val word = bean.word!!
                // For a rect spanning y 0..32 with ascent -15 and descent 4, the baseline below
                // works out to 16 + 5.5 = 21.5.
                val x = bean.rectF.centerX()
                // Y axis requires baseline, baseline's y  = centerY - (descent + ascent) / 2
                val y = bean.rectF.centerY() - (mTextSelectedPaint.descent() + mTextSelectedPaint.ascent()) / 2

                if (bean.isSelected){
                    mTextSelectedPaint.textAlign = Align.CENTER
                    drawText(word, x, y, mTextSelectedPaint)
                }else{
                    mTextUnSelectedPaint.textAlign = Align.CENTER
                    drawText(word, x, y, mTextUnSelectedPaint)
                }
            }
        }
    }

    /**
     * Positions every bean in list order and returns the content height including paddingBottom,
     * or 0 for an empty list. Each bean continues the previous bean's row and wraps when it would
     * pass measuredWidth - paddingEnd. It always starts a new row when its cid differs from the
     * previous bean's.
     */
    private fun layoutWords(measuredWidth:Int):Int {
        //index of the current line and of the line whose words are being collected
        var lineIndex = 0
        // Row whose beans are being collected in lineWords; it lags lineIndex right after a row
        // break.
        var lastIndex = 0

        val lineWords = arrayListOf<OCRSelectModeWordBean>()

        mWordBeanArray.forEachIndexed { index, current ->
            if (!mIsCalculate){
                // Background width is the measured text plus padding on both sides; empty beans
                // get one horizontalPadding only.
                var scaleWidth =
                    if (current.type== OCRSelectModeWordBean.TYPE_EMPTY){
                        horizontalPadding
                    }else{
                        mTextSelectedPaint.measureText(current.word) + horizontalPadding*2
                    }

                //bg rect
                var posX = paddingStart.toFloat()
                var posY = paddingTop.toFloat()

                //init
                var height = rectHeight

                //not first one
                if (index>0) {
                    val pre = mWordBeanArray[index - 1]

                    // Previous bean's rectangle from this same pass; it exists because beans are
                    // placed in index order.
                    val lastRect = mPosRectFs[index - 1]
                    //next line, add padding
                    //next paragraph
                    if (pre.cid != current.cid) {

                        posX = paddingStart.toFloat()
                        // Paragraph break: below the previous rectangle plus the larger paragraph
                        // gap.
                        posY = lastRect!!.bottom + paragraphDecoration

                        // A word is long when its padded width exceeds the content width minus two
                        // paddings. With width 1080, no view padding and horizontalPadding 24, any
                        // padded width over 1032 qualifies. A long word gets the full content
                        // width and a height from its stacked sub-lines.
                        if (scaleWidth > measuredWidth - paddingStart - paddingEnd - horizontalPadding*2){
                            scaleWidth = measuredWidth.toFloat() - paddingStart - paddingEnd
                            height = layoutLongWord(current, posX, posY, measuredWidth)
                        }
                        lineIndex ++



                    } else {
                        // Same paragraph: continue on the previous bean's row after a
                        // textDecoration gap.
                        posX = lastRect!!.right + textDecoration
                        posY = lastRect.top
                        //next line of the paragraph, reset x
                        if (posX + scaleWidth > measuredWidth - paddingEnd) {
                            posX = paddingStart.toFloat()
                            // Wrapping inside a paragraph uses the smaller spaceDecoration.
                            posY = lastRect.bottom + spaceDecoration

                            if (scaleWidth > measuredWidth - paddingStart - paddingEnd - horizontalPadding*2){
                                scaleWidth = measuredWidth.toFloat() - paddingStart - paddingEnd
                                height = layoutLongWord(current, posX, posY, measuredWidth)
                            }

                            lineIndex ++

                        }

                    }
                } else if (scaleWidth > measuredWidth - paddingStart - paddingEnd - horizontalPadding*2){
                    // The first bean can also be long; it starts at the padding origin.
                    scaleWidth = measuredWidth.toFloat() - paddingStart - paddingEnd
                    height = layoutLongWord(current, posX, posY, measuredWidth)
                }

                // The same object goes into mPosRectFs and the bean's rectF, so both hold
                // identical coordinates.
                val rect = RectF().apply {
                    left = posX
                    top = posY
                    right = posX + scaleWidth
                    bottom = posY + height
                }

                mPosRectFs.put(index,rect)
                // Every bean in a row shares posY, so this keeps the row's top.
                mLineTopMap[lineIndex] = posY

                // On a row change the finished row is copied into mLineData under lastIndex, and
                // collection restarts with this bean.
                if (lineIndex!=lastIndex){
                    val temp = ArrayList<OCRSelectModeWordBean>().apply {
                        addAll(lineWords)
                    }
                    mLineData[lastIndex] = temp
                    lineWords.clear()
                    lineWords.add(current)

                    lastIndex = lineIndex
                    // No later change closes the final row, so it is stored when the last bean is
                    // reached.
                    if (index == mWordBeanArray.size-1){
                        mLineData[lineIndex] = lineWords
                    }
                }else{
                    lineWords.add(current)
                    if (index == mWordBeanArray.size-1){
                        mLineData[lineIndex] = lineWords
                    }
                }

                current.rectF = rect
            }

        }
        mIsCalculate = true
        // The last bean's bottom serves as the content bottom, since every new row starts below
        // the previous rectangle.
        return if (mWordBeanArray.size == 0) 0 else (mWordBeanArray.last().rectF.bottom + paddingBottom).toInt()

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Beans are drawn in list order from the rectangles laid out in onMeasure.
        mWordBeanArray.forEach {
            drawWord(canvas, it)
        }
    }

    /**
     * Height comes only from the laid-out content; heightMeasureSpec is not consulted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = measureWidth(widthMeasureSpec)
        val height = layoutWords(measuredWidth)
        setMeasuredDimension(measuredWidth,height)
    }

    fun setDatas(datas: ArrayList<OCRSelectModeWordBean>) {
        // Keeps the caller's list itself, not a copy.
        this.mWordBeanArray = datas
        mIsCalculate = false
        mPosRectFs.clear()
        mLineTopMap.clear()
        mLineData.clear()
        // A view that has not been measured yet will be laid out anyway, so relayout is requested
        // only once it has a width.
        if (width > 0){
            requestLayout()
        }
        invalidate()
    }

}
