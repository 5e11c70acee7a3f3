/*
 * Supplies ARouter's SerializationService through Gson, so the router can turn objects into JSON
 * strings and back; each method builds a fresh Gson, so no state is kept and init needs no setup.
 */
package app.json.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * ARouter finds this implementation by this path.
 */
@Route(path = "/service/JsonService")
class JsonSerializationService : SerializationService {

    override fun init(context: Context?) {}

    override fun object2Json(instance: Any?): String? {
        return Gson().toJson(instance)
    }

    override fun <T : Any?> parseObject(text: String?, type: Type?): T {
        return Gson().fromJson(text, type)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("Gson().fromJson(text, clazz)", "com.google.gson.Gson"))
    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>?): T {
        return Gson().fromJson(text, clazz)
    }
}
