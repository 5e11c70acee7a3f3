/*
 * Centered popup with three tappable views, all wired in onCreate. The close image and the
 * stay-in-app text only dismiss it. The go text dismisses it and then calls the GoWxListener set
 * through setListener, if there is one.
 */
package com.elvivan.implement_module_function.document_change.fromwx;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.databinding.XpopupGoWxBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class GoWxXPopup extends CenterPopupView {

    public final Context context;

    public XpopupGoWxBinding binding;

    public GoWxListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_go_wx;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public GoWxXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // binding is null until this line binds it to the inflated content view.
        binding = XpopupGoWxBinding.bind(getPopupImplView());

        binding.imgClose.setOnClickListener(this::onCancelClicked);
        binding.txtStayApp.setOnClickListener(this::onWxClicked);
        binding.txtGoWx.setOnClickListener(this::onConfirmClicked);
    }

    private void onWxClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // The popup is dismissed before the listener runs, so it is already closing when the
        // listener acts. With no listener set, the tap only closes the popup.
        dismiss();
        if (listener != null) {
            listener.onGoWxConfirmed();
        }
    }

    public void setListener(GoWxListener listener) {
        this.listener = listener;
    }

    public interface GoWxListener {
        void onGoWxConfirmed();
    }
}
