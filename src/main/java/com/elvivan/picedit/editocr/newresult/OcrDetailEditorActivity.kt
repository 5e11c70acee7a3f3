/*
 * Shows an OCR'd image with one outlined polygon per recognised text line, next to a rich-text
 * editor that lists the same lines, and keeps the two in step. onCreate decodes the image from the
 * injected path and takes the regions from the injected bean, then wires the listeners, draws the
 * overlay and sends the regions to the editor as JSON. Tapping the image flips a line's isSelect
 * flag, tells the editor and redraws. Clicking a line in the editor while the keyboard is up sets
 * selectedBoundingBox, which highlights that line and scrolls to it. Hiding the keyboard clears
 * the selection, and the editor's JSON callback posts the edited lines and closes the screen.
 */
package com.elvivan.picedit.editocr.newresult

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils as ScreenMetrics
import android.os.SystemClock as ThreadUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import app.route.ext.getDimenPixelSize
import app.settings.TouchUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.module.common.widget.RichEditor
import com.elvivan.picedit.bean.OcrResultBean
import com.elvivan.picedit.bean.RegionX
import com.elvivan.picedit.bean.RichBean
import com.elvivan.picedit.databinding.ActivityDetailEditorBinding
import event.MessageEvent
import com.google.gson.reflect.TypeToken
import toast.ToastUtils2
import me.charity.core.base.activity.BaseBindingActivity
import org.apache.commons.text.StringEscapeUtils

@Route(path = "/picedit/OcrDetailEditorActivity")
class OcrDetailEditorActivity : BaseBindingActivity<ActivityDetailEditorBinding>() {
    /**
     * Filled from the "bean" extra; onCreate dereferences its region list with !!, so a missing
     * bean or a null region list throws during onCreate.
     */
    @JvmField
    @Autowired(name = "bean")
    var mOcrResultBean: OcrResultBean? = null
    /**
     * Decoded once in onCreate and never drawn on; every overlay redraw starts again from a fresh
     * copy of it.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Bounding-box string of the line picked in the editor, matched to lines by string equality;
     * null means no line gets the second highlight.
     */
    private var selectedBoundingBox: String? = null
    /**
     * Lines of the first region group only; the same objects are serialised to the editor and have
     * their isSelect flag changed in place by taps.
     */
    private var regions: List<RegionX>? = null

    /**
     * On each ACTION_DOWN outside the focused RichEditor, its keyboard is hidden; the event is
     * still passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (TouchUtils.isTouchOutsideRichEditor(view, ev)) {
                if (view is RichEditor) {
                    view.hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @JvmField
    @Autowired(name = "path")
    var mPath: String? = null
    /**
     * Copies of the decoded bitmap's size, set in onCreate.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    private fun loadRegionsIntoEditor() {    //生成json字符转
        // Wraps the regions in RichBean with 1, serialises with Gson, then escapes quotes and
        // backslashes as for a JavaScript string literal before handing the text to the editor.
        val regionsJsonData=StringEscapeUtils.escapeEcmaScript(GsonUtils.toJson(RichBean(1,regions)))
        binding.richEditor.setDatas(regionsJsonData)
    }

    /**
     * 根据 boundingBox 绘制矩形区域
     */
    private fun redrawOverlay() {
        // A new RGB_565 bitmap the size of the source is built on every call, so bounding-box
        // coordinates are source pixels on it too.
        val mergedBitmap = Bitmap.createBitmap(
            sourceBitmap!!.width,
            sourceBitmap!!.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(mergedBitmap)
        canvas.drawBitmap(sourceBitmap!!, 0f, 0f, null)
        this.regions?.forEach {
                it.lines?.forEach{ //排除掉不在的那部分
                    // A line is drawn only if its boundingBox splits into at least eight values,
                    // read as four x,y corners in order; a value that is not a number throws in
                    // toFloat.
                    val xyList = it.boundingBox?.split(",")
                    if(xyList.isNullOrEmpty()){
                        return@forEach
                    }
                    if(xyList.size < 8){
                        return@forEach
                    }
                    var path = Path()//boundingBox绘制多边形 边框
                    path.moveTo(xyList[0].toFloat(), xyList[1].toFloat())
                    path.lineTo(xyList[2].toFloat(), xyList[3].toFloat())
                    path.lineTo(xyList[4].toFloat(), xyList[5].toFloat())
                    path.lineTo(xyList[6].toFloat(), xyList[7].toFloat())
                    path.close()
                    LogUtils.dTag("看看当前的东西",it.isSelect)
                    // Only lines with isSelect 0 get the translucent fill, so a line toggled by a
                    // tap shows just its outline.
                    if(it.isSelect == 0){
                        var paint = Paint()
                        paint.color =
                            ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799ff_63)
                        canvas.drawPath(path, paint)
                        // The chosen line gets a second fill in another colour on top of the
                        // first.
                        if (selectedBoundingBox != null && selectedBoundingBox.equals(it.boundingBox)){
                            //选中之后会变颜色
                            paint.color=ColorUtils.getColor(com.elvivan.module.res.R.color.c_1FE9CA_63)
                            canvas.drawPath(path, paint)

                            //这里做延迟处理 0.5秒之后 自动滑动到指定位置
                            binding.ocrScrollview.postDelayed({
                                binding.ocrImage.scale =1f
                                // Converts the y of the third corner to screen pixels by
                                // screenWidth / bitmapWidth; for example, with a 2160 px wide
                                // bitmap on a 1080 px screen, y 1800 becomes 900, and if dp_200 is
                                // 500 px the view scrolls to 400.
                                var fscreenHeight = (xyList[5].toFloat())*(ScreenMetrics.getScreenWidth()/sourceBitmap!!.width.toFloat())
                                if(fscreenHeight > getDimenPixelSize(me.charity.core.R.dimen.dp_200)){   //假设输入键盘高度是200的话
                                    binding.ocrScrollview.smoothScrollTo(0, (fscreenHeight - getDimenPixelSize(me.charity.core.R.dimen.dp_200)).toInt())
                                }else{
                                    //这里证明还没有点击到达最底部。当前位置是在输入键盘之上的也是文字点里面最底部
                                    binding.ocrScrollview.smoothScrollTo(0, (xyList[3].toFloat()*(ScreenMetrics.getScreenWidth()/sourceBitmap!!.width.toFloat())).toInt())
                                }
                            },500)
                        }
                    }
                    LogUtils.dTag("当前没有东西吗","2222",it.words,it.boundingBox,selectedBoundingBox!=null,selectedBoundingBox.equals(it.boundingBox))

                    // Every line that passes the size check gets a stroked outline, drawn after
                    // the fills so it lies on top of them.
                    var paint = Paint()
                    paint.color =
                        ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799FF)
                    //绘制多边形边框线条
                    paint.strokeWidth =getDimenPixelSize(me.charity.core.R.dimen.dp_1).toFloat()
                    paint.style=Paint.Style.STROKE
                    canvas.drawPath(path, paint)
            }
        }

