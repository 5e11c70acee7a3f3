/*
 * Builds an ID photo from a captured picture through a chain of asynchronous callbacks, then
 * composites it over a chosen background with optional clothes and a watermark. A capture is
 * uploaded to object storage and sent to a position endpoint for a body image and face data. It is
 * then checked for face count and pose, rotated, scaled to a fixed landmark distance, uploaded
 * again for a head box, and laid out on a 1000 by 1000 grid that is fitted to the requested size.
 * The fitted cutout is uploaded and detected again, so clothes can later be anchored to its
 * landmarks. Composites go either to a preview slot or to a saved slot, and saveResult and
 * resetState settle which one stays.
 */
package app.idphoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import javax.inject.Inject
import app.callback.BodyCallback
import app.callback.ImageCallback
import app.callback.MessageCallback
import app.util.FileUtils
import app.file.StorageRoots
import app.helper.AppConfig
import app.helper.OssUploader
import app.http.request.RequestBuilder
import app.idphoto.Callbacks.Listener
import app.image.face.FaceImageUtils
import app.image.face.ImageSaver
import app.rx.bindLifecycle
import app.network.errorMsg
import toast.ToastUtils2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.AliPosBean
import com.elvivan.implement_module_identification.bean.Body
import com.elvivan.implement_module_identification.bean.ClothesBean
import com.elvivan.implement_module_identification.bean.FaceBean
import com.elvivan.implement_module_identification.bean.IdentBean
import java.io.File
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import mvp.base.ProxyPresenter

/**
 * Keeps two output slots: resultBitmap with pendingClothes is an unsaved preview, and savedBitmap
 * with clothes is the accepted state. Each step of the build pipeline writes fields that the next
 * callback reads, so the steps only work in the order the callbacks run them.
 */
class IdPhotoPresenter @Inject constructor() : ProxyPresenter<Listener>(), Callbacks.PhotoCallback {
    /**
     * Output height set by resizeAndCenter. applyClothesLayer divides it by 1000 to scale clothes
     * onto the same grid the subject was fitted from.
     */
    private var targetHeight = 0
    /**
     * Output width set by resizeAndCenter; it is read only for logging.
     */
    private var canvasWidth = 0
    /**
     * Aligned full frame on the output canvas. It is the composite target when no clothes are
     * applied.
     */
    private var frontBitmap: Bitmap? = null
    /**
     * Head image on the output canvas, placed like frontBitmap. It is the composite target when
     * clothes are applied, and saveComposite uploads it for detection.
     */
    private var cutoutBitmap: Bitmap? = null
    /**
     * Unsaved preview composite. A bitmap already in this slot is recycled before the slot is
     * reassigned in applyBackground.
     */
    private var resultBitmap: Bitmap? = null
    private var savedBitmap: Bitmap? = null
    /**
     * Clothes belonging to savedBitmap. applyBackground compares clothes ids and uses -1 when
     * there are none.
     */
    private var clothes: ClothesBean? = null
    /**
     * Clothes belonging to resultBitmap. Any non-null value sends applyBackground down the preview
     * path.
     */
    private var pendingClothes: ClothesBean? = null
    /**
     * Holds the background list; saveComposite takes the image of its first entry.
     */
    private var identBean: IdentBean? = null

    /**
     * Last URL accepted by applyBackground. applyBackgroundUrl compares against it and treats null
     * and empty alike.
     */
    private var backgroundUrl: String? = null

    /**
     * Face data from the latest type 2 detection. It is set in onAliPosResult and set again in
     * saveComposite, so clothes are anchored to the landmarks of the fitted cutout.
     */
    private var faceBean: FaceBean? = null
    /**
     * OSS URL of the last type 3 upload.
     */
    private var imageUrl: String? = null

    /**
     * Height of the frame after scaleFaceBitmap scales it, that is scaleFactor times the rotated
     * bitmap's height. saveFrameTemp divides by this value.
     */
    private var scale = 0f

    /**
     * 350 divided by the distance between landmarks 101 and 102, so after scaling that distance
     * becomes 350 pixels.
     */
    private var scaleFactor = 0f

