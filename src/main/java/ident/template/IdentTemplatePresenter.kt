/*
 * Loads up to 50 identification templates from the server, passes them to the view, and shows a
 * toast on error.
 */
package ident.template

import javax.inject.Inject
import app.http.ApiClient
import rxhttp.wrapper.param.asResponseList
import app.network.errorMsg
import com.elvivan.implement_module_identification.bean.IdentBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mvp.base.ProxyPresenter
import app.rx.RxUtils
import toast.ToastUtils2

class IdentTemplatePresenter @Inject constructor() : ProxyPresenter<TemplateContract.TemplateView>(), TemplateContract.TemplatePresenter {
    override fun loadTemplates() {
        // The response is parsed as a list of IdentBean, and hideLoading sits in doFinally, so it
        // runs on success, on error or on disposal.
        val observable = ApiClient.postForm("/index/Synthesis/template_list")
            .add("limit", 50)
            .asResponseList(IdentBean::class.java)
            .doOnSubscribe { mView.showInfo("") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mView.hideLoading() }
        // observeOn sits above both callbacks, so the list and any error both arrive on the main
        // thread.
        RxUtils.bindLifecycle(observable, mView.lifecycleProvider)
            .subscribe(
                { list -> mView.showTemplateList(list) },
                { e -> ToastUtils2.showToast(e.errorMsg()) }
            )
    }
}
