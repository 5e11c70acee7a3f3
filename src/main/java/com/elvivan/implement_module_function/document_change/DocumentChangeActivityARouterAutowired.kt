/*
 * Copies DocumentChangeActivity's launch extras into its fields. The int extras use the field's
 * current value as the default, and the string extras fall back to the current value when the
 * extras bundle or the key is missing. Absent extras therefore keep the field initializers, such
 * as 0 or "".
 */
package com.elvivan.implement_module_function.document_change

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHolder

public class `DocumentChangeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouterHolder.getInstance().navigation(SerializationService::class.java)
    val t: DocumentChangeActivity = target as DocumentChangeActivity
    t.mFileChangeType = t.getIntent().getIntExtra("type", t.mFileChangeType)
    t.mFileFromType = t.getIntent().getIntExtra("file_from_type", t.mFileFromType)
    t.mFileName = t.getIntent().getExtras()?.getString("file_name_change", t.mFileName) ?: t.mFileName
    t.mFilePath = t.getIntent().getExtras()?.getString("file_path_change", t.mFilePath) ?: t.mFilePath
  }
}
