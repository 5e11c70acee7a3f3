/*
 * Sends a link to the parse endpoint and maps the response to ParsedLinkBean. The parsed link is
 * shown on the view, and any error is turned into text by ThrowableParser and shown as a toast by
 * ErrorLogger.
 */
package app.presenter

import mvp.BasePresenter
import app.bean.ParsedLinkBean
import app.contract.ParseLinkContract
import app.network.ThrowableParser
import app.http.ApiClient
import toast.ToastUtils2
import app.rx.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class LinkParsePresenter @Inject constructor() : BasePresenter<ParseLinkContract.View>(), ParseLinkContract.Presenter
{
    override fun parseLink(link: String)
    {
        // Loading appears at subscribe time, results move to the main thread, and doFinally hides
        // loading after success, error or disposal.
        val result = ApiClient.get("/index/taiben/getParsedLink")
            .addParam("link", link)
            .asResponse(ParsedLinkBean::class.java)
            .doOnSubscribe { view.showLoading("请稍后") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissLoading() }
        // Binding to the view's lifecycle ends the request with its owner, and doFinally then
        // still runs.
        result.bindLifecycle(view.lifecycleOwner()).subscribe({ parsedLink ->
            view.showParsedLink(parsedLink)
        }, ErrorLogger)
    }

    private fun dismissLoading()
    {
        view.dismissLoading()
    }

    // ErrorLogger is a stateless singleton, so every subscription can share one instance.
    object ErrorLogger : Consumer<Throwable>
    {
        override fun accept(t: Throwable)
        {
            logError(t)
        }

        private fun logError(it: Throwable)
        {
            // Shows the parsed message as a toast and writes nothing to a log.
            ToastUtils2.show(ThrowableParser.parse(it))
        }
    }
}
