/*
 * Asks the server for the progress of an AI painting task and passes the outcome to the bound
 * view. Success and failure both end in showPaintResult, so the view tells them apart only by
 * whether the bean is null.
 */
package app.login

import javax.inject.Inject
import com.elvivan.module.common.bean.AIPaintTaskResultBean
import changeface.contract.AiPaintResultContract
import app.http.ApiClient
import app.rx.bindLifecycle
import mvp.base.ProxyPresenter
import app.network.ResponseConverter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Ai绘画结果 Presenter，负责查询绘画进度并回调结果视图。
 */
@OptIn(ExperimentalStdlibApi::class)
internal class AiPaintResultPresenter @Inject
constructor() : ProxyPresenter<AiPaintResultContract.View2>(), AiPaintResultContract.Presenter {
    public override fun requestPaintResult(taskId: String) {
        // Posts the task id under the key "data" and parses the body into AIPaintTaskResultBean,
        // using the reified Java type from typeOf. It binds the stream to the view's lifecycle
        // owner.
        val requestObservable =
            ApiClient.post("/index/Painting_make/getPaintingProgress")
                .add(
                    "data",
                    taskId
                )
                .asParser(
                    ResponseConverter<AIPaintTaskResultBean>(
                        typeOf<AIPaintTaskResultBean>().javaType
                    )
                )
                .bindLifecycle(requireView().getLifecycleOwner())
        // Each call starts an independent request. Nothing dedupes repeated calls for the same
        // taskId.
        requestObservable
            .subscribe(
                { t ->
                    onPaintResult(t)
                },
                { t -> onPaintError(t) })
    }

    /**
     * 请求成功后回传生成结果。
     */
    private fun onPaintResult(source: AIPaintTaskResultBean) {
        requireView().showPaintResult(source)
    }

    /**
     * 请求失败时清空结果并交给视图处理。
     */
    private fun onPaintError(t: Throwable) {
        // The throwable is dropped. The view receives only null, with no error text.
        requireView().showPaintResult(null)
    }
}
