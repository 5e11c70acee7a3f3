/*
 * Shows a centered popup asking for a PDF name, prefilled with a fixed prefix plus the current
 * date. OK and cancel only report through CreateCallback and dismiss; OK hands over the typed
 * text, not a record id. The public confirmCreate path rejects a blank name, writes a new
 * RealmFoldBean in saveRecord, then posts notifyListenerAndDismiss to the UI thread, which reads
 * the id saveRecord left in createdId. binding is set only in onCreate, so it must run before any
 * handler.
 */
package com.elvivan.fileoperation.widget.dialog;

import app.db.realm.RealmTransactions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.fileoperation.R;
import com.elvivan.fileoperation.databinding.OpXpopupCreatePdfNameBinding;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.core.CenterPopupView;

import io.realm.Realm;

import java.util.UUID;

public class CreatePdfNameXPopup extends CenterPopupView {

    public interface CreateCallback {
        void onCreated(String createdId);
        default void onCancel() {
        }
    }

    public OpXpopupCreatePdfNameBinding binding;
    public String createdId;
    public CreateCallback messageClickListener;
    public String folderId;

    public CreatePdfNameXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.op_xpopup_create_pdf_name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = OpXpopupCreatePdfNameBinding.bind(getPopupImplView());
        binding.editText.setText("全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        // Puts the cursor after the prefilled text so typing appends to it.
        binding.editText.setSelection(binding.editText.getText().toString().length());
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOk.setOnClickListener(this::onOkClick);
        binding.ivClear.setOnClickListener(this::onClearClick);
    }

    private void onClearClick(View v) {
        binding.editText.setText("");
    }

    private void onCancelClick(View v) {
        if (messageClickListener != null) {
            messageClickListener.onCancel();
        }
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // Dismisses before calling back; the callback gets the raw, untrimmed text and must have
        // been set, as this handler has no null check.
        messageClickListener.onCreated(binding.editText.getText().toString());
    }

    public final void confirmCreate() {
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            ToastUtils.showShort("请输入标题");
        } else {
            // saveRecord is the write step and notifyCreatedOnMain the step after it; a
            // whitespace-only name shows a toast and writes nothing.
            RealmTransactions.executeAsync(this::saveRecord, this::notifyCreatedOnMain);
        }
    }

    private void notifyCreatedOnMain() {
        if (messageClickListener != null) {
            // The text reset and dismiss are view calls, so they go to the UI thread; with no
            // listener the record stays saved but the popup stays open.
            ThreadUtils.runOnUiThread(this::notifyListenerAndDismiss);
        }
    }

    private void notifyListenerAndDismiss() {
        messageClickListener.onCreated(createdId);
        binding.editText.setText("");
        dismiss();
    }

    private void saveRecord(Realm realm) {
        // A random UUID string is the new object's primary key, which getId later hands back
        // through createdId.
        RealmFoldBean realmFoldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
        realmFoldBean.setFolder(false);
        realmFoldBean.setTitle(binding.editText.getText().toString().trim());
        if (!TextUtils.isEmpty(folderId)) {
            realmFoldBean.setFolderId(folderId);
        }
        createdId = realmFoldBean.getId();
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
        // Clearing the callback means a save that finishes afterwards skips notification.
        setOnMessageClickListener(null);
    }


    public void setOnMessageClickListener(CreateCallback messageClickListener) {
        this.messageClickListener = messageClickListener;
    }
}