    //某张证件照信息
    fun setIdentBean(identBean: IdentBean?) {
        // Should be set before saveComposite runs, because that step reads the background list
        // from here.
        this.identBean = identBean
    }

    /**
     * Starts the pipeline by uploading the captured file with the given type and no body callback.
     * With type 3, the head result goes to that null callback, so nothing follows.
     */
    override fun onCaptured(file: File?, type: Int, width: Int, height: Int) {
        this.view.onStart()
        uploadImageFile(file, type, width, height, null)
    }

    /**
     * Saves the aligned, scaled frame and uploads it as type 3 to get a head box. It then lays the
     * head image and the frame onto 1000 by 1000 canvases, so the head box's horizontal centre
     * lands at x 500 and its top at y 120.
     */
    private fun saveFrameTemp(srcBitmap: Bitmap, width: Int, height: Int) {
        val dir: String = StorageRoots.getRootDir() + File.separator + "frames/"
        FileUtils.createOrExistsDir(dir)
        // saveComposite writes the same temp.png again later; by then this upload has already
        // succeeded.
        val path = ImageSaver.saveBitmap(srcBitmap, dir + "temp.png")

        //这里需要将当前的经过关键点对齐的图像上传到服务器进行抠图操作
        uploadImageFile(File(path), 3, width, height, object : BodyCallback() {
            override fun onBody(bean: Body) {
                FaceImageUtils.loadImage(bean.imageURL, view, object : ImageCallback() {
                    override fun onImage(headBit: Bitmap) {
                        // Maps the distance from the head top (bean.y) to the frame bottom (scale)
                        // onto 1150 grid pixels. Because 120 + 1150 is more than 1000, the subject
                        // runs past the bottom edge. Example: scale 1800 and bean.y 650 give 1150
                        // / 1150 = 1; bean.y 1225 gives 1150 / 575 = 2.
                        val faceScale =
                            1150f / (scale - bean.y)

                        //现在可以确定是给予头的点，定位进行缩放,
                        val cutoutBmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                        val cutoutCanvas = Canvas(cutoutBmp)
                        // The head is scaled by faceScale about (500, 120), as the frame below is.
                        cutoutCanvas.scale(faceScale, faceScale, 500f, 120f)
                        // The head is drawn at left 500 - width/2 and scaled about (500, 120). For
                        // a head image bean.width wide, its left edge ends at 500 -
                        // faceScale·width/2, so it stays centred at 500 with its top at 120 for
                        // any faceScale.
                        cutoutCanvas.drawBitmap(
                            headBit,
                            500f - bean.width / 2,
                            120f,
                            null
                        )
                        this@IdPhotoPresenter.cutoutBitmap = cutoutBmp

                        LogUtils.dTag(
                            "算出当前当前的距离",
                            "这里需要缩放到少呢", scale, bean.y, faceScale
                        )
                        // Scales the whole frame by faceScale, so a source point (x, y) moves to
                        // (x·faceScale, y·faceScale) before the offset applied below.
                        val matrix = Matrix()
                        matrix.postScale(faceScale, faceScale)
                        val resizedFace =
                            Bitmap.createBitmap(
                                srcBitmap,
                                0,
                                0,
                                srcBitmap.width,
                                srcBitmap.height,
                                matrix,
                                true
                            )


                        //裁剪出 1000*1000 的有效框内图像
                        val scaledBmp: Bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
                        val scaledCanvas = Canvas(scaledBmp)
                        // These offsets move the head box centre (bean.x + width/2) to x 500 and
                        // bean.y to y 120, matching the head layer. Anything outside 1000 by 1000
                        // is cut off. Example: faceScale 2, bean.x 300 and width 200 give left 500
                        // - 800 = -300.
                        scaledCanvas.drawBitmap(
                            resizedFace,
                            500f - (bean.x + bean.width / 2) * faceScale,
                            120f - bean.y * faceScale,
                            null
                        )
                        this@IdPhotoPresenter.frontBitmap = scaledBmp


                        // Both cutoutBitmap and frontBitmap must be set before this call, because
                        // resizeAndCenter dereferences both.
                        resizeAndCenter(width, height)
                    }
                })
            }
        })
    }

