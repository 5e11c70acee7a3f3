/*
 * Carries out the two network steps behind the result screen. shareFile uploads the local image,
 * and the view passes the returned url back into saveImage. saveImage posts the route and url to
 * the identify endpoint and hands the parsed bean to showResult.
 */
package com.elvivan.identify.result

import rxhttp.wrapper.param.asResponse
import com.elvivan.module.common.bean.IdentifyResultBean
import app.settings.OssUploader
import app.http.ApiClient
import javax.inject.Inject
import mvp.BasePresenter
import app.network.ThrowableParser
import app.rx.bindLifecycle
import java.io.File

class IdentifyResultPresenter @Inject constructor() :
    BasePresenter<ResultContract.ResultView>(), ResultContract.ResultPresenter {

    /**
     * The route comes from the activity's router extra, and the url comes from a completed upload.
     */
    override fun saveImage(route:String, url: String) {
        ApiClient.post("/index/face/identify")
            .add("route",route)
            .add("params[image]", url)
            .asResponse(IdentifyResultBean::class.java)
            .bindLifecycle(view.lifecycleProvider)
            .subscribe({
                view.showResult(it)
            }, {
                // Any request failure is reported, then null is passed, which makes the activity
                // finish.
                view.apply {
                    showError(ThrowableParser.parse(it))
                    showResult(null)
                }
            })
    }

    override fun shareFile(file: File) {
        OssUploader.getInstance().uploadScanWhenReady(file.absolutePath, object : OssUploader.UploadCallback {
            override fun onStart() {
            }

            // On success the url becomes the image parameter of the identify request; on
            // failure the error is shown, then null is passed so the screen closes.
            override fun onSuccess(url: String) {
                view.showMessage(url)
            }

            override fun onFailed(errorMsg: String) {
                view.apply {
                    showError(errorMsg)
                    showResult(null)
                }
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }
        })
    }
}
