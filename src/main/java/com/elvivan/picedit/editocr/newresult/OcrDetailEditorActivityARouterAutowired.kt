/*
 * Copies launch extras into an OcrDetailEditorActivity; the target must be that type, or the cast
 * fails. The "bean" extra is read as a Serializable into mOcrResultBean. The "path" string goes
 * into mPath, and mPath keeps its current value when there are no extras or no such key.
 */
package com.elvivan.picedit.editocr.newresult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.picedit.bean.OcrResultBean
import com.alibaba.android.arouter.launcher.ARouter as Router

class `OcrDetailEditorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute: OcrDetailEditorActivity = target as OcrDetailEditorActivity
        substitute.mOcrResultBean = substitute.getIntent().getSerializableExtra("bean") as OcrResultBean?
        substitute.mPath = if (substitute.getIntent().getExtras() == null) substitute.mPath else substitute.getIntent().getExtras()!!.getString("path", substitute.mPath)
    }
}
