package com.elvivan.scan.toolbox.activity

import bean.LinkResult
import app.bean.ParsedLinkBean
import com.elvivan.module.common.bean.UserInfoBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * Text from a link, a picture or a recording (ToolsLinkToTextActivity) and its presenter
 * (app.presenter.OcrPresenter). Each conversion first passes the server's authority check.
 */
interface LinkToTextContract {
    interface LinkToTextContractView : MvpView {
        fun onUserInfo(userInfoBean: UserInfoBean)

        /** The text recognised in a picture. */
        fun onScanResult(result: LinkResult)

        /** The text of a recording. */
        fun onTransformResult(result: LinkResult)

        /** The text of a web page's link. */
        fun onParseResult(result: LinkResult)

        fun onParseMessage(result: LinkResult, message: String)

        /** The video a link leads to, to be downloaded and turned into text. */
        fun setParsedLink(bean: ParsedLinkBean)

        /** The link leads to no video: its page is turned into text instead. */
        fun convertInputText()

        /** The server asks for membership (code 502). */
        fun openVipCenter()
    }

    interface Presenter : MvpPresenter<LinkToTextContractView> {
        fun loadMemberInfo()
        fun checkAuthority(callback: Callback?)
        fun onReserved(result: String?)
        fun recognizeImage(filePath: String)
        fun convertLinkToText(link: String)
        fun convertAudioToText(url: String)
        fun parseLink(link: String)
    }

    /** What runs once the authority check has passed. */
    fun interface Callback {
        fun run()
    }
}
