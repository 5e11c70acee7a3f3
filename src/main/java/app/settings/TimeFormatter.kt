/*
 * Formats durations as text, turning microseconds into one-decimal seconds and milliseconds into a
 * clock string.
 */
package app.settings

import com.blankj.utilcode.util.TimeUtils
import java.text.DecimalFormat

object TimeFormatter {
    /**
     * Created on the first formatSeconds call and reused after that.
     */
    @JvmField
    var secondsFormat: DecimalFormat? = null

    /**
     * 格式化为秒，小数保留1位（如1.2s）
     * @param us 单位为微秒
     */
    fun formatSeconds(us: Long): String {
        if (secondsFormat == null) {
            secondsFormat = DecimalFormat("0.0")
        }
        // 1,250,000 us becomes 1.25 and, under DecimalFormat's default HALF_EVEN rounding, "1.2s".
        return secondsFormat!!.format(us / 1000000f) + "s"
    }

    /**
     * 把毫秒数转成时分秒的格式
     * @param millis 毫秒数
     */
    fun formatDuration(millis: Long): String {
        if (millis <= 0) {
            return "00:00"
        }
        // 一个小时及以上
        return if (millis >= 60 * 60 * 1000) {
            // 3,725,000 ms gives "01:02:05". Hours are not wrapped, and zero or negative input
            // gives "00:00".
            String.format("%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60)
        } else String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
    }
}
