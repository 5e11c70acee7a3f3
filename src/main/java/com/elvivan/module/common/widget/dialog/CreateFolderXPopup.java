/*
 * Centered dialog that names a folder and creates it as a Realm record. The input is prefilled
 * with a prefix and the current time, and confirming runs createFolder. createFolder rejects blank
 * input, then inside one Realm transaction creates a folder object keyed by a random UUID. The
 * object gets the trimmed title, possibly suffixed with a match count by FoldCountCallback, plus
 * the parent id from setFoldId when one was set. After the transaction the listener's onReset runs
 * on the UI thread, followed by dismiss; cancel calls onCancel instead.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.databinding.XpopupCreateUpdateFolderBinding;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.core.CenterPopupView;

import app.realm.store.RealmBeanStoreKt;
import app.realm.store.RealmHelper;

import java.util.UUID;

public class CreateFolderXPopup extends CenterPopupView {

    /**
     * Caller's callback, cleared in onDestroy. When it is null, the dialog does not dismiss itself
     * after creating a folder, because resetOnMainThread then does nothing.
     */
    public FolderListener listener;
    public XpopupCreateUpdateFolderBinding binding;
    /**
     * Optional parent folder id. A null or empty value leaves the new folder's folder id unset.
     */
    public String foldId;

    public CreateFolderXPopup(@NonNull Context context) {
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
        // 更新弹窗标题为"新建文件夹"
        binding.titleText.setText("新建文件夹");
        // 设置默认名称
        binding.editText.setText("示例应用-" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // Puts the caret after the default text, so typing extends the prefilled name instead of
        // inserting before it.
        binding.editText.setSelection(binding.editText.getText().toString().length());
        binding.cancelText.setOnClickListener(v -> onCancelClick(v));
        binding.okText.setOnClickListener(v -> onConfirmClick(v));
        binding.clearIcon.setOnClickListener(v -> clearInput(v));
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        binding.editText.setText("");
        dismiss();
    }

    private void onConfirmClick(View v) {
        createFolder();
    }

    private void clearInput(View v) {
        binding.editText.setText("");
    }

    @Override
    public void onShow() {
        super.onShow();
        // Refreshes the timestamped default on every showing, replacing any text left from an
        // earlier cancel or creation.
        binding.editText.setText("示例应用-" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        binding.editText.setSelection(binding.editText.getText().toString().length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnMessageClickListener(null);
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    public void setOnMessageClickListener(FolderListener listener) {
        this.listener = listener;
    }

    public interface FolderListener {
        /**
         * 取消回调
         */
        default void onCancel() {
        }

        /**
         * 确认回调
         */
        void onReset();
    }

    public final void createFolder() {
        // Whitespace-only input counts as empty, so it shows a toast and no transaction starts.
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        String folderTitle = binding.editText.getText().toString().trim();
        // The one-element array lets FoldCountCallback replace the title from inside the Realm
        // lambda, where a captured local cannot be reassigned. The following steps read whatever
        // the array holds at that moment.
        String[] finalFolderTitle = {folderTitle};
        RealmHelper.executeTransaction(realm -> {
            // 创建文件夹对象
            RealmFoldBean folderBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
            folderBean.setFolder(true);
            // 检查文件夹标题是否重复
            RealmBeanStoreKt.findFolds("title", folderTitle, realm,
                    new CreateFolderXPopup$FoldCountCallback(this, finalFolderTitle, folderTitle));
            folderBean.setTitle(finalFolderTitle[0]);
            if (!TextUtils.isEmpty(foldId)) {
                folderBean.setFolderId(foldId);
            }
        }, () -> resetOnMainThread());
    }

    private void resetOnMainThread() {
        if (listener != null) {
            // View and listener work is posted to the UI thread, so this works whichever thread
            // the completion action runs on.
            ThreadUtils.runOnUiThread(() -> resetAndDismiss());
        }
    }

    private void resetAndDismiss() {
        binding.editText.setText("");
        // The listener hears of the new folder before the dialog closes.
        listener.onReset();
        dismiss();
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
    }

}
