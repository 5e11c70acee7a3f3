/*
 * Shows a list of grouped tool entries and sends a tapped entry to a web page, an app screen, the
 * VIP center or the AR screen. The presenter supplies the list through showToolList and the ARCore
 * download info through showArCoreApk. The list is also cached as JSON in AppSettings, so
 * onViewReady can show the last saved copy straight away. Opening AR first checks the Huawei AR
 * Engine and then ARCore. The download and install dialogs lead back into the same AR launch,
 * using the stored arType.
 */
package com.elvivan.scan.toolbox;

import com.blankj.utilcode.util.GsonUtils;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.common.util.NavigationUtil;
import app.presenter.ToolListPresenter;
import app.settings.AppSettings;
import app.settings.ToastHelper;
import app.toolbox.inject.HiltMvpFragment;

import aop.manager.Permissions;
import aspect.TraceAnnotation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dylanc.tracker.Tracker;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup;
import com.elvivan.module.common.widget.dialog.InstalledArcoreApkXPopup;
import com.elvivan.scan.databinding.FragmentToolboxBinding;
import com.elvivan.scan.toolbox.adapter.ToolsAdapter;
import com.tencent.liteav.base.ContextUtils;

import app.model2.Banner2;
import app.model2.BannerSection;

import androidx.annotation.Keep;

import com.lxj.xpopup.XPopup;

import contract.ToolListContract;

