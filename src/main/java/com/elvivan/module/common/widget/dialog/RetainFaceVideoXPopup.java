/*
 * Shows a centered popup that loops a video over a thumbnail, with a close button and a start-VIP
 * button. For users who are neither VIP nor super VIP, onCreate sets FLAG_SECURE on the hosting
 * activity's window, not only on the popup. Each button asks the RetainClickListener whether to
 * dismiss. Dismissing only pauses playback; releasePlayer is left for the caller.
 */
package com.elvivan.module.common.widget.dialog;

import app.helper.VipUtils;
import com.elvivan.module.common.widget.video.VideoPlayerListener;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupRetainFaceVideoBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class RetainFaceVideoXPopup extends CenterPopupView {

    /**
     * The listener returns true when the popup should go on to dismiss. Returning false leaves
     * it to the listener.
     */
    public RetainClickListener retainListener;
    public XpopupRetainFaceVideoBinding binding;
    public String thumbUrl, videoUrl;

    public interface RetainClickListener {
        boolean onSubmit();

        /**
         * Neither method has a default, since each return value decides whether the popup
         * dismisses.
         */
        boolean onCancel();
    }

    public RetainFaceVideoXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_retain_face_video;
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
        // 防止截屏录屏
        if (!VipUtils.isVip() && !VipUtils.isSuperVip()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // setupPlayer needs the binding, so URLs given through setVideo before showing are first
        // played from the call below.
        binding = XpopupRetainFaceVideoBinding.bind(getPopupImplView());
        setupPlayer();
        binding.xpopupClose.setOnClickListener(this::onCancelClick);
        binding.startVip.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // With no listener set, either button goes straight to dismiss.
        if (retainListener == null) {
            dismiss();
            return;
        }
        if (retainListener.onSubmit()) {
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        if (retainListener == null) {
            dismiss();
            return;
        }
        if (retainListener.onCancel()) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup keeps no reference to it.
        setOnRetainViewClickListener(null);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (binding != null) {
            binding.videoPlayer.pauseVideo();
        }
    }

    public void setOnRetainViewClickListener(RetainClickListener listener) {
        this.retainListener = listener;
    }

    public void setVideo(String thumb, String video) {
        this.thumbUrl = thumb;
        this.videoUrl = video;
        // Once the view is bound, each call attaches a new VideoPlayerListener and starts playback
        // with the new URLs; before binding it only stores them.
        setupPlayer();
    }

    public final void setupPlayer() {
        if (binding != null) {
            binding.videoPlayer.setTXVodPlayer(new VideoPlayerListener(getContext()));
            // Looping keeps the video replaying until the popup is dismissed or pausePlayback is
            // called.
            binding.videoPlayer.setLoop(true);
            binding.videoPlayer.setThumb(thumbUrl);
            binding.videoPlayer.playVideo(videoUrl);
        }
    }

    public void releasePlayer() {
        if (binding != null) {
            binding.videoPlayer.release();
        }
    }

    public void pausePlayback() {
        if (binding != null) {
            binding.videoPlayer.pauseVideo();
        }
    }
}
