/*
 * Measures how long ago an ad request was filled and returns that gap in seconds as text with two
 * decimals, logging the value at debug level. The object also holds a set of integer compile-time
 * constants.
 */
package app.settings

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils

object AdFillTimer {

    @JvmStatic
    fun formatFillTimeDiff(filledTime: Long): String {
        val currentTime = TimeUtils.getNowMills()
        // Unit 1 is milliseconds, and getTimeSpan returns the absolute gap, so argument order does
        // not matter and a filledTime in the future still gives a positive span.
        val timeDiff = TimeUtils.getTimeSpan(currentTime, filledTime, 1)
        val diffInSeconds = timeDiff / 1000.0f
        LogUtils.d("当前广告请求填充时间差：$diffInSeconds")
        // Formats with the device's default locale, so the decimal separator follows that locale;
        // a gap of 1234 ms becomes 1.234f seconds and is returned as "1.23".
        return String.format("%.2f", diffInSeconds)
    }

    const val FILL_PARAM_01 = 3
    const val FILL_PARAM_02 = 9
    const val FILL_PARAM_03 = 3
    const val FILL_PARAM_04 = 5
    const val FILL_PARAM_05 = 6
    const val FILL_PARAM_06 = 13
    const val FILL_PARAM_07 = 6
    const val FILL_PARAM_08 = 21
    const val FILL_PARAM_09 = 4
    const val FILL_PARAM_10 = 12
    const val FILL_PARAM_11 = 1
    const val FILL_PARAM_12 = 18
    const val FILL_PARAM_13 = 2
    const val FILL_PARAM_14 = 10
    const val FILL_PARAM_15 = 5
    const val FILL_PARAM_16 = 22
    const val FILL_PARAM_17 = 15
    const val FILL_PARAM_18 = 24
    const val FILL_PARAM_19 = 7
    const val FILL_PARAM_20 = 1
    const val FILL_PARAM_21 = 7
    const val FILL_PARAM_22 = 8
    const val FILL_PARAM_23 = 20
    const val FILL_PARAM_24 = 2
    const val FILL_PARAM_25 = 19
    const val FILL_PARAM_26 = 2
    const val FILL_PARAM_27 = 1
    const val FILL_PARAM_28 = 3
    const val FILL_PARAM_29 = 23
    const val FILL_PARAM_30 = 4
    const val FILL_PARAM_31 = 4
    const val FILL_PARAM_32 = 14
    const val FILL_PARAM_33 = 17
    const val FILL_PARAM_34 = 5
    const val FILL_PARAM_35 = 16
    const val FILL_PARAM_36 = 11
}
