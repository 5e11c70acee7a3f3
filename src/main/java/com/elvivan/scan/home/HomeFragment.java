/*
 * Builds the home screen: a banner carousel, two image grids and two tool lists, filled by the
 * HomeContract view callbacks and, on first resume, by JSON cached earlier in AppSettings. Every
 * tap on a grid item or banner goes through jumpToItem, which either opens a web page or turns the
 * item URL's query parameters into a Bundle and routes to a page, with VIP and AR handled
 * separately. AR entry goes through gotoAR, which accepts a ready AR Engine or probes ARCore and
 * compares the installed version with the server-supplied arCoreApkInfo, offering download and
 * install dialogs when needed. onFirstResume must run before the show callbacks, because it
 * creates the adapters they write into.
 */
package com.elvivan.scan.home;

import viewmodel.HomeViewModel;

import com.blankj.utilcode.util.GsonUtils;

import contract.HomeContract;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.util.NavigationUtil;
import app.route.ext.ResourceExtKt;
import app.settings.AppSettings;
import app.settings.ToastHelper;

import aop.manager.Permissions;
import aspect.TraceAnnotation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.bean.BannerBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.track.MainActivityTrack;
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup;
import com.elvivan.module.common.widget.dialog.InstalledArcoreApkXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentHomeBinding;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.home.adapter.HomeBannerAdapter;
import com.elvivan.scan.home.adapter.HomeBigImageAdapter;
import com.elvivan.scan.home.adapter.HomeCommonImageAdapter;
import com.elvivan.scan.home.adapter.HomeToolsAdapter;
import com.tencent.liteav.base.ContextUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.HomeItem;

import androidx.annotation.Keep;

import base.BaseMvvmFragment;

import toast.ToastUtils2;


import event.MessageEvent;

import me.charity.core.frame.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;

/**
 * The route string is how other pages reach this fragment. As HomeView, the fragment receives the
 * show and set calls below from the HomeViewModel presenter.
 */
