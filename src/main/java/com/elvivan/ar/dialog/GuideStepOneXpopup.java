/*
 * Shows the first step of a measuring guide as a centered popup: three numbered instructions in
 * which key phrases are colored blue against dark gray text, plus a next button. The view binding
 * exists only once onCreate runs, so all text styling is done there. Pressing next closes the
 * popup first and then calls the listener, if one was set through setListener or the public field,
 * so a caller can chain the next guide step.
 */
package com.elvivan.ar.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.ar.R;
import com.elvivan.ar.databinding.XpopupGuideStep1Binding;
import com.lxj.xpopup.core.CenterPopupView;

import util.ColorResolver;

public class GuideStepOneXpopup extends CenterPopupView {

    /**
     * Null until onCreate binds the inflated content; it is public, so outside code must not use
     * it earlier.
     */
    public XpopupGuideStep1Binding binding;

    public interface GuideStepOneListener {
        void onNext();
    }

    /**
     * May stay null; the next-button handler checks for that and then only dismisses.
     */
    public GuideStepOneListener listener;

    public GuideStepOneXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_guide_step1;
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
    public void onCreate() {
        super.onCreate();
        // Binds to the view inflated from getImplLayoutId, which is only available after
        // super.onCreate.
        binding = XpopupGuideStep1Binding.bind(getPopupImplView());
        // Each append starts a segment, and the following setForegroundColor colors just that
        // segment; create() puts the assembled spans onto desc1.
        SpanUtils
                .with(binding.desc1)
                .append("1.手机距测量平面")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .append("垂直")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                .append("距离>50cm")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .create();
        // A transparent highlight color keeps the styled text from showing a tint when touched.
        binding.desc1.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        SpanUtils
                .with(binding.desc2)
                .append("2.保持手机与拍摄")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .append("平面平行")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                .create();
        binding.desc2.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        SpanUtils
                .with(binding.desc3)
                .append("3.")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .append("缓慢")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                .append("的")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .append("逆时针(顺时针)")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                .append("移动手机")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .create();
        binding.desc3.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        // The popup is dismissed before onNext runs, so anything the listener opens does not
        // appear under this popup.
        binding.nextStep.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNext();
            }
        });

    }

    public void setListener(GuideStepOneListener listener) {
        this.listener = listener;
    }
}