    /**
     * Scales both 1000 by 1000 layouts by height / 1000 into a square of the target height and
     * centres it horizontally on a width by height canvas. Example: width 900 and height 1200 give
     * scale 1.2, a 1200 square and a left offset of (900 - 1200) / 2 = -150, so 150 pixels are cut
     * from each side. A wider canvas leaves transparent bands at the sides.
     */
    private fun resizeAndCenter(width: Int, height: Int) {
        canvasWidth = width
        targetHeight = height
        val scale = height / 1000f
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        cutoutBitmap = Bitmap.createBitmap(
            cutoutBitmap!!,
            0,
            0,
            cutoutBitmap!!.getWidth(),
            cutoutBitmap!!.getHeight(),
            matrix,
            true
        )
        val cutoutOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cutoutCanvas = Canvas(cutoutOut)
        // This is integer division, so an odd difference rounds toward zero.
        val cutoutLeft = (width - height) / 2
        cutoutCanvas.drawBitmap(cutoutBitmap!!, cutoutLeft.toFloat(), 0f, null)
        this.cutoutBitmap = cutoutOut

        // Uses the same matrix and offset as the cutout, so the two layers stay aligned pixel for
        // pixel.
        frontBitmap = Bitmap.createBitmap(
            frontBitmap!!,
            0,
            0,
            frontBitmap!!.getWidth(),
            frontBitmap!!.getHeight(),
            matrix,
            true
        )
        val frontOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val frontCanvas = Canvas(frontOut)
        frontCanvas.drawBitmap(frontBitmap!!, cutoutLeft.toFloat(), 0f, null)
        this.frontBitmap = frontOut

        //确定正常操作了这两步
        LogUtils.dTag(
            "当前已经完成合成",
            frontOut.width, frontBitmap!!.height, width, height
        )


        //保存刚才的背景以及合成
        saveComposite(width, height);
    }


    //上传抠图结果并重新获取人脸信息
    private fun saveComposite(canvasWidth: Int, canvasHeight: Int) {
        //我直接在presenter里进行这些操作
        val dir: String = StorageRoots.getRootDir() + File.separator + "frames/"
        FileUtils.createOrExistsDir(dir)
        // The cutout is uploaded rather than the frame, so the landmarks fetched below are in
        // output-canvas coordinates that applyClothesLayer can draw at directly.
        val path = ImageSaver.saveBitmap(cutoutBitmap!!, dir + "temp.png")


        uploadFileWithCallback(File(path), object : MessageCallback() {
            override fun onMessage(ossUrl: String) {
                //重新获取新的face


                val observable = RequestBuilder.postForm("/index/aliapi/get_pos_info")
                    .addFormField("image", ossUrl)
                    .addFormField("type", 2)
                    .observableOf<AliPosBean>(AliPosBean::class.java)
                // Type 2 detection of the uploaded cutout. On success faceBean is replaced and the
                // default background is applied; on error the view gets the message.
                observable.bindLifecycle(view.lifecycleProvider)
                    .subscribe(
                        { bean ->
                            //再次应用新的背景即可

                            faceBean = bean.face



                            // Passes the first background image of identBean, or null when the
                            // list is null or empty. applyBackgroundUrl only acts when this
                            // differs from the stored URL, so a null here with no URL stored does
                            // nothing.
                            applyBackgroundUrl(if ((identBean?.bg_color.isNullOrEmpty())) null else identBean?.bg_color!![0].bg_image_s);


                        },
                        { view.onFailure(errorMsg(it)) }
                    )
            }
        }
        )
    }

    /**
     * Null and empty URLs compare equal, so the call does nothing unless the URL actually changes.
     * On the first call the stored URL is null, so any non-empty URL triggers a composite.
     */
    fun applyBackgroundUrl(backgroundUrl: String?) {

        val bgChanged = (if (this.backgroundUrl == null || this.backgroundUrl!!.isEmpty()) "" else this.backgroundUrl) != (if (backgroundUrl == null || backgroundUrl.isEmpty()) "" else backgroundUrl)
        if (bgChanged) {
            // The target follows the saved clothes: the frame without clothes, the cutout with
            // them. The clothes passed on are the saved ones, not the pending ones.
            applyBackground(backgroundUrl, clothes, if (clothes == null) frontBitmap else cutoutBitmap)
        }
    }

