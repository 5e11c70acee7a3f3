package json.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The router looks this service up by the path string, so renaming it breaks lookups.
 */
@Route(path = "/service/JsonService")
class JsonSerializationService : SerializationService {

    // Deserialize JSON object
    @Deprecated("Deprecated in Java", ReplaceWith("Gson().fromJson(text, clazz)", "com.google.gson.Gson"))
    override fun <T> json2Object(text: String?, clazz: Class<T>?): T
        = Gson().fromJson(text, clazz)

    // Convert objects to JSON
    override fun object2Json(instance: Any?): String?
        = Gson().toJson(instance)

    // Parse JSON into an object of the specified type
    override fun <T : Any> parseObject(input: String?, clazz: Type?): T {
        // A fresh Gson is built per call, so no configuration is shared between calls.
        return Gson().fromJson(input, clazz)
    }

    // Obligatory implementation of the initialization method, even if nothing is done
    override fun init(context: Context?) {}
}
