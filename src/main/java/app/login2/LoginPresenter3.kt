/*
 * Runs the login screen's network requests, stores their results through AppConfig and updates the
 * view. The start-up chain begins in fetchDeviceNo, which shows loading and then, whether or not
 * it succeeds, calls loadExperienceList and requestTouristLogin. requestTouristLogin calls
 * loadSwitchConfigOnce from both of its branches, and both branches there hide the loading view.
 * The tourist account cached by requestTouristLogin lets a later touristLogin call finish without
 * a second request. Every request except activateUser's is bound to the view's lifecycle owner
 * before it is subscribed.
 */
package app.login2

import app.contract2.HomeContract.LoginPresenterContract
import app.contract2.HomeContract.LoginView
import app.helper.AppConfig
import app.helper.RetryWithDelay
import app.http.request.RequestBuilder
import app.network.HeaderStore
import app.network.ResponseConverter
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.FirstCenterInfo
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import io.reactivex.rxjava3.functions.Consumer
import app.util.BeanConverter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import mvp.base.ProxyPresenter
import IlIliil11I.iI1l1illl1i1_2
import IlIliil11I.lliiiil1i1_2
import javax.inject.Inject

/**
 * Created by injection; the view it calls is supplied through ProxyPresenter.
 */
class LoginPresenter3 @Inject constructor() : ProxyPresenter<LoginView>(), LoginPresenterContract {
    // Tourist account cached by requestTouristLogin
    @JvmField
    var userInfo: UserInfoBean? = null
    /**
     * Stores the response as a JSON string from BeanConverter rather than as the bean, and only a
     * success handler is given here.
     */
    override fun loadFirstCenterInfo() {
        val observable = RequestBuilder.postJson("/index/cashier/first")
            .observableOf(FirstCenterInfo::class.java)
        lliiiil1i1_2.lll11ii1iilIii(observable, view.lifecycleOwner())
            .lI1liIiIi1i1l1I { info: FirstCenterInfo ->
                AppConfig.saveFirstCenterInfo(BeanConverter.toJson(info))
            }
    }

    /**
     * The guide page list goes straight to the view and is not stored.
     */
    override fun loadGuidePages() {
        val observable = RequestBuilder.get("/index/guidepage/guidepageListNew")
            .listObservable(GuidePageBean::class.java)
        lliiiil1i1_2.lll11ii1iilIii(observable, requireView().lifecycleOwner())
            .lI1liIiIi1i1l1I { data ->

                view.showGuidePages(data)
            }
    }

    /**
     * The loading shown here is not hidden in this method; it is hidden only at the end of the
     * chain, in loadSwitchConfigOnce.
     */
    override fun fetchDeviceNo() {
        view.showLoading()
        RequestBuilder.get("/index/login/getDeviceNo")
            .toObservable(
                ResponseConverter<String>(typeOf<String>().javaType)
            )
            .retryWhen(RetryWithDelay(3, 500))
            .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
            .iIIiiI1IiII(
                { it: String ->
                    HeaderStore.deviceNO = it
                    // Stored before the next calls because requestTouristLogin reads it back
                    // through getDeviceCode for its tourist_device field.
                    AppConfig.saveDeviceCode(it)
                    loadExperienceList()
                    LogUtils.dTag("看看当前的情况", "1111", "获取游戏设备成功")
                    requestTouristLogin()
                }
            )
            {

                // The device code is not updated on failure, so the following tourist login sends
                // whatever getDeviceCode already returns.
                LogUtils.dTag("看看当前的情况", "1111", "获取游戏设备失败######")
                loadExperienceList()
                requestTouristLogin()
            }
    }

    /**
     * The flag is set before the request, so calls made while it is pending send nothing more; an
     * error resets it, so the next call sends the request again.
     */
    override fun activateUser() {
        if (!AppConfig.isActivated()) {
            AppConfig.setActivated(true)
            RequestBuilder.get("/index/login/active")
                .toObservable(
                    ResponseConverter<String>(typeOf<String>().javaType)
                )
                .subscribe({}, { AppConfig.setActivated(false) })
        }
    }

