/*
 * Queries the progress or result of one AI painting task by posting its id, then hands the parsed
 * AIPaintTaskResultBean to the view, bound to the view's lifecycle owner.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.reloading.presenter

import mvp.BasePresenter
import app.contract.AiPaintContract
import app.http.ApiClient
import app.network.ResponseParser
import app.rx.RxUtils
import com.elvivan.module.common.bean.AIPaintTaskResultBean
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReloadingPictureMakingPresenter @Inject constructor() : BasePresenter<AiPaintContract.AiPaintView>(), AiPaintContract.AiPaintPresenter {

    /**
     * No error message is shown. The view receives null instead, so showPaintResult must treat
     * null as a failed query.
     */
    override fun generatePaint(taskId: String) {
        ApiClient.post("/index/Painting_make/getPaintingProgress")
            .apply {
                add("data",taskId)
            }
            .asParser<AIPaintTaskResultBean>(
                ResponseParser(typeOf<AIPaintTaskResultBean>().javaType)
            )
            .let { RxUtils.bindLifecycle(it, view.getLifecycleOwner()) }
            .subscribe(
                { data ->
                    view.showPaintResult(data)
                },
                { error ->
                    view.showPaintResult(null)
                }
            )
    }
}
