/*
 * Copies the resultStatus, result and memo entries of Alipay's raw result map into fields, leaving
 * any absent key null.
 */
package app.pay.alipay

import android.text.TextUtils

class PayResult(rawResult: Map<String, String>) {
    var result: String? = null
    var resultStatus: String? = null
    var memo: String? = null

    init {
        // Keys other than these three are ignored.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
    }
}
