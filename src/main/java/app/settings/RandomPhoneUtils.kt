/*
 * Builds 30 masked phone numbers from a fixed list of prefixes. It walks the prefixes in order
 * from a random start and wraps back to the first one at the end.
 */
package app.settings

import java.util.Random

object RandomPhoneUtils {
    @JvmField
    val PHONE_PREFIXES: Array<String> =
        "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",").toTypedArray()

    /**
     * 生成随机的打码手机号
     */
    fun generateMaskedPhones(): List<String> {
        val random = Random()
        var firstPhoneIndex = random.nextInt(PHONE_PREFIXES.size - 1)

        val phones = mutableListOf<String>()
        for (i in 0 until 30) {
            if (firstPhoneIndex >= PHONE_PREFIXES.size) {
                firstPhoneIndex = 0
            }
            // The value ranges from 10000 to 29117 and so always has five digits, which leaves
            // four after substring(1); a draw of 3000 at index 5 gives 13005, or "3005".
            phones.add(PHONE_PREFIXES[firstPhoneIndex] + "****" + (random.nextInt(19100) + 10000 + firstPhoneIndex).toString().substring(1))
            firstPhoneIndex ++
        }
        return phones
    }
}
