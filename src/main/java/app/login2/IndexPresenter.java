/*
 * Presenter whose view-interface methods each fire one HTTP request through RequestBuilder, bind
 * it to the view's auto-dispose handle, and route the result to the view or into AppConfig. The
 * identify, template and clothing-category lists retry after a five-second delay on each failure.
 * A successful one-click login saves the user and then chains into the switch-config request. The
 * shortcut request hands its list to createShortcuts, which downloads every icon and builds the
 * ShortcutInfo list only after all downloads finish. Every callback except the static ones calls
 * requireView, so the view must still be attached when results arrive.
 */
package app.login2;

import app.helper.AppConfig;
import app.helper.ShortcutHelper;
import app.helper.StoragePaths;

import app.rx.DisposeBinder;

import android.content.pm.ShortcutInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean;
import com.elvivan.implement_module_identification.bean.IdentBean;
import com.elvivan.module.common.bean.AppVersionBean;
import com.elvivan.module.common.bean.CommonInfoBean;
import com.elvivan.module.common.bean.IdentifyBean;
import com.elvivan.module.common.bean.ShortCutInfoBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;

import app.util.FileUtils;
import app.util.BeanConverter;

import mvp.base.ProxyPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.request.RequestBuilder;

import javax.inject.Inject;

import app.contract2.MainContract;
import com.blankj.utilcode.util.AppUtils;

