/*
 * A centred dialog where the user types a height and picks metres or centimetres. Picking a unit
 * writes it to AppSettings.setLevelProgress right away, and submitting writes it again along with
 * the text through setUserAvatar. Both confirm buttons go through submitHeight, which notifies the
 * ConfirmClickListener and then dismisses. Cancel only notifies the listener. Views are bound in
 * onCreate, so updateViews and submitHeight need onCreate to have run first.
 */
package com.elvivan.module.measure.height.wiget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupEditHeightBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.settings.AppSettings;

public class EditHeightXPopup extends CenterPopupView {

    /**
     * 1 means metres and 2 means centimetres. The initial 0 goes through setUnitUI in onCreate,
     * which labels it cm and stores 0.
     */
    public int unitType = 0;

    public XpopupEditHeightBinding binding;

    public ConfirmClickListener confirmListener;

    public EditHeightXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_edit_height;
    }

    public void updateViews() {
        binding.tvTitle.setText("请修改您的身高");
        // Pre-fills the field from getThemeName and puts the cursor at its end. The label follows
        // getHeightUnit, where 1 shows metres and any other value shows cm, and unitType is left
        // unchanged.
        binding.etNum.setText(AppSettings.getThemeName());
        binding.etNum.setSelection(AppSettings.getThemeName().length());
        binding.tvUnit.setText(AppSettings.getHeightUnit() == 1 ? "米(m)" : "厘米(cm)");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupEditHeightBinding.bind(getPopupImplView());
        binding.tvTitle.setText("APP根据您的身高计算物体高度请先输入您的身高");
        // Allows digits and one decimal point but no sign, so input such as 175 or 1.75 is
        // accepted.
        binding.etNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 单位选择按钮
        binding.tvUnit.setOnClickListener(this::toggleUnitMenu);
        setUnitUI(unitType);
        // 米选项
        binding.tvMeter.setOnClickListener(this::onMeterSelected);
        // 厘米选项
        binding.tvCentimeter.setOnClickListener(this::onCmSelected);
        binding.tvConfirm.setOnClickListener(this::onSubmitClick);
        // 保存按钮
        binding.tvConfirm2.setOnClickListener(this::onSaveClick);
        // 取消按钮
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so no callback reaches the caller after the popup is destroyed.
        setConfirmClickListener(null);
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        confirmListener = listener;

    }

    private void toggleUnitMenu(View v) {
        binding.llSelect.setVisibility(binding.llSelect.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void onMeterSelected(View v) {
        setUnitUI(1);
    }

    private void onCmSelected(View v) {
        setUnitUI(2);
    }

    /**
     * Every type except 1 gets the centimetre label. Choosing a unit also closes the dropdown that
     * toggleUnitMenu opened.
     */
    private void setUnitUI(int type) {
        unitType = type;
        AppSettings.setLevelProgress(type);
        binding.tvUnit.setText(type == 1 ? "米(m)" : "厘米(cm)");
        binding.llSelect.setVisibility(View.GONE);
    }

    private void onSubmitClick(View v) {
        submitHeight();
    }

    private void onSaveClick(View v) {
        submitHeight();
    }

    private void onCancelClick(View v) {
        // Cancel leaves the dialog open; closing it is up to the listener.
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
    }

    /**
     * Empty input shows a toast and changes nothing. Otherwise the raw text is stored, the
     * listener gets the same string, and dismiss runs only after the callback.
     */
    public final void submitHeight() {
        String heightText = binding.etNum.getText().toString();
        if (!TextUtils.isEmpty(heightText)) {
            AppSettings.setUserAvatar(heightText);
            // Stores unitType next to the text, so the saved unit matches the label shown when the
            // user confirmed.
            AppSettings.setLevelProgress(unitType);
            if (confirmListener != null) {
                confirmListener.onConfirm(heightText);
            }
            dismiss();
        } else {
            ToastUtils.showShort("请输入身高");
        }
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
     * onConfirm receives the non-empty text exactly as typed, unparsed, for example "1.75".
     */
    public interface ConfirmClickListener {
        void onConfirm(String text);

        void onCancel();
    }
}
