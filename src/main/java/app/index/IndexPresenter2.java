/*
 * Sends the main screen's HTTP requests through ApiClient and routes each reply to a private or
 * static handler. Each handler either passes the result to the view or stores it in AppSettings.
 * Login is a chain: oneClickLogin shows loading, onLoginSuccess saves the user, then
 * loadSwitchConfig hides loading and asks the view to refresh. Shortcuts are also a chain:
 * loadShortcuts fetches the list, downloadShortcutIcons saves each icon, and only after all
 * downloads finish does onShortcutsPrepared hand ShortcutInfo objects to the view. Every request
 * reads getView() when it is built, so a view must be attached before any load method is called.
 */
package app.index;

import lifecycle.LifecycleProvider;

import contract.MainContract;

import com.blankj.utilcode.util.GsonUtils;
import app.util.FileHashUtils;

import app.http.ApiClient;

import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean;
import com.elvivan.implement_module_identification.bean.IdentBean;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.CommonInfoBean;
import com.elvivan.module.common.bean.GaoQingFreeBean;
import com.elvivan.module.common.bean.IdentifyBean;
import com.elvivan.module.common.bean.ShortCutInfoBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import mvp.BasePresenter;

import app.settings.AppSettings;
import app.settings.FileStorage;
import app.settings.ShortcutHelper;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.blankj.utilcode.util.AppUtils;

/**
 * Presenter for MainContract.IView (MainActivity). Each request is tied to the view's lifecycle provider, so
 * results only reach the view while that binding allows.
 */
public class IndexPresenter2 extends BasePresenter<MainContract.IView> implements MainContract.Presenter {
    @Inject
    public IndexPresenter2() {
    }

    /**
     * Subscriber for loadIdentifyList, with no error callback: its retryWhen resubscribes after
     * each failure, so request errors do not reach this point.
     */
    private void handleIdentifyList(List<IdentifyBean> data) {
        getView().onIdentifyResult(data);
    }
    private void showVersionError(Throwable throwable){
        getView().showError(throwable.getMessage());
        getView().hideLoading();
    }


    /**
     * 加载广告配置
     */
    @Override
    public void loadSwitchConfig() {
        // Does not show loading itself but hides it on both outcomes, which also closes the
        // loading shown by oneClickLogin when reached through login.
        ApiClient.get("/index/face/qyAdvSwitch")
            .asResponse(SwitchConfigBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::onSwitchConfigLoaded, this::onSwitchConfigError);
    }

    private void onSwitchConfigLoaded(SwitchConfigBean bean) {
        getView().hideLoading();
        AppSettings.applySwitchConfig(bean);
        getView().onDataRefresh();
    }

    /**
     * A failure still calls applySwitchConfig, with null instead of a bean, and still refreshes
     * the view, so the refresh runs whether or not the request succeeds.
     */
    private void onSwitchConfigError(Throwable throwable) {
        getView().hideLoading();
        AppSettings.applySwitchConfig(null);
        getView().onDataRefresh();
    }

    /**
     * Loading stays visible here; it is hidden by whichever switch-config handler runs after the
     * chained request.
     */
    private void onLoginSuccess(UserInfoBean data) {
        AppSettings.loginStateProp(true, data);
        AppSettings.setAlias(data.getId());
        loadSwitchConfig();
    }
    private void onOneKeyLoginError(Throwable throwable){
        getView().hideLoading();
        getView().showError(throwable.getMessage());

    }

    /**
     * Runs once, after every icon download has completed; the beans already carry the local image
     * paths set by downloadShortcutIcons, and the output keeps their order.
     */
    private void onShortcutsPrepared(List<ShortCutInfoBean> bean) {
        List<ShortcutInfo> list = new ArrayList<>();
        for (ShortCutInfoBean shortCutInfoBean : bean) {
            list.add(ShortcutHelper.createShortcutInfo(getView().provideContext(), shortCutInfoBean));
        }
        getView().onShortcutsLoaded(list);
    }
    /**
     * Reached only when fetching the shortcut list fails; a failed icon download goes to
     * onIconError instead and leaves existing shortcuts in place.
     */
    private void onShortcutsError(Throwable throwable) {
        ShortcutHelper.removeAllShortcuts(getView().provideContext());
    }


    private void onUserInfoLoaded(UserInfoBean bean) {
        getView().onUserInfoLoaded(bean);
        getView().hideLoading();
    }

    private void onUserInfoError(Throwable t){
        getView().hideLoading();
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public final void downloadShortcutIcons(List<ShortCutInfoBean> shortCutInfoBean) {
        List<Observable<String>> list = new ArrayList<>();
        for (ShortCutInfoBean infoBean : shortCutInfoBean) {
            String path = infoBean.getImage_text();
            String des = FileStorage.getShortCutDir() + FileStorage.getFileName(path);
            // Removes any earlier copy so the download writes a new file at the same path.
            FileHashUtils.delete(des);
            infoBean.setImageDesPath(des);
            Observable<String> observable = ApiClient.get(path).asDownload(des);
            list.add(observable);
        }
        // merge runs all downloads together. If any one fails, the merged stream ends with that
        // error, so the completion callback and onShortcutsPrepared are skipped.
        Observable.merge(list)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(IndexPresenter2::onIconDownloaded,IndexPresenter2::onIconError,()->onShortcutsPrepared(shortCutInfoBean));
    }


    @Override
    public void checkVersion() {
        // Sends the app's version name and the fixed platform value as headers; on failure
        // showVersionError shows the message and hides loading.
        ApiClient.get("/index/version/checkVersion")
                .addHeader("version", AppUtils.getAppVersionName())
                .addHeader("platform", "Android")
                .asResponse(AppVersionBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::onVersionLoaded,this::showVersionError);

    }
    private void onVersionLoaded(AppVersionBean appVersionBean){
        getView().onAppVersionResult(appVersionBean);
        getView().hideLoading();
    }


    @Override
    public void loadIdentifyList() {
        // Each failure is delayed 5 seconds and the request is then repeated with no retry limit,
        // until it succeeds or the lifecycle binding disposes it.
        ApiClient.get("/index/Statisticalquantity/get_identify_list")
                .asResponseList(IdentifyBean.class)
                .retryWhen(IndexPresenter2::delayRetryIdentify)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::handleIdentifyList);
    }

