package com.elvivan.implement_module_function.pack_mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ServiceLocator

/**
 * Copies the "url" and "title" intent extras into a ContractUSActivity's fields. Each field keeps
 * its current value when the extras are absent or its key is missing.
 */
open class `ContractUSActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any?) {
		serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
		// A target of any other type throws ClassCastException here.
		val substitute: ContractUSActivity = target as ContractUSActivity
		substitute.mWebUrl = substitute.intent.extras?.getString("url", substitute.mWebUrl) ?: substitute.mWebUrl
		substitute.mWebTitle = substitute.intent.extras?.getString("title", substitute.mWebTitle) ?: substitute.mWebTitle
	}
}
