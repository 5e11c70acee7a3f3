/*
 * Every method passes its arguments straight to GsonUtils with nothing checked or added, so a
 * change in parsing or output format has to be made in GsonUtils. Several names lead to the same
 * call and behave the same.
 */
package app.util

import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.Type

/** Beans to and from JSON text, with the app's one Gson. */
object BeanConverter {
    @JvmStatic fun <T> fromJson(json: String?, type: Class<T>): T = GsonUtils.fromJson(json, type)
    @JvmStatic fun <T> fromJson(json: String?, type: Type): T = GsonUtils.fromJson(json, type)
    @JvmStatic fun <T> fromJsonByType(json: String?, type: Type): T = GsonUtils.fromJson(json, type)
    /**
     * The Type is used as given and the result is typed as List<T>, so the Type has to describe a
     * list whose elements are T.
     */
    @JvmStatic fun <T> parseList(json: String?, type: Type): List<T> = GsonUtils.fromJson(json, type)
    @JvmStatic fun toJson(bean: Any?): String = GsonUtils.toJson(bean)
    @JvmStatic fun convert(bean: Any?): String = GsonUtils.toJson(bean)
    @JvmStatic fun convertList(list: List<*>?): String = GsonUtils.toJson(list)
}
