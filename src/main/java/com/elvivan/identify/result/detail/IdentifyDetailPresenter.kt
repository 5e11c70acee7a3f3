/*
 * Streams an AI chat reply over server-sent events into the result-detail view, and posts identify
 * statistics. sendMessage opens an EventSource with a form POST. Each event's JSON reaches
 * processReceiveMessageEvent, where codes 1 and 2 grow responseBuffer, code 0 finishes the reply,
 * and anything else clears the buffer via processReceiveMessageResult. responseBuffer is null
 * between replies and is the state the SSE callbacks share. updateStatistics is a separate
 * one-shot request.
 */
package com.elvivan.identify.result.detail

import rxhttp.wrapper.param.asResponse
import android.os.Build
import aop.manager.RunOnUiThread
import app.http.ApiClient
import codec.CodeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.ChatMessageBean
import app.network.ChannelConfig
import app.network.NetworkInit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.charity.core.base.mvp.BaseBean
import mvp.BasePresenter
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import app.rx.bindLifecycle
import rxhttp.RxHttpPlugins
import app.common.util.Base64Utils
import com.blankj.utilcode.util.GsonUtils
import app.util.Md5Utils

class IdentifyDetailPresenter @Inject constructor() : BasePresenter<IdentifyDetailContract.View2>(), IdentifyDetailContract.Presenter {


    private var eventSource: EventSource? = null

    //请求返回结果
    private var responseBuffer: StringBuffer? = null
    // 懒加载 HTTP 客户端
    private val httpClient by lazy {
        // Copies the settings of RxHttp's shared client via newBuilder, and is built on the first
        // send.
        RxHttpPlugins.getOkHttpClient()
            .newBuilder()
            .apply {
                connectTimeout(40, TimeUnit.SECONDS)
                // For SSE this limits the silence between events: 40 s without bytes fails the
                // stream into onFailure.
                readTimeout(40, TimeUnit.SECONDS)
                writeTimeout(40, TimeUnit.SECONDS)
            }
            .build()
    }

    /**
     * Trace: {code:1,data:"Hel"} then {code:2,data:"lo"} push "Hel" and then "Hello" to
     * updateStreamingText; a following code 0 calls finishStreaming and nulls the buffer.
     */
    @RunOnUiThread
    private fun processReceiveMessageEvent(data: String?) {
        if (responseBuffer == null) responseBuffer = StringBuffer()
        try {
            val baseBean = GsonUtils.fromJson(data, BaseBean::class.java)
            // Null parses, unknown codes and exceptions all report -1000.
            if (baseBean == null) {
                LogUtils.i("json解析为空")
                // 通知失败
                processReceiveMessageResult(-1000)
                return
            }

            when (baseBean.code) {
                -9 -> {
                    // Token失效
                    LogUtils.i("token失效")
                    processReceiveMessageResult(-9)
                }

                -4 -> {
                    // 检测到敏感词
                    LogUtils.i("检测到敏感词")
                    processReceiveMessageResult(-4)
                }

                -3 -> {
                    // 服务端异常
                    LogUtils.i("服务端异常")
                    processReceiveMessageResult(-3)
                }

                -2 -> {
                    // 会话失效
                    LogUtils.i("会话失效")
                    processReceiveMessageResult(-2)
                }

                -1 -> {
                    // 体验次数用尽
                    LogUtils.i("体验次数用尽")
                    // A data value that is not a String throws ClassCastException, which the catch
                    // below turns into -1000.
                    processReceiveMessageResult(-1, baseBean.data as String)
                }

                0 -> {
                    // 0 正常结束
                   LogUtils.i("接收完成",data)
                    // A code 0 that arrives before any text returns without calling
                    // finishStreaming and leaves an empty buffer.
                    if (responseBuffer.isNullOrEmpty()) return
                    getView().finishStreaming()
                    // With the buffer null, the later onClosed skips showResponse.
                    responseBuffer = null
                }

                1, 2 -> {
                    LogUtils.i("接收中",baseBean.data as String)
            
                    responseBuffer?.append(baseBean.data as String)
                    // The view gets the whole text so far, not just the new chunk.
                    getView().updateStreamingText(responseBuffer.toString())
                }

                else -> {
                    LogUtils.i("未知异常",data)
                    processReceiveMessageResult(-1000)
                }
            }
        } catch (e: Exception) {
            LogUtils.i("接收捕获到异常",e.toString(),data)
            processReceiveMessageResult(-1000) // 捕获到异常
        }
    }

