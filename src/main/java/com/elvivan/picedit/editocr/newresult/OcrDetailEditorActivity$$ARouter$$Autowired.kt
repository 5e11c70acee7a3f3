/*
 * Copies launch-intent extras into an OcrDetailEditorActivity: the serialized "bean" becomes
 * mOcrResultBean and the "path" string becomes mPath.
 */
package com.elvivan.picedit.editocr.newresult

import RouterHolder.ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.picedit.bean.OcrResultBean

class `OcrDetailEditorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if inject receives any other object type.
        val substitute = `object` as OcrDetailEditorActivity
        // A missing bean extra leaves mOcrResultBean null, but mPath keeps its current value when
        // extras or the path key are absent.
        substitute.mOcrResultBean = substitute.intent.getSerializableExtra("bean") as OcrResultBean?
        substitute.mPath =
            if (null == substitute.intent.extras) substitute.mPath else substitute.intent.extras!!
                .getString("path", substitute.mPath)
    }
}
