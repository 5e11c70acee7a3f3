/*
 * Runs the startup and login flow against the app's HTTP endpoints and stores results in AppConfig
 * or passes them to the view. loadDeviceNo is the entry point: whether or not it succeeds, it
 * starts the guide-page and first-experience loads and the tourist login. The tourist login then
 * chains into loadSwitchConfig. The login result is kept in userInfo so that autoLogin can reuse
 * it instead of logging in again. Most requests are bound to the view's lifecycle, but
 * activateUser and reportLoginError are not.
 */
package app.login2

import rxhttp.wrapper.param.asResponse
import javax.inject.Inject
import mvp.base.ProxyPresenter
import com.google.gson.Gson
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CommonInfoBean
import com.elvivan.module.common.bean.FirstCenterInfo
import com.elvivan.module.common.bean.GuidePageBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import contract.LoginContract
import app.util.BeanConverter
import app.helper.AppConfig
import app.network.HeaderStore
import app.network.ResponseConverter
import lifecycle.DownloadTarget
import app.rx.bindLifecycle
import app.http.request.RequestBuilder
import types.TypeHelper
import util.ReflectUtils

class LoginPresenter2 @Inject constructor() : ProxyPresenter<LoginContract.View>(), LoginContract.Presenter {

    // Result of the background tourist login, reused by autoLogin()
    var userInfo: UserInfoBean? = null
        /**
         * Only loginAsTourist assigns this, so it stays null until that request succeeds, and
         * autoLogin then falls back to its own request.
         */
        private set

    override fun loadDeviceNo() {
        // The success and failure branches start the same three loads, so a failed device-number
        // request never stalls startup; tourist login then uses whatever device code AppConfig
        // already holds.
        RequestBuilder.stringListCall("/index/login/getDeviceNo").asResponse(ResponseConverter<String>(TypeHelper.parameterized(ReflectUtils.typeOf(String::class.java))))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({
                // The code is persisted before loginAsTourist runs, because that request reads it
                // back through AppConfig.getDeviceCode().
                HeaderStore.deviceNO = it
                AppConfig.saveDeviceCode(it)
                this.loadGuidePages()
                this.loadFirstExperience()
                this.loginAsTourist()
            }, {
                this.loadGuidePages()
                this.loadFirstExperience()
                this.loginAsTourist()
            })
    }

