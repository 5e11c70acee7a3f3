/*
 * Shows a centered dialog with a text field prefilled with a name plus today's formatted date,
 * with the cursor placed at the end. OK rejects a blank trimmed title; otherwise it saves a new
 * RealmFoldBean in an async transaction with a random UUID id, the folder flag false and the
 * optional parent id. On success, if a listener is set, it clears the field on the UI thread,
 * reports the new id and dismisses. Cancel notifies the listener, clears the field and dismisses.
 * A save error is only logged.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupCreateUpdateFolderBinding;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;

import java.util.UUID;

import app.realm.store.RealmHelper;

public class CreateFileFolderXPopup extends CenterPopupView {
    public XpopupCreateUpdateFolderBinding binding;
    public FolderListener listener;
    /**
     * Written inside the transaction by saveFolder and read by notifyFolderCreated after success,
     * which ties the two steps together.
     */
    public String createdId;
    public String parentId;

    public CreateFileFolderXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_create_update_folder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupCreateUpdateFolderBinding.bind(getPopupImplView());
        binding.titleText.setText("合并后文档名称");
        String format = "全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis());
        binding.editText.setText(format);
        binding.editText.setSelection(binding.editText.getText().toString().length());
        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.okText.setOnClickListener(this::onCreateClick);
        binding.clearIcon.setOnClickListener(this::onClearClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed popup no longer calls back into its owner.
        setOnMessageClickListener(null);
    }

    private void onClearClick(View view) {
        binding.editText.setText("");
    }

    private void onCreateClick(View view) {
        createFolder();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        binding.editText.setText("");
        dismiss();
    }

    public void setOnMessageClickListener(FolderListener listener) {
        this.listener = listener;
    }

    public void setFoldId(String folderId) {
        this.parentId = folderId;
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
     * Reached only from onSaveSuccess after its null check on listener.
     */
    private void notifyFolderCreated() {
        binding.editText.setText("");
        listener.onFolderCreated(createdId);
        dismiss();
    }

    /**
     * Runs inside the transaction on the Realm it is given; the random UUID becomes the object's
     * id, so equal titles still produce distinct records.
     */
    private void saveFolder(Realm realm) {
        RealmFoldBean realmFoldBean = realm.createObject(
                RealmFoldBean.class,
                UUID.randomUUID().toString()
        );
        realmFoldBean.setFolder(false);
        realmFoldBean.setTitle(binding.editText.getText().toString().trim());
        // A null or empty parentId leaves the folder id unset instead of storing an empty value.
        if (!TextUtils.isEmpty(parentId)) {
            realmFoldBean.setFolderId(parentId);
        }
        createdId = realmFoldBean.getId();
    }

    public final void createFolder() {
        // Whitespace-only input trims to an empty string, for example "   " becomes "", and is
        // rejected before any transaction starts.
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        RealmHelper.executeTransactionAsync(
                realm -> saveFolder(realm),
                () -> onSaveSuccess(),
                new RealmHelper.ErrorCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure nothing is reported to the listener and the dialog stays open
                        // with the text intact.
                        LogUtils.d(throwable.toString());
                    }
                });
    }

    private void onSaveSuccess() {
        if (listener != null) {
            // Posts to the UI thread so that clearing the field and dismissing happen there,
            // whichever thread delivers the success callback; without a listener the dialog simply
            // stays open.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> notifyFolderCreated());
        }
    }

    public interface FolderListener {
        void onFolderCreated(String folderId);

        /**
         * The empty default lets implementers handle only folder creation.
         */
        default void onCancel() {
        }
    }


}
