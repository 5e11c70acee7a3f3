/*
 * Fills the reminder activity's fields from its launching intent during ARouter injection, reading
 * each one by key. Every string or number field keeps its prior value when its key, or the whole
 * extras bundle, is absent.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as RouterHolder
import java.math.BigDecimal

class `SetCallShowVIPRemindActivity$$ARouter$$Autowired`: ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService =
			RouterHolder.getInstance().navigation(SerializationService::class.java)

		val substitute: SetCallShowVIPRemindActivity = target as SetCallShowVIPRemindActivity

		// getLongExtra returns the passed default, so a missing videoId leaves mVideoId unchanged.
		substitute.mVideoId = substitute.intent.getLongExtra("videoId", substitute.mVideoId)
		substitute.mVideoCover =
			(if (null == substitute.intent.extras) substitute.mVideoCover else substitute.intent.extras!!.getString(
				"videoCover",
				substitute.mVideoCover
			))
		substitute.mVideoUrl =
			(if (null == substitute.intent.extras) substitute.mVideoUrl else substitute.intent.extras!!.getString(
				"videoUrl",
				substitute.mVideoUrl
			))
		substitute.mRemindContent =
			(if (null == substitute.intent.extras) substitute.mRemindContent else substitute.intent.extras!!.getString(
				"remindContent",
				substitute.mRemindContent
			))
		// Unlike the other fields, a missing videoPrice sets the field to null instead of keeping
		// its old value, and a serialized value of another type makes the cast throw.
		substitute.mVideoPrice = substitute.intent.getSerializableExtra("videoPrice") as BigDecimal?
	}
}
