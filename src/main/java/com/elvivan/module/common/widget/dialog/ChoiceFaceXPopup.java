/*
 * Shows a bottom sheet offering two sources, camera or gallery, plus a close view. Camera reports
 * onChoice(true) and gallery onChoice(false), each to the MenuClickListener if one is set, and
 * both then dismiss. Close dismisses without calling the listener. The listener is cleared in
 * onDestroy.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChoiceFaceBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class ChoiceFaceXPopup extends BottomPopupView {

    public MenuClickListener menuClickListener;

    public ChoiceFaceXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_choice_face;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XpopupChoiceFaceBinding binding = XpopupChoiceFaceBinding.bind(getPopupImplView());
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
        binding.startCamera.setOnClickListener(this::onPositiveClick);
        binding.startGallery.setOnClickListener(this::onNegativeClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Gallery path: the listener runs before dismiss, so it is called while the popup is still
     * showing. A null listener is skipped and the popup still closes.
     */
    private void onNegativeClick(View view) {
        if (menuClickListener != null) {
            menuClickListener.onChoice(false);
        }
        dismiss();
    }

    private void onPositiveClick(View view) {
        if (menuClickListener != null) {
            menuClickListener.onChoice(true);
        }
        dismiss();
    }

    /**
     * Clearing the listener here drops the popup's reference to it once the popup is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnMenuClickListener(null);
    }

    public void setOnMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface MenuClickListener {
        void onChoice(boolean positive);
    }

}
