/*
 * Declares the link-parse contract, which extends BaseView bound to WebsiteConfigView, and the
 * view that receives a WebsiteConfigBean to show.
 */
package app.contract3

import mvp.MvpPresenter as BaseView
import mvp.MvpView
import com.elvivan.export_module_function.bean.WebsiteConfigBean

class PresenterContract
{
    interface LinkParseContract : BaseView<WebsiteConfigView>
    {
        fun showLoading()
    }

    interface WebsiteConfigView : MvpView
    {
        fun showWebsiteConfig(config: WebsiteConfigBean)
    }
}
