package auth

import com.blankj.utilcode.util.LogUtils

/**
 * Where WeChat's answer to a login request goes. No screen of this version asks WeChat for a
 * login, so the answer is only recorded in the log.
 */
object WxAuthResultDispatcher {
    fun dispatch(code: String?, errCode: Int, errStr: String?) {
        LogUtils.i("WeChat login answered: errCode=$errCode ${errStr.orEmpty()} code=${if (code.isNullOrEmpty()) "none" else "given"}")
    }
}
