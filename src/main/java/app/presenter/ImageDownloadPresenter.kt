/*
 * Downloads an image URL into the temp directory under a timestamped name while the view shows
 * loading. The result is either the saved path and name or two nulls, and the subscription is
 * bound to the view's lifecycle.
 */
package app.presenter

import mvp.BasePresenter
import app.contract.ClothesListContract
import app.http.ApiClient
import app.settings.FileStorage
import app.rx.bindLifecycle
import javax.inject.Inject

class ImageDownloadPresenter @Inject constructor() : BasePresenter<ClothesListContract.View>(), ClothesListContract.Presenter {

    override fun downloadImage(imageUrl: String) {
        view.showLoading("请稍后")
        
        val extension = FileStorage.getFileExtension(imageUrl)
        // A URL whose extension is ".png" gives "qy<millis>.png"; a null or empty extension falls
        // back to ".jpg".
        val fileName = "qy${System.currentTimeMillis()}" + (extension?.takeIf { it.isNotEmpty() } ?: ".jpg")
        val path = FileStorage.tempFileDir + fileName

        ApiClient.get(imageUrl).asDownload(path)
            .bindLifecycle(view.lifecycleOwner())
            .subscribe({ filePath ->
                view.dismissLoading()
                view.onSaveResult(filePath, fileName)
            }, { error ->
                view.dismissLoading()
                // Nulls for both path and name are the only failure signal the view gets, because
                // the error itself is dropped.
                view.onSaveResult(null, null)
            })
    }
}
