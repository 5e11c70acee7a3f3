package app.settings

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils as ImageLoader

object WatermarkUtils {
    fun addWatermark(srcImageDesPath: String, watermarkDesPath: String): Bitmap {
        val src = ImageLoader.getBitmap(srcImageDesPath)
        val watermark = ImageLoader.getBitmap(watermarkDesPath)

        // The mark's width is the source width divided by 2.6, and its height scales by the same
        // rate; a 1040 px source turns a 200x100 mark into 400x200.
        val watermarkWidth = src.width / 2.6f
        val rate = watermarkWidth / watermark.width
        val watermarkResize =
            ImageLoader.scale(
                watermark, watermarkWidth.toInt(), (watermark.height * rate).toInt()
            )

        val alpha = 255
        // The mark is inset 10 px from the right and bottom edges; alpha 255 draws it fully
        // opaque.
        val innerPadding = 10

        val dstBmp = ImageLoader.addImageWatermark(
            src,
            watermarkResize,
            /*x=*/src.width - watermarkResize.width - innerPadding,
            /*y=*/src.height - watermarkResize.height - innerPadding,
            alpha
        )
        // Only the resized copy is recycled; it has already been drawn into the returned bitmap.
        watermarkResize.recycle()

        return dstBmp
    }
}
