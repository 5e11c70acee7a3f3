/*
 * Sends images to one TextIn form endpoint, where the route field picks the operation: handwriting
 * erase, dewarp, ID-card recognition and two crop-enhance variants. Each request builds a
 * multipart form with ApiClient and parses the reply into a bean. It then retries through a
 * RetryWithDelay class, binds the subscription to the given LifecycleOwner and returns at once, so
 * callers get results only through onSuccess or onFail. Four pure functions convert rotation codes
 * 1–7 between device and TextIn numbering, two of them only when AppSettings' rotation flag is 1.
 */
package app.analytics

import lifecycle.LifecycleProvider
import app.http.ApiClient
import app.network.ThrowableParser
import app.settings.AppSettings
import app.settings.RetryWithDelay
import app.settings.RetryWithDelayNew
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.CachShadowBean
import com.elvivan.module.common.bean.ZhengjianBean
import com.elvivan.module.common.bean.ZtImage
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/** TextIn API 请求工具 */
object TextinRequests {

    /** 消除笔迹 */
    @JvmStatic
    fun eraseHandwritten(
        filePath: String, lifecycleOwner: LifecycleOwner,
        onSuccess: (ZtImage) -> Unit, onFail: (Throwable) -> Unit
    ) {
        // dewarp is fixed at 0 and output_image_format at jpg, so callers cannot change either
        // value.
        ApiClient.postForm("/index/textin/main")
            .add("route", "handwritten_erase")
            .addFile("file", File(filePath))
            .add("params[dewarp]", 0)
            .add("params[output_image_format]", "jpg")
            .asClass(ZtImage::class.java)
            .retryWhen(RetryWithDelay(3, 2000))
            .to(LifecycleProvider.bind(lifecycleOwner))
            .subscribe(Consumer<ZtImage> { onSuccess(it) }, Consumer<Throwable> { onFail(it) })
    }

