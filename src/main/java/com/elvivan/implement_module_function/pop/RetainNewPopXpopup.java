/*
 * Shows a centered payment-choice popup with a 30-minute countdown, a price label and an image,
 * and reports the chosen option or a close to a PopupListener. onCreate binds the layout, wires
 * the click handlers, starts the timer and then applies updateViewState, so setState has to be
 * called before the popup is created for state and mode to take effect. state picks between a
 * two-choice layout and a single fixed choice, and both updateViewState and onConfirmClick read
 * it. Every click handler except the two tab selectors ends by dismissing the popup, and onDestroy
 * cancels the timer.
 */
package com.elvivan.implement_module_function.pop;

import app.helper.AppConfig;
import imageloader.ImageLoader;
import app.common.util.NavigationUtil;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.databinding.PopNewRemainBinding;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.lxj.xpopup.core.CenterPopupView;

public class RetainNewPopXpopup extends CenterPopupView {
    /**
     * Optional; each handler checks it for null before calling it, so the popup still closes
     * without one.
     */
    public PopupListener listener;

    /**
     * Created in startCountDown, which runs from onCreate, and cancelled in onDestroy; stays null
     * until onCreate has run.
     */
    public CountDownTimer countDownTimer;

    /**
     * Read only when state is 0: 1 preselects the wxPay choice, any other value preselects aliPay.
     */
    public int mode;

    /**
     * 0 shows both choices; 1 shows only the single aliPay choice; any other value shows only the
     * single wxPay choice.
     */
    public int state = 0;

    public RetainNewPopXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    /**
     * Callback for the popup's outcome; onOptionSelected receives 1 for wxPay and 2 for aliPay.
     */
    public interface PopupListener {

        void onOptionSelected(int option);

        void onClose();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_new_remain;
    }

    /**
     * Assigned in onCreate; updateViewState and the click handlers dereference it, so they must
     * not run before creation.
     */
    public PopNewRemainBinding binding;

    public final void startCountDown() {
        // Counts down 30 * 60 * 1000 = 1,800,000 ms with a 10 ms tick; the first constructor
        // argument is passed as null.
        countDownTimer = new CountDownTimer(null, 30 * 60 * 1000L, 10L);
        countDownTimer.setListener(new CountDownTimer.Listener() {
            @Override
            public void onStart(long millisInFuture) {

            }

            @Override
            public void onTick(long remaining) {
                // Splits the remaining milliseconds into display fields; for remaining = 125437,
                // hundredths is 437 / 10 = 43 and seconds is 125, giving minute 2 and second 5,
                // shown as 02, 05 and 43.
                long milliseconds = remaining % 1000 / 10;
                long seconds = remaining / 1000;
                long second = seconds % 60;
                long minute = seconds / 60;
                long minutes = minute % 60;
                long hour = minute / 60;
                long hours = hour % 24;
                long day = hour / 24;
                // Only minutes, seconds and hundredths reach the views; values under 10 get a
                // leading zero.
                binding.countDownMin.setText(minutes < 10 ? "0" + minutes : minutes + "");
                binding.countDownSec.setText(second < 10 ? "0" + second : second + "");
                binding.countDownMillis.setText(milliseconds < 10 ? "0" + milliseconds : milliseconds + "");
            }

            @Override
            public void onFinish() {
                // Cancels the timer once it reaches zero.
                countDownTimer.cancel();
            }

            @Override
            public void onPause(long remaining) {

            }

            @Override
            public void onResume(long afterRemaining) {

            }

            @Override
            public void onStop(long cancelTime) {

            }
        });
        countDownTimer.start();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The binding has to exist before the listeners and updateViewState touch its views.
        binding = PopNewRemainBinding.bind(getPopupImplView());
        ImageLoader.with(getContext())
                .load(AppConfig.userLoggedIn())
                .into(binding.image);
        binding.txtPrice.setText(AppConfig.getPrice() + "");
        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.image.setOnClickListener(this::openVipCenter);
        binding.wxPayLayout.setOnClickListener(this::selectFirstTab);
        binding.aliPayLayout.setOnClickListener(this::selectSecondTab);
        binding.startPay.setOnClickListener(this::onConfirmClick);
        startCountDown();
        updateViewState();
    }

    public final void updateViewState() {
        if (state == 0) {
            // In the two-choice case only one layout is set selected here; the other keeps
            // whatever selection it already had.
            if (mode == 1) {
                binding.wxPayLayout.setSelected(true);
            } else {
                binding.aliPayLayout.setSelected(true);
            }
            binding.aliPayLayout.setVisibility(VISIBLE);
            binding.wxPayLayout.setVisibility(VISIBLE);
            binding.wxPayLayoutSingle.setVisibility(INVISIBLE);
            binding.aliPayLayoutSingle.setVisibility(INVISIBLE);
        } else if (state == 1) {
            binding.aliPayLayout.setVisibility(INVISIBLE);
            binding.wxPayLayout.setVisibility(INVISIBLE);
            binding.wxPayLayoutSingle.setVisibility(INVISIBLE);
            binding.aliPayLayoutSingle.setVisibility(VISIBLE);
            binding.aliPayLayoutSingle.setSelected(true);
        } else {
            binding.aliPayLayout.setVisibility(INVISIBLE);
            binding.wxPayLayout.setVisibility(INVISIBLE);
            binding.wxPayLayoutSingle.setVisibility(VISIBLE);
            binding.aliPayLayoutSingle.setVisibility(INVISIBLE);
            binding.wxPayLayoutSingle.setSelected(true);
        }
    }

    private void selectFirstTab(View view) {
        // Makes wxPay the selected choice and clears aliPay, so onConfirmClick in state 0 reports
        // 1.
        binding.wxPayLayout.setSelected(true);
        binding.aliPayLayout.setSelected(false);
    }

    private void selectSecondTab(View view) {
        // Makes aliPay the selected choice and clears wxPay, so onConfirmClick in state 0 reports
        // 2.
        binding.wxPayLayout.setSelected(false);
        binding.aliPayLayout.setSelected(true);
    }

    private void onCloseClick(View view) {
        // The listener is told before dismiss is called.
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    private void openVipCenter(View view) {

        // Hands the route string and host activity to NavigationUtil, then dismisses without
        // notifying the listener.
        NavigationUtil.navigateActivityAndFinish(getActivity(), "/common/mine/VipCenterActivity", null, false);
        dismiss();
    }

    /**
     * Reports 1 for the wxPay choice and 2 for the aliPay choice, following the same state rules
     * as updateViewState. The popup then runs dismiss even when no listener is set.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            if (state == 0) {
                // Reports 1 when the wxPay layout is selected and 2 otherwise, including when
                // neither layout is selected.
                listener.onOptionSelected(binding.wxPayLayout.isSelected() ? 1 : 2);
            } else if (state == 1) {
                listener.onOptionSelected(2);
            } else {
                listener.onOptionSelected(1);
            }
        }
        dismiss();
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreate has created the timer.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Only stores the values; the views change when updateViewState runs, which onCreate does
     * once.
     */
    public void setState(int state, int mode) {
        this.state = state;
        this.mode = mode;
    }
}