    /**
     * Recomposes every time, without checking whether the URL changed. It draws the background
     * scaled to the target's height at the top-left, then draws the target and any clothes over
     * it, and sends the result to the preview or saved slot.
     */
    fun applyBackground(
        backgroundUrl: String?,
        clothesBean: ClothesBean?,
        targetBitmap: Bitmap?
    ) {
        view.onStart()
        // An empty URL ends with an error before the stored URL is touched.
        if (backgroundUrl == null || backgroundUrl.isEmpty()) {
            view.dismissDialog()
            view.onFailure("背景数据异常，请稍后再试~")
            return
        }
        // The URL is stored before the image loads, so it stays current even if the load never
        // delivers.
        this.backgroundUrl = backgroundUrl
        FaceImageUtils.loadImage(backgroundUrl, view, object : ImageCallback() {
            override fun onImage(colorBit: Bitmap) {
                // targetBitmap must be non-null here; its size becomes the canvas size of the
                // composite.
                val lastBitmap =
                    Bitmap.createBitmap(targetBitmap!!.getWidth(), targetBitmap.getHeight(), Bitmap.Config.ARGB_8888)
                val composeCanvas = Canvas(lastBitmap)

                // Uniform scale to the target height. A background narrower than the target after
                // scaling leaves the right side transparent, and a wider one is cut off. Example:
                // a 600-high background on a 1200-high target gives a scale of 2.
                val bgScale = targetBitmap.getHeight().toFloat() / colorBit.height
                val bgMatrix = Matrix()
                bgMatrix.postScale(bgScale, bgScale)
                val bgScaled = Bitmap.createBitmap(
                    colorBit, 0, 0, colorBit.width, colorBit.height, bgMatrix, true
                )
                composeCanvas.drawBitmap(bgScaled, 0f, 0f, null)

                // The reference id is the pending clothes if there are any, otherwise the saved
                // clothes, with -1 for none. Example: saved id 7, nothing pending and a request
                // for id 7 take the saved path; a null request gives newTarget -1 and takes the
                // preview path.
                val currentApplied: Int? = if (pendingClothes != null) {
                    pendingClothes?.id
                } else if (this@IdPhotoPresenter.clothes == null) {
                    -1
                } else {
                    this@IdPhotoPresenter.clothes?.id
                }
                val newTarget =
                    if (clothesBean == null) -1 else clothesBean.id

                // When the requested clothes differ from the reference, or clothes are pending,
                // the output goes to resultBitmap as an unsaved preview. Otherwise it replaces
                // savedBitmap directly.
                if (currentApplied == null || (currentApplied != newTarget) || pendingClothes != null) {
                    // -1 here means clothesBean is null, so only the target and the watermark go
                    // over the background.
                    if (newTarget == -1) {
                        composeCanvas.drawBitmap(targetBitmap, 0f, 0f, null)
                        drawWatermark(lastBitmap, composeCanvas)
                        if (resultBitmap != null) {
                            resultBitmap!!.recycle()
                            resultBitmap = null
                        }
                        // pendingClothes records what this preview shows, so later calls compare
                        // against it.
                        resultBitmap = lastBitmap
                        pendingClothes = clothesBean
                        view.dismissDialog()
                        view.onResult(lastBitmap)
                    } else {
                        // The slots are only updated in onFinish, after the clothes image has
                        // loaded and been drawn.
                        applyClothesLayer(
                            targetBitmap,
                            composeCanvas,
                            clothesBean,
                            object : OnFinishListener {
                                override fun onFinish() {
                                    if (resultBitmap != null) {
                                        resultBitmap!!.recycle()
                                        resultBitmap = null
                                    }
                                    resultBitmap = lastBitmap
                                    pendingClothes = clothesBean
                                    LogUtils.dTag("查看当前穿衣服流程", "4444", "穿衣操作已结束")
                                    view.dismissDialog()
                                    view.onResult(lastBitmap)
                                }
                            })
                    }
                } else {
                    // Reached when the request matches the saved clothes and nothing is pending.
                    // The new composite replaces savedBitmap, and clothes and pendingClothes stay
                    // as they are.
                    if (clothesBean == null) {
                        composeCanvas.drawBitmap(targetBitmap, 0f, 0f, null)
                        drawWatermark(lastBitmap, composeCanvas)
                        if (savedBitmap != null) {
                            savedBitmap!!.recycle()
                            savedBitmap = null
                        }
                        savedBitmap = lastBitmap
                        view.dismissDialog()
                        view.onResult(lastBitmap)
                    } else {
                        applyClothesLayer(
                            targetBitmap,
                            composeCanvas,
                            clothesBean,
                            object : OnFinishListener {
                                override fun onFinish() {
                                    if (savedBitmap != null) {
                                        savedBitmap!!.recycle()
                                        savedBitmap = null
                                    }
                                    savedBitmap = lastBitmap
                                    view.dismissDialog()
                                    view.onResult(lastBitmap)
                                }
                            })
                    }
                }
            }
        })
    }

