/*
 * Bottom sheet of operations on one fold. It shows the fold's title and turns move, rename and
 * delete taps into codes 0, 1 and 2, which it passes with the fold id to the OperationListener
 * before dismissing. setContentData must be called before the popup is created, because onCreate
 * reads the fold's title and every action reads its id. Calling it later also refreshes the shown
 * title.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupDocumentFoldOperationBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class FoldOperationXPopup extends BottomPopupView {

    public OperationListener listener;
    public RealmFoldBean foldBean;
    public XpopupDocumentFoldOperationBinding binding;

    public FoldOperationXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_document_fold_operation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldOperationBinding.bind(getPopupImplView());
        // Relies on setContentData having already supplied foldBean.
        binding.nameText.setText(foldBean.getTitle());
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.moveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onOperation(0, foldBean.getId());
                dismiss();
            }
        });

        binding.renameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onOperation(1, foldBean.getId());
                dismiss();
            }
        });

        binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onOperation(2, foldBean.getId());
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
        this.listener = null;
    }

    public void setContentData(RealmFoldBean data) {
        foldBean = data;
        // Before onCreate there is no view yet; onCreate shows the title once the layout is bound.
        if (binding != null) {
            binding.nameText.setText(foldBean.getTitle());
        }
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * operation is 0 for move, 1 for rename and 2 for delete; foldId is the fold's id.
     */
    public interface OperationListener {
        void onOperation(int operation, String foldId);
    }
}