    override fun updateStatistics(title: String, content: String) {
        // The check value is the MD5 of the token plus the title, passed through CodeUtils.encode.
        val md5: String = Md5Utils.md5(ChannelConfig.getToken() + title)
        val codeNew = CodeUtils.encode(md5)
        // Refreshes the view on success and only logs failures; the request is bound to the view's
        // lifecycle provider.
        ApiClient.postForm("/index/Statisticalquantity/update_identify")
            .add("title", title)
            .add("content", content)
            .add("code", codeNew)
            .asResponse(String::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({ view.refreshUI() }, { LogUtils.e(it) })
    }
    
    /**
     * As a nested class it reads and resets the presenter's private responseBuffer directly; only
     * the event data is forwarded.
     */
    private class ChatEventSourceListener(private val presenter: IdentifyDetailPresenter) : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
                
            LogUtils.dTag("ChatGpt相关", "3333","AI通道打开")
        }

        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            presenter.processReceiveMessageEvent(data)
        }
        
        @RunOnUiThread
        override fun onClosed(eventSource: EventSource) {
         
            LogUtils.dTag("ChatGpt相关", "4444","AI通道关闭")
                
            // Text remains here only when the stream closed after text without a code 0 or error
            // event, so that text is delivered through showResponse instead.
            if (presenter.responseBuffer.isNullOrEmpty()) return
            presenter.view.showResponse(presenter.responseBuffer.toString())
            presenter.responseBuffer = null
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            
            LogUtils.dTag("ChatGpt相关", "5555","AI通道失败",t.toString(),response.toString())
    
            // Transport and HTTP failures map to -1003, apart from the -1000 used for payload
            // problems.
            presenter.processReceiveMessageResult(-1003)
        }
    }

    
    private fun sendMessageToServer(chatMessage: ChatMessageBean) {
        val eventSourceListener = ChatEventSourceListener(this)
        // The content is passed through Base64Utils.urlEncode into the single form field.
        val requestBody: FormBody =
            FormBody.Builder()
                .add("content", Base64Utils.urlEncode(chatMessage.content))
                .build()
        LogUtils.dTag("ChatGpt相关", "6666",NetworkInit.baseUrl + "/index/chatgpt/send")
        val factory: EventSource.Factory = EventSources.createFactory(httpClient)
        // header() sets one Accept value and addHeader appends another, so both JSON and
        // text/event-stream are advertised.
        val request: Request =
            Request.Builder().url(NetworkInit.baseUrl + "/index/chatgpt/send")
                .header("Accept", "application/json; q=0.5")
                .addHeader("Accept", "text/event-stream")
                .addHeader("token", ChannelConfig.getToken())
                .addHeader("User-Agent", ChannelConfig.getUserAgent())
                .addHeader("channel", ChannelConfig.getChannel())
                .addHeader("platform", "Android")
                .addHeader("versioncode", AppUtils.getAppVersionCode().toString())
                .addHeader("brandmodel", Build.BRAND + "_" + Build.MODEL)
                .addHeader("bundleid", AppUtils.getAppPackageName())
                .addHeader("os", "android")
                .addHeader("imei", ChannelConfig.getImei())
                .addHeader("oaid", ChannelConfig.getOaid())
                .addHeader("mac", ChannelConfig.getMac())
                .addHeader("androidid", ChannelConfig.getAndroidId())
                .addHeader("deviceno", ChannelConfig.getDeviceNo())
                .post(requestBody)
                .build()
        // The call starts at once, and results arrive only through the listener.
        eventSource = factory.newEventSource(request, eventSourceListener)
    }

    override fun sendMessage(content: String?) {
        sendMessageToServer(ChatMessageBean(content))
    }

    /**
     * Each error path ends here and drops any partial reply, so the next stream starts from a
     * fresh buffer.
     */
    @RunOnUiThread
    private fun processReceiveMessageResult(errorCode: Int, extraData: String? = null) {
        if (!responseBuffer.isNullOrEmpty()) {
        }
        responseBuffer = null
    }

}
