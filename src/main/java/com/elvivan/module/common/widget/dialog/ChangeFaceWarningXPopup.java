/*
 * Shows a centered popup with the face-change warning image and dismisses it from its close view.
 * The binding is local to onCreate, and only the close handler outlives it, through the method
 * reference.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceWarningBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.shared.image.GlideImageExtKt;

public class ChangeFaceWarningXPopup extends CenterPopupView {

    public ChangeFaceWarningXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_change_face_warning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XpopupChangeFaceWarningBinding messageBinding = XpopupChangeFaceWarningBinding.bind(getPopupImplView());
        // The picture comes from a fixed mipmap resource passed to the Glide helper, not from a
        // field, so every instance shows the same image.
        GlideImageExtKt.loadImage(messageBinding.xpopupWaringImage, R.mipmap.ic_change_face_warning);
        messageBinding.xpopupClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

}
