/*
 * Keeps three integer filter values (contrast, brightness, exposure) in a bottom popup where one
 * seek bar edits whichever value the current mode picks. The three mode buttons change
 * currentMode, and updateUi copies that mode's value into the bar and its text. Each bar move
 * writes into the matching field and sends all three values to the listener. Close and next step
 * both dismiss the popup, then call onClose or onConfirm with the latest values. setValues may run
 * before onCreate, because updateUi waits for the binding and onCreate calls it once the views
 * exist.
 */
package com.elvivan.picedit.edit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.XpopupPiceditFilterBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 滤镜弹窗, 支持对比度/亮度/曝光调节, 并通过回调通知调用方.
 */
public class PicEditFilterXpopup extends BottomPopupView implements View.OnClickListener {

    /**
     * These mode values choose which stored value the single seek bar edits; updateUi and the bar
     * listener both switch on currentMode, and any other value leaves the bar, its text and the
     * fields unchanged.
     */
    public static final int MODE_CONTRAST = 1;
    public static final int MODE_BRIGHTNESS = 2;
    public static final int MODE_EXPOSURE = 3;

    public FilterListener listener;
    public XpopupPiceditFilterBinding binding;

    /**
     * Each mode keeps its own value, starting at 0, so switching modes never loses the others; a
     * value reaches the bar and text only when updateUi runs.
     */
    public int contrastValue = 0;
    public int brightnessValue = 0;
    public int exposureValue = 0;
    public int currentMode = MODE_CONTRAST;

    public PicEditFilterXpopup(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置滤镜参数并刷新界面.
     * @param brightness 亮度值
     * @param contrast 对比度值
     * @param exposure 曝光值
     */
    public void setValues(int brightness, int contrast, int exposure) {
        this.brightnessValue = brightness;
        this.contrastValue = contrast;
        this.exposureValue = exposure;
        // If the popup has not been created yet, updateUi returns at once and the stored values
        // are shown later by onCreate.
        updateUi();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_picedit_filter;
    }

    public final void updateUi() {
        // binding is set only in onCreate, so earlier calls just leave the stored values for
        // later.
        if (binding == null) {
            return;
        }
        binding.contrast.setSelected(currentMode == MODE_CONTRAST);
        binding.brightness.setSelected(currentMode == MODE_BRIGHTNESS);
        binding.exposure.setSelected(currentMode == MODE_EXPOSURE);
        switch (currentMode) {
            case MODE_CONTRAST:
                binding.progressText.setText(String.valueOf(contrastValue));
                // SeekBar.setProgress clamps to the bar's range and, when the value changes, fires
                // onProgressChanged, which writes the clamped number back into this mode's field
                // and calls onValuesChanged; for example, switching from contrast 20 to brightness
                // 40 moves the bar and reports all three values again.
                binding.progressSeekBar.setProgress(contrastValue);
                break;
            case MODE_BRIGHTNESS:
                binding.progressText.setText(String.valueOf(brightnessValue));
                binding.progressSeekBar.setProgress(brightnessValue);
                break;
            case MODE_EXPOSURE:
                binding.progressText.setText(String.valueOf(exposureValue));
                binding.progressSeekBar.setProgress(exposureValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding must be set before updateUi and the listener setup below, because all of
        // them reach the views through it.
        binding = XpopupPiceditFilterBinding.bind(getPopupImplView());
        updateUi();
        binding.close.setOnClickListener(this);
        binding.brightness.setOnClickListener(this);
        binding.exposure.setOnClickListener(this);
        binding.contrast.setOnClickListener(this);
        binding.nextStep.setOnClickListener(this);

        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress set from code lands here too; it goes into
                // the field for the current mode, then all three values are sent so the caller
                // always gets the full set.
                switch (currentMode) {
                    case MODE_CONTRAST:
                        contrastValue = progress;
                        break;
                    case MODE_BRIGHTNESS:
                        brightnessValue = progress;
                        break;
                    case MODE_EXPOSURE:
                        exposureValue = progress;
                        break;
                    default:
                        break;
                }
                binding.progressText.setText(String.valueOf(progress));
                if (listener != null) {
                    listener.onValuesChanged(brightnessValue, contrastValue, exposureValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            // Both close and next step dismiss before telling the listener; close reports no
            // values, while next step passes the latest three.
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == R.id.brightness) {
            // Mode buttons only change which value the bar shows; updateUi marks the chosen button
            // selected and clears the other two.
            currentMode = MODE_BRIGHTNESS;
            updateUi();
        } else if (v.getId() == R.id.contrast) {
            currentMode = MODE_CONTRAST;
            updateUi();
        } else if (v.getId() == R.id.exposure) {
            currentMode = MODE_EXPOSURE;
            updateUi();
        } else if (v.getId() == R.id.next_step) {
            dismiss();
            if (listener != null) {
                listener.onConfirm(brightnessValue, contrastValue, exposureValue);
            }
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * onValuesChanged fires on every bar change, onConfirm on next step and onClose on close.
     */
    public interface FilterListener {
        void onValuesChanged(int brightness, int contrast, int exposure);

        void onConfirm(int brightness, int contrast, int exposure);

        void onClose();
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }
}
