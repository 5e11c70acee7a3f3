/*
 * Pairs the presenter and view interfaces of the result-detail screen: the presenter sends chat
 * content and posts statistics, and the view receives streamed text and refreshes.
 */
package com.elvivan.identify.result.detail

import mvp.MvpPresenter
import mvp.MvpView

/**
 * @description：识别结果详情页面 契约类
 */
class IdentifyDetailContract {

    interface Presenter : MvpPresenter<View2> {//继承MvpPresenter
        fun updateStatistics(title: String, content: String)
        fun sendMessage(content: String?)
    }


    interface View2 : MvpView {
        fun showResponse(data: String)
        //获取到AI数据
        fun updateStreamingText(text: String)
        fun finishStreaming()
        fun refreshUI()
    }
}
