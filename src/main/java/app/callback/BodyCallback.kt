package app.callback

import com.elvivan.implement_module_identification.bean.Body

/**
 * 识别结果 Body 回调
 */
interface BodyCallback {
    /**
     * Receives the recognition result; body is never null by type.
     */
    fun onBody(body: Body)
}
