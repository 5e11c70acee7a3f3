/*
 * Shows a centered popup that offers a photo-repair action and a checkbox that decides whether the
 * popup keeps appearing. The views are bound in onCreate, so binding stays null until the popup is
 * created. Ticking the checkbox writes the inverse of its state to AppConfig. The choose-photo
 * button calls whichever RepairListener was set last, and does nothing if none was set.
 */
package com.elvivan.scan.toolbox.dialog;

import app.helper.AppConfig;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.elvivan.scan.R;
import com.elvivan.scan.databinding.XpopupPhotoRepairBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class RepairPhotoXpopup extends CenterPopupView {
    public XpopupPhotoRepairBinding binding;
    public RepairListener repairListener;

    public RepairPhotoXpopup(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_photo_repair;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds to the view inflated from the layout that getImplLayoutId returns.
        binding = XpopupPhotoRepairBinding.bind(getPopupImplView());

        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 注意：这里的b值既是按钮当前的状态（选中或未选中），也是用户刚刚操作的动作（如果选中，b为true；如果未选中，b为false）
                AppConfig.setShowRepairPopup(!b);
            }
        });

        binding.choicePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be set late or never, so a click before it is set is ignored.
                if (repairListener != null){
                    repairListener.onRepairClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, because the choose-photo click reads this field at the moment
     * of the click.
     */
    public void setRepairPhotoListener(RepairListener listener){
        this.repairListener = listener;
    }

    public  interface RepairListener{
        void onRepairClick();
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }
}
