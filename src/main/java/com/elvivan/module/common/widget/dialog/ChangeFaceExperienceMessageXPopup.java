/*
 * Shows a centered popup with an experience message image and two actions: startHome dismisses and
 * then calls the ViewClickListener's onConfirm, while startWait only dismisses. The startHome
 * label can be replaced through cancelContent, which may be set either before or after onCreate.
 * The listener is cleared in onDestroy.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceExperienceMessageBinding;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;

import app.shared.image.GlideImageExtKt;

public class ChangeFaceExperienceMessageXPopup extends CenterPopupView {

    public String cancelContent;
    public ViewClickListener viewClickListener;

    public XpopupChangeFaceExperienceMessageBinding binding;

    public ChangeFaceExperienceMessageXPopup(@NonNull Context context) {
        super(context);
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
        return R.layout.xpopup_change_face_experience_message;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupChangeFaceExperienceMessageBinding.bind(getPopupImplView());
        GlideImageExtKt.loadImage(binding.xpopupMessageImage, R.mipmap.ic_change_face_experience_message);
        // Covers text set before the binding existed; a null or empty value leaves the label from
        // the layout.
        if (!StringUtils.isEmpty(cancelContent)) {
            binding.startHome.setText(cancelContent);
        }
        binding.startHome.setOnClickListener(this::onConfirmClick);
        binding.startWait.setOnClickListener(this::onCloseClick);
    }

    /**
     * Dismisses before notifying, and a null listener is skipped, so the popup closes even when no
     * listener was set.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (viewClickListener != null) {
            viewClickListener.onConfirm();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnViewClickListener(null);
    }

    /**
     * If the popup is already created the label changes at once; otherwise onCreate applies the
     * stored value later. An empty value is stored but leaves the current label unchanged.
     */
    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        if (!StringUtils.isEmpty(cancelContent) && binding != null) {
            binding.startHome.setText(this.cancelContent);
        }
    }

    public void setOnViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void onConfirm();
    }
}
