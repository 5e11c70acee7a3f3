/*
 * Copies the "title" and "url" string extras from a WebViewLoveActivity intent into its fields. A
 * field keeps its current value when the intent has no extras or no value for that key.
 */
package com.elvivan.scan.entrance.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WebViewLoveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a WebViewLoveActivity makes this cast throw.
        val substitute = target as WebViewLoveActivity
        // getString with a default falls back to the field's existing value when the key is
        // missing.
        substitute.title =
            if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.url =
            if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!
                .getString("url", substitute.url)
    }
}
