/*
 * Helpers for the picture-edit screen. They size a Lottie view to the area a bitmap fills when
 * fitted inside an image view, and map network exceptions to integer codes. They also run a bean's
 * filter, open the patch-work screen through ARouter and export Word files. The sizing work is
 * posted to the image view, so it reads the view's size after layout. exportWordAsync moves the
 * export onto the IO pool, and the result reaches the caller only through exportWord's success
 * listener.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import rxhttp.wrapper.exception.HttpStatusCodeException as HttpStatusException
import rxhttp.wrapper.exception.ParseException as NetworkException
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.bean.PicEditCropBean
import com.pelrofen.scanner.ScannerSDK

/**
 * 图片编辑页面用到的视图尺寸、跳转与导出工具
 */
object PicEditViewHelper {

    @JvmStatic
    fun fitBitmapInView(imageView: AppCompatImageView, constraintLayout: ConstraintLayout, bitmap: Bitmap) {
        // Before layout the view may report width and height 0, so the work is posted to the view
        // to run later.
        imageView.post {
            checkFitSize(bitmap, imageView)
        }
    }

    fun exportWord(resultPath: String, wordFileName: String, confirmFun: (String?) -> Unit) {
        // Only onSuccess is handled, so confirmFun runs only when PushSdk reports success, with
        // the path it returns.
        PushSdk.exportWord(resultPath, wordFileName, object : PushSdk.ExportListener {
            override fun onSuccess(wordPath: String?) {
                confirmFun(wordPath)
            }
        })
    }

    /**
     * 只计算图片适配控件后的尺寸，不修改控件
     */
    fun checkFitSize(bitmap: Bitmap, imageView: AppCompatImageView) {

        val width = bitmap.width
        val height = bitmap.height
        //宽高比
        val arg = width * 1.0f / height
        //控件实际宽高
        val screenWidth = imageView.width
        val screenHeight = imageView.height
        //横图,按控件宽度匹配
        if (width > height) {
            //按控件宽度计算所需高度
            val newWith = (screenWidth / arg).toInt()
            //所需高度大于控件高度
            if (newWith > screenHeight) {
                return
            }
        } else {
            //按控件高度计算所需宽度
            val newWith = (screenHeight * arg).toInt()
            //所需宽度大于控件宽度
            if (newWith > screenWidth) {
                return
            }
        }
    }

    /**
     * Sets the bitmap, then sizes lottieView to the letterboxed rectangle of that bitmap. For
     * example, a 2000x1000 bitmap (arg 2.0) in a 1080x400 view needs height 540, which exceeds
     * 400, so the Lottie view becomes 800x400.
     */
    fun sizeLottieToBitmap(imageView: AppCompatImageView, bitmap: Bitmap, lottieView: LottieAnimationView) {
        imageView.setImageBitmap(bitmap)
        val width = bitmap.width
        val height = bitmap.height
        //宽高比
        val arg = width * 1.0f / height
        //控件实际宽高
        val screenWidth = imageView.width
        val screenHeight = imageView.height
        //横图,按控件宽度匹配
        if (width > height) {
            //按控件宽度计算所需高度
            val newWith = (screenWidth / arg).toInt()
            //所需高度大于控件高度时，改按控件高度匹配
            if (newWith > screenHeight) {
                // The bitmap is limited by height here: width is height times the ratio, so the
                // width fits inside the view.
                lottieView.layoutParams.width = (arg * screenHeight).toInt()
                lottieView.layoutParams.height = screenHeight

            } else {
                // When the width fits, the view's full width is used and the height is scaled
                // down.
                lottieView.layoutParams.width = screenWidth
                lottieView.layoutParams.height = (screenWidth / arg).toInt()
            }
        } else {
            //按控件高度计算所需宽度
            val newWith = (screenHeight * arg).toInt()
            //所需宽度大于控件宽度时，改按控件宽度匹配
            if (newWith > screenWidth) {

                // The bitmap is too wide at full height, so it is bound by width and the height
                // becomes width divided by the ratio.
                lottieView.layoutParams.height = (screenWidth / arg).toInt()
                lottieView.layoutParams.width = screenWidth
            } else {
                lottieView.layoutParams.height = screenHeight
                lottieView.layoutParams.width = (screenHeight * arg).toInt()
            }
        }
    }

    @JvmStatic
    fun showLottieBitmap(imageView: AppCompatImageView, lottieView: LottieAnimationView, bitmap: Bitmap) {
        imageView.post {
            sizeLottieToBitmap(imageView,bitmap, lottieView)
        }
    }

    /**
     * 从异常中取出错误码，取不到时返回 -1
     */
    @JvmStatic
    fun getErrorCode2(throwable: Throwable): Int {
        // An HttpStatusException yields its HTTP status. A ParseException's string errorCode is
        // parsed, and a non-numeric code such as "abc" gives -1.
        return if (throwable is HttpStatusException) {
            throwable.statusCode
        } else if (throwable is NetworkException) {
            throwable.errorCode.toIntOrNull() ?: -1
        } else {
            -1
        }
    }

    @JvmStatic
    fun applyFilter(bean: PicEditCropBean?, context: Context, mScannerSDK: ScannerSDK, index:Int): Bitmap? {
       // Returns null when bean is null; otherwise the bean builds the filtered bitmap itself.
       return bean?.getFilterBitmap(context, mScannerSDK,index)
    }

    @JvmStatic
    fun startPatchWorkActivity(mContext: Context, imagePath: String, cardType: Int, position: Int) {
        val postcard = ARouter.getInstance().build("/picedit/PatchWorkActivity")
        // completion resolves the postcard's destination class, so a plain Intent can start the
        // activity from the given context.
        LogisticsCenter.completion(postcard)
        val intent = Intent(mContext, postcard.destination)
        // The single path is wrapped in an ArrayList, so it is sent as a serializable list.
        intent.putExtra("images", arrayListOf(imagePath))
        intent.putExtra("type", cardType)
        intent.putExtra("editPosi", position)
        mContext.startActivity(intent)
    }

    @JvmStatic
    fun  exportWordAsync(resultPath: String, wordFileName: String, confirmFun: (String?) -> Unit) {
        // Runs the export on a background IO thread instead of the caller's thread.
        ThreadUtils.getIoPool().execute {
            exportWord(resultPath,wordFileName,confirmFun)
        }
    }
}
