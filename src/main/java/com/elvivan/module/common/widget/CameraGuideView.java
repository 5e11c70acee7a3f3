/*
 * Shows a guide panel that plays a looping video with rounded corners, a title, a message, a
 * checkbox and an OK button, all chosen by popup type. setPopupType picks the video, the texts and
 * the button label. The checkbox state is mirrored into checked, which the OK handler reads later.
 * Tapping OK first reports the popup type to the registered OnOptionClickListener. It then writes
 * today's date and the negated checkbox state to AppSettings for the default, scan and capture
 * types.
 */
package com.elvivan.module.common.widget;

import app.route.ext.ResourceExtKt;

import com.blankj.utilcode.util.TimeUtils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupFunctionGuideBinding;
import com.elvivan.module.common.widget.video.VideoPlayerListener;

import app.settings.AppSettings;
import app.settings.FileStorage;

/**
 * 相机功能指南视图
 */
public class CameraGuideView extends ConstraintLayout {


    /**
     * Loaded from string arrays in initView and indexed by popupType modulo their length, so any
     * non-negative type picks an entry.
     */
    private String[] titles;
    private String[] contents;

    private XpopupFunctionGuideBinding binding;
    private Context context;

    /**
     * Mirrors the checkbox through its change listener; the OK handler stores its negation, so
     * ticking the box saves false.
     */
    private boolean checked = false;

    public static int POPUP_TYPE_DEFAULT = 0;
    public static int POPUP_TYPE_SCAN = 1;
    public static int POPUP_TYPE_CAPTURE = 2;
    public static int POPUP_TYPE_ALT = 3;
    /**
     * Starts at 0, so until setPopupType runs, the OK button behaves as POPUP_TYPE_DEFAULT.
     */
    private int popupType;
    /**
     * Indexed by popupType modulo 3, so POPUP_TYPE_ALT (3) wraps to index 0 and plays the same
     * file as the default type.
     */
    private String [] videoFiles = {"guide_xpopup1.mp4","guide_xpopup2.mp4","guide_xpopup3.mp4"};


    public CameraGuideView(Context context) {
        this(context,null);
    }

    public CameraGuideView(Context context,  @NonNull AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CameraGuideView(Context context,  @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as the parent attaches the guide's children directly to this
        // ConstraintLayout, and the binding is made over that result.
        binding = XpopupFunctionGuideBinding.bind(layoutInflater.inflate(R.layout.common_camera_function_guide, this));

        contents = getResources().getStringArray(R.array.common_camera_guide_xpopup_content);
        titles = getResources().getStringArray(R.array.common_camera_guide_xpopup_title);

        binding.videoPlayer.setTXVodPlayer(new VideoPlayerListener(this.context));
        binding.videoPlayer.setRenderMode(0);
        binding.videoPlayer.setLoop(true);
        // Clipping to the outline, together with the provider below, rounds the video's corners
        // with a dp_8 radius sized from the view's current width and height.
        binding.videoPlayer.setClipToOutline(true);
        binding.videoPlayer.setbgColor(ResourceExtKt.getColorFromContext(this.context, R.color.transparent));
        binding.videoPlayer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ResourceExtKt.getDimenFloat(CameraGuideView.this.context, me.charity.core.R.dimen.dp_8));
            }
        });

        binding.viewBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // Only toggles the checkbox; the checked field is then updated by the checkbox
                // listener, not here.
                binding.checkbox.setChecked(!checked);
            }
        });
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });

        binding.tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // The listener is called before any setting is written and without a null check,
                // so setOnClick must be called before the OK button can be tapped.
                clickListener.onClick(popupType);

                // Today's date as yyyy-MM-dd, stored below together with the negated checkbox
                // state; POPUP_TYPE_ALT matches no branch and writes nothing.
                String datetime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                if (popupType == POPUP_TYPE_DEFAULT){
                    AppSettings.setSoundEnabled(!checked);
                    AppSettings.setCustomNote(datetime);
                }
                else if (popupType == POPUP_TYPE_SCAN) {
                    AppSettings.setUserName(datetime);
                    AppSettings.setCompactView(!checked);
                    // The scan type also sets fullscreen mode to true whatever the checkbox says.
                    AppSettings.setFullscreenMode(true);
                }

                else if(popupType == POPUP_TYPE_CAPTURE){
                    AppSettings.setName(datetime);
                    AppSettings.setAutoPlayEnabled(!checked);
                }
            }
        });

    }

    public interface OnOptionClickListener {
        void onClick(int type);
    }

    private OnOptionClickListener clickListener;

    public void setOnClick(OnOptionClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Needs a non-negative type, because a negative value makes the modulo indexes negative. For
     * the scan type, the title is hidden, the button label depends on AppSettings.isNotifySound
     * and a fixed guide image is set. Other types show the title and use the i_know label.
     */
    public void setPopupType(int popupType) {
        this.popupType = popupType;
        // The asset name is passed to FileStorage.copyAssetToFilesDir as both source and target,
        // and the player loads whatever that call returns.
        binding.videoPlayer.playVideo(FileStorage.copyAssetToFilesDir(videoFiles[popupType%videoFiles.length],videoFiles[popupType%videoFiles.length]));
        binding.message.setText(contents[popupType%contents.length]);
        binding.title.setText(titles[popupType%titles.length]);

        // Only this branch sets ivGuide, so other types keep whatever image it already had.
        if(popupType == POPUP_TYPE_SCAN){
            binding.title.setVisibility(GONE);
            String checkState = AppSettings.isNotifySound() ? context.getString(R.string.common_count_scan_now) : context.getString(R.string.common_count_select_model);
            binding.tvOk.setText(checkState);
            binding.ivGuide.setImageResource(R.mipmap.ic_count_bg);
        }else{
            binding.title.setVisibility(VISIBLE);
            binding.tvOk.setText(context.getString(R.string.i_know));
        }
    }

    /**
     * Only resumes the player; the video itself is chosen and loaded by setPopupType.
     */
    public void playVideo() {
        binding.videoPlayer.resumeVideo();
    }
}
