/*
 * Shows a centered rename dialog with an input box, a clear icon, and cancel and OK buttons. The
 * input is prefilled from foldText when it is set, otherwise from the title of the RealmFoldBean
 * whose id is foldId. populateInput does nothing until onCreate binds the layout and calls it, and
 * setFoldId calls it again afterwards. On OK without a foldId, the trimmed text goes straight to
 * the listener; with one, renameFold writes the title in a Realm transaction and then passes the
 * text to the listener.
 */
package com.elvivan.module.common.widget.dialog;

import app.db.realm.RealmTransactions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupCreateUpdateFolderBinding;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;
import io.realm.RealmResults;

public class RenameFolderXPopup extends CenterPopupView {

    public XpopupCreateUpdateFolderBinding binding;
    public FoldNameListener renameListener;
    public String foldId;
    public String foldText;

    public interface FoldNameListener {
        void onSubmit(String fold);

        default void onCancel() {
        }
    }

    public RenameFolderXPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_create_update_folder;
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
        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());
        binding.titleText.setText("重命名");
        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.okText.setOnClickListener(this::onConfirmClick);
        binding.clearIcon.setOnClickListener(this::clearInput);
        populateInput();
    }

    private void clearInput(View view) {
        binding.editText.setText("");
    }

    private void onConfirmClick(View view) {
        // Without a folder id the popup only collects a name and writes nothing itself.
        if(TextUtils.isEmpty(foldId)) {
            renameListener.onSubmit(binding.editText.getText().toString().trim());
        }else{
            renameFold(foldId);
        }
        // With a foldId the write goes through RealmTransactions.executeAsync, so dismiss runs
        // here without waiting for it.
        dismiss();
    }

    private void onCancelClick(View view) {
        if (renameListener != null) {
            renameListener.onCancel();
        }
        binding.editText.setText("");
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnMessageClickListener(null);
    }


    /**
     * 设置数据回显
     */
    public final void populateInput() {
        if(binding == null) {
            return;
        }
        // foldText takes precedence: the stored title is looked up only when foldText is empty. In
        // both cases the cursor is placed after the last character.
        if (!TextUtils.isEmpty(foldText)) {
            binding.editText.setText(foldText);
            binding.editText.setSelection(foldText.length());
        }else{
            if(!TextUtils.isEmpty(foldId)) {
                RealmFoldBean foldBean = RealmTransactions.getInstance().getRealm().where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                binding.editText.setText(foldBean.getTitle());
                binding.editText.setSelection(foldBean.getTitle().length());
            }
        }
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        if(binding == null) {
            return;
        }
        // Unlike populateInput, this has no Realm fallback, and an empty foldText leaves the
        // current input untouched.
        if (!TextUtils.isEmpty(this.foldText)) {
            binding.editText.setText(this.foldText);
            binding.editText.setSelection(this.foldText.length());
        }
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
        populateInput();
    }


    public final void renameFold(String targetId) {
        // A name of only spaces trims to empty, so nothing is written and the listener is not
        // called.
        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            return;
        }
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {

            @Override
            public void execute(Realm realm) {
                RealmResults<RealmFoldBean> items = realm.where(RealmFoldBean.class).equalTo("id", targetId).findAll();
                // Only the first record matching the id is renamed. The input is read and trimmed
                // again at each use, here and in the listener call.
                items.get(0).setTitle(binding.editText.getText().toString().trim());
                // Logs how many records matched, counted on a detached copy of the results.
                LogUtils.d(realm.copyFromRealm(items).size());
                if (renameListener != null) {
                    // ThreadUtils.runOnUiThread runs the listener call and the input reset on the
                    // main thread, since the transaction body may run elsewhere.
                    ThreadUtils.runOnUiThread(() -> {
                        renameListener.onSubmit(binding.editText.getText().toString().trim());
                        binding.editText.setText("");
                    });
                }
            }
        });
    }

    public void setOnMessageClickListener(FoldNameListener listener) {
        this.renameListener = listener;
    }
}
