/*
 * Turns an uploaded photo into a composed portrait, then redraws it as the user changes background
 * and clothes. processImage uploads the file, and requestPosInfo and requestFaceCheck reject
 * photos with no face or several faces, a large head angle, or too little room below the face.
 * scaleFaceBitmap, applyLayout and composeFrames then build two width×height layers: frameBitmap
 * from the returned head cutout and sideBitmap from the whole scaled photo. uploadFrame detects
 * the face again on frameBitmap and passes the first background to updateImageUrl. Later renders
 * go through applyBackground, which writes to the committed previewBitmap or to the staged
 * cachedBitmap/pendingClothes pair; saveResult commits that pair and resetPreview drops it.
 */
package com.elvivan.implement_module_identification.ui.result

import rxhttp.wrapper.param.asResponse
import app.rx.RxUtils
import app.util.FileHashUtils
import app.helper.StoragePaths
import app.http.ApiClient
import app.settings.BitmapUtils as ImageFiles
import app.image.face.FaceImageUtils as ImageTools
import mvp.BasePresenter
import javax.inject.Inject
import app.callback.BodyCallback
import app.callback.ImageCallback as ImageCallbackAdapter
import app.callback.StringCallback
import app.network.ThrowableParser
import app.settings.AppSettings
import app.settings.OssUploader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.AliPosBean
import com.elvivan.implement_module_identification.bean.Body
import com.elvivan.implement_module_identification.bean.ClothesBean
import com.elvivan.implement_module_identification.bean.FaceBean
import com.elvivan.implement_module_identification.bean.IdentBean
import toast.ToastUtils2
import java.io.File
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Though named like an activity, it is an injected presenter, and every step talks to the view
 * field supplied by BasePresenter.
 */
class ResultActivity @Inject constructor() : BasePresenter<ResultContract.View2>(), ResultContract.Presenter {

    /**
     * Holds the latest face detection. requestFaceCheck fills it for the photo, and uploadFrame
     * replaces it with data for the composed frameBitmap, so drawFrontClothes reads landmarks in
     * output-canvas pixels.
     */
    private var faceBean: FaceBean? = null
    /**
     * Output size, set in composeFrames. drawFrontClothes derives its clothes scale from
     * canvasHeight, so the value is 0 until the first composition ends.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0
    /**
     * Set by scaleFaceBitmap to the factor that brings the distance between landmark points 101
     * and 102 to 350 px.
     */
    private var pxRatio = 0f
    private var imageUrl: String? = null

    /**
     * Photo height after scaleFaceBitmap's scaling; applyLayout measures from the body box top
     * down to this edge.
     */
    private var scaledHeight = 0f
    /**
     * Source of backgrounds; uploadFrame reads only bg_color[0].bg_image_s.
     */
    var identBean: IdentBean? = null
    /**
     * Committed clothes, null when none are chosen. It decides whether re-renders use frameBitmap
     * or sideBitmap, and only saveResult changes it.
     */
    private var clothesBean: ClothesBean? = null //当前用户选取的衣服数据
    /**
     * Committed render. It is recycled before each replacement and shown again by resetPreview.
     */
    var previewBitmap: Bitmap? = null // 预览的时候展示的图片

    /**
     * Staged render waiting for saveResult; it is recycled before each new staged render replaces
     * it.
     */
    var cachedBitmap: Bitmap? = null//正准备做的图片 这里必须得做非空的判断
    /**
     * Clothes that go with cachedBitmap. A staged render without clothes leaves this null, so it
     * alone does not tell whether something is staged.
     */
    var pendingClothes: ClothesBean? = null//正准备做但是点击了另外衣服的图片

    /**
     * Head-only layer. applyLayout builds it on a 1000×1000 canvas, and composeFrames resizes it
     * to width×height; clothes are drawn under it.
     */
    private var frameBitmap: Bitmap? = null//人脸的基础图片
    /**
     * Whole-photo layer, built and resized the same way, used as the portrait when no clothes are
     * chosen.
     */
    private var sideBitmap: Bitmap? = null//侧面的图片
    /**
     * OSS address of the latest upload on the type 3 path.
     */
    private var uploadedUrl: String? = null // 上传到oss后的地址

