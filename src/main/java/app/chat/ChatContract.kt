/*
 * Defines the chat screen contract: the presenter sends a message or a statistics update, and the
 * view receives streamed partial text, completion signals and statistics confirmation.
 */
package app.chat

import mvp.base.MvpPresenter
import mvp.base.MvpView

class ChatContract {
    interface ChatPresenter : MvpPresenter<ChatView> {
        fun sendMessage(message: String?)       // 提交消息
        fun updateStatistics(title: String, content: String) // 处理统计
    }
    interface ChatView : MvpView {
        fun onPartialAnswer(text: String)      // 回答中
        fun onAnswerReady(finalText: String)   // 获取回答完成
        fun onReceiveComplete()                // 接收完成
        fun onStatisticsUpdated() // 统计操作
    }
}
