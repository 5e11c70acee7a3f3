/*
 * Unwraps the server's envelope for RxHttp requests through the parser named "Response". The body
 * is read as BaseBean<T>, and its data is returned on success. Otherwise a ParseException carries
 * the envelope's code and message, which errorMsg and errorCode later turn into display text and
 * an Int.
 */
package app.network

import android.content.Intent
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import okhttp3.Response
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type

/**
 * 自定义响应解析器，以 "Response" 为名注册
 */
@Parser(name = "Response", wrappers = [BasePagingBean::class])
open class ResponseConverter<T> : TypeParser<T> {
    constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val bean: BaseBean<T> = response.convertTo(BaseBean::class, *types)
        var data = bean.data
        // Because && binds tighter than ||, a successful reply with null data and a String target
        // returns the message instead of failing.
        if (!bean.isSuccess || data == null && types[0] == String::class.java) {
            // 请求失败，或期望 String 而 data 为空时，改用 message
            data = bean.message as T?
        }
        if (bean.isSuccess && data != null) {
            return data
        }
        // Navigating to login does not stop the throw below, so the caller still gets the error.
        if (bean.isTokenInvalid) {
            //登录失效
            ServiceLocator.getInstance().build("/app/entrance/LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
        }
        throw ParseException("${bean.code}", bean.message, response)
    }

}

/** The parser's other name in the presenters. */
typealias ResponseParser<T> = ResponseConverter<T>
