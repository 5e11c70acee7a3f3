@file:JvmName("RxHttpResponse")

package rxhttp.wrapper.param

import app.network.ResponseConverter
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.utils.javaTypeOf
import java.lang.reflect.Type

/*
 * The as-methods RxHttp offers for the app's @Parser "Response" (ResponseConverter): the data of
 * a {code, msg, data} answer, or the answer's message as the error.
 */

inline fun <reified T : Any> RxHttp.asResponse(): Observable<T> = asParser(ResponseConverter<T>(javaTypeOf<T>()))

fun <T : Any> RxHttp.asResponse(type: Class<T>): Observable<T> = asParser(ResponseConverter<T>(type as Type))

fun <T : Any> RxHttp.asResponse(parser: ResponseConverter<T>): Observable<T> = asParser(parser)

inline fun <reified T : Any> RxHttp.asResponseList(): Observable<List<T>> = asResponseList(T::class.java)

fun <T : Any> RxHttp.asResponseList(type: Class<T>): Observable<List<T>> =
    asParser(ResponseConverter<List<T>>(TypeToken.getParameterized(List::class.java, type).type))
