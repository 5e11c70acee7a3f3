/*
 * Shows a centred popup that describes an equity offer. The caller sets the bean and an optional
 * click listener before the popup is created. On create, the layout is bound, the message and
 * remark texts are filled in, and the action image is chosen from the discount fields. Tapping the
 * action button notifies the listener and then dismisses, the close button only dismisses, and
 * destroying the popup drops the listener.
 */
package com.elvivan.implement_module_function.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.export_module_function.bean.EquityInfoBean;
import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.databinding.XpopupOpenEquityBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

/**
 * @Package com.elvivan.implement_module_function.widget.dialog
 * @Use 权益弹窗
 */
public class OpenEquityXPopup extends CenterPopupView {

    public EquityInfoBean equityInfo;
    public OnEquityClickListener onEquityClickListener;

    public OpenEquityXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_open_equity;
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
        XpopupOpenEquityBinding binding = XpopupOpenEquityBinding.bind(getPopupImplView());
        binding.xpopupClose.setOnClickListener(view -> onCloseClick(view));
        binding.xpopupEnter.setOnClickListener(view -> onActionClick(view));

        // setEquityInfo must have been called before the popup is created, because the bean is
        // read here without a null check.
        binding.equityContent.setText(equityInfo.getMessage());
        binding.equityEndDesc.setText(equityInfo.getRemark());
        // A discount rate above zero or a discount price above zero selects the "use" image. For
        // example, rate 0 with price 5.00 gives "use", while rate 0 with price 0 gives "get".
        if (equityInfo.getDiscount_rate() > 0d || equityInfo.getDiscount_price().compareTo(BigDecimal.ZERO) > 0) {
            binding.xpopupEnter.setImageResource(R.mipmap.ic_equity_use);
        } else {
            binding.xpopupEnter.setImageResource(R.mipmap.ic_equity_get);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener here means the destroyed popup no longer keeps a reference to the
        // caller's callback.
        setOnEquityClickListener(null);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onActionClick(View view) {
        // The listener is optional, and the button still dismisses the popup when none is set.
        if (onEquityClickListener != null) {
            onEquityClickListener.onEquityClick();
        }
        dismiss();
    }

    public void setEquityInfo(EquityInfoBean equityInfo) {
        this.equityInfo = equityInfo;
    }

    public void setOnEquityClickListener(OnEquityClickListener onEquityClickListener) {
        this.onEquityClickListener = onEquityClickListener;
    }

    public interface OnEquityClickListener {
        void onEquityClick();
    }
}
