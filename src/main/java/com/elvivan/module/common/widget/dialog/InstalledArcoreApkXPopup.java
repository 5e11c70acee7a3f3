/*
 * Centered dialog about the ARCore package, with a download button and a close icon. Download
 * calls the ArcoreConfirmListener's onConfirm and then dismisses; close only dismisses. The
 * listener is set through setOnMessageClickListener and cleared on destroy.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.databinding.XpopupInstalledArApkBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class InstalledArcoreApkXPopup extends CenterPopupView {

    public ArcoreConfirmListener listener;
    public ArCoreApkBean apkBean;
    public XpopupInstalledArApkBinding binding;

    public InstalledArcoreApkXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_installed_ar_apk;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = XpopupInstalledArApkBinding.bind(getPopupImplView());
        binding.tvDownload.setOnClickListener(v -> onConfirmClick(v));
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reuses the setter to drop the listener reference when the popup is torn down.
        setOnMessageClickListener(null);
    }

    private void onConfirmClick(View v) {
        // Requires a listener set through setOnMessageClickListener before the download button is
        // tapped.
        listener.onConfirm();
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setOnMessageClickListener(ArcoreConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public interface ArcoreConfirmListener {
        void onConfirm();
    }

}
