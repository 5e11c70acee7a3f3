/*
 * Turns the gap between the current time and a given timestamp into a seconds string with two
 * decimals, and logs the value along the way. The integer constants are grouped by suffix, and
 * equal numbers repeat across groups: CODE_1_1, CODE_1_2 and CODE_1_3 are all 1.
 */
package app.helper

import com.blankj.utilcode.util.LogHelper
import utils.DateFormatUtils

/**
 * 广告 时间格式化工具类
 */
object AdTimeFormatter {
    const val CODE_1_1 = 1
    const val CODE_10_1 = 10
    const val CODE_11_1 = 11
    const val CODE_12_1 = 12
    const val CODE_13_1 = 13
    const val CODE_14_1 = 14
    const val CODE_15_1 = 15
    const val CODE_16_1 = 16
    const val CODE_17_1 = 17
    const val CODE_18_1 = 18
    const val CODE_19_1 = 19
    const val CODE_2_1 = 2
    const val CODE_20_1 = 20
    const val CODE_21_1 = 21
    const val CODE_22_1 = 22
    const val CODE_23_1 = 23
    const val CODE_24_1 = 24
    const val CODE_3_1 = 3
    const val CODE_4_1 = 4
    const val CODE_5_1 = 5
    const val CODE_6_1 = 6
    const val CODE_7_1 = 7
    const val CODE_8_1 = 8
    const val CODE_9_1 = 9

    const val CODE_1_2 = 1
    const val CODE_2_2 = 2
    const val CODE_3_2 = 3
    const val CODE_4_2 = 4
    const val CODE_5_2 = 5
    const val CODE_7_2 = 7

    const val CODE_1_3 = 1
    const val CODE_2_3 = 2
    const val CODE_3_3 = 3
    const val CODE_4_3 = 4
    const val CODE_5_3 = 5
    const val CODE_6_2 = 6

    /**
     * 计算与当前时间的时长差并转为两位小数字符串。
     *
     * @param timeStamp 时间戳
     * @return 耗时（秒），保留两位小数
     */
    @JvmStatic
    fun formatTimeDiffSeconds(timeStamp: Long): String {
        // Passes the current time first and the timestamp second, then divides by 1000.0f. A span
        // of 1500 becomes 1.5f.
        val cost = DateFormatUtils.getTimeSpan(
            DateFormatUtils.getNowMillis(), timeStamp, 1
        ).div(1000.0f)

        LogHelper.log("当前广告请求填充时间差：$cost")

        // The default locale formats the number, so 1.5f becomes "1.50", or "1,50" where the comma
        // is the decimal separator.
        return String.format("%.2f", cost)
    }
}