    /**
     * 将设备旋转方向转换为 TextIn 旋转方向
     * 例如：1 --> 2
     */
    @JvmStatic
    fun toTextinRotation(rotation: Int): Int {
        // Shifts codes up by one and wraps around: 1 → 2, 6 → 7, 7 → 1. A 0, a negative code or
        // anything above 7 gives 0.
        return when (rotation) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 1
            else -> 0
        }
    }

    /**
     * TextIn 旋转方向转成设备旋转方向（仅在标志为 1 时转换）
     */
    @JvmStatic
    fun toDeviceRotation(rotation: Int): Int {
        // With the flag at 1 this inverts toTextinRotation, for example 2 → 1 and 1 → 7, and maps
        // anything outside 1–7 to 0.
        return if (AppSettings.getRotationFlag() == 1) {
            when (rotation) {
                1 -> 7
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                else -> 0
            }
        } else {
            // Any other flag value returns the input untouched, even an out-of-range code such as
            // 9, which the mapped branch would turn into 0.
            rotation
        }
    }

    /** 展平图片 */
    @JvmStatic
    fun dewarp(
        filePath: String, lifecycleOwner: LifecycleOwner,
        onSuccess: (ZtImage) -> Unit, onFail: (Throwable) -> Unit
    ) {
        // Same form as eraseHandwritten, but the route is dewarp and crop 0 and inpainting 1 are
        // fixed; the reply also parses to ZtImage.
        ApiClient.postForm("/index/textin/main")
            .add("route", "dewarp")
            .addFile("file", File(filePath))
            .add("params[crop]", 0)
            .add("params[inpainting]", 1)
            .asClass(ZtImage::class.java)
            .retryWhen(RetryWithDelay(3, 2000))
            .to(LifecycleProvider.bind(lifecycleOwner))
            .subscribe(Consumer<ZtImage> { onSuccess(it) }, Consumer<Throwable> { onFail(it) })
    }

    /** 识别证件 */
    @JvmStatic
    fun recognizeIdCard(
        filePath: String, lifecycleOwner: LifecycleOwner,
        onSuccess: (ZhengjianBean) -> Unit, onFail: (Throwable) -> Unit
    ) {
        // Attaches the file by path through addFilePath, not as a File object as the other
        // requests do.
        val tiShibieRequest = ApiClient.postForm("/index/textin/main")
            .add("route", "id_card")
            .addFilePath("file", filePath)

        // Only round_image and correct_direction are sent as 1; is_gray, head_portrait and
        // id_number_image go as 0.
        tiShibieRequest.add("params[round_image]", 1)
            .add("params[is_gray]", 0)
            .add("params[head_portrait]", 0)
            .add("params[id_number_image]", 0)
            .add("params[correct_direction]", 1)
            .asClass(ZhengjianBean::class.java)
            .retryWhen(RetryWithDelay(3, 2000))
            .to(LifecycleProvider.bind(lifecycleOwner))
            .subscribe(Consumer<ZhengjianBean> { onSuccess(it) }, Consumer<Throwable> { onFail(it) })
    }

    /**
     * 将设备旋转方向转换为 TextIn 旋转方向（仅在标志为 1 时转换）
     * 例如：1 --> 2
     */
    @JvmStatic
    fun fromDeviceRotation(rotation: Int): Int {
        // A flag-gated copy of toTextinRotation. With the flag at 1, 5 → 6 and 7 → 1; otherwise
        // the code passes through, so 7 stays 7.
        return if (AppSettings.getRotationFlag() == 1) {
            when (rotation) {
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 1
                else -> 0
            }
        } else {
            rotation
        }
    }

    /** 裁切增强图片 */
    @JvmStatic
    fun cropEnhanceImage(
        cropImage: Int, filePath: String, lifecycleOwner: LifecycleOwner,
        mGaoQcode: String, imageCount: Int, apiType: Int, enhanceMode: Int,
        roundImage: Int, dewarpImage: Int,
        onSuccess: (CachShadowBean) -> Unit, onFail: (Throwable) -> Unit
    ) {
        // Quality 100 and deblur 1 are fixed here. The other seven form values come from the
        // arguments as given, with no range checks.
        val jpegQuality = 100
        val deblurImage = 1
        ApiClient.postForm("/index/textin/main")
            .add("route", "crop_enhance_image")
            .addFile("file", File(filePath))
            .add("params[unique_code]", mGaoQcode)
            .add("params[image_count]", imageCount)
            .add("params[apiType]", apiType)
            .add("params[crop_image]", cropImage)
            .add("params[jpeg_quality]", jpegQuality)
            .add("params[deblur_image]", deblurImage)
            .add("params[enhance_mode]", enhanceMode)
            .add("params[round_image]", roundImage)
            .add("params[dewarp_image]", dewarpImage)
            .asClass(CachShadowBean::class.java)
            .retryWhen(RetryWithDelay(3, 2000))
            .to(LifecycleProvider.bind(lifecycleOwner))
            .subscribe(Consumer<CachShadowBean> { onSuccess(it) }, Consumer<Throwable> { onFail(it) })
    }

    /** 裁切增强图片（新接口），失败时上报埋点 */
    @JvmStatic
    fun cropEnhanceImageNew(
        filePath: String, lifecycleOwner: LifecycleOwner,
        mGaoQcode: String, imageCount: Int,
        onSuccess: (CachShadowBean) -> Unit, onFail: (Throwable) -> Unit
    ) {
        // Unlike cropEnhanceImage, it fixes enhance_mode 2, crop_image 0, deblur 1 and quality
        // 100, sends no apiType, round_image or dewarp_image, and retries through
        // RetryWithDelayNew.
        ApiClient.postForm("/index/textin/main")
            .add("route", "crop_enhance_image_new")
            .addFile("file", File(filePath))
            .add("params[unique_code]", mGaoQcode)
            .add("params[image_count]", imageCount)
            .add("params[enhance_mode]", 2)
            .add("params[crop_image]", 0)
            .add("params[deblur_image]", 1)
            .add("params[jpeg_quality]", 100)
            .asClass(CachShadowBean::class.java)
            .retryWhen(RetryWithDelayNew(3, 2000))
            .to(LifecycleProvider.bind(lifecycleOwner))
            .subscribe(Consumer<CachShadowBean> { onSuccess(it) }, Consumer<Throwable> { throwable ->
                LogUtils.dTag("看看这些错误否", "1111",
                    throwable.toString(),
                    ThrowableParser.parse(throwable))
                // Reporting sits in its own try, so a failure in getTopActivity or trackEvent is
                // only printed and never keeps onFail from running.
                try {
                    val currentActivity: Activity = ActivityUtils.getTopActivity()
                    EventTracker.trackEvent(currentActivity,
                        AnalyticsEvents.zngqRetryError,
                        EventTracker.buildEventMap(AnalyticsEvents.sourceKey,
                            throwable.toString()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onFail(throwable)
            })
    }

    /**
     * TextIn 旋转方向转成设备旋转方向
     */
    @JvmStatic
    fun fromTextinRotation(rotation: Int): Int {
        // The unconditional inverse of toTextinRotation, which ignores the flag: 3 → 2, 1 → 7, and
        // anything outside 1–7 → 0.
        return when (rotation) {
            1 -> 7
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            else -> 0
        }
    }
}
