/*
 * Stamps a watermark image onto the bottom-right corner of a source image loaded from disk. The
 * mark is scaled to a fixed fraction of the source width and keeps its aspect ratio.
 */
package app.helper

import android.graphics.Bitmap

import com.blankj.utilcode.util.ImageUtils

/**
 * 用于处理水印添加的帮助类对象
 */
object WatermarkHelper {

    /**
     * 添加水印
     *
     * @param srcImageDesPath 被添加水印的图片路径
     * @param watermarkDesPath 水印图片路径
     *
     * @return 已添加好水印的图片，Bitmap对象
     */
    fun addWatermark(srcImageDesPath: String, watermarkDesPath: String): Bitmap {
        val srcBitmap = ImageUtils.getBitmap(srcImageDesPath)
        val watermarkBitmap = ImageUtils.getBitmap(watermarkDesPath)

        // 计算新的水印宽高
        val watermarkWidth = srcBitmap.width / 2.6f

        // 调整水印比例
        val aspectRatioMark = watermarkWidth / watermarkBitmap.width
        // Example: a source 1300 wide gives a mark width of 500, so a 200x100 mark scales by 2.5
        // to 500x250.
        val watermarkHeight = (watermarkBitmap.height * aspectRatioMark).toInt()

        // 重置水印宽高
        val watermarkBitmapResize = ImageUtils.scale(watermarkBitmap, watermarkWidth.toInt(), watermarkHeight)

        // 计算得到的水印位置是相对于指定图片的左上角而言
        val x = srcBitmap.width - watermarkBitmapResize.width - 10
        // This leaves a 10-pixel margin from the right and bottom edges; with the example above, x
        // = 1300 - 500 - 10 = 790.
        val y = srcBitmap.height - watermarkBitmapResize.height - 10
        val watermarkBitmapFinish = ImageUtils.addImageWatermark(srcBitmap, watermarkBitmapResize,
                                                                x, y, 255)

        // 主动回收本地重置水印对象，将重置后的水印对象引用释放
        watermarkBitmapResize.recycle()

        return watermarkBitmapFinish
    }
}