public class IndexPresenter extends ProxyPresenter<MainContract.MainPresenter>
        implements MainContract.MainView {

    /**
     * Has no state of its own; instances come from dependency injection.
     */
    @Inject
    public IndexPresenter() {
    }

    /**
     * Fetches the identify list; delayIdentifyRetry makes failures retry every five seconds with
     * no attempt limit.
     */
    @Override
    public void showLoading() {
        // 获取预览识别列表
        RequestBuilder.stringListCall("/index/Statisticalquantity/get_identify_list")
                //获取列表
                .listObservable(IdentifyBean.class)
                .retryWhen(observable -> delayIdentifyRetry(observable))
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribe(this::onIdentifyListLoaded);
    }

    /**
     * Reports login time; the response is not used.
     */
    @Override
    public void hideLoading() {
        //上传时间统计
        RequestBuilder.stringListCall("/index/member/logLoginTime")
                .observableOf(String.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribeQuietly();
    }

    /**
     * Asks for at most 50 templates; the static callback stores them in AppConfig and does not
     * touch the view.
     */
    @Override
    public void showUpdateDialog() {
        //模板筛选列表
        RequestBuilder.textCall("/index/Synthesis/template_list")
                .addParam("limit", 50)
                .listObservable(IdentBean.class)
                .retryWhen(observable -> delayTemplateRetry(observable))
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribe(IndexPresenter::onTemplateListLoaded);
    }

    @Override
    public void oneClickLogin(String logintoken) {
        //一键登录
        requireView().showInfo("请稍后");
        // The info shown above is dismissed in neither callback here: success goes on to
        // refreshShortcuts, whose callbacks call dismissDialog.
        RequestBuilder.textCall("/index/login/oneClickLogin")
                .addParam("logintoken", logintoken)
                .addParam("tourist_device", AppConfig.getDeviceCode())
                .observableOf(UserInfoBean.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribeWithError(this::onOneClickLoginSuccess, this::onOneClickLoginError);

    }

    /**
     * Gated to API 25 because createShortcuts builds ShortcutInfo objects; if the list cannot be
     * fetched, onShortcutsError removes all shortcuts.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    @Override
    public void navigateToLogin() {
        // 获取app快捷列表
        RequestBuilder.stringListCall("/index/Member/getShortcuts")
                .listObservable(ShortCutInfoBean.class)
                .to(DisposeBinder.bindScope(requireView().getAutoDispose()))
                .subscribeWithError(this::createShortcuts, this::onShortcutsError);
    }

    /**
     * Sends the installed version name and the fixed platform "Android" as query parameters.
     */
    @Override
    public void navigateToHome() {
        //版本更新检测
        RequestBuilder.stringListCall("/index/version/checkVersion")
                .addQuery("version", AppUtils.getAppVersionName())
                .addQuery("platform", "Android")
                .observableOf(AppVersionBean.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribeWithError(this::handleVersionLoaded, this::onVersionCheckError);
    }

    /**
     * Same five-second unlimited retry as the other list requests; results go straight into
     * AppConfig.
     */
    @Override
    public void showIdentifyList() {
        //预览服装类目筛选
        RequestBuilder.textCall("/index/Synthesis/clothing_category_list")
                .listObservable(ClothesCategoryBean.class)
                .retryWhen(observable -> delayClothesRetry(observable))
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribe(IndexPresenter::onClothesCategoriesLoaded);
    }

    /**
     * Both outcomes end in onRefresh, so the view refreshes whether or not the switch config
     * loaded.
     */
    @Override
    public void refreshShortcuts() {
        //获取全局开关
        RequestBuilder.stringListCall("/index/face/qyAdvSwitch")
                .observableOf(SwitchConfigBean.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribeWithError(this::onSwitchConfigLoaded, this::handleLoginError);
    }

    @Override
    public void showUpdatePrompt() {
        //获取用户信息
        RequestBuilder.stringListCall("/index/member/getMember")
                .observableOf(UserInfoBean.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribeWithError(this::onMemberLoaded, this::onMemberError);
    }

    @Override
    public void loadCommonInfo() {
        //获取通用信息
        RequestBuilder.stringListCall("/index/index/get_common_info")
                .observableOf(CommonInfoBean.class)
                .to(DisposeBinder.bindLifecycle(requireView().getAutoDispose()))
                .subscribe(this::handleCommonInfoLoaded);
    }

    /**
     * Icon downloads run concurrently through merge, and shortcuts are built only on completion;
     * if any download fails, merge ends with that error, so no shortcut list reaches the view. An
     * empty list completes at once and passes an empty list to onRefresh's counterpart
     * onShortcutsLoaded.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public final void createShortcuts(List<ShortCutInfoBean> list) {
        // 下载图片
        List<ObservableSource<String>> observableSources = new ArrayList<>();
        for (ShortCutInfoBean shortCutInfoBean : list) {
            String url = shortCutInfoBean.getImage_text();
            // The local path is the shortcut directory followed by the file name taken from the
            // image URL.
            String shortCutDir = StoragePaths.getShortCutDir() +
                    StoragePaths.getUrlFileName(url);
            // Removes any earlier copy at that path before the new download writes there.
            FileUtils.delete(shortCutDir);
            // Stores the path on the bean, so it travels with the bean into onShortcutsSaved.
            shortCutInfoBean.setImageDesPath(shortCutDir);
            observableSources.add(RequestBuilder.stringListCall(url).setDownloadPath(shortCutDir));
        }
        Observable.merge(observableSources)
                .to(DisposeBinder.bindScope(requireView().getAutoDispose()))
                .subscribeWithComplete(IndexPresenter::onShortcutImageSaved, IndexPresenter::logShortcutError,
                        () -> onShortcutsSaved(list));
    }

    /**
     * Receives each saved path as its download finishes; the list is assembled later, in the
     * completion callback.
     */
    public static void onShortcutImageSaved(String path) throws Throwable {
    }


    public static void logShortcutError(Throwable e) throws Throwable {

    }



    /**
     * Builds one ShortcutInfo per bean, in input order, with the view's context.
     */
    private void onShortcutsSaved(List<ShortCutInfoBean> shortCutInfoBeans) throws Throwable {
        List<ShortcutInfo> list = new ArrayList<>();
        for (ShortCutInfoBean shortCutInfoBean : shortCutInfoBeans) {
            list.add(ShortcutHelper.createShortcutInfo(requireView().getContext2(), shortCutInfoBean));
        }
        requireView().onShortcutsLoaded(list);
    }

    private void onShortcutsError(Throwable throwable) throws Throwable {
        ShortcutHelper.removeAllShortcuts(requireView().getContext2());
    }

    /**
     * Dismisses the dialog, saves the config, then refreshes, so the refresh reads the newly saved
     * value.
     */
    private void onSwitchConfigLoaded(SwitchConfigBean switchConfigBean) throws Throwable {
        requireView().dismissDialog();
        AppConfig.saveSwitchConfig(switchConfigBean);
        requireView().onRefresh();
    }

    private void handleLoginError(Throwable throwable) throws Throwable {
        requireView().dismissDialog();
        // Saves null so a failed request clears any earlier switch config before the refresh.
        AppConfig.saveSwitchConfig(null);
        requireView().onRefresh();
    }

    /**
     * Passes the user to the view before the dialog is dismissed.
     */
    private void onMemberLoaded(UserInfoBean userInfoBean) throws Throwable {
        requireView().onUserInfoLoaded(userInfoBean);
        requireView().dismissDialog();
    }

    private void onMemberError(Throwable throwable) throws Throwable {
        requireView().dismissDialog();
    }

    /**
     * Logs the size, converts the list and saves it; the view is not involved.
     */
    public static void onClothesCategoriesLoaded(List<ClothesCategoryBean> list) throws Throwable {
        LogUtils.dTag("当前已经请求成功了", list.size());
        AppConfig.saveClothesCategories(BeanConverter.convertList(list));
    }

    /**
     * Saves the user with the flag true plus its id, then fetches the switch config.
     */
    private void onOneClickLoginSuccess(UserInfoBean userInfoBean) throws Throwable {
        AppConfig.saveUserInfo(true, userInfoBean);
        AppConfig.saveUserId(userInfoBean.getId());
        refreshShortcuts();
    }

    /**
     * Shows the error's message, which may be null.
     */
    private void onOneClickLoginError(Throwable throwable) throws Throwable {
        requireView().dismissDialog();
        requireView().showMessage(throwable.getMessage());
    }

    private void handleCommonInfoLoaded(CommonInfoBean commonInfoBean) throws Throwable {
        requireView().onCommonInfoLoaded(commonInfoBean);
    }

    /**
     * Retry handler: each error is re-emitted five seconds later, which resubscribes the request;
     * no limit is applied.
     */
    public static ObservableSource delayTemplateRetry(Observable observable) throws Throwable {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * Passes the list to the view unchanged.
     */
    private void onIdentifyListLoaded(List<IdentifyBean> list) throws Throwable {
        requireView().onIdentifiesLoaded(list);
    }

    public static ObservableSource delayIdentifyRetry(Observable observable) throws Throwable {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    public static ObservableSource delayClothesRetry(Observable observable) throws Throwable {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * Converts the templates and stores them in AppConfig.
     */
    public static void onTemplateListLoaded(List<IdentBean> list) throws Throwable {
        AppConfig.saveTemplateList(BeanConverter.convertList(list));
    }

    /**
     * Hands the version data to the view before dismissing the dialog.
     */
    private void handleVersionLoaded(AppVersionBean appVersionBean) throws Throwable {
        requireView().onVersionLoaded(appVersionBean);
        requireView().dismissDialog();
    }

    /**
     * Shows the failure message first, then dismisses the dialog.
     */
    private void onVersionCheckError(Throwable e) throws Throwable {
        requireView().showMessage(e.getMessage());
        requireView().dismissDialog();
    }
}
