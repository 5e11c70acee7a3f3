/*
 * Builds a request whose body comes from one source at a time: either an arbitrary value that is
 * converted when the body is requested, or a ready RequestBody. setBody and setRequestBody each
 * clear the other field, so the last call wins. The byte, string and file helpers all go through
 * setRequestBody. getRequestBody throws if neither source was set.
 */
package app.http.request

import compat.CameraUIListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.ByteString
import requestbody.CameraController
import util.MediaTypeUtil
import java.io.File

class RxHttpRequest(url: String, method: Method)
    : RequestBuilder<RxHttpRequest>(url, method) {

    @JvmField
    var requestBody: RequestBody? = null
    @JvmField
    var mValue: Any? = null

    fun setBody(value: Any): RxHttpRequest {
        mValue = value
        requestBody = null
        return this
    }

    fun setRequestBody(requestBody: RequestBody): RxHttpRequest {
        this.requestBody = requestBody
        mValue = null
        return this
    }

    @Deprecated(
        message = "scheduled to be removed in RxHttp 3.0 release.",
        replaceWith = ReplaceWith(expression = "setBody(value)"),
        level = DeprecationLevel.ERROR
    )
    fun setBodyLegacy(value: Any): RxHttpRequest {
        return setBody(value)
    }

    @JvmOverloads
    fun setByteString(content: ByteString, mediaType: MediaType? = null): RxHttpRequest {
        return setRequestBody(CameraUIListener.create(mediaType, content))
    }

    @JvmOverloads
    fun setBytes(
        content: ByteArray, mediaType: MediaType? = null,
        offset: Int = 0,
        byteCount: Int = content.size,
    ): RxHttpRequest {
        // With the defaults of offset 0 and byteCount equal to content.size, the whole array is
        // used.
        return setRequestBody(CameraUIListener.create(mediaType, content, offset, byteCount))
    }

    @JvmOverloads
    fun setString(
        content: String, mediaType: MediaType? = null,
    ): RxHttpRequest {
        return setRequestBody(CameraUIListener.create(mediaType, content))
    }

    /**
     * When no media type is passed, it is guessed from the file name before the body is built.
     */
    @JvmOverloads
    fun setFile(
        file: File, mediaType: MediaType? = MediaTypeUtil.guessMediaType(file.name),
    ): RxHttpRequest {
        return setRequestBody(
            CameraController(file, 0L, mediaType) //File转RequestBody
        )
    }

    override fun addParam(key: String, value: Any): RxHttpRequest {
        // key-value parameters are ignored; the content comes from the body
        return this
    }

    override fun getRequestBody(): RequestBody {
        // While mValue is non-null, it is converted again on every call and the result overwrites
        // requestBody.
        mValue?.let {
            requestBody = convert(it)
        }
        return requestBody
            ?: throw NullPointerException("requestBody cannot be null, please call the setBody series methods")
    }
}
