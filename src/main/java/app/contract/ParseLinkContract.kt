package app.contract

import app.bean.ParsedLinkBean
import mvp.MvpPresenter
import mvp.MvpView

class ParseLinkContract {
    interface View : MvpView {
        /** The shared link's video, as the server found it behind the link. */
        fun showParsedLink(parsedLink: ParsedLinkBean)
    }

    interface Presenter : MvpPresenter<View> {
        fun parseLink(link: String)
    }
}