import me.charity.core.frame.decoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/toolbox/ToolBoxFragment")
@Keep
public class ToolBoxFragment extends HiltMvpFragment<com.elvivan.scan.databinding.FragmentToolboxBinding, ToolListContract.View, ToolListPresenter>
        implements ToolListContract.View {

    public ToolsAdapter adapter;
    /**
     * AR mode passed to the AR screen. It starts at 1, is overwritten by a tapped entry's type
     * parameter, and is kept so the install dialog can relaunch the same mode.
     */
    public int arType = 1;

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Both requests are answered through the View callbacks. Until showArCoreApk runs,
        // arCoreApkBean stays null, and the download dialog only shows a busy toast.
        mPresenter.loadToolList();
        mPresenter.checkArCore();
    }

    @Override
    public void showToolList(List<BannerSection> toolList) {
        // Each entry's route path is read from the query of its jumpUrl. Breaking right after the
        // removal means the for-each iterator is never advanced over the changed list.
        for (BannerSection homeGroup : toolList) {
            List<Banner2> itemList = homeGroup.getData();
            for (Banner2 bean : itemList) {
                Uri uri = Uri.parse(bean.getJumpUrl());
                String routePath = uri.getQueryParameter("routePath");

                // 不可用时移除 ReloadingEntranceActivity 入口，每组至多移除一项
                if (!AppSettings.isReloadingEnabled() && "/common/reloading/ReloadingEntranceActivity".equals(routePath)) {
                    itemList.remove(bean);
                    break;
                }
            }
        }
        adapter.setList(toolList);

        // An empty result is not cached, so an earlier saved list survives and onViewReady shows
        // it again next time.
        if (toolList.size() > 0) {
            AppSettings.setGuideJson(GsonUtils.toJson(toolList));
        }
    }

    @Override
    public void onViewReady() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ToolsAdapter(getContext(), this::onItemClick);
        final SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.configureSpacing(me.charity.core.R.color.transparent, me.charity.core.R.dimen.dp_16);
        getBinding().recyclerView.addItemDecoration(itemDecoration);
        getBinding().recyclerView.setAdapter(adapter);

        // Fills the list from the last cached server result before the presenter answers. A
        // missing or empty cache leaves the adapter empty until showToolList runs.
        final String json = AppSettings.getGuideJson();
        if (!TextUtils.isEmpty(json)) {
            List<BannerSection> toolList = GsonUtils.fromJson(json, GsonUtils.getListType(BannerSection.class));
            adapter.setList(toolList);
        }
    }

    private void onItemClick(Banner2 item) {
        jumpToItem(item);
    }

    @TraceAnnotation
    private void jumpToItem(Banner2 commonItemBean) {
        com.blankj.utilcode.util.LogUtils.dTag("什么鬼呀的", GsonUtils.toJson(commonItemBean));
        // needJump 2 opens the raw jumpUrl in the web view, 1 routes by the URL's query
        // parameters, and any other value does nothing.
        if (commonItemBean.getNeedJump() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("url", commonItemBean.getJumpUrl());
            startActivity("/common/WebViewActivity", bundle);
        } else {
            if (commonItemBean.getNeedJump() == 1) {
                Uri uri = Uri.parse(commonItemBean.getJumpUrl());
                String routePath = uri.getQueryParameter("routePath");
                String tabPosition = uri.getQueryParameter("tabPosition");
                String type = uri.getQueryParameter("type");
                String effectType = uri.getQueryParameter("effectType");
                String videoUrl = uri.getQueryParameter("videoUrl");
                String videoCover = uri.getQueryParameter("videoCover");
                String reloadingTabId = uri.getQueryParameter("mReloadingTabId");
                String tabId = uri.getQueryParameter("tabId");
                String jumpModelList = uri.getQueryParameter("jumpModelList");

                // A missing clickId is reported as -1. The parameter map is attached to the
                // thread's track node before postTrack, so the tool_click event carries
                // tool_click_id.
                String clickId = uri.getQueryParameter("clickId");
                if (TextUtils.isEmpty(clickId)) {
                    clickId = "-1";
                }

                Map<String, String> map = new HashMap<>();
                map.put("tool_click_id", clickId);
                Tracker.updateThreadTrackNode(
                        this,
                        CustomTrackNode.class,
                        new TrackParamsCallback(this, map)
                );
                Tracker.postTrack(this, "tool_click", CustomTrackNode.class);

                if (TextUtils.isEmpty(routePath)) {
                    ToastUtils.showShort("数据异常");
                } else if (routePath.equals("/ar/ARActivity") && !AppSettings.isVip()) {
                    EventTracker.trackEvent(requireContext(), "vipcenter.open.show", EventTracker.buildEventMap("source", "Ar"));

                    Bundle bundle = new Bundle();
                    bundle.putString("orderFrom", "ar");
                    bundle.putString("orderFromUM", "Ar");
                    startActivity("/common/mine/VipCenterActivity", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // /all/all is not a real route. It reopens MainActivity on tab index 3.
                    if (routePath.equals("/all/all")) {
                        bundle.putInt("tabPos", 3);
                        NavigationUtil.navigateFragmentWithBundle(this, "/app/entrance/MainActivity", bundle);
                        return;
                    }

                    // AR entries skip the generic bundle and go through gotoAR, which runs the
                    // ARCore readiness checks. Without a type parameter, the last arType is
                    // reused.
                    if (routePath.equals("/ar/ARActivity")) {
                        if (!TextUtils.isEmpty(type)) {
                            arType = Integer.parseInt(type);
                        }
                        gotoAR(arType);
                        return;
                    }

                    // Each numeric parameter goes through Integer.parseInt, so it must be a
                    // decimal integer string. reloadingTabId is not put in the bundle but stored
                    // through AppSettings.setUserId.
                    if (!TextUtils.isEmpty(tabPosition)) {
                        bundle.putInt("tabPos", Integer.parseInt(tabPosition));
                    }
                    if (!TextUtils.isEmpty(reloadingTabId)) {
                        AppSettings.setUserId(Integer.parseInt(reloadingTabId));
                    }
                    if (!TextUtils.isEmpty(videoCover)) {
                        bundle.putString("videoCover", videoCover);
                    }
                    if (!TextUtils.isEmpty(videoUrl)) {
                        bundle.putString("videoUrl", videoUrl);
                    }
                    if (!TextUtils.isEmpty(type)) {
                        bundle.putInt("type", Integer.parseInt(type));
                    }
                    if (!TextUtils.isEmpty(effectType)) {
                        bundle.putInt("effectType", Integer.parseInt(effectType));
                    }
                    if (!TextUtils.isEmpty(tabId)) {
                        bundle.putInt("tabId", Integer.parseInt(tabId));
                    }
                    // For the camera page, a jumpModelList parameter asks for the model window,
                    // and tabId is then also sent as childId. Example:
                    // routePath=/camera/CameraExActivity&tabId=5&jumpModelList=1 gives tabId 5,
                    // childId 5 and needShowModelWindow true, and then goToCameraPage.
                    if (routePath.equals("/camera/CameraExActivity")) {
                        if (!TextUtils.isEmpty(jumpModelList)) {
                            if (!TextUtils.isEmpty(tabId)) {
                                bundle.putInt("childId", Integer.parseInt(tabId));
                            }
                            bundle.putBoolean("needShowModelWindow", true);
                        }
                    }

                    // 相机类页面需先申请相机权限
                    if (routePath.equals("/ar/ARActivity") || routePath.equals("/measure/CameraMeasureHeightActivity")
                       || routePath.equals("/camera/CameraExActivity") || routePath.equals("/measure/ProtractorActivity")) {
                        goToCameraPage(routePath, bundle);
                    } else {
                        NavigationUtil.navigateFragmentWithBundle(this, routePath, bundle);
                    }
                }
            }
        }
    }

    /**
     * Relaunch hook for the install dialog, reusing the type from the last tapped AR entry.
     */
    private void gotoArWithCurrentType() {
        gotoAR(arType);
    }

    /**
     * Carries the CAMERA permission annotation. It navigates only when isArReady passes; otherwise
     * isArReady has already shown a dialog or toast.
     */
    @Permissions(Manifest.permission.CAMERA)
    private void gotoAR(int type) {
        if (isArReady()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            NavigationUtil.navigateFragmentWithBundle(this, "/ar/ARActivity", bundle);
        }
    }

    /**
     * A ready Huawei AR Engine returns true at once. Otherwise an ARCore Session is created and
     * closed only to probe availability. If ARCore is not installed, the download dialog is shown.
     * A too-old APK or SDK, or an incompatible device, goes to checkArCoreVersion. Even when the
     * probe succeeds, an installed ARCore older than the server's offered version returns false
     * and prompts a download. For example, server version 200 against installed 150 shows the
     * dialog.
     */
    public final boolean isArReady() {
        if (!AREnginesApk.isAREngineApkReady(ContextUtils.getApplicationContext())) {
            try {
                new Session(getContext()).close();

            } catch (UnavailableArcoreNotInstalledException e) {
                e.printStackTrace();
                showDownloadArcoreDialog();
                return false;
            } catch (UnavailableApkTooOldException e) {
                e.printStackTrace();
                checkArCoreVersion();
                return false;
            } catch (UnavailableSdkTooOldException e) {
                e.printStackTrace();
                checkArCoreVersion();
                return false;
            } catch (UnavailableDeviceNotCompatibleException e) {
                e.printStackTrace();
                checkArCoreVersion();
                return false;
            }


            int googleVersionCode = AppUtils.getAppVersionCode("com.google.ar.core");
            if (arCoreApkBean != null && arCoreApkBean.getVersion() > googleVersionCode) {
                showDownloadArcoreDialog();
                return false;
            }
        }
        return true;
    }

    @Permissions(Manifest.permission.CAMERA)
    private void goToCameraPage(String hostUrl, Bundle bundle) {
        NavigationUtil.navigateFragmentWithBundle(this, hostUrl, bundle);
    }

    /**
     * Latest ARCore download info from the presenter. It is null until showArCoreApk runs, and
     * while null, download prompts become a busy toast.
     */
    public ArCoreApkBean arCoreApkBean;

    @Override
    public void showArCoreApk(ArCoreApkBean arCoreApkBean) {
        this.arCoreApkBean = arCoreApkBean;
    }

    public final void showDownloadArcoreDialog() {
        if (arCoreApkBean == null) {
            ToastHelper.showToast("服务器繁忙，请稍后~");
            return;
        }

        DownloadArcoreApkXPopup dialog = new DownloadArcoreApkXPopup(getContext());
        // Finishing the download opens the install dialog. Its confirm button retries AR with
        // arType, which runs isArReady again.
        dialog.setOnMessageClickListener(new DownloadArcoreApkXPopup.DownloadConfirmListener() {
            @Override
            public void onDownloaded() {
                showInstalledArcoreDialog();
            }
        });
        dialog.setArCoreApkBean(arCoreApkBean);
        // Back presses and outside taps are disabled, so the dialog closes only through its own
        // buttons.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    public final void showInstalledArcoreDialog() {
        InstalledArcoreApkXPopup dialog = new InstalledArcoreApkXPopup(getContext());
        dialog.setOnMessageClickListener(() -> gotoArWithCurrentType());
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * Offers a download only when the server's version is higher than the installed ARCore version
     * code. Otherwise the device is treated as too old or unsupported, and a toast is shown.
     */
    public final void checkArCoreVersion() {
        int googleVersionCode = AppUtils.getAppVersionCode("com.google.ar.core");
        if (arCoreApkBean != null && arCoreApkBean.getVersion() > googleVersionCode) {
            showDownloadArcoreDialog();
        } else {
            ToastUtils.showShort("AR版本太低或设备不支持AR");
        }
    }

    @Override
    public void onResumeVisible() {
        super.onResumeVisible();
    }
}
