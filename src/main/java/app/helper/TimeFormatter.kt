package app.helper

import java.text.DecimalFormat

/**
 * 时间格式化工具类
 * 提供时间格式化相关的工具方法
 */
object TimeFormatter {
    /**
     * Created lazily and shared; DecimalFormat is not thread-safe, so this assumes calls come from
     * one thread.
     */
    private var decimalFormat: DecimalFormat? = null
    
    /**
     * 格式化时长（微秒转秒）
     * @param duration 时长（微秒）
     * @return 格式化后的时长字符串（如 "1.5s"）
     */
    fun formatSeconds(duration: Long): String {
        if (decimalFormat == null) {
            decimalFormat = DecimalFormat("0.0")
        }
        // Input is in microseconds: 1,500,000 gives "1.5s". The Float division limits precision
        // for very large values.
        return decimalFormat!!.format(duration / 1000000.0f) + "s"
    }
    
    /**
     * 格式化时钟时间（毫秒转时钟格式）
     * @param millis 时间（毫秒）
     * @return 格式化后的时间字符串（如 "01:30" 或 "01:30:45"）
     */
    fun formatClock(millis: Long): String {
        if (millis <= 0L) {
            // Zero and negative durations both show as "00:00".
            return "00:00"
        }
        // 如果小于1小时，使用 mm:ss 格式，否则使用 HH:mm:ss 格式
        // Under 3,600,000 ms (one hour) only minutes and seconds are shown, for example 90,000
        // gives "01:30".
        return if (millis < 3600000L) {
            String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
        } else {
            String.format("%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60)
        }
    }
}
