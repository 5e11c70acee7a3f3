/*
 * Bottom sheet offering download, edit and rename actions. Each action sends a fixed code (0
 * download, 1 edit, 2 rename) to the registered MoreOperationListener and then dismisses the
 * sheet, while the close icon only dismisses. The multiUI flag hides the edit and rename rows. If
 * the flag is set before the view exists, onCreate applies it after binding; if set afterwards,
 * setMultiUI updates the visible rows directly.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupFoldOperationMoreBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class FoldOperationMoreXPopup extends BottomPopupView {

    public XpopupFoldOperationMoreBinding binding;
    public MoreOperationListener listener;
    /**
     * When true, the edit and rename rows are GONE; both onCreate and setMultiUI read it to set
     * visibility.
     */
    public boolean multiUI;

    public FoldOperationMoreXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_fold_operation_more;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds to the layout inflated from getImplLayoutId; until this runs, setMultiUI can only
        // store the flag.
        binding = XpopupFoldOperationMoreBinding.bind(getPopupImplView());
        if (binding != null) {
            binding.tvEdit.setVisibility(multiUI ? View.GONE : View.VISIBLE);
            binding.tvRename.setVisibility(multiUI ? View.GONE : View.VISIBLE);
        }
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the sheet closes whether or not anyone is notified.
                if (null != listener)
                    listener.onOperation(0);
                dismiss();
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onOperation(1);
                dismiss();
            }
        });
        binding.tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onOperation(2);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the caller's listener when the popup is torn down.
        this.listener = null;
    }

    public void setListener(MoreOperationListener listener) {
        this.listener = listener;
    }

    public void setMultiUI(boolean b) {
        multiUI = b;
        // Before onCreate the binding is still null, so only the flag is stored here and onCreate
        // applies it later.
        if (binding != null) {
            binding.tvEdit.setVisibility(multiUI ? View.GONE : View.VISIBLE);
            binding.tvRename.setVisibility(multiUI ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Receives 0, 1 or 2 for download, edit or rename respectively.
     */
    public interface MoreOperationListener {
        void onOperation(int operation);
    }
}
