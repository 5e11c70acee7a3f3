/*
 * Streams an answer from the server over server-sent events and passes it to the view piece by
 * piece. sendMessage wraps the text and sendMessageToServer posts it with user and device headers,
 * opening an EventSource whose events all go to processReceiveMessageEvent. Codes 1 and 2 add text
 * to the shared receivedContent buffer and push the running text to the view. Code 0 or a closed
 * channel reports completion and nulls the buffer. Error codes, parse failures and channel
 * failures go to processReceiveMessageResult, which drops the buffer. updateStatistics is a
 * separate signed request whose result is tied to the view's lifecycle.
 */
package app.chat

import android.os.Build
import javax.inject.Inject
import aspect.Trace
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.bean.ChatMessageBean
import helper.md5
import httpclient.AppHttp
import java.util.concurrent.TimeUnit
import me.charity.core.base.mvp.BaseBean
import mvp.base.ProxyPresenter
import app.network.HttpClientConfig
import network.getAndroidId
import network.getDeviceNo
import network.getMacAddress2
import network.getMobileImei
import network.getMobileOaid
import network.getPackageChannel2
import network.getUserAgent2
import network.getUserToken2
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import app.http.request.RequestBuilder
import app.rx.bindLifecycle
import app.util.BeanConverter
import util.EncodingUtils
import util.SignUtil