        // 完成后更新图像视图（也可以缓存它）
        val matrix = Matrix()
        // The current zoom and pan matrix is read before the bitmap is swapped and put back after
        // it, so a redraw does not move the view.
        binding.ocrImage.attacher.getSuppMatrix(matrix)
        binding.ocrImage.setImageBitmap(mergedBitmap)

        binding.ocrImage.setDisplayMatrix(matrix)
    }

    /**
     * 按屏幕宽度计算图片的初始缩放比
     */
    private fun fitImageToScreen() {
        val viewWidth = binding.ocrImage.measuredWidth
        val viewHeight = binding.ocrImage.measuredHeight

        // 计算图像适配屏幕后的缩放比
        val screenWidth =ScreenMetrics.getScreenWidth()
        val imageNewHeight = (viewHeight*imageWidth)/imageHeight
        val scale = screenWidth.toFloat() / imageNewHeight

        // 初始缩放铺满宽度
        LogUtils.dTag("看看这些东西",screenWidth,imageNewHeight,scale)
        binding.ocrImage.scale=scale
        binding.ocrImage.maximumScale = scale + 1f
        // 顶部对齐
        binding.ocrImage.scrollTo(0, 0)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        showLoading("请稍后")
        binding.richEditor.json
    }
    private fun bindListeners() { // 交给 PhotoView 统一处理缩放/拖动/单击
        // PhotoView reports the tap as fractions of the image, which toggleLineAt turns back into
        // pixels.
        binding.ocrImage.setOnPhotoTapListener { view, xRatio, yRatio ->
            toggleLineAt(view!!, xRatio, yRatio)
        }
        //webView对象点击回调
        binding.richEditor.setCallbackIdListener { id ->
            LogUtils.dTag("当前没有东西吗","====",id,KeyboardUtils.isSoftInputVisible(this))
            binding.richEditor.postDelayed({
                // The check runs 250 ms after the click, so it sees the keyboard state at that
                // time; a repeated id or a hidden keyboard changes nothing.
                if (!selectedBoundingBox.equals(id) && KeyboardUtils.isSoftInputVisible(this)){
                    //点击后有响应的数据
                    selectedBoundingBox = id
                    redrawOverlay()
                }
            },250)
        }
        binding.richEditor.setCallbackJsonListener {json ->
            val editedRegions = GsonUtils.fromJson<MutableList<RegionX>?>(json, object : TypeToken<List<RegionX>>() {}.type)
             postEventBus(MessageEvent(20,editedRegions))
            //这里延时1.5秒钟
            binding.richEditor.postDelayed({
                ToastUtils2.show("保存成功")
                finish()
            },1500)
        }
        binding.richEditor.setImageClickListener(object :RichEditor.EditorListener{
            // A click on an image in the editor only hides the keyboard.
            override fun onImageClick() {
                binding.richEditor.hideKeyboard()
            }

            override fun onInputChanged(s: String?) {

            }
        })
    }
    /**
     * 根据用户点击坐标（图片 [0..1] 比例），找到命中的 Line 并选中切换。
     *
     * 命中以 BoundingBox 的多边形（Polygon）为准。
     */
    private fun toggleLineAt(view: ImageView, xRatio: Float, yRatio: Float) { // 将视图坐标转换回图片原始坐标（像素）
        // The drawable is the overlay bitmap from redrawOverlay, which has the source's size, so
        // ratio times size gives source pixels; for example, xRatio 0.25 on a 2000 px wide bitmap
        // gives x 500.
        val drawable = view.drawable as BitmapDrawable
        val bitmap = drawable.bitmap
        val bw = bitmap.width
        val bh = bitmap.height
        // xRatio/yRatio 是相对于显示区域的 [0,1]，但最可靠的做法是把它乘以 bitmap 宽高

        // 因为 PhotoView 内部使用 Matrix 缩放/平移，如果用户没有缩放，直接比例灵敏
        // 更通用的方式是把 event 的原始 x/y 转换为 image 坐标 —— 但此处简化
        //     使用 ratio * bitmap size: 可以近似但要注意缩放后精度问题
        val x = (xRatio * bw).toInt()
        val y = (yRatio * bh).toInt()

        // 遍历所有 lines，判断点击点是否在任一 line 的 polygon 内
        val targetRegions = this.regions ?: return
        for (region in targetRegions) {

            val lineList = region.lines ?: continue
            for (line in lineList) {
                // Lines with a missing boundingBox or fewer than eight values are skipped, as in
                // redrawOverlay.
                if (line.boundingBox == null) continue
                val dots = line.boundingBox!!.split(",")
                if (dots.size < 8) continue
                //这里多边形
                val bounds = RectF()
                var path = Path()
                path.moveTo(dots[0].toFloat(), dots[1].toFloat()) // 坐上
                path.lineTo(dots[2].toFloat(), dots[3].toFloat()) // 右上
                path.lineTo(dots[4].toFloat(), dots[5].toFloat()) // 右下
                path.lineTo(dots[6].toFloat(), dots[7].toFloat()) // 坐下
                path.close()
                path.computeBounds(bounds, true)
                val region1 = Region()
                // The polygon is turned into a Region clipped to its own bounds, so contains()
                // tests the four-sided shape itself, not just its rectangle.
                region1.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
                // Only the first line hit is toggled: the method returns after it, even when
                // polygons overlap.
                if (region1.contains(x, y)) {
                        // isSelect flips between 0 and 1, and the editor is sent the opposite
                        // value: 0 when the line becomes 1, and 1 when it returns to 0.
                        if(line.isSelect == 0){
                            line.isSelect= 1
                            binding.richEditor.setLineSelected(line.boundingBox,0)
                        }else{
                            line.isSelect = 0
                            binding.richEditor.setLineSelected(line.boundingBox,1)
                        }
                    LogUtils.dTag("查看几个进入这里","3333",selectedBoundingBox)
                    redrawOverlay()
                    // After the redraw, the calling thread sleeps for 50 ms before returning.
                    ThreadUtils.sleep(50)
                    return
                }
            }
        }
    }


    override fun onBackPressed() {
        // While the keyboard is up, Back only hides it; a second press runs the normal back
        // handling.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            binding.richEditor.hideKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the keyboard opens, the image scroller shrinks to dp_200. When it closes, the
        // scroller goes back to dp_300, any editor selection is cleared and redrawn, and the
        // editor's keyboard is hidden.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
                LogUtils.dTag("当前软键盘我查看下",isPopup)
                if (isPopup) {
                    (binding.ocrScrollview.layoutParams as  LinearLayout.LayoutParams).height = getDimenPixelSize(me.charity.core.R.dimen.dp_200)
                    // The params are assigned back to the view so that the changed height is laid
                    // out again.
                    binding.ocrScrollview.layoutParams = binding.ocrScrollview.layoutParams
                } else {
                    (binding.ocrScrollview.layoutParams as  LinearLayout.LayoutParams).height = getDimenPixelSize(me.charity.core.R.dimen.dp_300)
                    binding.ocrScrollview.layoutParams = binding.ocrScrollview.layoutParams
                    selectedBoundingBox?.let {
                        LogUtils.dTag("查看几个进入这里","1111",selectedBoundingBox)
                        selectedBoundingBox = null  // 选中之后关闭键盘清理对应的选择
                        redrawOverlay()
                    }
                    binding.richEditor.hideKeyboard()
                }
            }.init()
        setTitleName("逐行校对")
        titleBar?.setRightTitle("保存")
        titleBar?.setRightTitleColor(com.elvivan.module.common.R.color.c_4394ED)
        //解析ocr回来的对象
        this.regions = mOcrResultBean?.region!!.getOrNull(0)?.regions
        //开始解析图片以及绑定监听事件 lets go
        sourceBitmap = BitmapFactory.decodeFile(mPath)
        imageWidth = sourceBitmap!!.width
        imageHeight = sourceBitmap!!.height

        binding.ocrImage.maximumScale = 2.0f

        // Listeners are bound before the first draw; redrawOverlay depends on sourceBitmap being
        // set just above.
        bindListeners() //回调事件
        // 绘制边框
        redrawOverlay()

        // 加载 Regions 列表到编辑器
        loadRegionsIntoEditor()
    }
}
