/*
 * Lets a VIP user pick one video, makes a copy whose content differs from the source by writing a
 * random UUID string into it, and saves that copy to the gallery. Tapping tv_add or tv_replace
 * calls selectVideo, or opens the VIP center for non-VIP users. The picker result goes to
 * SelectResultListener, which calls back through the static accessors into loadFileAsync.
 * copyFileToCache then runs on an IO thread, and showFilePath, on the main thread, stores the new
 * path in filePath for tv_save. videoHelper is created in initView and receives the activity's
 * pause, resume and destroy calls.
 */
package com.elvivan.scan.toolbox.activity;

import app.analytics.EventTracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.util.GSYVideoHelper;
import com.elvivan.scan.databinding.ActivityToolsMd5Binding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import app.settings.AppSettings;
import app.settings.FileStorage;
import app.settings.GlideImageEngine;
import app.helper.FileUtils;
import app.helper.GalleryMediaSaver;

import com.dylanc.tracker.TrackParams;

import app.toolbox.injection.HiltBindingActivity;

import app.common.util.NavigationUtil;

import app.util.FileHashUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import aop.manager.Permissions;

import androidx.annotation.Keep;

@Route(path = "/tools/ToolsMd5Activity")
@Keep
public class ToolsMd5Activity extends HiltBindingActivity<ActivityToolsMd5Binding> {

    /**
     * Null until initView runs, which is why each lifecycle method checks it.
     */
    public GSYVideoHelper videoHelper;
    /**
     * Null until a copy has finished; later copies overwrite it.
     */
    public String filePath;

    @Override
    public boolean shouldShowTitleBar() {
        return !super.shouldShowTitleBar();
    }

    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consTop)
                .init();
        setClickListeners(getBinding().ivBack, getBinding().tvAdd, getBinding().tvReplace, getBinding().tvSave);
        // Bound to gsyVideoPlayer here; SelectResultListener later plays the picked file through
        // it.
        videoHelper = new GSYVideoHelper(this, getBinding().gsyVideoPlayer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> extras = new HashMap<>();
        extras.put("page_name", "page_from");
        // Registers this activity as a tracking node; the lambda sets page_name to "tools_md5" in
        // the parameters it supplies.
        Tracker.setPageTrackNode(this, extras, (TrackParams i) -> {
            i.put("page_name", "tools_md5");
        });
        // Runs after super.onCreate so getBinding returns the inflated views.
        initView();
    }

    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void selectVideo() {
        // Opens the picker for videos only, in single mode with direct return and no camera cell,
        // so one tap hands the choice straight to SelectResultListener.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.Companion.getInstance())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new SelectResultListener(this));
    }

    @SuppressLint("CheckResult")
    public final void loadFileAsync(String path) {
        //storage space check
        if (!FileUtils.hasEnoughSpace(200)) {
            // When the space check fails no copy starts, and filePath keeps any earlier value.
            ToastUtils.showShort("存储空间不足");
            return;
        }
        // The value 1 only triggers the chain: map runs the copy on an IO thread, the resulting
        // path reaches showFilePath on the main thread, and any Throwable from the copy shows the
        // failure toast instead.
        Observable.just(1)
                .map(integer -> copyFileToCache(path, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFilePath, e -> ToastUtils.showShort("MD5修改失败"));
    }

    /**
     * Names the copy by extension. Without one it keeps the source file name; with one it uses the
     * current time in milliseconds, so if the clock reads 1234, "a/clip.mp4" becomes "1234.mp4".
     * The name is appended directly to getVideoDir, so that directory string must end with a
     * separator.
     */
    public static String copyFileToCache(String path, Integer integer) throws Throwable {
        String fileName;
        if (TextUtils.isEmpty(FileHashUtils.getExtension(path))) {
            fileName = FileHashUtils.getFileName(path);
        } else {
            fileName = System.currentTimeMillis() + "." + FileHashUtils.getExtension(path);
        }
        String targetPath = FileStorage.getVideoDir() + fileName;
        // The UUID is written only when the copy reports success, but targetPath is returned
        // either way and is then shown and stored.
        if (FileHashUtils.copyFile(path, targetPath)) {
            FileUtils.writeStringToFile(new File(targetPath), UUID.randomUUID().toString(), true);
        }
        return targetPath;
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == com.elvivan.scan.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.elvivan.scan.R.id.tv_add || view.getId() == com.elvivan.scan.R.id.tv_replace) {
            // Non-VIP users get a tracked event and are routed to the VIP center, with extras
            // recording that the order came from this screen.
            if (AppSettings.isVip()) {
                selectVideo();
            } else {
                EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Order from md5"));
                Bundle data = new Bundle();
                data.putString("orderFrom", "order_from_md5");
                data.putString("orderFromUM", "Order from md5");
                NavigationUtil.navigateActivity(this, "/common/mine/VipCenterActivity", data);
            }
        } else if (view.getId() == com.elvivan.scan.R.id.tv_save) {
            // Saves whatever filePath holds, which is null if no copy has finished yet.
            if (GalleryMediaSaver.saveVideoToGallery(this, filePath)) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
        }
    }

    private void showFilePath(String filePath) throws Throwable {
        // Stored here so tv_save saves the most recent copy.
        this.filePath = filePath;
        getBinding().tvNew.setText(FileHashUtils.getFileName(filePath));
    }

    @Override
    public void onPause() {
        // Forwarded before super so the player pauses along with the activity.
        if (videoHelper != null) {
            videoHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoHelper != null) {
            videoHelper.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (videoHelper != null) {
            videoHelper.onDestroy();
        }
        super.onDestroy();
    }

    // Accessors used by SelectResultListener
    public static ViewBinding bindingOf(ToolsMd5Activity activity) {
        // Returns the binding typed as ViewBinding, so SelectResultListener casts it to
        // ActivityToolsMd5Binding.
        return activity.getBinding();
    }

    /**
     * Same result as bindingOf.
     */
    public static ViewBinding bindingFor(ToolsMd5Activity activity) {
        return activity.getBinding();
    }

    public static GSYVideoHelper videoHelperOf(ToolsMd5Activity activity) {
        return activity.videoHelper;
    }

    /**
     * Gives SelectResultListener an entry point to start the background copy.
     */
    public static void loadFile(ToolsMd5Activity activity, String path) {
        activity.loadFileAsync(path);
    }
}