    /**
     * When requestTouristLogin has already cached an account, that account is saved and shown at
     * once; otherwise the same tourist login request is posted here.
     */
    override fun touristLogin() {
        val bean = userInfo
        if (bean != null) {
            AppConfig.saveUserInfo(true, bean)
            AppConfig.saveUserId(bean.getId())
            requireView().showEmptyView()
            return
        }
        RequestBuilder.postForm("/index/login/touristlogin")
            .add("tourist_device", AppConfig.getDeviceCode())
            .toObservable(
                ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType)
            )
            .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
            .iIIiiI1IiII(
                { it: UserInfoBean ->
                    AppConfig.saveUserInfo(true, it)
                    AppConfig.saveUserId(it.id)
                    requireView().showEmptyView()
                }
            )
            {

                requireView().showLoginFailed()
            }
    }

    /**
     * Unlike loadSwitchConfigOnce, failures are never shown to the view, and a success calls
     * showRetry.
     */
    override fun loadSwitchConfig() {
        RequestBuilder.get("/index/face/qyAdvSwitch")
            .toObservable(
                ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType)
            )
            // Retry until the request succeeds
            .retry()
            .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
            .lI1liIiIi1i1l1I { bean: SwitchConfigBean ->
                AppConfig.saveSwitchConfig(bean)
                view.showRetry()
            }
    }

    /**
     * Both branches save a config, null on failure, and hide loading, so the start-up chain always
     * ends with loading hidden.
     */
    override fun loadSwitchConfigOnce() {
        RequestBuilder.get("/index/face/qyAdvSwitch")
            .toObservable(
                ResponseConverter<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType)
            )
            .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
            .iIIiiI1IiII(
                { bean: SwitchConfigBean ->
                    LogUtils.dTag("看看当前的情况", "3333", "请求登录方式成功")
                    AppConfig.saveSwitchConfig(bean)
                    requireView().hideLoading()
                }
            )
            {

                LogUtils.dTag("看看当前的情况", "3333", "请求登录方式失败-----")
                AppConfig.saveSwitchConfig(null)
                requireView().hideLoading()
            }
    }

    /**
     * Only caches the account in userInfo and does not save it to AppConfig; saving happens later
     * in touristLogin. On failure userInfo keeps its old value, which is null on a first run, so
     * touristLogin will post again.
     */
    fun requestTouristLogin() {

        RequestBuilder.postForm("/index/login/touristlogin")
                .add("tourist_device",AppConfig.getDeviceCode())
                .toObservable(
                    ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType)
                )
                .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
                .iIIiiI1IiII(
                    { it: UserInfoBean ->
                        userInfo = it
                        LogUtils.dTag("看看当前的情况", "2222", "第一步游客登录成功")
                        // Called from both branches, so the switch config is requested whether or
                        // not the tourist login succeeded.
                        loadSwitchConfigOnce()
                    }
                ) {

                    LogUtils.dTag("看看当前的情况", "2222", "第一步游客登录失败-----")
                    loadSwitchConfigOnce()
                }
    }

    /**
     * retry() with no count resubscribes after every error, with no limit. It is called from both
     * branches of fetchDeviceNo.
     */
    override fun loadExperienceList() {
        RequestBuilder.postForm("/index/Statisticalquantity/get_textin_list")
            .listObservable(FirstExperienceBean::class.java)
            .retry()
            .run { lliiiil1i1_2.lll11ii1iilIii(this, view.lifecycleOwner()) }
            .lI1liIiIi1i1l1I(Consumer<MutableList<FirstExperienceBean>> {
                AppConfig.saveExperienceList(
                    BeanConverter.toJson(
                        it
                    )
                )
            })
    }

    /**
     * The token is passed to add as given, even when it is null, along with the stored device
     * code.
     */
    override fun oneClickLogin(token: String?) {
        view.showLoading()
        RequestBuilder.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device",AppConfig.getDeviceCode())
            .toObservable(
                ResponseConverter<UserInfoBean>(typeOf<UserInfoBean>().javaType)
            )
            .run { lliiiil1i1_2.lll11ii1iilIii(this, requireView().lifecycleOwner()) }
            .iIIiiI1IiII(
                { bean: UserInfoBean ->
                    AppConfig.saveUserInfo(true, bean)
                    AppConfig.saveUserId(bean.id)
                    requireView().showEmptyView()
                }
            )
            {

                // Any error, of whatever kind, is shown as the no-network view.
                requireView().showNoNetwork()
            }
    }

    /**
     * Binds to the lifecycle owner through to() with a different helper than the other methods,
     * and only a success handler is given.
     */
    override fun loadCommonInfo() {
        RequestBuilder.get("/index/index/get_common_info")
            .observableOf(CommonInfoBean::class.java)
            .to(iI1l1illl1i1_2.llliII1IiII(requireView().lifecycleOwner()))
            .lI1liIiIi1i1l1I(Consumer<CommonInfoBean> { AppConfig.saveCommonInfo(it) })
    }
}
