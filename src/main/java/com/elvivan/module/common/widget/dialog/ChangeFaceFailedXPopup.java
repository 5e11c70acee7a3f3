/*
 * Shows a centered popup with the face-change failure image, loaded from a mipmap resource through
 * the Glide helper, and dismisses it from its close view. onCreate binds the layout, loads the
 * image and wires the one tap handler; no state is kept in fields.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceFailedBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.shared.image.GlideImageExtKt;

public class ChangeFaceFailedXPopup extends CenterPopupView {

    public ChangeFaceFailedXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_change_face_failed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding stays local because no method outside onCreate touches the views.
        XpopupChangeFaceFailedBinding messageBinding = XpopupChangeFaceFailedBinding.bind(getPopupImplView());
        GlideImageExtKt.loadImage(messageBinding.xpopupFailedImage, R.mipmap.ic_change_face_failed);
        messageBinding.xpopupClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

}
