/*
 * Groups a view and presenter pair: the presenter exposes request(), and the view receives a
 * WebsiteConfigBean through onConfigLoaded.
 */
package app.website

import com.elvivan.export_module_function.bean.WebsiteConfigBean
import mvp.base.MvpPresenter
import mvp.base.MvpView

class WebsiteApi {

    interface WebsiteConfigListener : MvpView {
        fun onConfigLoaded(configBean: WebsiteConfigBean)
    }

    interface WebsiteConfigRequest : MvpPresenter<WebsiteConfigListener> {
        fun request()
    }
}