    /**
     * Requires newClothes to be non-null and faceBean to be set by saveComposite. It draws the
     * clothes first, then the target, then the watermark, so the target covers the clothes
     * wherever it is opaque.
     */
    private fun applyClothesLayer(
        target: Bitmap,
        canvas: Canvas,
        newClothes: ClothesBean?,
        listener: OnFinishListener?
    ) {
        val clothesUrl = newClothes!!.foreground_pic
        // An empty URL returns without calling the listener, so neither slot changes.
        if (clothesUrl.isNullOrEmpty()) {
            view.onFailure("当前衣服数据异常，请稍后~")
            return
        }
        FaceImageUtils.loadImage(clothesUrl, view, object : ImageCallback() {
            override fun onImage(frontClothesBit: Bitmap) {
                // Uses the same height / 1000 factor as resizeAndCenter, so clothes laid out on
                // the 1000 grid match the fitted subject.
                val scale = targetHeight / 1000f
                val clothesMatrix = Matrix()
                clothesMatrix.postScale(scale, scale)
                val clothesBitmap = Bitmap.createBitmap(
                    frontClothesBit, 0, 0, frontClothesBit.width,
                    frontClothesBit.height, clothesMatrix, true
                )
                // The clothes anchor is scaled to output pixels and the bitmap is placed so the
                // anchor lands on landmark 98, raised by 15 pixels. Example: scale 1.2, anchor
                // (500, 300) and landmark (450, 700) give left -150 and top 325.
                val scaledX = newClothes.x * scale
                val scaledY = newClothes.y * scale

                var faceHighestPoint =
                    FaceImageUtils.getFacePoint(98, faceBean!!.getLandmarks())
                LogUtils.dTag(
                    "看看当前的x的点",
                    newClothes.x, newClothes.y, canvasWidth / 2f, faceHighestPoint.x
                )

                canvas.drawBitmap(
                    clothesBitmap,
                    faceHighestPoint.x - scaledX,
                    faceHighestPoint.y - scaledY - 15,
                    null
                )

                canvas.drawBitmap(target, 0f, 0f, null)
                // The watermark is sized from target, which is the same size as the composite
                // bitmap.
                drawWatermark(target, canvas)
                listener?.onFinish()
            }
        })
    }

    /**
     * Promotes the preview and its clothes to the saved state, then clears the pending slots. The
     * previous saved bitmap is recycled only when a preview replaces it.
     */
    fun saveResult() {
        if (resultBitmap != null) {
            if (savedBitmap != null) {
                savedBitmap!!.recycle()
                savedBitmap = null
            }
            savedBitmap = resultBitmap
        }
        // This copy happens even when there is no preview, so if nothing is pending the saved
        // clothes become null.
        clothes = pendingClothes
        resultBitmap = null
        pendingClothes = null
        ToastUtils2.showToast("保存成功~")
    }