@Route(path = "/app/home/HomeFragment")
@Keep
public class HomeFragment extends BaseMvvmFragment<FragmentHomeBinding, HomeContract.HomeView,
        HomeViewModel> implements HomeContract.HomeView {

    /**
     * Makes the first onResumeVisible call send no page event. Every later call does send one.
     */
    boolean isFirstShow = true;
    /**
     * AR mode handed to gotoAR. jumpToItem overwrites it when an AR URL carries a type parameter,
     * and the value stays for later gotoConfiguredAr retries.
     */
    private int arType = 1;

    private HomeBigImageAdapter bigImageAdapter;
    private HomeCommonImageAdapter commonImageAdapter;
    private HomeBannerAdapter bannerAdapter;
    private HomeToolsAdapter commonToolsAdapter;
    private HomeToolsAdapter toolsAdapter;
    /**
     * These keep the current grid items so the click listeners can map an adapter position back to
     * its item. showImageSections replaces both lists on every call.
     */
    private ArrayList<HomeItem> bigImageList;
    private ArrayList<HomeItem> commonImageList;

    /**
     * Null until setArCoreApkInfo runs. With null, the version checks skip the upgrade path, and
     * showArCoreDownloadDialog shows a toast instead of a dialog.
     */
    private ArCoreApkBean arCoreApkInfo;


    /**
     * Re-enters AR with the current arType field. It is the install dialog's click action.
     */
    private void gotoConfiguredAr() {
        gotoAR(arType);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // With the flag on, consTop is made visible and used as the title bar, which also enables
        // the divider logic in setupScrollListener. Otherwise viewLine is offset for the status
        // bar instead.
        if (AppSettings.isFlagFiftyTwo()) {
            getBinding().consTop.setVisibility(View.VISIBLE);
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(getBinding().consTop)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(getBinding().viewLine)
                    .init();

        }
        // The track helper needs the host activity. The cast throws ClassCastException if this
        // fragment sits in any activity other than MainActivity.
        MainActivityTrack.INSTANCE.setActivity((MainActivity) requireActivity());
        MainActivityTrack.INSTANCE.trackEvent("home_show", false);

        // The views listed here are the ones onClick switches on.
        bindClickListeners(getBinding().ivVip, getBinding().ivScanMeasure, getBinding().ivScanMeasureSquare,
                getBinding().ivScanMeasurePic, getBinding().ivScanCount, getBinding().txtMoreTool);
        // The banner and grid adapters must exist before the cached data below is shown, since
        // showBanners and showImageSections write into them.
        initBannerView();
        initImageAdapters();
        setupScrollListener();
        getPresenter().initAnalytics();
        getPresenter().initCameraPreview();
        getPresenter().initRecording();
        // JSON cached by the last showBanners and showImageSections calls is drawn at once. A
        // later call with fresh data replaces it and rewrites the cache.
        if (!AppSettings.getBackupDir().isEmpty()) {
            showBanners(GsonUtils.fromJson(
                    AppSettings.getBackupDir(), GsonUtils.getListType(BannerBean.class)));
        }
        if (!AppSettings.getAppVersionName().isEmpty()) {
            showImageSections(GsonUtils.fromJson(
                    AppSettings.getAppVersionName(), GsonUtils.getListType(HomeItem.class)));
        }
    }

    @Override
    public void showImageSections(List<HomeItem> homeImageBeans) {
        LogUtils.d(
                new Object[]{homeImageBeans.size()}
        );
        // Fresh lists on each call keep the click listeners indexing the same lists the adapters
        // now hold. Items with imageStyle 1 go to the two-column recommend grid; every other style
        // goes to the four-column feature grid.
        bigImageList = new ArrayList<>();
        commonImageList = new ArrayList<>();
        for (HomeItem bean : homeImageBeans) {
            if (bean.getImageStyle() == 1) {
                bigImageList.add(bean);
            } else {
                commonImageList.add(bean);
            }
        }
        // The first two big items get span size 0 and the rest get 1. With four big items, for
        // example, the sizes are 0, 0, 1, 1.
        for (int i = 0; i < bigImageList.size(); i++) {
            if (i <= 1) {
                bigImageList.get(i).setSpanSize(0);
            } else {
                bigImageList.get(i).setSpanSize(1);
            }
        }
        commonImageAdapter.setList(commonImageList);
        bigImageAdapter.setList(bigImageList);
        getBinding().rvFeature.setVisibility(View.VISIBLE);
        // The full unsplit list is cached, so the next onFirstResume can rebuild both grids from
        // it.
        AppSettings.setAppVersionName(GsonUtils.toJson(homeImageBeans));
        getBinding().rvRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanners(List<BannerBean> bannerBeans) {
        // A null or empty list hides the carousel and stores an empty string. onFirstResume's
        // isEmpty check then skips the banner cache.
        if (bannerBeans == null ||
                bannerBeans.size() == 0
        ) {
            getBinding().bannerViewPager.setVisibility(View.GONE);
            AppSettings.setBackupDir("");
        } else {
            getBinding().bannerViewPager.setVisibility(View.VISIBLE);
            getBinding().bannerViewPager.createOrRefreshData(bannerBeans);
            // Caches exactly the list now shown, for the next onFirstResume.
            AppSettings.setBackupDir(GsonUtils.toJson(bannerBeans));
        }
    }


    private void showArVersionError() {
        // getAppVersionCode reads the installed ARCore version code. A higher server version means
        // an upgrade may help, so the download dialog is offered. Otherwise, or with no server
        // info, only a toast is shown.
        int version = AppUtils.getAppVersionCode("com.google.ar.core");
        if (arCoreApkInfo != null && arCoreApkInfo.getVersion() > version) {
            showArCoreDownloadDialog();
        } else {
            ToastUtils.showShort("AR版本太低或设备不支持AR");
        }
    }

    /**
     * Shown after the download finishes. Tapping its message retries AR entry through
     * gotoConfiguredAr.
     */
    private void showArCoreInstallDialog() {
        InstalledArcoreApkXPopup confirmPopup = new InstalledArcoreApkXPopup(getContext());
        confirmPopup.setOnMessageClickListener(this::gotoConfiguredAr);
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .asCustom(confirmPopup).show();
    }

    @Override

    public void showTools(List<HomeItem> homeToolBeans) {
        refreshAdapterWithoutReloading(toolsAdapter, homeToolBeans);
    }

    private boolean checkArEnvironment() {
        // A ready AR Engine wins outright: ARCore is not probed and no version check runs.
        if (AREnginesApk.isAREngineApkReady(ContextUtils.getApplicationContext())) {
            return true;
        }
        try {
            // The Session is created only to probe ARCore and is closed at once. Each failure type
            // below maps to the download dialog or the version error.
            new Session(getContext()).close();
        } catch (UnavailableArcoreNotInstalledException e) {
            e.printStackTrace();
            showArCoreDownloadDialog();
            return false;
        } catch (UnavailableApkTooOldException e1) {
            e1.printStackTrace();
            showArVersionError();
            return false;
        } catch (UnavailableSdkTooOldException e2) {
            e2.printStackTrace();
            showArVersionError();
            return false;
        } catch (UnavailableDeviceNotCompatibleException e3) {
            e3.printStackTrace();
            showArVersionError();
            return false;
        }
        // ARCore has loaded, but a newer server version still leads to the download dialog. For
        // example, server 5 with installed 4 returns false; server 4 with installed 4 returns
        // true.
        int version = AppUtils.getAppVersionCode("com.google.ar.core");
        if (arCoreApkInfo != null) {
            LogUtils.dTag("当前arcore版本", arCoreApkInfo.getVersion(), version);
        }
        if (arCoreApkInfo != null && arCoreApkInfo.getVersion() > version) {
            showArCoreDownloadDialog();
            return false;
        }
        return true;
    }


    @TraceAnnotation
    public void jumpToItem(HomeItem commonItemBean, boolean isPostNode, boolean isFromBanner) {
        // jumpType 2 opens the URL in the web view. jumpType 1 treats the URL as a carrier of
        // query parameters for in-app routing. Any other value does nothing.
        if (commonItemBean.getJumpType() == 2) {
            Bundle webBundle = new Bundle();
            webBundle.putString("url", commonItemBean.getUrl());
            startActivity("/common/WebViewActivity", webBundle);
        } else if (commonItemBean.getJumpType() == 1) {
            Uri url = Uri.parse(commonItemBean.getUrl());
            String routePath = url.getQueryParameter("routePath");
            String tabPosition = url.getQueryParameter("tabPosition");
            String type = url.getQueryParameter("type");
            String effectType = url.getQueryParameter("effectType");
            String videoUrl = url.getQueryParameter("videoUrl");
            String videoCover = url.getQueryParameter("videoCover");
            String tabId = url.getQueryParameter("tabId");
            String reloadingTabId = url.getQueryParameter("mReloadingTabId");
            String jumpModelList = url.getQueryParameter("jumpModelList");
            String identifyId = url.getQueryParameter("identifyId");
            String textinRoute = url.getQueryParameter("textin_route");
            String clickId = url.getQueryParameter("clickId");
            // A missing clickId is reported as -1, so the tracked parameter is never empty.
            if (TextUtils.isEmpty(clickId)) {
                clickId = "-1";
            }
            // The click id is attached to the thread's track node through the callback before
            // posting, so home_function1_click carries it. Banner taps pass false and post
            // nothing.
            if (isPostNode) {
                Map map = new HashMap();
                map.put("home_function1_click_id", clickId);
                Tracker.updateThreadTrackNode(this,
                        CustomTrackNode.class, new HomeFragment$TrackParamsCallback(this, map));
                Tracker.postTrack(this,
                        "home_function1_click", CustomTrackNode.class);
            }
            if (!TextUtils.isEmpty(routePath)) {
                // A non-VIP user asking for the AR page is sent to the VIP center with orderFrom
                // set to ar, before any AR environment check.
                if (routePath.equals("/ar/ARActivity") && !AppSettings.isVip()) {
                    Bundle buyBundle = new Bundle();
                    buyBundle.putString("orderFrom", "ar");
                    startActivity("/common/mine/VipCenterActivity", buyBundle);
                    return;
                }

                Bundle bd = new Bundle();
                // routePath /all/all reopens the main activity on tab 3 and ignores every other
                // parameter.
                if (routePath.equals("/all/all")) {
                    bd.putInt("tabPos", 3);
                    NavigationUtil.navigateFragmentWithBundle(this, "/app/entrance/MainActivity", bd);
                    return;
                }
                // Only VIP users reach this point. An explicit type overrides the stored arType,
                // which then persists for later gotoConfiguredAr retries.
                if (routePath.equals("/ar/ARActivity")) {
                    if (!TextUtils.isEmpty(type)) {
                        arType = Integer.parseInt(type);
                    }
                    gotoAR(arType);
                    return;
                }
                // Each numeric parameter goes through Integer.parseInt, so a non-numeric value
                // throws NumberFormatException before navigation. String parameters are copied as
                // they are.
                if (!TextUtils.isEmpty(tabPosition)) {
                    bd.putInt("tabPos", Integer.parseInt(tabPosition));
                }
                // mReloadingTabId does not go into the Bundle; it is stored through
                // AppSettings.setUserId instead.
                if (!TextUtils.isEmpty(reloadingTabId)) {
                    AppSettings.setUserId(Integer.parseInt(reloadingTabId));
                }
                if (!TextUtils.isEmpty(videoCover)) {
                    bd.putString("videoCover", videoCover);
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    bd.putString("videoUrl", videoUrl);
                }
                if (!TextUtils.isEmpty(type)) {
                    bd.putInt("type", Integer.parseInt(type));
                }
                if (!TextUtils.isEmpty(effectType)) {
                    bd.putInt("effectType", Integer.parseInt(effectType));
                }
                if (!TextUtils.isEmpty(tabId)) {
                    bd.putInt("tabId", Integer.parseInt(tabId));
                }
                if (!TextUtils.isEmpty(identifyId)) {
                    bd.putInt("identifyId", Integer.parseInt(identifyId));
                }
                if (!TextUtils.isEmpty(textinRoute)) {
                    bd.putString("textin_route", textinRoute);
                }
                if (isFromBanner) {
                    bd.putString("orderFrom", "banner");
                }

                // The camera page, when given a jumpModelList, also receives tabId as childId plus
                // the needShowModelWindow flag. The list's value is only checked for presence.
                if (routePath.equals("/camera/CameraExActivity") && !TextUtils.isEmpty(jumpModelList)) {
                    if (!TextUtils.isEmpty(tabId)) {
                        bd.putInt("childId", Integer.parseInt(tabId));
                    }
                    bd.putBoolean("needShowModelWindow", true);
                }
                // These routes go through goToCameraPage, which is annotated to need CAMERA and
                // navigates with navigateFragmentAndFinish. Every other route uses plain
                // navigation.
                if (routePath.equals("/ar/ARActivity") || routePath.equals("/measure/CameraMeasureHeightActivity")
                        || routePath.equals("/camera/CameraExActivity") || routePath.equals("/measure/ProtractorActivity")) {
                    goToCameraPage(routePath, bd);
                } else {
                    NavigationUtil.navigateFragmentWithBundle(this, routePath, bd);
                }
            } else {
                // An empty routePath ends in an error toast with no navigation.
                ToastUtils2.showToast("数据异常");
            }

        }
    }

    @Override
    public void setArCoreApkInfo(ArCoreApkBean bean) {
        // Only stored here; checkArEnvironment, showArVersionError and showArCoreDownloadDialog
        // read it later.
        this.arCoreApkInfo = bean;
    }

    @Override
    public void showCommonTools(List<HomeItem> homeToolBeans) {
        refreshAdapterWithoutReloading(commonToolsAdapter, homeToolBeans);
    }

    /**
     * 初始化RecyclerView和adapter
     */
    private void initImageAdapters() {
        bigImageAdapter = new HomeBigImageAdapter();
        getBinding().rvRecommend.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        getBinding().rvRecommend.addItemDecoration(
                new GridSpaceItemDecoration(requireContext(), me.charity.core.R.dimen.dp_12));
        getBinding().rvRecommend.setAdapter(bigImageAdapter);
        bigImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @androidx.annotation.NonNull View view, int position) {
                // The position indexes bigImageList, which showImageSections filled in the same
                // order it passed to the adapter.
                jumpToItem(bigImageList.get(position), true, false);
            }
        });
        commonImageAdapter = new HomeCommonImageAdapter();
        getBinding().rvFeature.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().rvFeature.setAdapter(commonImageAdapter);
        commonImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @androidx.annotation.NonNull View view, int position) {
                // Same mapping as above, through commonImageList.
                jumpToItem(commonImageList.get(position), true, false);
            }
        });
    }

    /**
     * When flag fifteen is off, the first item whose routePath is the reloading entrance is taken
     * out before the list is shown. The caller's list is changed in place.
     */
    private void refreshAdapterWithoutReloading(BaseQuickAdapter adapter, List<HomeItem> bean) {
        // Starts as a fresh item not taken from the list, so it only stands in when no entry
        // matched.
        HomeItem homeItem = new HomeItem();
        for (HomeItem item : bean) {
            Uri url = Uri.parse(item.getUrl());
            String routePath = url.getQueryParameter("routePath");
            if (!AppSettings.isFlagFifteen() &&
                    "/common/reloading/ReloadingEntranceActivity".equals(routePath)) {
                homeItem = item;
                break;
            }
        }
        bean.remove(homeItem);
        adapter.setList(bean);
    }

    private void initBannerView() {
        bannerAdapter = new HomeBannerAdapter();
        getBinding().bannerViewPager
                .setCanLoop(true)
                .setAutoPlay(true)
                .setOrientation(0)
                .setIndicatorStyle(4)
                .setRoundCorner(20)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderColor(requireContext().getResources()
                                .getColor(com.elvivan.module.common.R.color.white),
                        requireContext().getResources().
                                getColor(com.elvivan.module.res.R.color.c_3799FF))
                .setAdapter(bannerAdapter).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // Banner data is copied into a HomeItem so that banner taps share
                        // jumpToItem's routing. isPostNode false sends no click event, and
                        // isFromBanner tags the Bundle with orderFrom banner.
                        BannerBean bean = (BannerBean) getBinding().bannerViewPager.getData().get(position);
                        HomeItem bean1 = new HomeItem();
                        bean1.setId((int) bean.getId());
                        bean1.setImage(bean.getImage());
                        bean1.setUrl(bean.getUrl());
                        bean1.setNeedJump(bean.getNeed_jump());
                        jumpToItem(bean1, false, true);
                    }
                }).create();
    }

    @Override
    public void onResumeVisible() {
        // From the second visible resume on, the activity's page node gets page_name home and the
        // thread track node is reset to a new CustomTrackNode.
        if (!isFirstShow) {
            Map map = new HashMap();
            map.put("page_name", "page_from");
            Tracker.setPageTrackNode(requireActivity(), map,
                    trackParams -> trackParams.put("page_name", "home"));
            Tracker.putThreadTrackNode(requireActivity(), new CustomTrackNode());
        }


        isFirstShow = false;
    }

    @TraceAnnotation
    @Override
    public void onClick(@androidx.annotation.NonNull View v) {
        // Some branches post a click event before navigating, some after; the VIP icon and the
        // more-tools link post no track event.
        if (v.getId() == R.id.iv_vip) {
            Bundle buyBundle = new Bundle();
            buyBundle.putString("orderFrom", "vipicon");
            NavigationUtil.navigateFragmentWithBundle(this, "/common/mine/VipCenterActivity", buyBundle);
        } else if (v.getId() == R.id.iv_scan_measure_pic) {
            // This path posts home_ocr_click inside gotoCamera, which is annotated to need CAMERA.
            gotoCamera();
        } else if (v.getId() == R.id.iv_scan_count) {
            Bundle bd = new Bundle();
            bd.putInt("tabId", 1);
            NavigationUtil.navigateFragmentWithBundle(this, "/autocount/CountModelListActivity", bd);
            // Posted after navigation starts, unlike the range and area buttons below.
            Tracker.postTrack(this,
                    "home_count_click", CustomTrackNode.class);
        } else if (v.getId() == R.id.iv_scan_measure) {
            Tracker.postTrack(this,
                    "home_range_click", CustomTrackNode.class);
            // The range button always uses AR mode 1 and the area button mode 2, regardless of the
            // stored arType.
            gotoAR(1);
        } else if (v.getId() == R.id.iv_scan_measure_square) {
            Tracker.postTrack(this,
                    "home_area_click", CustomTrackNode.class);
            gotoAR(2);
        } else if (v.getId() == R.id.txt_more_tool) {
            // Sends MessageEvent code 1 with no payload over the event bus; the receiver decides
            // what follows.
            postEventBus(new MessageEvent(1, null), false);
        }
    }

    private void showArCoreDownloadDialog() {
        // Without server package info there is nothing to download, so a busy toast is shown
        // instead.
        if (arCoreApkInfo == null) {
            ToastHelper.showToast("服务器繁忙，请稍后~");
            return;
        }
        DownloadArcoreApkXPopup confirmPopup = new DownloadArcoreApkXPopup(getContext());

        // When the download completes, the install dialog follows, and its tap retries AR entry.
        confirmPopup.setOnMessageClickListener(new DownloadArcoreApkXPopup.DownloadConfirmListener() {
            @Override
            public void onDownloaded() {
                showArCoreInstallDialog();
            }
        });
        confirmPopup.setArCoreApkBean(arCoreApkInfo);
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .asCustom(confirmPopup).show();
    }

    @Permissions(Manifest.permission.CAMERA)
    private void gotoCamera() {
        Tracker.postTrack(this,
                "home_ocr_click", CustomTrackNode.class);
        Bundle bd = new Bundle();
        bd.putInt("tabPos", 4);
        NavigationUtil.navigateFragmentWithBundle(this, "/camera/CameraExActivity", bd);
    }

    @Permissions(Manifest.permission.CAMERA)
    private void gotoAR(int type) {
        // Navigates only when checkArEnvironment passes. On failure, that check has already shown
        // the dialog or toast.
        if (checkArEnvironment()) {
            Bundle bd = new Bundle();
            bd.putInt("type", type);
            NavigationUtil.navigateFragmentWithBundle(this, "/ar/ARActivity", bd);
        }
    }

    @Permissions(Manifest.permission.CAMERA)
    private void goToCameraPage(String hostUrl, Bundle bundle) {
        NavigationUtil.navigateFragmentAndFinish(this, hostUrl, bundle, false);
    }

    private void setupScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@androidx.annotation.NonNull NestedScrollView v,
                                       int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                // The divider logic runs only in the consTop layout chosen in onFirstResume. Past
                // 40dp of scroll the hidden divider is shown; at or below 40dp it is hidden again.
                // For example, if 40dp is 120 px, scrollY 121 shows it and 120 hides it.
                if (getBinding().consTop.getVisibility() == View.VISIBLE) {
                    if (scrollY > ResourceExtKt.getDimenPixelSizeFromFragment(HomeFragment.this,
                            me.charity.core.R.dimen.dp_40) &&
                            getBinding().viewLine.getVisibility() == View.INVISIBLE) {
                        getBinding().viewLine.setVisibility(View.VISIBLE);
                    } else if (scrollY <= ResourceExtKt.getDimenPixelSizeFromFragment(HomeFragment.this,
                            me.charity.core.R.dimen.dp_40)) {
                        getBinding().viewLine.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }
}
