/*
 * Shows the second guide step in a centered popup whose title and fourth instruction depend on
 * type: 1 guides measuring an object by moving to its end point, and any other value guides
 * drawing a closed shape to get its area. Type can be set through setmType before or after the
 * content exists. updateStepText returns early while binding is null, and onCreate calls it once
 * binding exists, so either order ends with text that matches the type. Instruction desc3 is the
 * same for both types, and the next button only dismisses.
 */
package com.elvivan.ar.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.ar.R;
import com.elvivan.ar.databinding.XpopupDistanceGuideStep2Binding;
import com.lxj.xpopup.core.CenterPopupView;

import util.ColorResolver;

public class GuideStepTwoXpopup extends CenterPopupView {

    public XpopupDistanceGuideStep2Binding binding;

    /**
     * Read only by updateStepText; the default 0 selects the area text, just as any value other
     * than 1 does.
     */
    public int type;

    public GuideStepTwoXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_distance_guide_step2;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Rewrites both the title and desc4, replacing earlier text, so it can run again whenever type
     * changes.
     */
    public final void updateStepText() {
        // The binding only exists once the popup content has been created
        if (binding == null) {
            return;
        }
        // For example, setmType(1) gives the object title and the end-point sentence, while
        // setmType(2), or never calling it, gives the area title and the closed-shape sentence.
        if (this.type == 1) {
            binding.tvName.setText("第二步：测量物体");
            SpanUtils
                    .with(binding.desc4)
                    .append("3.")
                    .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                    .append("移动手机")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                    .append("至测量物体终点，再次点\"+\"确定，完成测量")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.common.R.color.c_333333))
                    .create();
            binding.desc4.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        } else {
            binding.tvName.setText("第二步：测量物体面积");
            SpanUtils
                    .with(binding.desc4)
                    .append("3.多次")
                    .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                    .append("移动手机")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                    .append("点击\"+\"")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.common.R.color.c_333333))
                    .append("完成闭合")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                    .append("的图像绘制，" + "即可自动测出面积")
                    .setForegroundColor(ColorResolver.resolve(com.elvivan.module.common.R.color.c_333333))
                    .create();
            binding.desc4.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDistanceGuideStep2Binding.bind(getPopupImplView());
        // Built once here because its content does not depend on type.
        SpanUtils
                .with(binding.desc3)
                .append("a.")
                .setForegroundColor(ColorResolver.resolve(me.charity.core.R.color.c_333333))
                .append("出现绿球时，可以使用")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.res.R.color.c_3799FF))
                .append("，按点击\"+\"确定。\n" +
                        "b.出现\"灰球\"，请按提示对应操作")
                .setForegroundColor(ColorResolver.resolve(com.elvivan.module.common.R.color.c_333333))
                .create();
        binding.desc3.setHighlightColor(ColorResolver.resolve(me.charity.core.R.color.transparent));
        // Applies a type that was set before the content was created, when the earlier call
        // returned without doing anything.
        updateStepText();
        // Unlike step one, there is no listener, so closing this popup triggers nothing further.
        binding.nextStep.setOnClickListener(v -> dismiss());
    }

    /**
     * Stores the type and refreshes the text at once if the popup content already exists.
     */
    public void setmType(int type) {
        this.type = type;
        updateStepText();
    }
}