    /**
     * Drops the preview and shows the saved bitmap again; savedBitmap must be non-null here.
     */
    fun resetState() {
        if (resultBitmap != null) {
            resultBitmap!!.recycle()
            resultBitmap = null
        }
        pendingClothes = null
        view.onResult(savedBitmap!!)
    }

    fun setSavedBitmap(savedBitmap: Bitmap?) {
        this.savedBitmap = savedBitmap
    }

    fun refreshBackground() {
        // Recomposes with the saved clothes and the current URL, skipping the change check; a URL
        // that was never set is reported as an error.
        applyBackground(backgroundUrl, clothes, if (clothes == null) frontBitmap else cutoutBitmap)
    }

    fun refreshBackgroundFor(clothes: ClothesBean?) {
        // Chooses the target from the given clothes instead of the saved ones. The result lands in
        // the preview slot whenever these clothes differ from the reference id.
        applyBackground(
            backgroundUrl,
            clothes,
            if (clothes == null) frontBitmap else cutoutBitmap
        )
    }

    fun setResultBitmap(resultBitmap: Bitmap?) {
        this.resultBitmap = resultBitmap
    }

    fun getResultBitmap(): Bitmap? {
        return resultBitmap
    }

    fun setClothes(clothes: ClothesBean?) {
        // Sets the pending clothes, not the saved ones; any non-null value sends the next
        // applyBackground to the preview slot.
        this.pendingClothes = clothes
    }

    fun getPendingClothes(): ClothesBean? {
        return pendingClothes
    }

    fun getSavedBitmap(): Bitmap? {
        return savedBitmap
    }

    fun getIdentBean(): IdentBean? {
        return identBean
    }

    //这个是上传composite
    private fun uploadFileWithCallback(file: File?, callback: MessageCallback?) {
        // On success the callback gets the uploaded URL on whatever thread the uploader reports
        // it; only the failure message is posted to the UI thread.
        val uploader = OssUploader.getInstance()
        uploader.uploadWithAuth(
            file!!.absolutePath,
            object : OssUploader.UploadCallback {
                override fun onStart() {}

                override fun onProgress(currentSize: Long, totalSize: Long) {}

                override fun onSuccess(url: String) {
                    callback?.onMessage(url)
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread { view.onFailure("制作图片上传失败，请稍后重试") }
                }
            }
        )
    }


    /**
     * After the upload, type 1 starts detection with request type 5, followed by onAliPosResult.
     * Type 3 records the URL and requests the head box for the callback. Any other type stops
     * after the upload.
     */
    private fun uploadImageFile(file: File?, type: Int, width: Int, height: Int, callback: BodyCallback?) {
        //首先上传文件
        val uploader = OssUploader.getInstance()
        uploader.uploadWithAuth(
            file!!.getAbsolutePath(),
            object : OssUploader.UploadCallback {
                override fun onStart() {}

                override fun onProgress(currentSize: Long, totalSize: Long) {}

                override fun onSuccess(url: String) {
                    LogUtils.dTag("证件制作流程查看", "oss上传url_1111", url)
                    when (type) {
                        1 -> {
                            this@IdPhotoPresenter.requestAliPosSimple(
                                url,
                                type,
                                width,
                                height,
                                callback
                            )
                        }

                        3 -> {
                            imageUrl = url
                            // With rootType 3 and request type 3, the first head entry of the
                            // response goes to the callback.
                            requestAliPos(
                                url, type,
                                3, "", width, height, callback
                            )
                        }
                    }
                }

                override fun onFailed(message: String) {
                    ThreadUtils.runOnUiThread { view.onFailure("制作图片上传失败，请稍后重试") }
                }
            }
        )
    }

    private fun requestAliPosSimple(
        imageUrl: String,
        rootType: Int,
        pixelWidth: Int,
        pixelHeight: Int,
        callback: BodyCallback?
    ) {
        // Uses request type 5 with an empty image_type.
        requestAliPos(imageUrl, rootType, 5, "", pixelWidth, pixelHeight, callback)
    }

