package recognition

import com.elvivan.picedit.bean.OcrResultBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * Text recognition of one page on the OCR result screen: the picture goes to the server, the
 * recognised text comes back.
 */
class RecognitionContract {

    interface RecognitionView : MvpView {
        /** The recognition, null when it failed. */
        fun showResult(bean: OcrResultBean?)

        /** The server asks for membership before it recognises more. */
        fun onSessionExpired()
    }

    interface RecognitionPresenter : MvpPresenter<RecognitionView> {
        /** Printed text: the picture file goes up with the request. */
        fun recognizeFile(filePath: String)

        /** Handwriting: the picture is uploaded to the object store first, then recognised by URL. */
        fun uploadAndRecognize(path: String)
    }
}
