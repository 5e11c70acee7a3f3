/*
 * Centered popup with two tappable views, both wired in onCreate. The cancel view dismisses the
 * popup. The quit view calls the BackChangeListener set through setListener, if there is one, and
 * leaves the popup open.
 */
package com.elvivan.implement_module_function.document_change;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_function.R;
import com.elvivan.implement_module_function.databinding.XpopupFinishFilechangeBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class BackChangeXPopup extends CenterPopupView {
    public BackChangeXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public final Context context;

    public XpopupFinishFilechangeBinding binding;

    public BackChangeListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_finish_filechange;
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

        // binding stays null until onCreate binds it to the inflated content view, so nothing may
        // read it before the popup is created.
        binding = XpopupFinishFilechangeBinding.bind(getPopupImplView());

        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvQuit.setOnClickListener(this::onConfirmClicked);
    }


    private void onCancelClicked(View view) {
        dismiss();
    }


    // The popup stays open; the listener decides what happens next.
    private void onConfirmClicked(View view) {
        // With no listener set, a tap on quit does nothing at all, so the caller must set one
        // before showing the popup.
        if (listener != null) {
            listener.onBackChangeConfirmed();
        }
    }

    public void setListener(BackChangeListener listener) {
        this.listener = listener;
    }

    public interface BackChangeListener {
        void onBackChangeConfirmed();
    }
}
