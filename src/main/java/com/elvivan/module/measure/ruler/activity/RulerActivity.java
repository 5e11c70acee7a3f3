/*
 * Shows a full-screen landscape ruler and keeps a text label in step with its reading in
 * centimetres. onCreate hides the system bars, locks the orientation, then calls initView to wire
 * the listeners. The reset button sets the ruler back to zero, and the back button closes the
 * screen.
 */
package com.elvivan.module.measure.ruler.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityRulerBinding;
import com.elvivan.module.measure.ruler.RulerView;

import com.gyf.immersionbar.BarHide;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/RulerActivity")
public class RulerActivity extends BaseBindingActivity<ActivityRulerBinding> {

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    public final void initView() {
        // Both views send their clicks to onClick below, which tells them apart by view id.
        setClickListeners(getBinding().reset, getBinding().back);
        getBinding().rulerView.setmOnChangeValueListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                // One decimal place is kept, so a reading of 12.34 shows as "12.3cm".
                String currentValue = String.format("%.1fcm", value);
                getBinding().value.setText(currentValue);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reset) {
            getBinding().rulerView.setValue(0);
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_HIDE_BAR hides the status bar and the navigation bar together.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initView();
    }
}
