/*
 * Shows a centered popup with an error image loaded from a string source, dismissed by a tap on
 * either the image or the close label. Both fields are read only in onCreate, so setQPSErrorImage
 * and setAutoDismiss must be called before the popup is created. With auto dismiss on, a countdown
 * timer rewrites the label on each tick and dismisses at the end. onDismiss cancels the timer,
 * whichever way the popup closed.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceQpsErrorBinding;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.lxj.xpopup.core.CenterPopupView;

import app.shared.image.GlideImageExtKt;

public class ChangeFaceQPSErrorXPopup extends CenterPopupView {

    public boolean autoDismiss;
    public String errorImage;
    public CountDownTimer countDownTimer;

    public ChangeFaceQPSErrorXPopup(@NonNull Context context) {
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
        return R.layout.xpopup_change_face_qps_error;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The null check covers popups created without auto dismiss and a repeat call; nulling the
        // field keeps a cancelled timer from being cancelled again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XpopupChangeFaceQpsErrorBinding binding = XpopupChangeFaceQpsErrorBinding.bind(getPopupImplView());
        GlideImageExtKt.loadImage(binding.qpsErrorImage, errorImage);
        if (autoDismiss) {
            // 创建5000毫秒的计时器, 每隔1秒计数
            countDownTimer = new CountDownTimer(null, 5000L, 1000L);
            countDownTimer.setListener(new CountDownTimer.Listener() {
                @Override
                public void onTick(long l) {
                    // Integer division turns the remaining milliseconds into whole seconds: 3000
                    // shows 我知道了(3s) and 2999 shows 我知道了(2s).
                    long time = l / 1000;
                    binding.xpopupClose.setText(String.format("我知道了(%ss)", time));
                }

                @Override
                public void onFinish() {
                    // Ending the count goes through dismiss, which leads to onDismiss and so also
                    // cancels and clears the timer.
                    dismiss();
                }
            });
            countDownTimer.start();
        }
        // The image and the label both receive the tap that dismisses.
        binding.qpsErrorImage.setOnClickListener(this::onConfirmClick);
        binding.xpopupClose.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    public void setQPSErrorImage(String errorImage) {
        this.errorImage = errorImage;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

}