    /**
     * 请求后台获取图片的部位信息
     */
    private fun requestPosInfo(
        imageBase64: String,
        type: Int,
        filterType: Int,
        imageType: String,
        width: Int,
        height: Int,
        callback: BodyCallback? = null
    ) {
        // The form sends filterType as "type". The type argument never leaves the device and only
        // picks how the reply is used.
        val observable = ApiClient.post("/index/aliapi/get_pos_info")
            .param("image", imageBase64)
            .param("type", filterType)
            .param("image_type", imageType)
            .asResponse(AliPosBean::class.java)


        // Type 1 starts the face check with the body cutout's ImageURL. Type 2 passes the body to
        // the callback and type 3 passes the first head entry. Any other value drops the reply,
        // and errors go to showTitle.
        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean: AliPosBean ->
                LogUtils.dTag("居然有报错信息", "成功了", type)
                if (type == 1) {
                    requestFaceCheck(bean.body.ImageURL, imageBase64, type, width, height)
                } else if (type == 2) {
                    callback?.onBody(bean.body)
                } else if (type == 3) {
                    // The reply must hold at least one head entry, or the index fails.
                    callback?.onBody(bean.head[0])
                }
            }
        ) { throwable: Throwable ->
            view.showTitle(ThrowableParser.parse(throwable))
        }
    }

    /**
     * Fixed filter 5 and an empty image type; uploadAndProcess uses this for type 1 uploads.
     */
    private fun requestPosInfoSimple(
        imageBase64: String,
        type: Int,
        width: Int,
        height: Int,
        callback: BodyCallback?
    ) {
        requestPosInfo(imageBase64, type, 5, "", width, height, callback)
    }

    /**
     * 请求人脸识别+俯视角度检测
     * 1.没有识别到人脸或识别到多张人脸时，提示重新拍摄
     * 2.根据 landmarks（人脸关键点）和 pitch、yaw、roll 角度，角度太大时提示更换角度拍摄
     * 3.脸部距离手机过近时，提示露出双肩
     */
    private fun requestFaceCheck(
        bitUrl: String,
        PhoBase: String,
        type: Int,
        width: Int,
        height: Int
    ) {

        // The same endpoint with type 2 returns face data. It gets the original photo address
        // (PhoBase), while the image later loaded and rotated is bitUrl.
        val observable = ApiClient.post("/index/aliapi/get_pos_info")
            .param("image", PhoBase)
            .param("type", 2)
            .asResponse(AliPosBean::class.java)


        RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
            { bean: AliPosBean ->
                faceBean = bean.face
                // Only a reply with exactly one face goes on to the image checks.
                if (faceBean!!.FaceCount > 1) {
                    view.showTitle("检测到照片中有多张人脸，请拍单人照")
                    return@subscribe
                } else if (faceBean!!.FaceCount <= 0) {
                    view.showTitle("未检测到人脸，请重新拍摄")
                    return@subscribe
                }
                //现在必然只有一个人脸的
                ImageTools.loadImage(bitUrl, view, object : ImageCallbackAdapter() {
                    override fun onError(errorMsg: String) {
                        view.showTitle(errorMsg)
                    }

                    override fun onImage(bitmap: Bitmap) {
                        val matrix = Matrix()
                        // Landmark 98 is the pivot. Rotating by minus PoseList[2] cancels that
                        // angle, and the same point later anchors the clothes.
                        val point = ImageTools.getFacePoint(98, faceBean!!.Landmarks)
                        matrix.setRotate(0 - faceBean!!.PoseList[2], point.x, point.y)
                        val point1 = ImageTools.getFacePoint(56, faceBean!!.Landmarks)
                        // Compares the vertical gap between landmarks 56 and 98 with the space
                        // below point 98. With y 400 and 600 in a 900 px image, the gap is 200 and
                        // the space is 300, so the photo passes; a 750 px image leaves 150 and is
                        // rejected.
                        val distance = point.y - point1.y
                        val bottomDis = bitmap.height - point.y
                        LogUtils.dTag("算出当前当前的距离", faceBean!!.PoseList[0], faceBean!!.PoseList[1],faceBean!!.PoseList[2], )
                        // PoseList[2] must be under 5 in magnitude and PoseList[0] and [1] under
                        // 10, or the photo is rejected before anything is drawn.
                        if (abs(faceBean!!.PoseList[2]) >= 5 || abs(faceBean!!.PoseList[0]) >= 10 || abs(faceBean!!.PoseList[1]) >= 10) {
                            view.showTitle("头部偏转角度过大，请拍摄正面照片")
                            return
                        }
                        if (bottomDis < distance) {
                            //这里证明还是脸部距离手机太近了
                            view.showTitle("手机距离面部过近，拍摄时请露出双肩")
                            return
                        } else {
                            //这里证明可以做后续处理了
                            val reloadBitmap =
                                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(reloadBitmap)
                            canvas.drawBitmap(bitmap, matrix, null)
                            scaleFaceBitmap(reloadBitmap, width, height)
                        }
                    }
                })
            }
        ) { throwable: Throwable ->
            view.showTitle(ThrowableParser.parse(throwable))
        }
    }

    /**
     * 更新图片数据
     */
    fun updateImageUrl(url: String?) {
        // Null and empty count as the same address, so a render runs only when the address really
        // changes.
        val oldUrl = if (imageUrl.isNullOrEmpty()) "" else imageUrl
        val newUrl = if (url.isNullOrEmpty()) "" else url
        if (oldUrl != newUrl) {
            // The layer follows the committed clothes: sideBitmap when there are none, frameBitmap
            // otherwise.
            applyBackground(url, clothesBean, if (clothesBean == null) sideBitmap else frameBitmap)

        }
    }

    /**
     * 应用背景图 （根据用户当前的选取数据）
     *  url 背景图地址
     *  clothesData 衣服数据
     *  mainBit 人像底图
     */
    fun applyBackground(url: String?, clothesData: ClothesBean?, mainBit: Bitmap?) {

        // Loading is shown before the check, so the error branch hides it again.
        view.showLoading()
        if (url.isNullOrEmpty()) {
            view.hideLoading()
            view.showTitle("背景数据异常，请稍后再试~")
            return
        }
        // The address is stored before the image loads, so reloadImage and applyClothes reuse it
        // even if loading fails.
        imageUrl = url
        ImageTools.loadImage(url, view, object : ImageCallbackAdapter() {
            override fun onImage(colorBit: Bitmap) {
                // The chosen layer must exist, so composeFrames must have finished first.
                val mainBitmap = mainBit!!
                val clothBg =
                    Bitmap.createBitmap(mainBitmap.width, mainBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(clothBg)
                //第一步绘制需要做缩放
                // 这里需要的是 缩放到当前的宽高
                val rate = mainBitmap.height.toFloat() / colorBit.height
                val matrix = Matrix()
                matrix.postScale(rate, rate)
                val tmpBitmap = Bitmap.createBitmap(
                    colorBit,
                    0,
                    0,
                    colorBit.width,
                    colorBit.height,
                    matrix,
                    true
                )
                canvas.drawBitmap(tmpBitmap, 0f, 0f, null)
                //绘制服饰逻辑
                val preClothesId: Int? = if (pendingClothes != null) {
                    pendingClothes?.id
                } else if (clothesBean == null) {
                    -1
                } else {
                    clothesBean?.id
                }

                val clothesId = clothesData?.id ?: -1
                // With the same clothes and nothing staged, as after a background change, the
                // render replaces previewBitmap directly. Every other case stages it in
                // cachedBitmap.
                if (preClothesId == clothesId && pendingClothes == null) {
                    if (clothesData == null)  //绘制背景图
                    {
                        canvas.drawBitmap(
                            mainBitmap,
                            0f,
                            0f,
                            null
                        )
                        // The watermark goes on last, over the portrait.
                        addWatermark(clothBg, canvas)
                        previewBitmap?.recycle()
                        previewBitmap = null
                        previewBitmap = clothBg
                        view.hideLoading()
                        view.showImage(clothBg)
                    } else {
                        // drawFrontClothes draws clothes, portrait and watermark onto this same
                        // canvas, so clothBg is complete when onComplete runs.
                        drawFrontClothes(mainBitmap, canvas, clothesData, object : OnCompleteListener {
                            override fun onComplete() {


                                previewBitmap?.recycle()
                                previewBitmap = null
                                previewBitmap = clothBg
                                view.hideLoading()
                                view.showImage(clothBg)
                            }

                        })
                    }
                } else {
                    // clothesId is -1 only when clothesData is null. The render is staged without
                    // clothes, and pendingClothes becomes null.
                    if (clothesId == -1) {
                        canvas.drawBitmap(
                            mainBitmap,
                            0f,
                            0f,
                            null
                        )
                        addWatermark(clothBg, canvas)

                        cachedBitmap?.recycle()
                        cachedBitmap = null
                        cachedBitmap = clothBg
                        pendingClothes = clothesData

                        view.hideLoading()
                        view.showImage(clothBg)
                        return
                    } else {

                        // clothesData is non-null here because clothesId is not -1.
                        drawFrontClothes(mainBitmap, canvas, clothesData!!, object : OnCompleteListener {
                            override fun onComplete() {
                                cachedBitmap?.recycle()
                                cachedBitmap = null
                                cachedBitmap = clothBg
                                pendingClothes = clothesData
                                LogUtils.dTag("查看当前穿衣服流程", "4444", "穿衣操作已结束")

                                view.hideLoading()
                                view.showImage(clothBg)
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Signals that the clothes image has loaded and been drawn, since that load finishes after
     * drawFrontClothes returns.
     */
    interface OnCompleteListener {
        fun onComplete()
    }

    //  绘制衣服
    private fun drawFrontClothes(
        mainBitmap: Bitmap,
        canvas: Canvas,
        clothesData: ClothesBean,
        completeListener: OnCompleteListener?
    ) {
        // A missing foreground_pic stops the render before anything is drawn.
        val clothesUrl = clothesData.foreground_pic
        if (clothesUrl.isNullOrEmpty()) {
            view.showTitle("当前衣服数据异常，请稍后~")
            return
        }
        ImageTools.loadImage(clothesUrl,view,object : ImageCallbackAdapter(){
            override fun onImage(frontClothesBit: Bitmap) {
                // Clothes coordinates are in a 1000-unit space scaled by canvasHeight/1000. At a
                // height of 1600 the factor is 1.6, so x 500 and y 300 become 800 and 480.
                val pxRectio = canvasHeight.toFloat() / 1000
                val matrix = Matrix()
                matrix.postScale(pxRectio, pxRectio)
                val scaledBitmap = Bitmap.createBitmap(frontClothesBit, 0, 0,
                    frontClothesBit.width,
                    frontClothesBit.height,
                    matrix, true
                )
                val finX = clothesData.x * pxRectio
                val finY = clothesData.y * pxRectio
                val point = ImageTools.getFacePoint(98, faceBean!!.Landmarks)
                LogUtils.dTag("看看当前的x的点", clothesData.x, clothesData.y, canvasWidth / 2f, point.x)
                // The clothes anchor is moved onto landmark 98. With the point at (960, 700) and
                // the anchor at (800, 480), the clothes are drawn at (160, 205), which includes
                // the 15 px lift.
                val diffX: Float = point.x - finX //看哪里偏移了
                val diffY: Float = point.y - finY //看哪里偏移了
                canvas.drawBitmap(scaledBitmap, diffX, diffY -15 , null)
                // The portrait is drawn after the clothes, so it lies on top of them.
                canvas.drawBitmap(
                    mainBitmap, 0f, 0f, null
                )
                // The watermark is sized from mainBitmap, which has the same size as the bitmap
                // behind this canvas.
                addWatermark(mainBitmap, canvas)
                completeListener?.onComplete()
            }
        })

    }

    /**
     * Applies only when AppSettings.isVip is false.
     */
    private fun addWatermark(clothBg: Bitmap, canvas: Canvas) {
        //加水印 这里
        if (!AppSettings.isVip) {
            val backDrawable =
                BitmapFactory.decodeResource(view.provideContext().resources, R.mipmap.ic_ident_wather)
            // The mark is scaled to half the output width. A 1000 px output and a 250 px mark give
            // 2.0, or 500 px.
            val scaleRatio = clothBg.width / 2f / backDrawable.width
            val matrix = Matrix()
            matrix.postScale(scaleRatio, scaleRatio)
            val scaledBitmap = Bitmap.createBitmap(
                backDrawable, 0, 0,
                backDrawable.width,
                backDrawable.height,
                matrix, true
            )
            // The mark's top-left corner sits at half the width and at half the width above the
            // bottom edge.
            canvas.drawBitmap(
                scaledBitmap,
                clothBg.width / 2f,
                clothBg.height - clothBg.width / 2f,
                null
            )
            LogUtils.dTag(
                "加上当前水印",
                AppSettings.isVip,
                scaleRatio,
                scaledBitmap.width,
                scaledBitmap.height,
                clothBg.width / 2f,
                clothBg.height - clothBg.width / 2f
            )
        }
    }

    /**
     * 保存
     */
    fun saveResult() {
        // This commits the staged image and clothes. If nothing was staged, the preview stays.
        if (cachedBitmap != null) {
            // The old preview is recycled only when a staged render replaces it.
            previewBitmap?.recycle()
            previewBitmap = cachedBitmap
            clothesBean = pendingClothes
            cachedBitmap = null
            pendingClothes = null
        }
        ToastUtils2.showShort("保存成功~")
    }


    /**
     * 上传到OSS
     */
    private fun uploadScanFile(file: File, callback: StringCallback?) {
        // The URL goes to the callback. Failure only shows a message, posted to the UI thread, and
        // the callback is not called.
        OssUploader.getInstance()
            .uploadScanWhenReady(file.absolutePath, object : OssUploader.UploadCallback {
                override fun onStart() {

                }

                override fun onProgress(current: Long, total: Long) {
                }

                override fun onSuccess(url: String) {
                    callback?.onString(url)
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread(Runnable {
                        view.showTitle("制作图片上传失败，请稍后重试")
                    })
                }
            })
    }


    /**
     * 重新加载图片
     */
    fun reloadImage() {
        applyBackground(imageUrl, clothesBean, if (clothesBean == null) sideBitmap else frameBitmap)
    }

    /**
     * 应用衣服
     */
    fun applyClothes(clothesData: ClothesBean?) {
        applyBackground(imageUrl, clothesData, if (clothesData == null) sideBitmap else frameBitmap)
    }

    /**
     * Entry point of the whole chain. The file must be non-null, as uploadAndProcess unwraps it.
     */
    override fun processImage(file: File?, type: Int, width: Int, height: Int) {
        view.showLoading()
        uploadAndProcess(file, type, width, height, null)
    }

    /**
     * 上传并处理
     */
    private fun uploadAndProcess(
        file: File?,
        type: Int,
        width: Int,
        height: Int,
        callback: BodyCallback?
    ) {
        OssUploader.getInstance()
            .uploadScanWhenReady(file!!.absolutePath, object : OssUploader.UploadCallback {
                override fun onStart() {}
                override fun onProgress(current: Long, total: Long) {}
                override fun onSuccess(url: String) {
                    LogUtils.dTag("证件制作流程查看", "oss上传url_1111", url)
                    // Only types 1 and 3 go on after the upload; other values stop here.
                    when (type) {
                        1 -> {
                            requestPosInfoSimple(url, type, width, height, callback)
                        }

                        3 -> {
                            uploadedUrl = url
                            requestPosInfo(url, type, 3, "", width, height, callback)
                        }
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread(Runnable {
                        view.showTitle("制作图片上传失败，请稍后重试")
                    })
                }
            })
    }

    /**
     * 应用选取的部位
     */
    private fun applyLayout(bitmap: Bitmap, width: Int, height: Int) {
        // Each run overwrites the same temp.png in frames/, a path uploadFrame also uses.
        val processImgPath = StoragePaths.getTempFileDir() + File.separator + "frames/"
        FileHashUtils.ensureDir(processImgPath)
        val filePath = ImageFiles.saveBitmap(bitmap, processImgPath + "temp.png")
        uploadAndProcess(File(filePath), 3, width, height, object : BodyCallback {
            override fun onBody(body: Body) {
                ImageTools.loadImage(body.ImageURL,view,object : ImageCallbackAdapter(){
                    override fun onImage(headBit: Bitmap) {
                        val reloadBitmap =
                            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                        val newCanvas = Canvas(reloadBitmap)
                        newCanvas.drawBitmap(
                            headBit,
                            500f - body.Width / 2, 120f, null
                        )
                        frameBitmap = reloadBitmap
                        // The span from body.Y to the bottom of the scaled image becomes 1150
                        // units. For example, scaledHeight 1400 and body.Y 825 give a factor of
                        // 2.0.
                        val aftHeight = 1150f
                        // The 1150 span is longer than the 880 px below y 120, so the lower part
                        // of the photo falls off the canvas.
                        val newScaleX = aftHeight / (scaledHeight - body.Y)
                        LogUtils.dTag("算出当前当前的距离", "这里需要缩放到少呢", scaledHeight, body.Y, newScaleX)
                        val newMatrix = Matrix()
                        newMatrix.postScale(newScaleX, newScaleX)
                        val tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.width,
                            bitmap.height,
                            newMatrix, true
                        )
                        val reloadBitmap1 =
                            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                        val grayCanvas = Canvas(reloadBitmap1)
                        // Puts the body box's center at x 500 and its top at y 120, matching the
                        // head layer. X 400, Width 300 and a factor of 2.0 give an x offset of
                        // -600.
                        grayCanvas.drawBitmap(tmpBitmap, 500 - (body.X + body.Width / 2) * newScaleX, 120f - body.Y * newScaleX , null)
                        sideBitmap = reloadBitmap1
                        // 合成当前的图片后 重新加载当前的图片
                        composeFrames(width, height)
                    }

                })
            }
        })
    }

    /**
     * 根据人脸数据缩放图片
     */
    private fun scaleFaceBitmap(bitmap: Bitmap, width: Int, height: Int) {
        // Scales the photo by the distance between points 101 and 102. A distance of 175 gives
        // 2.0, and a 700 px height then sets scaledHeight to 1400.
        val leftEarPoint = ImageTools.getFacePoint(101, faceBean!!.Landmarks)
        val rightEarPoint = ImageTools.getFacePoint(102, faceBean!!.Landmarks)
        val disX = abs(leftEarPoint.x - rightEarPoint.x)
        val disY = abs(leftEarPoint.y - rightEarPoint.y)
        val lrLen = sqrt(
            disX.toDouble()
                .pow(2.0) + disY.toDouble().pow(2.0)
        ).toFloat()
        val aftLrLen = 350f
        pxRatio = aftLrLen / lrLen
        scaledHeight = bitmap.height * pxRatio
        val matrix = Matrix()
        matrix.postScale(pxRatio, pxRatio)
        val scaledBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width,
            bitmap.height,
            matrix, true
        )

        //调用脖子的接口得到脖子的信息
        applyLayout(scaledBitmap, width, height)
    }

    /**
     * 合并当前的数据
     */
    private fun composeFrames(width: Int, height: Int) {
        // Stored for drawFrontClothes, which scales clothes from canvasHeight.
        canvasWidth = width
        canvasHeight = height
        // This local factor hides the field of the same name and maps the 1000-unit square to the
        // output height.
        val pxRatio = height / 1000f
        val matrix = Matrix()
        matrix.postScale(pxRatio, pxRatio)
        val faceBit = frameBitmap!!
        frameBitmap = Bitmap.createBitmap(faceBit, 0, 0,
            faceBit.width,
            faceBit.height,
            matrix, true
        )
        //这里相当于是将照片 直接绘制到宽高的一半
        val newframeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newframeBitmap)
        // With width 1200 and height 1600, the square becomes 1600 px and is drawn at x -200, so
        // 200 px are cut from each side. The offset uses integer division.
        canvas.drawBitmap(frameBitmap!!, ((width - height) / 2).toFloat(), 0f, null)
        frameBitmap = newframeBitmap

        // 第二阶段的图片处理 侧面的图片按照同样的比例来缩放
        sideBitmap = Bitmap.createBitmap(sideBitmap!!, 0, 0,
            sideBitmap!!.width,
            sideBitmap!!.height,
            matrix, true)
        val newsideBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val sideCanvas = Canvas(newsideBitmap)
        sideCanvas.drawBitmap(sideBitmap!!, ((width - height) / 2).toFloat(), 0f, null)
        sideBitmap = newsideBitmap
        LogUtils.dTag("当前已经完成合成",newsideBitmap.width,sideBitmap!!.height,width,height)
        //加载当前的图片
        uploadFrame(width, height)
    }

    /**
     * 上传合成好的人像图片 并重新获取人脸数据和背景
     */
    private fun uploadFrame(width: Int, height: Int) {
        val processImgPath = StoragePaths.getTempFileDir() + File.separator + "frames/"
        FileHashUtils.ensureDir(processImgPath)
        // Only the head layer is uploaded, so the new face data describes frameBitmap.
        val filePath = ImageFiles.saveBitmap(frameBitmap!!, processImgPath + "temp.png")
        uploadScanFile(File(filePath), object : StringCallback {
            override fun onString(ossUrl: String) {
                // 请求当前的 json
                val observable = ApiClient.post("/index/aliapi/get_pos_info")
                    .param("image", ossUrl)
                    .param("type", 2)
                    .asResponse(AliPosBean::class.java)


                RxUtils.bindLifecycle(observable, view.lifecycleProvider).subscribe(
                    { bean: AliPosBean ->
                            faceBean = bean.face
                            //换背景接口 得到背景
                            val url: String? =
                                if (identBean?.bg_color.isNullOrEmpty()) null else identBean?.bg_color!![0].bg_image_s
                            updateImageUrl(url)
                    }
                ) { throwable: Throwable ->
                    view.showTitle(ThrowableParser.parse(throwable))
                }
            }

        })
    }

    /**
     * 恢复展示图片（还是选取之前的背景和衣服）
     */
    fun resetPreview() {
        // Drops the staged render and clothes. A committed preview must already exist, since
        // previewBitmap is unwrapped with !!.
        cachedBitmap?.recycle()
        cachedBitmap = null
        pendingClothes = null
        view.showImage(previewBitmap!!)
    }
}