    override fun loadGuidePages() {
        RequestBuilder.stringListCall("/index/guidepage/guidepageListNew").listObservable(GuidePageBean::class.java)
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ pages ->
                requireView().setGuidePages(pages)
            }, {
                // Passing null tells the view the load failed, so it can handle the absence of
                // guide pages.
                requireView().setGuidePages(null)
            })
    }

    /**
     * This hits the same endpoint as loadSwitchConfig but notifies the view through
     * onSwitchConfigLoaded, the callback used after a login; it also starts loadCommonInfo in
     * parallel.
     */
    override fun refreshSwitchConfig() {
        this.loadCommonInfo()
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch").asResponse<SwitchConfigBean>(ResponseConverter(TypeHelper.parameterized(ReflectUtils.typeOf(SwitchConfigBean::class.java))))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveSwitchConfig(bean)
                requireView().onSwitchConfigLoaded()
            }, {
                // Saving null replaces any earlier config, and the view is still notified so the
                // flow continues on failure.
                AppConfig.saveSwitchConfig(null)
                requireView().onSwitchConfigLoaded()
            })
    }

    /**
     * The switch config is loaded whatever the login outcome, so the startup chain always reaches
     * onSwitchConfigReady.
     */
    fun loginAsTourist() {
        RequestBuilder.textCall("/index/login/touristlogin").addFormParam("tourist_device", AppConfig.getDeviceCode())
            .asResponse<UserInfoBean>(ResponseConverter(TypeHelper.parameterized(ReflectUtils.typeOf(UserInfoBean::class.java))))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ bean ->
                userInfo = bean
                this.loadSwitchConfig()
            }, {
                this.loadSwitchConfig()
            })
    }

    override fun loadSwitchConfig() {
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch").asResponse<SwitchConfigBean>(ResponseConverter(TypeHelper.parameterized(ReflectUtils.typeOf(SwitchConfigBean::class.java))))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveSwitchConfig(bean)
                requireView().onSwitchConfigReady()
            }, {
                AppConfig.saveSwitchConfig(null)
                requireView().onSwitchConfigReady()
            })
    }

    override fun autoLogin() {
        // A completed background tourist login is reused here, which saves a second identical
        // request.
        if (userInfo != null) {
            AppConfig.saveUserInfo(true, userInfo)
            AppConfig.setUserId(userInfo!!.id)
            AppConfig.setLoggedIn(true)
            this.refreshSwitchConfig()
        } else {
            // This fallback repeats the tourist login, but unlike loginAsTourist it reports
            // failure to the view through onLoginFailed.
            RequestBuilder.textCall("/index/login/touristlogin").addFormParam("tourist_device", AppConfig.getDeviceCode())
                .asResponse<UserInfoBean>(ResponseConverter(TypeHelper.parameterized(ReflectUtils.typeOf(UserInfoBean::class.java))))
                .bindLifecycle(requireView().lifecycleProvider())
                .subscribe({ bean ->
                    AppConfig.saveUserInfo(true, bean)
                    AppConfig.setUserId(bean.id)
                    AppConfig.setLoggedIn(true)
                    this.refreshSwitchConfig()
                }, {
                    requireView().onLoginFailed()
                })
        }
    }

    override fun activateUser() {
        // The flag is checked and set before the request and cleared only if the request fails, so
        // activation is requested at most once while the flag stays true.
        if (AppConfig.isActivating()) {
            return
        }
        AppConfig.setActivating(true)
        // This call has no lifecycle binding. On success the flag stays true, so later calls
        // return early.
        RequestBuilder.stringListCall("/index/login/active").asResponse(ResponseConverter<String>(TypeHelper.parameterized(ReflectUtils.typeOf(String::class.java)))).subscribe({
        }, {
            AppConfig.setActivating(false)
        })
    }

    override fun reportLoginError(errType: Int, errCode: Int, errorContent: String?) {
        // This is a fire-and-forget report with no lifecycle binding, so delivery failures are
        // ignored.
        RequestBuilder.textCall("/index/memberconfig/addLoginCount")
            .addFormParam("type", errType)
            .addFormParam("error_code", errCode)
            .addFormParam("error_content", errorContent)
            .asResponse(ResponseConverter<String>(TypeHelper.parameterized(ReflectUtils.typeOf(String::class.java)))).subscribe({
            }, {
            })
    }

    /**
     * On success the user is saved and the switch config is refreshed. On failure the request
     * argument is passed back unchanged to onOneClickLoginFailed.
     */
    override fun loginOneClick(token: String?, request: Boolean) {
        RequestBuilder.textCall("/index/login/oneClickLogin")
            .addFormParam("logintoken", token)
            .addFormParam("tourist_device", AppConfig.getDeviceCode())
            .asResponse<UserInfoBean>(ResponseConverter(TypeHelper.parameterized(ReflectUtils.typeOf(UserInfoBean::class.java))))
            .bindLifecycle(requireView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveUserInfo(true, bean)
                AppConfig.setUserId(bean.id)
                this.refreshSwitchConfig()
            }, {
                requireView().onOneClickLoginFailed(request)
            })
    }

    override fun loadFirstCenterInfo() {
        // The response is converted with BeanConverter before it is saved, and errors are silently
        // dropped.
        RequestBuilder.paramCall("/index/cashier/first")
            .observableOf(FirstCenterInfo::class.java)
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveFirstCenterInfo(BeanConverter.convert(bean))
            }, {
            })
    }

    override fun loadFirstExperience() {
        // The list is stored as a Gson JSON string, so readers must deserialize it back into
        // FirstExperienceBean items.
        RequestBuilder.textCall("/index/Statisticalquantity/get_textin_list")
            .listObservable(FirstExperienceBean::class.java)
            .bindLifecycle(getView().lifecycleProvider())
            .subscribe({ bean ->
                AppConfig.saveFirstExperience(Gson().toJson(bean))
            }, {
            })
    }

    override fun loadCommonInfo() {
        // The lifecycle binding here goes through DownloadTarget rather than bindLifecycle, and a
        // failure is ignored without telling the view.
        RequestBuilder.stringListCall("/index/index/get_common_info")
            .observableOf(CommonInfoBean::class.java)
            .to(DownloadTarget.DownloadTarget(requireView().lifecycleProvider()))
            .subscribe({ bean ->
                requireView().onCommonInfoLoaded(bean)
            }, {
            })
    }

}