    /**
     * rootType 根据请求根类型，修改请求成功后的操作。
     * imageType 背景抠图时传递空字符串
     */
    private fun requestAliPos(
        url: String,
        rootType: Int,
        type: Int,
        imageType: String,
        pixelWidth: Int,
        pixelHeight: Int,
        callback: BodyCallback? = null
    ) {
        // rootType decides the follow-up: 1 hands the returned body image URL and the original
        // upload URL to onAliPosResult, 2 passes the body to the callback, and 3 passes the first
        // head entry. Any other value ignores the response.
        val observable = RequestBuilder.postForm("/index/aliapi/get_pos_info")
            .addFormField("image", url)
            .addFormField("type", type)
            .addFormField("image_type", imageType)
            .observableOf<AliPosBean>(AliPosBean::class.java)
        observable.bindLifecycle(view.lifecycleProvider)
            .subscribe(
                { bean ->
                    LogUtils.dTag("居然有报错信息", "成功了", rootType)
                    when (rootType) {
                        1 ->
                            onAliPosResult(
                                bean.body.imageURL,
                                url,
                                rootType,
                                pixelWidth,
                                pixelHeight
                            )

                        2 -> {
                            callback?.onBody(bean.body)
                        }

                        // Reads head entry 0, so the response must contain at least one head.
                        3 -> {
                            //证件制作的时候
                            callback?.onBody(bean.head.get(0))
                        }
                    }
                },
                {
                    view.onFailure(errorMsg(it))
                }
            )
    }

    /*
    这里首先检查人脸数量以及头部角度，按roll角度旋转矫正后，再缩放成标准尺寸去上传
     */
    private fun onAliPosResult(aliTempUrl: String, imageUrl: String, rootType: Int, width: Int, height: Int) {
        // Runs type 2 detection on the original upload to get the face data. The image loaded
        // afterwards is the body image from the earlier response, and the landmarks are applied to
        // it.
        val observable = RequestBuilder.postForm("/index/aliapi/get_pos_info")
            .addFormField("image", imageUrl)
            .addFormField("type", 2)
            .observableOf<AliPosBean>(AliPosBean::class.java)
        observable.bindLifecycle(view.lifecycleProvider)
            .subscribe(
                { bean ->
                    faceBean = bean.face
                    // Exactly one face is required; more than one or none ends with a message.
                    if (faceBean!!.faceCount > 1) {
                        view.onFailure("检测到照片中有多张人脸，请拍单人照")
                        return@subscribe
                    }
                    if (faceBean!!.faceCount <= 0) {
                        view.onFailure("未检测到人脸，请重新拍摄")
                        return@subscribe
                    }
                    FaceImageUtils.loadImage(aliTempUrl, view, object : ImageCallback() {
                        override fun onError(errorMsg: String) {
                            view.onFailure(errorMsg)
                        }

                        override fun onImage(bitmap: Bitmap) {
                            //头部角度是否正常
                            val matrix = Matrix()
                            // Pose entry 2 is the angle that the matrix undoes by rotating -angle
                            // degrees around landmark 98. The matrix is built here but used only
                            // after the checks pass.
                            val angle = faceBean!!.poseList.get(2).toFloat()
                            val noseTip = FaceImageUtils.getFacePoint(98, faceBean!!.landmarks)
                            matrix.setRotate(0 - angle, noseTip.x, noseTip.y)

                            val noseBridge = FaceImageUtils.getFacePoint(56, faceBean!!.getLandmarks())
                            // Vertical span from landmark 56 down to landmark 98; the space below
                            // landmark 98 must be at least this tall. Example: height 1600 with
                            // landmark 98 at y 1300 and landmark 56 at y 1000 gives 300 against
                            // 300 and passes; moving landmark 98 to 1350 gives 250 against 350 and
                            // is rejected.
                            val distance = (noseTip.y - noseBridge.y).toFloat()


                            val tempFrontHeight = bitmap.height - noseTip.y

                            LogUtils.dTag(
                                "算出当前当前的距离",
                                faceBean!!.poseList.get(0), faceBean!!.poseList.get(1), faceBean!!.poseList.get(2)
                            )


                            val pitch = faceBean!!.poseList.get(0).toFloat()
                            val yaw = faceBean!!.poseList.get(1).toFloat()
                            // Limits are under 5 degrees for entry 2 and under 10 for entries 0
                            // and 1; a value exactly at a limit fails.
                            if (abs(angle) >= 5 || abs(pitch) >= 10 || abs(yaw) >= 10) {
                                view.onFailure("头部偏转角度过大，请拍摄正面照片")
                                return
                            }

                            if (tempFrontHeight < distance) {
                                view.onFailure("手机距离面部过近，拍摄时请露出双肩")
                                return
                            }

                            // The canvas keeps the original size, so content rotated past the
                            // edges is lost and uncovered corners stay transparent.
                            val rotatedBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
                            val rotatedCanvas = Canvas(rotatedBmp)
                            rotatedCanvas.drawBitmap(bitmap, matrix, null)
                            scaleFaceBitmap(rotatedBmp, width, height)
                        }
                    })
                },
                { view.onFailure(errorMsg(it)) }
            )
    }

