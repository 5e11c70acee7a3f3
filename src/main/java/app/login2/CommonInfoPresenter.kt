/*
 * Asks the server for common info and hands the parsed CommonInfoBean to the view.
 */
package app.login2

import javax.inject.Inject
import lifecycle.DownloadTarget
import app.http.request.RequestBuilder
import com.elvivan.module.common.bean.CommonInfoBean
import contract.CommonInfoContract
import mvp.base.ProxyPresenter

public class CommonInfoPresenter @Inject constructor() : ProxyPresenter<CommonInfoContract.View>(),
    CommonInfoContract.Presenter
    {

    override fun getCommonInfo() {
        RequestBuilder.create("/index/index/get_common_info")
            .asClass(CommonInfoBean::class.java)
            .to(DownloadTarget.bindTo(requireView().lifecycleOwner()))
            .subscribe {
                requireView().onCommonInfo(it)
            }
    }

   }
