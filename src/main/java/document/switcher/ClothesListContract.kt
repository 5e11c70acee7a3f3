package document.switcher

import com.elvivan.module.common.bean.RealmOutFileBean
import mvp.MvpView

/** The conversion centre: SwitchPresenter uploads and converts a file, its pages are told how each file ends. */
interface ClothesListContract {
    interface View : MvpView {
        fun onConvertFailed(bean: RealmOutFileBean)

        fun onDownloadReady(path: String, fileName: String, bean: RealmOutFileBean)
    }

    interface Presenter {
        fun convert(mBean: RealmOutFileBean, choiceIndex: Int)

        fun submitConvert(mBean: RealmOutFileBean, url: String, i: Int)
    }
}
