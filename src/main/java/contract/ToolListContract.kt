package contract

import app.model2.BannerSection
import com.elvivan.module.common.bean.ArCoreApkBean
import mvp.MvpView

/**
 * The toolbox tab: the tool groups from the server, and the ARCore package the server offers.
 */
interface ToolListContract {
    interface View : MvpView {
        fun showToolList(toolList: MutableList<BannerSection>)

        fun showArCoreApk(apkBean: ArCoreApkBean)
    }

    interface Presenter {
        fun loadToolList()

        fun checkArCore()
    }
}
