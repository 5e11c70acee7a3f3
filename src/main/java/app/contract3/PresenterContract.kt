package app.contract3

import app.base.BaseView
import app.base.MvpView
import com.elvivan.export_module_function.bean.WebsiteConfigBean

class PresenterContract
{
    // This contract is paired with WebsiteConfigView, declared below.
    interface LinkParseContract : BaseView<WebsiteConfigView>
    {
        fun showLoading()
    }

    interface WebsiteConfigView : MvpView
    {
        fun showWebsiteConfig(config: WebsiteConfigBean)
    }
}
