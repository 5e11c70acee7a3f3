package com.elvivan.module.common.widget.call

import android.content.Context
import com.blankj.utilcode.util.LogUtils

class FloatingCallShowManage private constructor() {
    private var context : Context? = null
    private var callerName : String? = null
    private var callerNumber : String? = null
    private var callListener: FloatingCallShow.CallListener? = null
    private var callShow: FloatingCallShow? = null

    fun reset() {
        callerName = null
        callerNumber = null
        // Hides the window but keeps the view, context and listener for the next show(); the
        // view's caller text is cleared with the stored values.
        callShow?.setCallerInfo(null, null)
        callShow?.hide()
    }

    fun init(context: Context, onCallListener: FloatingCallShow.CallListener ) {
        this.context = context
        this.callListener = onCallListener
    }

    fun setCallerInfo(name: String?, number: String?) {
        // Only the first non-empty name and number are kept until reset() clears them.
        if (callerName.isNullOrEmpty()) { callerName = name }
        if (callerNumber.isNullOrEmpty()) { callerNumber = number }

        LogUtils.d("来电姓名：$callerName  来电号码：$callerNumber")
        // Before the first show() there is no view, so the values are only stored; show() hands them on.
        callShow?.setCallerInfo(callerName, callerNumber)
    }

    fun show() {
        // Created once, on the first show() after init(); without init() show() does nothing.
        if (context != null && callShow == null) {
            callShow = FloatingCallShow( context!! ).apply {
                setOnCallListener(this@FloatingCallShowManage.callListener)
                setCallerInfo(callerName, callerNumber)
            }
        }
        callShow?.show()
    }

    companion object {
        val instance by lazy( LazyThreadSafetyMode.SYNCHRONIZED ) { FloatingCallShowManage() }
    }
}
