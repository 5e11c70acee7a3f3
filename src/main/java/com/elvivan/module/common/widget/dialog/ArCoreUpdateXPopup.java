/*
 * Shows a centered popup offering to open an app-market page for the AR service package named in
 * the URI. onCreate binds the layout and wires two taps: the download label opens the market and
 * then dismisses, and the close icon either dismisses or, after disableDismissOnClick, forwards to
 * the MessageClickListener. The listener is dropped again in onDestroy, so it has to be set for
 * each showing that needs it.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.databinding.XpopupDownloadArApkBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class ArCoreUpdateXPopup extends CenterPopupView {

    public final Context context;

    public ArCoreApkBean apkBean;
    /**
     * Defaults to true, and only disableDismissOnClick flips it; it decides whether the close icon
     * dismisses the popup or calls the listener's onCancel.
     */
    public boolean mDismissOnClick = true;
    public MessageClickListener messageClickListener;

    public XpopupDownloadArApkBinding binding;

    public ArCoreUpdateXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_update_ar_apk;
    }

    public void disableDismissOnClick() {
        this.mDismissOnClick = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding stays null until this point; it wraps the view the library inflated from
        // getImplLayoutId.
        binding = XpopupDownloadArApkBinding.bind(getPopupImplView());
        binding.downloadText.setOnClickListener(this::onOpenMarketClick);
        binding.closeIcon.setOnClickListener(this::onCancelClick);
    }

    private void onOpenMarketClick(View v) {
        openAppMarket();
        dismiss();
    }

    /**
     * Queries every activity that can view the market URI, then launches only the one whose
     * application package equals the market package literal; if the query returns nothing or no
     * entry matches, the loop ends and nothing starts.
     */
    public final void openAppMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("appmarket://details?id=com.huawei.arengine.service"));
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals("com.huawei.appmarket")) {
                ComponentName componentName = new ComponentName(
                        info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                // 以新任务启动应用市场
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Pinning the component sends the view intent straight to the matched activity
                // instead of letting the system pick among all the handlers the query found.
                intent.setComponent(componentName);
                context.startActivity(intent);
                // Stops at the first match, so even if several entries share the package only one
                // activity is started.
                break;
            }
        }
    }

    private void onCancelClick(View v) {
        // With dismiss-on-click disabled the popup stays open and the listener's onCancel decides
        // what happens next.
        if (mDismissOnClick) {
            dismiss();
        } else {
            messageClickListener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnMessageClickListener(null);
    }

    public void setOnMessageClickListener(MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public interface MessageClickListener {
        void onDownloadClick();

        void onCancel();
    }
}
