/*
 * Shows a centered popup with the face-change tutorial image, loaded from a mipmap resource
 * through the Glide helper, and one close view. Closing records the tutorial flag through
 * AppConfig before dismissing.
 */
package com.elvivan.module.common.widget.dialog;

import app.helper.AppConfig;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceCourseBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.shared.image.GlideImageExtKt;

public class ChangeFaceCourseXPopup extends CenterPopupView {

    public ChangeFaceCourseXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_change_face_course;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XpopupChangeFaceCourseBinding messageBinding = XpopupChangeFaceCourseBinding.bind(getPopupImplView());
        GlideImageExtKt.loadImage(messageBinding.xpopupCourseImage, R.mipmap.ic_change_face_course);
        messageBinding.xpopupClose.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Writes false through AppConfig.setFaceCourseShown before dismiss, so every close stores the
     * same value, whatever the flag held before.
     */
    private void onConfirmClick(View view) {
        AppConfig.setFaceCourseShown(false);
        dismiss();
    }

}
