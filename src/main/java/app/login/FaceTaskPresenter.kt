/*
 * Asks the server for the result of a face task and hands it to the view. loadSuccess posts the
 * task id as a form field and receives the body as a raw string. It passes that string through
 * ReversedStringCodec.decodeReversed, then parses the output as a ChangeFaceSuccessBean. The
 * request is tied to the view's lifecycle owner, so requireView() must succeed both when the call
 * starts and when the result arrives.
 */
package app.login

import javax.inject.Inject
import app.helper.ReversedStringCodec
import app.http.ApiClient
import app.network.ResponseConverter
import app.network.errorCode
import changeface.contract.ChangeFaceSuccessContract
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import io.reactivex.rxjava3.core.Observable
import app.util.BeanConverter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.rx.RxUtils as RxLifecycle
import mvp.base.ProxyPresenter
import com.google.gson.reflect.TypeToken as TypeReference

class FaceTaskPresenter @Inject constructor() : ProxyPresenter<ChangeFaceSuccessContract.View>(),
    ChangeFaceSuccessContract.Presenter {
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadSuccess(task: Long) {
        val type = typeOf<String>().javaType
        val observable: Observable<String> =
            ApiClient.postForm("/index/face/queryFaceTask")
                .add("task_id", task)
                .asParser(ResponseConverter<String>(type))
        // The subscription is bound to the view's lifecycle owner. A request error, or an
        // exception thrown while decoding or parsing in the success lambda, is routed to the error
        // lambda, which shows the code taken from the throwable.
        RxLifecycle.bindToLifecycle(observable, requireView().getLifecycleOwner())
            .subscribe({ s: String ->
                val bean: ChangeFaceSuccessBean =
                    BeanConverter.fromJson(
                        ReversedStringCodec.decodeReversed(
                            s
                        ),
                        object :
                            TypeReference<ChangeFaceSuccessBean>() {}.type
                    )
                requireView().showSuccess(bean)
            }) { throwable: Throwable ->
                requireView().showResultCode(
                    throwable.errorCode()
                )
            }
    }
}