    @Override
    public void oneClickLogin(String accessToken) {
        // Hidden again by onOneKeyLoginError on failure, or by the switch-config handlers after a
        // successful login.
        getView().showLoading("请稍后");
        ApiClient.post("/index/login/oneClickLogin")
                .add("logintoken", accessToken)
                .add("tourist_device", AppSettings.getUserAvatar2())
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::onLoginSuccess, this::onOneKeyLoginError);
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    @Override
    public void loadShortcuts() {
        // Marked for API 25 (N_MR1) because its success path builds ShortcutInfo objects.
        ApiClient.get("/index/Member/getShortcuts")
                .asResponseList(ShortCutInfoBean.class)
                .to(LifecycleProvider.bindLifecycle(getView().getLifecycleProvider()))
                .subscribe(this::downloadShortcutIcons,this::onShortcutsError);
    }

    @Override
    public void loadFreeNumber() {
        // Has no error callback; a success is stored by onFreeNumberLoaded and nothing reaches the
        // view.
        ApiClient.post("/index/textin/get_free_number")
                .add("type", 1)
                .asResponse(GaoQingFreeBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(IndexPresenter2::onFreeNumberLoaded);
    }

    /**
     * 拉取用户信息
     */
    @Override
    public void loadUserInfo() {
        // Both outcomes hide loading; only a success passes the user to the view.
        ApiClient.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::onUserInfoLoaded,this::onUserInfoError);
    }

    /**
     * Swallows the error of the merged download stream; the shortcuts are then not rebuilt.
     */
    public static void onIconError(Throwable throwable) throws Throwable {
    }

    /**
     * Each error emission, delayed 5 seconds, makes retryWhen resubscribe. Errors are never turned
     * into a terminal error, so retries do not stop.
     */
    public static ObservableSource delayRetryIdentify(Observable<Throwable> objectObservable) throws Throwable {
        return objectObservable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * The value emitted for each finished download is ignored; only the merged stream's completion
     * matters.
     */
    public static void onIconDownloaded(String s) throws Throwable {

    }


    @Override
    public void loadClothingCategories() {
        ApiClient.post("/index/Synthesis/clothing_category_list")
                .asResponseList(ClothesCategoryBean.class)
                .retryWhen(IndexPresenter2::delayRetryCategory)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(IndexPresenter2::onClothingCategoryLoaded);
    }

    /**
     * Logs the list size and stores the whole list as JSON through setPayWays2.
     */
    public static void onClothingCategoryLoaded(List<ClothesCategoryBean> bean) throws Throwable {
        LogUtils.dTag("当前已经请求成功了", bean.size());
        AppSettings.setPayWays2(GsonUtils.toJson(bean));
    }

    /**
     * Same unlimited 5-second retry rule as delayRetryIdentify, used by loadClothingCategories.
     */
    public static ObservableSource delayRetryCategory(Observable<Throwable> objectObservable) throws Throwable {
        return objectObservable.delay(5, TimeUnit.SECONDS);
    }

    @Override
    public void loadTemplates() {
        // Asks for up to 50 templates; the list is saved as JSON by saveTemplateList and failures
        // are retried every 5 seconds.
        ApiClient.post("/index/Synthesis/template_list")
                .add("limit", 50)
                .asResponseList(IdentBean.class)
                .retryWhen(IndexPresenter2::delayRetryTemplate)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(IndexPresenter2::saveTemplateList);
    }

    public static void saveTemplateList(List<IdentBean> data) throws Throwable {
        AppSettings.setGuideConfig(GsonUtils.toJson(data));
    }

    /**
     * Same unlimited 5-second retry rule, used by loadTemplates.
     */
    public static ObservableSource delayRetryTemplate(Observable<Throwable> throwableObservable) throws Throwable {
         return throwableObservable.delay(5 , TimeUnit.SECONDS);
    }

    /**
     * total_count is stored through setPageMargin and count through setLoginMethod.
     */
    public static void onFreeNumberLoaded(GaoQingFreeBean bean) throws Throwable {
        AppSettings.setPageMargin(bean.getTotal_count());
        AppSettings.setLoginMethod(bean.getCount());
    }

    @Override
    public void loadCommonInfo() {
        // Has no error callback; only a success is passed to the view.
        ApiClient.get("/index/index/get_common_info")
                .asResponse(CommonInfoBean.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(this::onCommonInfoLoaded);
    }

    private void onCommonInfoLoaded(CommonInfoBean bean) {
        getView().onCommonInfoLoaded(bean);
    }

    @Override
    public void logLoginTime() {
        // Both callbacks are empty, so the reply and any error are discarded and the view is not
        // touched.
        ApiClient.get("/index/member/logLoginTime")
                .asResponse(String.class)
                .to(LifecycleProvider.autoDisposable(getView().getLifecycleProvider()))
                .subscribe(result -> { }, e -> { });
    }
}
