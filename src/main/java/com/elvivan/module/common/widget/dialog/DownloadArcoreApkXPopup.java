/*
 * Centered dialog that downloads an APK from the address in the bean passed to setArCoreApkBean
 * and hands the file to the installer. Tapping the download text runs startDownloadApk, which
 * writes the file into the APK directory on an IO thread and reports on the main thread to three
 * helper consumers. ProgressConsumer shows the bar, DownloadFinishConsumer installs and notifies
 * the listener, and ErrorConsumer toasts and closes. The consumers reach this popup's binding,
 * listener and error path through its static accessors.
 */
package com.elvivan.module.common.widget.dialog;

import app.util.FileHashUtils;

import app.http.ApiClient;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.settings.FileStorage;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.databinding.XpopupDownloadArApkBinding;
import com.lxj.xpopup.core.CenterPopupView;

import aop.manager.Permissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 下载AR核心APK弹窗
 */
public class DownloadArcoreApkXPopup extends CenterPopupView {
    /**
     * Must be set before the download is tapped, since startDownloadApk dereferences it without a
     * check.
     */
    public ArCoreApkBean apkBean;
    public XpopupDownloadArApkBinding binding;
    public DownloadConfirmListener listener;

    public DownloadArcoreApkXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_download_ar_apk;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDownloadArApkBinding.bind(getPopupImplView());
        binding.downloadText.setOnClickListener(v -> onDownloadClick(v));
        binding.closeIcon.setOnClickListener(v -> onCancelClick(v));
    }

    private void onDownloadClick(View v) {
        startDownloadApk();
    }

    private void onCancelClick(View v) {
        // 直接关闭弹窗，不回调
        dismiss();
    }

    // 存储权限由注解对应的切面在执行前处理
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void startDownloadApk() {
        // The APK directory is ensured first so the download has a place to write.
        FileHashUtils.ensureDirExists(FileStorage.getApkDir());
        // The target is the APK directory plus the file name that FileStorage.getFileName derives
        // from the download address.
        String targetPath = FileStorage.getApkDir() + File.separator + FileStorage.getFileName(apkBean.getApk_file());
        // Progress is delivered on the main thread because ProgressConsumer touches views. The
        // request is subscribed on IO, and its result is observed on main for the same reason.
        ApiClient.createDownload(apkBean.getApk_file())
                .asDownload(targetPath, AndroidSchedulers.mainThread(),
                        new DownloadArcoreApkXPopup$ProgressConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadArcoreApkXPopup$DownloadFinishConsumer(this),
                          new DownloadArcoreApkXPopup$ErrorConsumer(this));
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public void setArCoreApkBean(ArCoreApkBean apkBean) {
        this.apkBean = apkBean;
    }

    public void setOnMessageClickListener(DownloadConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * These static accessors let the separate consumer classes reach this popup's listener,
     * binding and error handling.
     */
    public static DownloadConfirmListener getListener(DownloadArcoreApkXPopup popup) {
        return popup.listener;
    }

    public static XpopupDownloadArApkBinding getBinding(DownloadArcoreApkXPopup popup) {
        return popup.binding;
    }

    public static void handleDownloadError(DownloadArcoreApkXPopup popup) {
        popup.showDownloadError();
    }

    /**
     * 下载确认监听器
     */
    public interface DownloadConfirmListener {
        /**
         * 下载完成回调
         */
        void onDownloaded();
    }

    /**
     * Shared failure path, used both for a stream error and for a downloaded file that is not a
     * valid APK.
     */
    public final void showDownloadError() {
        ToastUtils.showShort("下载安装包出错，请稍后重试");
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup keeps no reference to the caller.
        setOnMessageClickListener(null);
    }
}
