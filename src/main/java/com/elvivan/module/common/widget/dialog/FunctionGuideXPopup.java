/*
 * Centered guide dialog that shows a title, a message, and either a looping video or a static
 * image, chosen by popup type, plus a "don't show again" checkbox. onCreate binds the layout,
 * loads the title and content arrays and configures the video player, so setPopupType must be
 * called after creation. setPopupType picks texts by type modulo array length. For
 * TYPE_COUNT_RESULT it shows an image; otherwise it copies the matching asset to storage and plays
 * it. On OK, the count-result type saves the inverse of the checkbox as the guide-enabled setting,
 * then the listener receives the type and the dialog closes.
 */
package com.elvivan.module.common.widget.dialog;


import app.helper.AppConfig;
import app.helper.StoragePaths;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupFunctionGuideBinding;
import com.lxj.xpopup.core.CenterPopupView;

import com.bumptech.glide.Glide;
import com.elvivan.module.common.widget.video.VideoPlayerListener;

public class FunctionGuideXPopup extends CenterPopupView {
    /**
     * These type codes index the title, content and video-name arrays.
     */
    public static int TYPE_GUIDE_0 = 0;
    public static int TYPE_GUIDE_1 = 1;
    public static int TYPE_GUIDE_2 = 2;
    public static int TYPE_COUNT_RESULT = 3;
    public final Context context;
    public int popupType;
    public String[] contents;
    public String[] titles;
    public FunctionGuideXPopup.GuideClickListener listener;
    /**
     * Mirrors the checkbox state through its change listener.
     */
    public boolean dontShowAgain = false;
    public XpopupFunctionGuideBinding binding;
    /**
     * Indexed by popup type modulo length; TYPE_COUNT_RESULT shows an image instead, so it does
     * not play entry 3.
     */
    public String[] videoNames = {"guide_xpopup1.mp4", "guide_xpopup2.mp4", "guide_xpopup3.mp4", "ic_measure_height_guide_land1"};

    public FunctionGuideXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_function_guide;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupFunctionGuideBinding.bind(getPopupImplView());
        contents = getResources().getStringArray(R.array.common_camera_guide_xpopup_content);
        titles = getResources().getStringArray(R.array.common_camera_guide_xpopup_title);
        binding.videoPlayer.setTXVodPlayer(new VideoPlayerListener(context));
        binding.videoPlayer.setRenderMode(0);
        binding.videoPlayer.setLoop(true);
        binding.viewBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background toggles the checkbox, and the resulting change event
                // updates dontShowAgain.
                binding.checkbox.setChecked(!dontShowAgain);
            }
        });
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dontShowAgain = isChecked;
            }
        });
        binding.tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupType == TYPE_COUNT_RESULT) {
                    // A checked box stores false, turning the count-result guide off; other types
                    // record nothing.
                    AppConfig.setCountResultGuideEnabled(!dontShowAgain);
                }
                // A listener must be set through setOnClick before OK is tapped.
                listener.onClick(popupType);
                dismiss();
            }
        });
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public void setOnClick(FunctionGuideXPopup.GuideClickListener listener) {
        this.listener = listener;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
        // The modulo keeps a non-negative type within the array. For example, if the array held 3
        // entries, type 4 would map to index 1.
        binding.message.setText(contents[popupType % contents.length]);
        binding.title.setText(titles[popupType % titles.length]);
        if (popupType == TYPE_COUNT_RESULT) {
            binding.ivGuide.setVisibility(VISIBLE);
            Glide.with(this).load(R.mipmap.ic_common_function_guide_count_result).into(binding.ivGuide);
        } else {
            binding.videoPlayer.setVisibility(VISIBLE);
            // The same name serves as both the asset name and the storage target, and the returned
            // path is what the player loads.
            binding.videoPlayer.playVideo(StoragePaths.copyAssetToStorage(videoNames[popupType % videoNames.length], videoNames[popupType % videoNames.length]));
        }
    }

    public interface GuideClickListener {
        void onClick(int popupType);
    }
}
