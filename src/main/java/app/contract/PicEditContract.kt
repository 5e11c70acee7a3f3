package app.contract

import com.elvivan.picedit.bean.DeHandWriteBean
import com.elvivan.picedit.bean.ExcelBean
import mvp.MvpPresenter
import mvp.MvpView

/**
 * The picture editors and their presenter: the server's picture jobs (bending correction,
 * moire and handwriting removal, table recognition) on a picture uploaded first.
 */
class PicEditContract {

    interface PicEditView : MvpView {
        /** The screens keep no picture URL of their own; the presenter clears it before an upload. */
        fun setPicUrl(url: String) {}

        /** The bending-corrected picture's URL, null when the job failed. */
        fun showScanResult(url: String?, isIdCard: Boolean)

        /** The picture without moire, null when the job failed. */
        fun showMoireResult(url: String?)

        fun showHandWriteResult(bean: DeHandWriteBean?)

        /** The picture without handwriting, ready for bending correction. */
        fun showImageUrl(url: String?)

        /** Handwriting removal failed: bending correction goes on with this picture. */
        fun showFallbackImage(url: String?)

        fun showExcelTable(bean: ExcelBean)
    }

    interface PicEditPresenter : MvpPresenter<PicEditView> {
        fun uploadScanWithLoading(picUri: String?)

        fun uploadAndScan(uri: String?)

        fun scanImage(uri: String?, isIdCard: Boolean)

        fun uploadMoireImage(picUrl: String?)

        fun recognizeHandWriting(picUrl: String?)

        fun uploadAndRequestImage(picUri: String?)
    }
}
