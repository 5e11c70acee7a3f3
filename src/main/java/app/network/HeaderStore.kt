/*
 * Persists the values sent as request headers in the MMKV store "RxHttpHeader", and each property
 * reads and writes its own key. All default to empty except packageChannel, which defaults to
 * "default".
 */
package app.network

import app.storage.MmkvKvStore
import app.storage.mmkvString

object HeaderStore : MmkvKvStore("RxHttpHeader") {
    @JvmStatic
    var userToken by mmkvString("")

    @JvmStatic
    var macAddress by mmkvString("")

    @JvmStatic
    var androidID by mmkvString("")

    @JvmStatic
    var mobileOAID by mmkvString("")

    @JvmStatic
    var mobileIMEI by mmkvString("")

    @JvmStatic
    var packageChannel by mmkvString("default")

    @JvmStatic
    var deviceNO by mmkvString("")

    @JvmStatic
    var userAgent by mmkvString("")
}