class IdentifyDetailPresenter @Inject constructor() : ProxyPresenter<ChatContract.ChatView>(),
    ChatContract.ChatPresenter {

    /**
     * Built lazily from the shared app client on the first send, with 40 s limits. The read limit
     * also applies between streamed chunks, so a pause longer than 40 s fails the stream through
     * onFailure.
     */
    private val httpClient: OkHttpClient by lazy {
        AppHttp.okHttpClient()
            .newBuilder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Holds the event stream most recently opened by sendMessageToServer; each send replaces it.
     */
    private var eventSource: EventSource? = null
    /**
     * Holds the text gathered for the current answer. It is null between answers, created by the
     * first event, and set back to null on completion, close or error.
     */
    private var receivedContent: StringBuffer? = null

    override fun sendMessage(message: String?) {
        sendMessageToServer(ChatMessageBean(message))
    }

    @Trace
    private fun processReceiveMessageEvent(data: String) {
        // Recreated here because every completion and error path nulls it, so the first chunk
        // after a reset starts a fresh answer.
        if (receivedContent == null) {
            receivedContent = StringBuffer()
        }
        try {
            // Each event's data must parse as BaseBean JSON; a parse exception lands in the catch
            // below and becomes -1000.
            val baseBean = BeanConverter.fromJson(data, BaseBean::class.java)
            if (baseBean != null) {
                val code = baseBean.code
                when (code) {
                    -9 -> {
                        LogUtils.i("token失效")
                        // token失效
                        processReceiveMessageResult(code)
                    }

                    -4 -> {
                        LogUtils.i("检测到敏感词")
                        processReceiveMessageResult(code)
                    }
                    //-3 服务端异常
                    -3 -> {
                        LogUtils.i("服务端异常")
                        processReceiveMessageResult(code)
                    }
                    //-2 会话失效
                    -2 -> {
                        LogUtils.i("会话失效")
                        processReceiveMessageResult(code)
                    }
                    //-1 次数用尽
                    -1 -> {
                        LogUtils.i("体验次数用尽")
                        // The cast needs data to be a String; any other type throws, and the catch
                        // turns it into -1000.
                        processReceiveMessageResult(code, baseBean.data as String)

                    }
                    //0  接收完成
                    0 -> {
                        LogUtils.i("接收完成", data)
                        // If no text has arrived, code 0 returns without notifying the view and
                        // leaves the buffer as it is.
                        if (receivedContent.isNullOrEmpty()) {
                            return
                        }
                        // Because the buffer is then nulled, a later onClosed finds null and skips
                        // onAnswerReady. A stream ending with code 0 reports only
                        // onReceiveComplete, while one closed without code 0 reports
                        // onAnswerReady.
                        view.onReceiveComplete()
                        //执行消息重置
                        receivedContent = null

                    }
                    //1 or 2 接收中
                    1, 2 -> {
                        LogUtils.i("接收中", baseBean.data as String)
                        // The view always gets the full text so far: chunks "Hel" then "lo"
                        // produce onPartialAnswer("Hel") and then onPartialAnswer("Hello").
                        receivedContent?.append(baseBean.data as String)
                        //实时返回已接收内容
                        view.onPartialAnswer(receivedContent.toString())
                    }

                    //其他
                    else -> {
                        //-1000
                        LogUtils.i("未知异常", data)
                        // Any other code, such as 3, is handled the same as a parse failure.
                        processReceiveMessageResult(-1000)
                    }
                }
            } else {
                //-1000
                //json解析为空
                LogUtils.i("json解析为空")
                processReceiveMessageResult(-1000)
            }
        } catch (e: Exception) {
            //-1000
            LogUtils.i("接收捕获到异常", e.toString(), data)
            // Also catches exceptions thrown by the view callbacks above, which then drop the
            // buffered text.
            processReceiveMessageResult(-1000)
        }
    }

    /**
     * Creating the event source through the factory starts the POST; all results come back through
     * the listener.
     */
    private fun sendMessageToServer(chatMessageBean: ChatMessageBean) {
        val eventSourceListener: EventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                LogUtils.dTag("ChatGpt相关", "3333", "AI通道打开")
            }

            @Trace
            override fun onClosed(eventSource: EventSource) {
                LogUtils.dTag("ChatGpt相关", "4444", "AI通道关闭")
                // Reports only if text is still buffered, meaning no code 0 or error path has
                // already consumed it.
                val content = receivedContent ?: return
                if (content.isEmpty()) {
                    return
                }
                view.onAnswerReady(receivedContent.toString())
                //执行消息重置
                receivedContent = null
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                // Event id and type are ignored; the JSON payload alone decides the outcome.
                processReceiveMessageEvent(data)
            }

            // The view is not told of the failure; -1003 only discards the buffered text.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                LogUtils.dTag(
                    "ChatGpt相关", "5555", "AI通道失败", t.toString(), response.toString()
                )
                // 通道断开
                processReceiveMessageResult(-1003)
            }
        }

        // The content is URL-encoded by EncodingUtils, and FormBody applies its own form encoding
        // when the body is written.
        val formBuilder: FormBody = FormBody.Builder()
            .add("content", EncodingUtils.urlEncode(chatMessageBean.content))
            .build()

        LogUtils.dTag(
            "ChatGpt相关", "6666", HttpClientConfig.tag + "/index/chatgpt/send"
        )

        // 获取工厂
        val factory: EventSource.Factory = EventSources.createFactory(httpClient)
        // 获取事件通道
        eventSource = factory.newEventSource(
            Request.Builder().apply {
                // header() sets the first Accept value and addHeader() appends a second, so the
                // request carries both the JSON and the event-stream types.
                url(HttpClientConfig.tag + "/index/chatgpt/send")
                //接口返回数据类型
                header("Accept", "application/json; q=0.5")
                // 添加头
                addHeader("Accept", "text/event-stream")
                //用户token
                addHeader("token", getUserToken2())
                //UA
                addHeader("User-Agent", getUserAgent2())
                //渠道
                addHeader("channel", getPackageChannel2())
                //平台
                addHeader("platform", "Android")
                //版本号
                addHeader("versioncode", AppUtils.getAppVersionCode().toString())
                //品牌机型
                addHeader("brandmodel", Build.BRAND + "_" + Build.MODEL)
                //包名
                addHeader("bundleid", AppUtils.getAppPackageName())
                //系统
                addHeader("os", "android")
                //imei
                addHeader("imei", getMobileImei())
                //oaid
                addHeader("oaid", getMobileOaid())
                //mac
                addHeader("mac", getMacAddress2())
                //androidid
                addHeader("androidid", getAndroidId())
                //设备号
                addHeader("deviceno", getDeviceNo())
                //提交参数
                post(formBuilder)
            }.build(), eventSourceListener
        )
    }

    /**
     * The check code is the MD5 of SignUtil's signature over token and title joined directly;
     * token "abc" with title "t" signs "abct".
     */
    override fun updateStatistics(title: String, content: String) {
        // 生成校验码
        val codeSource = "${getUserToken2()}$title"
        val signedCode = SignUtil.sign(codeSource)
        val observable = RequestBuilder.textCall("/index/Statisticalquantity/update_identify")
            .addParam("title", title)
            .addParam("content", content)
            .addParam("code", signedCode.md5())
            .observableOf(String::class.java)
        // The subscription is bound to the view's lifecycle owner. Success notifies the view, and
        // errors are only logged.
        observable.bindLifecycle(view.getLifecycleOwner())
            .subscribe({
                view.onStatisticsUpdated()
            }, { LogUtils.e(it) })
    }

    @Trace
    private fun processReceiveMessageResult(errorCode: Int, extraData: String? = null) {
        receivedContent?.let {
            if (it.isNotEmpty()) {
            }
        }
        receivedContent = null
    }
}
