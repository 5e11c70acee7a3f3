/*
 * A bubble popup attached to a view that shows a coloured one-line shooting hint. tvContent is
 * bound only in onCreate, so setContentType works only after the popup has been created. The type
 * number picks which hint text is built.
 */
package com.elvivan.module.measure.height.wiget;

import util.ColorResolver;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.module.measure.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    public TextView tvContent;

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.measure_popup_custom_bubble_attach;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * 设置内容
     */
    public void setContentType(int type) {
        // Type 1 reads "align the yellow line with / the target bottom and shoot". Type 2 adds a
        // trailing "then shoot" after "target top". Any other value switches to aiming at the
        // ground directly below.
        String des1 = "将黄线对准";
        String des2 = "";
        String des3 = "";
        if (type == 1) {
            des2 = "目标底部拍摄";
        } else if (type == 2) {
            des2 = "目标顶部";
            des3 = "后拍摄";
        }else {
            des1 = "将黄线对准正下方";
            des2 = "地面拍摄";
        }

        // Only the middle segment is drawn in c_3799FF, and the outer segments are black. When
        // des3 is empty it appends no visible text.
        SpanUtils.with(tvContent)
                .append(des1)
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black))
                .append(des2)
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                .append(des3)
                .setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black))
                .create();
    }
}
