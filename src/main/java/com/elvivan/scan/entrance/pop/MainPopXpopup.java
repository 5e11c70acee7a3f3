/*
 * Shows a centered XPopup built from the pop_upload_img layout: onCreate binds the layout, loads
 * an image into ivPopup and wires two taps. The close icon only dismisses the popup, while tapping
 * the image opens the VIP center route, finishes the host activity and then dismisses.
 */
package com.elvivan.scan.entrance.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.scan.R;
import com.elvivan.scan.databinding.PopUploadImgBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.util.NavigationUtil;
import app.settings.AppSettings;

import imageloader.ImageLoader;

public class MainPopXpopup extends CenterPopupView {
    public PopUploadImgBinding binding;
    public Listener listener;

    public MainPopXpopup(@NonNull Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_upload_img;
    }

    // Binds the popup content and wires up its click handlers.
    @Override
    public void onCreate() {
        super.onCreate();

        // getPopupImplView() returns the view inflated from the layout that getImplLayoutId names,
        // so this binding reaches that layout's ivPopup and ivClose.
        binding = PopUploadImgBinding.bind(getPopupImplView());

        ImageLoader.with(getContext()).load(AppSettings.getStartDate()).into(binding.ivPopup);

        // Both handlers are method references, so each tap dispatches to onCloseClicked or
        // openVipCenter below, and both of those ignore the clicked view.
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.ivPopup.setOnClickListener(this::openVipCenter);
    }


    /**
     * Passes orderFrom "popup" to the VIP center and finishes the current activity. It then makes
     * the same dismiss() call as the close button.
     */
    private void openVipCenter(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orderFrom", "popup");
        NavigationUtil.navigateActivityAndFinish(getActivity(), "/common/mine/VipCenterActivity", bundle, false);
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public interface Listener {
        void onSelected();
    }
}
