/*
 * Shows an update prompt built from an AppVersionBean. If is_force is non-zero, the close button
 * is hidden. Pressing start hides the controls, shows a progress bar and downloads the package
 * into StoragePaths.pictureTempDir. The finished file is installed, and the app exits, only when
 * it parses as an APK with this app's package name and the same signature set. An empty URL, a
 * download error or a rejected file each go through one failure path: notify the listener, show a
 * toast, dismiss. setUpdateInfo must be called before the popup is created.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AppVersionBean
import com.elvivan.module.common.databinding.PopupAppUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import rxhttp.wrapper.entity.Progress as DownloadProgress
import app.helper.StoragePaths
import app.http.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import toast.ToastUtils2
import app.util.FileUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 提示新版本下载弹窗
 */
class AppUpdateXPopup(context: Context) : CenterPopupView(context) {

    /**
     * lateinit, so creating the popup without setUpdateInfo throws
     * UninitializedPropertyAccessException in onCreate.
     */
    private lateinit var mUpdateInfoBean: AppVersionBean
    /**
     * Optional; onDestroy sets it back to null.
     */
    private var downloadListener: DownloadListener? = null

    private lateinit var binding: PopupAppUpdateBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_app_update
    }

    /**
     * Order matters: the listener is told first, then the toast appears, then the popup closes.
     */
    private fun showDownloadError() {
        downloadListener?.apply {
            onDownloadFailed()
        }
        ToastUtils2.showShort("下载安装包出错，请稍后重试")
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = PopupAppUpdateBinding.bind(popupImplView)
        binding.startUpdate.setOnClickListener {
            onDownloadClick(binding, it)
        }
        binding.xpopupClose.setOnClickListener {
            onCancelClick(it)
        }
        // is_force 0 shows the close button; any other value, for example 1, hides it so the
        // prompt can only be left by updating.
        binding.xpopupClose.visibility =
            if (mUpdateInfoBean.is_force == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.updateContent.text = mUpdateInfoBean.content
        // The bar runs from 0 to 100, the percentage range that RxHttp's Progress.progress
        // reports.
        binding.updateProgress.progress = 0
        binding.updateProgress.max = 100
    }

    private fun onDownloadClick(binding: PopupAppUpdateBinding, view: View) {
        // A null or empty URL fails at once, before any visibility changes.
        if (StringUtils.isEmpty(mUpdateInfoBean.download)) {
            showDownloadError()
            return
        }
        binding.startUpdate.visibility = View.INVISIBLE
        binding.updateProgress.visibility = View.VISIBLE
        // The close button stays hidden for the rest of the download, even when is_force is 0.
        binding.xpopupClose.visibility = View.GONE

        downloadUpdateFile()
    }

    private fun downloadUpdateFile() {
        FileUtils.createOrExistsDir(StoragePaths.pictureTempDir)
        // The file name comes from the URL through StoragePaths.getUrlFileName and is joined to
        // the temp dir with the platform separator.
        val fullFilePath =
            StoragePaths.pictureTempDir + File.separator + StoragePaths.getUrlFileName(mUpdateInfoBean.download)
        // Progress callbacks are delivered on the Android main thread, so updateProgressBar can
        // touch the view directly; success passes the saved path to onUpdateFileReady.
        ApiClient.download(mUpdateInfoBean.download)
            .asDownload(fullFilePath, AndroidSchedulers.mainThread(), {
                updateProgressBar(it)
            }).subscribe({
                onUpdateFileReady(it)
            }, {
                onUpdateError(it)
            })
    }

    // 从固定地址下载安装包
    private fun downloadDefaultApk() {
        // Uses the same callbacks as downloadUpdateFile, but with a fixed URL and the fixed file
        // name app.apk.
        FileUtils.createOrExistsDir(StoragePaths.pictureTempDir)
        val fullFilePath = StoragePaths.pictureTempDir + File.separator + "app.apk"
        ApiClient.download("https://downloads.example/apk/app.apk")
            .asDownload(fullFilePath, AndroidSchedulers.mainThread(), {
                updateProgressBar(it)
            }).subscribe({
                onUpdateFileReady(it)
            }, {
                onUpdateError(it)
            })
    }

    private fun updateProgressBar(progress: DownloadProgress) {
        binding.updateProgress.progress = progress.progress
    }

    private fun onUpdateError(e: Throwable) {
        showDownloadError()
    }

    private fun onUpdateFileReady(s: String) {
        if (isApkValid(File(s))) {
            // Install is requested and the app then exits right away.
            AppUtils.installApp(s)
            AppUtils.exitApp()
        } else {
            showDownloadError()
        }
    }

    override fun getMaxHeight(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener reference when the popup is destroyed.
        setOnDownloadListener(null)
    }

    fun setOnDownloadListener(listener: DownloadListener?) {
        downloadListener = listener
    }

    fun setUpdateInfo(appVersionBean: AppVersionBean) {
        mUpdateInfoBean = appVersionBean
    }

    override fun getMaxWidth(): Int = 0

    interface DownloadListener {
        fun onDownloadFailed()
    }

    private fun isApkValid(file: File?): Boolean {
        val installedPackage = AppUtils.getApkInfo(file)
        // The file counts as a package only when AppUtils.getApkInfo returns info for it; only
        // then is the signature check run.
        if (file == null || installedPackage == null) {
            return false
        }
        return isSignedLikeInstalledApp(file)
    }

    // 安装包必须与当前应用包名一致且签名相同
    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(file: File): Boolean {
        // Any exception, such as the package being absent from PackageManager, yields false.
        return try {
            val pm = context.packageManager
            val ownPackage = context.packageName
            val archiveInfo = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            // A package with a different name is rejected before its signatures are read.
            if (archiveInfo.packageName != ownPackage) {
                return false
            }
            val installedInfo = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES)
            val archiveSigs = archiveInfo.signatures ?: return false
            val installedSigs = installedInfo.signatures ?: return false
            // The signatures are compared as sets, so order and duplicates do not matter; an
            // archive with no signatures fails even if the installed set is empty. For example, an
            // archive with signature A and an installed app with signature A passes, while B
            // against A fails.
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }


}
