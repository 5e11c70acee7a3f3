/*
 * Handles JPush callbacks and keeps retrying the push alias for a logged-in user. When an alias
 * operation reports an empty alias and no retry is running, it starts a CountDownTimer. On each
 * tick, AliasRetryCallback calls setAlias with the user id until the alias is present or the timer
 * finishes. The shared aliasRetrying flag marks that loop as active.
 */
package com.elvivan.module.common.push

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.util.timer.CountDownTimer
import app.helper.AppConfig
import com.blankj.utilcode.util.StringUtils

class JPushCustomMessageReceiver : JPushMessageReceiver() {
    companion object {
        /**
         * Shared by every receiver instance and callback, it is true from startAliasRetry until
         * success or finish, so a second loop is not started meanwhile.
         */
        var aliasRetrying: Boolean = false
    }

    /**
     * 开始循环重连设置推送别名
     */
    private fun startAliasRetry(context: Context, message: JPushMessage) {
        aliasRetrying = true
        // Created with 300000 ms and 30000 ms.
        val timer = CountDownTimer(null, 1000 * 60 * 5, 1000 * 30)
        //这里重复直到别名设置成功
        timer.setListener(AliasRetryCallback(message, context, timer))
        timer.start()
    }

    /**
     * 设置别名检查
     */
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        if (AppConfig.isLoggedIn()) {
            if (context == null || message == null) {
                return
            }
            if (StringUtils.isEmpty(message.alias) && !aliasRetrying) {
                startAliasRetry(context, message)
            }
        }
    }

    //接收消息
    override fun onMessage(context: Context?, message: CustomMessage?) {
        LogUtils.i("接收到极光推送消息")
    }

    class AliasRetryCallback(private val message: JPushMessage, private val context: Context, private val timer: CountDownTimer) :
        CountDownTimer.Listener {
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.i("正在轮询设置推送别名")
            if (StringUtils.isEmpty(message.alias)) {
                LogUtils.i("重新设置极光别名")
                // Sends sequence 0 with userId() as a string on every tick while the alias stays
                // empty.
                JPushInterface.setAlias(context.applicationContext, 0, AppConfig.userId().toString())
            } else {
                LogUtils.i("设置成功，结束轮询")
                aliasRetrying = false
                timer.cancel()
            }
        }

        override fun onFinish() {
            LogUtils.i("轮询设置推送别名结束")
            aliasRetrying = false
            timer.cancel()
        }
    }

}
