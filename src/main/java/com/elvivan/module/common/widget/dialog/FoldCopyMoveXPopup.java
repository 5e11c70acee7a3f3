/*
 * Bottom sheet offering two folder choices, move or copy, and reporting the pick as an index. Each
 * option calls SelectListener.onSelected, with 0 for moveText and 1 for copyText, then dismisses;
 * the close icon only dismisses. The listener is set with setListener and cleared in onDestroy.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupDocumentFoldCopyMoveBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 文件夹复制移动弹窗
 */
public class FoldCopyMoveXPopup extends BottomPopupView {
    public XpopupDocumentFoldCopyMoveBinding binding;
    /**
     * May be null, in which case the option taps simply close the sheet without reporting
     * anything.
     */
    public SelectListener listener;

    public interface SelectListener {
        /**
         * 选择回调
         * 
         * @param index 所选选项的序号
         */
        void onSelected(int index);
    }

    public FoldCopyMoveXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_document_fold_copy_move;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDocumentFoldCopyMoveBinding.bind(getPopupImplView());
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.moveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Index 0 stands for the move option; callers tell the choices apart only by
                    // this number.
                    listener.onSelected(0);
                }
                dismiss();
            }
        });
        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Index 1 stands for the copy option, again reported before the sheet is
                    // dismissed.
                    listener.onSelected(1);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the sheet holds no reference to the caller after destruction.
        listener = null;
    }
}