    private fun scaleFaceBitmap(bit: Bitmap, width: Int, height: Int) {
        //根据101、102两点的距离统一脸部大小
        val leftFaceSide = FaceImageUtils.getFacePoint(101, faceBean!!.landmarks)
        val rightFaceSide = FaceImageUtils.getFacePoint(102, faceBean!!.landmarks)

        val xOffset = abs(leftFaceSide.x - rightFaceSide.x)
        val yOffset = abs(leftFaceSide.y - rightFaceSide.y)

        //计算长度时，使用sqrt
        val sqrtSide = (
                sqrt(
                    xOffset.toDouble().pow(2.0) + yOffset.toDouble()
                        .pow(2.0)
                )).toFloat()


        // Example: landmarks 101 at (300, 800) and 102 at (600, 1200) are 500 apart, giving
        // scaleFactor 0.7; a 2000-high bitmap then gives scale 1400.
        scaleFactor = 350f / sqrtSide
        // Must be stored before saveFrameTemp, because its callback reads scale to compute
        // faceScale.
        this.scale = scaleFactor * bit.height

        val scaleMatrix = Matrix()
        scaleMatrix.postScale(scaleFactor, scaleFactor)

        val scaleResultBit = Bitmap.createBitmap(
            bit, 0, 0, bit.width,
            bit.height, scaleMatrix, true
        )
        saveFrameTemp(scaleResultBit, width, height)
    }

    private fun drawWatermark(bit: Bitmap, canvas: Canvas) {
        // Runs only for non-VIP users. The watermark is decoded from resources on each call and
        // scaled to half the bitmap width.
        if (!AppConfig.isVip()) {

            val watermark = BitmapFactory.decodeResource(
                view.context2.getResources(),
                R.mipmap.ic_ident_wather
            )

            // 计算缩放比例（宽度为背景图一半）
            val watermarkScale = (bit.width / 2f) / watermark.width

            // 创建缩放矩阵
            val watermarkMatrix = Matrix()
            watermarkMatrix.postScale(watermarkScale, watermarkScale)

            // 缩放水印
            val scaledWatermark = Bitmap.createBitmap(
                watermark, 0, 0, watermark.width, watermark.height,
                watermarkMatrix, true
            )

            //计算当前正确的水印位置
            val left = bit.width / 2f
            // Puts the left edge at the horizontal centre and the top edge half a width above the
            // bottom. A scaled watermark as tall as it is wide would end exactly at the
            // bottom-right corner. Example: a 900 by 1200 bitmap gives (450, 750).
            val top = bit.height - bit.width / 2f
            canvas.drawBitmap(scaledWatermark, left, top, null)
            LogUtils.dTag(
                "加上当前水印",
                AppConfig.isVip(),
                watermarkScale,
                scaledWatermark.getWidth(),
                scaledWatermark.getHeight(),
                left,
                top
            )
        }
    }

    /**
     * applyClothesLayer calls this once clothes, target and watermark are drawn, and
     * applyBackground uses it to fill a slot.
     */
    interface OnFinishListener {
        fun onFinish()
    }
}
