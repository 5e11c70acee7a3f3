/*
 * Copies launch extras from the activity's intent into its fields during ARouter injection,
 * keeping each field's current value whenever its key is missing.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHolder

class `SetCallShowSuccessActivity$$ARouter$$Autowired`: ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService =
			RouterHolder.getInstance().navigation(SerializationService::class.java)

		// The cast throws ClassCastException if inject is handed any object other than this
		// activity.
		val substitute: SetCallShowSuccessActivity = target as SetCallShowSuccessActivity

		substitute.mVideoId = substitute.intent.getLongExtra("videoId", substitute.mVideoId)
		// The extras bundle is null when the intent carried no extras, so the cover keeps its
		// prior value.
		substitute.mVideoCover =
			(if (null == substitute.intent.extras) substitute.mVideoCover else substitute.intent.extras!!.getString(
				"videoCover",
				substitute.mVideoCover
			))
		substitute.mPageFrom = substitute.intent.getIntExtra("pageFrom", substitute.mPageFrom)
	}
}
