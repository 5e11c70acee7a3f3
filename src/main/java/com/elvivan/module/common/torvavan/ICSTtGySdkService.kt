package com.elvivan.module.common.torvavan

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The TtGy SDK's start-up, a routed service (/torvavan/ICSTtGySdkService). */
interface ICSTtGySdkService : IProvider {
    fun launch(context: Context)
}
