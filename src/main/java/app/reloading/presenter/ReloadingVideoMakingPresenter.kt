/*
 * Queries the result of a face task by its id, decodes the returned string and parses it into a
 * ChangeFaceSuccessBean for the ChangeFaceView. Failures go to the view as a status from
 * ThrowableParser.parseStatus.
 */
package app.reloading.presenter

import app.contract.ChangeFaceContract
import app.http.ApiClient
import mvp.BasePresenter
import app.network.ResponseParser
import app.network.ThrowableParser
import app.rx.RxUtils
import app.settings.ReversedStringCodec
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 换脸功能视频制作页的数据加载 Presenter
 */
@OptIn(ExperimentalStdlibApi::class)
class ReloadingVideoMakingPresenter @Inject constructor() :
    BasePresenter<ChangeFaceContract.ChangeFaceView>(),
    ChangeFaceContract.ChangeFacePresenter {

    /**
     * 获取换脸结果
     */
    override fun loadChangeFace(reloadingId: Long) {
        val observable = ApiClient.postForm("/index/face/queryFaceTask").add("task_id", reloadingId)
            .toObservable(ResponseParser<String>(typeOf<String>().javaType))
        RxUtils.bindLifecycle(observable, view.getLifecycleOwner()).subscribe(
            {
                // The body arrives as a plain String, so it is decoded and then parsed, and the !!
                // makes showChangeFaceSuccess never receive null.
                val changeFaceSuccessBean = GsonUtils.fromJson<ChangeFaceSuccessBean>(
                    ReversedStringCodec.decodeReversed(it),
                    ChangeFaceSuccessTypeToken().type
                )!!

                view.showChangeFaceSuccess(changeFaceSuccessBean)
            },
            {
                // Errors are passed on as a parsed status rather than a message text.
                view.showChangeFaceStatus(ThrowableParser.parseStatus(it))
            }
        )
    }

}
