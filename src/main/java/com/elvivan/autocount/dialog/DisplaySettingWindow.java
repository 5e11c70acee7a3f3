/*
 * Bottom popup that lets the user pick a display style, adjust a progress value with a seek bar,
 * restore a default, or close. Its content view is bound in onCreate, and each control forwards
 * its event to an optional SettingListener, so the popup keeps only the progress to show and
 * leaves applying changes to the listener. A progress set before onCreate is kept in
 * displayProgress and pushed to the seek bar once the binding exists.
 */
package com.elvivan.autocount.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.XpopupSettingLayoutBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class DisplaySettingWindow extends BottomPopupView {

    public final static int STYLE_1 = 1;
    public final static int STYLE_2 = 2;
    public SettingListener listener;
    public int displayStyle = 1;
    public int displayProgress = 0;

    public XpopupSettingLayoutBinding binding;
    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public DisplaySettingWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_setting_layout;
    }

    /**
     * Does nothing until onCreate has created the binding; the stored value is applied later by
     * the call at the end of onCreate.
     */
    public final void updateSeekBar(){
        if (binding == null) return ;
        binding.progressSeekBar.setProgress(displayProgress);
    }

    // Binds the popup content and wires up its controls.
    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupSettingLayoutBinding.bind(getPopupImplView());
        binding.displayStyle1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onStyleSelected(STYLE_1);
            }
        });
        binding.displayStyle2View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onStyleSelected(STYLE_2);
            }
        });

        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null)
                    listener.onProgressChanged2(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.revertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the reset, and the setProgress below then also
                // reaches it through onProgressChanged2 if the progress was not already 35.
                if (listener != null)
                    listener.onResume();

                // Restore the default progress.
                binding.progressSeekBar.setProgress(35);
            }
        });

        binding.completeView.setOnClickListener(view -> onCompleteClicked(view));

        updateSeekBar();
    }

    private void onCompleteClicked(View view){
        dismiss();
    }



    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public void setDisplayProgress(int progress) {
        displayProgress = progress;
        updateSeekBar();
    }

    public interface SettingListener{
        void onStyleSelected(int style);
        void onProgressChanged2(int progress);
        void onResume();
    }
}
