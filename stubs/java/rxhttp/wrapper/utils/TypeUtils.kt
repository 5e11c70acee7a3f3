// Stand-in for RxHttp's Kotlin type helpers (not the library's code).
@file:JvmName("TypeUtils")

package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The Java type of T, type arguments included. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType

/** The body of a successful response as rawType<types...>, by the configured converter. */
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    RxHttpPlugins.convert(this, TypeToken.getParameterized(rawType.java, *types).type)
